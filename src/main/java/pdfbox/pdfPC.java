/*
 * Builds a commercial proposal PDF with iText from two grids of strings, which are passed in
 * directly or read from two Swing tables. The table-based constructor runs the whole sequence. It
 * sets up fonts and the document, then savePdf binds a PdfWriter to the output path and opens the
 * document. Next, initPdfWritting lays out the client, description, reference, order-detail,
 * observation and warranty tables, and finalizar closes the file and may open it in a viewer. A
 * HeaderFooter page event registered in savePdf calls drawHeader as each page starts, painting a
 * colored bar and absolute-positioned text onto the writer's direct content. The doc and writer
 * fields are shared by every step, so savePdf must run before any content is added and finalizar
 * must run last.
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

import contentManager.ContentHandler;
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
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Holds the state for one PDF. An instance serves a single document: doc is created once, and
 * initComponents rescales the tint arrays in place.
 */
public class pdfPC {

	private Document doc;
	private PdfWriter writer;
	private Image img;
	private Font font_helvetica;
	private LineSeparator LineSeparator;
	private int index_paragraph = 1;

	private PdfPTable table;
	private PdfPCell header_table;
	private PdfPCell pdfcell;
	private PdfPCell title_table;

	/**
	 * Tint colors are given as 0–255 components. initComponents divides each by 256 so they become
	 * the 0–1 floats that BaseColor's float constructor expects; for example, 255 becomes about
	 * 0.996 and 181 about 0.707.
	 */
	private float color_title[] = { 255, 223, 181 };
	private float color_header[] = { 224, 255, 255 };
	private float color_pdfcell[] = { 255, 255, 237 };
	private float color_col[] = { 200, 230, 240 };
	/**
	 * Counts pages begun. HeaderFooter.onStartPage increments it, so it equals the number of the
	 * page currently being filled.
	 */
	private int page_index = 0;

	private String[][] idioma_string;
	private int idioma_col;

	private String[] msg_erro;
	private String[] msg_information;

	private JFileChooser fc;
	private int ans;
	private String nome_arquivo;
	private String document_title; // Nome do PDF
	private String folder_name; // Endereco para salvar o PDF

	private String[] mem_calc_string_entrada;

	private Paragraph results_paragraph;

	private PdfContentByte cb;
	private PdfTemplate pdf_template;
	private Graphics2D graphics;
	private Rectangle2D rectangle2D;

	private String[] campos_dados_projeto;
	/**
	 * Width of tables written by add_table, as a percentage of the space between the margins; it
	 * is changed only through setWidth_percentage.
	 */
	private float width_percentage = 100;
	private String tipo_sim;
	private boolean check[] = { true };

	private Font fontMontserratBlack;
	private Font fontMontserratSemiBold;
	private Font fontMontserratRegular;
	private Font fontMontserratLight;
	private Font fontCalibriRegular;

	/**
	 * Brand color for the header bar drawn through PdfGraphics2D; COLOR_MAIN_PROPOSAL_RGB holds
	 * the same three components as separate numbers.
	 */
	private Color COLOR_MAIN_PROPOSAL = Color.decode("#1084DC");
	private float[] COLOR_MAIN_PROPOSAL_RGB = { 16, 132, 220 };

	/**
	 * A relative path, so it is resolved against the process working directory rather than the
	 * classpath; the Montserrat and Calibri names are looked up among the fonts registered from
	 * here.
	 */
	public static final String FONTDIR = "resources/fonts";

	// ======================================================================================== FONTS
	private java.awt.Font fontHeaderBold;
	private java.awt.Font fontHeaderNormal;
	private java.awt.Font fontFieldsBold;
	private java.awt.Font fontFieldsNormal;
	private String fontNameCalibriRegular = "Calibri";
	private String fontNameMontserratBlack = "Montserrat-Black";
	private String fontNameMontserratSemiBold = "Montserrat-SemiBold";
	private String fontNameMontserratLight = "Montserrat-Light";
	private String fontNameMontserratRegular = "Montserrat-Regular";

	// ======================================================================================== CONTENT
	public String[][] contentPrincipal; // Entrada principal 
	public String[][] contentSecundario; // Entrada secundária
	
