package tables;

import javax.swing.table.DefaultTableModel;

/**
 * The editable table model of tables.Table01.
 */
public class table_model extends DefaultTableModel {

    public table_model(Object[][] data, String[] columnNames) {
        super(data, columnNames);
    }
}
