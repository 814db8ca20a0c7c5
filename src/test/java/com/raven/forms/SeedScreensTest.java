package com.raven.forms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Test;

import com.raven.form.MainForm;
import com.raven.forms.avd.Form_DB;
import com.raven.forms.avd.Form_FCX;
import com.raven.forms.avd.Form_InsumosFornec;
import com.raven.forms.avd.Form_PC;
import com.raven.forms.avd.Form_Recebimento;
import com.raven.forms.etiquetas.Form_TabedPanelEtiquetas;
import com.raven.forms.importadados.Form_ImportaDadosClientes;
import com.raven.forms.importadados.Form_ImportaDadosFCX;
import com.raven.forms.importadados.Form_ImportaDadosInsumosFornec;
import com.raven.forms.importadados.Form_TabelaSimples;
import com.raven.forms.importadados.Form_TabelaSimplesBatch;
import com.raven.forms.interfaceCalculo.Form_TabedPanelEscolhaAmort;
import com.raven.forms.interfaceCalculoParceiros.Form_EscolhaAmortSimplesParceiros;

import contentManager.DataManager;
import support.Dialogs;
import support.Seed;

/** Each top-level screen opens over the shipped 01_DATABASE seed and shows its sample. */
public class SeedScreensTest {

    @Before
    public void seed() throws Exception {
        Seed.copy();
        Dialogs.reset();
    }

    /** Combo items, table cells and field texts of the screen, one per line. */
    private static String shown(Component c) {
        StringBuilder text = new StringBuilder();
        if (c instanceof JComboBox) {
            JComboBox<?> box = (JComboBox<?>) c;
            for (int i = 0; i < box.getItemCount(); i++) text.append(box.getItemAt(i)).append('\n');
        } else if (c instanceof JTable) {
            JTable table = (JTable) c;
            for (int i = 0; i < table.getRowCount(); i++)
                for (int j = 0; j < table.getColumnCount(); j++) text.append(table.getValueAt(i, j)).append('\n');
        } else if (c instanceof JTextComponent) {
            text.append(((JTextComponent) c).getText()).append('\n');
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) text.append(shown(child));
        }
        return text.toString();
    }

    private static void assertShows(Component screen, String... samples) {
        String text = shown(screen);
        for (String sample : samples) assertTrue(sample + " not shown", text.contains(sample + "\n"));
        assertFalse(Dialogs.seen(), Dialogs.seen().contains("Erro"));
    }

    @Test
    public void proposalScreenListsAndLoadsTheSampleProposal() throws Exception {
        Seed.allowThisHost();
        assertShows(new Form_PC(new MainForm()), "AVD_PC_1200", "AMORT-01", "R$ 200", "CLIENTE SEED");
    }

    @Test
    public void receivablesScreenListsTheSampleReceivable() throws Exception {
        Seed.allowThisHost();
        assertShows(new Form_Recebimento(new MainForm()), "1200", "A VISTA");
    }

    @Test
    public void priceSheetScreenListsTheSampleSheet() {
        assertShows(new Form_FCX(), "AMORT-01");
    }

    @Test
    public void suppliersScreenShowsTheSampleSupplier() {
        assertShows(new Form_InsumosFornec(), "FORNECEDOR SEED", "INS-01");
    }

    @Test
    public void csvScreenListsAndLoadsTheCsv() {
        Form_DB db = new Form_DB();
        for (JComboBox<?> box : all(db, JComboBox.class)) box.setSelectedItem("01_LISTAGEM_MATERIA_PRIMA.csv");
        assertShows(db, "01_LISTAGEM_MATERIA_PRIMA.csv", "INS-01");
    }

    @Test
    public void tableScreensListTheTablesTheExcelAndTheProposal() {
        assertShows(new Form_TabelaSimples(), "CUSTOMER_LIST", "USER_PARAM", "AVD_PCX_EXPORTACAO_DADOS");
        assertShows(new Form_TabelaSimplesBatch(), "AVD_PC_1200", "AMORT-01");
    }

    @Test
    public void importScreensShowTheSampleRecords() {
        assertShows(new Form_ImportaDadosClientes(), "CADC_1", "CLIENTE SEED");
        assertShows(new Form_ImportaDadosFCX(), "AMORT-01", "INS-01");
        assertShows(new Form_ImportaDadosInsumosFornec(), "FORNECEDOR SEED", "INS-01");
    }

    @Test
    public void labelScreensOfferTheSampleMaterial() {
        assertShows(new Form_TabedPanelEtiquetas(0), "MP-01");
        assertShows(new Form_TabedPanelEtiquetas(1));
    }

    @Test
    public void engineeringScreensOfferTheSampleDamper() {
        String geral = new DataManager().getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER();
        assertShows(new Form_TabedPanelEscolhaAmort(geral, 0), "Amortecedor seed", "AVD_PC_1200");
        assertShows(new Form_EscolhaAmortSimplesParceiros(new JFrame()), "Amortecedor seed");
    }
}
