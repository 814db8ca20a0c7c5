/*
 * Unit checks of two DataManager helpers: copying one column out of a table, and computing
 * installment due dates when no invoice date is given.
 */
package contentManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class DataManagerTest {

    @Test
    public void copyColumnKeepsEveryFilledRow() {
        String[][] titulos = {{"1", "COD"}, {"2", "DESCRICAO"}, {"3", "UND"}};
        // Column 1 of each of the three rows is returned, in row order.
        assertArrayEquals(new String[] {"COD", "DESCRICAO", "UND"}, new DataManager().copyColumn(titulos, 1));
    }

    @Test
    public void withNoNfDateEveryInstallmentIsDueCountedFromToday() {
        DataManager dm = new DataManager();
        // The empty fourth argument stands for a missing invoice date, and the last array
        // describes the payment condition.
        String[][] parcelas = dm.getParcelasPagamento("1200", "CLIENTE", "200", "", new String[] {"1", "30/60", "0.5", "30", "0.5", "60"});
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        // Installment i must be due 30 × (i + 1) days from today, formatted dd/MM/yy in column 3:
        // 30 days for the first installment and 60 for the second.
        for (int i = 0; i < 2; i++) {
            Calendar vencimento = Calendar.getInstance();
            vencimento.add(Calendar.DATE, 30 * (i + 1));
            assertEquals(sdf.format(vencimento.getTime()), parcelas[i][3]);
        }
    }
}
