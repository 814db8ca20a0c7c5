/*
 * Edits one named table stored in a file under the folder DataManager gives for tables, and shows
 * it in two grids. The left grid holds the main content. The right, auxiliary grid holds one
 * definition row per main column, under the titles in headerTableTitle. The constructor first
 * builds placeholder models in initData, then lays out the widgets, then replaces both models with
 * the file contents in importData and refreshes the main column titles. After that, every button
 * routes through actionPerformed by its action command, and each handler works on the two shared
 * models and tables.
 */
package com.raven.forms.importadados;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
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
import javax.swing.table.TableCellEditor;

import tables.ExcelAdapter;

/**
 * Every button registers this panel as its listener and sets a distinct action command, which
 * actionPerformed matches to pick the handler.
 */
public class Form_TabelaSimplesEdicao extends JPanel implements ActionListener {

	private JTable tabelaPrincipal; //tabela principal
	private JTable tabelaSecundaria; //tabela auxiliar
	private DefaultTableModel tableModelPrincipal;
	private DefaultTableModel tableModelSecundario;
	private JButton updateContentTable;
	
	private String[] listagemTabelasFiles;
	/**
	 * Column titles of the auxiliary grid; index 1 ("Header") is the column whose auxiliary
	 * content importData passes to copyColumn to title the main grid.
	 */
	private String[] headerTableTitle = {"Linha", "Header", "Largura", "Var Aux", "Valor"};

	private Object[][] headerTableContent;
	/**
	 * Base name of the table file, without folder or extension; importData and saveData add both
	 * around it.
	 */
	private String tabelaToBeLoaded;

