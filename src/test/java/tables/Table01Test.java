/*
 * Checks that Table01 puts blank rows after the given data: 1 data row and a final argument of 2
 * give 3 rows.
 */
package tables;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Table01Test {

    @Test
    public void givenDataIsFollowedByTheBlankRows() {
        Table01 table = new Table01(null, new String[] {"Ponto", "X", "Y"}, new Object[][] {{"1", "0", "0"}}, null, 2);
        assertEquals(3, table.get_data_table().length);
    }
}
