/*
 * Builds an A4 PDF titled "Requisição de NF" from three string tables, writes it to the file path
 * held in destinationFolder and then opens it in the desktop viewer. contentSecundario is read as
 * rows of fields: column 1 holds a label, column 2 the recipient value and column 4 the
 * delivery-address value. contentPrincipal_01 and contentPrincipal_02 are line-item grids whose
 * data rows end at the first empty second column. The drawing methods share doc, writer,
 * pdf_template and graphics. This means fonts must be loaded and the writer bound before anything
 * is drawn.
 */
package pdfbox;

import com.itextpdf.awt.PdfGraphics2D;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import contentManager.DataManager;

import aldalin.disp;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

public class pdfNF {

	private Document doc; // pdf document
	private PdfWriter writer;
	private Image img;
	private Font font_helvetica;
	private LineSeparator LineSeparator;

	private int index_paragraph = 1;

	private PdfPTable table;
	private PdfPCell header_table, pdfcell, title_table;
	/**
	 * RGB components on a 0–255 scale. initComponents divides them by 256 so they can be passed to
	 * the float BaseColor constructor used in add_table.
	 */
	private float[] color_title = { 255, 223, 181 }; // paleta de cores
	private float[] color_header = { 224, 255, 255 };
	private float[] color_pdfcell = { 255, 255, 237 };
	private float[] color_col = { 200, 230, 240 };
	/**
	 * Incremented by HeaderFooter.onStartPage, so after the first page starts it holds 1.
	 */
	private int page_index = 0;
	private String[][] idioma_string;
	private int idioma_col; // escolha do idioma

	private String[] msg_erro;
	private String[] msg_information;
	private JFileChooser fc;
	private int ans;
	private String nome_arquivo;
	private String document_title;
	private String folder_name;
	private String[] mem_calc_string_entrada;

	private Paragraph results_paragraph;

	private PdfContentByte cb;
	private PdfTemplate pdf_template;
	private Graphics2D graphics;
	private Rectangle2D rectangle2D;

	private String[] campos_dados_projeto;
	private float width_percentage = 100;

	private String tipo_sim;
	/**
	 * get_approve_option reports the first element, which starts as true.
	 */
	private boolean[] check = { true };

	private Font fontMontserratBlack;
	private Font fontMontserratSemiBold;
	private Font fontMontserratLight;
	private Font fontMontserratRegular;
	private Font fontCalibriRegular;

	/**
	 * Fill colour of the header band painted in drawHeader.
	 */
	private Color COLOR_NF_REQ = new DataManager().getCOLOR_NF_REQ();
	private float[] COLOR_MAIN_PROPOSAL_RGB = { 16, 132, 220 };

	/**
	 * Relative path, so registerDirectory resolves it against the process working directory.
	 */
	public static final String FONTDIR = "resources/fonts";

	public String[][] contentPrincipal_01;
	public String[][] contentPrincipal_02;
	/**
	 * Field table: [i][1] is a label, [i][2] a main value and [i][4] a delivery value, as read in
	 * drawDescricaoProposta and drawHeader.
	 */
	public String[][] contentSecundario;
	/**
	 * Despite the name, this is the full output file path: it is the FileOutputStream target in
	 * savePdf and the file opened in finalizar.
	 */
	public String destinationFolder;

	/**
	 * Constructing the object does the whole job. Fonts and the Document come first, savePdf opens
	 * the writer and document, drawing follows, and finalizar closes the file before handing it to
	 * the desktop viewer. Any exception is printed and an open document is closed, which leaves a
	 * partial file.
	 */
	public pdfNF(String[][] contentPrincipal_01, String[][] contentPrincipal_02,
			String[][] contentSecundario, String destinationFolder) {

		// These must be assigned before the try block, because savePdf and the drawing methods
		// read them.
		this.contentPrincipal_01 = contentPrincipal_01;
		this.contentPrincipal_02 = contentPrincipal_02;
		this.contentSecundario = contentSecundario;
		this.destinationFolder = destinationFolder;

		try {
			initFonts();
			initComponents();
			savePdf();
			initPdfWritting();

			finalizar();
		} catch (Exception e) {
			e.printStackTrace();
			// Closing here flushes whatever was already written, so a failure midway still leaves
			// a readable but incomplete file.
			if (doc != null && doc.isOpen()) {
				try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
			}
		}

	}

