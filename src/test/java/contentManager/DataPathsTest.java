/*
 * Checks where the content handler reads and writes. One test builds a bare data folder in a
 * temporary directory, points user.dir at it and creates a proposal there. The other uses the seed
 * copy to check that the tracking folders start empty and that creating an order places it in the
 * first folder.
 */
package contentManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

import support.Seed;

public class DataPathsTest {

    @Test
    public void aNewProposalIsCreatedListedAndLoadedBackUnderTheDataFolder() throws Exception {
        Path dir = Files.createTempDirectory("avd");
        // Only folder AVD_PC_1200 exists, so the new proposal is expected to be numbered 1201.
        Files.createDirectories(dir.resolve("01_DATABASE/02_COMERCIAL/01_PC/AVD_PC_1200"));
        // user.dir is changed for the rest of the JVM run and is not restored here.
        System.setProperty("user.dir", dir.toString());

        ContentHandler ch = new ContentHandler();
        ch.createPcObjectWithDefaultParam();

        assertTrue(Arrays.asList(ch.getListOfPropostaComercial()).contains("AVD_PC_1201"));
        String path = ch.getPCFilePath("AVD_PC_1201");
        // The returned path must contain no backslashes.
        assertFalse(path.contains("\\"));
        assertTrue(new File(dir.toFile(), "01_DATABASE/02_COMERCIAL/01_PC/AVD_PC_1201/09_AVDX/AVD_PC_1201.avd").isFile());
        Object[] table = new DataObject(path).loadTable();
        // Element 0 of the loaded table is the proposal id.
        assertEquals("AVD_PC_1201", table[0]);
    }

    @Test
    public void theSeedsEmptyTrackingFoldersListNoOrderAndAProposalStartsInTheFirst() throws Exception {
        Seed.copy();
        ContentHandler ch = new ContentHandler();
        assertEquals(0, ch.getListOfAcompanhamentoPc().length);
        // -1 means proposal 1200 is in no tracking folder; after creation it is in folder index 0.
        assertEquals(-1, ch.getAcompanhamentoFolderIndex("1200"));
        ch.createAcompanhamentoPc("1200", "CLIENTE SEED");
        assertEquals(0, ch.getAcompanhamentoFolderIndex("1200"));
    }
}
