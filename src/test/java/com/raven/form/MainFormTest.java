package com.raven.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static support.Ui.find;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

import com.raven.forms.avd.Form_Information;
import com.raven.forms.avd.Form_PC;
import com.raven.forms.etiquetas.Form_TabedPanelEtiquetas;
import com.raven.forms.interfaceCalculo.Form_JanelaSecundariaCalculo;
import com.raven.forms.interfaceCalculo.Form_TabedPanelEscolhaAmort;
import com.raven.graphics.Form_PlacaDesign;

import contentManager.ContentHandler;
import contentManager.authenticator;
import support.Dialogs;
import support.Seed;

public class MainFormTest {

    @Before
    public void seed() throws Exception {
        Seed.copy();
        Dialogs.reset();
    }

    private static Component shown(MainForm main) {
        for (Component c : main.getContentPane().getComponents()) {
            if (c instanceof JScrollPane) return ((JScrollPane) c).getViewport().getView();
        }
        return null;
    }

    @Test
    public void everyMenuItemShowsItsScreen() throws Exception {
        Seed.allowThisHost();
        MainForm main = new MainForm();
        assertTrue(shown(main) instanceof Form_Information);
        JMenuBar bar = main.getJMenuBar();
        assertEquals(9, bar.getMenuCount());
        int items = 0;
        for (int i = 0; i < bar.getMenuCount(); i++) {
            JMenu menu = bar.getMenu(i);
            assertTrue(menu.isEnabled());
            for (int j = 0; j < menu.getItemCount(); j++) {
                JMenuItem item = menu.getItem(j);
                Form_Information before = new Form_Information();
                main.showForm(before);
                item.doClick();
                assertNotSame(item.getText(), before, shown(main));
                items++;
            }
        }
        assertEquals(21, items);
        bar.getMenu(1).getItem(0).doClick();
        assertTrue(shown(main) instanceof Form_PC);
        bar.getMenu(3).getItem(0).doClick();
        assertTrue(shown(main) instanceof Form_TabedPanelEtiquetas);
        bar.getMenu(6).getItem(1).doClick();
        assertTrue(shown(main) instanceof Form_TabedPanelEscolhaAmort);
        bar.getMenu(6).getItem(4).doClick();
        assertTrue(shown(main) instanceof Form_PlacaDesign);
        main.dispose();
    }

    @Test
    public void aMenuWithoutPermissionIsDisabled() throws Exception {
        Seed.allowThisHost(1, 1, 1, 1, 1, 0, 1, 1, 1);
        MainForm main = new MainForm();
        assertFalse(main.getJMenuBar().getMenu(5).isEnabled());
        assertTrue(main.getJMenuBar().getMenu(1).isEnabled());
        main.dispose();
    }

    @Test
    public void theStartChecksRefuseWhatIsNotAllowed() {
        assertFalse(new authenticator().verifyAtivacao(null));
        assertFalse(new authenticator().verifyAtivacao("codigo"));
        assertFalse(new ContentHandler().isComputerAllowedToRun());
    }

    @Test
    public void theSizingWindowOfAProposalOpensTheTabAskedFor() {
        new Form_JanelaSecundariaCalculo("AVD_PC_1200", 1);
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && "AVD_PC_1200".equals(f.getTitle())) {
                JTabbedPane tabs = find(f, JTabbedPane.class);
                assertEquals(1, tabs.getSelectedIndex());
                f.dispose();
                return;
            }
        }
        throw new AssertionError("window not shown");
    }
}
