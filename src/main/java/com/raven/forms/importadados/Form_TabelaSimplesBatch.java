/*
 * Builds a Swing editing screen with a main table and an auxiliary table. Their contents come from
 * a per-item saved file or from rows of an imported Excel sheet, and are written back to that
 * item's file. The constructor runs a fixed order: it imports the Excel and exported data, builds
 * the table models and the list of table names, then creates the components that depend on them,
 * and only then loads the selected item. Button clicks reach actionPerformed, which dispatches on
 * each button's action command. Load and save share the code fields, the review field and the two
 * table models that loadPC replaces.
 */
package com.raven.forms.importadados;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.AutoCompleteComboBox;
import tables.ExcelAdapter;

public class Form_TabelaSimplesBatch extends JPanel implements ActionListener{
	private JTable tabelaPrincipal;
	private JTable tabelaSecundaria;
	private DefaultTableModel tableModelPrincipal;
	private DefaultTableModel tableModelSecundario;
	private JButton updateContentTable;
	private JComboBox listagemTabelas;
	/**
	 * Filled by initStrings and used to build the listagemTabelas combo box, so initStrings must
	 * run before initComponents.
	 */
	private String listagemTabelasFiles[];
	/**
	 * Nine column names for the auxiliary table; updateTable writes column 4 (the "Valor" after
	 * "Entrada") and column 6 (the "Valor" after "Saida").
	 */
	private String  headerTableTitle[] = {"Linha","Header","Largura","Entrada","Valor","Saida","Valor","Aux","Valor"};
	private Object headerTableContent[][];
	private AutoCompleteComboBox listagemItens;
	private String codPrincipal, codSecundario;
	private String contentPrincipal[][];
	private String contentSecundario[][];
	/**
	 * True only while a save started by the "salvar" button runs, so the batch saves in
	 * atualizarTodos show no success dialog.
	 */
	private boolean mostrarMensagemSucessoSalvar = false;
	
	/**
	 * Column-1 values of the exported data, with runs of consecutive equal values reduced to one
	 * entry; built by importDataFromPC.
	 */
	private List<String> listaPC;
	private String contentPrincipalPC[][];
	
	private  AutoCompleteComboBox pcToLoad;
	
	/**
	 * Raw rows of the Excel export; listaPCFromExcel holds their distinct column-1 values after
	 * addPrefixAndCut, and these are the choices offered by pcToLoad.
	 */
	private Object dataFromExcel[][];
	private String listaPCFromExcel[];
	
	/**
	 * The order matters: initData and initStrings create the models and arrays that initComponents
	 * passes to the tables and combo boxes, and load needs those components to exist.
	 */
	public Form_TabelaSimplesBatch() {
		importDataFromExcel();
		importDataFromPC();
		initData();
		initStrings();
		initComponents();
		load();
		updateContentTable();
	}

