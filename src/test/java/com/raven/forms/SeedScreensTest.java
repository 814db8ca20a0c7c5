package com.raven.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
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
import com.raven.forms.interfaceCalculo.Form_EscolhaAmortSimples;
import com.raven.forms.interfaceCalculo.Form_EscolhaBaseInercia;
import com.raven.forms.interfaceCalculo.Form_TabedPanelEscolhaAmort;
import com.raven.forms.interfaceCalculoParceiros.Form_EscolhaAmortSimplesParceiros;

import contentManager.DataManager;
import contentManager.DataObject;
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

    @SuppressWarnings("unchecked")
    private static <T> T field(Object form, String name) throws Exception {
        Field f = form.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(form);
    }

    private static void act(ActionListener form, String command) {
        form.actionPerformed(new ActionEvent(form, ActionEvent.ACTION_PERFORMED, command));
    }

    /** Saves 30 Hertz as "hz", clears the form (unit back to RPM) and loads "hz" again. */
    private static void saveClearAndLoad(ActionListener form) throws Exception {
        ((JComboBox<?>) field(form, "unidadeRotacao")).setSelectedItem("Hertz");
        ((JTextField) field(form, "rotacaoTxtField")).setText("30");
        JComboBox<?> arquivo = field(form, "arquivoComboBox");
        ((JTextComponent) arquivo.getEditor().getEditorComponent()).setText("hz");
        act(form, "Salvar");
        act(form, "Limpar Formulário");
        arquivo.setSelectedItem("hz");
    }

    @Test
    public void sizingScreensReloadARotationSavedInHertz() throws Exception {
        String geral = new DataManager().getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER();
        Form_EscolhaAmortSimples simples = new Form_EscolhaAmortSimples(geral);
        saveClearAndLoad(simples);
        assertEquals("30", ((JTextField) field(simples, "rotacaoTxtField")).getText());

        Form_EscolhaBaseInercia base = new Form_EscolhaBaseInercia(geral);
        ((JComboBox<?>) field(base, "listagemBases")).setSelectedItem(new DataManager().getTAG_BASE_COMPACTA());
        ((JTextField) field(base, "espessuraTextField")).setText("15");
        saveClearAndLoad(base);
        assertEquals("30", ((JTextField) field(base, "rotacaoTxtField")).getText());
        assertEquals("15", ((JTextField) field(base, "espessuraTextField")).getText());
    }

    @Test
    public void partnersScreenReloadsARotationSavedInHertz() throws Exception {
        Form_EscolhaAmortSimplesParceiros form = new Form_EscolhaAmortSimplesParceiros(new JFrame());
        ((JComboBox<?>) field(form, "unidadeRotacao")).setSelectedItem("Hertz");
        ((JTextField) field(form, "rotacaoTxtField")).setText("30");
        String path = System.getProperty("user.dir") + "/sim";
        Field filePath = form.getClass().getDeclaredField("filePath");
        filePath.setAccessible(true);
        filePath.set(form, path);
        Field fileName = form.getClass().getDeclaredField("fileName");
        fileName.setAccessible(true);
        fileName.set(form, "sim");
        act(form, "Salvar");
        act(form, "Limpar Formulário");
        filePath.set(form, path + new DataManager().getDIMPARCEIROS_EXTENSION());
        act(form, "Carregar");
        assertEquals("30", ((JTextField) field(form, "rotacaoTxtField")).getText());
    }

    @Test
    public void automaticChoiceNeverPicksThePlaceholderDamper() throws Exception {
        // a catalogue whose first row is the "-" placeholder
        DataManager dm = new DataManager();
        String path = dm.getPATH_TABELAS() + "/" + dm.getLISTAGEM_AMORTECEDORES() + dm.getAVD_EXTENSION_01();
        Object[] table = new DataObject(path).loadTable();
        String[][] rows = (String[][]) table[2];
        String[][] withPlaceholder = new String[rows.length + 1][];
        withPlaceholder[0] = new String[rows[0].length];
        Arrays.fill(withPlaceholder[0], "-");
        System.arraycopy(rows, 0, withPlaceholder, 1, rows.length);
        new DataObject(path).saveTable((String) table[0], (String) table[1], withPlaceholder, (String[][]) table[3]);

        Form_EscolhaAmortSimples simples = new Form_EscolhaAmortSimples(dm.getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER());
        Form_EscolhaAmortSimplesParceiros parceiros = new Form_EscolhaAmortSimplesParceiros(new JFrame());
        ((JTextField) field(simples, "numApoiosTxtField")).setText("4");
        for (ActionListener form : new ActionListener[] { simples, parceiros }) {
            ((JTextField) field(form, "qtdeEquipTxtField")).setText("1");
            ((JTextField) field(form, "pesoEquipTxtField")).setText("100");
            ((JTextField) field(form, "rotacaoTxtField")).setText("1800");
            JComboBox<?> amortecedores = field(form, "listagemAmortecedores");
            amortecedores.setSelectedItem("Amortecedor seed");
            act(form, "smartFind");
            assertEquals("Amortecedor seed", amortecedores.getSelectedItem());
        }
        for (ActionListener form : new ActionListener[] { simples, new Form_EscolhaBaseInercia(dm.getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER()) }) {
            act(form, "Limpar Formulário");
            act(form, "smartFind"); // threw NumberFormatException on the cleared form
        }
    }

    @Test
    public void partnersPdfCancelledAtSaveAsWritesNoFile() throws Exception {
        File pdf = new File("null.pdf");
        act(new Form_EscolhaAmortSimplesParceiros(new JFrame()), "Gerar PDF"); // Save As is closed
        boolean written = pdf.exists();
        for (String name : new String[] { "null.pdf", "null_TR_.png", "null_POSICAO_AMORTECEDORES_.png" })
            new File(name).delete();
        assertFalse(written);
    }

    @Test
    public void inertiaBaseLoadIsTheBaseAndEquipmentOverTheWholeDamperCapacity() throws Exception {
        DataManager dm = new DataManager();
        Form_EscolhaBaseInercia base = new Form_EscolhaBaseInercia(dm.getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER());
        ((JComboBox<?>) field(base, "listagemBases")).setSelectedItem(dm.getTAG_BASE_COMPACTA());
        ((JComboBox<?>) field(base, "listagemAmortecedores")).setSelectedItem("Amortecedor seed");
        String[][] entradas = { { "larguraEquipTextField", "800" }, { "comprimentoEquipTextField", "800" }, { "gapLargTxtField", "200" },
                { "gapCompTextField", "200" }, { "espessuraTextField", "10" }, { "numApoiosTxtField", "4" }, { "pesoEquipTxtField", "40" },
                { "qtdeEquipTxtField", "1" }, { "rotacaoTxtField", "1800" } };
        for (String[] entrada : entradas) ((JTextField) field(base, entrada[0])).setText(entrada[1]);
        act(base, "comboBoxChanged");
        // a 1000 x 1000 x 10 compact base weighs 78.5 kgf; the seed damper carries 60 kgf, four of them 240
        assertEquals(dm.formatStandard(240), ((JTextField) field(base, "pesoMaxSuportado")).getText());
        assertEquals(dm.formatStandard((40 + 78.5) / 240 * 100), ((JTextField) field(base, "carregamentoTxtField")).getText());
    }
}
