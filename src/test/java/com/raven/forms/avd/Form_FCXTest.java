/*
 * Drives Form_FCX by sending its action commands directly, and reads or sets its private fields by
 * reflection. Before each test the seed is copied fresh, the dialog log is cleared and the
 * AMORT-01 sheet is loaded. The tests cover the zero totals of an empty sheet, the clearing of the
 * old sheet when a code's file fails to load, and which list window closes after a cost is loaded.
 */
package com.raven.forms.avd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;
import static support.Ui.frame;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import contentManager.DataManager;
import support.Dialogs;
import support.Seed;

public class Form_FCXTest {

    private Form_FCX form;

    @Before
    public void open() throws Exception {
        Seed.copy();
        Dialogs.reset();
        form = new Form_FCX();
        load("AMORT-01");
    }

    /**
     * Builds the event the form's own controls would send, with the command as the action command,
     * so no button lookup is needed.
     */
    private void act(String command) {
        form.actionPerformed(new ActionEvent(form, ActionEvent.ACTION_PERFORMED, command));
    }

    private void load(String code) throws Exception {
        ((JComboBox<?>) field("codcomboBox")).setSelectedItem(code);
        act("carregar");
    }

    /**
     * A misspelled name fails with NoSuchFieldException rather than yielding null.
     */
    private Object field(String name) throws Exception {
        Field f = Form_FCX.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(form);
    }

    private String text(String name) throws Exception {
        return ((JTextField) field(name)).getText();
    }

    @Test
    public void aNewSheetOrASheetWithNoRowsShowsItsOwnCostAndPrice() throws Exception {
        assertEquals("Amortecedor seed", text("descrTextField"));
        act("novaFicha");
        assertEquals(new DataManager().formatStandard(0), text("custoTotalMpJtextField"));

        load("AMORT-01");
        while (((JTable) field("tabelaPrincipal")).getRowCount() > 0) act("removerLinha");
        ((JTextField) field("margemTextField")).setText("30");
        form.updateCalc();
        assertEquals(new DataManager().formatStandard(0), text("custoTotalMpJtextField"));
        // The expected markup is 1 / (1 - 0.30 - 0.3536) = 1 / 0.3464, about 2.887. Cost and price
        // stay zero because no rows are left.
        assertEquals(new DataManager().formatStandard(1 / (1 - 0.30 - 0.3536)), text("markupTextField"));
        assertEquals(new DataManager().formatStandard(0), text("precoVendaTextField"));
    }

    @Test
    public void aCodeWhoseFileCannotBeReadKeepsNothingOfThePreviousSheet() throws Exception {
        load("NOVO-01");
        // Passing the collected dialog text as the failure message shows what was actually
        // displayed when the assertion fails.
        assertTrue(Dialogs.seen(), Dialogs.seen().contains("Erro ao recarregar valor!"));
        assertFalse(text("descrTextField").contains("Amortecedor"));
        assertNotEquals("INS-01", ((JTable) field("tabelaPrincipal")).getValueAt(0, 0));
        assertFalse(text("precoVendaTextField").contains("100"));
    }

    @Test
    public void thePriceListLoadsItsOwnRowWithAnotherListWindowOpen() throws Exception {
        act("novaFicha");
        act("listaPrecos");
        Frame precos = frame("Lista de Precos");
        all(precos, JTable.class).get(0).setRowSelectionInterval(0, 0);
        act("listaInsumos");
        Frame insumos = frame("Lista de Insumo");
        // novaFicha cleared the sheet, so the description coming back shows the cost was loaded
        // from the row selected in the price list. Afterwards only that window closes.
        act("Carregar Custo");
        try {
            assertEquals("Amortecedor seed", text("descrTextField"));
            assertFalse(precos.isShowing());
            assertTrue(insumos.isShowing());
        } finally {
            precos.dispose();
            insumos.dispose();
        }
    }
}
