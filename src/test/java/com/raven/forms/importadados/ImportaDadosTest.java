/*
 * Checks that each import grid screen saves what is in its table and loads it back. Every test
 * reseeds the data, edits cells by row and column index and clicks Salvar. It then reads the grid
 * either after Recarregar or from a new instance of the same screen, which loads from the saved
 * files. Row counts are raised through the screen's first text field and Atualizar Linhas, and
 * dialog messages are recorded so the success message can be checked.
 */
package com.raven.forms.importadados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.click;
import static support.Ui.find;

import java.awt.Container;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import support.Dialogs;
import support.Seed;

public class ImportaDadosTest {

    @Before
    public void seed() throws Exception {
        Seed.copy();
        Dialogs.reset();
    }

    @Test
    public void aProposalEditedInTheGridIsSavedAndReloadedWithItsLastRow() {
        new contentManager.ContentHandler().createPcObjectWithDefaultParam(); // a new proposal has no records yet
        Form_ImportaDadosPC form = new Form_ImportaDadosPC();
        JTable grid = find(form, JTable.class);
        // The grid's first row, column 0, must hold proposal AVD_PC_1200.
        assertEquals("AVD_PC_1200", grid.getValueAt(0, 0));
        addRow(form);
        // Every cell of the new row 1 gets a dash before the real values are set, so no column is
        // saved empty.
        for (int j = 0; j < grid.getColumnCount(); j++) grid.setValueAt("-", 1, j);
        grid.setValueAt("NOVO CLIENTE", 0, 2);
        // Column 16 carries the product code; after reloading, row 0 keeps AMORT-01 and row 1 gets
        // AMORT-02.
        grid.setValueAt("AMORT-02", 1, 16);
        click(form, "Salvar");
        click(form, "Recarregar");

        assertTrue(Dialogs.seen().contains("Arquivo salvo com sucesso!"));
        // Two rows after reloading show that the added last row was written and not dropped.
        assertEquals(2, grid.getRowCount());
        assertEquals("NOVO CLIENTE", grid.getValueAt(0, 2));
        assertEquals("AMORT-01", grid.getValueAt(0, 16));
        assertEquals("AMORT-02", grid.getValueAt(1, 16));
    }

    @Test
    public void aPriceGridSavedReloadsWithAllItsRows() {
        Form_ImportaDadosFCX form = new Form_ImportaDadosFCX();
        addRow(form);
        find(form, JTable.class).setValueAt("INS-02", 1, 13);
        click(form, "Salvar");

        // A new screen instance reads the saved file, so both rows must come from disk.
        JTable grid = find(new Form_ImportaDadosFCX(), JTable.class);
        assertEquals(2, grid.getRowCount());
        assertEquals("INS-01", grid.getValueAt(0, 13));
        assertEquals("INS-02", grid.getValueAt(1, 13));
    }

    @Test
    public void aSupplierGridSavesItsOutputsInTheirOwnColumns() {
        Form_ImportaDadosInsumosFornec form = new Form_ImportaDadosInsumosFornec();
        JTable grid = find(form, JTable.class);
        // The last column is the output column; column 13 of the same row must still hold INS-01
        // after reloading.
        int saida = grid.getColumnCount() - 1;
        grid.setValueAt("SAIDA", 0, saida);
        click(form, "Salvar");

        grid = find(new Form_ImportaDadosInsumosFornec(), JTable.class);
        assertEquals("INS-01", grid.getValueAt(0, 13));
        assertEquals("SAIDA", grid.getValueAt(0, saida));
    }

    @Test
    public void everyImportGridSavesTheValueStillBeingTyped() throws Exception {
        for (Class<?> tela : new Class<?>[] { Form_ImportaDadosClientes.class, Form_ImportaDadosPC.class, Form_ImportaDadosFCX.class, Form_ImportaDadosInsumosFornec.class }) {
            // Each screen is built through its no-argument constructor by reflection.
            Container form = (Container) tela.getDeclaredConstructor().newInstance();
            JTable grid = find(form, JTable.class);
            // The edit starts in row 0, column 2, and the text is typed into the editor without
            // stopping it, so Salvar itself must take the value still being edited.
            grid.editCellAt(0, 2);
            ((JTextField) grid.getEditorComponent()).setText("11");
            click(form, "Salvar");
            Container recarregado = (Container) tela.getDeclaredConstructor().newInstance();
            // The class name leads the failure message, so it names the screen that lost the
            // value.
            assertEquals(tela.getSimpleName(), "11", find(recarregado, JTable.class).getValueAt(0, 2));
        }
    }

    @Test
    public void aClientRowWithANewCodeIsSavedAsThatClientsRecord() {
        Form_ImportaDadosClientes form = new Form_ImportaDadosClientes();
        // Changing the code in row 0 saves that row as a new client, CADC_3. The reloaded grid
        // shows the original client and the new one, both with the same name in column 1.
        find(form, JTable.class).setValueAt("CADC_3", 0, 0);
        click(form, "Salvar");

        assertTrue(Dialogs.seen().contains("Arquivo salvo com sucesso!"));
        JTable grid = find(new Form_ImportaDadosClientes(), JTable.class);
        assertEquals(2, grid.getRowCount());
        assertEquals("CADC_3", grid.getValueAt(1, 0));
        assertEquals(grid.getValueAt(0, 1), grid.getValueAt(1, 1));
    }

    private static void addRow(Container form) {
        // The first text field on the screen sets the row count; 2 adds one row to the single
        // seeded row.
        find(form, JTextField.class).setText("2");
        click(form, "Atualizar Linhas");
    }
}
