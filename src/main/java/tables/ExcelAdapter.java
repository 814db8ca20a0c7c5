/*
 * Links a JTable to the system clipboard through Ctrl+C and Ctrl+V, using tab-separated lines so
 * cells move to and from a spreadsheet; both keys go to the one actionPerformed, which tells them
 * apart by command.
 */
package tables;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Ctrl+C copies the selected cells and Ctrl+V pastes at the selected cell, as tab-separated
 * lines through the system clipboard, so a table copies to and from a spreadsheet.
 */
public class ExcelAdapter implements ActionListener {

    protected JTable table;

    public ExcelAdapter(JTable table) {
        this.table = table;
        // With WHEN_FOCUSED, the keys act only while the table itself has focus.
        table.registerKeyboardAction(this, "Copy", KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
        table.registerKeyboardAction(this, "Paste", KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Copy")) {
            StringBuilder text = new StringBuilder();
            // Example: a 2 x 2 selection copies as "a\tb\nc\td\n"; null cells copy as empty text.
            for (int row : table.getSelectedRows()) {
                int[] cols = table.getSelectedColumns();
                for (int k = 0; k < cols.length; k++) {
                    Object value = table.getValueAt(row, cols[k]);
                    text.append(value == null ? "" : value).append(k < cols.length - 1 ? "\t" : "\n");
                }
            }
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
        } else if (e.getActionCommand().equals("Paste")) {
            int startRow = table.getSelectedRow();
            int startCol = table.getSelectedColumn();
            // With no selected cell, nothing is pasted.
            if (startRow < 0 || startCol < 0) return;
            try {
                String text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
                // Accepts both \n and \r\n line ends; split drops trailing empty lines.
                String[] lines = text.split("\r?\n");
                // Rows and columns past the table's edge are left out rather than added.
                for (int i = 0; i < lines.length && startRow + i < table.getRowCount(); i++) {
                    // Limit -1 keeps trailing empty cells, so "a\t" writes "a" and an empty cell.
                    String[] cells = lines[i].split("\t", -1);
                    for (int j = 0; j < cells.length && startCol + j < table.getColumnCount(); j++) {
                        table.setValueAt(cells[j], startRow + i, startCol + j);
                    }
                }
            } catch (Exception ex) {
                // Cells written before an error keep their new values.
                ex.printStackTrace();
            }
        }
    }
}
