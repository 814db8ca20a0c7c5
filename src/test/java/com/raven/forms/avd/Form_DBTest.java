/*
 * Checks that a grid saved by one Form_DB can be loaded back by a separate Form_DB. The first form
 * edits one cell and clicks SALVAR, and the second form loads its "FP_.csv" entry. Column and row
 * counts, a header name, a column width and the edited cell must all match between the two grids.
 */
package com.raven.forms.avd;

import static org.junit.Assert.assertEquals;
import static support.Ui.all;
import static support.Ui.click;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import support.Seed;

public class Form_DBTest {

    @Before
    public void seed() throws Exception {
        Seed.copy();
    }

    @Test
    public void whatSalvarWritesCarregarReadsBack() {
        Form_DB form = new Form_DB();
        all(form, JComboBox.class).get(0).setSelectedItem("01_LISTAGEM_MATERIA_PRIMA.csv");
        JTable grade = all(form, JTable.class).get(0);
        // The value is checked in the reloaded grid, so seeing it there shows that SALVAR wrote
        // the edit.
        grade.setValueAt("INS-09", 0, 1);
        click(form, "SALVAR");

        Form_DB outra = new Form_DB();
        all(outra, JComboBox.class).get(0).setSelectedItem("FP_.csv");
        click(outra, "CARREGAR");
        JTable lida = all(outra, JTable.class).get(0);
        assertEquals(grade.getColumnCount(), lida.getColumnCount());
        assertEquals(grade.getRowCount(), lida.getRowCount());
        assertEquals(grade.getColumnName(2), lida.getColumnName(2));
        assertEquals(grade.getColumnModel().getColumn(2).getPreferredWidth(),
                lida.getColumnModel().getColumn(2).getPreferredWidth());
        assertEquals("INS-09", lida.getValueAt(0, 1));
    }
}
