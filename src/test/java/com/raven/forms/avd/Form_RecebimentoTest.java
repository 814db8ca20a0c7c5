package com.raven.forms.avd;

import static com.raven.forms.avd.Form_PCTest.button;
import static com.raven.forms.avd.Form_PCTest.select;
import static org.junit.Assert.assertEquals;
import static support.Ui.all;

import java.awt.event.ActionEvent;

import javax.swing.JTable;

import org.junit.Test;

import com.raven.form.MainForm;

import support.Dialogs;
import support.Seed;

public class Form_RecebimentoTest {

    @Test
    public void theFinalizadosListingOfThisMonthHoldsAFinalizadaInstallmentAndLimparTabelaBlanksIt() throws Exception {
        Seed.copy();
        Seed.allowThisHost();
        Dialogs.reset();
        MainForm main = new MainForm();
        Form_Recebimento receb = new Form_Recebimento(main);
        select(receb, "1200");
        button(receb, "Carregar").doClick();
        button(receb, "Recarregar").doClick();
        select(receb, "A VISTA");
        button(receb, "Calcular Parcelas").doClick();
        JTable parcelas = all(receb, JTable.class).get(0);
        parcelas.setValueAt("FINALIZADA", 0, 3);
        parcelas.setValueAt("PIX", 0, 5);
        button(receb, "Salvar").doClick();

        receb.actionPerformed(new ActionEvent(receb, 0, "Listar todos finalizados deste mês"));
        assertEquals(Dialogs.seen(), "FINALIZADA", parcelas.getValueAt(0, 3));
        assertEquals("Valor total", parcelas.getValueAt(1, 1));

        button(receb, "Limpar Tabela").doClick();
        for (int i = 0; i < parcelas.getColumnCount(); i++) assertEquals("", parcelas.getValueAt(0, i));
        main.dispose();
    }
}
