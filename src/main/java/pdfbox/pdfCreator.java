/*
 * Builds a PDF sales proposal with iText 5. The constructor registers fonts and prepares an
 * unopened A4 Document. savePdf binds a PdfWriter to an output file, attaches the HeaderFooter
 * page event and opens the document. initPdfWritting then draws the banner with absolute text,
 * flows the proposal tables, and places the page-number template. add_table, drawLine and newPage
 * can append more content, and finalizar closes the file and opens it. Calls must follow that
 * order, because the drawing methods read writer and adding content needs an open document; doc,
 * writer, pdf_template, graphics and page_index are shared by these methods and the page event.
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
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Holds one document per instance: every method writes into the same doc and writer, so an
 * instance produces exactly one file.
 */
public class pdfCreator {

  /**
   * Created in initComponents, opened in savePdf and closed in finalizar; content added before
   * savePdf or after finalizar is rejected by iText with a DocumentException.
   */
  private Document doc;

  /**
   * Stays null until savePdf succeeds; drawHeader, drawFooter, drawPageNumber and addAbsText all
   * draw through writer.getDirectContent().
   */
  private PdfWriter writer;

  private Image img;

  private Font font_helvetica;

  private LineSeparator LineSeparator;

  private int index_paragraph = 1;

  /**
   * Reused by every add_table call; each call replaces it with a new table sized to that call's
   * data.
   */
  private PdfPTable table;

  private PdfPCell header_table;

  private PdfPCell pdfcell;

  private PdfPCell title_table;

  /**
   * Written as 0-255 components, but initComponents divides each by 256 so BaseColor's float
   * constructor, which expects 0 to 1, receives fractions; for example 255 becomes about 0.996.
   */
  private float[] color_title = {255, 223, 181};

  private float[] color_header = {224, 255, 255};

  private float[] color_pdfcell = {255, 255, 237};

  private float[] color_col = {200, 230, 240};

  /**
   * Incremented by HeaderFooter.onStartPage, so it counts the pages begun so far.
   */
  private int page_index = 0;

  private String[][] idioma_string;

  private int idioma_col;

  private String[] msg_erro;

  private String[] msg_information;

  private JFileChooser fc;

  private int ans;

  private String path;

  private String nome_arquivo;

  private String document_title;

  /**
   * Holds the full path of the output file, not only a folder; set by savePdf and read again by
   * finalizar to open the finished file.
   */
  private String folder_name;

  private String[] mem_calc_string_entrada;

  private Paragraph results_paragraph;

  private PdfContentByte cb;

  /**
   * Shared between drawHeader, drawPageNumber and drawFooter; each createTemplate call replaces
   * it, so it always refers to the most recently created template.
   */
  private PdfTemplate pdf_template;

  /**
   * Wraps whichever template pdf_template held when it was created; drawFooter draws into it
   * without creating its own.
   */
  private Graphics2D graphics;

  private Rectangle2D rectangle2D;

  private String[] campos_dados_projeto;

  /**
   * Percentage of the space between the left and right margins used by tables from add_table; 100
   * spans exactly margin to margin.
   */
  private float width_percentage = 100.f;

  private String tipo_sim;

  /**
   * A single-element array whose only entry is never reassigned here, so get_approve_option
   * returns true.
   */
  private boolean[] check = {true};

  private java.awt.Font fontHeaderBold;

  private java.awt.Font fontHeaderNormal;

  private java.awt.Font fontFieldsBold;

  private java.awt.Font fontFieldsNormal;

  /**
   * These names are looked up in FontFactory's registry, so they must match the font names found
   * in FONTDIR by registerDirectory.
   */
  private String fontNameCalibriRegular = "Calibri";
  
  private String fontNameMontserratBlack = "Montserrat-Black";
  
  private String fontNameMontserratSemiBold = "Montserrat-SemiBold";
  
  private String fontNameMontserratLight = "Montserrat-Light";
  
  private String fontNameMontserratRegular = "Montserrat-Regular";
  
  private Font fontMontserratBlack;
  
  private Font fontMontserratSemiBold;
  
  private Font fontMontserratLight;
  
  private Font fontMontserratRegular;
  
