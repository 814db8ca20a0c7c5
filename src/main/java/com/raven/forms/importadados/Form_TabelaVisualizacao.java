/*
 * Shows one matrix of values in a single large scrollable grid. Each constructor fills
 * tableContent first: from a flat array via DataManager.convertToMatrix, from a matrix indexed row
 * then column, or with a default grid of five generated columns. initialize then builds the table
 * model from tableContent and lays out the panel. Button events are accepted but ignored.
 */
package com.raven.forms.importadados;

import contentManager.DataManager;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.ExcelAdapter;

public class Form_TabelaVisualizacao extends JPanel implements ActionListener{

	private JTable tabelaPrincipal; //tabela principal
	private DefaultTableModel tableModelPrincipal;
	private DefaultTableModel tableModelSecundario;
	private String[] headerTableTitle = { 
			"Linha",
			"Header", 
			"Largura", 
			"Var Aux", 
			"Valor"};
	
	private Object[][] tableContent;
	
	// =============================================== //
	// Construtores
	// =============================================== //
	public Form_TabelaVisualizacao(String[] singleContent){
		//Converte array de singleContent para matriz de exibição
		tableContent = new DataManager().convertToMatrix(singleContent);
				
		//Inicializa
		initialize();
	}
	/**
	 * The array is stored as given; the table model built from it in initData holds its own row
	 * vectors.
	 */
	public Form_TabelaVisualizacao(String[][] tableContent){
		//==========================================//
		//Primeiro eixo é linha; segundo é coluna
		//==========================================//
		
		this.tableContent = tableContent;
				
		//Inicializa
		initialize();
	}
	/**
	 * Shows an empty 10x5 table.
	 */
	public Form_TabelaVisualizacao(){
		tableContent = new DataManager().getTableObject(new DataManager().getTableTitle(5));
		initialize();
	}
	
	public void initialize(){
		//Inicializa dados
		initData();
						
		setLayout(null);
		setBackground(new Color(242, 242, 242));

		/*
		 * 1. TABELA PRINCIPAL
		 */
		JPanel panel = new JPanel();
		panel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
				"TABELA PRINCIPAL", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel.setBounds(10, 11, 1223, 684);
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 25, 1205, 651);
		scrollPane.setOpaque(false);
		scrollPane.setBackground(new Color(242, 242, 242));
		panel.add(scrollPane);

		tabelaPrincipal = new JTable(tableModelPrincipal);
		tabelaPrincipal.setCellSelectionEnabled(true);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false); // define a nao reordenacao
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // permite o scroll horizontal
		
		new ExcelAdapter(tabelaPrincipal);
		
		//Define largura de cada um
		for (int i=0; i < tabelaPrincipal.getColumnCount(); i++) {
		    tabelaPrincipal.getColumnModel().getColumn(i).setPreferredWidth(200);
		}
		
		scrollPane.setViewportView(tabelaPrincipal);
	}
	
	/**
	 * The column count comes from the first row, so tableContent must hold at least one row or
	 * this line throws.
	 */
	public void initData(){
		/*
		 * Configurações iniciais para a tabela principal
		 */
		String inputTableTitle[] = new DataManager().getTableTitle(tableContent[0].length); //gera uma array com os headers

		tableModelPrincipal = new DefaultTableModel(tableContent, inputTableTitle);
		
		/*
		 * Configurações iniciais para a tabela secundária
		 */
		tableContent = new DataManager().getTableObjectWithLine(
				inputTableTitle, 
				30);
		
		tableModelSecundario = new DefaultTableModel(tableContent, headerTableTitle);
	}
	
	
	// [+]+ ActionListeners geral =================================== //
	@Override
	public void actionPerformed(ActionEvent e) {}
}
