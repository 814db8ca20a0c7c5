/*
 * Builds a one-page A4 PDF report with iText 5 from two tables of strings, saves it to a given
 * file path and then opens it in the system's default viewer. Each constructor loads the data,
 * prepares fonts and the document, and then calls savePdf, initPdfWritting and finalizar in that
 * order. savePdf creates the writer and opens the document, and the drawing steps need both.
 * Drawing shares the writer, the current template and the current Graphics2D through instance
 * fields, so each step works on whatever the previous step left there. The inner page-event class
 * adds a small template on each new page and counts pages.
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

public class pdfDimBase {
    private Document doc;
    private PdfWriter writer;
    private Image img;
    private Font font_helvetica;
    private LineSeparator LineSeparator;
    private int index_paragraph = 1;
    private PdfPTable table;
    private PdfPCell header_table,pdfcell, title_table;
    /**
     * RGB components given in the 0–255 range; initComponents divides each by 256 in place, so
     * they hold fractions for the float BaseColor constructor used in add_table.
     */
    private float[] color_title={255f,223f,181f}, color_header={224f,255f,255f}, color_pdfcell={255f,255f,237f}, color_col={200f,230f,240f};
    private int page_index=0;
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
    private float width_percentage=100f;
    private String tipo_sim;
    private boolean[] check={true};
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
     * Used for the horizontal separator line that drawHeader draws under the logo.
     */
    private Color COLOR_MAIN = new DataManager().getCOLOR_CALCULATIONS();
    private float[] COLOR_MAIN_PROPOSAL_RGB = {16,132,220};
    
    public static final String FONTDIR = "resources/fonts";
    
    public String[][] contentPrincipal_01;
    public String[][] contentSecundario;
    
    public String destinationFolder;

    /**
     * Converts both Swing tables to string grids through DataManager and then builds the PDF. Any
     * exception is printed, and the document is closed only if it was opened, so a failure before
     * doc.open does not call close on an unopened document.
     */
    public pdfDimBase(JTable tabelaPrincipal, JTable tabelaSecundaria, String destinationFolder){
        contentPrincipal_01 = new DataManager().getData(tabelaPrincipal);
        contentSecundario   = new DataManager().getData(tabelaSecundaria);
        this.destinationFolder = destinationFolder;        
        initFonts();
        initComponents();        
        try {         
            savePdf();            
            initPdfWritting();
            finalizar();            
        } catch(Exception e){        
            e.printStackTrace();
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }                
    }
    
    /**
     * Same pipeline as the table constructor, but uses grids the caller already holds. Both grids
     * are indexed directly, as row then column, with label text in column 1 and value text in
     * column 2.
     */
    public pdfDimBase(String[][] contentPrincipal_01, String[][] contentSecundario, String destinationFolder){
        this.contentPrincipal_01 = contentPrincipal_01;
        this.contentSecundario   = contentSecundario;
        this.destinationFolder   = destinationFolder;   
        initFonts();
        initComponents();        
        try {         
            savePdf();
            initPdfWritting();
            finalizar();            
        } catch(Exception e){        
            e.printStackTrace();
            if (doc.isOpen()) {
                try { doc.close(); } catch (Exception ce) { ce.printStackTrace(); }
            }
        }                
    }
    
    /**
     * The AWT fonts pass iText's Font.BOLD (1) and Font.NORMAL (0) as style flags; these match
     * AWT's BOLD and PLAIN values. The iText fonts are looked up by name after the font directory
     * is registered. They are embedded with Identity-H encoding, so non-Latin glyphs can be shown.
     */
    private void initFonts(){
     
        //JAVA_AWT    
        this.fontHeaderBold   = new java.awt.Font("arial",Font.BOLD,  11); 
        this.fontHeaderNormal = new java.awt.Font("arial",Font.NORMAL,  7);
        this.fontFieldsBold   = new java.awt.Font("arial",Font.BOLD,   10);
        this.fontFieldsNormal = new java.awt.Font("arial",Font.NORMAL, 10);        
        
        //ITEXT
        FontFactory.registerDirectory(FONTDIR);
        
        // An exception here is swallowed, so every font after the failing lookup stays null. Later
        // calls to getBaseFont would then fail.
        try {                          
            fontCalibriRegular         = FontFactory.getFont(fontNameCalibriRegular,"Identity-H",true);
            
            fontMontserratRegular      = FontFactory.getFont(fontNameMontserratRegular,"Identity-H",true);
            
            fontMontserratBlack        = FontFactory.getFont(fontNameMontserratBlack,"Identity-H",true);            
            fontMontserratSemiBold     = FontFactory.getFont(fontNameMontserratSemiBold,"Identity-H",true);
            fontMontserratLight        = FontFactory.getFont(fontNameMontserratLight,"Identity-H",true);                                                            
            
        } catch( Exception e ) { }
    }
    
    private void initComponents (){        
        doc = new Document(PageSize.A4);
        // Margins are left 20, right 36, top 108 and bottom 25. The top margin of 108 keeps
        // flowing tables below the header band, which drawHeader paints about 100 units deep.
        doc.setMargins(20, 36, 108, 25);
        font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);
        LineSeparator = new LineSeparator();
        
        fc=new JFileChooser();
        UIManager.put("FileChooser.acceptAllFileFilterText",".pdf"); //Set new format and text menu with *.pdf
        fc.setFileFilter(new FileNameExtensionFilter("pdf","pdf")); //Filter show pdf only
        fc.setAcceptAllFileFilterUsed(false);
        
        // Dividing by 256 maps 255 to about 0.996 and 0 to 0. This loop must run only once,
        // because each run shrinks the values again.
        for(int i=0;i<color_header.length;i++){
            color_header[i]=color_header[i]/256f;
            color_pdfcell[i]=color_pdfcell[i]/256f;
            color_col[i]=color_col[i]/256f;
            color_title[i]=color_title[i]/256f;
        }
    }
    
    /**
     * Draws the header, then the two data tables, then two images placed by offsets from the
     * page's right and bottom edges, and finally the page-number template. It requires savePdf to
     * have run so that writer is set and the document is open.
     */
    public void initPdfWritting(){
        
        drawHeader();        
        drawDescricaoProposta();   
        
        String FLAG_COM_FOTO       = contentSecundario[36][2];    
        
        float width_ref;
        String imageFilename;
        String imagePathOfBase;
        String imagePathTrCurve;    
        
        width_ref = 320;
        
        // Row 12, column 2 of the secondary grid names the base picture; the ".jpg" extension is
        // appended before DataManager resolves the folder.
        imageFilename  = contentSecundario[12][2]+".jpg";
        imagePathOfBase = new DataManager().getPATH_IMAGES_BASE(imageFilename);
        // With the page width of 595, the offsets put the picture's top-left corner at x = 395 and
        // y = 132, measured down from the top in Graphics2D coordinates.
        drawImages(imagePathOfBase,width_ref,200,710);
        
        // destinationFolder holds the output file path. Cutting it at the last slash gives its
        // directory, so "/out/p.pdf" yields "/out/" followed by the chart prefix, the row 2
        // value and the chart extension. A path with no slash makes substring throw.
        imagePathTrCurve  = destinationFolder.substring(0,destinationFolder.lastIndexOf("/"))+"/"+new DataManager().getPREFIX_TR_CHART()+contentSecundario[2][2]+new DataManager().getTR_CHART_IMAGE_EXTENSION();
        // The chart goes at x = 595 − 220 = 375 and y = 842 − 500 = 342 from the top. It uses the
        // same 320-unit width reference as the base picture.
        drawImages(imagePathTrCurve,width_ref,220,500);    
        
        drawPageNumber();
    }

    /**
     * Scales by width_ref divided by the page width, so a 1000-pixel-wide image with width_ref 320
     * becomes about 538 units wide. The height gets the same factor, which keeps the aspect ratio.
     * It draws into the template held in pdf_template at call time and does not place that
     * template itself. A read IOException is swallowed, so a missing file simply draws nothing.
     */
    private void drawImages(String imagePath,float width_ref,int xFromRightToRight,int yFromBottomToTop){
        PdfContentByte cb = writer.getDirectContent();
        
        float sheetWidth  = PageSize.A4.getWidth();
        float sheetHeight = PageSize.A4.getHeight();
        
        int headerWidth  = (int)sheetWidth;
        int headerHeight = (int)sheetHeight;
       
        graphics = new PdfGraphics2D(pdf_template,headerWidth,headerHeight);    
        
        try {
            BufferedImage image = ImageIO.read(new File(imagePath));  
            
            float widthImage  = (float)image.getWidth();
            float heightImage = (float)image.getHeight();            
             
            float zoom = width_ref/sheetWidth;
            widthImage  *=zoom;
            heightImage *= zoom;
            
            graphics.drawImage(image,(int)(headerWidth-xFromRightToRight), (int)(headerHeight-yFromBottomToTop),(int)widthImage,(int)heightImage,null);

        } catch (IOException e) {}
        
        // Disposing the PdfGraphics2D writes its drawing into the template's content.
        graphics.dispose();  
    }
    
    /**
     * Builds two label/value tables, each 60% of the page width and left-aligned, with label and
     * value columns in the ratio 60:100. The first table takes secondary rows 3 to 15 except row
     * 4. The second takes the rows that follow. Each table starts with a full-width heading row
     * that has only a bottom border in the calculation color.
     */
    private void drawDescricaoProposta(){
        
        int sizeHeading_01 = 8;
        Font fontHeading_01                 = new Font(fontMontserratSemiBold.getBaseFont(),sizeHeading_01);    
        fontHeading_01.setColor(BaseColor.BLACK);
        
        int sizeHeading_02 = 7;
        Font fontHeading_02                 = new Font(fontMontserratLight.getBaseFont(),sizeHeading_02);    
        fontHeading_02.setColor(BaseColor.DARK_GRAY);
        
        int sizeContent_01 = 8;
        Font fontContent_01                 = new Font(fontMontserratRegular.getBaseFont(),sizeContent_01);    
        
        int tableWidth               = 60;
        int tableWidthDadosFatEnvio  = 105;
        String[][] tableContent      = contentPrincipal_01;
        float[] pointColumnWidths1   = {60f, 100f}; 
        int minimumHeight = 14;        
        
        PdfPTable table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        
        // One cell object is reused for every row. Each addCell records the phrase, colspan and
        // alignment set just before it, so each property has to be reset before every call.
        PdfPCell cell = new PdfPCell();            
        cell.setPhrase(new Phrase("DADOS DO EQUIPAMENTO",fontHeading_01)); 
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1f);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());                  
        table.addCell(cell);
        
        // Only the heading row keeps a border; clearing it here makes every following label and
        // value row borderless.
        cell.setBorder(Rectangle.NO_BORDER);        
        
        // line counts every loop pass, including the skipped row 4. After 13 passes it is 16, so
        // the second table starts at row 17.
        int line = 3;
        for(int i=3;i<16;i++){  
            
           if(i!=4){                                              
                cell.setPhrase(new Phrase(contentSecundario[i][1],fontHeading_02));      
                cell.setColspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cell);
                
                cell.setPhrase(new Phrase(contentSecundario[i][2],fontContent_01));  
                cell.setColspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);           
            }
            line++;
        }        
        try {
            doc.add(table);
        } catch (DocumentException ex) {
            ex.printStackTrace();
        }
        try {
            // Three blank paragraphs add vertical space between the equipment table and the base
            // table.
            doc.add(new Paragraph(" "));    
            doc.add(new Paragraph(" "));
            doc.add(new Paragraph(" "));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        
        table = new PdfPTable(pointColumnWidths1);
        table.setWidthPercentage(tableWidth);
        table.setHorizontalAlignment(Element.ALIGN_LEFT);
        
        cell = new PdfPCell();            
        cell.setPhrase(new Phrase("DADOS DA BASE",fontHeading_01)); 
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderWidth(1f);
        cell.setMinimumHeight(minimumHeight);
        cell.setBorderColor(new DataManager().getCOLOR_CALCULATIONS_RGB());
        cell.setColspan(table.getNumberOfColumns());         
        table.addCell(cell);
        
        cell.setBorder(Rectangle.NO_BORDER); 
                
        // Runs from row 17 to row 25, so row 16 is never printed. The grid must have at least 26
        // rows.
        for(int i=line+1;i<26;i++){

            cell.setPhrase(new Phrase(contentSecundario[i][1],fontHeading_02));
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);
            
            cell.setPhrase(new Phrase(contentSecundario[i][2],fontContent_01));        
            cell.setColspan(1);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.addCell(cell);                             
            
            line++;
        }
                
        // A blank row spanning both columns pads the bottom of the table.
        cell.setPhrase(new Phrase(" ",fontHeading_02));
        cell.setColspan(2); 
        table.addCell(cell);
        
        try {
            doc.add(table);
            doc.add(new Paragraph(" ")); 
        } catch (DocumentException ex) {
            ex.printStackTrace();
        } 
    }    

    /**
     * Must run before any drawing, because it creates the writer, attaches the page-event handler
     * and opens the document. destinationFolder is the full output file path, not a folder.
     */
    public void savePdf(){    
        DataManager dm = new DataManager();
        destinationFolder = destinationFolder.replace("\\", "//");
        nome_arquivo = dm.getTABLE_PRODUCT_COST();
        document_title = nome_arquivo;
        try {
            writer = PdfWriter.getInstance(doc, new FileOutputStream(destinationFolder));
            
            HeaderFooter event = new HeaderFooter();            
            writer.setPageEvent(event);            
            
        } catch (FileNotFoundException e) {
            // Opening the output stream fails with FileNotFoundException when, for example, the
            // target PDF is still open in a viewer; the dialog asks the user to close it.
            // Execution then still reaches doc.open.
            JOptionPane.showMessageDialog(null,"Fechar o PDF primeiro!","Erro!", JOptionPane.ERROR_MESSAGE);
        } catch (DocumentException e) {
            JOptionPane.showMessageDialog(null,"Fechar o PDF primeiro!","Erro!", JOptionPane.ERROR_MESSAGE);
        }
        doc.open();        
    }  
    
    /**
     * The first row of result_value is the column header and sets the column count; later rows are
     * data. A title cell spanning every column comes first. Backgrounds depend on the column
     * count: with more than 3 columns every header and data cell is colored, with exactly 2 only
     * the first column is colored, and 1 or 3 columns get no background.
     */
    public void add_table(String[][] result_value, String title_result){
        
        try{
            
            table = new PdfPTable(result_value[0].length);
            
            //filling the title_table
	    title_table = new PdfPCell(new Paragraph(title_result));
	    title_table.setColspan(result_value[0].length);
	    title_table.setBackgroundColor(new BaseColor(color_title[0],color_title[1],color_title[2]));
	    title_table.setHorizontalAlignment(Element.ALIGN_CENTER);
	    table.addCell(title_table);   

            //filling the table
            for (int j=0 ; j<result_value[0].length; j++ ){                                
                header_table = new PdfPCell(new Paragraph(result_value[0][j]));
                if (result_value[0].length>3){
                    header_table.setBackgroundColor(new BaseColor(color_header[0],color_header[1],color_header[2]));
                } else if (result_value[0].length==2 && j==0){
                    header_table.setBackgroundColor(new BaseColor(color_col[0],color_col[1],color_col[2])); 
                }
                header_table.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(header_table);
            }
            for (int i=1; i<result_value.length; i++){
                for (int j=0 ; j<result_value[0].length; j++ ){
                    pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));
                    if (result_value[0].length>3){
                        pdfcell.setBackgroundColor(new BaseColor(color_pdfcell[0],color_pdfcell[1],color_pdfcell[2])); 
                    } else if (result_value[0].length==2 && j==0){
                        pdfcell.setBackgroundColor(new BaseColor(color_col[0],color_col[1],color_col[2])); 
                    }
                    pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(pdfcell);
                }                
            }     
            table.setWidthPercentage(width_percentage);
            // Starting at row 0, rows are kept whole instead of being split across a page break.
            table.keepRowsTogether(0);
            // With data rows present, the title and header rows are marked as table headers; a
            // table with only the header row skips this.
            if (result_value.length>1){
                table.setHeaderRows(2); //title and column header rows repeat on each page
            }
            doc.add(table);            
                     
            doc.add(new Paragraph(" ")); // skip one line
          }catch(DocumentException de){
            de.printStackTrace();
        }
    }

    /**
     * Any content added after this call flows onto a new page, and the page-event handler fires
     * again there.
     */
    public void newPage(){
        doc.newPage();
    }
    
    /**
     * Paints the colored band into a full-page template placed at the origin. Because headerHeight
     * equals the truncated page height, the offset sheetHeight − headerHeight is 0. The band spans
     * x 10 to 585 and y 10 to 90 in top-down Graphics2D coordinates, which is the top of the page.
     * Text is then written directly in PDF coordinates measured from the bottom-left, so
     * sheetHeight − 50 puts the title about 50 units below the top edge.
     */
    private void drawHeader(){
        
        PdfContentByte cb = writer.getDirectContent();
        
        float sheetWidth  = PageSize.A4.getWidth();
        float sheetHeight = PageSize.A4.getHeight();
        
        int headerWidth  = (int)sheetWidth;
        int headerHeight = (int)sheetHeight;
 
        int gapBetweenLines = 13;
        
        int yPosition = 15;
        int xPosition = 5;         
        
        // pdf_template and graphics are shared fields; this template replaces any earlier one and
        // is the one later drawing steps find.
        pdf_template = cb.createTemplate(headerWidth,headerHeight); 
        graphics     = new PdfGraphics2D(pdf_template,headerWidth,headerHeight);  
        
        //DRAW RECTANGLE              
        graphics.setColor(new DataManager().getCOLOR_CALCULATIONS());
        int rectGap = 10;
        graphics.fillRect(rectGap, rectGap, headerWidth-rectGap*2, 100-rectGap*2);
        
        graphics.setColor(Color.decode("#000000"));  
        
        graphics.dispose();
        // The template is placed here; drawing added to it later still appears at this spot.
        cb.addTemplate(pdf_template,0,sheetHeight-headerHeight);
        
        //DRAW TEXT       
        int yText  = (int)sheetHeight-50;
        int xText1 = 30;          
        addAbsText("Dimensionamento ",
                xText1, yText, 
                fontMontserratSemiBold.getBaseFont(), 
                20, BaseColor.WHITE);
        addAbsText("Proposta: "+contentSecundario[1][2]+"   Arquivo: "+contentSecundario[2][2],  
                xText1, (int)sheetHeight-70, 
                fontMontserratLight.getBaseFont(), 9, BaseColor.WHITE);
        
        //RIGHT UP   
        int yText1  = (int)sheetHeight-40;
        int xText2 = 480;          
        int gap = 12;
        int fontSizeTemp = 9;
        addAbsText("               000-0000-0000",  xText2, yText1, fontMontserratLight.getBaseFont(), fontSizeTemp, BaseColor.WHITE);
        // Each contact line on the right moves 12 units down from the one before it.
        yText1 -= gap;
        
        addAbsText("info@company.example",      xText2, yText1, fontMontserratLight.getBaseFont(), fontSizeTemp, BaseColor.WHITE);
        yText1 -= gap;
        
        addAbsText("www.company.example",       xText2, yText1, fontMontserratLight.getBaseFont(), fontSizeTemp, BaseColor.WHITE);
        
        //DOWN LEFT
        yText1  = 33;
        addAbsText("Whatsapp Comercial                "+new DataManager().getTodayDateTime(),  
                55, yText1, 
                fontMontserratLight.getBaseFont(), fontSizeTemp-2, BaseColor.BLACK);
        yText1 -=gap;
        addAbsText("000-00000-0000                    "+new DataManager().getUser(),  
                55, yText1, 
                fontMontserratLight.getBaseFont(), fontSizeTemp-2, BaseColor.BLACK);
        
        try {

            //LOGO
            BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));                        

            float widthImage  = image.getWidth();
            float heightImage = image.getHeight();

            float width_ref = 15;

            // Scale factor 15 / 595 ≈ 0.025, so a 2000-pixel-wide logo is drawn about 50 units
            // wide. The QR code uses the same factor.
            float zoom = width_ref/sheetWidth;
            widthImage= widthImage*zoom;
            heightImage= heightImage*zoom;
            
            graphics.drawImage(image,headerWidth-100, headerHeight-49,(int)widthImage,(int)heightImage,null);
            
            //QR CODE COMERCIAL
            image = ImageIO.read(getClass().getResource("/images/comercial-qr-code.png"));                        

            widthImage  = image.getWidth();
            heightImage = image.getHeight();

            widthImage= widthImage*zoom;
            heightImage= heightImage*zoom;
              
            graphics.drawImage(image,headerWidth-570, headerHeight-45,(int)widthImage,(int)heightImage,null);          

            //HORIZONTAL SEPARATOR LINE
            graphics.setColor(COLOR_MAIN);
            graphics.drawLine(headerWidth-570, headerHeight-60, headerWidth-rectGap*2, headerHeight-60);
            
        }catch (IOException e) {}
    }    
        
   /**
    * Writes one line of text at absolute page coordinates, measured from the bottom-left, outside
    * the flowing document layout. saveState and restoreState keep the fill color and font from
    * carrying over into later direct content.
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
     * Scales the logo by 15 / 550 and draws it at (450, 5) in the current graphics. It then places
     * the current pdf_template at x 20, y 500 on the page.
     */
    private void drawFooter(){
        PdfContentByte cb = writer.getDirectContent();
        
        float width  = 550;
        float height = 200;
 
        int gapBetweenLines = 13;
        
        int yPosition = 15;
        int xPosition = 5;         
        
        try {

            //LOGO
            BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));                        

            float widthImage  = image.getWidth();
            float heightImage = image.getHeight();

            float width_ref = 15;
            
            float zoom = width_ref/width;
            widthImage= widthImage*zoom;
            heightImage= heightImage*zoom;
            
            graphics.drawImage(image, 450, 5,(int)widthImage,(int)heightImage,null);

        } catch (IOException e) {
            e.printStackTrace();
        }
        
        graphics.dispose();
        cb.addTemplate(pdf_template,20,500);
    }
    
    /**
     * Creates a 100 × 60 template and places it at x 540, y 0, the bottom-right corner of the
     * page. It replaces the shared pdf_template and graphics fields, so later drawing goes to this
     * small template.
     */
    private void drawPageNumber(){                 
        PdfContentByte cb = writer.getDirectContent();        
        
        float width  = 100;
        float height = 60;
 
        pdf_template = cb.createTemplate(width, height);
        graphics     = new PdfGraphics2D(pdf_template,width, height);    
        rectangle2D  = new Rectangle2D.Double(0, 0, width, height);
        
        graphics.dispose();
        cb.addTemplate(pdf_template, 540, 0);        
    }    

    //GENERAL METHODS
    public class HeaderFooter extends PdfPageEventHelper {        
        /**
         * Runs at the start of each page, including the first, which begins when the first element
         * is added to the document. It bumps the page counter before drawing, so the first page
         * reports 1.
         */
        public void onStartPage(PdfWriter writer, Document document) {                
            page_index++;
            drawPageNumber();            
            new disp("pagina "+String.valueOf(page_index));
        }
        public void onEndPage(PdfWriter writer, Document document) {            
        }                
    }     
    
    /**
     * Closing the document flushes the writer and completes the file, so it must come before the
     * file is opened. Desktop support is checked first, and an IOException from the open is
     * ignored, so on a system with no PDF handler the file is saved but not shown.
     */
    public void finalizar(){
        doc.close();   
        
        DataManager dataManager = new DataManager();
        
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
     * Adds a full-width rule with a blank paragraph above and below it, as flowing content at the
     * current position.
     */
    public void drawLine(){        
        try{
           doc.add(new Paragraph("  "));
           doc.add(LineSeparator);
           doc.add(new Paragraph("  "));
        }catch (DocumentException e) {
           e.printStackTrace();
        }
    }
    
    /**
     * Returns check[0], which starts as true and is not changed by any method here.
     */
    public boolean get_approve_option(){
        return check[0];
    }
    
    /**
     * Affects only tables built by later calls to add_table; tables already added keep their
     * width.
     */
    public void setWidth_percentage(float width_percentage){
        this.width_percentage = width_percentage;
    }
    
}
