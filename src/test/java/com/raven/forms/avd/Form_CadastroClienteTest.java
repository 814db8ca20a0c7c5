package com.raven.forms.avd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;
import static support.Ui.click;
import static support.Ui.frame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import com.raven.form.MainForm;

import contentManager.ContentHandler;
import support.Dialogs;
import support.Seed;

public class Form_CadastroClienteTest {

    private Path db;

    @Before
    public void seed() throws Exception {
        db = Seed.copy();
        Dialogs.reset();
    }

    @Test
    public void aClientRegisteredFromFormPcIsANewRowWithItsFolderAndIsOfferedWithItsContactAfterTheWindowCloses() throws Exception {
        Seed.allowThisHost();
        MainForm main = new MainForm();
        main.getJMenuBar().getMenu(1).getItem(0).doClick();
        Form_PC pc = all(main.getContentPane(), Form_PC.class).get(0);
        click(pc, "Cadastro Cliente");
        Frame janela = frame("Cadastro de Cliente");
        Form_CadastroCliente form = all(janela, Form_CadastroCliente.class).get(0);

        assertEquals("CADC_2", text(form, "COD"));
        set(form, "EMPRESA", "Loja Nova/SP");
        set(form, "CONTATO", "Ana");
        set(form, "FONE", "11 5555");
        click(form, "Salvar");
        janela.dispatchEvent(new WindowEvent(janela, WindowEvent.WINDOW_CLOSING));

        String[][] clientes = new ContentHandler().getContentPrincipalClientes();
        assertEquals(2, clientes.length);
        String[] linha = clientes[1];
        assertEquals(15, linha.length);
        assertEquals("CADC_2", linha[0]);
        assertEquals("Ana", linha[2]);
        assertEquals("11 5555", linha[linha.length - 2]);
        assertTrue(Files.exists(db.resolve("02_COMERCIAL/02_CADASTRO_CLIENTES/CADC_2/CADC_2_Loja_Nova_SP.avd")));
        assertTrue(shown("Cliente salvo"));
        assertTrue(offers(pc, "Loja Nova/SP"));
        Form_PCTest.select(pc, "Loja Nova/SP");
        assertTrue(all(pc, JTextField.class).stream().anyMatch(f -> "Ana".equals(f.getText())));
        new com.raven.forms.importadados.Form_ImportaDadosClientes(); // still opens with the new client's folder
        main.dispose();
    }

    @Test
    public void editingAClientRewritesItsRow() {
        Form_CadastroCliente form = new Form_CadastroCliente();
        String nome = new ContentHandler().getListagemClientes()[0];
        combo(form, "CLIENTE").setSelectedItem(nome);
        assertEquals("CADC_1", text(form, "COD"));
        set(form, "CONTATO", "Outro contato");
        click(form, "Salvar");

        String[][] clientes = new ContentHandler().getContentPrincipalClientes();
        assertEquals(1, clientes.length);
        assertArrayEquals(new String[] {"CADC_1", nome, "Outro contato"}, java.util.Arrays.copyOf(clientes[0], 3));
    }

    @Test
    public void anEmptyEmpresaIsRefusedAndNothingIsSaved() throws Exception {
        Form_CadastroCliente form = new Form_CadastroCliente();
        set(form, "CONTATO", "Ana");
        click(form, "Salvar");

        assertEquals(1, new ContentHandler().getContentPrincipalClientes().length);
        assertFalse(Files.exists(db.resolve("02_COMERCIAL/02_CADASTRO_CLIENTES/CADC_2")));
        assertTrue(shown("EMPRESA"));
    }

    /** Message frames are recorded by a watcher that looks every 100 ms. */
    private static boolean shown(String text) throws InterruptedException {
        for (int i = 0; i < 20 && !Dialogs.seen().contains(text); i++) Thread.sleep(100);
        return Dialogs.seen().contains(text);
    }

    private static boolean offers(Form_PC pc, String nome) {
        for (JComboBox<?> c : all(pc, JComboBox.class)) {
            for (int i = 0; i < c.getItemCount(); i++) {
                if (nome.equals(c.getItemAt(i))) return true;
            }
        }
        return false;
    }

    /** The field placed right after the label with this text. */
    private static Component field(Container form, String label) {
        JLabel l = all(form, JLabel.class).stream().filter(x -> label.equals(x.getText())).findFirst().get();
        Container parent = l.getParent();
        for (int i = 0; i < parent.getComponentCount(); i++) {
            if (parent.getComponent(i) == l) return parent.getComponent(i + 1);
        }
        return null;
    }

    private static JComboBox<?> combo(Container form, String label) {
        return (JComboBox<?>) field(form, label);
    }

    private static String text(Container form, String label) {
        return ((JTextField) field(form, label)).getText();
    }

    private static void set(Container form, String label, String value) {
        ((JTextField) field(form, label)).setText(value);
    }
}
