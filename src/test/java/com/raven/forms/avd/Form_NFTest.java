/*
 * Exercises Form_NF on the seed proposal AVD_PC_1200. It covers filling items, client and total,
 * saving numbered notes, writing the PDF, and refusing to save. setUp keeps the product folder so
 * that its file count shows whether a save wrote anything.
 */
package com.raven.forms.avd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.all;
import static support.Ui.click;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import com.raven.form.MainForm;

import contentManager.DataManager;
import support.Dialogs;
import support.Seed;

public class Form_NFTest {

	private Path db;
	private File produto;

	@Before
	public void setUp() throws Exception {
		db = Seed.copy();
		Dialogs.reset();
		produto = db.resolve("02_COMERCIAL/04_NF/01_PRODUTO").toFile();
	}

	@Test
	public void theProposalFillsItemsClientAndTotal() {
		// the seed proposal has 2 x 100.00, its total written "R$ 200"
		List<JTable> tabelas = all(new Form_NF(null, "AVD_PC_1200"), JTable.class);
		// 200.00 in row 0, column 5 matches 2 x 100.00. Rows 1, 15 and 18 of the third table hold
		// the client, the payment term and the total.
		assertEquals("200.00", tabelas.get(0).getValueAt(0, 5));
		JTable dados = tabelas.get(2);
		assertEquals("CLIENTE SEED", dados.getValueAt(1, 2));
		assertEquals("A VISTA", dados.getValueAt(15, 2));
		assertEquals("R$ 200", dados.getValueAt(18, 2));
	}

	@Test
	public void savingTwiceGivesTheNextNumbersAndRecebimentoReloadsTheLast() throws Exception {
		Form_NF nf = new Form_NF(null, "AVD_PC_1200");
		click(nf, "Salvar");
		click(nf, "Nova NF");
		click(nf, "Salvar");
		// Each save after "Nova NF" takes the next number, in its own NF_n folder.
		assertTrue(new File(produto, "NF_1/NF_1.avd").isFile());
		assertTrue(new File(produto, "NF_2/NF_2.avd").isFile());

		// This host is added to the user table before Form_Recebimento opens. The form then shows
		// note 2, the last one saved, dated today.
		Seed.allowThisHost();
		Form_Recebimento recebimento = new Form_Recebimento(new MainForm(), "1200");
		assertEquals("2", text(recebimento, "nfTextField"));
		assertEquals(new DataManager().getTodayDate(), text(recebimento, "dataNfTextField"));
	}

	@Test
	public void createPdfWritesTheNfPdf() throws Exception {
		click(new Form_NF(null, "AVD_PC_1200"), "Criar PDF");
		byte[] pdf = Files.readAllBytes(new File(produto, "NF_1/NF_1.pdf").toPath());
		// ISO-8859-1 maps each byte to one char, so the binary body cannot spoil the trailing
		// %%EOF check.
		assertTrue(new String(pdf, "ISO-8859-1").trim().endsWith("%%EOF"));
	}

	@Test
	public void savingWithNoProposalOnlyShowsAMessage() throws Exception {
		click(new Form_NF(null), "Salvar");
		// The pause lets the dialog watcher, which polls every 100 ms, record the message.
		Thread.sleep(300);
		assertTrue(Dialogs.seen().contains("Nenhuma proposta escolhida!"));
		assertEquals(0, produto.list().length);
	}

	@Test
	public void aQuantityThatDoesNotParseStopsTheSave() throws Exception {
		Form_NF nf = new Form_NF(null, "AVD_PC_1200");
		all(nf, JTable.class).get(0).setValueAt("2,5", 0, 2);
		click(nf, "Salvar");
		Thread.sleep(300);
		assertTrue(Dialogs.seen().contains("Quantidade ou valor unitário inválido!"));
		assertEquals(0, produto.list().length);
	}

	private static String text(Object form, String field) throws Exception {
		Field f = form.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return ((JTextField) f.get(form)).getText();
	}
}
