package com.raven.forms.avd;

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

import support.Seed;

public class Form_DBTest {

    @Before
    public void seed() throws Exception {
        Seed.copy();
    }

    @Test
    public void whatSalvarWritesCarregarReadsBack() {
        Form_DB form = new Form_DB();
        find(form, JComboBox.class).get(0).setSelectedItem("01_LISTAGEM_MATERIA_PRIMA.csv");
        JTable grade = find(form, JTable.class).get(0);
        grade.setValueAt("INS-09", 0, 1);
        click(form, "SALVAR");

        Form_DB outra = new Form_DB();
        find(outra, JComboBox.class).get(0).setSelectedItem("FP_.csv");
        click(outra, "CARREGAR");
        JTable lida = find(outra, JTable.class).get(0);
        assertEquals(grade.getColumnCount(), lida.getColumnCount());
        assertEquals(grade.getRowCount(), lida.getRowCount());
        assertEquals(grade.getColumnName(2), lida.getColumnName(2));
        assertEquals(grade.getColumnModel().getColumn(2).getPreferredWidth(),
                lida.getColumnModel().getColumn(2).getPreferredWidth());
        assertEquals("INS-09", lida.getValueAt(0, 1));
    }

    private static void click(Container c, String text) {
        for (AbstractButton b : find(c, AbstractButton.class)) {
            if (text.equals(b.getText())) b.doClick();
        }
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
