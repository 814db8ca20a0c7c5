/*
 * Builds a Swing table panel with one column per component_name entry, with its rows from
 * MathFunction and copy_data plus any data passed in. Construction runs
 * inicializar_variaveis_table and then configurar_variaveis_table. The first builds the model,
 * table, scroll pane and panel. The second sets selection, locks the header order and assigns an
 * editor to each column. get_table_panel lays out the scroll pane and wraps the table in
 * ExcelAdapterCargas, and set_data_table swaps the model but keeps the configured columns.
 */
package tables;

import aldalin.copy_data;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import math.MathFunction;

public class Table01 {
	private JPanel table_panel;
    private JTable tabela_coordenadas;                                             
    private JScrollPane scrollPane;
    private GridBagConstraints c;
    private ExcelAdapterCargas tab_coord;
    private table_model tbl;
    private JTextField campo_table[];
    private TableColumn soprtColumn[];
    private Object [][] data_table, data_table_temp;
    private int num_lines_table, num_cols_table;
    private int v[];
    private JFrame main_frame;
    private String[] component_name;
    private javax.swing.JComboBox combo_box;
    
    /**
     * In this two-argument form num_lines_table keeps its default of 0 and data_table stays null,
     * so inicializar_variaveis_table takes its null branch.
     */
    public Table01(JFrame main_frame_, String[] component_name_) {
    	main_frame = main_frame_;
    	component_name = component_name_;
    	inicializar_variaveis_table();
        configurar_variaveis_table();
    }
    
    public Table01(JFrame main_frame_, String[] component_name_, Object[][] data_table_, JComboBox combo_box_, int num_lines_table_) {
    	main_frame = main_frame_;
    	component_name = component_name_; 
    	data_table = data_table_;
    	combo_box = combo_box_;
    	num_lines_table = num_lines_table_;
    	// The fields must be assigned before these two calls, since initialization reads
    	// component_name, data_table and num_lines_table, and configuration needs the table it
    	// builds and combo_box.
    	inicializar_variaveis_table();
        configurar_variaveis_table();
    }
    
    private void inicializar_variaveis_table() {
    	num_cols_table = component_name.length; //number of columns
        campo_table = new JTextField[num_cols_table];
        if(data_table == null) {
        	data_table = new MathFunction().object_vazio(num_lines_table, num_cols_table);
        }
        else {
        	// The given data goes to append_all together with a new num_lines_table by
        	// num_cols_table array, and the result replaces the caller's array.
        	data_table = new copy_data().append_all(new MathFunction().object_vazio(num_lines_table, num_cols_table), data_table); 
        }
    	tbl = new table_model(data_table, component_name);
        tabela_coordenadas = new JTable(tbl);
        soprtColumn = new TableColumn[num_cols_table];  
        scrollPane = new JScrollPane(tabela_coordenadas);
        table_panel = new JPanel(new GridBagLayout());
        c = new GridBagConstraints();
    }
    
    private void configurar_variaveis_table() {
    	//tabela
        tabela_coordenadas.setFillsViewportHeight(true);        
        tabela_coordenadas.setCellSelectionEnabled(true);
        tabela_coordenadas.getTableHeader().setReorderingAllowed(false); //columns cannot be moved
        
        //cria num_cols... campos de texto
        campo_table[0] = new JTextField();
        // Column 0 keeps a plain text field, while every later column gets a 20-column field whose
        // document is built from the characters 1234567890.-
        for(int i = 1; i < num_cols_table; i++){           
            campo_table[i] = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
        }
        //configuração do editor e da largura das colunas
        for(int i = 0; i < num_cols_table; i++){
        	// With a combo box the last column edits through it and its text field goes unused;
        	// with a null combo_box every column uses its text field.
        	if(i == num_cols_table - 1 && combo_box != null) {
        		soprtColumn[i] = tabela_coordenadas.getColumnModel().getColumn(i);
        		soprtColumn[i].setCellEditor(new DefaultCellEditor(combo_box));
        		soprtColumn[i].setPreferredWidth(40);
        	}
            else {
	    		soprtColumn[i] = tabela_coordenadas.getColumnModel().getColumn(i);
	            soprtColumn[i].setCellEditor(new DefaultCellEditor(campo_table[i])); 
	            soprtColumn[i].setPreferredWidth(40);
            }
        }
    }
    
    public JPanel get_table_panel() {
    	// GridBagLayout copies these constraints when the pane is added, so set_gridwidth only
    	// affects the scroll pane if called before this method.
    	c.insets = new Insets(0, 0, 0, 0);
        c.fill = GridBagConstraints.BOTH; 
    	c.anchor = GridBagConstraints.PAGE_START;
        c.gridx = 0; //column
        c.gridy = 0; //row        
        c.ipadx = 810; //width
        c.ipady = 300; //height
        c.weighty = 0;
        c.weightx = 0; 
    	table_panel.add(scrollPane,  c);  
    	//adaptação para ctrl c, ctrl v
        tab_coord = new ExcelAdapterCargas(tabela_coordenadas); 
        // From here on, set_data_table works on the table returned by the adapter.
        tabela_coordenadas = tab_coord.getJTable();
    	return table_panel;
    }

    public Object[][] get_data_table() {
		return data_table;
	}
    
    public void set_data_table(Object[][] data_table_) {
		data_table = data_table_;
		// The new model must keep the same column count, because the existing TableColumn objects
		// and their editors are reused rather than rebuilt.
		tbl = new table_model(data_table, component_name);
		tabela_coordenadas.setAutoCreateColumnsFromModel(false); //keep the configured columns and editors
		tabela_coordenadas.setModel(tbl);
		table_panel.repaint();
	}
    
    public void set_gridwidth(int i) {
		 c.gridwidth = i;
	}
    
    public void setNum_lines_table(int num_lines_table_) {
		// Only inicializar_variaveis_table reads this, during construction, so a later change does
		// not resize the current table.
		num_lines_table = num_lines_table_;
	}
}
