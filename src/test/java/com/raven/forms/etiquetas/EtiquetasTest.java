/*
 * Tests the stock-label and box-label screens on fresh seed data with an empty message log.
 * Private grids of fields and buttons are reached by reflection, and actions are fired by command
 * or by button label. The PDFs produced are read back with iText to check their text. One test
 * puts a directory where the label PDF goes, to check the error message reported.
 */
package com.raven.forms.etiquetas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;
import static support.Ui.click;

import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.Before;
import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import contentManager.DataManager;
import support.Dialogs;
import support.Seed;

public class EtiquetasTest {

    @Before
    public void setUp() throws Exception {
        Seed.copy();
        Dialogs.reset();
    }

    @Test
    public void copiedCellPastesIntoAnotherAndKeepsTheLabels() throws Exception {
        Form_EtiquetaEstoque form = new Form_EtiquetaEstoque();
        ((JTextField) field(form, "campo1")).setText("Peça:");
        form.actionPerformed(new java.awt.event.ActionEvent(form, 0, "atualizarLabel"));
        JTextField[][] descricao = (JTextField[][]) field(form, "descricao");
        descricao[0][0].setText("AMORTECEDOR AX-10");

        ((JButton[][]) field(form, "copiar"))[0][0].doClick();
        ((JButton[][]) field(form, "colar"))[1][2].doClick();

        assertEquals("AMORTECEDOR AX-10", descricao[1][2].getText());
        assertEquals("Peça:", ((JLabel[][]) field(form, "descricaoLabel"))[1][2].getText());
    }

    @Test
    public void boxLabelPdfHoldsTheTypedRecipient() throws Exception {
        Form_EtiquetaCaixa form = new Form_EtiquetaCaixa();
        List<JTextPane> panes = all(form, JTextPane.class);
        // The first pane holds the recipient over two lines and the second the contents; the PDF
        // must show both and must not show the sample recipient.
        panes.get(0).setText("CONSTRUTORA ALFA\nRua das Flores, 10");
        panes.get(1).setText("4 x AX-10");
        click(form, "Criar PDF");

        PdfReader pdf = new PdfReader(new DataManager().getPATH_ETIQUETAS_ENVIO() + "/ETIQUETA_ENVIO.pdf");
        String text = PdfTextExtractor.getTextFromPage(pdf, 1);
        assertTrue(text, text.contains("CONSTRUTORA ALFA") && text.contains("Rua das Flores, 10") && text.contains("4 x AX-10"));
        assertFalse(text, text.contains("CLIENTE XYZ"));
    }

    @Test
    public void aLabelFileThatCannotBeWrittenGivesOnlyItsOwnMessage() throws Exception {
        // A directory named ETIQUETA.pdf in the working folder means the PDF file cannot be opened
        // for writing.
        Files.createDirectories(Paths.get(System.getProperty("user.dir"), "ETIQUETA.pdf")); // cannot be opened for writing
        Form_EtiquetaEstoque form = new Form_EtiquetaEstoque();
        ((JTextField[][]) field(form, "descricao"))[0][0].setText("AMORTECEDOR AX-10");
        form.actionPerformed(new ActionEvent(form, 0, "criarPdf"));
        Thread.sleep(300);
        // The message must name the file and must not contain the word writer.
        assertTrue(Dialogs.seen(), Dialogs.seen().contains("ETIQUETA.pdf"));
        assertFalse(Dialogs.seen(), Dialogs.seen().contains("writer"));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only in the object's own class, not its superclasses;
        // setAccessible lets private fields be read.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
