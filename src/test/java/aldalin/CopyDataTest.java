package aldalin;

import static org.junit.Assert.assertArrayEquals;

import javax.swing.JTable;

import org.junit.Test;

public class CopyDataTest {

    @Test
    public void copiesTheCellsOfATable() {
        JTable table = new JTable(new Object[][] {{"a", "b"}, {"c", "d"}}, new Object[] {"x", "y"});
        assertArrayEquals(new Object[][] {{"a", "b"}, {"c", "d"}}, new copy_data().copy_data_from_table_to_object(table));
    }
}
