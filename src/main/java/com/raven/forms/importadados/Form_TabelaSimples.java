/*
 * Swing panel for editing a main table whose column titles are held in a smaller auxiliary table.
 * The main table can be loaded from and saved to a named file, filled from an Excel sheet, or
 * filled from ContentHandler lists chosen in a right-click menu. All buttons and menu items send
 * their action command to actionPerformed, which calls the matching private routine. Those
 * routines share the two JTable fields and their DefaultTableModel fields. importData replaces
 * both models, and steps that run after it (updateContentTable, atualizarNumLinhas, addRow) then
 * act on the new models.
 */
package com.raven.forms.importadados;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.AutoCompleteComboBox;
import tables.ExcelAdapter;

public class Form_TabelaSimples extends JPanel implements ActionListener, MouseListener {

        /**
         * Create the panel.
         */
        public Form_TabelaSimples() {

		// initData and initStrings must run first: the JTable constructors below read
		// tableModelPrincipal and tableModelSecundario, and the combo box at 125 reads
		// listagemTabelasFiles. If they ran later, those fields would still be null when read.
		initData();
		
		initStrings();
	    // With a null layout, every child here and inside the sub-panels is placed by setBounds in
	    // absolute pixels.
	    setLayout(null);
	    setBackground(new Color(242, 242, 242));
	    
	    JPanel panel = new JPanel();
	    panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "TABELA PRINCIPAL", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
	    panel.setBounds(10, 11, 1229, 684);
	    panel.setOpaque(false);
	    add(panel);
	    panel.setLayout(null);
	    
	    JScrollPane scrollPane = new JScrollPane();
	    scrollPane.setBounds(10, 25, 1209, 651);
	    scrollPane.setOpaque(false);
	    scrollPane.setBackground(new Color(242, 242, 242));
	    panel.add(scrollPane);
	    
	    // The table shares tableModelPrincipal, so rows added or removed through the model show up
	    // here until importData installs a new model.
	    tabelaPrincipal = new JTable(tableModelPrincipal);
	    tabelaPrincipal.setCellSelectionEnabled(true);
	    tabelaPrincipal.getTableHeader().setReorderingAllowed(false);
	    tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
	    // Mode 0 is JTable.AUTO_RESIZE_OFF: columns keep their own widths, and the scroll pane
	    // scrolls sideways when they exceed its width.
	    tabelaPrincipal.setAutoResizeMode(0);
	    // The adapter is created only for its effect on the table; no reference to it is kept.
	    new ExcelAdapter(tabelaPrincipal);
	    
	  
	    scrollPane.setViewportView(tabelaPrincipal);
	    
	    
	    
	    
	    JPanel panel_1 = new JPanel();
	    panel_1.setLayout(null);
	    panel_1.setOpaque(false);
	    panel_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "TABELA AUXILIAR", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
	    panel_1.setBounds(1249, 178, 363, 365);
	    add(panel_1);
	    
	    JScrollPane scrollPane_1 = new JScrollPane();
	    scrollPane_1.setOpaque(false);
	    scrollPane_1.setBounds(10, 25, 343, 294);
	    panel_1.add(scrollPane_1);
	    

	    
	    tabelaSecundaria = new JTable(tableModelSecundario);
	    tabelaSecundaria.setRowHeight(25);
	    tabelaSecundaria.setCellSelectionEnabled(true);
	    scrollPane_1.setViewportView(tabelaSecundaria);
	    new ExcelAdapter(tabelaSecundaria);
	    
	    updateContentTable = new JButton("Atualizar Tabela");
	    updateContentTable.addActionListener(this);
	    // The action command, not the button label, selects the branch in actionPerformed.
	    updateContentTable.setActionCommand("AtualizarContentTable");
	    updateContentTable.setBounds(211, 327, 142, 27);
	    panel_1.add(updateContentTable);
	    
	    
	    
	    
	    
	    JPanel panel_1_1 = new JPanel();
	    panel_1_1.setLayout(null);
	    panel_1_1.setOpaque(false);
	    panel_1_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "CARREGAR", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
	    panel_1_1.setBounds(1249, 11, 363, 156);
	    add(panel_1_1);
	    
	    JButton btnCarregar = new JButton("Carregar");
	    btnCarregar.setBounds(211, 58, 142, 27);
	    panel_1_1.add(btnCarregar);
	    btnCarregar.addActionListener(this);
	    btnCarregar.setActionCommand("carregar");
	    
	    JButton btnSalvar = new JButton("Salvar");
	    btnSalvar.setBounds(211, 96, 142, 27);
	    panel_1_1.add(btnSalvar);
	    btnSalvar.addActionListener(this);
	    btnSalvar.setActionCommand("salvar");
	    
	    // The selected name, plus the extension from DataManager, becomes the file name used by
	    // importData and salvarTabela.
	    listagemTabelas = new AutoCompleteComboBox(listagemTabelasFiles);
	    listagemTabelas.setBounds(10, 27, 343, 22);
	    panel_1_1.add(listagemTabelas);
	    
	    
	    
	    JPanel panel_2_1 = new JPanel();
	    panel_2_1.setLayout(null);
	    panel_2_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
	    panel_2_1.setBounds(1249, 554, 161, 113);
	    panel_2_1.setBackground(new Color(242, 242, 242));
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
	    
	    JButton btnAtualizarId = new JButton("Atualizar ID");
	    btnAtualizarId.setBounds(10, 75, 142, 27);
	    panel_2_1.add(btnAtualizarId);
	    btnAtualizarId.addActionListener(this);
	    btnAtualizarId.setActionCommand("atualizarID");
	    
	    JPanel panel_2 = new JPanel();
	    panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
	    panel_2.setBounds(1420, 554, 192, 83);
	    panel_2.setBackground(new Color(242, 242, 242));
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
	    panel_2_2.setBackground(new Color(242, 242, 242));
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
	    
	    JPanel panel_3 = new JPanel();
	    panel_3.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "IMPORTAR DO EXCEL", TitledBorder.LEADING, TitledBorder.TOP, null, null));
	    panel_3.setBounds(1622, 15, 261, 145);
	    add(panel_3);
	    panel_3.setLayout(null);
	    
	    // The list from ContentHandler supplies the names passed to DataManager.getExcelFile in
	    // carregarFromExcel.
	    listaExcelImportExport = new AutoCompleteComboBox(new ContentHandler().getListaExcelImportExport());
	    listaExcelImportExport.setBounds(10, 11, 241, 27);
	    panel_3.add(listaExcelImportExport);
	    
	    JButton btnNewButton = new JButton("Carregar do Excel");
	    btnNewButton.addActionListener(this);
	    btnNewButton.setActionCommand("carregarFromExcel");
	    btnNewButton.setBounds(109, 45, 142, 27);
	    panel_3.add(btnNewButton);
	    panel_3.setOpaque(false);
	    
	    // One menu item is made per entry of rightClickMenuString. The label gets a 1-based prefix
	    // (the first reads "1-Carregar Pastas de Acompanhamento"), but the action command is the
	    // bare array entry, so actionPerformed can match it against that same entry.
	    rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
	        
	        for (int i = 0; i < rightClickMenuItens.length; i++) {
	    	    
                rightClickMenuItens[i] = new JMenuItem(i+1+"-"+rightClickMenuString[i]);
                rightClickMenuItens[i].addActionListener(this);
                rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
            }
	        
	    rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);
	    // The listener is on this panel, so mouseClicked receives only clicks delivered to the
	    // panel, not those handled by the tables or buttons.
	    addMouseListener(this);
	    
	    JPanel panel_4 = new JPanel();
	    panel_4.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
	    panel_4.setBounds(1419, 732, 193, 94);
	    panel_4.setOpaque(false);
	    add(panel_4);
	    panel_4.setLayout(null);
	    
	    JLabel lblNewLabel_1 = new JLabel("COLUNA");
	    lblNewLabel_1.setBounds(10, 11, 60, 14);
	    panel_4.add(lblNewLabel_1);
	    
	    JLabel lblNewLabel_1_1 = new JLabel("VALOR");
	    lblNewLabel_1_1.setBounds(10, 36, 72, 14);
	    panel_4.add(lblNewLabel_1_1);
	    
	    JButton btnNewButton_1 = new JButton("Procurar");
	    btnNewButton_1.setBounds(94, 60, 89, 23);
	    panel_4.add(btnNewButton_1);
	    
	    JComboBox comboBox = new JComboBox();
	    comboBox.setBounds(80, 7, 103, 22);
	    panel_4.add(comboBox);
	    
	    JComboBox comboBox_1 = new JComboBox();
	    comboBox_1.setBounds(80, 32, 103, 22);
	    panel_4.add(comboBox_1);
	    
	}
	
	
	/**
	 * The two tables of the panel; updateContentTable may replace the tabelaPrincipal reference
	 * with the table DataManager returns.
	 */
	private JTable tabelaPrincipal, tabelaSecundaria;
	private DefaultTableModel tableModelPrincipal, tableModelSecundario;
   
    private JButton updateContentTable;
    
    private JComboBox listagemTabelas;
    private String[] listagemTabelasFiles;
    
	/**
	 * Five column titles for the auxiliary table; its column 1 ("Header") holds the titles that
	 * importData copies onto the main table.
	 */
	private String[] headerTableTitle = new String[]{"Linha", "Header", "Largura", "Var Aux", "Valor"};
	/**
	 * Auxiliary table content built in initData; it seeds tableModelSecundario until importData
	 * replaces that model.
	 */
	private Object[][] headerTableContent;
	
	private AutoCompleteComboBox listaExcelImportExport;
	private Object[][] dataFromExcel;
	
	/**
	 * Each entry is both a menu label (after its number prefix) and the action command that
	 * actionPerformed compares.
	 */
	private String[] rightClickMenuString = new String[] {"Carregar Pastas de Acompanhamento", "Carregar Status dos Pedidos"};
	private JPopupMenu rightClickMenu;
	private JMenuItem[] rightClickMenuItens;

	
	/**
	 * Reports NONE as the source action, so a component using this handler offers nothing to copy
	 * or drag out.
	 */
	TransferHandler copyDisabledHandler = new TransferHandler() {
        @Override
        public int getSourceActions(JComponent c)
        {
          return TransferHandler.NONE;
        }
    };
    
    /**
     * Writes each row's 0-based index into column 0; a table of 3 rows ends up with 0, 1, 2 there.
     */
    private void updateID() {
        
        	for (int i = 0; i < tableModelPrincipal.getRowCount(); i++) {
    			tabelaPrincipal.setValueAt(i, i, 0);
    		}
        
    	
    }
    
    /**
     * Ends any edit in progress on the auxiliary table so the typed value is committed before
     * DataManager reads it to retitle the main table. Any exception is reported in an error dialog
     * rather than propagated.
     */
    private void updateContentTable() {
		try {
			if (tabelaSecundaria.isEditing()) {
				tabelaSecundaria.getCellEditor().stopCellEditing();
			}
			
			// The field is reassigned to whatever table DataManager returns.
			tabelaPrincipal = new DataManager().updateTableTitle(tabelaPrincipal, tabelaSecundaria);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Erro " + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

	/**
	 * Builds the starting main model from five DataManager titles with matching empty content. It
	 * also builds 40 rows of auxiliary content and seeds column 1 of rows 0 to 3 with "a" to "d".
	 * That seeding needs the content to have at least 4 rows of at least 2 cells.
	 */
	public void initData() {
		
	    String[] inputTableTitle = new DataManager().getTableTitle(5);
	    Object[][] tableContent = new DataManager().getTableObject(inputTableTitle);
	    
	    tableModelPrincipal = new DefaultTableModel(tableContent, inputTableTitle);
	    
	    
	    headerTableContent = new DataManager().getTableObjectWithLine(inputTableTitle, 40);
	    headerTableContent[0][1] = "a";
	    headerTableContent[1][1] = "b";
	    headerTableContent[2][1] = "c";
	    headerTableContent[3][1] = "d";
		tableModelSecundario = new DefaultTableModel(headerTableContent, headerTableTitle);
	    
	}
	
    /**
     * Fills the names offered by listagemTabelas; it must run before the constructor builds that
     * combo box.
     */
    public void initStrings() {
        listagemTabelasFiles = new ContentHandler().getListaTabelasSimples();
       
    }
	
    /**
     * Row 0 of the loaded sheet is treated as a header and skipped. With 11 sheet rows, the line
     * count is set to 10, atualizarNumLinhas resizes the table to 10 rows, and sheet row 1 lands
     * in table row 0. The column count comes from the main table, so each sheet row needs at least
     * that many cells.
     */
    private void carregarFromExcel() {
		try {
			String tableToLoad = listaExcelImportExport.getSelectedItem().toString();
			dataFromExcel = new DataManager().getExcelFile(tableToLoad);
			
			// The text field is the input atualizarNumLinhas reads, so it is written before that
			// call.
			numLinhasContentTable.setText(""+(dataFromExcel.length-1));
			atualizarNumLinhas();
			
			for (int i = 0; i < tableModelPrincipal.getRowCount(); i++) {
				for (int j = 0; j < tabelaPrincipal.getColumnCount(); j++) {
					
					tabelaPrincipal.setValueAt(dataFromExcel[i+1][j], i, j);
					
				}
			}
			
        } catch (IOException e) {
			
			JOptionPane.showMessageDialog(null, "Erro " + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}

    
	/**
	 * Ends edits in both tables before replacing their models, so an open editor does not act on a
	 * model that is being swapped out. Any exception goes to the error dialog.
	 */
	private void importData() {
	    try {
	    	if (tabelaSecundaria.isEditing()) {
                tabelaSecundaria.getCellEditor().stopCellEditing();
            }
            if (tabelaPrincipal.isEditing()) {
                tabelaPrincipal.getCellEditor().stopCellEditing();
            }
	    	
	    	
	    	String fileName = listagemTabelas.getSelectedItem().toString() + new DataManager().getAVD_EXTENSION_01();
	    	String fileFolder = new DataManager().getPATH_TABELAS();
	    	// The folder, a slash separator and the name plus extension form the path;
	    	// importData uses the same construction.
	    	String filePath = fileFolder + "/" + fileName;
	    	Object[] object;
	    	// loadTable returns an Object array; entries 2 and 3 are cast to the String[][]
	    	// contents of the main and auxiliary tables.
	    	object = new DataObject(filePath).loadTable();
	    	
            String[][] contentPrincipal = (String[][])object[2];
            String[][] contentSecundario = (String[][])object[3];
            
            
            // The main table's column titles are column 1 of the loaded auxiliary content, so the
            // two stay in step after a load.
            tableModelPrincipal = new DefaultTableModel(contentPrincipal, new DataManager().copyColumn(contentSecundario, 1));
            tabelaPrincipal.setModel(tableModelPrincipal);
            
	    	// Both models are replaced and set on the tables; every later action uses these new
	    	// model objects.
	    	tableModelSecundario = new DefaultTableModel(contentSecundario, headerTableTitle); 
	    	tabelaSecundaria.setModel(tableModelSecundario);
	        
	    }
	    catch (Exception e) {
	        JOptionPane.showMessageDialog(null, "Erro " + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
	    }
    }
    
    /**
     * Ends any edit in both tables so values still being typed are included in the save. The file
     * path is built the same way as in importData.
     */
    private void salvarTabela() {
        try {
            
            if (tabelaSecundaria.isEditing()) {
                tabelaSecundaria.getCellEditor().stopCellEditing();
            }
            if (tabelaPrincipal.isEditing()) {
                tabelaPrincipal.getCellEditor().stopCellEditing();
            }
            
            String fileName = listagemTabelas.getSelectedItem().toString() + new DataManager().getAVD_EXTENSION_01();
            String fileFolder = new DataManager().getPATH_TABELAS();
            String filePath = fileFolder + "/" + fileName;
            
            new DataObject(filePath).saveTable("1","1", tabelaPrincipal, tabelaSecundaria);
            
            // The confirmation is shown only if saveTable returned without throwing.
            new Frame_Message("Tabela salva", "Tabela salva com sucesso!");
            
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Erro " + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Target row count for atualizarNumLinhas and index of the column to clear in actionPerformed.
     */
    private JTextField numLinhasContentTable;
    private JTextField colunaLimpar;
    
    
    /**
     * Grows or shrinks the main table to the count typed in numLinhasContentTable. Empty rows are
     * appended, or the last row is removed, until the counts match. With 5 rows, a target of 8
     * adds 3 rows, and a target of 2 removes rows 4, 3 and 2. Text that is not a number throws in
     * parseInt; the exception is swallowed and the table is left unchanged.
     */
    public void atualizarNumLinhas() {
    	try {
    		int numLines = Integer.parseInt(numLinhasContentTable.getText());
        	
        	if (numLines > tabelaPrincipal.getRowCount()) {
        		while(tabelaPrincipal.getRowCount() < numLines) {
        			tableModelPrincipal.addRow(new DataManager().getEmptyString(tabelaPrincipal.getColumnCount()));
        		}
        	}else {
        		
        		while(tabelaPrincipal.getRowCount() > numLines) {
        			tableModelPrincipal.removeRow(tabelaPrincipal.getRowCount()-1);
        		}
        	} 
    	}catch(Exception e) {}
    	
    	
    }
    
    /**
     * Selects the tracking table in the combo box so importData loads that file, then refreshes
     * titles. It sizes the main table to the list length, numbers the rows, and copies list row i
     * into columns 1 onward, leaving column 0 for the ID. For example, a list row of [a, b] fills
     * columns 1 and 2. With an empty list, the table is cleared and the copy loop never reads row
     * 0.
     */
    private void carregarAcompanhamentoPc() {
    	
    	listagemTabelas.setSelectedItem(new DataManager().getTABLE_ACOMPANHAMENTO_PC());
    	importData();
    	updateContentTable();
    	
		String[][] listOfAcompanhamentoPc = new ContentHandler().getListOfAcompanhamentoPc();
		
    	numLinhasContentTable.setText(""+listOfAcompanhamentoPc.length);
		atualizarNumLinhas();
		updateID();
		for (int i = 0; i < listOfAcompanhamentoPc.length; i++) {
			// The width of every row is taken from the first list row.
			for (int j = 0; j < listOfAcompanhamentoPc[0].length; j++) {
				tableModelPrincipal.setValueAt(listOfAcompanhamentoPc[i][j], i, j+1);
			}
		}
    	
    }
    
    /**
     * Loads the export table, then gives each row a status drawn from DataManager.getPC_STATUS.
     * The key is "PC_" plus the text before the first dot in column 1, and it is located with
     * DataManager.colOf in the updated ContentHandler list.
     */
    private void carregarStatusPedidos() {
    	
    	listagemTabelas.setSelectedItem(new DataManager().getTABLE_AVD_PCX_EXPORTACAO_DADOS());
    	importData();
    	updateContentTable();
    	
    	
    	String[][] listOfAcompanhamentoPc = new ContentHandler().getListOfAcompanhamentoPc();
    	String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_STATUS();
        
    	listOfAcompanhamentoPc = new ContentHandler().updateListOfAcompanhamentoPc(listOfAcompanhamentoPc);
    	
    	
        String currentPC;
        int colOfCurrentPcInListOfAcompanhamentoPc;
        String status;
        int indexOfPoint = 0;
        for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
        	// Only the text before the first dot is kept, e.g. "123.4" becomes "PC_123". A value
        	// with no dot, such as an empty cell, is kept whole.
        	indexOfPoint = tabelaPrincipal.getValueAt(i, 1).toString().indexOf(".");
        	if (indexOfPoint < 0) indexOfPoint = tabelaPrincipal.getValueAt(i, 1).toString().length();
        	currentPC = "PC_"+ tabelaPrincipal.getValueAt(i, 1).toString().substring(0, indexOfPoint);
        	
        	// The colOf result is shifted by one before it indexes the status array, so a result
        	// of -1 selects entry 0 and a result of 0 selects entry 1.
        	colOfCurrentPcInListOfAcompanhamentoPc = new DataManager().colOf(currentPC, listOfAcompanhamentoPc, -1) + 1;
        	
        	status = PC_ACOMPANHAMENTO_FOLDERS[colOfCurrentPcInListOfAcompanhamentoPc];
        	// The status goes into fixed column 22, so the loaded table needs at least 23 columns.
        	tabelaPrincipal.setValueAt(status,i,22);
		}
        
    	
    }

	@Override
	public void mouseClicked(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e) && e.getClickCount() == 1)
	   {
			rightClickMenu.show(this, e.getX(), e.getY());
	   }
		
	}

	/**
	 * The empty handlers here and below exist only to satisfy MouseListener; only mouseClicked
	 * acts.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "salvar") {
			salvarTabela();
		}
		else if (e.getActionCommand() == "carregar") {
			importData();
			updateContentTable();
			
		}
		else if (e.getActionCommand() == "carregarFromExcel") {
			carregarFromExcel();
		}
		else if (e.getActionCommand() == "AtualizarContentTable") {
			updateContentTable();
		}
		else if (e.getActionCommand() == "atualizarID") {
			updateID();
		}
		else if (e.getActionCommand() == "adicionarLinha") {
			// Appends one row sized to the current column count.
			tableModelPrincipal.addRow(new DataManager().getArrayObject(tabelaPrincipal.getColumnCount()));
		}
		else if (e.getActionCommand() == "removerLinha") {
			// The guard keeps removeRow from being called with -1 on an empty table.
			if (tabelaPrincipal.getRowCount() > 0) {
				tableModelPrincipal.removeRow(tabelaPrincipal.getRowCount()-1);
			}
		}
		else if (e.getActionCommand() == "atualizarLinhas") {
			atualizarNumLinhas();
		}
		
		else if (e.getActionCommand() == rightClickMenuString[0]) {
			carregarAcompanhamentoPc();
		}
		else if (e.getActionCommand() == rightClickMenuString[1]) {
			carregarStatusPedidos();
		}
		else if (e.getActionCommand() == "limparColuna") {
			try {
			// Accepts only columns 1 to count-1, so column 0 (the ID) is never cleared. On a
			// 5-column table, "3" blanks column 3 in every row, while "0" or "5" does nothing.
			// Text that is not a number is swallowed by the empty catch.
			int colToClean = Integer.parseInt(colunaLimpar.getText());
			if (colToClean < tabelaPrincipal.getColumnCount() && colToClean > 0) {
				for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
					tabelaPrincipal.setValueAt("", i, colToClean);
				}
			}
			
			// Forces a redraw after the bulk writes to the column.
			tabelaPrincipal.repaint();
			}catch(Exception e1) {}
		}
		
	}
}
