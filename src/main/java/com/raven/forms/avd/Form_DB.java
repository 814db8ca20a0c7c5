/*
 * Swing panel that shows an editable grid, loads it from a CSV file picked in a combo box, and
 * saves it back to CSV together with its column widths. initComponents lays out the buttons, the
 * combo box of file names from oldDataManager, and an initial 10 x 4 table. actionPerformed sends
 * "salvar" through getDataToSave to CSV_2.writeToCsvFile, and sends both "carregar" and a combo
 * box selection to updateTable. The row order that getDataToSave writes is the order updateTable
 * reads back, so the two must change together.
 */
package com.raven.forms.avd;

import CSV.CSV_2;

import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tables.ExcelAdapter;

public class Form_DB extends JPanel implements ActionListener {

	private JPanel detalhamentoCustoPanel;
	private JScrollPane detalhamentoCustoScrollpanel;
	private JTable table_2;
	
	/**
	 * updateTable replaces these three together on each load. getDataToSave passes tableHeader on
	 * as the header row.
	 */
	private DefaultTableModel tableModel;
	private String[] tableHeader;
    private Object[][] tableContent;
    
    private JComboBox tabelaComboBox;
    
    /**
     * These hold the last result of getDataToSave and are rebuilt on every call.
     */
    private List<String[]> dadosGerais;
    private List<String[]> dadosCusto;
    private List<String[]> dadosToSave;
    
    public Form_DB() {
        initComponents();
    }
                        
