/*
 * Shows, in an editable grid, the data that ContentHandler reads from the supplier input sheet,
 * and writes the whole table back through ContentHandler when Salvar is pressed. The constructor
 * loads the model through importData and then builds the JTable on it. Recarregar loads a new
 * model and sets it on the table, which drops unsaved edits. Limpar Tabela blanks every cell, and
 * Atualizar Linhas sets the row count from the number typed in the text field. None of these reach
 * storage until the table is saved.
 */
package com.raven.forms.importadados;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.ExcelAdapter;

public class Form_ImportaDadosInsumosFornec extends JPanel implements ActionListener{
	private JTable table;
	private DefaultTableModel tableModelInputParam;
	public Form_ImportaDadosInsumosFornec() {
		// iniciei os componentes do painel 
		setLayout(null);
		this.setBackground(new Color(242, 242, 242));
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "CADASTRO TODOS FORNECEDORES", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 1910, 776);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);
		
		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 25, 1890, 740);
		scrollPane.setOpaque(false);
		panel.add(scrollPane);
			
	    importData(); // calling this function will load the data for the table for displaying, initaliazing the default table model
	    // importData must already have assigned the model, because the table is created from it
	    // here.
	    table = new JTable(tableModelInputParam);
		
		table.setCellSelectionEnabled(true);	
		// Column reordering is turned off, so view column indexes match model indexes when the
		// table is read or cleared.
		table.getTableHeader().setReorderingAllowed(false);
		table.setRowHeight(new oldDataManager ().getDefaultDEFAULT_ROW_HEIGHT());
		new ExcelAdapter(table);
		// adding the table to the scroll pane
		scrollPane.setViewportView(table);
		
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(1788, 798, 142, 28);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");
		add(btnSalvar);
		
		JButton btnCarregar = new JButton("Recarregar");
		btnCarregar.setActionCommand("carregar");
		btnCarregar.addActionListener(this);
		btnCarregar.setBounds(1634, 798, 142, 28);
		add(btnCarregar);
		
		JButton btnLimparTabela = new JButton("Limpar Tabela");
		btnLimparTabela.addActionListener(this);
		btnLimparTabela.setActionCommand("limparTabela");
		btnLimparTabela.setBounds(20, 798, 142, 28);
		add(btnLimparTabela);
		
		JButton btnAtualizarLinhas = new JButton("Atualizar Linhas");
		btnAtualizarLinhas.addActionListener(this);
		btnAtualizarLinhas.setActionCommand("atualizarLinhas");
		btnAtualizarLinhas.setBounds(485, 798, 142, 28);
		add(btnAtualizarLinhas);
		
		numLinhas = new JTextField();
		numLinhas.setBounds(637, 798, 142, 28);
		add(numLinhas);
		numLinhas.setColumns(10);
	
	}
	// handler that disables copying from a component
    TransferHandler copyDisabledHandler = new TransferHandler() {
        @Override
        public int getSourceActions(JComponent c) { return NONE; }
    };
    
	public void importData(){
		// instancia content manager
		ContentHandler dh = new ContentHandler();
		dh.initStringsInsumoFornec();
		// importa todos os dados de insumos dos fornecedores do content manager
		Object[] dadosAllFornecInsumos = dh.getAllDadosdoArquivoFichaDeInsumoFornec(); // todos os dados importados da ficha de insumos dos fornecedores
		String[] inputTableTitle = (String[]) dadosAllFornecInsumos[0]; // titulos das colunas
		// The handler's result must hold the titles as String[] at index 0 and the rows as
		// Object[][] at index 1, or the casts throw.
		Object[][] tableContent = (Object[][]) dadosAllFornecInsumos[1]; // conteudo da tabela
		tableModelInputParam = new DefaultTableModel(tableContent, inputTableTitle);
	}
	/**
	 * Sets every cell to an empty string and keeps the table's shape; with no rows the loops do
	 * nothing.
	 */
	public void limparTabela(){
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				table.setValueAt("", i, j);
			}
		}
	}
	private JTextField numLinhas;
	/**
	 * Example: with 3 rows, typing 6 adds 3 blank rows, typing 1 removes the last 2, and typing 3
	 * changes nothing. Zero or a negative number leaves the table empty.
	 */
	public void atualizarTabela(){
		try {
			int numLines = Integer.parseInt(numLinhas.getText());
			if (numLines > table.getRowCount()){
				while(table.getRowCount() < numLines){
					// Each row is an array sized to the column count from DataManager, and adding
					// it to the model moves the loop toward its end.
					tableModelInputParam.addRow(new DataManager().getArrayObject(table.getColumnCount()));
				}
			}else{
				while(table.getRowCount() > numLines){
					// Removal starts at the last row, so rows near the top are kept.
					tableModelInputParam.removeRow(table.getRowCount() -1);
				}
			}
		} catch (Exception e) {
			// entrada invalida e ignorada
		}
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "salvar"){
			// Stops any open editor first, so the value still being typed reaches the model before
			// the table is saved.
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
			// instancia content manager
			ContentHandler dh = new ContentHandler();
			// Every row of the table is passed to the handler, not only the changed ones.
			dh.updateAllDadosdoArquivoFichadeInsumo(table);
			JOptionPane.showMessageDialog(null, "Arquivo salvo com sucesso!");
		}else if (e.getActionCommand() == "carregar"){
			importData();
			// The new model replaces the old one, so changes made since the last save are dropped.
			table.setModel(tableModelInputParam);
		}else if (e.getActionCommand() == "limparTabela"){
			limparTabela();
		}else if (e.getActionCommand() == "atualizarLinhas"){
			atualizarTabela();
		}
	}
}
