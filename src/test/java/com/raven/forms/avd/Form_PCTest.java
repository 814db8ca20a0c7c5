/*
 * Drives the proposal screen end to end through its Swing components. Each test copies the seed
 * database and builds a main window that shows the proposal form. It then clicks buttons, edits
 * table cells, fires action commands or opens the right-click menu, and checks the files written
 * and the dialog messages recorded. Components are found by type and order or by exact label, so a
 * change in the screen's layout order or captions breaks these tests. After each test the default
 * locale is restored and the last main window is disposed.
 */
package com.raven.forms.avd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;
import static support.Ui.frame;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.raven.form.MainForm;

import contentManager.ContentHandler;
import contentManager.DataObject;
import support.Dialogs;
import support.Seed;

public class Form_PCTest {

    /**
     * Default locale captured when the test instance is created, so a test that switches locales
     * can be undone in close.
     */
    private final Locale locale = Locale.getDefault();
    private MainForm main;
    private Form_PC pc;

    /**
     * Builds a fresh main window and proposal form on the current seed data. Seed.allowThisHost
     * and Dialogs.reset run before the forms are constructed, so anything the constructors check
     * or report is covered.
     */
    private void open() throws Exception {
        Seed.allowThisHost();
        Dialogs.reset();
        main = new MainForm();
        pc = new Form_PC(main);
        main.showForm(pc);
    }

    @After
    public void close() {
        Locale.setDefault(locale);
        // Only the window from the last open call is disposed here; a test that calls open more
        // than once disposes the earlier windows itself.
        main.dispose();
    }

