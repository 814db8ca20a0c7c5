package contentManager;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class DataManagerTest {

    @Test
    public void copyColumnKeepsEveryFilledRow() {
        String[][] titulos = {{"1", "COD"}, {"2", "DESCRICAO"}, {"3", "UND"}};
        assertArrayEquals(new String[] {"COD", "DESCRICAO", "UND"}, new DataManager().copyColumn(titulos, 1));
    }
}
