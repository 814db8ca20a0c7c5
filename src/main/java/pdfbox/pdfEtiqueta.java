/*
 * Produces a sheet of labels as a PDF with iText. The constructor loads the fonts, creates an A4
 * document and a PDF-only file chooser, and rescales the color arrays. savePdf binds a writer to
 * ETIQUETA.pdf in the working directory and opens the document. initPdfWritting then stamps each
 * label's text at absolute positions worked out from millimetre grid sizes, and finalizar closes
 * the file and opens it through the desktop when that is supported. The calls need that order:
 * initPdfWritting returns doing nothing while writer is null, and addAbsText reads writer
 * directly.
 */
package pdfbox;

import com.itextpdf.awt.PdfGraphics2D;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import contentManager.DataManager;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

public class pdfEtiqueta {	
	private Document doc;
	private PdfWriter writer;
	private Image img;
	private Font font_helvetica;
	private LineSeparator LineSeparator;
	private int index_paragraph= 1;
	private PdfPTable table;     // table
	private PdfPCell header_table;
	private PdfPCell pdfcell;
	private PdfPCell title_table;
	/**
	 * These RGB components are in 0–255 here; initComponents divides them in place by 256, so they
	 * only hold 0–1 fractions after the constructor runs.
	 */
	private float[] color_title = {255,223,181};
	private float[] color_header = {224,255,255};
	private float[] color_pdfcell = {255,255,237};
	private float[] color_col = {200,230,240};
	private int page_index = 0;
	private String[][] idioma_string;           // idioma
	private int idioma_col;
	private String[] msg_erro;                 // msg
	private String[] msg_information;
	private JFileChooser fc;
	private int ans;
	private String path;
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
	private float width_percentage = 100.0f;
	private String tipo_sim;
	/**
	 * Holds a single flag that starts true and is never changed here, so get_approve_option always
	 * returns true.
	 */
	private boolean[] check = {true};
	// Novas fontes a partir do Autocad
	private java.awt.Font fontHeaderBold;
	private java.awt.Font fontHeaderNormal;
	private java.awt.Font fontFieldsBold;
	private java.awt.Font fontFieldsNormal;
	// Fontes da proposta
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
	// Cores da proposta
	private Color COLOR_MAIN_PROPOSAL = Color.decode("#1084DC"); 
	/**
	 * Same color as the hex string above, split into components: 0x10=16, 0x84=132, 0xDC=220.
	 */
	private float[] COLOR_MAIN_PROPOSAL_RGB = {16,132,220}; 
	public static final String FONTDIR = "resources/fonts";	
	// Conversao de milimetros para pontos PDF
	public float CONV_FACTOR = 2.8350167f;

    // Initialize Components
	public pdfEtiqueta(){		
		initFonts();
		initComponents();
	}

