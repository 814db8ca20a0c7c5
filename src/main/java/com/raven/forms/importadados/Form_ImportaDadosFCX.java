/*
 * Shows, in an editable grid, the column titles and rows that ContentHandler reads for FCX, and
 * writes the whole table back through ContentHandler when Salvar is pressed. The constructor fills
 * the model with importData before it builds the JTable on it. Recarregar repeats the load and
 * swaps the new model in. Limpar Tabela blanks every cell, and Atualizar Linhas grows or shrinks
 * the row count to the number typed in the text field. These edits change only the in-memory model
 * until the table is saved.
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

public class Form_ImportaDadosFCX extends JPanel implements ActionListener{
	private JTable table;
	private DefaultTableModel tableModelInputParam;

	public Form_ImportaDadosFCX() {
		// iniciei os componentes do painel 
		setLayout(null);
		this.setBackground(new Color(242, 242, 242));
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "CALCULO DE PRECO DE VENDA", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 1910, 776);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);
		
		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(10, 25, 1890, 740);
		scrollPane.setOpaque(false);
		panel.add(scrollPane);
			
	    importData(); // calling this function will load the data for the table for displaying, initaliazing the default table model
	    // The table is built on the model importData has just assigned, so the load has to run
	    // first.
	    table = new JTable(tableModelInputParam);
		
	    // columns widths 
		table.setCellSelectionEnabled(true);	
		table.getTableHeader().setReorderingAllowed(false);
		table.setRowHeight(new oldDataManager ().getDefaultDEFAULT_ROW_HEIGHT());
		// With auto-resize off, columns keep the fixed preferred width set below, and the scroll
		// pane gets a horizontal bar when their total is wider than the view instead of squeezing
		// every column to fit.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		for (int i = 0; i < table.getColumnCount(); i++){	
			table.getColumnModel().getColumn(i).setPreferredWidth(new oldDataManager().getDefautlDEFAULT_COLUMN_WIDTH() );
		}
		// add excel function: copy and paste 
		new ExcelAdapter(table);
		// adding the table to the scroll pane
		scrollPane.setViewportView(table);
		
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(1788, 798, 142, 27);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");
		add(btnSalvar);
		
		JButton btnCarregar = new JButton("Recarregar");
		btnCarregar.setActionCommand("recarregar");
		btnCarregar.addActionListener(this);
		btnCarregar.setBounds(1634, 798, 142, 27);
		add(btnCarregar);
		
		JButton btnLimparTabela = new JButton("Limpar Tabela");
		btnLimparTabela.addActionListener(this);
		btnLimparTabela.setActionCommand("limparTabela");
		btnLimparTabela.setBounds(20, 798, 142, 27);
		add(btnLimparTabela);
		
		JButton btnAtualizarLinhas = new JButton("Atualizar Linhas");
		btnAtualizarLinhas.addActionListener(this);
		btnAtualizarLinhas.setActionCommand("atualizarLinhas");
		btnAtualizarLinhas.setBounds(485, 798, 142, 27);
		add(btnAtualizarLinhas);
		
		numLinhas = new JTextField();
		numLinhas.setBounds(637, 798, 142, 27);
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
		dh.initStringsFCX();
		// importa todos os dados do FCX do content manager
		Object[] dadosAllFornecInsumos = dh.getAllDadosdoArquivoFCX(); // todos os dados importados de calculo do FCX do arquivo
		// The handler's result must hold a String[] at index 0 and an Object[][] at index 1, or
		// these casts throw ClassCastException.
		String[] inputTableTitle = (String[]) dadosAllFornecInsumos[0]; // titulos das colunas
		Object[][] tableContent = (Object[][]) dadosAllFornecInsumos[1]; // conteudo da tabela
		// Each load makes a new model, so unsaved edits in the old one are dropped once the table
		// switches to it.
		tableModelInputParam = new DefaultTableModel(tableContent, inputTableTitle);
	}
	/**
	 * Writes an empty string into every cell but keeps the number of rows and columns; an empty
	 * table leaves nothing to do.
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
	 * Example: with 5 rows, typing 8 appends 3 blank rows, typing 2 removes rows 4, 3 and 2, and
	 * typing 5 changes nothing. Zero or a negative number ends with an empty table.
	 */
	public void atualizarNumLinhas(){
		try {
			int numLines = Integer.parseInt(numLinhas.getText());
			if (numLines > table.getRowCount()){
				while(table.getRowCount() < numLines){
					// New rows go into the model, which raises the table's row count and so ends
					// the loop.
					tableModelInputParam.addRow(new DataManager().getArrayObject(table.getColumnCount()));
				}
			}else{
				while(table.getRowCount() > numLines){
					// Rows are removed from the end, so the first numLines rows keep their values.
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
			// Commits the value still in an open cell editor to the model, so the last typed cell
			// is part of what gets saved.
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
			// instancia content manager
			ContentHandler dh = new ContentHandler();
			// The whole table is handed over, not just the rows that changed.
			dh.updateAllDadosFCX(table);
			JOptionPane.showMessageDialog(null, "Arquivo salvo com sucesso!");
		}else if (e.getActionCommand() == "recarregar"){
			importData();
			table.setModel(tableModelInputParam);
			// setModel rebuilds the table's columns and loses the preferred widths set in the
			// constructor, so they are applied again.
			for (int i = 0; i < table.getColumnCount(); i++){
				table.getColumnModel().getColumn(i).setPreferredWidth(new oldDataManager().getDefautlDEFAULT_COLUMN_WIDTH() );
			}
		}else if (e.getActionCommand() == "limparTabela"){
			limparTabela();
		}else if (e.getActionCommand() == "atualizarLinhas"){
			atualizarNumLinhas();
		}
	}
}
