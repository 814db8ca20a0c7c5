/*
 * Builds a PDF sizing report from two grids of strings and then opens the finished file with the
 * desktop's default application. Either constructor runs the whole sequence: it loads fonts, sets
 * up an A4 document, binds a PdfWriter to the output path, draws a colored header band with
 * absolute text, adds three label/value tables read from fixed rows of the secondary grid, draws
 * up to three images, and closes the file. The drawing methods share the pdf_template and graphics
 * fields, so each one draws into whichever template was created most recently. A page event bumps
 * a page counter and replaces that template whenever a page starts. The secondary grid is read by
 * fixed row index with at least three columns, up to row 36.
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

/**
 * Each instance writes one file; once finalizar has closed doc, Document rejects further add calls
 * with a DocumentException.
 */
public class pdfDimSimplificado {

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
     * Channel values start on a 0–255 scale and are divided once in initComponents before
     * add_table passes them to BaseColor's float constructor, which expects 0–1.
     */
    private float color_title[] = {255, 223, 181};
    private float color_header[] = {224, 255, 255};
    private float color_pdfcell[] = {255, 255, 237};
    private float color_col[] = {200, 230, 240};
    /**
     * Guards that division so the second initComponents call in each constructor does not shrink
     * the values again; without it 224 would fall from 0.875 to about 0.0034.
     */
    private boolean colorsScaled = false;

    /**
     * Counts page starts reported by HeaderFooter; it begins at 0 so the first page reports pagina
     * 1.
     */
    private int page_index = 0;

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

    // Desenhar
    private PdfTemplate pdf_template;
    /**
     * graphics and pdf_template are shared by drawHeader, drawImages, drawFooter and
     * drawPageNumber; drawHeader and drawPageNumber replace the template, and drawing calls after
     * that target the newest one.
     */
    private Graphics2D graphics;
    private Rectangle2D rectangle2D;

    // Dados
    private String[] campos_dados_projeto;

    /**
     * Share of the usable page width given to tables built by add_table; setWidth_percentage
     * changes it only for tables built afterwards.
     */
    private float width_percentage = 100; 

    private String tipo_sim;

    /**
     * get_approve_option reads this single entry.
     */
    private boolean[] check = {true};
    
    // Tabelas
    public String [][] contentPrincipal_01;
    /**
     * Read by fixed row index, with column 1 as a label and column 2 as a value; rows 1 to 10, 14
     * to 30 and 36 are used.
     */
    public String [][] contentSecundario;
    

    /**
     * Holds the full path of the PDF file, not a folder: FileOutputStream writes to it, finalizar
     * opens it, and image paths are built from the text before its last slash.
     */
    public String destinationFolder;
    
        private java.awt.Font fontHeaderBold, fontHeaderNormal, fontFieldsBold, fontFieldsNormal;
        
        /**
         * These names are looked up in FontFactory after FONTDIR is registered, so they must match
         * the names of fonts found there.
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
         * Created once per instance from DataManager; drawHeader uses it for the rule under the
         * header.
         */
        private Color COLOR_MAIN = new DataManager().getCOLOR_CALCULATIONS();
        private float COLOR_MAIN_PROPOSAL_RGB[] = {16, 132, 220};

        /**
         * Directory with the fonts registered for the document.
         */
        public static final String FONTDIR = "resources/fonts";

    
    /**
     * Order matters: fonts first, because the header and tables take their base fonts; savePdf
     * must run before initPdfWritting, since it creates the writer and opens the document;
     * finalizar must come last. Exceptions from these steps are printed and an open document is closed.
     */
    public pdfDimSimplificado(javax.swing.JTable tabelaPrincipal, javax.swing.JTable  tabelaSecundaria,String destinationFolder){
                
        // Each JTable is turned into a String grid by DataManager before any PDF work starts, so
        // the rest of the class only reads arrays.
        contentPrincipal_01 = new DataManager().getData(tabelaPrincipal);
        contentSecundario = new DataManager().getData(tabelaSecundaria);
        this.destinationFolder = destinationFolder;
        // initFonts runs before the try block, so its own lookup errors never reach the catch
        // below; they are discarded inside initFonts.
        initFonts();
        initComponents();
        try{
        initComponents();
        savePdf();
        initPdfWritting();
        finalizar();
        }catch(Exception e){
            e.printStackTrace();
            // doc is not null here because the initComponents call before the try completed;
            // closing it releases the output stream the writer holds.
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }       
   
    }
    
