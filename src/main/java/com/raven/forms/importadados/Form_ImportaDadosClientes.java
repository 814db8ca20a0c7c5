package com.raven.forms.importadados;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.TransferHandler;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.ExcelAdapter;

/**
 * Editor for every client record. It loads records through ContentHandler, allows editing or
 * pasting through ExcelAdapter, and writes every row back on "salvar".
 */
public class Form_ImportaDadosClientes extends JPanel implements ActionListener{
	private JTable table;
	private DefaultTableModel tableModelInputParam;
	public Form_ImportaDadosClientes() {
		// iniciei os componentes do painel 
		setLayout(null);
		this.setBackground(new Color(242, 242, 242));
		
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "CADASTRO TODOS CLIENTES", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 1673, 684);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);
		
		final JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 25, 1653, 651);
		scrollPane.setOpaque(false);
		panel.add(scrollPane);
			
	    // This must run before the JTable is built, because tableModelInputParam is still null
	    // until it does.
	    importData(); // calling this function will load the data for the table for displaying, initaliazing the default table model
	    table = new JTable(tableModelInputParam);
		
		table.setCellSelectionEnabled(true);	
		// Column reordering stays off because saving reads cells by on-screen column index, and
		// column 0 must remain the main code.
		table.getTableHeader().setReorderingAllowed(false);
		table.setRowHeight(new oldDataManager ().getDefaultDEFAULT_ROW_HEIGHT());
		new ExcelAdapter(table);
		// adding the table to the scroll pane
		scrollPane.setViewportView(table);
		
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(1541, 706, 142, 27);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");
		add(btnSalvar);
		
		JButton btnCarregar = new JButton("Carregar");
		btnCarregar.addActionListener(this);
		btnCarregar.setActionCommand("carregar");
		btnCarregar.setBounds(1382, 706, 142, 27);
		add(btnCarregar);
	
	}
	// handler that disables copying from a component
    TransferHandler copyDisabledHandler = new TransferHandler() {
        @Override
        public int getSourceActions(JComponent c) { return NONE; }
    };
    
	/**
	 * Builds the model with a "COD" column put before the header titles, and each row joining a
	 * main code with its input parameters. Element 1 of the loaded array holds the parameter rows
	 * and element 2 the main codes.
	 */
	public void importData(){
		// instancia content manager
		ContentHandler dh = new ContentHandler();
		dh.initStringsDadosCliente();
		// importa todos os dados dos clientes do content manager
		Object[] dadosClientes = dh.getAllDadosCliente(); // todos os dados importados de parametros de entrada de todos os clientes e operacao
		List<String[]> paramEntrada = (List<String[]>) dadosClientes[1]; // parametros de entrada dos cliente e operacao
		List<String> listagemCodPrincipal = (List<String>) dadosClientes[2]; // listagem do codigo principal dos cliente e operacao;
		String cod [] = {"COD"};
		String inputTableTitle[] = new DataManager().mergeStrings(cod, dh.getHeadersTitle());
		Object[][] tableContent = new DataManager().mergeDadosClientes(listagemCodPrincipal, paramEntrada);
		tableModelInputParam = new DefaultTableModel(tableContent, inputTableTitle);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Each row is saved as one client. Column 0 is the main code and columns 1 to 13 are the
		// 13 input parameters. A table with fewer than 14 columns, or an empty cell holding null,
		// throws here.
		if (e.getActionCommand() == "salvar"){
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
			// instancia content manager
			ContentHandler dh = new ContentHandler();
			// percorre todas as linhas da tabela
			for(int i = 0 ; i < table.getRowCount(); i++){
				// codigo principal na primeira coluna da linha
				String codPrincipal = table.getValueAt(i, 0).toString();
				String codSecundario = "00"; // sempre zero
				// The client folder is created for every row before its data is written.
				dh.createDadosClienteFolder(codPrincipal); // cria o folder do cliente
				// pega todos os dados do input table de entrada
				String paramEntradaString [] = new String [13];
				for (int j = 0; j < paramEntradaString.length; j++){
					paramEntradaString[j] = table.getValueAt(i, j+1).toString();
				}

				// The input table holds two references to the same one-element array containing
				// "VAZIA". The output array has one element left null.
				List<String[]>tabelaEntrada = new ArrayList<String[]>(); // array de string vazia
				String inputTableValue[] = new String[1];
				int indexTemp = 0;
				inputTableValue[indexTemp++] = "VAZIA";
				tabelaEntrada.add(inputTableValue);
				tabelaEntrada.add(inputTableValue);
				String tabelaSaidaString []  = new String[1]; // tabela de saida de string vazia
				codSecundario = "00"; // sempre igual a zero
				dh.addDadosClientes(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
			}
			JOptionPane.showMessageDialog(null, "Arquivo salvo com sucesso!");
		}else if (e.getActionCommand() == "carregar"){
			// Loading builds a new model, so any edits that were not saved are discarded.
			importData();
			table.setModel(tableModelInputParam);
			table.repaint();
		}
	}
}
