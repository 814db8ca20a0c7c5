package tables;

import javax.swing.JTable;

/**
 * The ExcelAdapter of tables.Table01, which takes the table back through getJTable.
 */
public class ExcelAdapterCargas extends ExcelAdapter {

    public ExcelAdapterCargas(JTable table) {
        super(table);
    }

    public JTable getJTable() {
        return table;
    }
}
