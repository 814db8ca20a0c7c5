/*
 * Builds a PDF report of a damper sizing simulation from two string tables and saves it to a given
 * file path. Each constructor runs the same fixed sequence. First it loads fonts and prepares the
 * page and colours. Then it opens a PdfWriter on the destination, draws a coloured banner header,
 * writes labelled tables and images, closes the document and opens the file with the desktop's
 * default application. The drawing helpers share the writer, the current PdfTemplate and the
 * PdfGraphics2D through fields, so each helper draws into whatever template was created most
 * recently. A page event counts pages and redraws a small template each time a page starts.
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
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

public class pdfSimulacaoSelecaoAmortecedores {

    private Document doc;
    private PdfWriter writer;
    private Image img;
    private Font font_helvetica;
    private LineSeparator LineSeparator;

    private int index_paragraph = 1;
    private PdfPTable table;    //Tabela
    private PdfPCell header_table;  //Celula Cabeçalho
    private PdfPCell pdfcell;
    private PdfPCell title_table;
    /**
     * RGB components given on a 0–255 scale; initComponents divides each by 256 so BaseColor's
     * float constructor gets values in 0..1 (e.g. 223 becomes about 0.871).
     */
    private float[] color_title = {255, 223, 181};
    private float[] color_header = {224, 255, 255};    //cor de fundo da celula Cabeçalho
    private float[] color_pdfcell = {255, 255, 237};
    private float[] color_col = {200, 230, 240};     //cor de fundo da celula da Primeira Coluna
    private int page_index = 0;     //Indica o numero da pagina
    private String[][] idioma_string;
    private int idioma_col;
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
    private float width_percentage = 100; //Largura da tabela na página
    private String tipo_sim;
    /**
     * Only written by its initializer in this class, so get_approve_option returns true.
     */
    private boolean[] check = {true};

    private java.awt.Font fontHeaderBold;
    private java.awt.Font fontHeaderNormal;
    private java.awt.Font fontFieldsBold;
    private java.awt.Font fontFieldsNormal;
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
     * Read once per instance at construction and used for the rule colour in drawHeader.
     */
    private Color COLOR_MAIN = new DataManager().getCOLOR_CALCULATIONS();
    private float[] COLOR_MAIN_PROPOSAL_RGB = {16, 132, 220};

    /**
     * Relative path, so it resolves against the process working directory, not the classpath.
     */
    public static final String FONTDIR = "resources/fonts";
    public String[][] contentPrincipal_01;
    /**
     * Read by fixed row index in drawDescricaoProposta: column 1 holds a label and column 2 a
     * value. Rows 3 to 40 are used, so the array needs at least 41 rows of at least 3 columns, or
     * the constructor's catch block takes over.
     */
    public String[][] contentSecundario;
    public String destinationFolder;

    //    create and write pdf    
    public pdfSimulacaoSelecaoAmortecedores(JTable tabelaPrincipal, JTable tabelaSecundaria, String destinationFolder) {

        // Both tables are converted to String[][] here, so the rest of the class works only on
        // these snapshots, not on the live JTables.
        this.contentPrincipal_01 = new DataManager().getData(tabelaPrincipal);
        this.contentSecundario = new DataManager().getData(tabelaSecundaria);
        this.destinationFolder = destinationFolder;

        initFonts();
        initComponents();
        try {
            // Order matters: savePdf creates the writer and opens the document, the drawing needs
            // an open document and a writer, and finalizar closes it. Any exception here,
            // including a short contentSecundario, ends up in the catch below.
            savePdf();
            initPdfWritting();
            finalizar();
        } catch (Exception e) {
            e.printStackTrace();
            if (writer != null) { // savePdf has already shown "Fechar o PDF primeiro!"
                JOptionPane.showMessageDialog(null, "Erro ao gerar o PDF!", "Erro!",
                        JOptionPane.ERROR_MESSAGE);
            }
            // Closes a half-written document so the output stream is released; errors while
            // closing are only printed.
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }
    }

    /**
     * Same pipeline as the JTable constructor, but the arrays are used as given rather than
     * copied.
     */
    public pdfSimulacaoSelecaoAmortecedores(String[][] contentPrincipal_01, String[][] contentSecundario, String destinationFolder) {

        this.contentPrincipal_01 = contentPrincipal_01;
        this.contentSecundario = contentSecundario;
        this.destinationFolder = destinationFolder;
        initFonts();
        initComponents();
        try {
            savePdf();
            initPdfWritting();
            finalizar();
        } catch (Exception e) {
            e.printStackTrace();
            if (writer != null) { // savePdf has already shown "Fechar o PDF primeiro!"
                JOptionPane.showMessageDialog(null, "Erro ao gerar o PDF!", "Erro!",
                        JOptionPane.ERROR_MESSAGE);
            }
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }
    }

    /**
     * The java.awt fonts are only stored. The iText fonts come from files registered under FONTDIR
     * and are embedded with Identity-H encoding so accented text renders.
     */
    private void initFonts() {
        // Fonte para gerar o documento
        fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);
        fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);
        fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);
        fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);
        FontFactory.registerDirectory(FONTDIR);
        // If an exception occurs here, the remaining font fields stay null, and the later
        // getBaseFont() calls in the drawing methods throw NullPointerException.
        try {
            fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, true);
            fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H, true);
            fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, true);
            fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H, true);
            fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, true);
        } catch (Exception e) {
        }
    }

    private void initComponents() {
//        Tamanho da página e tamanho das margens
        doc = new Document(PageSize.A4);
        // Arguments are left, right, top and bottom in points. A top margin of 108 keeps flowing
        // content below the 100-point banner that drawHeader paints.
        doc.setMargins(20, 36, 108, 25);
        font_helvetica = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 12);
        LineSeparator = new LineSeparator();
        fc = new JFileChooser();
        UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
        fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
        fc.setAcceptAllFileFilterUsed(false);
        // Runs once per instance; calling it again would divide the colours a second time. All
        // four arrays have three entries, so color_header's length bounds each of them.
        for (int i = 0; i < color_header.length; i++) {
            color_header[i] = color_header[i] / 256;
            color_pdfcell[i] = color_pdfcell[i] / 256;
            color_col[i] = color_col[i] / 256;
            color_title[i] = color_title[i] / 256;
        }
    }

    /**
     * Requires savePdf to have run, because every draw method asks the writer for its direct
     * content.
     */
    public void initPdfWritting() {
        drawHeader();
        drawDescricaoProposta();
        drawPageNumber();
    }

    /**
     * Positions are measured from the top-left of an A4-sized Graphics2D, as in Java2D. With
     * xFromRightToRight 200 and yFromBottomToTop 610, the image's top-left is at x = 595 − 200 =
     * 395 and y = 842 − 610 = 232 units from the top.
     */
    private void drawImages(String imagePath, float width_ref, int xFromRightToRight, int yFromBottomToTop) {
        PdfContentByte cb = writer.getDirectContent();
        float sheetWidth = com.itextpdf.text.PageSize.A4.getWidth();
        float sheetHeight = com.itextpdf.text.PageSize.A4.getHeight();
        int headerWidth = (int) sheetWidth;
        int headerHeight = (int) sheetHeight;
        // Draws into the template held in pdf_template, whichever of drawHeader or drawPageNumber
        // created it last. That template was already added to the page, and iText writes template
        // content when the document closes, so later drawing still shows.
        graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
        try {
            BufferedImage image = ImageIO.read(new File(imagePath));
            float widthImage = image.getWidth();
            float heightImage = image.getHeight();
            // Scale maps image pixels to page units relative to a reference width. With width_ref
            // 320, zoom = 320/595 ≈ 0.538, so a 1000-pixel-wide image is drawn about 537 units
            // wide.
            float zoom = width_ref / sheetWidth;
            widthImage = widthImage * zoom;
            heightImage = heightImage * zoom;
            // A missing or unreadable image file throws IOException, which is swallowed, so
            // nothing is drawn at that spot.
            graphics.drawImage(image, headerWidth - xFromRightToRight, headerHeight - yFromBottomToTop, (int) widthImage, (int) heightImage, null);
        } catch (IOException ex) {
        }
        graphics.dispose();
    }

    /**
     * Adds four titled two-column tables, then two images, a new page, a positioning section with
     * one image, and a notes table. Every row is taken from contentSecundario at fixed indices.
     */
    private void drawDescricaoProposta() {
        // Fontes
        int sizeHeading_01 = 8;
        Font fontHeading_01 = new com.itextpdf.text.Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
        fontHeading_01.setColor(BaseColor.BLACK);
        int sizeHeading_02 = 7;
        Font fontHeading_02 = new com.itextpdf.text.Font(fontMontserratLight.getBaseFont(), sizeHeading_02);
        fontHeading_02.setColor(BaseColor.DARK_GRAY);
        int sizeContent_01 = 8;
        Font fontContent_01 = new com.itextpdf.text.Font(fontMontserratRegular.getBaseFont(), sizeContent_01);

        // Table
        int tableWidth = 60;
        int tableWidthDadosFatEnvio = 105;
        String[][] tableContent = contentPrincipal_01;
        // Relative column widths: the label column gets 60/160 = 37.5% and the value column 62.5%
        // of a table that is 60% of the text width.
        float[] pointColumnWidths1 = {60, 100};
        int minimumHeight = 14;
        PdfPTable table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        // A single cell object is reused for every row. PdfPTable.addCell copies the cell, so
        // changing phrase, border or colspan afterwards affects only later rows.
        PdfPCell cell = new PdfPCell();
        cell.setPhrase(new Phrase("DADOS DO EQUIPAMENTO", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        // Only the title row keeps its bottom border in the title colour; the data rows are
        // borderless.
        cell.setBorder(Rectangle.NO_BORDER);
        // Rows 3 to 11, skipping row 4, give 8 label/value pairs: labels right-aligned in the
        // lighter grey heading font, values left-aligned.
        for (int i = 3; i < 12; i++) {
            if (i != 4) {
                cell.setPhrase(new Phrase(contentSecundario[i][1], fontHeading_02));
                cell.setColspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cell);
                cell.setPhrase(new Phrase(contentSecundario[i][2], fontContent_01));
                cell.setColspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
            }
        }
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
//        ###################
//        ###################
        try {
            doc.add(new Paragraph(" "));
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell = new PdfPCell();
        cell.setPhrase(new Phrase("DADOS DO AMORTECEDOR", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        cell.setBorder(Rectangle.NO_BORDER);
        // Rows 14 to 22 give 9 pairs, followed by a blank full-width row as spacing.
        for (int i = 14; i < 23; i++) {
            cell.setPhrase(new Phrase(contentSecundario[i][1], fontHeading_02));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);
            cell.setPhrase(new Phrase(contentSecundario[i][2], fontContent_01));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);
        }
        cell.setPhrase(new Phrase(" ", fontHeading_02));
        cell.setColspan(2);
        table.addCell(cell);
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
//        ###################
//        ###################
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell = new PdfPCell();
        cell.setPhrase(new Phrase("DIMENSIONAMENTO", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        cell.setBorder(Rectangle.NO_BORDER);
        // Rows 24 to 31 give 8 pairs.
        for (int i = 24; i < 32; i++) {
            cell.setPhrase(new Phrase(contentSecundario[i][1], fontHeading_02));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);
            cell.setPhrase(new Phrase(contentSecundario[i][2], fontContent_01));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);
        }
        cell.setPhrase(new Phrase(" ", fontHeading_02));
        cell.setColspan(2);
        table.addCell(cell);
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }

//        ###################
//        ###################
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell = new PdfPCell();
        cell.setPhrase(new Phrase("VALORES", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        cell.setBorder(Rectangle.NO_BORDER);
        // Rows 33 to 35 give 3 pairs, whose values pass through DataManager.formatAsMoney before
        // display.
        for (int i = 33; i < 36; i++) {
            cell.setPhrase(new Phrase(contentSecundario[i][1], fontHeading_02));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);
            cell.setPhrase(new Phrase(new DataManager().formatAsMoney(contentSecundario[i][2]), fontContent_01));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);
        }
        cell.setPhrase(new Phrase("Verificar com a Empresa Exemplo se os valores informados acima são os mais recentes!", fontContent_01));
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell);
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }

        float width_ref = 320;
        // The damper image file name is built from the value in row 16 plus the extension
        // DataManager returns. Rows 39 and 40 hold full image paths.
        String imagePathOfAmort = new DataManager().getPATH_IMAGES_AMORTECEDOR(contentSecundario[16][2] + new DataManager().getTR_CHART_IMAGE_EXTENSION());
        drawImages(imagePathOfAmort, width_ref, 200, 610);
        String imagePathTrCurve = contentSecundario[39][2];
        drawImages(imagePathTrCurve, width_ref, 200, 450);
        // newPage also redraws the banner, so the positioning section starts under a fresh header.
        newPage();
