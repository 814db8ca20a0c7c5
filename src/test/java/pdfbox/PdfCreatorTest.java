package pdfbox;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import support.Seed;

public class PdfCreatorTest {

    @Test
    public void finalizarOpensTheFileSavePdfWrote() throws Exception {
        Path db = Seed.copy();
        Files.createDirectories(db.resolve("07_RELATORIOS/01_ETIQUETAS"));
        pdfCreator pdf = new pdfCreator();
        pdf.savePdf();
        pdf.drawLine();
        // where a desktop is supported, opening a file that does not exist throws
        pdf.finalizar();
        assertTrue(Files.exists(db.resolve("07_RELATORIOS/01_ETIQUETAS/TESTE.pdf")));
    }
}
