/*
 * Checks what Form_InsumosFornec writes to the seed's raw-material file. If the supplier is edited
 * and the code-change dialog is then closed, the save keeps the old supplier. If a new revision is
 * chosen, the save appends a row under that revision.
 */
package com.raven.forms.avd;

import static com.raven.forms.avd.Form_PCTest.button;
import static org.junit.Assert.assertEquals;
import static support.Ui.all;

import java.nio.file.Path;

import javax.swing.JComboBox;

import org.junit.Test;

import contentManager.DataObject;
import support.Dialogs;
import support.Seed;

public class Form_InsumosFornecTest {

    @Test
    public void savingAfterUndoingTheCodeChangeSavesUnderTheOldCode() throws Exception {
        Path db = Seed.copy();
        Dialogs.reset();
        Form_InsumosFornec form = new Form_InsumosFornec();
        JComboBox<?> fornecedor = all(form, JComboBox.class).get(0);
        fornecedor.setSelectedItem("FORNECEDOR EDITADO");
        // the code-change dialog is closed, which takes the same branch as "Desfazer"
        button(form, "Salvar").doClick();

        // The combo reverting and the file still holding one row show that the edited name was
        // neither kept nor saved.
        assertEquals("FORNECEDOR SEED", fornecedor.getSelectedItem());
        DataObject file = new DataObject(db + "/03_COMPRAS/02_FORNECECEDORES_INSUMOS/01_LISTAGEM_MATERIA_PRIMA.avd");
        assertEquals(1, file.getListaPrincipal().size());
        assertEquals("FORNECEDOR SEED", file.getListaPrincipal().get(0)[0]);
    }

    @Test
    public void savingUnderANewRevisionKeepsThatRevision() throws Exception {
        Path db = Seed.copy();
        Dialogs.reset();
        Form_InsumosFornec form = new Form_InsumosFornec();
        all(form, JComboBox.class).get(1).setSelectedItem("01");
        button(form, "Salvar").doClick();

        DataObject file = new DataObject(db + "/03_COMPRAS/02_FORNECECEDORES_INSUMOS/01_LISTAGEM_MATERIA_PRIMA.avd");
        // Two rows are expected: the seed row, then the new row with "01" in column 1.
        assertEquals(2, file.getListaPrincipal().size());
        assertEquals("01", file.getListaPrincipal().get(1)[1]);
    }
}
