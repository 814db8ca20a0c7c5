package CSV;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes comma-separated files. getListFromCsv gives one entry per line, the line's
 * text as it stands in the file; callers split it on the delimiter themselves.
 */
public class CSV_2 {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public List getListFromCsv(String path) {
        try {
            return new ArrayList(Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            throw new UncheckedIOException(e);
        }
    }

    public void writeToCsvFile(List<String[]> rows, File file) throws IOException {
        List<String> lines = new ArrayList<String>();
        for (String[] row : rows) {
            lines.add(String.join(",", row));
        }
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
    }
}
