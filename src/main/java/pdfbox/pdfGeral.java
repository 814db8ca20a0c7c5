/*
 * Builds a one-off A4 PDF report from two string grids and opens it in the desktop viewer. Either
 * constructor gathers the data, from JTables through DataManager or as ready arrays, then runs a
 * fixed sequence. initFonts and initComponents create the fonts and a fresh Document. savePdf
 * binds a PdfWriter to the output file, registers the page event and opens the document.
 * initPdfWritting draws the header block and the two tables, and finalizar closes the file and
 * launches it. The drawing helpers share the writer, pdf_template and graphics fields, so each
 * helper that creates a template replaces the one the previous helper left there.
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

public class pdfGeral {

    private Document doc;
    private PdfWriter writer;
    private Image img;    
    private Font font_helvetica;

    private LineSeparator LineSeparator;
    
    private int index_paragraph = 1; //nao implementado
    
    private PdfPTable table;
    private PdfPCell header_table, pdfcell, title_table;
    /**
     * Tint colors written as 0–255 components. initComponents divides each by 256 once so they
     * suit the float BaseColor constructor; for example, 255 becomes about 0.996 and 181 about
     * 0.707.
     */
    private float color_title[] = {255, 223, 181};
    private float color_header[] = {224, 255, 255};
    private float color_pdfcell[] = {255, 255, 237};
    private float color_col[] = {200, 230, 240};
    /**
     * Guards the scaling loop so a second initComponents call, as both constructors make, does not
     * divide the already scaled values again.
     */
    private boolean colors_scaled = false;
    
    /**
     * Counts pages as HeaderFooter.onStartPage fires; it starts at 0 so the first page is reported
     * as 1.
     */
    private int page_index = 0;    

    private String idioma_string[][];
    private int idioma_col;

    private String msg_erro[];
    private String msg_information[];      

    private JFileChooser fc;
    private int ans;
        
    private String nome_arquivo, document_title, folder_name;    
    private String mem_calc_string_entrada[];
    private Paragraph results_paragraph;    
    private PdfContentByte cb;
    private PdfTemplate pdf_template;
    private Graphics2D graphics;
    private Rectangle2D rectangle2D;
    private String campos_dados_projeto[];
    
    private float width_percentage = 100;
    private String tipo_sim;
    /**
     * Reported by get_approve_option; nothing in this class changes it from true.
     */
    private boolean check[] = {true};

    private java.awt.Font fontHeaderBold, fontHeaderNormal, fontFieldsBold, fontFieldsNormal;

    private String fontNameCalibriRegular = "Calibri";    
    private String fontNameMontserratBlack = "Montserrat-Black";
    private String fontNameMontserratSemiBold = "Montserrat-SemiBold";
    private String fontNameMontserratLight = "Montserrat-Light";
    private String fontNameMontserratRegular = "Montserrat-Regular";
    
    private Font fontMontserratBlack, fontMontserratSemiBold, fontMontserratLight, fontMontserratRegular, fontCalibriRegular;
    
    /**
     * Fill color of the rectangle that drawHeader paints at the top of the first page.
     */
    private Color
        COLOR_RECEB_REQ = new DataManager().getCOLOR_RECEB_REQ();          
            
    private float COLOR_MAIN_PROPOSAL_RGB[] = {16, 132, 220};
    
    /**
     * Relative path, so it resolves against the process working directory; initFonts registers
     * every font file found there with FontFactory before looking fonts up by name.
     */
    public static final String FONTDIR = "resources/fonts";

    /**
     * Main data rows: each row becomes one line of the DETALHAMENTO table, column 1 doubles as the
     * end marker, column 2 holds an amount and column 3 a status.
     */
    public String contentPrincipal_01[][];
    /**
     * Secondary grid read by fixed cells: rows 0–5 of columns 3 and 4 give the label/value pairs
     * of the first table, and rows 0 and 1 of column 8 give the header title and subtitle.
     * DataManager also derives the column headings and the LAST_LINE_BOLD tag from it.
     */
    public String contentSecundario[][];
    /**
     * Full path of the output file, not a folder: it is passed to FileOutputStream and later to
     * Desktop.open.
     */
    public String destinationFolder;

    
    /**
     * Converts both JTables to string grids through DataManager, then builds, writes and opens the
     * PDF at once. Any exception from the try block is printed, and the document is closed if it
     * had been opened.
     */
    public pdfGeral(JTable tabelaPrincipal, JTable tabelaSecundaria, String destinationFolder){
        
        contentPrincipal_01 = new DataManager().getData(tabelaPrincipal);
        contentSecundario = new DataManager().getData(tabelaSecundaria);
        this.destinationFolder = destinationFolder;        
        
        initFonts();
        initComponents();
        
        // initComponents replaces doc with a new Document here, so the writer created by savePdf
        // is attached to this second instance, which is the one the catch block checks.
        try {
            initFonts();
            initComponents();        
            savePdf();
            initPdfWritting();            
            finalizar();
            
        } catch (Exception e) {
            e.printStackTrace();
            // isOpen is true only once savePdf has reached doc.open; closing then flushes whatever
            // was already written.
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }       
    }        
    
    
    /**
     * Same pipeline as the JTable constructor, but with grids the caller already built; the arrays
     * are stored by reference and read during drawing.
     */
    public pdfGeral(String contentPrincipal_01[][], String contentSecundario[][], String destinationFolder){
        
        this.contentPrincipal_01 = contentPrincipal_01;
        this.contentSecundario = contentSecundario;
        this.destinationFolder = destinationFolder;        
        
        initFonts();
        initComponents();
        
        try {
            initFonts();
            initComponents();        
            savePdf();
            initPdfWritting();            
            finalizar();
            
        } catch (Exception e) {
            e.printStackTrace();
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }       
    }        

    /**
     * The awt fonts are created directly. The iText fonts are looked up by the names registered
     * from FONTDIR, with Identity-H encoding and embedding, so the PDF carries the font data and
     * Unicode text. An exception during lookup is discarded, leaving any field not yet reached as
     * it was.
     */
    private void initFonts(){
                
        fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);
        fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);
        fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);
        fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);
        
        FontFactory.registerDirectory(FONTDIR);        

        try {
            fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);        
            fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);        
            fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);        
            fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);        
            fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);        
            
        } catch (Exception e) {
        }
    }
    
    

    /**
     * Creates a fresh A4 Document with margins of 36 left, 36 right, 108 top and 25 bottom. The
     * 108-point top margin keeps flowing content below the colored box that drawHeader paints
     * within the top 90 points.
     */
    private void initComponents() {

        doc = new Document(PageSize.A4);        
        
        doc.setMargins(36f,
                       36f,
                       108f,
                       25f);            

        font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);        

        LineSeparator = new LineSeparator();          

        fc = new JFileChooser();
        // Changes a global UIManager default, which affects file choosers created later anywhere
        // in the application, not just fc.
        UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
        fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
        fc.setAcceptAllFileFilterUsed(false);            

        // The condition checks colors_scaled, so the division runs once per object. All four
        // arrays have three entries, so indexing by color_header.length covers each of them.
        for(int i = 0; i < color_header.length && !colors_scaled; i++){
            color_header[i] = color_header[i]/256f;
            color_pdfcell[i] = color_pdfcell[i]/256f;
            color_col[i] = color_col[i]/256f;
            color_title[i] = color_title[i]/256f;
        }
        colors_scaled = true;
    }    
    
    
    /**
     * Requires savePdf to have run, since drawHeader needs the writer and the tables need an open
     * document. drawHeader is called once here, so the header appears only on the first page,
     * while HeaderFooter also triggers drawPageNumber for every page.
     */
    public void initPdfWritting() {

        
        drawHeader();        
        
        this.drawDescricaoProposta();
        this.drawPageNumber();        
    }
    
    
    /**
     * Adds two tables to the flowing document. The first has six relative columns of 40/100 pairs.
     * Its spans of 3, 2 and 1 cover 180, 140 and 100 of the 420 units and add up to six columns,
     * so each label group fills exactly one row. The second table lists the main grid under column
     * headings.
     */
    private void drawDescricaoProposta(){
        
        int sizeHeading_01 = 8, sizeHeading_02 = 7, sizeContent_01 = 8;        
        
        Font fontHeading_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
            fontHeading_01.setColor(BaseColor.BLACK);
            
        Font fontHeading_02 = new Font(fontMontserratLight.getBaseFont(), sizeHeading_02);
            fontHeading_02.setColor(BaseColor.DARK_GRAY);            
            
        Font fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);
        
        
        int tableWidth = 105;
        int tableWidthDadosFatEnvio = 105;
        
        String tableContent[][] = contentPrincipal_01;
        
        float pointColumnWidths1[] = {40f, 100f, 40f, 100f, 40f, 100f};
        PdfPTable table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);

        // One PdfPCell is reused for every addCell call, so border, colspan, border width and
        // minimum height set on it stay in effect for all later cells until changed.
        PdfPCell cell = new PdfPCell();
        
        cell.setPhrase(new Phrase("DADOS DO RECEBIMENTO", fontHeading_01));
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderWidth(1f);
            cell.setBorderColor(new DataManager().getCOLOR_RECEB_REQ_RGB());
            // Spans all six columns, so the heading sits alone on its row with a colored bottom
            // rule.
            cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);

        // Removes the heading's border before the same cell object is used for the labels and
        // values.
        cell.setBorder(Rectangle.NO_BORDER);
        
        // Labels come from column 3 and values from column 4 of secondary rows 0–2, using the same
        // 3/2/1 spans so each value sits under its label.
        cell.setPhrase(new Phrase(contentSecundario[0][3], fontHeading_02));
            cell.setColspan(3);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[1][3], fontHeading_02));
            cell.setColspan(2);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[2][3], fontHeading_02));
            cell.setColspan(1);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[0][4], fontContent_01));
            cell.setColspan(3);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[1][4], fontContent_01));
            cell.setColspan(2);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[2][4], fontContent_01));
            cell.setColspan(1);       
        table.addCell(cell);

        
        // Secondary rows 3–5 form the second pair of label and value rows.
        cell.setPhrase(new Phrase(contentSecundario[3][3], fontHeading_02));
            cell.setColspan(3);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[4][3], fontHeading_02));
            cell.setColspan(2);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[5][3], fontHeading_02));
            cell.setColspan(1);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[3][4], fontContent_01));
            cell.setColspan(3);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[4][4], fontContent_01));
            cell.setColspan(2);
        table.addCell(cell); 
        cell.setPhrase(new Phrase(contentSecundario[5][4], fontContent_01));
            cell.setColspan(1);       
        table.addCell(cell);
        

        // Two rows of empty, borderless cells add vertical space at the bottom of the table.
        cell.setPhrase(new Phrase("", fontHeading_02));
            cell.setColspan(3);
        table.addCell(cell); 
        cell.setPhrase(new Phrase("", fontHeading_02));
            cell.setColspan(2);
        table.addCell(cell); 
        cell.setPhrase(new Phrase("", fontHeading_02));
            cell.setColspan(1);
        table.addCell(cell); 
        cell.setPhrase(new Phrase("", fontContent_01));
            cell.setColspan(3);
        table.addCell(cell); 
        cell.setPhrase(new Phrase("", fontContent_01));
            cell.setColspan(2);
        table.addCell(cell); 
        cell.setPhrase(new Phrase("", fontContent_01));
            cell.setColspan(1);       
        table.addCell(cell);
        
        
        // A DocumentException is only printed, so the method goes on to the next table.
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
        
        
/* ----------------------------------------------------
        TABELA PRINCIPAL_01        
 * ----------------------------------------------------
 */
        
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidthDadosFatEnvio);        
        
        // Each heading becomes one cell with a span of 1, so six headings fill one row.
        String HEADER_TABELA_PRINCIPAL_01_PC[] = new DataManager().getHeaderFromTabelaSecundaria(contentSecundario);
        
        // Relative widths: on a table N points wide, column 1 gets 3/8 of N and each other column
        // 1/8; for example, 400 points gives 150 and 50.
        float columnWidths[] = {1f, 3f, 1f, 1f, 1f, 1f}; 

        table = new PdfPTable(columnWidths);
        table.setWidthPercentage(tableWidth);
        
        cell.setPhrase(new Phrase("DETALHAMENTO", fontHeading_01));
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderWidth(1f);
            cell.setBorderColor(new DataManager().getCOLOR_RECEB_REQ_RGB());
            cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);

        // Colspan must drop back to 1 here; otherwise the headings and data would inherit the
        // full-width span of the title cell.
        cell.setColspan(1);
        cell.setBorder(Rectangle.NO_BORDER);
        
        for(int j = 0; j < HEADER_TABELA_PRINCIPAL_01_PC.length; j++){
            cell.setPhrase(new Phrase(HEADER_TABELA_PRINCIPAL_01_PC[j], fontHeading_01));          
                    
            table.addCell(cell);
        }
        
        // From here every data cell gets a 0.4 border width and at least 14 points of height. The
        // border sides stay NO_BORDER as set above.
        cell.setBorderWidth(0.4f);
        cell.setMinimumHeight(14f);
        
        // The tag is compared with the exact string TRUE below; any other value leaves the last
        // row in the regular weight.
        String tagLastLineBold = new DataManager().getTabelaSecundariaTAG(contentSecundario, "LAST_LINE_BOLD");
        
        // Rows are written until the grid ends or until the first row whose column 1 is the empty
        // string, so later rows are dropped. Every row is read with the column count of row 0.
        for (int i = 0; i < tableContent.length && !"".equals(tableContent[i][1]); i++) {
            for (int j = 0; j < tableContent[0].length; j++) {
                
                // Column 3 holds a status. Matching one of the four DataManager status values
                // picks magenta, blue, red or black text, and a value matching none keeps the font
                // chosen for column 2 of the same row.
                if(j == 3){
                    if(tableContent[i][j].equals(
                                            new DataManager().getLISTA_STATUS_RECEB_PARCELA_EMITIR_BOLETO())){
                        
                            fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);
                            fontContent_01.setColor(BaseColor.MAGENTA);
                            
                    }else if (tableContent[i][j].equals(
                                            new DataManager().getLISTA_STATUS_RECEB_EM_ABERTO())){
                        
                            fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);
                            fontContent_01.setColor(BaseColor.BLUE);
                        
                    }else if (tableContent[i][j].equals(new DataManager().getLISTA_STATUS_RECEB_PARCELA_ATRASADO())){
                        
                            fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);                        
                            fontContent_01.setColor(BaseColor.RED);
                        
                    }else if (tableContent[i][j].equals(new DataManager().getLISTA_STATUS_RECEB_PARCELA_FINALIZADO())){
                        
                            fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);
                            fontContent_01.setColor(BaseColor.BLACK);
                    }

                }else {
                    // Each other column resets to regular black, which also clears a status color
                    // set on the previous row's column 3.
                    fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);
                    fontContent_01.setColor(BaseColor.BLACK);                    
                }
                
                // Checked after the color choice, so it overrides it. With the tag TRUE, every
                // cell of the grid's final row, including the status column, is drawn in semibold
                // black, but only if the loop reaches that row.
                if( tagLastLineBold.equals("TRUE") && i == tableContent.length-1){
                    fontContent_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeContent_01);                        
                        fontContent_01.setColor(BaseColor.BLACK);                    
                }
                

                // Column 2 is a currency amount and gets the "R$ " prefix, unless it already
                // has one, as the total row made by DataManager.addTotalValue does.
                if(j == 2 && !tableContent[i][j].startsWith("R$")){
                    cell.setPhrase(new Phrase("R$ " + tableContent[i][j], fontContent_01));
                }else{
                    cell.setPhrase(new Phrase(tableContent[i][j], fontContent_01));
                }
                

                table.addCell(cell);
            }
        }
        
        try {
            doc.add(table);     
            doc.add(new Paragraph(" "));            
        } catch (DocumentException e) {            
            e.printStackTrace();
        }        
        
    }
 


    // ---------------- CRIAR Arquivo ----------------------

    public void savePdf() {
        
        // Must run after initComponents and before anything is added; nome_arquivo and
        // document_title are taken from DataManager's table name.
        DataManager dm = new DataManager();
       
        destinationFolder.replace("\\", "//");
        nome_arquivo = dm.getTABLE_PRODUCT_COST();
        
        document_title = nome_arquivo;
        
        try {
            // getInstance ties the writer to this Document, and FileOutputStream creates or
            // truncates the file at destinationFolder right away.
            writer = PdfWriter.getInstance(doc, new FileOutputStream(destinationFolder));
            
            // Registered before doc.open, so the page event also covers the first page.
            HeaderFooter event = new HeaderFooter();
            writer.setPageEvent(event);
            
        } catch (FileNotFoundException e) {
            // The dialog asks the user to close the PDF, since a file held open by another program
            // is one case where the stream can't be created. The rethrow stops the constructor
            // pipeline before anything is drawn.
            JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!",
                                            JOptionPane.ERROR_MESSAGE);
            throw new IllegalStateException(e);

        } catch (DocumentException e) {
            JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!",
                                            JOptionPane.ERROR_MESSAGE);
            throw new IllegalStateException(e);
        }
        
        doc.open();
        
    }

    // ---------------- MONTAR Tabela ----------------------

    public void add_table(String result_value[][], String title_result) {

        // Expects row 0 of result_value to hold the column headings and every row to be as long as
        // row 0. An empty array fails at result_value[0], which this catch does not handle.
        try {
            
            table = new PdfPTable(result_value[0].length);           
            
            title_table = new PdfPCell(new Paragraph(title_result));
            title_table.setColspan(result_value[0].length);            
            title_table.setBackgroundColor(new BaseColor(color_title[0], color_title[1], color_title[2]));
            title_table.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(title_table);
            
            for (int j = 0; j < result_value[0].length; j++) {
                
                header_table = new PdfPCell(new Paragraph(result_value[0][j]));
                
                // Background rule: with more than three columns the headings use color_header,
                // with exactly two only the first column is tinted as a label column, and one or
                // three columns get no background.
                if(result_value[0].length > 3){
                    header_table.setBackgroundColor(new BaseColor(color_header[0], color_header[1], color_header[2]));
                }else if(result_value[0].length == 2 && j == 0){
                    header_table.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
                }
                header_table.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(header_table);
                
            }

            
            // Data rows start at index 1, since row 0 was written as headings.
            for (int i = 1; i < result_value.length; i++) {
                for (int j = 0; j < result_value[0].length; j++) {
                    
                    pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));
                    
                    if(result_value[0].length > 3){
                        pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0], color_pdfcell[1], color_pdfcell[2]));
                    }else if(result_value[0].length == 2 && j == 0){
                        pdfcell.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
                    }
                    pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(pdfcell);                    
                }
            }

            table.setWidthPercentage(width_percentage);
            // Asks iText to avoid splitting rows across pages, starting from the first row.
            table.keepRowsTogether(0);
            
            // With at least one data row, the title row and the heading row are both marked as
            // header rows, so iText repeats them at the top of each page the table continues on.
            if(result_value.length > 1){
                table.setHeaderRows(2);
            }

            doc.add(table);
            doc.add(new Paragraph(" "));
            
        } catch (DocumentException e) {            
        }
    }
    
    // ---------------- START Document ----------------------
    
    public void newPage() {
        // Moves later content to a new page, which goes through HeaderFooter's page event.
        doc.newPage();
    }    
    
    /**
     * Draws on the writer's direct content, outside the text flow, so positions ignore the
     * margins. A template the size of the whole A4 page is painted through PdfGraphics2D, whose
     * origin is the top-left corner, and placed at the page origin because sheetHeight -
     * headerHeight is 0.
     */
    private void drawHeader(){
        
        PdfContentByte cb = writer.getDirectContent();
        
        float sheetWidth = PageSize.A4.getWidth(), sheetHeight = PageSize.A4.getHeight();
        
        int headerWidth = (int) sheetWidth;        
        int headerHeight = (int) sheetHeight;
        
        int gapBetweenLines = 13, yPosition = 15, xPosition = 5;
        
        pdf_template = cb.createTemplate(headerWidth, headerHeight);
        graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
                
        /* caixa geral */
        graphics.setColor(COLOR_RECEB_REQ);       
        
        int rectGap = 10;        
        // Inset by 10 on each side: on A4's 595-point width this gives a box 575 wide and 80 high,
        // running from 10 to 90 points below the top edge.
        graphics.fillRect(rectGap, rectGap, headerWidth - rectGap*2, 100 - rectGap*2);
        
        graphics.setColor(Color.decode("#000000"));
        
        graphics.dispose();
        
        cb.addTemplate(pdf_template, 0, sheetHeight - headerHeight);
        
        // addAbsText measures up from the bottom, so sheetHeight - 50 puts the title baseline 50
        // points below the top, inside the box. Secondary row 1 of column 8 follows as a smaller
        // subtitle 20 points lower.
        addAbsText(contentSecundario[0][8], 
                        30, 
                        (int) sheetHeight - 50, 
                                fontMontserratSemiBold.getBaseFont(), 
                                20, 
                                 BaseColor.WHITE);
        addAbsText(contentSecundario[1][8], 
                30, 
                (int) sheetHeight - 70, 
                        fontMontserratLight.getBaseFont(), 
                        9, 
                        BaseColor.WHITE);
        
        // On A4 the contact lines start at 842 - 70 + 30 = 802 and step down 12 points each (802,
        // 790, 778), starting at x 480.
        int yText = (int) sheetHeight - 70 + 30;
        int xText = 480, vGap = 12, fontSize = 9;
        addAbsText("               000-0000-0000", 
                xText, 
                yText, 
                fontMontserratLight.getBaseFont(), 
                fontSize, 
                BaseColor.WHITE);
        
        yText -= vGap;        
            addAbsText("info@empresa.example", 
                xText, 
                yText, 
                fontMontserratLight.getBaseFont(), 
                fontSize, 
                BaseColor.WHITE);
        
        yText -= vGap;         
            addAbsText("www.empresa.example", 
                xText, 
                yText, 
                fontMontserratLight.getBaseFont(), 
                fontSize, 
                BaseColor.WHITE);
        
        
        // Date/time and user go at the bottom left, at y 33 and 21 in 7-point text, inside the
        // 25-point bottom margin area.
        yText = 33;        
        addAbsText(
                new DataManager().getTodayDateTime(), 
                25, 
                yText, 
                fontMontserratLight.getBaseFont(), 
                fontSize-2, 
                BaseColor.BLACK);
        
        yText -= vGap;
        addAbsText(new DataManager().getUser(), 
                25, 
                yText, 
                fontMontserratLight.getBaseFont(), 
                fontSize-2, 
                BaseColor.BLACK);
        
        try {            
        BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));

        float widthImage = image.getWidth();
        float heightImage = image.getHeight();
        float width_ref = 15;
        // The drawn width is 15/595 of the pixel width, about 2.5%; a 2000-pixel-wide image comes
        // out about 50 units wide.
        float zoom = width_ref/sheetWidth; 

        widthImage *= zoom;
        heightImage *= zoom;
                       
            graphics.drawImage(image, headerWidth - 100, headerHeight - 49, (int) widthImage, (int) heightImage, null);
            
            graphics.setColor(COLOR_RECEB_REQ);       
            graphics.drawLine(headerWidth - 570, headerHeight - 60, headerWidth - rectGap*2, headerHeight - 60);
        
        } catch (IOException ex) {            
        }           
    }

    /**
     * Writes one line of text at an absolute position on the current page, with no wrapping or
     * clipping. beginText/endText must wrap the text operators, and saveState/restoreState keep
     * the fill color from leaking into later drawing.
     */
    private void addAbsText(String text, int x, int y, BaseFont bf, int size, BaseColor color){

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
     * Draws the logo into the shared graphics object and places pdf_template at (20, 500). It
     * relies on an earlier call having set both fields, and it disposes graphics at the end.
     */
    private void drawFooter() {
        
        PdfContentByte cb = writer.getDirectContent();
        
        float width = 550, height = 200;
        
        int gapBetweenLines = 13, yPosition = 15, xPosition = 5;
        
        try {
            BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));

            float widthImage = image.getWidth();
            float heightImage = image.getHeight();
            float width_ref = 15;
            // Scale is 15/550, so an 1100-pixel-wide image becomes 30 units wide.
            float zoom = width_ref/width; 

            widthImage *= zoom;
            heightImage *= zoom;
                           
            graphics.drawImage(image, 450, 5, (int) widthImage, (int) heightImage, null);
            
        } catch (IOException ex) {            
            ex.printStackTrace();
        }
        
        graphics.dispose();
        cb.addTemplate(pdf_template, 20, 500);        
    }

    /**
     * Creates a 100 by 60 template and places it at x 540, y 0, the bottom-right corner of an A4
     * page; the graphics context is disposed without drawing into it. Reassigning pdf_template,
     * graphics and rectangle2D replaces whatever drawHeader left in these fields.
     */
    private void drawPageNumber(){

        PdfContentByte cb = writer.getDirectContent();
        float width = 100, height = 60;
        pdf_template = cb.createTemplate(width, height);
        graphics = new PdfGraphics2D(pdf_template, width, height);
        rectangle2D = new Rectangle2D.Double(0, 0, width, height);

        graphics.dispose();
        cb.addTemplate(pdf_template, 530 + 10, 0);        
    }

    /**
     * Always returns true, since check is never changed in this class.
     */
    public boolean get_approve_option(){        
        return check[0];        
    }
    
    
    /**
     * Affects only tables that add_table builds afterwards; drawDescricaoProposta sets its own
     * width.
     */
    public void setWidth_percentage(float width_percentage) {
        this.width_percentage = width_percentage;
    }
    
    
    // ---------------- HEADER / FOOTER -----------------------
    
    public class HeaderFooter extends PdfPageEventHelper {        
        /**
         * Runs at the start of every page: it increments the shared page counter, stamps the
         * page-number template and constructs disp with the page label. As an inner class, it
         * reaches these members of the enclosing pdfGeral instance.
         */
        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            page_index++;            
                
                drawPageNumber();
                new disp("pagina " + page_index);
        }
        
        @Override
        public void onEndPage(PdfWriter writer, Document document) {      


        }        
    }

    /**
     * Closing the document writes the remaining content and closes the output stream, so the file
     * is complete before the desktop opens it. Opening uses the system's default handler; an
     * IOException there is ignored and the PDF stays on disk.
     */
    public void finalizar() {
        doc.close();
                
            new DataManager();               
            
        if (Desktop.isDesktopSupported()) {
            try {                
                File myFile = new File(destinationFolder);
                
                Desktop.getDesktop().open(myFile);
            } catch (IOException ex) {
            }
        }       
        
    }
    
    /**
     * Adds a horizontal rule between two blank paragraphs, which gives space above and below it in
     * the flow; on failure it only prints the stack trace.
     */
    public void drawLine(){

        try {
            doc.add(new Paragraph("  "));                
                doc.add(LineSeparator);
             doc.add(new Paragraph("  "));
            
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

}