    @Test
    public void aProposalOverAThousandGivesAReceivableOfTheSameValueInEveryLocale() throws Exception {
        // The same steps run under a comma-decimal locale and a dot-decimal locale, so the saved
        // values must not depend on number formatting.
        for (Locale l : new Locale[] { new Locale("pt", "BR"), Locale.US }) {
            Locale.setDefault(l);
            // Each pass reseeds the data, so the second locale starts from the same proposal and
            // not from the files the first pass saved.
            Seed.copy();
            open();
            JTable itens = all(pc, JTable.class).get(0);
            // Column 2 is the quantity and column 4 the unit price of the first item: 15 × 100.05
            // = 1500.75, a total over a thousand, where locales differ in grouping separators.
            itens.setValueAt("15", 0, 2);
            itens.setValueAt("100.05", 0, 4); // R$ 1.500,75
            // A left click on the item table is dispatched after the edits, as a user's click
            // would follow typing.
            itens.dispatchEvent(new MouseEvent(itens, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            button(pc, "Iniciar Produção").doClick();
            button(pc, "Salvar").doClick();
            // Criar Recebimento is fired as an action command straight on the form rather than
            // through a visible control.
            pc.actionPerformed(new ActionEvent(pc, 0, "Criar Recebimento"));

            // After that command the main window's content is a scroll pane whose view is the
            // receivables form; the cast fails if the command did not switch screens.
            Form_Recebimento receb = (Form_Recebimento) ((JScrollPane) main.getContentPane().getComponent(0)).getViewport().getView();
            select(receb, "A VISTA");
            // Clearing the log here leaves only the messages from calculating and saving the
            // installments for the check below.
            Dialogs.reset();
            button(receb, "Calcular Parcelas").doClick();
            // Column 5 of the first installment takes the payment method before saving.
            all(receb, JTable.class).get(0).setValueAt("PIX", 0, 5);
            button(receb, "Salvar").doClick();
            Thread.sleep(300);

            // Element 3 of the loaded table is a grid with its header in row 0, so [1][4] is in
            // the first data row; element 2 holds a row whose column 2 must also carry the total.
            Object[] file = new DataObject(new ContentHandler().getPathRecebimentos("1200")).loadTable();
            // The locale and the dialog log go into the failure message, so a failing pass shows
            // which locale broke it.
            assertEquals(l + " " + Dialogs.seen(), 1500.75, Double.parseDouble(((String[][]) file[3])[1][4]), 0.001);
            assertEquals(1500.75, Double.parseDouble(((String[][]) file[2])[0][2]), 0.001);
            assertTrue(Dialogs.seen(), Dialogs.seen().contains("O arquivo foi salvo com sucesso!"));
            // Disposed inside the loop because the next pass opens a new window.
            main.dispose();
        }
    }

    @Test
    public void saveNamesThePdfAfterTheChosenCompanyAndStillSaysSavedAfterEmitirNF() throws Exception {
        Seed.copy();
        // A copy of the first seeded client is saved under a new code and name, which gives the
        // company combo box a second entry.
        String[] cliente = new ContentHandler().getContentPrincipalClientes()[0].clone();
        cliente[0] = "CADC_2";
        cliente[1] = "OUTRA EMPRESA";
        new ContentHandler().saveDadosCliente(cliente);
        open();
        select(pc, "OUTRA EMPRESA");
        // Emitir NF is fired directly; it saves the proposal as a side effect, and the file check
        // below relies on that save.
        pc.actionPerformed(new ActionEvent(pc, 0, "Emitir NF")); // saves without the "Salvo" message
        Object[] file = new DataObject(new ContentHandler().getPCFilePath("AVD_PC_1200")).loadTable();
        // Column 6 of the first data row holds the PDF name: the spaces in the chosen company's
        // name become underscores and the proposal id follows.
        assertEquals("PROP_COMERCIAL_OUTRA_EMPRESA_AVD_PC_1200.pdf", ((String[][]) file[3])[1][6]);

        // The log is cleared so that the next Salvar must report success on its own, even though
        // Emitir NF has already saved.
        Dialogs.reset();
        button(pc, "Salvar").doClick();
        Thread.sleep(300);
        assertTrue(Dialogs.seen(), Dialogs.seen().contains("O arquivo foi salvo com sucesso!"));
    }

    @Test
    public void quickFillAndTheProductCodeStillWorkAfterASaveAndCarregarUltimaPC() throws Exception {
        Seed.copy();
        open();
        // The window is shown because the right-click menu used below is opened over the form.
        main.setVisible(true);
        button(pc, "Salvar").doClick();
        // PADRAO is the quick-fill entry of the right-click menu; afterwards at least one text
        // field must hold today's date as dd-MM-yyyy.
        menuItem("PADRAO").doClick();
        String hoje = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertTrue(all(pc, JTextField.class).stream().anyMatch(f -> hoje.equals(f.getText())));

        menuItem("Carregar Última PC").doClick();
        JTable itens = all(pc, JTable.class).get(0);
        // Row 1, column 0 is the product code cell of the second item, and its editor is a combo
        // box.
        itens.editCellAt(1, 0);
        ((JComboBox<?>) itens.getEditorComponent()).setSelectedItem("AMORT-01"); // stops the editing
        // Choosing a code fills the description column of the same row from the seeded product.
        assertEquals("Amortecedor seed", itens.getValueAt(1, 1));
    }

    @Test
    public void everyLoadPathShowsTheLoadedProposalsOwnTotals() throws Exception {
        Seed.copy();
        open();
        main.setVisible(true);
        // The text fields after Iniciar Produção are the state that each load path must bring
        // back.
        button(pc, "Iniciar Produção").doClick();
        List<String> loaded = texts();
        JTable itens = all(pc, JTable.class).get(0);
        // Three ways to load the same proposal: the menu's last-proposal entry, the menu entry
        // that lists the proposal by name, and the tracking window's menu.
        for (String load : new String[] { "Carregar Última PC", "AVD_PC_1200_CLIENTE SEED", "Carregar PC Acompanhamento" }) {
            // Changing the first quantity and clicking makes the fields differ from the snapshot,
            // which is checked right after, so the final equality proves the load replaced them.
            itens.setValueAt("15", 0, 2);
            itens.dispatchEvent(new MouseEvent(itens, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            assertNotEquals(loaded, texts());
            // Carregar PC Acompanhamento is reached through the orders-in-tracking window: the
            // first row there is selected and the first item of its first menu is clicked.
            if (load.startsWith("Carregar PC")) {
                pc.actionPerformed(new ActionEvent(pc, 0, "Mostrar Pedidos em Acompanhamento"));
                JFrame pedidos = (JFrame) frame("Pedidos em Acompanhamento");
                all(pedidos.getContentPane(), JTable.class).get(0).changeSelection(0, 0, false, false);
                pedidos.getJMenuBar().getMenu(0).getItem(0).doClick();
                pedidos.dispose();
            } else {
                menuItem(load).doClick();
            }
            // The load label leads the failure message, so it names the path that failed.
            assertEquals(load, loaded, texts());
        }
    }

    @Test
    public void loadingAProposalWithATreeFolderSelectedGivesNoLoadError() throws Exception {
        Seed.copy();
        open();
        main.setVisible(true);
        // Row 1 of the folder tree is selected before loading, and the next check confirms that
        // the selection took.
        JTree pastas = all(pc, JTree.class).get(0);
        pastas.setSelectionRow(1);
        assertEquals(1, pastas.getSelectionCount());
        menuItem("Carregar Última PC").doClick();
        Thread.sleep(300);
        assertFalse(Dialogs.seen(), Dialogs.seen().contains("Erro ao carregar Proposta!"));
    }

    /**
     * Texts of all text fields on the proposal form, in component order, used as a snapshot of
     * what the screen shows.
     */
    private List<String> texts() {
        return all(pc, JTextField.class).stream().map(JTextField::getText).collect(Collectors.toList());
    }

    /** Opens Form_PC's right-click menu and finds the item whose label ends with the text. */
    private JMenuItem menuItem(String text) throws Exception {
        // invokeAndWait runs the right-click on the event thread and returns only after it is
        // handled, so the menu's selection path is set by the time it is read.
        SwingUtilities.invokeAndWait(() -> pc.dispatchEvent(
                new MouseEvent(pc, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3)));
        // Element 0 of the selected path is taken as the popup menu. It is closed before its items
        // are searched, and the items returned can still be clicked.
        MenuElement[] menu = MenuSelectionManager.defaultManager().getSelectedPath();
        MenuSelectionManager.defaultManager().clearSelectedPath();
        return find(menu[0].getSubElements(), text);
    }

    /**
     * Depth-first search through menus and submenus. It returns the first item whose label ends
     * with text, or null when none does, so a caller that clicks the result fails with a
     * NullPointerException.
     */
    private static JMenuItem find(MenuElement[] elements, String text) {
        for (MenuElement e : elements) {
            if (e instanceof JMenuItem && ((JMenuItem) e).getText().endsWith(text)) return (JMenuItem) e;
            JMenuItem found = find(e.getSubElements(), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the item in the combo box that lists it. */
    static void select(Container c, String item) {
        // Every combo box in the container is searched. Each box that lists the item gets the last
        // matching index selected, and boxes without it are left as they are.
        for (JComboBox<?> box : all(c, JComboBox.class)) {
            for (int i = 0; i < box.getItemCount(); i++) if (item.equals(box.getItemAt(i))) box.setSelectedIndex(i);
        }
    }

    static JButton button(Container c, String text) {
        // Returns the first button, in component order, whose label equals text exactly; get
        // throws NoSuchElementException when there is none.
        return all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }
}
