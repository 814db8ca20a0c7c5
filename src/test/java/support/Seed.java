package support;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import contentManager.DataManager;
import contentManager.DataObject;

/**
 * Copies the shipped 01_DATABASE seed into a temporary working folder and points user.dir at it,
 * so no test writes into the seed.
 */
public final class Seed {

    private static final Path SEED = Paths.get("01_DATABASE").toAbsolutePath();

    private Seed() {
    }

    /** A fresh copy of the seed; returns its 01_DATABASE folder. */
    public static Path copy() throws IOException {
        Path dir = Files.createTempDirectory("avd");
        Path target = dir.resolve("01_DATABASE");
        try (Stream<Path> files = Files.walk(SEED)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = target.resolve(SEED.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        System.setProperty("user.dir", dir.toString());
        return target;
    }

    /** Adds this computer to USER_PARAM with the given permission for each of the 9 menus. */
    public static void allowThisHost(int... permissions) throws IOException {
        DataManager dm = new DataManager();
        String path = dm.getPATH_TABELAS() + "/" + dm.getTABLE_USER_PARAM() + dm.getAVD_EXTENSION_01();
        Object[] table = new DataObject(path).loadTable();
        String[][] principal = (String[][]) table[2];
        String[] row = new String[14];
        row[0] = String.valueOf(principal.length);
        row[1] = InetAddress.getLocalHost().getHostName();
        row[2] = "-";
        row[3] = "-";
        row[4] = "1";
        for (int i = 0; i < 9; i++) {
            row[5 + i] = String.valueOf(permissions.length > i ? permissions[i] : 1);
        }
        String[][] rows = java.util.Arrays.copyOf(principal, principal.length + 1);
        rows[principal.length] = row;
        new DataObject(path).saveTable((String) table[0], (String) table[1], rows, (String[][]) table[3]);
    }
}
