/*
 * Tests the PDF writer against a fresh copy of the seed database. Each test creates the labels
 * report folder, then calls savePdf, a drawing or writing step, and finalizar in that order. It
 * then checks the PDF that appears in that folder.
 */
package pdfbox;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import support.Seed;

public class PdfCreatorTest {

    @Test
    public void finalizarOpensTheFileSavePdfWrote() throws Exception {
        Path db = Seed.copy();
        // The PDF is expected inside this folder of the copy, so it is made before savePdf runs.
        Files.createDirectories(db.resolve("07_RELATORIOS/01_ETIQUETAS"));
        pdfCreator pdf = new pdfCreator();
        pdf.savePdf();
        pdf.drawLine();
        // where a desktop is supported, opening a file that does not exist throws
        pdf.finalizar();
        assertTrue(Files.exists(db.resolve("07_RELATORIOS/01_ETIQUETAS/TESTE.pdf")));
    }

    @Test
    public void theProposalPutsEachTextUnderItsOwnHeading() throws Exception {
        Path db = Seed.copy();
        Files.createDirectories(db.resolve("07_RELATORIOS/01_ETIQUETAS"));
        pdfCreator pdf = new pdfCreator();
        pdf.savePdf();
        pdf.initPdfWritting();
        pdf.finalizar();
        // Reads page 1 back with iText's extractor so that headings and body text can be compared
        // by position.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(db.resolve("07_RELATORIOS/01_ETIQUETAS/TESTE.pdf").toString()), 1);
        int descricao = text.indexOf("DA PROPOSTA"), documentos = text.indexOf("DOCUMENTOS DE REFER");
        assertTrue(text, descricao < text.indexOf("Proposta comercial para") && text.indexOf("Proposta comercial para") < documentos);
        assertTrue(text, documentos < text.indexOf("Documentos enviados pelo cliente"));
    }
}
