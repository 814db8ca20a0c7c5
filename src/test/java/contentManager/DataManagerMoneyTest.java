package contentManager;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

public class DataManagerMoneyTest {

    @Test
    public void theProposalPdfRowsCarryOneRealSignPerAmount() {
        DataManager dm = new DataManager();
        // a row as Form_PC holds it: the unit price as typed, the total through formatAsMoney
        JTable itens = new JTable(new String[][] { { "AMORT-01", "Amortecedor", "2", "PÇ", "100.00", dm.formatAsMoney(200) } }, dm.getHEADER_PC());
        String[][] rows = dm.addHeaderToDataPC(itens, dm.getHEADER_PC());
        assertEquals("R$ 100.00", rows[1][4]);
        assertEquals("R$ 200", rows[1][5]);
    }
}
