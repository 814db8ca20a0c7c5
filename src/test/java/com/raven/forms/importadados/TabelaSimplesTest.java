package com.raven.forms.importadados;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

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
        find(form, JComboBox.class).get(0).setSelectedItem("CONDICAO_PGTO");
        button(form, "Carregar").doClick();
        JTable tabela = find(form, JTable.class).get(0);
        JTable auxiliar = find(form, JTable.class).get(1);
        int nova = tabela.getColumnCount();
        Object id = tabela.getValueAt(0, 0);
        auxiliar.setValueAt("PARCELA 2", nova, 1);
        button(form, "Atualizar Tabela").doClick();
        tabela.setValueAt("0.5", 0, nova);
        button(form, "Salvar").doClick();
        button(form, "Carregar").doClick();

        assertEquals("PARCELA 2", tabela.getColumnName(nova));
        assertEquals(id, tabela.getValueAt(0, 0));
        assertEquals("0.5", tabela.getValueAt(0, nova));
    }

    @Test
    public void theTableEditorReloadsAndRetitlesFromItsOwnButtons() {
        Form_TabelaSimplesEdicao form = new Form_TabelaSimplesEdicao("CONDICAO_PGTO");
        JTable tabela = find(form, JTable.class).get(0);
        Object salvo = tabela.getValueAt(0, 1);
        tabela.setValueAt("EDITADO", 0, 1);
        button(form, "Carregar").doClick();
        assertEquals(salvo, tabela.getValueAt(0, 1));

        find(form, JTable.class).get(1).setValueAt("COND.", 1, 1);
        button(form, "Atualizar Tabela").doClick();
        assertEquals("COND.", tabela.getColumnModel().getColumn(1).getHeaderValue());
    }

    @Test
    public void theBatchTopCarregarButtonLoadsTheProposal() {
        Form_TabelaSimplesBatch form = new Form_TabelaSimplesBatch();
        JTable tabela = find(form, JTable.class).get(0);
        Object salvo = tabela.getValueAt(0, 0);
        tabela.setValueAt("EDITADO", 0, 0);
        AbstractButton carregar = null;
        for (AbstractButton b : find(form, AbstractButton.class)) {
            if ("carregar".equals(b.getActionCommand())) carregar = b;
        }
        carregar.doClick();
        assertEquals(salvo, tabela.getValueAt(0, 0));
    }

    private static AbstractButton button(Container c, String text) {
        for (AbstractButton b : find(c, AbstractButton.class)) {
            if (text.equals(b.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }
}
