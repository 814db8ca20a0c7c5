/*
 * Exercises the receivables screen on the copied seed data. Each test builds a main window and the
 * receivables form, then picks proposal 1200 or a payment condition in its combo boxes. It presses
 * buttons by label or fires action commands, and checks the installment table, the windows opened,
 * the receivable file and the PDFs written under the seed folder. The button and select helpers
 * come from the proposal-screen test, and the PDFs are read back with the iText text extractor.
 */
package com.raven.forms.avd;

import static com.raven.forms.avd.Form_PCTest.button;
import static com.raven.forms.avd.Form_PCTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;
import static support.Ui.frame;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import com.raven.form.MainForm;

import contentManager.ContentHandler;
import support.Dialogs;
import support.Seed;

public class Form_RecebimentoTest {

    @Test
    public void theFinalizadosListingOfThisMonthHoldsAFinalizadaInstallmentPrintsItsTotalAndLimparTabelaBlanksIt() throws Exception {
        // Seed.copy returns the root of the copied data, which is used below to locate the report
        // PDF.
        Path db = Seed.copy();
        Seed.allowThisHost();
        Dialogs.reset();
        MainForm main = new MainForm();
        Form_Recebimento receb = new Form_Recebimento(main);
        select(receb, "1200");
        // Carregar and then Recarregar load the saved receivable for proposal 1200 before a
        // payment condition is chosen.
        button(receb, "Carregar").doClick();
        button(receb, "Recarregar").doClick();
        select(receb, "A VISTA");
        button(receb, "Calcular Parcelas").doClick();
        JTable parcelas = all(receb, JTable.class).get(0);
        // Column 3 is the installment status and column 5 the payment method; the status must be
        // FINALIZADA for the listing below to include this installment.
        parcelas.setValueAt("FINALIZADA", 0, 3);
        parcelas.setValueAt("PIX", 0, 5);
        button(receb, "Salvar").doClick();

        // The listing replaces the table contents: row 0 is the finalized installment and row 1 is
        // a total line labelled in column 1.
        receb.actionPerformed(new ActionEvent(receb, 0, "Listar todos finalizados deste mês"));
        assertEquals(Dialogs.seen(), "FINALIZADA", parcelas.getValueAt(0, 3));
        assertEquals("Valor total", parcelas.getValueAt(1, 1));
        button(receb, "Criar PDF").doClick();
        // The listing's PDF goes to the reports folder, and pdf[0] expects it to be the only PDF
        // there.
        File[] pdf = db.resolve("02_COMERCIAL/06_RECEBIMENTOS/02_RELATORIOS").toFile().listFiles((d, n) -> n.endsWith(".pdf"));
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf[0].getPath()), 1);
        // The total appears as R$ 200.00 with a single currency sign and no doubled sign.
        assertTrue(texto, texto.contains("R$ 200.00") && !texto.contains("R$ R$"));

        button(receb, "Limpar Tabela").doClick();
        // After Limpar Tabela every cell of row 0 must be an empty string, not null.
        for (int i = 0; i < parcelas.getColumnCount(); i++) assertEquals("", parcelas.getValueAt(0, i));
        main.dispose();
    }

    @Test
    public void aDescriptionLeftBlankInTheEditorEndsThePdfListingLikeAnEmptyRow() throws Exception {
        Path db = Seed.copy();
        Seed.allowThisHost();
        // The tracking folder is created first because the receipt PDF is written under it, in
        // 07_COMPROVANTE_PGTO.
        new ContentHandler().createAcompanhamentoPc("1200", "CLIENTE SEED");
        MainForm main = new MainForm();
        Form_Recebimento receb = new Form_Recebimento(main);
        select(receb, "1200");
        button(receb, "Carregar").doClick();
        JTable parcelas = all(receb, JTable.class).get(0);
        parcelas.editCellAt(0, 1); // the user enters the blank description cell and leaves it blank
        // Stopping the edit commits the cell exactly as the editor leaves it, blank.
        parcelas.getCellEditor().stopCellEditing();
        button(receb, "Criar PDF").doClick();
        File[] pdf = db.resolve("02_COMERCIAL/05_ACOMPANHAMENTO_PC/01-PRODUCAO/PC_1200_CLIENTE_SEED/07_COMPROVANTE_PGTO")
                .toFile().listFiles((d, n) -> n.endsWith(".pdf"));
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(pdf[0].getPath()), 1);
        // No amount is printed, so the listing stopped at the row whose description was left
        // blank.
        assertTrue(texto, !texto.contains("R$"));
        main.dispose();
    }

    @Test
    public void theNovoRecebimentoAndFilterWindowsShowTheirButtons() throws Exception {
        Seed.copy();
        Seed.allowThisHost();
        MainForm main = new MainForm();
        Form_Recebimento receb = new Form_Recebimento(main);
        // Pairs of action command and window title; in the second pair the title differs from the
        // command in capitalisation.
        String[][] janelas = { { "Novo Recebimento", "Novo Recebimento" }, { "Listagem com filtros", "Listagem com Filtros" } };
        for (String[] janela : janelas) {
            receb.actionPerformed(new ActionEvent(receb, 0, janela[0]));
            // A first button with nonzero width shows that the window was laid out with its
            // controls.
            assertTrue(janela[1], all(frame(janela[1]), JButton.class).get(0).getWidth() > 0);
            frame(janela[1]).dispose();
        }
        main.dispose();
    }

    @Test
    public void theScreenOpensBeforeAnyReceivableIsSavedAndCreatesTheFirst() throws Exception {
        Path db = Seed.copy();
        Seed.allowThisHost();
        Dialogs.reset();
        // The seed's receivable file for 1200 is deleted, so the screen opens with no receivable
        // saved.
        Files.delete(db.resolve("02_COMERCIAL/06_RECEBIMENTOS/01_ARQUIVOS_RECEB/RECEB_1200.avd"));
        new ContentHandler().createAcompanhamentoPc("1200", "CLIENTE SEED");
        MainForm main = new MainForm();
        Form_Recebimento receb = new Form_Recebimento(main);
        receb.actionPerformed(new ActionEvent(receb, 0, "Novo Recebimento"));
        JComboBox<?> propostas = all(frame("Novo Recebimento"), JComboBox.class).get(0);
        // Chooses the proposal entry whose text contains 1200 in the new-receivable window.
        for (int i = 0; i < propostas.getItemCount(); i++) if (propostas.getItemAt(i).toString().contains("1200")) propostas.setSelectedIndex(i);
        button(frame("Novo Recebimento"), "Ok").doClick();
        JTable parcelas = all(receb, JTable.class).get(0);
        assertEquals("VALOR", parcelas.getColumnName(2));
        // Confirming writes the receivable file again, and the table shows the VALOR column at
        // index 2.
        assertTrue(Files.exists(db.resolve("02_COMERCIAL/06_RECEBIMENTOS/01_ARQUIVOS_RECEB/RECEB_1200.avd")));
        main.dispose();
    }
}