	private java.awt.Font fontHeaderBold;
	private java.awt.Font fontHeaderNormal;
	private java.awt.Font fontFieldsBold;
	private java.awt.Font fontFieldsNormal;

	/**
	 * Names looked up through FontFactory; they must match fonts found in FONTDIR once
	 * registerDirectory has scanned it.
	 */
	private String fontNameCalibriRegular = "Calibri";
	private String fontNameMontserratBlack = "Montserrat-Black";
	private String fontNameMontserratSemiBold = "Montserrat-SemiBold";
	private String fontNameMontserratLight = "Montserrat-Light";
	private String fontNameMontserratRegular = "Montserrat-Regular";

	private void initFonts() {

		fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);

		fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);

		fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);

		fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);

		// Scans the directory's font files so the getFont calls below can find them by name.
		FontFactory.registerDirectory(FONTDIR);
		try {

			// IDENTITY_H with embedding makes any glyph in the font usable, including accented
			// characters such as "ç" and "ã", and stores the font in the PDF.
			fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, true);
			fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H, true);
			fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, true);
			fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H, true);
			fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, true);

		} catch (Exception e) {
		}

	}

	private void initComponents() {
		// A4 is 595 × 842 points.
		doc = new Document(PageSize.A4); // define o tamanho do documento
		// Left and right margins are 36, the top is 108 and the bottom is 25. The 108-point top
		// keeps flowing tables below the colour band drawHeader paints from 10 to 90 points under
		// the page top.
		doc.setMargins(36, 36, 108, 25); // ajusta as margens
		font_helvetica = new Font(Font.FontFamily.HELVETICA, 12); // font do
																	// pdf
		LineSeparator = new LineSeparator();

		fc = new JFileChooser();
		UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
		fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
		fc.setAcceptAllFileFilterUsed(false);

		// Maps each component to a fraction, e.g. 224/256 = 0.875 and 255/256 ≈ 0.996. All four
		// arrays have three entries, so the length of color_header bounds every one. This runs
		// once per object; a second run would shrink the values again.
		for (int i = 0; i < color_header.length; i++) {
			color_header[i] = color_header[i] / 256;
			color_pdfcell[i] = color_pdfcell[i] / 256;
			color_col[i] = color_col[i] / 256;
			color_title[i] = color_title[i] / 256;
		}

	}

	/**
	 * Header and page-number templates go onto the direct content of the current page. The tables
	 * between them flow through doc under the top margin.
	 */
	public void initPdfWritting() {

		drawHeader();// draw the header

		drawDescricaoProposta();

		drawPageNumber();

	}

	/**
	 * Adds five tables in sequence, separated by blank paragraphs: recipient, an optional delivery
	 * address, transport, order lines and boxes. Every font is derived from the base fonts loaded
	 * in initFonts; if those fields are null, getBaseFont throws and the constructor's catch
	 * handles it.
	 */
	private void drawDescricaoProposta() {

		int sizeHeading_01 = 8;
		Font fontHeading_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
		fontHeading_01.setColor(BaseColor.BLACK);

		int sizeHeading_02 = 7;
		Font fontHeading_02 = new Font(fontMontserratLight.getBaseFont(), sizeHeading_02);
		fontHeading_02.setColor(BaseColor.DARK_GRAY);

		int sizeContent_01 = 8;
		Font fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);

		// 105 percent of the text width between the margins: (595 − 72) × 1.05 ≈ 549 points, so
		// the tables reach slightly into the side margins.
		int tableWidth = 105;
		int tableWidthDadosFatEnvio = 105;

		String[][] tableContent = contentPrincipal_01;
		// Relative widths totalling 420, so each 40 column gets about 9.5% and each 100 column
		// about 23.8%.
		float[] pointColumnWidths1 = { 40, 100, 40, 100, 40, 100 };

		// create PDF table with the given widths
		PdfPTable table = new PdfPTable(pointColumnWidths1);

		table.setWidthPercentage(tableWidth);

		// One cell object serves as a template. addCell stores a copy, so changing the phrase or
		// colspan afterwards does not alter cells already added.
		PdfPCell cell = new PdfPCell();

		cell.setPhrase(new Phrase("DESTINATÁRIO", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(1);
		cell.setBorderColor(new DataManager().getCOLOR_NF_REQ_RGB());
		// The section title spans all six columns and is the only cell with a bottom rule.
		cell.setColspan(table.getNumberOfColumns());
		table.addCell(cell);
		cell.setBorder(Rectangle.NO_BORDER);

		// Each following row pairs colspans 3 + 2 + 1 = 6, a label row then its value row, so
		// every row is filled exactly.
		cell.setPhrase(new Phrase(contentSecundario[1][1], fontHeading_02));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[2][1], fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[3][1], fontHeading_02));
		cell.setColspan(1);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[1][2], fontContent_01));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[2][2], fontContent_01));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[3][2], fontContent_01));
		cell.setColspan(1);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Endereço", fontHeading_02));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Bairro", fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase("CEP", fontHeading_02));
		cell.setColspan(1);
		table.addCell(cell);

		// Rows 4 and 5 are joined with a bare comma into the address column.
		cell.setPhrase(
				new Phrase(contentSecundario[4][2] + "," + contentSecundario[5][2], fontContent_01));
		cell.setColspan(3);
		table.addCell(cell);

		// Row 7 goes under "Bairro" and row 6 under "CEP", which matches the header order rather
		// than the row order.
		cell.setPhrase(new Phrase(contentSecundario[7][2], fontContent_01));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[6][2], fontContent_01));
		cell.setColspan(1);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Município", fontHeading_02));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Fone", fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase("UF", fontHeading_02));
		cell.setColspan(1);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[8][2], fontContent_01));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[11][2], fontContent_01));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[9][2], fontContent_01));
		cell.setColspan(1);
		table.addCell(cell);

		try {
			doc.add(table);

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		try {
			doc.add(new Paragraph(" "));

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		table = new PdfPTable(pointColumnWidths1);

		table.setWidthPercentage(tableWidthDadosFatEnvio);

		// delivery address block only when a separate delivery location is set
		if ("Sim".equals(contentSecundario[24][2])) {

			cell.setPhrase(new Phrase("INFORMAÇÕES DO LOCAL DE ENTREGA", fontHeading_01));
			cell.setBorder(Rectangle.BOTTOM);
			cell.setBorderWidth(1);
			cell.setBorderColor(new DataManager().getCOLOR_NF_REQ_RGB());
			cell.setColspan(table.getNumberOfColumns());
			table.addCell(cell);
			cell.setBorder(Rectangle.NO_BORDER);

			// Labels come from column 1 as in the recipient block, while the values below come
			// from column 4.
			cell.setPhrase(new Phrase(contentSecundario[1][1], fontHeading_02));
			cell.setColspan(3);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[2][1], fontHeading_02));
			cell.setColspan(2);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[3][1], fontHeading_02));
			cell.setColspan(1);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[1][2], fontContent_01));
			cell.setColspan(3);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[2][2], fontContent_01));
			cell.setColspan(2);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[3][2], fontContent_01));
			cell.setColspan(1);
			table.addCell(cell);

			cell.setPhrase(new Phrase("Endereço", fontHeading_02));
			cell.setColspan(3);
			table.addCell(cell);

			cell.setPhrase(new Phrase("Bairro", fontHeading_02));
			cell.setColspan(2);
			table.addCell(cell);

			cell.setPhrase(new Phrase("CEP", fontHeading_02));
			cell.setColspan(1);
			table.addCell(cell);

			cell.setPhrase(
					new Phrase(contentSecundario[4][4] + "," + contentSecundario[5][4], fontContent_01));
			cell.setColspan(3);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[7][4], fontContent_01));
			cell.setColspan(2);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[6][4], fontContent_01));
			cell.setColspan(1);
			table.addCell(cell);

			cell.setPhrase(new Phrase("Município", fontHeading_02));
			cell.setColspan(3);
			table.addCell(cell);

			cell.setPhrase(new Phrase("Fone", fontHeading_02));
			cell.setColspan(2);
			table.addCell(cell);

			cell.setPhrase(new Phrase("UF", fontHeading_02));
			cell.setColspan(1);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[8][4], fontContent_01));
			cell.setColspan(3);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[11][4], fontContent_01));
			cell.setColspan(2);
			table.addCell(cell);

			cell.setPhrase(new Phrase(contentSecundario[9][4], fontContent_01));
			cell.setColspan(1);
			table.addCell(cell);

		}
		sizeHeading_01 = sizeContent_01;

		try {
			doc.add(table);

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		try {
			doc.add(new Paragraph(" "));

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// Ten columns as five 40/100 pairs. Each cell below spans two of them, so five cells make
		// a row.
		float[] pointColumnWidths2 = { 40, 100, 40, 100, 40, 100, 40, 100, 40, 100 };

		table = new PdfPTable(pointColumnWidths2);

		table.setWidthPercentage(tableWidthDadosFatEnvio);

		cell = new PdfPCell();

		cell.setPhrase(new Phrase("TRANSPORTE", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(1);
		cell.setBorderColor(new DataManager().getCOLOR_NF_REQ_RGB());
		cell.setColspan(table.getNumberOfColumns());
		table.addCell(cell);
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setColspan(2);
		cell.setPhrase(new Phrase(contentSecundario[13][1], fontHeading_02));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[14][1], fontHeading_02));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[15][1], fontHeading_02));
		table.addCell(cell);
		// Rows 23 and 22 are also used as the box total and weight in the last table.
		cell.setPhrase(new Phrase(contentSecundario[23][1], fontHeading_02));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[22][1], fontHeading_02));
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[13][2], fontContent_01));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[14][2], fontContent_01));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[15][2], fontContent_01));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[23][2], fontContent_01));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[22][2], fontContent_01));
		table.addCell(cell);

		// The final label and value each span the whole width.
		cell.setColspan(table.getNumberOfColumns());
		cell.setPhrase(new Phrase(contentSecundario[16][1], fontHeading_02));
		table.addCell(cell);
		cell.setPhrase(new Phrase(contentSecundario[16][2], fontContent_01));
		table.addCell(cell);

		try {
			doc.add(table);

		} catch (DocumentException e) {
		}

		try {
			doc.add(new Paragraph(" "));

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// Relative widths total 8, so the second column gets 3/8 of the table and each other
		// column 1/8.
		float[] columnWidths = { 1f, 3f, 1f, 1f, 1f, 1f };

		// create PDF table with the given widths
		table = new PdfPTable(columnWidths);

		table.setWidthPercentage(tableWidth);

		cell.setPhrase(new Phrase("DETALHAMENTO DO PEDIDO", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(1);
		cell.setBorderColor(new DataManager().getCOLOR_NF_REQ_RGB());
		cell.setColspan(table.getNumberOfColumns());
		table.addCell(cell);

		cell.setColspan(1);
		// Header labels from DataManager fill cells left to right and wrap after six, so a
		// six-entry array gives exactly one header row.
		String[] HEADER_TABELA_PRINCIPAL_01_PC = new DataManager().getHEADER_TABELA_PRINCIPAL_01_PC();

		cell.setBorder(Rectangle.NO_BORDER);

		for (int j = 0; j < HEADER_TABELA_PRINCIPAL_01_PC.length; j++) {
			cell.setPhrase(new Phrase(HEADER_TABELA_PRINCIPAL_01_PC[j], fontHeading_01));
			table.addCell(cell);
		}

		cell.setBorderWidth(0.4f);
		// Every data row is at least 14 points tall, even when its text is empty.
		cell.setMinimumHeight(14);
		// rows end at the first one with an empty second column
		int i = 0;
		// Stops at the array end or at the first row whose column 1 is exactly "". A null there
		// does not stop the loop. Example: if rows 0–2 are filled and row 3 has "", three rows are
		// drawn.
		while (i < tableContent.length && !"".equals(tableContent[i][1])) {
			// Row 0's length sets the column count for every row.
			for (int j = 0; j < tableContent[0].length; j++) {
				// Indices 4 and 5, the last two of the six columns, are passed through
				// formatAsMoney.
				if (j >= 4) {
					cell.setPhrase(
							new Phrase(new DataManager().formatAsMoney(tableContent[i][j]), fontContent_01));
				} else {
					cell.setPhrase(new Phrase(tableContent[i][j], fontContent_01));
				}
				table.addCell(cell);
			}
			i++;
		}

		// The closing row gets a thin dark-grey top rule that separates the total from the lines.
		cell.setBorder(Rectangle.TOP);
		cell.setBorderColor(BaseColor.DARK_GRAY);
		cell.setBorderWidth(0.1f);

		// An empty cell spanning 6 − 2 = 4 columns pushes the label and the total into the last
		// two columns.
		cell.setColspan(table.getNumberOfColumns() - 2);
		cell.setPhrase(new Phrase("", fontContent_01));
		table.addCell(cell);

		cell.setColspan(1);
		cell.setPhrase(new Phrase("Valor total", fontContent_01));
		table.addCell(cell);

		// The total is printed as stored, without formatAsMoney.
		cell.setPhrase(new Phrase(contentSecundario[18][2], fontContent_01));
		table.addCell(cell);

		try {
			doc.add(table);

			doc.add(new Paragraph(" "));

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// Five columns weighted 2:2:1:1:1, so the first two take 2/7 each.
		float[] columnWidths2 = { 2f, 2f, 1f, 1f, 1f };

		// create PDF table with the given widths
		table = new PdfPTable(columnWidths2);
		table.setWidthPercentage(tableWidth);

		cell.setPhrase(new Phrase("DETALHAMENTO DAS CAIXAS", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(1);
		cell.setBorderColor(new DataManager().getCOLOR_NF_REQ_RGB());
		cell.setColspan(table.getNumberOfColumns());
		table.addCell(cell);

		cell.setColspan(1);
		String[] HEADER_TABELA_PRINCIPAL_02_PC = new DataManager().getHEADER_TABELA_PRINCIPAL_02_PC();

		cell.setBorder(Rectangle.NO_BORDER);

		for (int j = 0; j < HEADER_TABELA_PRINCIPAL_02_PC.length; j++) {
			cell.setPhrase(new Phrase(HEADER_TABELA_PRINCIPAL_02_PC[j], fontHeading_01));
			table.addCell(cell);
		}
		cell.setBorderWidth(0.4f);
		cell.setMinimumHeight(14);
		i = 0;
		// Same stopping rule as the order lines, applied to contentPrincipal_02.
		while (i < contentPrincipal_02.length && !"".equals(contentPrincipal_02[i][1])) {
			for (int j = 0; j < contentPrincipal_02[0].length; j++) {
				cell.setPhrase(new Phrase(contentPrincipal_02[i][j], fontContent_01));
				table.addCell(cell);
			}
			i++;
		}

		cell.setBorder(Rectangle.TOP);
		cell.setBorderColor(BaseColor.DARK_GRAY);
		cell.setBorderWidth(0.1f);

		// Five single cells fill the closing row: a blank, the box-count label and value, then the
		// weight label and value.
		cell.setColspan(1);
		cell.setPhrase(new Phrase("", fontContent_01));
		table.addCell(cell);
		cell.setPhrase(new Phrase("Total de Caixas", fontContent_01));
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[23][2], fontContent_01));
		table.addCell(cell);

		cell.setColspan(1);
		cell.setPhrase(new Phrase("Peso total", fontContent_01));
		table.addCell(cell);

		cell.setPhrase(new Phrase(contentSecundario[22][2], fontContent_01));
		table.addCell(cell);

		try {
			doc.add(table);

		} catch (DocumentException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Binds a PdfWriter to the output file and opens the document. Both steps must precede any
	 * drawing, since drawHeader needs writer.getDirectContent().
	 */
	public void savePdf() {

		DataManager m = new DataManager();
		destinationFolder.replace("\\", "//");

		// Only sets nome_arquivo and document_title; the output location comes from folder_name.
		nome_arquivo = m.getTABLE_PRODUCT_COST();
		document_title = nome_arquivo;

		folder_name = destinationFolder;

		try {
			writer = PdfWriter.getInstance(doc, new FileOutputStream(folder_name));
			// The page event is registered before doc.open, so every page, the first included,
			// triggers onStartPage.
			HeaderFooter event = new HeaderFooter();
			writer.setPageEvent(event);
		} catch (FileNotFoundException e) {
			// FileOutputStream fails, for example when another program holds the file open. The
			// dialog asks the user to close the PDF first.
			JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);

		} catch (DocumentException e) {
			JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}

		doc.open();
	}

	/**
	 * Builds a centred table from a grid whose row 0 is the header, preceded by a full-width title
	 * cell. Tinting depends on column count: with more than three columns, the header and body get
	 * color_header and color_pdfcell; with exactly two, only the first column gets color_col; with
	 * one or three, nothing is tinted.
	 */
	public void add_table(String[][] result_value, String title_result) {

		try {
			// Row 0 fixes the column count, so an empty outer array throws
			// ArrayIndexOutOfBoundsException.
			table = new PdfPTable(result_value[0].length);

			title_table = new PdfPCell(new Paragraph(title_result));// adiciona
																	// o
			// titulo da
			// tabela
			title_table.setColspan(result_value[0].length);
			title_table.setBackgroundColor(new BaseColor(color_title[0], color_title[1], color_title[2]));
			title_table.setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(title_table);

			for (int j = 0; j < result_value[0].length; j++) {
				header_table = new PdfPCell(new Paragraph(result_value[0][j]));
				if (result_value[0].length > 3) {
					header_table.setBackgroundColor(new BaseColor(color_header[0], color_header[1], color_header[2]));
				} else if (result_value[0].length == 2 && j == 0) {
					header_table.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
				}
				header_table.setHorizontalAlignment(Element.ALIGN_CENTER);
				table.addCell(header_table);
			}

			for (int i = 1; i < result_value.length; i++) {
				for (int j = 0; j < result_value[0].length; j++) {
					pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));

					if (result_value[0].length == 2 && j == 0) {
						pdfcell.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
					}

					if (result_value[0].length > 3) {
						pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0], color_pdfcell[1], color_pdfcell[2]));
						
					} 
					pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);

					table.addCell(pdfcell);
				}
			}

			table.setWidthPercentage(width_percentage);
			table.keepRowsTogether(0);
			if (result_value.length > 1) {
				// With data present, the title and header rows repeat at the top of each page the
				// table spans.
				table.setHeaderRows(2);
			}
			doc.add(table);

			doc.add(new Paragraph(" "));
		} catch (DocumentException ex) {
			ex.printStackTrace();
		}
	}

	public void newPage() {
		doc.newPage();
	}
	/**
	 * The template covers the whole page. PdfGraphics2D measures y downward, so fillRect(10, 10,
	 * 575, 80) paints a band from 10 to 90 points below the top edge with 10-point side gaps (595
	 * − 20 = 575, 100 − 20 = 80).
	 */
	private void drawHeader() {
		PdfContentByte cb = writer.getDirectContent();
		// Size Paper
		float sheetWidth = PageSize.A4.getWidth();
		float sheetHeight = PageSize.A4.getHeight();

		int headerWidth = (int) sheetWidth;
		int headerHeight = (int) sheetHeight;

		int gapBetweenLines = 13;
		int yPosition = 15;
		int xPosition = 5;

		// create a new PDF Template

		pdf_template = cb.createTemplate(headerWidth, headerHeight);

		graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);

		graphics.setColor(COLOR_NF_REQ);
		int rectGap = 10;
		graphics.fillRect(rectGap, rectGap, headerWidth - rectGap * 2, 100 - rectGap * 2);

		graphics.setColor(Color.decode("#000000"));

		graphics.dispose();

		// Because the template height equals the page height, the y offset is 0 and the template
		// lines up with the page.
		cb.addTemplate(pdf_template, 0, sheetHeight - headerHeight); // x,y
																		// (coluna,linhas)

		addAbsText("Requisição de NF", 30, (int) sheetHeight - 50, fontMontserratSemiBold.getBaseFont(), 20,
				BaseColor.WHITE);

		// Subtitle from row 20 at x 180, 70 points below the top, in white over the band.
		addAbsText(contentSecundario[20][2], 180, (int) sheetHeight - 70, fontMontserratLight.getBaseFont(), 9,
				BaseColor.WHITE);

		// Contact lines start 40 points below the top at x 480 and step down 12 points each.
		int yText = (int) sheetHeight - 40;
		int xText = 480;
		int vGap = 12;
		int fontSize = 9;

		addAbsText("               000-5550-0100", xText, yText, fontMontserratLight.getBaseFont(), fontSize,
				BaseColor.WHITE);

		yText -= vGap;
		addAbsText("info@company.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);

		yText -= vGap;
		addAbsText("www.company.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);

		try {
			BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
			float widthImage = (float) image.getWidth();
			float heightImage = (float) image.getHeight();

			float width_ref = 15;

			// Scales the image so its drawn width is 15/595 of its pixel width. For example, 400
			// pixels becomes about 10 points.
			float zoom = width_ref / sheetWidth;

			widthImage *= zoom;
			heightImage *= zoom;

			graphics.drawImage(image, headerWidth - 100, headerHeight - 50, (int) widthImage, (int) heightImage, null);

		} catch (IOException e) {
		}

	}

	/**
	 * Writes one line of text at absolute page coordinates, with the origin at the bottom-left.
	 * saveState and restoreState keep the fill colour from affecting later drawing on the same
	 * content.
	 */
	private void addAbsText(String text, int x, int y, BaseFont bf, int size, BaseColor color) {
		PdfContentByte cb = writer.getDirectContent();
		cb.saveState();

		// create a new text block
		cb.beginText();

		cb.moveText(x, y);

		// set font and size
		cb.setFontAndSize(bf, size);

		cb.setColorFill(color);

		cb.showText(text);

		// close and restore the text block
		cb.endText();
		cb.restoreState();
	}

	/**
	 * Draws the logo at (450, 5) onto whatever the shared graphics and pdf_template currently
	 * refer to, then places that template at (20, 500). It therefore needs both fields to be set
	 * beforehand.
	 */
	private void drawFooter() {

		PdfContentByte cb = writer.getDirectContent();

		// Size Paper
		float width = 550;
		float height = 200;

		int gapBetweenLines = 13;
		int yPosition = 15;
		int xPosition = 5;

		try {

			BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
			float widthImage = (float) image.getWidth();
			float heightImage = (float) image.getHeight();

			float width_ref = 15;

			float zoom = width_ref / width;

			widthImage *= zoom;
			heightImage *= zoom;

			graphics.drawImage(image, 450, 5, (int) widthImage, (int) heightImage, null);

		} catch (IOException e) {

			e.printStackTrace();
		}

		graphics.dispose();

		// Link this Graphics on Page;
		cb.addTemplate(pdf_template, 20, 500);

	}

	/**
	 * Creates a 100 × 60 template and pins it to the bottom-right corner at x 540. The graphics is
	 * disposed without drawing, so the area is blank. Each call replaces the shared pdf_template
	 * and graphics fields.
	 */
	private void drawPageNumber() {

		PdfContentByte cb = writer.getDirectContent();

		// Insere a tabela com o espaço para a numeração de pagina
		float width = 100;
		float height = 60;
		pdf_template = cb.createTemplate(width, height);

		graphics = new PdfGraphics2D(pdf_template, width, height);
		rectangle2D = new Rectangle2D.Double(0, 0, width, height);

		graphics.dispose();

		// Link this Graphics on Page;
		cb.addTemplate(pdf_template, 540, 0);

	}

	public boolean get_approve_option() {
		return check[0];
	}

	public void setWidth_percentage(float width_percentage) {
		this.width_percentage = width_percentage;
	}

	// header
	public class HeaderFooter extends PdfPageEventHelper {

		/**
		 * Counts pages from 1 and adds the page-number template to each newly started page.
		 */
		public void onStartPage(PdfWriter writer, Document document) {
			page_index++;
			drawPageNumber();

			new disp("pagina " + page_index);
		}

		public void onEndPage(PdfWriter writer, Document document) {
		}

	}

	/**
	 * doc.close must come first: it finishes and releases the file before the default viewer opens
	 * it. If no viewer is available, the file stays written and nothing is shown.
	 */
	public void finalizar() {
		doc.close();
		new DataManager();
		if (Desktop.isDesktopSupported()) {
			try {
				File myFile = new File(destinationFolder);
				Desktop.getDesktop().open(myFile);

			} catch (IOException ex) {
				// no application registered for PDFs
			}
		}

	}

	/**
	 * Brackets a horizontal rule with blank paragraphs above and below.
	 */
	public void drawLine() {

		try {
			doc.add(new Paragraph("  "));
			doc.add(LineSeparator);
			doc.add(new Paragraph("  "));

		} catch (DocumentException e) {

			e.printStackTrace();
		}

	}
}