     /**
      * Runs the same sequence as the JTable constructor but keeps the given arrays by reference.
      */
     public pdfDimSimplificado(String [][] contentPrincipal_01, String [][] contentSecundario,String destinationFolder){
                
        this.contentPrincipal_01 = contentPrincipal_01;
        this.contentSecundario = contentSecundario;
        this.destinationFolder = destinationFolder;
        initFonts();
        initComponents();
        try{
        initComponents();
        savePdf();
        initPdfWritting();
        finalizar();
        }catch(Exception e){
            e.printStackTrace();
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }
         
    }

    /**
     * Each PDF font is requested with Identity-H encoding and embedding on, so glyphs come from
     * the files registered under FONTDIR. An exception in the lookups is discarded, and the
     * assignments after the failing one are skipped.
     */
    private void initFonts(){
        
        fontHeaderBold = new java.awt.Font("arial",java.awt.Font.BOLD,11);
        fontHeaderNormal = new java.awt.Font("arial",java.awt.Font.PLAIN,7);
        
        fontFieldsBold = new java.awt.Font("arial",java.awt.Font.BOLD,10);
        fontFieldsNormal = new java.awt.Font("arial",java.awt.Font.PLAIN,10);
        
        
        // FONTDIR is a relative path, so it is resolved against the process working directory.
        FontFactory.registerDirectory(FONTDIR);
        
        try {
            
            fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, true);
            fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H, true);
            fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, true);
            fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H, true);
            fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, true);
            
        }catch (Exception e){
            
        }
        
    }

    private void initComponents() {

        // setMargins takes left, right, top and bottom; the 108-point top margin keeps flowing
        // tables below the header band, which drawHeader paints from 10 to 90 points down the
        // page.
        doc = new Document((PageSize.A4));
        doc.setMargins(20, 36, 108, 25);

        font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);

        LineSeparator = new LineSeparator();
        // The chooser shows only .pdf files; the UIManager key changes the label of the all-files
        // filter for every chooser created afterwards in the application.
        fc = new JFileChooser();
        UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
        fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
        fc.setAcceptAllFileFilterUsed(false);

        // Converte as cores de 0-255 para a escala usada por BaseColor(float, float, float).
        for (int i = 0; !colorsScaled && i < color_header.length; i++) {
            // Only the first call divides the stored values. One pass turns 255 into 255/256 ≈ 0.996
            // and 224 into 0.875. All four arrays need at least color_header.length entries.
            color_header[i] = color_header[i] / 256;
            color_pdfcell[i] = color_pdfcell[i] / 256;
            color_col[i] = color_col[i] / 256;
            color_title[i] = color_title[i] / 256;
        }
        colorsScaled = true;

    }

       
    /**
     * Fills the first page in a fixed order: header band and text, then the three data tables,
     * then images whose tops sit 122, 282 and 442 points below the page top. It needs savePdf to
     * have run, because every step writes through writer.
     */
    public void initPdfWritting() {

        drawHeader();

        drawDescricaoProposta();
        
        // The flag is compared with equals, so only the exact lowercase text true adds the
        // equipment photo; a null cell throws and ends the sequence in the constructor's catch.
        String FLAG_COM_FOTO = contentSecundario[36][2];
        
        // Target width handed to drawImages, which scales it by the page width.
        float width_ref = 320;
                   
        if (FLAG_COM_FOTO.equals("true"))
        {
            // Takes the folder of the output file plus a file name from row 4. "/out/r.pdf"
            // gives "/out/" + name. A path without a slash makes substring throw.
            String imagePathOfEquip = destinationFolder.substring(0, destinationFolder.lastIndexOf("/")) + "/" + contentSecundario[4][2];
            drawImages(imagePathOfEquip, width_ref,200,720);
        }
        
        // This path comes from DataManager using row 15's value plus the chart extension, so it
        // does not depend on destinationFolder.
        String imagePathOfAmort = new DataManager().getPATH_IMAGES_AMORTECEDOR(contentSecundario[15][2] + new DataManager().getTR_CHART_IMAGE_EXTENSION());
        drawImages(imagePathOfAmort, width_ref,200,560);  
        
        String imagePathTrCurve = destinationFolder.substring(0, destinationFolder.lastIndexOf("/")) + "/" + new DataManager().getPREFIX_TR_CHART() + contentSecundario[2][2] + new DataManager().getTR_CHART_IMAGE_EXTENSION(); 
       
        drawImages(imagePathTrCurve, width_ref,200,400); 
                  
        // drawPageNumber replaces the shared template, so it stays after the last drawImages call,
        // which still draws into the header template.
        drawPageNumber();

       
    }
    
    /**
     * Scales an image by width_ref over the A4 width and draws it into the shared template with
     * its top-left corner at (595 − xFromRightToRight, 842 − yFromBottomToTop) in top-down
     * Graphics2D coordinates. For example, a 600×400 image with width_ref 320 gets zoom 320/595 ≈
     * 0.538; the (200, 720) call draws it about 322×215 at x 395, y 122.
     */
    private void drawImages(String imagePath, float width_ref, int xFromRightToRight , int yFromBottomToTop)
    {    
        writer.getDirectContent();

        float sheetWidth = PageSize.A4.getWidth();
        float sheetHeight = PageSize.A4.getHeight();

        int headerWidth = (int) sheetWidth;
        int headerHeight = (int) sheetHeight;

        // A new PdfGraphics2D is opened on pdf_template for each call, and dispose at the end
        // writes its drawing into that template.
        graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);

        try {
        // A missing or unreadable file makes ImageIO.read throw an IOException, which is
        // swallowed, so that image is left out of the page.
        BufferedImage image = ImageIO.read(new File(imagePath));
        float widthImage = image.getWidth();
        float heightImage = image.getHeight();               
        float zoom = width_ref/sheetWidth;
        widthImage*= zoom;
        heightImage*=zoom;                       
        graphics.drawImage(image, headerWidth -  xFromRightToRight, headerHeight - yFromBottomToTop,(int)widthImage,(int)heightImage, null);
        }catch (IOException e){
        }

        graphics.dispose();
    }

    /**
     * Adds three two-column tables to the flowing document. Each takes 60% of the usable width,
     * splits its columns in a 60:100 ratio, and has a title row ruled underneath in the
     * calculation color. Labels from column 1 are right-aligned and values from column 2
     * left-aligned, so each pair meets at the column split.
     */
    private void drawDescricaoProposta() {

        int sizeHeading_01 = 8;
        Font fontHeading_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);;
        fontHeading_01.setColor(BaseColor.BLACK);

        int sizeHeading_02 = 7;
        Font fontHeading_02 = new Font(fontMontserratLight.getBaseFont(), sizeHeading_02);
        fontHeading_02.setColor(BaseColor.DARK_GRAY);

        int sizeContent_01 = 8;
        Font fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);     
        
        int tableWidth = 60;

        int tableWidthDadosFatEnvio = 105;

        String contentTable[][] = contentPrincipal_01;

        float pointColumnWidths1[] = {60f, 100f};

        int minimumHeight = 14;

        PdfPTable table = new PdfPTable(pointColumnWidths1); // "x" columns
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);

        PdfPCell cell = new PdfPCell();
        
        cell.setPhrase(new Phrase("DADOS DO EQUIPAMENTO", fontHeading_01));
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1);
        cell.setMinimumHeight(minimumHeight);

        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());
        table.addCell(cell);

        // Turning the border off after the title row is added means the label and value cells that
        // follow are drawn without the rule.
        cell.setBorder(Rectangle.NO_BORDER);

        int line = 3;

        for (int i = 3; i < 11; i++) {

            // Row 4 is left out of the table because it holds the photo file name that
            // initPdfWritting reads, so rows 3 and 5 to 10 give seven pairs.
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

            line++;
        }

        try {
            doc.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        try {
            // A blank paragraph adds vertical space between this table and the next.
            doc.add(new Paragraph(" "));
        } catch (DocumentException e1) {
            e1.printStackTrace();
        }

        
        table = new PdfPTable(pointColumnWidths1); // "x" columns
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

        line = 14;

        // Rows 14 to 21 give eight pairs; row 15's value also names the Amort image in
        // initPdfWritting.
        for (int i = 14; i < 22; i++) {
            cell.setPhrase(new Phrase(contentSecundario[i][1], fontHeading_02));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);

            cell.setPhrase(new Phrase(contentSecundario[i][2], fontContent_01));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);

            line++;
        }
        
        // A blank row spanning both columns adds space under the last pair.
        cell.setPhrase(new Phrase(" ", fontHeading_02));
        cell.setColspan(2);
        table.addCell(cell);

        try {
            doc.add(table);
            doc.add(new Paragraph(" "));
        } catch (DocumentException e) {
            e.printStackTrace();
        }  
        
        table = new PdfPTable(pointColumnWidths1); // "x" columns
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

        line = 23;

        // Rows 23 to 30 give eight pairs for the third table.
        for (int i = 23; i < 31; i++) {
            cell.setPhrase(new Phrase(contentSecundario[i][1], fontHeading_02));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);

            cell.setPhrase(new Phrase(contentSecundario[i][2], fontContent_01));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);

            line++;
        }
        
        cell.setPhrase(new Phrase(" ", fontHeading_02));
        cell.setColspan(2);
        table.addCell(cell);

        try {
            doc.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }        
    }    

    public void savePdf() {
        DataManager dm = new DataManager();
         
        destinationFolder = destinationFolder.replace("\\", "//");
     
        nome_arquivo = dm.getTABLE_PRODUCT_COST();
       
        document_title = nome_arquivo;
        
        try {
            writer = PdfWriter.getInstance(doc, new FileOutputStream(destinationFolder));

            HeaderFooter event = new HeaderFooter();

            writer.setPageEvent(event);

        } catch (FileNotFoundException e) {
            // When the file cannot be opened for writing, only a dialog is shown; writer stays
            // unset, and the drawing steps that follow throw into the constructor's catch.
            JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);
        } catch (DocumentException e) {
            JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);
        }
        // doc.open runs even when the writer failed, so the constructor's catch finds an open
        // document to close.
        doc.open();

    }

    /**
     * Builds a table under a title cell that spans all columns; row 0 of result_value supplies the
     * column headers and the remaining rows supply the body. With more than three columns both
     * headers and body are shaded, with exactly two only the first column is shaded, and otherwise
     * there is no fill. An empty array throws ArrayIndexOutOfBoundsException, which the
     * DocumentException catch does not handle. For example, a 3×2 array gives a title row, a
     * header row and two body rows, with the first column shaded.
     */
    public void add_table(String[][] result_value, String title_result) {

        try {
            table = new PdfPTable(result_value[0].length);
            title_table = new PdfPCell(new Paragraph(title_result));
            title_table.setColspan(result_value[0].length);
            title_table.setBackgroundColor(new BaseColor(color_title[0], color_title[1], color_title[2]));
            title_table.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(title_table);

            //Preenche o cabeçalho da Tabela com o conteúdo de result_value.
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

            //Preenche o conteúdo da Tabela com o Conteúdo de result Value linha por linha.        
            for (int i = 1; i < result_value.length; i++) {
                for (int j = 0; j < result_value[0].length; j++) {
                    pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));
                    if (result_value[0].length > 3) {
                        pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0], color_pdfcell[1], color_pdfcell[2]));
                    } else if (result_value[0].length == 2 && j == 0) {
                        pdfcell.setBackgroundColor(new BaseColor(color_col[0], color_col[1], color_col[2]));
                    }
                    pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(pdfcell);
                }
            }
            // Set's the table width to specificed percentage.
            table.setWidthPercentage(width_percentage);

            table.keepRowsTogether(0);
            // With at least one body row, the title row and the column-header row repeat at the
            // top of each page the table spans.
            if (result_value.length > 1) {
                table.setHeaderRows(2); // set first 2 rows as table header
            }

            // Add as tabelas na página.
            doc.add(table);

            doc.add(new Paragraph(" "));

        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    // Create a new page in the document.
    public void newPage() {

        // The next page start fires onStartPage in HeaderFooter, which advances page_index and
        // replaces the shared template.
        doc.newPage();
    }

    /**
     * Paints the header: a band in the calculation color 575 wide and 80 tall, starting 10 points
     * from the page's top-left corner. White title lines and a right-hand text column go on top of
     * the band, and two black lines near the bottom edge show DataManager's current date-time and
     * user.
     */
    private void drawHeader() {

        PdfContentByte cb = writer.getDirectContent();

        float sheetWidth = PageSize.A4.getWidth();
        float sheetHeight = PageSize.A4.getHeight();

        int headerWidth = (int) sheetWidth;
        int headerHeight = (int) sheetHeight;

        int gapBetweenLines = 13;
        int yPosition = 15;
        int xPosition = 5;

        // The template covers the whole A4 page and is placed at (0, 0), so Graphics2D coordinates
        // map onto the page with y measured down from the top; drawImages later draws into this
        // same template.
        pdf_template = cb.createTemplate(headerWidth, headerHeight);

        graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);
                                      
         graphics.setColor(new DataManager().getCOLOR_CALCULATIONS());
         int rectGap = 10;
        graphics.fillRect(rectGap, rectGap, headerWidth - rectGap*2, 100- rectGap*2);
        
      graphics.setColor(Color.decode("#000000"));


        graphics.dispose();

        // sheetHeight − headerHeight is 0 here, because headerHeight is the page height cast to
        // int.
        cb.addTemplate(pdf_template, 0, sheetHeight - headerHeight);
             
             // addAbsText uses PDF coordinates with y measured up from the bottom, so 792 and 772
             // fall inside the band, whose lower edge is at 752.
             addAbsText("Dimensionamento ", 30,(int)sheetHeight-50,fontMontserratSemiBold.getBaseFont(), 20, BaseColor.WHITE);             
             addAbsText("Proposta: " + contentSecundario[1][2] + "   Arquivo: " + contentSecundario[2][2] , 30, (int) sheetHeight - 70, fontMontserratLight.getBaseFont(), 9, BaseColor.WHITE);
      
        
             // The right-hand column starts at 802 and steps down by vGap: 802, 790, 778.
             int yText = (int) sheetHeight - 40;
             int xText = 480;
             int vGap = 12;
             int fontSize = 9;
             
             addAbsText("               000-5550-0100", xText , yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);  
              yText = yText - vGap;
             addAbsText("info@company.example", xText , yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);  
             yText = yText - vGap;
             addAbsText("www.company.example", xText , yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);  

             
             // Two lines sit near the bottom edge at y 33 and 21, each 2 points smaller than the
             // header column.
             yText = 33;
             
             addAbsText("Whatsapp Comercial                " + new DataManager().getTodayDateTime() , 55 , yText, fontMontserratLight.getBaseFont(), fontSize-2, BaseColor.BLACK);  
              yText = yText - vGap;
             addAbsText("000-95550-0199                    "+ new DataManager().getUser(), 55 , yText, fontMontserratLight.getBaseFont(), fontSize-2, BaseColor.BLACK);  
             
             
            try {
  
            BufferedImage image = ImageIO.read(this.getClass().getResource("/images/logoAzul.png"));
             
            float widthImage = image.getWidth();
            float heightImage = image.getHeight();               
            float width_ref = 15;
            // zoom is 15/595 ≈ 0.025, so a logo 1000 pixels wide comes out about 25 points wide.
            float zoom = width_ref/sheetWidth;
            widthImage*= zoom;
            heightImage*=zoom;                       
            graphics.drawImage(image, headerWidth - 100, headerHeight - 49,(int)widthImage,(int)heightImage, null);
            
            image = ImageIO.read(this.getClass().getResource("/images/comercial-qr-code.png"));
             
            widthImage = image.getWidth();
            heightImage = image.getHeight();             
            widthImage*= zoom;
            heightImage*=zoom;                       
            graphics.drawImage(image, headerWidth - 570, headerHeight - 45,(int)widthImage,(int)heightImage, null);
            
            graphics.setColor(COLOR_MAIN);
            graphics.drawLine(headerWidth - 570, headerHeight - 60,headerWidth - rectGap*2 , headerHeight-60);
             
      } catch (IOException e) {    }

    }
    
    /**
     * Writes one line of text straight onto the page content at (x, y), in points from the
     * bottom-left corner; saveState and restoreState keep the fill color from carrying over to
     * later drawing.
     */
    private void addAbsText(String text, int x, int y, BaseFont bf, int size, BaseColor color)
    {
       PdfContentByte cb = writer.getDirectContent(); 
       cb.saveState();
        cb.beginText();
        cb.moveText(x, y);
        cb.setFontAndSize(bf, size);
        cb.setColorFill(color );
        cb.showText(text);
        cb.endText();
        cb.restoreState();
        
    }
                        
    /**
     * Scales the logo by 15/550 ≈ 0.027, so 1000 pixels become about 27 points, and places the
     * shared template with its origin at (20, 500) on the page.
     */
    private void drawFooter() {

        PdfContentByte cb = writer.getDirectContent();

        float width = 550, height = 200;;

        int gapBetweenLines = 13;
        int yPosition = 15;
        int xPosition = 5;
        try {

            BufferedImage image = ImageIO.read(this.getClass().getResource("/images/logoAzul.png"));

            float widthImage = image.getWidth();
            float heightImage = image.getHeight();      
            
            float width_ref = 15;
            float zoom = width_ref/width;
            widthImage*= zoom;
            heightImage*=zoom;    

            graphics.drawImage(image, 450, 5, (int) widthImage, (int) heightImage, null);

        } catch (IOException e) {
            e.printStackTrace();
        }

        graphics.dispose();

        cb.addTemplate(pdf_template, 20, 500);
       

    }

    /**
     * Creates a fresh 100×60 template and places it at x 540, y 0 near the bottom-right corner. It
     * also replaces pdf_template and graphics, so drawing methods called after it target this
     * small template instead of the header one.
     */
    private void drawPageNumber() {

        PdfContentByte cb = writer.getDirectContent();
        float width = 100, height = 60;

        pdf_template = cb.createTemplate(width, height);

        graphics = new PdfGraphics2D(pdf_template, width, height);

        rectangle2D = new Rectangle2D.Double(0, 0, width, height);

        graphics.dispose();

        cb.addTemplate(pdf_template, 540, 0);

    }

    /**
     * Returns check[0], which starts true and is not written anywhere in this class.
     */
    public boolean get_approve_option() {
        return check[0];
    }
 
    public void setWidth_percentage(float width_percentage) {
        this.width_percentage = width_percentage;
    }  

    /**
     * Declared as an inner, non-static class so the page event can reach page_index and
     * drawPageNumber of the instance that registered it in savePdf.
     */
    public class HeaderFooter extends PdfPageEventHelper {

        @Override
        public void onStartPage(PdfWriter writer, Document document) {

            // Each page start adds one, so the messages read pagina 1, pagina 2 and so on.
            page_index++;
            drawPageNumber();

            new disp("pagina "+ page_index);
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            
        }

    }

    /**
     * Closing the document finishes the file; only after that is it opened with the desktop's
     * default application, and a failure to launch it is ignored.
     */
    public void finalizar() {
        doc.close();
        DataManager dm = new DataManager();
     
        if (Desktop.isDesktopSupported()) {
            try {
                File myFile = new File(destinationFolder);
                Desktop.getDesktop().open(myFile);
            } catch (IOException ex) {
            }
        }
    
    }

    /**
     * Adds a horizontal rule between two blank paragraphs to the flowing content; it works only
     * while the document is open.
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