	public Form_TabelaSimplesEdicao(String tabelaToBeLoaded) {
		
		// initiate data
		this.tabelaToBeLoaded = tabelaToBeLoaded;
		// initData must run before the JTables below are built, because they are constructed on
		// tableModelPrincipal and tableModelSecundario.
		initData();
		initStrings();
		
		// With a null layout nothing is sized automatically; every component needs explicit
		// setBounds pixel coordinates, as done throughout this constructor.
		setLayout(null);
		setBackground(new Color(242, 242, 242));

		/*
		 * 1. TABELA PRINCIPAL
		 */
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
				"TABELA PRINCIPAL", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 874, 613);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 25, 854, 577);
		scrollPane.setOpaque(false);
		scrollPane.setBackground(new Color(242, 242, 242));
		panel.add(scrollPane);

		tabelaPrincipal = new JTable(tableModelPrincipal);
		tabelaPrincipal.setCellSelectionEnabled(true);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false); // define a nao reordenacao
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		// With auto-resize off, columns keep their own widths and the scroll pane scrolls
		// horizontally instead of squeezing many columns into 854 px.
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // permite o scroll horizontal
		
		new ExcelAdapter(tabelaPrincipal);
		scrollPane.setViewportView(tabelaPrincipal);

		/*
		 * 2. TABELA SECUNDÁRIA
		 */
		JPanel panel_1 = new JPanel();
		panel_1.setLayout(null);
		panel_1.setOpaque(false);
		panel_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "TABELA AUXILIAR",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_1.setBounds(894, 236, 280, 365);
		add(panel_1);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		scrollPane_1.setOpaque(false);
		scrollPane_1.setBounds(10, 25, 260, 294);
		panel_1.add(scrollPane_1);

		tabelaSecundaria = new JTable(tableModelSecundario);
		tabelaSecundaria.setRowHeight(25);
		tabelaSecundaria.setCellSelectionEnabled(true);
		tabelaSecundaria.getTableHeader().setReorderingAllowed(false); // define a nao reordenacao

		scrollPane_1.setViewportView(tabelaSecundaria);

		new ExcelAdapter(tabelaSecundaria);
		
		updateContentTable = new JButton("Atualizar Tabela");
		updateContentTable.addActionListener(this);
		// These action command strings must match the literals in actionPerformed exactly, or the
		// click does nothing.
		updateContentTable.setActionCommand("AtualizarContentTable");
		updateContentTable.setBounds(114, 327, 156, 27);
		panel_1.add(updateContentTable);

		/*
		 * 3. Definem atualização dos dados
		 */
		JButton btnCarregar = new JButton("Carregar");
		btnCarregar.setBounds(10, 327, 100, 27);
		panel_1.add(btnCarregar);
		btnCarregar.addActionListener(this);
		btnCarregar.setActionCommand("carregar");

		JPanel panel_2_1 = new JPanel();
		panel_2_1.setLayout(null);
		panel_2_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2_1.setBounds(894, 18, 192, 115);
		panel_2_1.setBackground(new Color(242, 242, 242));
		add(panel_2_1);

		JButton btnAdicionarLinha = new JButton("(+) Adicionar Linha");
		btnAdicionarLinha.addActionListener(this);
		btnAdicionarLinha.setActionCommand("adicionarLinha");
		btnAdicionarLinha.setBounds(10, 44, 172, 27);
		panel_2_1.add(btnAdicionarLinha);

		JButton btnRemoverLinha = new JButton("(-) Remover Linha");
		btnRemoverLinha.addActionListener(this);
		btnRemoverLinha.setActionCommand("removerLinha");
		btnRemoverLinha.setBounds(10, 77, 172, 27);
		panel_2_1.add(btnRemoverLinha);

		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(10, 11, 172, 27);
		panel_2_1.add(btnSalvar);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");

		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2.setBounds(894, 143, 192, 83);
		panel_2.setBackground(new Color(242, 242, 242));
		panel_2.setOpaque(false);
		add(panel_2);
		panel_2.setLayout(null);

		JLabel lblNewLabel = new JLabel("Num. Linhas");
		lblNewLabel.setBounds(10, 11, 76, 27);
		panel_2.add(lblNewLabel);
		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);

		JButton btnAtualizarLinhas = new JButton("Atualizar Linhas");
		btnAtualizarLinhas.setBounds(20, 45, 162, 27);
		panel_2.add(btnAtualizarLinhas);
		btnAtualizarLinhas.addActionListener(this);
		btnAtualizarLinhas.setActionCommand("atualizarLinhas");

		// Field declared further down the class; atualizarNumLinhas reads the row count typed
		// here.
		numLinhasContentTable = new JTextField();
		numLinhasContentTable.setBounds(96, 11, 86, 26);
		panel_2.add(numLinhasContentTable);
		numLinhasContentTable.setColumns(10);

		//atualiza tabela com os dados carregados
		importData();
		// Runs after the load so the main column titles reflect the auxiliary grid just read.
		updateContentTable();

	}

	// [+]+ Desabilita a cópia =========================================== //
    TransferHandler copyDisabledHandler = new TransferHandler() {
        @Override
        public int getSourceActions(JComponent c) {
            return TransferHandler.NONE;
        }
    };
    
	// [+]+ Atualiza tabelas =================================== //
    private JTextField numLinhasContentTable;
	/**
	 * Commits any cell still being typed in the auxiliary grid so its text is in the model when
	 * DataManager reads it, then takes the table DataManager returns as the main table; any
	 * exception becomes an error dialog.
	 */
	private void updateContentTable(){
		try{
			if (tabelaSecundaria.isEditing()) {
				TableCellEditor active = tabelaSecundaria.getCellEditor();
				if (active != null) {
					active.stopCellEditing();
				}
			}
			
			//reinicia a tabela principal
			tabelaPrincipal = new DataManager().updateTableTitle(tabelaPrincipal, tabelaSecundaria);
						
		} 
	    catch (Exception ex) {JOptionPane.showMessageDialog(null, "Erro " + ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);}
	}
    
	/**
	 * Builds placeholder models: five generated titles, a main content grid for them, and an
	 * auxiliary grid from getTableObjectWithLine with 30 as its second argument.
	 */
	public void initData(){
		/*
		 * Configurações iniciais para a tabela principal
		 * (pode ser modificada pela função ImportData)
		 */
		String inputTableTitle[] = new DataManager().getTableTitle(5); //gera uma array com os headers
		Object[][] tableContent = new DataManager().getTableObject(inputTableTitle); //determina o conteúdo da tabela

		tableModelPrincipal = new DefaultTableModel(tableContent, inputTableTitle);
		
		/*
		 * Configurações iniciais para a tabela secundária
		 */
		headerTableContent = new DataManager().getTableObjectWithLine(
				inputTableTitle, 
				30);
		// Writes into column 1 ("Header") of the first four auxiliary rows, so the grid returned
		// above must have at least four rows.
		headerTableContent[0][1] = "a";
		headerTableContent[1][1] = "b";
		headerTableContent[2][1] = "c";
		headerTableContent[3][1] = "d";
				
		tableModelSecundario = new DefaultTableModel(headerTableContent, headerTableTitle);
	}
	public void initStrings(){
		listagemTabelasFiles = new ContentHandler().getListaTabelasSimples();
	}
	
	
	// [+]+ Funções de importar / salvar =================================== //
	private void importData(){ //carrega dados do arquivo e insere na tabela
		// Both grids stop editing first so a half-typed value is committed to the old model
		// instead of lingering in an editor once the models are replaced.
		try {
			if(tabelaSecundaria.isEditing()){
				TableCellEditor active = tabelaSecundaria.getCellEditor();
				if (active != null) {
					active.stopCellEditing();
				}
			}	
			if (tabelaPrincipal.isEditing()) {
				TableCellEditor active = tabelaPrincipal.getCellEditor();
				if (active != null) {
					active.stopCellEditing();
				}
			}
			
			/*
			 * gera nome do arquivo da tabela para ser carregado
			 * formato: "tabelaToBeLoaded" + extensão
			 */
			String fileName = tabelaToBeLoaded + new DataManager().getAVD_EXTENSION_01();
			String fileFolder = new DataManager().getPATH_TABELAS();
			// Folder and file name are joined with a slash, e.g. folder + "/" +
			// tabelaToBeLoaded + extension. saveData builds the same path, so load and save always
			// use the same file.
			String filePath = fileFolder + "/" + fileName;
			
			// loadTable returns an Object array; only slots 2 and 3 are read here, and casting
			// either to String[][] must succeed, otherwise the catch shows an error dialog.
			Object[] object = new DataObject(filePath).loadTable(); //load object
			
			// [+]+ Parâmetros do object()
		    // object 2: array de conteudo principal
		    // object 3: array secundario de conteudo
			
			String[][] contentPrincipal = (String[][]) object[2];
			String[][] contentSecundario = (String[][]) object[3];
			
			//atualiza dados da tabela principal
			tableModelPrincipal = new DefaultTableModel(
					contentPrincipal, new DataManager().copyColumn(contentSecundario, 1));
		    // setModel swaps data on the existing JTable, so it stays inside its scroll pane and
		    // keeps its listeners and settings.
		    tabelaPrincipal.setModel(tableModelPrincipal);
		    
		    //atualiza dados da tabela secundária
			tableModelSecundario = new DefaultTableModel(
					contentSecundario, headerTableTitle);
		    tabelaSecundaria.setModel(tableModelSecundario);	    
			
		} 
		catch (Exception ex) {ex.printStackTrace();JOptionPane.showMessageDialog(null, "Erro " + ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);}
	}
	/**
	 * Commits pending edits in both grids, then writes both tables to the same path as importData;
	 * on success a self-closing Frame_Message appears, otherwise an error dialog.
	 */
	private void saveData() { //pega dados da tabela e salva
		try {			
			if(tabelaSecundaria.isEditing()){
				TableCellEditor active = tabelaSecundaria.getCellEditor();
				if (active != null) {
					active.stopCellEditing();
				}
			}	
			if (tabelaPrincipal.isEditing()) {
				TableCellEditor active = tabelaPrincipal.getCellEditor();
				if (active != null) {
					active.stopCellEditing();
				}
			}
			
			/*
			 * gera nome do arquivo da tabela para ser salvo
			 * formato: "tabelaToBeLoaded" + extensão
			 */
			String fileName = tabelaToBeLoaded + new DataManager().getAVD_EXTENSION_01();
			String fileFolder = new DataManager().getPATH_TABELAS();
			String filePath = fileFolder + "/" + fileName;
					
			// saveTable receives the JTables themselves, not their models, along with two fixed
			// "1" arguments.
			new DataObject(filePath).saveTable("1", "1", tabelaPrincipal, tabelaSecundaria); //salva-se tabela
			
			//Aviso
			new Frame_Message("Salvo", "O arquivo foi salvo com sucesso!");
			
		} 
		catch (Exception ex) {JOptionPane.showMessageDialog(null, "Erro " + ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);}
	}
	/**
	 * Grows or shrinks the main grid to the typed row count, always at the end. Example: 3 rows,
	 * typed 5, adds 2 rows; typed 1, removes the last 2; typed 3 changes nothing.
	 */
	public void atualizarNumLinhas(){
		try{
			//pega num linhas
			int numLines = Integer.parseInt(numLinhasContentTable.getText());
			
			//verifica se deve remover ou adicionar linhas
			if(numLines > tabelaPrincipal.getRowCount()){ //deve adicionar linhas
				while(tabelaPrincipal.getRowCount() < numLines)
				{
					// Each new row gets getEmptyString filler sized to the current column count,
					// so it matches whatever titles are in place.
					tableModelPrincipal.addRow(new DataManager().getEmptyString(tabelaPrincipal.getColumnCount()));
				}
			}
			else{ //deve remover linhas
				while(tabelaPrincipal.getRowCount() > numLines)
				{
					tableModelPrincipal.removeRow(tabelaPrincipal.getRowCount() - 1);
				}
			}
		}
		catch(Exception ex){
			// Text that is not an integer makes parseInt throw; the method then returns quietly
			// and the table keeps its rows.
			return;
		}
	}
	
	// [+]+ ActionListeners geral =================================== //
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "salvar"){
			saveData();
		}
		
		else if (e.getActionCommand() == "carregar"){
			// Reloads from the file and then re-titles the main grid, the same pair of calls the
			// constructor ends with.
			importData();
			updateContentTable();
		}
		
		else if (e.getActionCommand() == "AtualizarContentTable"){
			updateContentTable();
		}
		
		else if (e.getActionCommand() == "adicionarLinha"){
			//adiciona nova linha com as características da tabela
			tableModelPrincipal.addRow(new DataManager().getArrayObject(tabelaPrincipal.getColumnCount()));
		}
		
		else if (e.getActionCommand() == "removerLinha"){
			//remove ultima linha
			if (tabelaPrincipal.getRowCount() > 0) {
				tableModelPrincipal.removeRow(tabelaPrincipal.getRowCount() - 1);
			}
	       
		}
		
		else if (e.getActionCommand() == "atualizarLinhas"){
			atualizarNumLinhas();
		}
	}
}