	/**
	 * If the Excel file cannot be read, only the stack trace is printed and both fields stay null.
	 */
	private void importDataFromExcel() {
		try {
			String tableToLoad = new DataManager().getTABLE_AVD_PCX_EXPORTACAO_DADOS();
			dataFromExcel = new DataManager().getExcelFile(tableToLoad);
			listaPCFromExcel = new DataManager().copyUniqueValues(new DataManager().copyCol(dataFromExcel,1,1));
			listaPCFromExcel = new DataManager().addPrefixAndCut(listaPCFromExcel, new DataManager().getPREFIX_PC(), 0,4);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("serial")
	public void initComponents() {
		setLayout(null);
		setBackground(new Color(242,242,242));
//=======================================================================//
//====================================TABELA=============================//		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "TABELA PRINCIPAL", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 1229, 721);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 25, 1209, 685);
		scrollPane.setOpaque(false);
		scrollPane.setBackground(new Color(242,242,242));
		panel.add(scrollPane);
		
		// Built on the model from initData; loadPC later swaps in a new model through setModel.
		tabelaPrincipal = new JTable(tableModelPrincipal);
		tabelaPrincipal.setCellSelectionEnabled(true);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false);
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		new ExcelAdapter(tabelaPrincipal);
		scrollPane.setViewportView(tabelaPrincipal);
	
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setOpaque(false);
		panel_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "TABELA AUXILIAR", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1.setBounds(1249,178,482,365);
		add(panel_1);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setOpaque(false);
		scrollPane_1.setBounds(10, 25, 462, 294);
		panel_1.add(scrollPane_1);
		
		tabelaSecundaria = new JTable(tableModelSecundario);
		tabelaSecundaria.setRowHeight(25);
		tabelaSecundaria.setCellSelectionEnabled(true);
		scrollPane_1.setViewportView(tabelaSecundaria);
		new ExcelAdapter(tabelaSecundaria);
		
		updateContentTable = new JButton("Atualizar Tabela");
		updateContentTable.addActionListener(this);
		updateContentTable.setActionCommand("AtualizarContentTable");
		updateContentTable.setBounds(330, 327, 142, 27);
		panel_1.add(updateContentTable);

//=======================================================================//
//===================================PAINEIS EXTERNOS====================//		
		JPanel panel_1_1 = new JPanel();	
		panel_1_1.setLayout(null);
		panel_1_1.setOpaque(false);
		panel_1_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "CARREGAR", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1_1.setBounds(1249, 11, 363, 137);
		add(panel_1_1);
		
		JButton btnCarregar = new JButton("Carregar");
		btnCarregar.setBounds(240, 25, 114, 27);
		panel_1_1.add(btnCarregar);
		btnCarregar.addActionListener(this);
		btnCarregar.setActionCommand("carregar");
		
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(240, 96, 113, 27);
		panel_1_1.add(btnSalvar);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");
		
		// Its selected value gates load and save: only "COMERCIAL" loads or writes an item file.
		listagemTabelas = new AutoCompleteComboBox(listagemTabelasFiles);
		listagemTabelas.setBounds(10, 27, 220, 22);
		panel_1_1.add(listagemTabelas);
		
		// The selected entry names the item whose file loadPC reads and save writes.
		listagemItens = new AutoCompleteComboBox(new ContentHandler().getListOfPropostaComercial());
		listagemItens.setBounds(10, 60, 220, 27);
		panel_1_1.add(listagemItens);
		
		JButton carregarItem = new JButton("Carregar");
		carregarItem.addActionListener(this);
		carregarItem.setActionCommand("carregarItem");
		carregarItem.setBounds(240, 63, 114, 27);
		panel_1_1.add(carregarItem);
		
		// Text saved as the second code (codSecundario) and refilled from it on load.
		reviewTxtField = new JTextField();
		reviewTxtField.setColumns(10);
		reviewTxtField.setBounds(109, 96, 86, 26);
		panel_1_1.add(reviewTxtField);
		
		JLabel lblReview = new JLabel("Review");
		lblReview.setHorizontalAlignment(SwingConstants.RIGHT);
		lblReview.setBounds(13, 96, 86, 27);
		panel_1_1.add(lblReview);
		
		JPanel panel_2_1 = new JPanel();
		panel_2_1.setLayout(null);
		panel_2_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2_1.setBounds(1249, 554, 161, 83);
		panel_2_1.setBackground(new Color(242,242,242));
		add(panel_2_1);
		
		JButton btnAdicionarLinha = new JButton("(+) Adicionar Linha");
		btnAdicionarLinha.addActionListener(this);
		btnAdicionarLinha.setActionCommand("adicionarLinha");
		btnAdicionarLinha.setBounds(10, 11, 141, 27);
		panel_2_1.add(btnAdicionarLinha);
		
		JButton btnRemoverLinha = new JButton("(-) Remover Linha");
		btnRemoverLinha.addActionListener(this);
		btnRemoverLinha.setActionCommand("removerLinha");
		btnRemoverLinha.setBounds(10, 44, 141, 27);
		panel_2_1.add(btnRemoverLinha);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2.setBounds(1420, 554, 192, 83);
		panel_2.setBackground(new Color(242,242,242));
		panel_2.setOpaque(false);
		add(panel_2);
		panel_2.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("Num. Linhas");
		lblNewLabel.setBounds(0, 11, 86, 27);
		panel_2.add(lblNewLabel);
		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		JButton btnAtualizarLinhas = new JButton("Atualizar Linhas");
		btnAtualizarLinhas.setBounds(33, 45, 149, 27);
		panel_2.add(btnAtualizarLinhas);
		btnAtualizarLinhas.addActionListener(this);
		btnAtualizarLinhas.setActionCommand("atualizarLinhas");
		
		numLinhasContentTable = new JTextField();
		numLinhasContentTable.setBounds(96, 11, 86, 26);
		panel_2.add(numLinhasContentTable);
		numLinhasContentTable.setColumns(10);
		
		JPanel panel_2_2 = new JPanel();
		panel_2_2.setLayout(null);
		panel_2_2.setOpaque(false);
		panel_2_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2_2.setBackground(new Color(242,242,242));
		panel_2_2.setBounds(1420, 643, 192, 83);
		add(panel_2_2);
		
		JLabel lblColuna = new JLabel("Coluna");
		lblColuna.setHorizontalAlignment(SwingConstants.RIGHT);
		lblColuna.setBounds(0, 11, 86, 27);
		panel_2_2.add(lblColuna);
		
		JButton btnLimpar = new JButton("Limpar");
		
		btnLimpar.addActionListener(this);
		btnLimpar.setActionCommand("limparColuna");
		btnLimpar.setBounds(33, 45, 149, 27);
		panel_2_2.add(btnLimpar);
		
		colunaLimpar = new JTextField(); 
		colunaLimpar.setColumns(10);
		colunaLimpar.setBounds(96, 11, 86, 26);
		panel_2_2.add(colunaLimpar);
		
		JButton btnAtualizarId = new JButton("Atualizar ID");
		btnAtualizarId.addActionListener(this);
		btnAtualizarId.setActionCommand("atualizarID");
		btnAtualizarId.setBounds(1259, 643, 142, 27);
		add(btnAtualizarId);
		
		JPanel panel_3 = new JPanel();
		panel_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_3.setBounds(1619, 16, 288, 130);
		panel_3.setOpaque(false);
		add(panel_3);
		panel_3.setLayout(null);
		
		// Lists the codes found in the Excel export; atualizarTodos walks every entry in order.
		pcToLoad = new  AutoCompleteComboBox(listaPCFromExcel);
		pcToLoad.setBounds(10, 25, 220, 22);
		panel_3.add(pcToLoad);
		
		JButton carregarFromExcel = new JButton("Carregar From Excel");
		carregarFromExcel.addActionListener(this);
		carregarFromExcel.setActionCommand("carregarFromExcel");
		carregarFromExcel.setBounds(86, 58, 144, 27);
		panel_3.add(carregarFromExcel);
		
		JButton btnCarregarTodos = new JButton("Atualizar Todos");
		btnCarregarTodos.addActionListener(this);
		btnCarregarTodos.setActionCommand("atualizarTodos");
		btnCarregarTodos.setBounds(86, 92, 144, 27);
		panel_3.add(btnCarregarTodos);
	}
	
	/**
	 * Walks column 1 row by row and keeps a value only when it differs from the previous row, so
	 * A, A, B, A gives A, B, A. Row 0 is read without a check, so the exported content needs at
	 * least one row.
	 */
	private void importDataFromPC() {	
		contentPrincipalPC = new ContentHandler().getContentPrincipal(new DataManager().getTABLE_AVD_PCX_EXPORTACAO_DADOS());
		listaPC = new ArrayList<String>();
		listaPC.add(contentPrincipalPC[0][1]);
		for(int i = 1; i < contentPrincipalPC.length; i++) {
			if (contentPrincipalPC[i][1].equals(contentPrincipalPC[i-1][1])==false) {	
				listaPC.add(contentPrincipalPC[i][1]);	
			}
		}
		
	}
	
	/**
	 * Reports NONE as its source action, so a component using it offers no copy or drag.
	 */
	TransferHandler copyDisabledHandler = new TransferHandler(){
        @Override
        public int getSourceActions(JComponent c) {
          return NONE;
        }
    };
    private JTextField numLinhasContentTable;
    private JTextField colunaLimpar;
    private JTextField reviewTxtField;

			
	/**
	 * Commits any open edit in the auxiliary table so updateTableTitle reads the typed value, then
	 * keeps the table that call returns as tabelaPrincipal. Any error is shown in a dialog instead
	 * of being propagated.
	 */
	private void updateContentTable() {
		try {
			if (tabelaSecundaria.isEditing()) {
			      tabelaSecundaria.getCellEditor().stopCellEditing();
			}
			
			tabelaPrincipal = new DataManager().updateTableTitle(tabelaPrincipal, tabelaSecundaria);
			
		}catch(Exception e1) {
			e1.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Erro "+e1.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}
	
//=======================================================================//
//===================================MANIPULAE DADOS=====================//
	public void initData() {
		// Main model: headings from getTableTitle(6) and a body from getTableObject.
		String inputTableTitle[] = new DataManager().getTableTitle(6);
		Object tableContent[][] = new DataManager().getTableObject(inputTableTitle);
		tableModelPrincipal = new DefaultTableModel(tableContent,inputTableTitle);
		
		// Auxiliary model of 40 rows; the first four rows of column 1 ("Header") get a to d as
		// starting names. After a load, column 1 of the auxiliary content becomes the main table's
		// column headings (see loadPC).
		headerTableContent = new DataManager().getTableObjectWithLine(inputTableTitle,40);
		headerTableContent[0][1] = "a";
		headerTableContent[1][1] = "b";
		headerTableContent[2][1] = "c";
		headerTableContent[3][1] = "d";
		
		tableModelSecundario = new DefaultTableModel(headerTableContent,headerTableTitle);
	}
	
	public void initStrings() {
		listagemTabelasFiles = new DataManager().getTABLE_BATCH();
	}
	
	/**
	 * Expects the loaded array to hold four entries in order: main code, review code, main content
	 * and auxiliary content. A different shape fails on the casts. Both models are replaced and
	 * stored back in the fields, because row add, remove and resize go through
	 * tableModelPrincipal.
	 */
	public void loadPC(String codPrincipal) {
		ContentHandler dh = new ContentHandler();
		dh.initStringsPC();
		String path = new ContentHandler().getPCFilePath(codPrincipal);
		Object finalFile[] = new DataObject(path).loadTable();
		this.codPrincipal = (String)finalFile[0];
		this.codSecundario = (String)finalFile[1];
		this.contentPrincipal = (String[][])finalFile[2];
		this.contentSecundario = (String[][])finalFile[3];
		reviewTxtField.setText(codSecundario);
		// Main headings come from column 1 of the auxiliary content, which links the two tables.
		tableModelPrincipal = new DefaultTableModel(contentPrincipal,new DataManager().copyColumn(contentSecundario, 1));
		tabelaPrincipal.setModel(tableModelPrincipal);
		tableModelSecundario = new DefaultTableModel(contentSecundario,new DataManager().getHEADER_SEC_TABLE());
		tabelaSecundaria.setModel(tableModelSecundario);
	}
	
	/**
	 * For each code in pcToLoad, this selects it, fills the tables from Excel, selects the same
	 * name in listagemItens and saves. Every save therefore uses review "00". A save writes a file
	 * only while listagemTabelas shows "COMERCIAL".
	 */
	private void atualizarTodos() {
		reviewTxtField.setText("00");
		for(int i=0; i<pcToLoad.getItemCount();i++) {
			pcToLoad.setSelectedIndex(i);
			carregarFromExcel();
			listagemItens.setSelectedItem(pcToLoad.getSelectedItem().toString());
			save();
		}
	}
	
	private void carregarFromExcel() {
		// getSelectedItem() returning null here would throw NullPointerException on toString, for
		// example when pcToLoad has no entries.
		String pcToLoadValue = pcToLoad.getSelectedItem().toString();
		Object value = ""; int count = 0; boolean startCoping = false;
		// Gets the Excel rows matching the chosen code; their table data starts at column 3, which
		// is the firstCol passed to updateTable.
		String currentPCData[][] = new DataManager().copyCurrentData(pcToLoadValue,dataFromExcel,1,new DataManager().getPREFIX_PC(),0,4,1);
		updateTable(currentPCData,3);

	}
	
	/**
	 * Resizes the main table to one row per data row, using the row-count field and
	 * atualizarNumLinhas. It then copies each row shifted by firstCol: with firstCol 3, table
	 * column 0 takes data column 3 and column 2 takes data column 5. A row whose firstCol cell
	 * reads "0.0" is blanked instead. The auxiliary loops read row 0 up to data column 31, so the
	 * data needs at least one row and 32 columns.
	 */
	private void updateTable(String currentPCData[][],int firstCol) {
		int numLines = currentPCData.length;
		numLinhasContentTable.setText(numLines+"");
		atualizarNumLinhas();
		for(int i=0; i<currentPCData.length;i++) {
			if(String.valueOf(currentPCData[i][firstCol]).equals("0.0")) {
				for(int j=0;j<tabelaPrincipal.getColumnCount();j++) {
					tabelaPrincipal.setValueAt("", i, j);
				}
			}else {
				for(int j=0;j<tabelaPrincipal.getColumnCount();j++) {
					tabelaPrincipal.setValueAt(new DataManager().getValidString(currentPCData[i][j+firstCol]), i, j);
				}
			}
		}
		// the auxiliary table's values come from fixed columns of the first data row
		for(int j=0;j<13;j++) {
			// Auxiliary rows 0 to 12 of column 4 take data columns 9 to 21.
			tabelaSecundaria.setValueAt(new DataManager().getValidString(currentPCData[0][9+j]), j, 4);
		}
		for(int j=0;j<9;j++) {
			// Auxiliary rows 0 to 8 of column 6 take data columns 23 to 31.
			tabelaSecundaria.setValueAt(new DataManager().getValidString(currentPCData[0][23+j]), j, 6);
		}
	}

	
	/**
	 * Stops open cell edits first so a pending editor does not write into the replaced models.
	 * Selections other than "COMERCIAL" load nothing, and failures are shown in a dialog.
	 */
	private void load() {
		try {
			if (tabelaSecundaria.isEditing()) {
			      tabelaSecundaria.getCellEditor().stopCellEditing();
			}
			if (tabelaPrincipal.isEditing()) {
			      tabelaPrincipal.getCellEditor().stopCellEditing();
			}
			if (listagemTabelas.getSelectedItem().equals("COMERCIAL")) {
				loadPC(listagemItens.getSelectedItem().toString());
			}
		}catch(Exception e2) {
			e2.printStackTrace();
		    JOptionPane.showMessageDialog(null, "Erro "+e2.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Commits open edits so the values being typed are included in the file.
	 */
	private void save() {
		if (tabelaSecundaria.isEditing()) {
		      tabelaSecundaria.getCellEditor().stopCellEditing();
		}
		if (tabelaPrincipal.isEditing()) {
		      tabelaPrincipal.getCellEditor().stopCellEditing();
		}
		// Runs before the "COMERCIAL" check, so it is called for every selected table type.
		new ContentHandler().createPcIfNecessary(listagemItens.getSelectedItem().toString());
		if(listagemTabelas.getSelectedItem().equals("COMERCIAL")) {
			try {
				codPrincipal = listagemItens.getSelectedItem().toString();
				codSecundario = reviewTxtField.getText();
				String path = new ContentHandler().getPCFilePath(codPrincipal);
	                	new DataObject(path).saveTable(codPrincipal,codSecundario,tabelaPrincipal,tabelaSecundaria);
						// Passes auxiliary row 9, column 6 to updatePCHistory. If that cell is
						// null, toString throws, and the error dialog appears even during
						// atualizarTodos.
						new ContentHandler().updatePCHistory(tabelaSecundaria.getValueAt(9, 6).toString());
						if(mostrarMensagemSucessoSalvar) {
							JOptionPane.showMessageDialog(null, "O arquivo foi salvo com sucesso!", "Salvo!", JOptionPane.PLAIN_MESSAGE);
						}
						
			}catch(Exception e) { 
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "O arquivo não foi salvo!", "Erro!", JOptionPane.ERROR_MESSAGE);
			}
		}
		
	}
	
		
	/**
	 * Adds rows (built with getEmptyString) until the count typed in numLinhasContentTable is
	 * reached, or removes rows from the end; 5 rows with 3 typed removes rows 4 and 3. Non-numeric
	 * text is ignored silently. A negative count removes every row, then removeRow(-1) throws and
	 * the exception is swallowed.
	 */
	public void atualizarNumLinhas() {
		try {
			int numLines = Integer.parseInt(numLinhasContentTable.getText());
			if(numLines > tabelaPrincipal.getRowCount()) { 
				while(tabelaPrincipal.getRowCount() < numLines) {
					tableModelPrincipal.addRow(new DataManager().getEmptyString(tabelaPrincipal.getColumnCount()));
				}
			}else {
				while(tabelaPrincipal.getRowCount() > numLines) {
					tableModelPrincipal.removeRow(tabelaPrincipal.getRowCount()-1);
				} 
			}
		}catch(Exception e) { }
	}
	


	/**
	 * Each branch matches one action command set in initComponents, compared with ==.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "salvar") {
			mostrarMensagemSucessoSalvar = true;
			save();
			mostrarMensagemSucessoSalvar = false;
		}else if(e.getActionCommand() == "carregarItem" || e.getActionCommand() == "carregar") { 
			load();
			updateContentTable();
		}else if(e.getActionCommand() == "carregarFromExcel") {
			carregarFromExcel();
		}else if(e.getActionCommand() == "atualizarTodos") {
			atualizarTodos();
		}else if(e.getActionCommand() == "AtualizarContentTable") {
			updateContentTable();
		}else if(e.getActionCommand() == "atualizarID") {
			// Writes each row's index into column 0 as an Integer, numbering the rows 0, 1, 2 and
			// so on.
			for(int i=0; i<tableModelPrincipal.getRowCount();i++) {
				tabelaPrincipal.setValueAt(i, i, 0);
			}
		}else if(e.getActionCommand() == "adicionarLinha") {
			  // Appends one row sized to the current column count.
			  tableModelPrincipal.addRow(new DataManager().getArrayObject(tabelaPrincipal.getColumnCount()));
		}else if(e.getActionCommand() == "removerLinha") {				
			 // The check keeps removeRow from being called with -1 on an empty table.
			 if(tabelaPrincipal.getRowCount() > 0) {
				 tableModelPrincipal.removeRow(tabelaPrincipal.getRowCount()-1);
			 }
		}else if(e.getActionCommand() == "atualizarLinhas") {
			atualizarNumLinhas();
		}else if(e.getActionCommand() == "limparColuna") {
			try {
				int colToClean = Integer.parseInt(colunaLimpar.getText());
				// Column 0 is excluded, so the row numbers written by atualizarID are never
				// cleared; out-of-range or non-numeric input does nothing.
				if((colToClean < tabelaPrincipal.getColumnCount())&&(colToClean > 0)) {
					for(int i=0; i<tabelaPrincipal.getRowCount(); i ++) {
						tabelaPrincipal.setValueAt("", i, colToClean);
					}
				}
				tabelaPrincipal.repaint();
			}catch(Exception e1) {};
		}
		
	}

	
}