	// Inicializa as fontes usadas no projeto
	private void initFonts() {	
		// Fontes no padrão do Autocad
		fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);
		fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);
		fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);
		fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);		
		// Fontes da proposta
		FontFactory.registerDirectory(FONTDIR);
		try {
			fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, true);
			fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular,BaseFont.IDENTITY_H,true);
			fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack,BaseFont.IDENTITY_H,true);
			fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold,BaseFont.IDENTITY_H,true);
			fontMontserratLight = FontFactory.getFont(fontNameMontserratLight,BaseFont.IDENTITY_H,true);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "" + e.getMessage(), "INFO", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
    // Component initiation
    private void initComponents() {
    	doc = new Document(PageSize.A4);
	    // font
    	font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);   
    	LineSeparator = new com.itextpdf.text.pdf.draw.LineSeparator();
    	fc = new JFileChooser();
    	UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
    	fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
		// With the accept-all filter switched off, the chooser only offers the pdf extension
		// filter.
		fc.setAcceptAllFileFilterUsed(false);
		// Cores
		for(int i=0; i<color_header.length; i++){
			// Dividing by 256 maps 0–255 into [0,1). For example, 255 becomes about 0.996 and 224
			// becomes 0.875.
			color_header[i] = color_header[i]/256.0f;
			color_pdfcell[i] = color_pdfcell[i]/256.0f;
			color_col[i] = color_col[i]/256.0f;
			color_title[i] = color_title[i]/256.0f;
		}
        // End initialization
    }
    
    // WRITE PDF
	public void initPdfWritting(String[][] descricao, String[][] cod, String[][] local, String[][] id, String[] label, int offsetX, int offsetY) {		
		// All sizes below are millimetres until multiplied by CONV_FACTOR. The arrays are indexed
		// [column i][row j]. The grid size comes from descricao alone, so cod, local and id must
		// be at least as large, every descricao entry must be non-null, and label needs four
		// entries.
		float gapX = 3; // Distancia entre a caixa
		float gapY = 0; // Distancia entre a caixa
		float gapXLateral = 7; // Deslocamento em x da borda lateral da pagina
		float gapYLateral = 13; // Deslocamento em y da borda lateral da pagina
		float width = 64;   // Largura da caixa da etiqueta
		float height = 38;  // Altura da caixa da etiqueta
		float nx = descricao.length;
		float ny = descricao[0].length;		
		float gapXTexto = 5;
		float gapYTexto = -5;
		// Coord da caixa interna de texto
		float x = 0;
		float y = 0;		
		if (writer == null) {
			return;
		}
		try {
			// ROWS AND COLLUMS
			for(int i=0; i<nx; i++) {					
				// POSIÇÃO X
				x = width*i + gapX*i + gapXLateral;				
				// Row offset uses y = 38*j + 13. PDF coordinates start at the bottom-left, so row
				// 0 sits lowest on the page and j=1 starts at 51 mm.
				for(int j=0; j<ny; j++) {					
					// POSIÇÃO Y
					y = height*j + gapY*j + gapYLateral;			
					// Adiciona texto
					float xText = (x + gapXTexto)*CONV_FACTOR;
					// Text starts 5 mm below the top of the box. For j=0 that is (13+38-5) = 46
					// mm, which is about 130.4 pt.
					float yText = (y + height + gapYTexto )*CONV_FACTOR;
					int fontSize = 12;
					// Line spacing in points. The three steps drop 54 pt, about 19 mm, so the four
					// lines fit inside the 38 mm box.
					float vGap = fontSize + 6;					
					// An empty description leaves that cell blank, and the other arrays are not
					// read for it.
					if(!descricao[i][j].isEmpty()) {
						// DESCRIÇÃO
						addAbsText(label[0] + descricao[i][j], xText, yText, fontMontserratBlack.getBaseFont(), fontSize, BaseColor.BLACK); 
						// CODIGO
						yText = yText - vGap;
						addAbsText(label[1] + cod[i][j], xText, yText, fontMontserratRegular.getBaseFont(), fontSize, BaseColor.BLACK); 
						// LOCAL
						yText = yText - vGap;
						addAbsText(label[2] + local[i][j], xText, yText, fontMontserratRegular.getBaseFont(), fontSize, BaseColor.BLACK);
						// ID
						yText = yText - vGap;
						addAbsText(label[3] + id[i][j], xText, yText, fontMontserratRegular.getBaseFont(), fontSize, BaseColor.BLACK);	
					}					
				}					
			}	
		} catch (Exception e) {
			// Any exception, such as an index past the end of cod, stops the remaining labels.
			// Text already stamped stays in the document.
			JOptionPane.showMessageDialog(null, "" + e.getMessage(), "INFO", JOptionPane.INFORMATION_MESSAGE);	
		}
	}
	
	// Desenha o contorno de uma caixa (coordenadas em milimetros)
	private void drawBoxWithText(float xLUC, float yLUC, float width, float height) {
		// Inputs are millimetres and are converted to points below. PdfGraphics2D uses the Java2D
		// convention of y growing downward from the top edge, unlike addAbsText.
		int LCenter = 10;
		
		// Coordenadas relativas ao tamanho da folha
		xLUC = xLUC*CONV_FACTOR;
		yLUC = yLUC*CONV_FACTOR;
		width = width*CONV_FACTOR;
		height = height*CONV_FACTOR;
		
		PdfContentByte cb = writer.getDirectContent();
		float sheetWidth = PageSize.A4.getWidth();
		float sheetHeight = PageSize.A4.getHeight();
		// The template covers the whole A4 page and is placed at 0,0, so the rectangle's
		// coordinates are page coordinates.
		pdf_template = cb.createTemplate(sheetWidth, sheetHeight);
		graphics = new PdfGraphics2D(pdf_template, sheetWidth, sheetHeight);
		
		Graphics2D g2d = graphics;		
		Rectangle2D rOuter = new Rectangle2D.Float(xLUC, yLUC, width, height);
		g2d.draw(rOuter);
		
		// Disposing the graphics writes the drawing into the template, so it has to happen before
		// the template is added to the page.
		graphics.dispose();
		cb.addTemplate(pdf_template, 0, 0);		
	}
	
	private void addAbsText(String text, 
            float x ,
            float y,
            BaseFont bf ,
            int size,
            BaseColor color){
		
		// Positions are in points with the baseline at y. Each beginText starts a fresh text
		// matrix, so moveText acts as an absolute position. saveState and restoreState keep the
		// fill color from carrying over to later content.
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
	
	// Propriedades do arquivo
	public void savePdf(){
		DataManager save = new DataManager();
		// The output name is fixed, so each run overwrites the previous ETIQUETA.pdf in the
		// working directory.
		String path = System.getProperty("user.dir") + "/" + "ETIQUETA.pdf";
		String path_mod = path.replace("\\", "//");
		folder_name = path;
		
		try {
			// If the file cannot be opened, writer stays null and initPdfWritting later returns
			// without drawing. The document must be opened before any content is added.
			writer = PdfWriter.getInstance(doc, new FileOutputStream(folder_name));
			HeaderFooter event = new HeaderFooter();
			writer.setPageEvent(event);
			doc.open();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "" + e.getMessage(), "INFO", JOptionPane.INFORMATION_MESSAGE);	
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
	// Edita pagina
	public void newPage(){
		doc.newPage();
	}
	
	public boolean get_approve_option() {
		return check[0];
	}
	
	public void setWidth_percentage(float width_percentage) {
		this.width_percentage = width_percentage;
	}
	
	  //to crate custom Header Footer
	  public class HeaderFooter extends PdfPageEventHelper {
	    @Override
	    public void onStartPage(PdfWriter writer, Document document) {
	    	// Called once for each page iText starts, so this counts pages written so far.
	    	page_index++;
	    }
	 
	    @Override
	    public void onEndPage(PdfWriter writer, Document document) {	
	    }
	  }
	
	// Finalizar documento
	public void finalizar(){
		// fim da escrita do pdf
		doc.close();
		DataManager open_pdf = new DataManager();
		String path = System.getProperty("user.dir") + "/" + "ETIQUETA.pdf";
		path = path.replace("\\", "//");
		// Without desktop support, the file is left on disk and no message is shown.
		if (Desktop.isDesktopSupported()) {
		    try {
		        File myFile = new File(path);
		        Desktop.getDesktop().open(myFile);
		    } catch (IOException ex) {
		        ex.printStackTrace();
		        JOptionPane.showMessageDialog(null, ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
		    }
		}		
	}		
	
	public void drawLine() {
		try {
			// The blank paragraphs add space above and below the separator. Unlike the absolute
			// text, this content flows through the document layout.
			doc.add(new Paragraph("  "));
			doc.add(LineSeparator);
			doc.add(new Paragraph("  "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}
	
}