    private void initComponents() {
        setBackground(new Color(242,242,242));
        JPanel mainPanel = new JPanel();
        // With no layout manager, every child is placed by setBounds in absolute pixels.
        mainPanel.setLayout(null);
        mainPanel.setOpaque(false);

        JPanel botoes_panel = new JPanel();

        botoes_panel.setLayout(null);
        botoes_panel.setOpaque(false);
        botoes_panel.setBorder(new LineBorder(SystemColor.desktop));
        botoes_panel.setBounds(717, 18, 161, 141);
        mainPanel.add(botoes_panel);
        
        JButton btnSalvar = new JButton("SALVAR");
        // actionPerformed dispatches on this command string, so it must match the literal there.
        btnSalvar.setActionCommand("salvar");
        btnSalvar.addActionListener(this);
        btnSalvar.setBounds(10, 79, 141, 23);
        botoes_panel.add(btnSalvar);
        
        JButton btnCriarPdf = new JButton("CRIAR PDF");
        btnCriarPdf.setBounds(10, 45, 141, 23);
        botoes_panel.add(btnCriarPdf);
        
        JButton btnCarregar = new JButton("CARREGAR");
        btnCarregar.setActionCommand("carregar");
        btnCarregar.addActionListener(this);
        btnCarregar.setBounds(10, 11, 141, 23);
        botoes_panel.add(btnCarregar);
        
        JButton btnAbrirPasta = new JButton("ABRIR PASTA");
        btnAbrirPasta.setBounds(10, 113, 141, 23);
        botoes_panel.add(btnAbrirPasta);

        JLabel titulo_label = new JLabel("BANCO DE DADOS");
        titulo_label.setHorizontalAlignment(SwingConstants.LEFT);
        titulo_label.setFont(new Font("Tahoma", Font.BOLD, 15));
        titulo_label.setBounds(10, 11, 294, 46);
        mainPanel.add(titulo_label);

        JPanel codJPanel = new JPanel();
        codJPanel.setLayout(null);
        codJPanel.setOpaque(false);
        codJPanel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "TABELA", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        codJPanel.setBounds(398, 11, 308, 46);
        mainPanel.add(codJPanel);

        // File names are read once, at construction. Choosing an item fires an action event, which
        // reloads the table.
        tabelaComboBox = new JComboBox(new oldDataManager().getlistFilesBancodeDados());
        tabelaComboBox.setBounds(10, 15, 288, 22);
        tabelaComboBox.addActionListener(this);
        tabelaComboBox.setActionCommand("tabelaComboBox");
        codJPanel.add(tabelaComboBox);
        
        detalhamentoCustoPanel = new JPanel();
        detalhamentoCustoPanel.setLayout(null);
        detalhamentoCustoPanel.setOpaque(false);
        detalhamentoCustoPanel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "DETALHAMENTO DO CUSTO", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        detalhamentoCustoPanel.setBounds(10, 68, 696, 506);
        mainPanel.add(detalhamentoCustoPanel);

        detalhamentoCustoScrollpanel = new JScrollPane();
        detalhamentoCustoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        detalhamentoCustoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        detalhamentoCustoScrollpanel.setBounds(10, 26, 676, 469);
        detalhamentoCustoScrollpanel.setOpaque(false);
        detalhamentoCustoPanel.add(detalhamentoCustoScrollpanel);
        
        table_2 = new JTable();

        tableHeader = new String[] {
                "CAMPO 1",
                "CAMPO 2",
                "CAMPO 3",
                "CAMPO 4",
            };

        // The starting grid is 10 rows by 4 columns, matching the four header names above.
        tableContent = new oldDataManager().getMatrizObject(10,4);
        
        tableModel = new DefaultTableModel(tableContent, tableHeader);    
        table_2.setModel(tableModel);
        
        // With auto-resize off, each column keeps its preferred width, which getDataToSave saves
        // and updateTable restores. Wide tables get the horizontal scroll bar instead of being
        // squeezed.
        table_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        detalhamentoCustoScrollpanel.setViewportView(table_2);
        // The adapter is built for its effect on table_2; no reference to it is kept.
        new ExcelAdapter(table_2);   
        
        JPanel obs_prod_panel_1 = new JPanel();
        obs_prod_panel_1.setLayout(null);
        
        obs_prod_panel_1.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "OBS. PROD/COM", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        obs_prod_panel_1.setBounds(10, 749, 565, 100);
        mainPanel.add(obs_prod_panel_1);
        
        JTextPane obsProdComTextPane = new JTextPane();
        obsProdComTextPane.setContentType("");
        
        obsProdComTextPane.setBounds(10, 23, 545, 66);
        obs_prod_panel_1.add(obsProdComTextPane);
        
        // The outer GroupLayout holds mainPanel at 884 x 589, and the trailing gaps may stretch.
        GroupLayout layout = new GroupLayout(this);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 884, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(88, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 589, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(13, Short.MAX_VALUE))
        );
        setLayout(layout);
    }
    
    /**
     * Result order is what updateTable reads back: the column widths, then the header row and the
     * grid rows from convertTableToArray. Each call replaces all three list fields.
     */
    public List<String[]> getDataToSave(){
    	
    	// custos
    	dadosCusto = new oldDataManager().convertTableToArray(tableHeader, table_2);
    	
    	// larguras das colunas
    	String[] calculoCustoContent = new String[table_2.getColumnCount()];
    	// One width string per column: a fresh 4-column table with the default preferred width of
    	// 75 gives the row "75","75","75","75".
    	for (int i = 0; i < calculoCustoContent.length; i++) {
    		calculoCustoContent[i] = table_2.getColumnModel().getColumn(i).getPreferredWidth()+"";
    	}
    	
    	// lista
    	dadosGerais = new ArrayList<String[]>();
    	dadosGerais.add(calculoCustoContent);
    	
    	// lista final
    	dadosToSave = new ArrayList<String[]>();
    	
    	// The width row goes first and the header and grid rows follow, which gives updateTable
    	// its row 0 and row 1.
    	dadosToSave.addAll(dadosGerais);
    	dadosToSave.addAll(dadosCusto);
    	
    	return dadosToSave;
    }
    
    /**
     * An empty combo box makes getSelectedItem null and this throws. The file path is joined with
     * a slash.
     */
    public void updateTable() {
    	String tableToLoad = this.tabelaComboBox.getSelectedItem().toString();
        // The selected item is a file name inside the database folder.
        String tableToLoadPath = new oldDataManager().getPathBancodeDados()+"/"+tableToLoad;
        
        List dataLoaded = new CSV_2().getListFromCsv(tableToLoadPath);
        
        // The header comes from row 1. Its string form has every square bracket removed and is
        // then split on the configured delimiter, so brackets inside cell text are lost as well.
        tableHeader = dataLoaded.get(1).toString().replace("[", "").replace("]", "").split(new oldDataManager().getDelimitador_01());
        // Grid rows start at the index given by getlinhaInicial_01.
        tableContent = new oldDataManager().getMatrizObject(dataLoaded, new oldDataManager().getlinhaInicial_01());
        tableModel = new DefaultTableModel(tableContent, tableHeader); 
        
        // Row 0 holds the column widths written by getDataToSave.
        String[] tableHeaderWidthString = dataLoaded.get(0).toString().replace("[", "").replace("]", "").split(new oldDataManager().getDelimitador_01());
        int [] tableHeaderWidth = new oldDataManager().convertToInt(tableHeaderWidthString);
         
        // setModel rebuilds the columns from the new model, so the widths must be applied after it
        // or they would be reset.
        table_2.setModel(tableModel);
        // There must be no more saved widths than model columns, otherwise getColumn throws for
        // the extra index.
        for (int i = 0; i < tableHeaderWidth.length; i++) {
        	table_2.getColumnModel().getColumn(i).setPreferredWidth(tableHeaderWidth[i]);
        }
        table_2.repaint();
    }

	@Override
	public void actionPerformed(ActionEvent e) {
		// == compares references. This matches because the command is the same literal passed to
		// setActionCommand.
		if (e.getActionCommand() == "salvar") {
			new oldDataManager().getlistFilesBancodeDados();
			CSV_2 writer = new CSV_2();
			
			try {
				// The file name is fixed, so every save targets the same file in the database
				// folder.
				String FileName = "FP_" + ".csv";
				// Write failures are printed and shown to the user.
				writer.writeToCsvFile(this.getDataToSave(), new File(new oldDataManager().getPathBancodeDados()+"/"+FileName));
			} catch (IOException e1) {
				e1.printStackTrace();
				// The failure is printed and also shown to the user. The panel stays open and the
				// table is unchanged.
				JOptionPane.showMessageDialog(this, "Erro ao salvar a tabela: " + e1.getMessage(), "ERRO", JOptionPane.ERROR_MESSAGE);
			}
		}
		
		else if(e.getActionCommand() == "tabelaComboBox") {
			// Selecting a file loads it at once.
			updateTable();
		}
		
		else if (e.getActionCommand() == "carregar") {
			// Reloads whichever file is currently selected, dropping unsaved edits in the grid.
			updateTable();
		}
		
	}
}