  private Font fontCalibriRegular;
  
  /**
   * The same blue is kept in two forms: hex 10, 84 and DC are 16, 132 and 220, matching
   * COLOR_MAIN_PROPOSAL_RGB and the BaseColor(16,132,220) used for rules and the total.
   */
  private Color COLOR_MAIN_PROPOSAL = Color.decode("#1084DC");
  
  private float[] COLOR_MAIN_PROPOSAL_RGB = {16, 132, 220};
  
  /**
   * A relative path, so the fonts are found only when the program runs from a working directory
   * that contains resources/fonts.
   */
  public static final String FONTDIR = "resources/fonts";

  /**
   * Fonts are loaded first because drawHeader and drawDescricaoProposta take base fonts from these
   * fields; the document is left unopened until savePdf.
   */
  public pdfCreator() {
    initFonts();
    initComponents();
  }
  
  /**
   * Builds the AWT fonts and the iText fonts used for the proposal; any exception while loading
   * the iText fonts is caught here.
   */
  private void initFonts () {
    
    fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);
    
    fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);
    
    fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);

    fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);
    
    // Must run before the getFont calls below: it scans the directory and registers each font file
    // by name, which is what lets getFont resolve a name such as Montserrat-Regular.
    FontFactory.registerDirectory(FONTDIR);
    
    try {
      // IDENTITY_H with EMBEDDED embeds the font subset with Unicode encoding, which lets accented
      // Portuguese text render in the PDF.
      fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
      
      fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

      fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

      fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
      
      fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);

    } catch (Exception e) {
    }
  }

  private void initComponents() {
    // A4 is 595 by 842 points; drawHeader relies on the same size when it sizes its full-page
    // template.
    doc = new Document(PageSize.A4);
    // The top margin of 3 * 36 = 108 points keeps flowing content below the blue banner, which
    // drawHeader paints from 10 to 90 points below the top edge.
    doc.setMargins(36, 36, 3 * 36, 25); // left, right, top, bottom
    font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);
    LineSeparator = new LineSeparator();
    fc = new JFileChooser();
    // Sets a global Swing label for the all-files filter entry; it affects file choosers through
    // the UIManager defaults rather than only this one field.
    UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
    fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
    fc.setAcceptAllFileFilterUsed(false);

    // converte de um vetor de floats de 0 a 256 para um vetor de floats de 0
    // a 1

    for (int i = 0; i < color_header.length; i++) {
      // The loop is bounded by color_header.length, which works because all four arrays hold
      // exactly three components; for example 224 / 256 = 0.875.
      color_header[i] = color_header[i] / 256;
      color_pdfcell[i] = color_pdfcell[i] / 256;
      color_col[i] = color_col[i] / 256;
      color_title[i] = color_title[i] / 256;
    }
  }

  /**
   * Needs savePdf to have run first, since drawHeader reads writer and the body tables must be
   * added to an open document. The header goes onto the direct content, the body flows beneath the
   * top margin, and the page-number template is placed last.
   */
  public void initPdfWritting() {
    drawHeader();
    
    drawDescricaoProposta();
    
    drawPageNumber();
  }
  
  /**
   * Lays out the proposal body from the values held in the locals below, in four stacked blocks:
   * client and supply data, proposal description, reference documents, the item table and the
   * notes. Each block is added to doc in the order written, separated by blank paragraphs.
   */
  private void drawDescricaoProposta() {
    
    // Percentage of the space between the margins: 105 of the 595 - 72 = 523 usable points is
    // about 549, so the tables reach slightly past both side margins.
    int tableWidth = 105;
    
    String empresa = "Lumora";
    
    String cnpj = "00.000.000/0000-00";

    String contato 	   = "Joana";
    
    String fone  	   = "11-0000-0000";

    String transporte  = "FOB";

    String pagamento   = "28 ddl";
    
    String prazo       = "10 dias \ufffdteis";

    String vlrtotal    = "R$ " + "10.000,00";

    String dataEnvio   = "21/08/22 - Validade: 10 dias";
    
    String descricaoProposta = "Proposta comercial para fornecimento de amortecedores para est\ufffddios.";

    String documentosReferencia = "Documentos enviados pelo cliente";

    String observacoes = "Condi\ufffd\ufffdo de pagamento v\ufffdlida ap\ufffds a aprova\ufffd\ufffdo de cadastro. O cadastro somente \ufffd verificado ap\ufffds a aprova\ufffd\ufffdo do pedido. O produ\ufffd\ufffdo de pedidos com valor superior R$ 2000,00 ocorrer\ufffd apenas ap\ufffds a assinatura de contrato de compra e venda que ser\ufffd enviado pela VEXTRA.";
    
    // Row 0 holds the column headings and rows 1 to 6 the items; line advances once per row and
    // ends at 6, so all 7 rows are filled.
    String[][] tableContent = new String[7][6];
    
    int line = 0;
    
    tableContent[line][0] = "Codigo";   

    tableContent[line][1] = "Descri\u00e7\u00e3o do Produto";   

    tableContent[line][2] = "Qtde";   

    tableContent[line][3] = "Und.";   

    tableContent[line][4] = "Valor Unit.";   

    tableContent[line][5] = "Valor Total";   

    line++;

    tableContent[line][0] = "ARQ-1050-01";   

    tableContent[line][1] = "Isoflex-S-530-01";   

    tableContent[line][2] = "1000";   

    tableContent[line][3] = "P\u00c7";   

    tableContent[line][4] = "R$ " + "20.00";   

    tableContent[line][5] = "R$ " + "20,000.00";   

    line++;

    tableContent[line][0] = "ARQ-1050-01";   

    tableContent[line][1] = "Isoflex-S-530-01";   

    tableContent[line][2] = "1000";   

    tableContent[line][3] = "P\ufffd";   

    tableContent[line][4] = "R$ " + "20.00";   

    tableContent[line][5] = "R$ " + "20,000.00";   

    line++;

    tableContent[line][0] = "ARQ-1050-01";   

    tableContent[line][1] = "Isoflex-S-530-01";   

    tableContent[line][2] = "1000";   

    tableContent[line][3] = "P\ufffd";   

    tableContent[line][4] = "R$ " + "20.00";   

    tableContent[line][5] = "R$ " + "20,000.00";   

    line++;

    tableContent[line][0] = "ARQ-1050-01";   

    tableContent[line][1] = "Isoflex-S-530-01";   

    tableContent[line][2] = "1000";   

    tableContent[line][3] = "P\ufffd";   

    tableContent[line][4] = "R$ " + "20.00";   

    tableContent[line][5] = "R$ " + "20,000.00";   

    line++;

    tableContent[line][0] = "ARQ-1050-01";   

    tableContent[line][1] = "Isoflex-S-530-01";   

    tableContent[line][2] = "1000";   

    tableContent[line][3] = "P\ufffd";   

    tableContent[line][4] = "R$ " + "20.00";   

    tableContent[line][5] = "R$ " + "20,000.00";   

    line++;

    tableContent[line][0] = "ARQ-1050-01";   

    tableContent[line][1] = "Isoflex-S-530-01";   

    tableContent[line][2] = "1000";   

    tableContent[line][3] = "P\ufffd";   

    tableContent[line][4] = "R$ " + "20.00";   

    tableContent[line][5] = "R$ " + "20,000.00";   
    
    int fontSize = 9;

    // A new Font is built from the shared base font so that size and colour changes affect only
    // this text and never the font held in the field.
    Font fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);

    Font fontSecundaria = fontMontserratRegular;
    
    int secundaryFontSize = 9;

    fontDadosProposta.setColor(BaseColor.GRAY);

    // Cells fill the three columns left to right and wrap to a new row every three; iText's
    // addCell stores a copy, so reusing one cell object works, but alignment, rowspan and colspan
    // set on it carry over until reset.
    PdfPTable table = new PdfPTable(3);

    table.setWidthPercentage(tableWidth);

    PdfPCell cell = new PdfPCell();

    cell.setPhrase(new Phrase("DADOS DO CLIENTE", fontDadosProposta));
    
    cell.setBorder(Rectangle.NO_BORDER);
    
    table.addCell(cell);

    cell.setPhrase(new Phrase("CONDI\ufffd\ufffdES DE FORNECIMENTO", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    table.addCell(cell);

    cell.setPhrase(new Phrase("VALOR TOTAL", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

    table.addCell(cell);
    
    fontSize = secundaryFontSize;

    fontDadosProposta = new Font(fontSecundaria.getBaseFont(), fontSize);

    fontDadosProposta.setColor(BaseColor.BLACK);
    
    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

    // Stays in effect for every later cell added from this object in the first table.
    cell.setMinimumHeight(14f);
    
    cell.setPhrase(new Phrase(empresa, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    table.addCell(cell);

    cell.setPhrase(new Phrase("Transporte: " + transporte, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);
    
    table.addCell(cell);
    
    fontSize = 12;

    fontDadosProposta = new Font(fontSecundaria.getBaseFont(), fontSize);

    fontDadosProposta.setColor(new BaseColor(16, 132, 220));

    cell.setPhrase(new Phrase(vlrtotal, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    // With rowspan 3 the total fills column 3 of data rows 1 to 3, so the CNPJ/Pagamento and
    // Contato/Prazo pairs fill only columns 1 and 2 of the next two rows.
    cell.setRowspan(3);

    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    
    table.addCell(cell);

    fontSize = secundaryFontSize;

    fontDadosProposta = new Font(fontSecundaria.getBaseFont(), fontSize);
    
    // Reset so the CNPJ cell and those after it occupy one row each.
    cell.setRowspan(1);

    cell.setPhrase(new Phrase("CNPJ: " + cnpj, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);
    
    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

    table.addCell(cell);

    cell.setPhrase(new Phrase("Pagamento: " + pagamento, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);
    
    table.addCell(cell);

    cell.setPhrase(new Phrase("Contato: " + contato, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);
    
    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

    table.addCell(cell);

    cell.setPhrase(new Phrase("Prazo de Fab: " + prazo, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);
    
    table.addCell(cell);

    cell.setPhrase(new Phrase("Fone: " + fone, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    // Spans all three columns, so the phone line takes a full row by itself.
    cell.setColspan(3);

    table.addCell(cell);

    fontSize = 9;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);
    
    fontDadosProposta.setColor(BaseColor.GRAY);
    
    // Empty cells on either side keep the DATA DE ENVIO label and its value in the middle column.
    cell.setPhrase(new Phrase("", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    // Returns to single-column cells after the full-width phone row.
    cell.setColspan(1);
    
    table.addCell(cell);
    
    cell.setPhrase(new Phrase("DATA DE ENVIO", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setColspan(1);

    table.addCell(cell);
    
    cell.setPhrase(new Phrase("", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setColspan(1);

    table.addCell(cell);
    
    fontSize = secundaryFontSize;
    
    fontDadosProposta = new Font(fontSecundaria.getBaseFont(), fontSize);
    
    cell.setPhrase(new Phrase("", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setColspan(1);
    
    table.addCell(cell);

    cell.setPhrase(new Phrase(dataEnvio + "", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setColspan(1);
    
    table.addCell(cell);
    
    cell.setPhrase(new Phrase("", fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setColspan(1);

    table.addCell(cell);
    
    // A DocumentException is only printed; the method carries on with the next block either way.
    try {
      doc.add(table);
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    try {
      // A blank paragraph acts as a vertical spacer between blocks.
      doc.add(new Paragraph(" "));
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    fontSize = 9;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);

    fontSecundaria = fontMontserratSemiBold;
    
    secundaryFontSize = 9;

    fontDadosProposta.setColor(BaseColor.GRAY);

    // Each later section uses a one-column table whose first cell is a grey heading underlined by
    // a 2-point blue rule.
    table = new PdfPTable(1);

    table.setWidthPercentage(tableWidth);

    cell = new PdfPCell();

    cell.setPhrase(new Phrase("DESCRI\ufffd\ufffdO DA PROPOSTA", fontDadosProposta));
    
    cell.setMinimumHeight(16f);

    cell.setBorder(Rectangle.NO_BORDER);
    
    // Replaces the NO_BORDER just set, so only the bottom edge of the heading is drawn.
    cell.setBorder(Rectangle.BOTTOM);
    
    cell.setBorderWidth(2f);
    
    cell.setBorderColor(new BaseColor(16,132,220));
    
    table.addCell(cell);

    fontSize = secundaryFontSize;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);
    
    fontDadosProposta.setColor(BaseColor.BLACK);
    
    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

    cell.setMinimumHeight(16f);
    
    cell.setPhrase(new Phrase(descricaoProposta, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setRowspan(3);

    table.addCell(cell);
    
    try {
      doc.add(table);
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    try {
      doc.add(new Paragraph(" "));
      doc.add(new Paragraph(" "));
      doc.add(new Paragraph(" "));
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    
    fontSize = 9;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);

    fontSecundaria = fontMontserratSemiBold;
    
    secundaryFontSize = 9;

    fontDadosProposta.setColor(BaseColor.GRAY);

    table = new PdfPTable(1);

    table.setWidthPercentage(tableWidth);

    cell = new PdfPCell();

    cell.setPhrase(new Phrase("DOCUMENTOS DE REFER\ufffdNCIA", fontDadosProposta));
    
    cell.setMinimumHeight(16f);

    cell.setBorder(Rectangle.NO_BORDER);
    
    cell.setBorder(Rectangle.BOTTOM);
    
    cell.setBorderWidth(2f);
    
    cell.setBorderColor(new BaseColor(16,132,220));
    
    table.addCell(cell);

    fontSize = secundaryFontSize;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);
    
    fontDadosProposta.setColor(BaseColor.BLACK);
    
    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

    cell.setMinimumHeight(16f);
    
    cell.setPhrase(new Phrase(documentosReferencia, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setRowspan(3);

    table.addCell(cell);
    
    try {
      doc.add(table);
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    try {
      doc.add(new Paragraph(" "));
      doc.add(new Paragraph(" "));
      doc.add(new Paragraph(" "));
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    
    fontSize = 9;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);

    fontSecundaria = fontMontserratSemiBold;
    
    secundaryFontSize = 9;

    fontDadosProposta.setColor(BaseColor.GRAY);
    
    // Relative widths: the description column gets 2/7 of the table width and each of the other
    // five columns 1/7.
    float[] tablesWidth = new float[]{1, 2, 1, 1, 1, 1};
    
    table = new PdfPTable(tablesWidth);

    table.setWidthPercentage(tableWidth);

    cell = new PdfPCell();

    cell.setPhrase(new Phrase("DETALHAMENTO DO PEDIDO", fontDadosProposta));
    
    cell.setMinimumHeight(16f);

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setColspan(6);
    
    cell.setBorder(Rectangle.BOTTOM);
    
    cell.setBorderWidth(2f);
    
    cell.setBorderColor(new BaseColor(16,132,220));
    
    table.addCell(cell);
    
    cell.setColspan(1);
    
    fontSize = secundaryFontSize;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);
    
    fontDadosProposta.setColor(new BaseColor(16,132,220));
    
    // The column headings come from row 0 of tableContent, in blue and without borders.
    for (int j = 0; j < tableContent[0].length; j++) {

      cell.setPhrase(new Phrase(tableContent[0][j], fontDadosProposta));
      
      cell.setBorder(Rectangle.NO_BORDER);

      table.addCell(cell);

    }
    
    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);
    
    fontDadosProposta.setColor(BaseColor.BLACK);
    
    // Item rows start at 1 to skip the headings; each cell gets a thin light-grey bottom border
    // and a 20-point minimum height.
    for (int i = 1; i < tableContent.length; i++) {

      for (int j = 0; j < tableContent[0].length; j++) {
        
        cell.setPhrase(new Phrase(tableContent[i][j], fontDadosProposta));
        
        cell.setBorder(Rectangle.NO_BORDER);
        
        cell.setBorder(Rectangle.BOTTOM);
        
        cell.setBorderWidth(0.4f);
        
        cell.setBorderColor(BaseColor.LIGHT_GRAY);

        cell.setMinimumHeight(20f);
        
        table.addCell(cell);
        
      }
      
    }
    
    try {
      doc.add(table);
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
    // Twelve blank paragraphs push the notes further down; when they do not fit on the current
    // page, iText continues on the next one.
    for (int i = 0; i < 12; i++) {
      try {
        doc.add(new Paragraph(" "));
      } catch (DocumentException e) {
        e.printStackTrace();
      }
    }
    
    
    fontSize = 9;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);

    fontSecundaria = fontMontserratSemiBold;
    
    secundaryFontSize = 9;

    fontDadosProposta.setColor(BaseColor.GRAY);

    table = new PdfPTable(1);

    table.setWidthPercentage(tableWidth);

    cell = new PdfPCell();

    cell.setPhrase(new Phrase("OBSERVA\ufffd\ufffdES", fontDadosProposta));
    
    cell.setMinimumHeight(16f);

    cell.setBorder(Rectangle.NO_BORDER);
    
    cell.setBorder(Rectangle.BOTTOM);
    
    cell.setBorderWidth(2f);
    
    cell.setBorderColor(new BaseColor(16,132,220));
    
    table.addCell(cell);

    fontSize = secundaryFontSize;

    fontDadosProposta = new Font(fontMontserratRegular.getBaseFont(), fontSize);
    
    fontDadosProposta.setColor(BaseColor.BLACK);
    
    cell.setHorizontalAlignment(Element.ALIGN_LEFT);

    cell.setMinimumHeight(16f);
    
    cell.setPhrase(new Phrase(observacoes, fontDadosProposta));

    cell.setBorder(Rectangle.NO_BORDER);

    cell.setRowspan(3);

    table.addCell(cell);
    
    try {
      doc.add(table);
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    
  }
  
  /**
   * Must run before any content is added: it builds the output path from DataManager settings,
   * binds the writer to that file, registers the page event and opens the document.
   */
  public void savePdf() {
    DataManager dm = new DataManager();
    // Slash separators build a path under the configured local reports folder.
    String path = new DataManager().getLOCAL_PATH()+"/"+new DataManager().getPATH_RELATORIOS_ETIQUETAS()+"/TESTE.pdf";
    // Constructs a disp with the output path.
    new disp (path);
    path.replace("\\", "//");
    this.nome_arquivo = dm.getTABLE_PRODUCT_COST();
    this.document_title = this.nome_arquivo;
    this.folder_name = path;
    // When the file cannot be created the exception is printed, writer keeps its previous value,
    // and doc.open still runs.
    try {
      // salva o aquivo
      writer = PdfWriter.getInstance(doc, new FileOutputStream(folder_name));
      // The event is registered before doc.open, so onStartPage also fires for the first page when
      // the document opens.
      HeaderFooter event = new HeaderFooter();
      writer.setPageEvent(event);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    // Opening starts page one and fires HeaderFooter.onStartPage, so page_index becomes 1 here.
    doc.open();
  }

  /**
   * Appends a titled table: row 0 supplies the column count and headings, and every later row must
   * have at least that many entries. An empty outer array makes result_value[0] throw before
   * anything is added.
   */
  public void add_table(String[][] result_value, String title_result) {
    try {

      table = new PdfPTable(result_value[0].length);
      // primeira linha é o título

      title_table = new PdfPCell(new Paragraph(title_result));
      // The title cell spans every column, so it forms the first row of the table.
      title_table.setColspan(result_value[0].length);
      title_table.setBackgroundColor(new BaseColor(color_title[0],
          color_title[1], color_title[2]));
      title_table.setHorizontalAlignment(Element.ALIGN_CENTER);

      table.addCell(title_table);

      // imprime a primeira linha que é o cabeçalho
      for (int j = 0; j < result_value[0].length; j++) {

        header_table = new PdfPCell(new Paragraph(result_value[0][j]));

        // colore o cabeçalho
        if (result_value[0].length > 3) {

          // Colour rule: with more than three columns every heading is shaded; with exactly two
          // only the first column is; with one or three columns no shading is set.
          header_table.setBackgroundColor(new BaseColor(color_header[0],
              color_header[1], color_header[2]));

        } else {
          // com duas colunas, apenas a primeira coluna recebe esta cor
          if (result_value[0].length == 2 && j == 0) {

            header_table.setBackgroundColor(new BaseColor(color_col[0],
                color_col[1], color_col[2]));

          }
        }

        header_table.setHorizontalAlignment(Element.ALIGN_CENTER);

        table.addCell(header_table);

      }

      // imprime as demais células
      for (int i = 1; i < result_value.length; i++) {

        for (int j = 0; j < result_value[0].length; j++) {

          // Data cells follow the same rule as the headings, using color_pdfcell for wide tables
          // and color_col for the first of two columns.
          pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));
          if (result_value[0].length > 3) {

            pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0],
                color_pdfcell[1], color_pdfcell[2]));

          } else {
            // com duas colunas, apenas a primeira coluna recebe esta cor
            if (result_value[0].length == 2 && j == 0) {

              pdfcell.setBackgroundColor(new BaseColor(color_col[0],
                  color_col[1], color_col[2]));

            }
          }

          pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);

          table.addCell(pdfcell);

        }

      }

      // Set after the cells are added, and applied when the table is added to doc.
      table.setWidthPercentage(width_percentage);

      table.keepRowsTogether(0);
      // se houver mais de uma linha, título e cabeçalho se repetem em caso de
      // quebra de página
      if (result_value.length > 1)
        table.setHeaderRows(2);

      // A blank paragraph follows so consecutive tables do not touch.
      doc.add(table);
      doc.add(new Paragraph(" "));

    } catch (DocumentException z) {
    }

  }

  /**
   * Starts a new page, which fires HeaderFooter.onStartPage and increments page_index; iText does
   * not create a new page while the current one is still empty.
   */
  public void newPage() {
    doc.newPage();
  }

  /**
   * Paints the banner: a full-page template gets a blue rectangle through Graphics2D, whose y axis
   * runs downward from the top. Title, proposal number and contact lines are then written as
   * absolute text, whose y axis runs upward from the bottom. Then the logo is loaded.
   */
  private void drawHeader() {

    PdfContentByte cb = writer.getDirectContent();

    float sheetWidth = PageSize.A4.getWidth();
    float sheetHeight = PageSize.A4.getHeight();
    
    // Cast to int for the template and Graphics2D sizes; A4's 595 by 842 points are whole numbers,
    // so nothing is lost.
    int headerWidth = (int) sheetWidth;
    int headerHeight = (int)sheetHeight;
    
    int gapBetweenLines = 13;
    int yPosition = 15;
    int xPosition = 5;
    
    // The template covers the whole page, so banner coordinates can be given relative to the
    // page's top-left corner.
    pdf_template = cb.createTemplate(headerWidth, headerHeight);
    graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
    
    graphics.setColor(COLOR_MAIN_PROPOSAL);
    
    int rectGap = 10;
    // Fills x 10 to 585 and y 10 to 90 from the top: 595 - 2*10 = 575 wide and 100 - 2*10 = 80
    // high.
    graphics.fillRect(rectGap, rectGap, headerWidth-2*rectGap, 100-2*rectGap);

    graphics.setColor(Color.decode("#000000"));
    
    // dispose writes the accumulated Graphics2D drawing into the template's content.
    graphics.dispose();
    // Placed at y = 842 - 842 = 0, so the template's bottom-left corner sits on the page origin
    // and the banner appears at the top.
    cb.addTemplate(pdf_template, 0, sheetHeight-headerHeight);
    
    // Adding title
    addAbsText("Proposta Comercial", 30, (int)sheetHeight-50, fontMontserratSemiBold.getBaseFont(), 20, BaseColor.WHITE);
    
    // Adding proposal number
    addAbsText("N. 2500-00", 180, (int)sheetHeight-70, fontMontserratLight.getBaseFont(), 9, BaseColor.WHITE);
    
    // Adding contact data
    int yText = (int)sheetHeight-40;
    // The contact lines start at x 480 and descend from 842 - 40 = 802 by vGap, reaching 790 and
    // 778, all within the banner.
    int xText = 480;
    int vGap = 12;
    int fontSize = 9;
    addAbsText("               011-0000-0000", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);
    yText = yText - vGap;
    addAbsText("info@vextra.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);
    yText = yText - vGap;
    addAbsText("www.vextra.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);
     
    try {
      // Loaded from the classpath rather than from FONTDIR-style relative paths, so it must be
      // packaged under /images.
      BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
     
      float widthImage = image.getWidth();
      float heightImage = image.getHeight();
      
      float width_ref = 15f;
      
      // Scales against page width: 15 / 595 is about 0.0252, so an image 600 pixels wide is drawn
      // about 15 points wide, with the height scaled by the same factor.
      float zoom = width_ref/sheetWidth;
  
      widthImage = widthImage*zoom;
      heightImage = heightImage*zoom;
      
      //drawing image
      graphics.drawImage(image, headerWidth-100, headerHeight-110, 
          (int)widthImage, (int)heightImage, null);
 
    } catch (IOException e) {

      e.printStackTrace();
    }
    
  }
  
  /**
   * Writes one line of text at absolute page coordinates in points from the bottom-left, ignoring
   * margins and the text flow. saveState and restoreState keep the fill colour from carrying over
   * to later drawing on the direct content.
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

  /**
   * Draws the logo into whatever graphics and pdf_template another draw method created last, then
   * places that template at (20, 500); it depends on that shared state being set first.
   */
  private void drawFooter() {

    PdfContentByte cb = writer.getDirectContent();

    float width = 550f;
    float height = 200f;
    int gapBetweenLines = 13;
    int yPosition = 15;
    int xPosition = 5;
    
    try {
      BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
     
      float widthImage = image.getWidth();
      float heightImage = image.getHeight();
      
      float width_ref = 15f;
      
      // Same scaling as drawHeader but against 550: 15 / 550 is about 0.0273.
      float zoom = width_ref/width;
  
      widthImage = widthImage*zoom;
      heightImage = heightImage*zoom;
      
      //drawing image
      graphics.drawImage(image, 450, 5, 
          (int)widthImage, (int)heightImage, null);
 
    } catch (IOException e) {

      e.printStackTrace();
    }

    graphics.dispose();
    cb.addTemplate(pdf_template, 20, 500);
    
  }
  
  /**
   * Creates a 100 by 60 template and places it at x 540, y 0, the bottom-right corner of the page.
   * It replaces the shared pdf_template and graphics, so after a page starts they no longer refer
   * to the header's template.
   */
  private void drawPageNumber() {
    
    PdfContentByte cb = writer.getDirectContent();

    float width = 100f;
    
    float height = 60f;
    
    pdf_template = cb.createTemplate(width, height);
    
    graphics = new PdfGraphics2D(pdf_template, width, height);
    
    rectangle2D = new Rectangle2D.Double(0, 0, width, height);
    
    graphics.dispose();
    cb.addTemplate(pdf_template, 540, 0);
  }
  
  /**Page event that counts the pages and draws the page number area.*/
  public class HeaderFooter extends PdfPageEventHelper {
    /**
     * Runs as each page begins, including the first when doc.open is called, so page_index counts
     * from 1 and every page gets its own page-number template.
     */
    public void onStartPage(PdfWriter writer, Document document) {
      page_index++;
      drawPageNumber();
      new disp("pagina "+page_index);
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }
    
  }
  
  /**
   * Returns the single entry of check.
   */
  public boolean get_approve_option() {
    return check[0];
  }
  
  /**
   * Affects only tables added by add_table after this call; already added tables keep their width.
   */
  public void setWidth_percentage(float width_percentage) {
    this.width_percentage = width_percentage;
  }
  
  /**
   * Must be the last call: closing writes the file and rejects further content. If the platform
   * supports Desktop, the finished PDF is then opened with the system's default viewer.
   */
  public void finalizar() { 
    
    doc.close();

    String path = folder_name;
    if(Desktop.isDesktopSupported()){
      try {
        // Uses folder_name, the full file path stored by savePdf.
        File myFile = new File(path);
        Desktop.getDesktop().open(myFile);
      } catch (IOException ex) {
      }
    }
    
    
  }
  
  /**
   * Adds a horizontal rule between two blank paragraphs; the same LineSeparator instance is added
   * on each call.
   */
  public void drawLine() { 
    
    try {
      doc.add(new Paragraph ("  "));
      doc.add(LineSeparator);
      doc.add(new Paragraph ("  "));
    } catch (DocumentException e) {
      e.printStackTrace();
    }

  }
}