	/**
	 * savePdf hands this value straight to FileOutputStream and finalizar opens it as a File, so
	 * it must be the full path of the PDF file itself, not a directory.
	 */
	public String destinationFolder;
	
	/**
	 * Only decides whether finalizar launches the desktop viewer once the file is closed.
	 */
	public boolean openPdfAfterCreated = true;

	// ======================================================================================== CONSTRUCTOR

	public pdfPC(String[][] contentPrincipal, String[][] contentSecundario) {
		// This constructor only prepares fonts and the document. The caller must then set
		// destinationFolder and call savePdf, initPdfWritting and finalizar in that order, as the
		// table-based constructor does.
		this.contentPrincipal = contentPrincipal;
		this.contentSecundario = contentSecundario;
		initFonts();
		initComponents();
	}

	// ======================================================================================== CONSTRUCTOR

	public pdfPC(JTable tabelaPrincipal, JTable tabelaSecundaria, String destinationFolder, boolean openPdfAfterCreated) {
		// Each call builds a fresh DataManager. The main grid comes from addHeaderToDataPC and the
		// secondary grid from getData; drawDescricaoProposta and drawHeader read both by fixed
		// indices.
		this.contentPrincipal = new DataManager().addHeaderToDataPC(tabelaPrincipal, new DataManager().getHEADER_PC());
		this.contentSecundario = new DataManager().getData(tabelaSecundaria);
		this.destinationFolder = destinationFolder;
		this.openPdfAfterCreated = openPdfAfterCreated;

		// Order matters: savePdf needs the doc created by initComponents and must open it before
		// initPdfWritting adds content, and finalizar may close it only after all content is in.
		// Any exception that escapes a step skips the steps after it.
		try {
			initFonts(); // init fonts
			initComponents(); // init components
			savePdf(); // Create the PDF at this path
			initPdfWritting(); // Start the PDF wrtting process
			finalizar(); // Save final PDF
		} catch (Exception e) {
			e.printStackTrace();
			if (writer != null) { // savePdf has already shown "Fechar o PDF primeiro!"
				JOptionPane.showMessageDialog(null, "Erro ao gerar o PDF!", "Erro!", JOptionPane.ERROR_MESSAGE);
			}
			// Closing the half-written document releases the output stream. Its own failure is
			// only printed, so the handler always completes.
			if (doc != null && doc.isOpen()) {
				try {
					doc.close();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		}

	}

	private void initFonts() {

		// ==================================================================== AWT FONTS
		fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);
		fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);
		fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);
		fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);

		// ==================================================================== ITEXT FONTS
		FontFactory.registerDirectory(FONTDIR);
		// Fonts are requested by the names registered from FONTDIR, with Identity-H encoding and
		// embedding turned on, so accented Portuguese labels render with embedded glyphs. An
		// exception here is swallowed: fields assigned before it keep their font and the rest stay
		// null.
		try {
			fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, true);

			fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H, true);
			fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, true);
			fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H, true);
			fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, true);
		} catch (Exception e1) {
		}

	}

	private void initComponents() {

		// A4 page with margins of 36 left, 36 right, 108 top and 50 bottom, in points. The 108 pt
		// top margin keeps flowing content below the header bar that drawHeader paints from 10 to
		// 90 pt under the top edge.
		doc = new Document(PageSize.A4);
		doc.setMargins(36, 36, 108, 50);
		font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);
		LineSeparator = new LineSeparator();

		// The chooser offers a single pdf extension filter, and the accept-all option is removed.
		fc = new JFileChooser();
		UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");

		fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));

		fc.setAcceptAllFileFilterUsed(false);

		// Scales the tint components from 0–255 to 0–1 in place. The bound uses color_header, but
		// all four arrays have three entries. Running this again would divide a second time, which
		// is why only the constructors call it.
		for (int i = 0; i < color_header.length; i++) {
			color_header[i] = (color_header[i] / 256);
			color_pdfcell[i] = (color_pdfcell[i] / 256);
			color_col[i] = (color_col[i] / 256);
			color_title[i] = (color_title[i] / 256);
		}

	}

	// ======================================================================================== PDF WRITTING - MAIN
	
	public void initPdfWritting() {

		// The whole body layout is done by one method; it requires savePdf to have opened doc
		// already.
		drawDescricaoProposta();

	}

	/**
	 * Lays out the body in flow order: client table, proposal description, reference documents,
	 * order detail and blank padding, then the observations and warranty tables on a new page. One
	 * PdfPCell object is mutated and added again, so every border, span, alignment and padding
	 * setting carries into later cells until it is set again. That is why alignment is reset to
	 * left after each right-aligned value and rowspan goes back to 1 before table 4.
	 */
	private void drawDescricaoProposta() {
		int tableWidth = 105;

		// Values are read from fixed [row][column] positions of the secondary grid. The grid
		// therefore needs at least 12 rows with a column 4, and rows 0 and 3 need a column 6. A
		// shorter grid throws ArrayIndexOutOfBoundsException, which the table-based constructor
		// catches.
		String empresa = contentSecundario[0][4];
		String cnpj = contentSecundario[3][6];
		String contato = contentSecundario[1][4];
		String fone = contentSecundario[4][4];
		String transporte = contentSecundario[5][4];
		String pagamento = contentSecundario[6][4];
		String prazo = contentSecundario[3][4];
		String vlrtotal = contentSecundario[0][6];
		String dataEnvio = contentSecundario[4][4];

		String descricaoProposta = contentSecundario[9][4];
		String documentosReferencia = contentSecundario[10][4];
		String observacoes = contentSecundario[11][4];
		String validade = contentSecundario[7][4];

		// Keeps only the filled rows of the main grid, appends a totals row via
		// formatAsPCProductTable, and then writes the grand total label and value into columns 4
		// and 5 of that row, so the rows need at least six columns.
		String[][] tableContent = new DataManager().copyOnlyFilledRow(this.contentPrincipal, 0);
		tableContent = formatAsPCProductTable(tableContent);
		tableContent[tableContent.length - 1][4] = "Valor Total";
		tableContent[tableContent.length - 1][5] = vlrtotal;
		

		/* Fonts configs */
		int sizeHeading_01 = 8;
		// Each Font wraps the base font of a Montserrat face at a fixed size. Headings are dark
		// gray and the highlighted total uses the brand blue.
		Font fontHeading_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
		fontHeading_01.setColor(BaseColor.DARK_GRAY);

		int sizeHeading_02 = 7;
		Font fontHeading_02 = new Font(fontMontserratLight.getBaseFont(), sizeHeading_02);
		fontHeading_02.setColor(BaseColor.DARK_GRAY);

		int sizeContent_01 = 9;
		Font fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);

		int sizeContent_02 = 8;
		Font fontContent_02 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_02);

		int sizeContentImportant_01 = 12;
		Font fontContentImportant_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContentImportant_01);
		fontContentImportant_01.setColor(new BaseColor(16, 132, 220));

		/* Report configs */
		// Adapt the number of lines (increase or decrase) according to the number of
		// products on the table
		int numLinesAfteDetalhamentoPedido = 20;
		// Counts item rows, leaving out the header row and the appended totals row. With four or
		// five items the padding starts at 17 instead of 20. The table 4 loop then subtracts one
		// per body row: header, 4 items and totals make 6 rows and 5 body rows, so 12 blank
		// paragraphs follow.
		int numLinhasItens = tableContent.length - 2;
		if (numLinhasItens > 3 && numLinhasItens < 6) {
			numLinesAfteDetalhamentoPedido = 17;
		}

		float lineWidth = 1;
		// Fixed 15 pt leading for observation and warranty text, set with a zero multiplier so it
		// does not scale with font size.
		float leadingTextTable = 15;

		// =====================================================================================================================

		/* Table 1 - Cliente */
		float[] pointColumnWidths1 = { 40, 100, 40, 100, 40, 100 };
		// Six relative widths forming three label-value pairs of 40 and 100. Every row below uses
		// colspans summing to 6 (3+2+1 or 3+1+2), so changing one span means changing another, or
		// cells shift into the next row.
		PdfPTable table = new PdfPTable(pointColumnWidths1);
		table.setWidthPercentage(tableWidth);

		PdfPCell cell = new PdfPCell();
		cell.setPhrase(new Phrase("CLIENTE", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(lineWidth);
		cell.setBorderColor(new DataManager().getCOLOR_MAIN_PROPOSAL_RGB());
		// The title spans every column and is the only cell of this table with a bottom rule; the
		// cells after it switch the border off.
		cell.setColspan(table.getNumberOfColumns());
		table.addCell(cell);

		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPhrase(new Phrase("Razão Social", fontHeading_02));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Transporte", fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Valor Total", fontHeading_02));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(1);
		table.addCell(cell);

		cell.setHorizontalAlignment(Element.ALIGN_LEFT);

		cell.setPhrase(new Phrase(empresa, fontContent_01));
		cell.setColspan(3);
		table.addCell(cell);

		cell.setPhrase(new Phrase(transporte, fontContent_01));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(vlrtotal, fontContentImportant_01));
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setColspan(1);
		table.addCell(cell);

		cell.setHorizontalAlignment(Element.ALIGN_LEFT);

		cell.setPhrase(new Phrase("CNPJ", fontHeading_02));
		cell.setColspan(3);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase("Pagamento", fontHeading_02));
		cell.setColspan(1);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase("Validade", fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(cnpj, fontContent_01));
		cell.setColspan(3);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase(pagamento, fontContent_01));
		cell.setColspan(1);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase(validade, fontContent_01));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase("Contato", fontHeading_02));
		cell.setColspan(3);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase("Prazo de Fabricação:", fontHeading_02));
		cell.setColspan(1);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase("Data de Envio:", fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		cell.setPhrase(new Phrase(contato, fontContent_01));
		cell.setColspan(3);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase(prazo, fontContent_01));
		cell.setColspan(1);
		table.addCell(cell);
		
		cell.setPhrase(new Phrase(dataEnvio, fontContent_01));
		cell.setColspan(2);
		table.addCell(cell);

		// A DocumentException from an add is only printed, so the remaining sections are still
		// attempted.
		try {
			doc.add(table);
			doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		/* Table 2 - Descrição da proposta */
		table = new PdfPTable(1);
		table.setWidthPercentage(tableWidth);

		cell.setPhrase(new Phrase("DESCRIÇÃO DA PROPOSTA", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(lineWidth);
		cell.setBorderColor(new DataManager().getCOLOR_MAIN_PROPOSAL_RGB());
		table.addCell(cell);

		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPhrase(new Phrase(descricaoProposta, fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		table.addCell(cell);

		try {
			doc.add(table);
			doc.add(new Paragraph(" "));
			doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		/* Table 3 - Documentos de referencia */
		table = new PdfPTable(1);
		table.setWidthPercentage(tableWidth);

		cell.setPhrase(new Phrase("DOCUMENTOS DE REFERÊNCIA", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(lineWidth);
		cell.setBorderColor(new DataManager().getCOLOR_MAIN_PROPOSAL_RGB());
		cell.setColspan(table.getNumberOfColumns());
		table.addCell(cell);

		cell.setBorder(Rectangle.NO_BORDER);
		cell.setPhrase(new Phrase(documentosReferencia, fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setRowspan(3);
		table.addCell(cell);

		try {
			doc.add(table);
			doc.add(new Paragraph(" "));
			doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		/* Table 4 - Detalhamento do pedido */

		float[] columnWidths = new float[] { 20f, 30f, 10f, 10f, 10f, 15f };
		// Relative widths and per-column alignment for the six item columns. cellAligment is
		// indexed by column, so it needs as many entries as tableContent has columns.
		int[] cellAligment = new int[] { Element.ALIGN_LEFT, Element.ALIGN_LEFT, Element.ALIGN_CENTER,
				Element.ALIGN_CENTER, Element.ALIGN_LEFT, Element.ALIGN_LEFT };
		table = new PdfPTable(columnWidths);
		table.setWidthPercentage(tableWidth);

		cell.setPhrase(new Phrase("DETALHAMENTO DO PEDIDO", fontHeading_01));
		cell.setRowspan(1);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setColspan(table.getNumberOfColumns());
		cell.setBorderWidth(lineWidth);
		cell.setBorderColor(new DataManager().getCOLOR_MAIN_PROPOSAL_RGB());
		table.addCell(cell);

		cell.setColspan(1);
		cell.setBorder(Rectangle.NO_BORDER);

		// Row 0 of tableContent is drawn in the heading font as borderless column titles.
		int i = 0;
		int j = 0;
		for (j = 0; j < tableContent[0].length; j++) {

			cell.setPhrase(new Phrase(tableContent[i][j], fontHeading_01));
			cell.setHorizontalAlignment(cellAligment[j]);
			table.addCell(cell);
		}

		// These settings apply only to body rows: 14 pt minimum height, 5 pt padding and a thin
		// light gray bottom rule.
		cell.setMinimumHeight(14);
		cell.setBorderWidth(0.4f);
		cell.setBorderColor(BaseColor.LIGHT_GRAY);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setPadding(5);

		// Add the table here...
		for (i = 1; i < tableContent.length; i++) {

			numLinesAfteDetalhamentoPedido--;

			// Index length - 1 is the totals row from formatAsPCProductTable, and length - 2 is
			// the last item row, which gets a black rule to set the items apart from the totals.
			// With 6 rows, rows 1–3 get gray rules, row 4 a black rule and row 5 no border.
			if (i == tableContent.length - 2) {
				cell.setBorderColor(BaseColor.BLACK);
			} else if (i == tableContent.length - 1) {
				cell.setBorder(Rectangle.NO_BORDER);
			}

			for (j = 0; j < tableContent[0].length; j++) {

				cell.setPhrase(new Phrase(tableContent[i][j], fontContent_01));
				cell.setHorizontalAlignment(cellAligment[j]);
				table.addCell(cell);
			}

		}

		try {
			doc.add(table);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// =====================================================================================================================

		int k;

		// Blank lines to push the next section down the page
		for (k = 0; k < numLinesAfteDetalhamentoPedido; k++) {
			// When the body rows use up the starting count, the counter is zero or negative and no
			// blank lines are added.
			try {
				doc.add(new Paragraph(" "));
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}

		table = new PdfPTable(1);
		table.setWidthPercentage(tableWidth);

		// A fresh cell is created so the detail table's padding, minimum height and rules do not
		// carry into the observations box. Its title gets a 2 pt brand-blue bottom rule.
		cell = new PdfPCell();
		cell.setPhrase(new Phrase("OBSERVAÇÕES", fontHeading_01));
		cell.setMinimumHeight(16);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(2);
		cell.setBorderColor(new BaseColor(16, 132, 220));
		table.addCell(cell);

		cell.setPhrase(new Phrase(observacoes, fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setLeading(leadingTextTable, 0);
		table.addCell(cell);

		try {
			// newPage runs before the add, so the observations and warranty tables start on their
			// own page after the padding.
			newPage();
			doc.add(table);
			doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// The warranty text comes from another content source and uses column 2 of rows 0 to 4:
		// row 0 as the title and rows 1 to 4 as paragraphs. That grid therefore needs at least
		// five rows and three columns.
		String[][] garantias = new ContentHandler()
				.getContentPrincipal(new DataManager().getTABLE_GARANTIAS());
		table = new PdfPTable(1);
		table.setWidthPercentage(tableWidth);

		cell = new PdfPCell();
		cell.setPhrase(new Phrase(garantias[0][2], fontHeading_01));
		cell.setMinimumHeight(16);
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(2);
		cell.setBorderColor(new BaseColor(16, 132, 220));
		table.addCell(cell);

		cell.setPhrase(new Phrase(garantias[1][2], fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setLeading(leadingTextTable, 0);
		table.addCell(cell);

		cell.setPhrase(new Phrase(garantias[2][2], fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setLeading(leadingTextTable, 0);
		table.addCell(cell);

		cell.setPhrase(new Phrase(garantias[3][2], fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setLeading(leadingTextTable, 0);
		table.addCell(cell);

		cell.setPhrase(new Phrase(garantias[4][2], fontContent_01));
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setLeading(leadingTextTable, 0);
		table.addCell(cell);

		try {
			doc.add(table);
		} catch (DocumentException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copies tableContent into an array one row longer, then fills the extra row with "Total de
	 * Itens" in column 1 and the sum of column 2 in column 2. Cells in column 2 that do not parse
	 * as a number, such as header text, are skipped. For example, "2" and "3.5" give "5.5", and
	 * whole sums keep a decimal, so "2" and "3" give "5.0". Other cells of the new row stay null.
	 * Every row is copied at the width of row 0, so no row may be shorter than the first.
	 */
	private String[][] formatAsPCProductTable(String[][] tableContent) {

		String[][] result = new String[tableContent.length + 1][tableContent[0].length];

		double numItens = 0;

		for (int i = 0; i < tableContent.length; i++) {
			for (int j = 0; j < result[0].length; j++) {
				result[i][j] = tableContent[i][j];
			}
			try {
				numItens = numItens + Double.parseDouble(tableContent[i][2]);
			} catch (Exception e) {
			}

		}

		// Last row
		result[tableContent.length][1] = "Total de Itens";
		result[tableContent.length][2] = String.valueOf(numItens);

		return result;
	}

	public void savePdf() {
		
		DataManager dm = new DataManager();

		String string_delete = destinationFolder;
		string_delete=string_delete.replace("\\", "//");

		// The file name and title fields are set from DataManager, but the stream below is opened
		// on destinationFolder.
		nome_arquivo = dm.getTABLE_PRODUCT_COST();
		document_title = nome_arquivo;
		folder_name = destinationFolder;

		try {
			
			// getInstance binds the writer to doc. A FileNotFoundException, raised for instance
			// when a viewer locks the file or its folder is missing, shows the close-the-PDF
			// dialog and is rethrown unchecked. writer stays null, so the constructor shows no
			// second dialog.
			writer = PdfWriter.getInstance(doc, new FileOutputStream(folder_name));
			
			// The page event must be registered before doc.open, or the first page would start
			// without its header.
			HeaderFooter event = new HeaderFooter();
			writer.setPageEvent(event);

			
		} catch (FileNotFoundException e) {
			JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);
			throw new IllegalStateException(e);
		} catch (DocumentException e) {
			JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);
			throw new IllegalStateException(e);
		}

		// An open document is the precondition for every doc.add in the drawing methods.
		doc.open();

	}

	/**
	 * Sets off a section with a horizontal rule between two spacer paragraphs; the same separator
	 * instance is added on every call.
	 */
	public void drawLine() {
		// add a paragraph to the document
		try {
			doc.add(new Paragraph("  "));
			doc.add(LineSeparator);
			doc.add(new Paragraph("  "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a generic grid as a table: a title row spanning all columns, then row 0 of
	 * result_value as column headers, then the remaining rows. Coloring depends on the column
	 * count: more than three tints the header and body cells, exactly two tints only the first
	 * column, and one or three columns get no background. result_value needs at least one row, and
	 * the tint arrays must already be scaled by initComponents. A DocumentException is swallowed.
	 */
	public void add_table(String[][] result_value, String title_result) {
		try {

			table = new PdfPTable(result_value[0].length);
			title_table = new PdfPCell(new Paragraph(title_result));
			title_table.setColspan(result_value[0].length); // set the colspan for the PdfPCell object

			title_table.setBackgroundColor(new BaseColor(color_title[0], color_title[1], color_title[2]));
			title_table.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(title_table); // Add the PdfPCell to the PdfPTable

			for (int j = 0; j < result_value[0].length; j++) {
				header_table = new PdfPCell(new Paragraph(result_value[0][j]));
				if (result_value[0].length > 3) {
					header_table.setBackgroundColor(new BaseColor(color_header[0], color_header[1], color_header[2]));
				} else if (result_value[0].length == 2) {
					if (j == 0) {
						header_table.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
					}
				}
				header_table.setHorizontalAlignment(Element.ALIGN_CENTER);

				table.addCell(header_table);
			}

			for (int i = 1; i < result_value.length; i++) {
				for (int j = 0; j < result_value[0].length; j++) {
					pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));

					if (result_value[0].length > 3) {
						pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0], color_pdfcell[1], color_pdfcell[2]));
					} else if (result_value[0].length == 2) {
						if (j == 0) {
							pdfcell.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
						}
					}

					pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);
					table.addCell(pdfcell);
				}
			}
			table.setWidthPercentage(width_percentage);
			table.keepRowsTogether(0);
			// When data rows exist, both the title and header rows are marked as header rows, so
			// they repeat on every page the table spans.
			if (result_value.length > 1) {
				table.setHeaderRows(2);
			}

			doc.add(table);
			doc.add(new Paragraph(" "));
		} catch (DocumentException e) {

		}
	}

	public void newPage() {
		// Delegates to the document; drawDescricaoProposta calls it before the observations
		// section.
		this.doc.newPage();
	}

	/**
	 * Runs from onStartPage for each page, drawing on the direct content independently of the
	 * flowing layout. A full-page template is placed at the page origin, and PdfGraphics2D uses
	 * Java2D coordinates from the top-left. The bar filled at y 10 with height 80 therefore sits
	 * 10 to 90 pt below the top edge and 10 pt in from each side, which is 575 pt wide on A4's 595
	 * pt. The proposal number joins cells [6][6] and [7][6] of the secondary grid with a hyphen.
	 */
	private void drawHeader() {
		PdfContentByte cb = writer.getDirectContent();
		
		float sheetWidth = PageSize.A4.getWidth();
		float sheetHeight = PageSize.A4.getHeight();
		
		// Header color bar
		int headerWidth = (int) sheetWidth;
		int headerHeight = (int) sheetHeight;
		pdf_template = cb.createTemplate(headerWidth, headerHeight);
		graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
		graphics.setColor(COLOR_MAIN_PROPOSAL);
		int rectGap = 10;
		graphics.fillRect(rectGap, rectGap, headerWidth - rectGap*2, 100 - rectGap*2);
		graphics.setColor(Color.decode("#000000"));
		graphics.dispose();
		cb.addTemplate(pdf_template, 0, sheetHeight - headerHeight);
		
		// Text - titulo Proposta Comercial
		addAbsText("Proposta Comercial", 30, (int) sheetHeight - 50, fontMontserratSemiBold.getBaseFont(), 20, BaseColor.WHITE );
		
		// Text - PC 5910-01
		addAbsText("PC " + contentSecundario[6][6] + "-" + contentSecundario[7][6], 165, (int) sheetHeight - 70, fontMontserratLight.getBaseFont(), 12, BaseColor.WHITE );
		
		// Right info
		int yText = (int) sheetHeight - 40;
		int xText = 480;
		int vGap = 12;
		int fontSize = 9;
		addAbsText("               000-0000-0000", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE );
		yText -= vGap;
		addAbsText(	"info@company.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE );
		yText -= vGap;
		addAbsText("www.company.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE );
		
		// Left text
		yText = 33;
		// y values of 33 and then 21 are measured from the bottom edge, below the 50 pt bottom
		// margin, so this contact block stays clear of flowing content.
		addAbsText("Whatsapp Comercial", 55, yText, fontMontserratLight.getBaseFont(), fontSize-2, BaseColor.BLACK );
		yText -= vGap;
		addAbsText("000-00000-0000", 55, yText, fontMontserratLight.getBaseFont(), fontSize-2, BaseColor.BLACK );
		
		
		// Logo
		try {
			BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
			float widthImage = image.getWidth();
			float heightImage = image.getHeight();
			float width_ref = 15;
			float zoom = width_ref/sheetWidth;
			widthImage *= zoom;
			heightImage *= zoom;			
			graphics.drawImage(image, (int) headerWidth - 100, (int) headerHeight - 49, (int) widthImage, (int) heightImage, null);
			
			// Logo qr code comercial
			image = ImageIO.read(getClass().getResource("/images/comercial-qr-code.png"));
			widthImage = image.getWidth();
			heightImage = image.getHeight();
			widthImage *= zoom;
			heightImage *= zoom;				
			graphics.drawImage(image, (int) headerWidth - 570, (int) headerHeight - 45, (int) widthImage, (int) heightImage, null);
			
			//Linha separadora dos textos
			graphics.setColor(COLOR_MAIN_PROPOSAL);
			graphics.drawLine(headerWidth-570, headerHeight-60, headerWidth-rectGap*2, headerHeight-60);
		} catch (IOException e) {
		}

	}

	/**
	 * Writes one string at an absolute point in PDF user space, whose origin is the bottom-left,
	 * on the writer's direct content. saveState and restoreState bracket the text block so the
	 * fill color set here does not leak into later drawing. moveText inside a fresh text block
	 * starts from the origin, so x and y act as absolute coordinates.
	 */
	private void addAbsText(String text, int x, int y, BaseFont bf, int size, BaseColor color) {
		
		PdfContentByte cb = writer.getDirectContent();
		cb.saveState();
		cb.beginText();
		cb.moveText(x, y);
		cb.setFontAndSize(bf, size);
		cb.setColorFill(color);
		cb.showText(text);
		cb.endText();
		cb.restoreState();
		
		
	}

	private void drawFooter() {
		PdfContentByte cb = writer.getDirectContent();
		float sheetWidth = PageSize.A4.getWidth();
		float sheetHeight = PageSize.A4.getHeight();
		
		// Header color bar
		int headerWidth = (int) sheetWidth;
		int headerHeight = (int) sheetHeight;
		pdf_template = cb.createTemplate(headerWidth, headerHeight);
		graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
		graphics.setColor(COLOR_MAIN_PROPOSAL);
		int rectGap = 10;
		graphics.fillRect(rectGap, rectGap, headerWidth - rectGap*2, 100 - rectGap*2);
		graphics.setColor(Color.decode("#000000"));
		graphics.dispose();
		cb.addTemplate(pdf_template, 0, sheetHeight - headerHeight);
		
		try {
			BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
			float widthImage = image.getWidth();
			float heightImage = image.getHeight();
			float width_ref = 15;
			float zoom = width_ref/sheetWidth;
			widthImage *= zoom;
			heightImage *= zoom;			
		} catch (IOException e) {
			e.printStackTrace();
		}
		

	}

	/**
	 * A non-static inner class, so its callbacks can reach page_index and drawHeader of the
	 * enclosing instance. onStartPage fires as iText begins each page, before that page's flowing
	 * content is laid out.
	 */
	public class HeaderFooter extends PdfPageEventHelper {

		public void onStartPage(PdfWriter writer, Document document) {

			// Incremented before the header is drawn, so the first page is counted as 1.
			page_index++;
			drawHeader();
			new disp("pagina " + page_index);

		}

		public void onEndPage(PdfWriter writer, Document document) {

		}

	}

	private void drawPageNumber() {
		PdfContentByte cb = writer.getDirectContent();
		float width = 100;
		float height = 60;
		pdf_template = cb.createTemplate(width, height);
		graphics = new PdfGraphics2D(pdf_template, width, height);

		rectangle2D = new Rectangle2D.Double(0D, 0D, width, height);

		graphics.dispose();

		cb.addTemplate(pdf_template, 540, 0);

	}

	public void finalizar() {

		// Closing flushes the last page and the output stream, and the file must be complete
		// before a viewer opens it. The viewer is launched only when openPdfAfterCreated is set
		// and Desktop is supported, and a failed launch leaves the finished file in place.
		doc.close();
		
		DataManager dm = new DataManager();

		if (openPdfAfterCreated) {
			if (Desktop.isDesktopSupported()) {
			    try {
			        File myFile = new File(destinationFolder);
			        Desktop.getDesktop().open(myFile);
			    } catch (IOException ex) {
			        // no application registered for PDFs
			    }
			}
		}

	}

	public boolean get_approve_option() {
		// Returns the first entry of check, which starts as true and is never changed in this
		// class.
		return check[0];
	}

	public void setWidth_percentage(float width_percentage) {
		// Affects only tables that add_table writes afterwards.
		this.width_percentage = width_percentage;
	}

}