////        ###################
////        ###################
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell = new PdfPCell();
        cell.setPhrase(new Phrase("POSICIONAMENTO DOS AMORTECEDORES", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        cell.setBorder(Rectangle.NO_BORDER);
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }

        // Drawn with its top-left at x = 595 − 550 = 45 and y = 842 − 700 = 142 units from the
        // top.
        String imagePathMountsPosition = contentSecundario[40][2];
        drawImages(imagePathMountsPosition, width_ref, 550, 700);
        try {
            // Eighteen blank paragraphs move the flowing text down, so the notes table starts
            // below where the positioning image is drawn. Failures adding them are ignored.
            for (int i = 0; i < 18; i++) {
                doc.add(new Paragraph(" "));
            }
        } catch (DocumentException ex) {
        }
////        ###################
////        ###################
        tableWidth = 100;
        minimumHeight = 20;
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell = new PdfPCell();
        cell.setPhrase(new Phrase("OBSERVAÇÕES IMPORTANTES", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPhrase(new Phrase("Esse dimensionamento é válido para equipamentos retangulares, simétricos e com peso igualmente distribuído nos amortecedores.", fontContent_01));
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell);
        cell.setPhrase(new Phrase("Esse programa deve ser utilizado para se ter um valor aproximado do orçamento dos amortecedores de vibração.", fontContent_01));
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell);
        cell.setPhrase(new Phrase("Os valores das peças poderão sofrer alterações dependendo da data de aprovação do pedido.", fontContent_01));
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        table.addCell(cell);
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Must run before any drawing: it binds the writer to doc and attaches the page event before
     * the document is opened.
     */
    public void savePdf() {
        DataManager dm = new DataManager();
        destinationFolder.replace("\\", "//");
        nome_arquivo = dm.getTABLE_PRODUCT_COST();
        document_title = nome_arquivo;
        try {
            // FileOutputStream throws FileNotFoundException when the target cannot be opened, for
            // example while another program holds the file. Both catches then leave writer null
            // and show the same dialog.
            writer = PdfWriter.getInstance(doc, new FileOutputStream(destinationFolder));
            // Registered before doc.open() so the page event also sees the first page.
            HeaderFooter event = new HeaderFooter();
            writer.setPageEvent(event);
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!",
                    JOptionPane.ERROR_MESSAGE);
        } catch (DocumentException ex) {
            JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!",
                    JOptionPane.ERROR_MESSAGE);
        }
        // Runs even when the writer could not be created. In that case the next draw call fails on
        // the null writer and the constructor's catch handles it.
        doc.open();
    }

    /**
     * Row 0 of result_value supplies the column headers and fixes the column count; the rows after
     * it are data. An empty array throws ArrayIndexOutOfBoundsException, which the catch
     * (DocumentException only) does not handle.
     */
    public void add_table(String[][] result_value, String title_result) {
        try {
            //Cria uma tabela com o número de colunas = result_value[0].length
            table = new PdfPTable(result_value[0].length);
            title_table = new PdfPCell(new Paragraph(title_result));  //Cria a célula com texto x            
            title_table.setColspan(result_value[0].length); //Determina o número de células relacionadas a essa célula
            title_table.setBackgroundColor(new BaseColor(color_title[0], color_title[1], color_title[2]));
            title_table.setHorizontalAlignment(Element.ALIGN_CENTER);           //Coloca a célula no meio do espaço criado para ele
            table.addCell(title_table);
            for (int j = 0; j < result_value[0].length; j++) {
                //Para cada coluna altera a cor se tiver 2 colunas (1 dado e 1 valor) e centraliza inserindo como coluna do Cabeçalho
                header_table = new PdfPCell(new Paragraph(result_value[0][j]));  //Cria a célula com texto x
                // Colouring depends on the column count. With more than 3 columns every header and
                // data cell is coloured. With exactly 2, only the first column is. With 1 or 3
                // columns no cell gets a background.
                if (result_value[0].length > 3) {
                    header_table.setBackgroundColor(new BaseColor(color_header[0], color_header[1], color_header[2]));
                } else if (result_value[0].length == 2 && j == 0) {
                    header_table.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
                }
                header_table.setHorizontalAlignment(Element.ALIGN_CENTER);           //Coloca a célula no meio do espaço criado para ele
                table.addCell(header_table);
            }
            // Data rows start at index 1 because row 0 was already used for the headers.
            for (int i = 1; i < result_value.length; i++) {
                //Preenche as colunas seguintes
                for (int j = 0; j < result_value[0].length; j++) {
                    pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));
                    //Seguinte Linha pinta o fundo de uma celula se tiver mais de 3 colunas, ou os Dados se tiver 2 colunas
                    if (result_value[0].length > 3) {
                        pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0], color_pdfcell[1], color_pdfcell[2]));
                    } else if (result_value[0].length == 2 && j == 0) {
                        pdfcell.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
                    }
                    pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);           //Coloca a célula no meio do espaço criado para ele
                    table.addCell(pdfcell);
                }
            }
            table.setWidthPercentage(width_percentage);  //Ocupa x% da largura da folha/página
            //Padrão para quebra de linha da tabela
            table.keepRowsTogether(0);
            // The title row and the column-header row repeat on each page the table spans, but
            // only when at least one data row exists.
            if (result_value.length > 1) {
                table.setHeaderRows(2);
            }
            doc.add(table); //adiciona a tabela
            doc.add(new Paragraph(" "));    //adiciona um paragrafo em branco
        } catch (DocumentException ex) {
        }
    }

    /**
     * Every page started through this method gets the banner; pages iText starts on its own when
     * content overflows do not.
     */
    public void newPage() {
        doc.newPage();
        drawHeader();
    }

    /**
     * Paints the top banner into a full-page template, then writes its text straight onto the
     * page. Text positions use PDF coordinates, with y measured up from the bottom of the 842-unit
     * A4 page.
     */
    private void drawHeader() {
        PdfContentByte cb = writer.getDirectContent();
        float sheetWidth = com.itextpdf.text.PageSize.A4.getWidth();
        float sheetHeight = com.itextpdf.text.PageSize.A4.getHeight();
        int headerWidth = (int) sheetWidth;
        int headerHeight = (int) sheetHeight;
        int gapBetweenLines = 13;
        int yPosition = 15;
        int xPosition = 5;
        //create template to write  
        pdf_template = cb.createTemplate(headerWidth, headerHeight);
        graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
        graphics.setColor(new DataManager().getCOLOR_CALCULATIONS());
        int rectGap = 10;
        // In Java2D coordinates (y down), this fills x 10 to 585 and y 10 to 90 from the top, i.e.
        // a 575 × 80 band inside a 100-unit header.
        graphics.fillRect(rectGap, rectGap, headerWidth - (rectGap * 2), 100 - (rectGap * 2));
        graphics.setColor(Color.decode("#000000"));
        graphics.dispose();
        // The template is as tall as the page, so its offset is 842 − 842 = 0 and it covers the
        // whole page.
        cb.addTemplate(pdf_template, 0, sheetHeight - headerHeight);
        // Title baseline at 842 − 50 = 792 units from the bottom, inside the banner; the date line
        // sits 20 units lower.
        addAbsText("Dimensionamento ", 30, (int) sheetHeight - 50, fontMontserratSemiBold.getBaseFont(), 20, BaseColor.WHITE);
        addAbsText("Horário e Data de Emissão: " + new DataManager().getTodayDateTime(), 30, (int) sheetHeight - 70, fontMontserratLight.getBaseFont(), 9, BaseColor.WHITE);
        int yText = (int) sheetHeight - 40;
        int xText = 480;
        int vGap = 12;
        int fontSize = 9;
        // The three contact lines start at x 480 and step down 12 units from y 802, to 790 and
        // 778.
        addAbsText("               000-0000-0000", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);
        yText -= vGap;
        addAbsText("info@empresa-exemplo.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);
        yText -= vGap;
        addAbsText("www.empresa-exemplo.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);
        // The bottom lines are written at y 33 and 21, inside the 25-unit bottom margin, in a
        // 7-point font.
        yText = 33;
        addAbsText("Whatsapp Comercial                " + new DataManager().getTodayDateTime(), 55, yText, fontMontserratLight.getBaseFont(), fontSize - 2, BaseColor.BLACK);
        yText -= vGap;
        addAbsText("00-00000-0000                    " + new DataManager().getUser(), 55, yText, fontMontserratLight.getBaseFont(), fontSize - 2, BaseColor.BLACK);
        try {
            BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
            float widthImage = image.getWidth();
            float heightImage = image.getHeight();
            float width_ref = 15;
            // zoom = 15/595 ≈ 0.025, so a 2000-pixel-wide image would come out about 50 units
            // wide.
            float zoom = width_ref / sheetWidth;
            widthImage = widthImage * zoom;
            heightImage = heightImage * zoom;
            graphics.drawImage(image, headerWidth - 100, headerHeight - 49, (int) widthImage, (int) heightImage, null);
            image = ImageIO.read(getClass().getResource("/images/comercial-qr-code.png"));
            widthImage = image.getWidth();
            heightImage = image.getHeight();
            widthImage = widthImage * zoom;
            heightImage = heightImage * zoom;
            graphics.drawImage(image, headerWidth - 570, headerHeight - 45, (int) widthImage, (int) heightImage, null);
            image = ImageIO.read(getClass().getResource("/images/logoEvora.png"));
            widthImage = image.getWidth();
            heightImage = image.getHeight();
            widthImage = (float) (widthImage * zoom * 2.8);
            heightImage = (float) (heightImage * zoom * 2.8);
            graphics.setColor(COLOR_MAIN);
            graphics.drawLine(headerWidth - 570, headerHeight - 60, headerWidth - (rectGap * 2), headerHeight - 60);
        } catch (IOException ex) {
        }
    }

    /**
     * Draws one line of text at an absolute page position, outside the flowing layout.
     */
    private void addAbsText(String text, int x, int y, BaseFont bf, int size, BaseColor color) {
        PdfContentByte cb = writer.getDirectContent();
        // saveState and restoreState keep the fill colour and font from carrying over to later
        // drawing on the direct content.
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
     * Draws into the current graphics field and places pdf_template at (20, 500). It needs
     * graphics to be an undisposed PdfGraphics2D that belongs to that template.
     */
    private void drawFooter() {
        PdfContentByte cb = writer.getDirectContent();
        float width = 550;
        float height = 200;
        int gapBetweenLines = 13;
        int yPosition = 15;
        int xPosition = 5;
        try {
            BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
            float widthImage = image.getWidth();
            float heightImage = image.getHeight();
            float width_ref = 15;
            // Uses 550 as the reference width, so zoom = 15/550 ≈ 0.027.
            float zoom = width_ref / width;
            widthImage = widthImage * zoom;
            heightImage = heightImage * zoom;
            graphics.drawImage(image, 450, 5, (int) widthImage, (int) heightImage, null);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        graphics.dispose();
        cb.addTemplate(pdf_template, 20, 500);
    }

    /**
     * Creates a 100 × 60 template at x 540, y 0 (the bottom-right corner) and replaces the shared
     * pdf_template and graphics fields with it.
     */
    private void drawPageNumber() {
        PdfContentByte cb = writer.getDirectContent();
        float width = 100;
        float height = 60;
        pdf_template = cb.createTemplate(width, height);
        graphics = new PdfGraphics2D(pdf_template, width, height);
        rectangle2D = new Rectangle2D.Double(0, 0, width, height);
        graphics.dispose();
        cb.addTemplate(pdf_template, 540, 0);
    }

    /**
     * Returns check[0]; see the note on the field.
     */
    public boolean get_approve_option() {
        return check[0];
    }

    /**
     * Affects only tables that add_table builds after this call.
     */
    public void setWidth_percentage(float width_percentage) {
        this.width_percentage = width_percentage;
    }

    /**
     * Inner class so it can update page_index and call drawPageNumber on the enclosing instance.
     */
    public class HeaderFooter extends PdfPageEventHelper {

        /**
         * iText calls this when a page begins. The counter therefore follows pages in order, and
         * every call replaces the shared template fields.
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
     * Closing writes the PDF to disk; it must come before opening the file in a viewer.
     */
    public void finalizar() {
        doc.close();
        new DataManager();
        // When the desktop API is unavailable, the file is saved but not opened.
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
     * Puts a horizontal rule between two blank paragraphs. The same LineSeparator instance is
     * added on each call.
     */
    public void drawLine() {
        try {
            doc.add(new Paragraph("  "));
            doc.add(LineSeparator);
            doc.add(new Paragraph("  "));
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
    }

}
