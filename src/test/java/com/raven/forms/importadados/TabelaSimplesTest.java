/*
 * Tests the simple-table editors on reseeded data. A table is chosen by name in the first combo
 * box and loaded. Cells of the main table and of the auxiliary column-title table are edited by
 * index, and Salvar, Carregar, Atualizar Tabela and other commands are pressed by label or action
 * command, or fired directly. Each check reads the main table after a reload to show what was
 * stored.
 */
package com.raven.forms.importadados;

import static org.junit.Assert.assertEquals;
import static support.Ui.all;
import static support.Ui.click;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import support.Dialogs;
import support.Seed;

public class TabelaSimplesTest {

    @Before
    public void seed() throws Exception {
        Seed.copy();
        Dialogs.reset();
    }

    @Test
    public void aColumnAddedToATableShowsAndKeepsItsOwnData() {
        Form_TabelaSimples form = new Form_TabelaSimples();
        all(form, JComboBox.class).get(0).setSelectedItem("CONDICAO_PGTO");
        click(form, "Carregar");
        JTable tabela = all(form, JTable.class).get(0);
        // The second table lists column titles: row n, column 1 is the title of the main table's
        // column n.
        JTable auxiliar = all(form, JTable.class).get(1);
        // The current column count is the index the added column will get.
        int nova = tabela.getColumnCount();
        Object id = tabela.getValueAt(0, 0);
        // Titling row nova of the auxiliary table and pressing Atualizar Tabela adds the column;
        // its first cell is then filled, saved and reloaded.
        auxiliar.setValueAt("PARCELA 2", nova, 1);
        click(form, "Atualizar Tabela");
        tabela.setValueAt("0.5", 0, nova);
        click(form, "Salvar");
        click(form, "Carregar");

        assertEquals("PARCELA 2", tabela.getColumnName(nova));
        // The first cell of row 0 must survive the change in column count.
        assertEquals(id, tabela.getValueAt(0, 0));
        assertEquals("0.5", tabela.getValueAt(0, nova));
    }

    @Test
    public void theTableEditorReloadsAndRetitlesFromItsOwnButtons() {
        Form_TabelaSimplesEdicao form = new Form_TabelaSimplesEdicao("CONDICAO_PGTO");
        JTable tabela = all(form, JTable.class).get(0);
        // The saved value is kept so the test can see Carregar discard the unsaved edit.
        Object salvo = tabela.getValueAt(0, 1);
        tabela.setValueAt("EDITADO", 0, 1);
        click(form, "Carregar");
        assertEquals(salvo, tabela.getValueAt(0, 1));

        // Row 1, column 1 of the auxiliary table is the title of column 1 in the main table.
        all(form, JTable.class).get(1).setValueAt("COND.", 1, 1);
        click(form, "Atualizar Tabela");
        assertEquals("COND.", tabela.getColumnModel().getColumn(1).getHeaderValue());
    }

    @Test
    public void theBatchTopCarregarButtonLoadsTheProposal() {
        Form_TabelaSimplesBatch form = new Form_TabelaSimplesBatch();
        JTable tabela = all(form, JTable.class).get(0);
        Object salvo = tabela.getValueAt(0, 0);
        tabela.setValueAt("EDITADO", 0, 0);
        AbstractButton carregar = null;
        // The button is found by its action command, carregar, rather than by its label. With
        // several matches the last one wins, and with none carregar stays null.
        for (AbstractButton b : all(form, AbstractButton.class)) {
            if ("carregar".equals(b.getActionCommand())) carregar = b;
        }
        carregar.doClick();
        assertEquals(salvo, tabela.getValueAt(0, 0));
    }

    @Test
    public void orderStatusFillsEveryRowIncludingOneWithNoProposalNumber() {
        Form_TabelaSimples form = new Form_TabelaSimples();
        all(form, JComboBox.class).get(0).setSelectedItem("AVD_PCX_EXPORTACAO_DADOS");
        click(form, "Carregar");
        // A blank row is added and saved, which gives a second row with no proposal number.
        click(form, "(+) Adicionar Linha");
        click(form, "Salvar");
        form.actionPerformed(new ActionEvent(form, 0, "Carregar Status dos Pedidos"));
        JTable tabela = all(form, JTable.class).get(0);
        assertEquals(2, tabela.getRowCount());
        // Column 22 holds the order status, and the row without a proposal number still gets
        // ORÇAMENTO.
        assertEquals("ORÇAMENTO", tabela.getValueAt(1, 22));
    }
}
