/*
 * Builds an A4 PDF with iText at the path given as destinationFolder and then opens it in the
 * desktop's default viewer. Each constructor loads fonts and creates the Document, then runs
 * savePdf to bind a PdfWriter and open the document, adds content, and calls finalizar to close
 * and launch the file. Two constructors lay out shipping labels from a list of String[][] blocks
 * in a two-across grid through drawBoxWithText and addTableSimple. The other two take principal
 * and secondary data and draw a header band with absolute-positioned text through initPdfWritting.
 * The fields doc, writer, pdf_template and graphics are shared between these steps, so savePdf
 * must run before anything that uses writer or adds to doc.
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
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.filechooser.FileNameExtensionFilter;

public class pdfEtiquetaEnvioCliente {

	private Document			doc;
	private PdfWriter			writer;
	private Image				img;
	private Font				font_helvetica;
	private LineSeparator 		LineSeparator;
	private int					index_paragraph	= 1;

	private PdfPTable			table;
	private PdfPCell			header_table;
	private PdfPCell			pdfcell;
	private PdfPCell			title_table;
	/**
	 * Kept as 0-255 RGB components and turned into fractions by initComponents, because add_table
	 * builds BaseColor values from the float constructor.
	 */
	private float[]				color_title	    = new float[] { 255, 223, 181 };
	private float[]				color_header	= new float[] { 224, 255, 255 };
	private float[]				color_pdfcell	= new float[] { 255, 255, 237 };
	private float[]				color_col		= new float[] { 200, 230, 240 };

	/**
	 * Raised by HeaderFooter.onStartPage at each new page. Starting at 0 makes the first page
	 * report 1.
	 */
	private int					page_index		= 0;
	private String[][]			idioma_string;
	private int					idioma_col;
	private String[]			msg_erro,
			msg_information;
	private JFileChooser		fc;
	private int					ans;
	private String				nome_arquivo;
	private String				document_title;
	private String				folder_name;
	private String[]			mem_calc_string_entrada;

	private Paragraph			results_paragraph;
	private PdfContentByte		cb;
	private PdfTemplate			pdf_template;
	private Graphics2D			graphics;
	private Rectangle2D			rectangle2D;
	private String[]			campos_dados_projeto;
	private float				width_percentage = 100f;

	private String 				tipo_sim;
	/**
	 * get_approve_option reports check[0], which starts as true.
	 */
	private boolean[]			check = new boolean[] { true };



	private java.awt.Font fontHeaderBold;
	private java.awt.Font fontHeaderNormal;
	private java.awt.Font fontFieldsBold;
	private java.awt.Font fontFieldsNormal;

	// nomes das fontes carregadas de FONTDIR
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
	 * Used by drawHeader for the separator line drawn under the footer text.
	 */
	private Color COLOR_MAIN = (new DataManager()).getCOLOR_CALCULATIONS();	
	private float[] COLOR_MAIN_PROPOSAL_RGB = new float[]{16,132,220};

	public static final String FONTDIR = "resources/fonts";




	/**
	 * Read by drawDescricaoProposta. In header mode, row 1 and row 2 of contentSecundario also
	 * feed the header text.
	 */
	public String[][] contentPrincipal_01;
	public String[][] contentSecundario;
	public String destinationFolder;
	/**
	 * Holds one String[][] block per label. drawBoxWithText copies each block into
	 * contentSecundario in turn before addTableSimple reads it.
	 */
	public List<String[][]> listOfContentSecundario;


	/**
	 * Marks the end of a group of rows in addTableSimple. Each label block needs one of these rows
	 * after each of its six groups.
	 */
	private String TAG_VAZIO = (new DataManager()).getTAG_VAZIO();
	private String TAG_SIMPLES = (new DataManager()).getTAG_SIMPLES();
	private String TAG_IMPORTANTE_BLACK_BOLD = (new DataManager()).getTAG_IMPORTANTE_BLACK_BOLD();
	private String TAG_DESTAQUE = (new DataManager()).getTAG_DESTAQUE();
	private String TAG_SUBDESTAQUE = (new DataManager()).getTAG_DESTAQUE();

	/**
	 * Label mode, with data from DataManager. The label blocks come from
	 * getListOfContentSecundario, which is given the etiqueta content and the value 3.
	 */
	public pdfEtiquetaEnvioCliente(String destinationFolder){

		this.destinationFolder = destinationFolder;

		this.listOfContentSecundario = (new DataManager()).getListOfContentSecundario((new DataManager()).getContentSecundarioEtiqueta(), 3);

		initFonts();
		initComponents();

		// Order matters: savePdf opens the document, drawBoxWithText adds to it, and finalizar
		// closes it before the viewer reads the file.
		try {
			savePdf();			
			drawBoxWithText();
			finalizar();
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
			// If savePdf failed before doc.open, the document is not open and nothing is closed.
			// Otherwise closing it releases the output file.
			if (this.doc.isOpen()) {
				try {
					this.doc.close();
				} catch (Exception ce) {
					ce.printStackTrace();
				}
			}
		}
	}


	/**
	 * Label mode with blocks supplied by the caller. It follows the same sequence and failure
	 * handling as the DataManager-based constructor.
	 */
	public pdfEtiquetaEnvioCliente(String destinationFolder, List<String[][]> listOfContentSecundario){

		this.destinationFolder = destinationFolder;

		this.listOfContentSecundario = listOfContentSecundario;

		initFonts();
		initComponents();

		try {
			savePdf();			
			drawBoxWithText();
			finalizar();
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
			if (this.doc.isOpen()) {
				try {
					this.doc.close();
				} catch (Exception ce) {
					ce.printStackTrace();
				}
			}
		}
	}

	/**
	 * Lays labels out in a four-column outer table: label, gap, label, gap, with relative widths
	 * 50:10:50:10, so each label gets 50/120 of the width. Each label is an inner two-column table
	 * filled by six addTableSimple calls and wrapped in a bordered cell. Example with 3 labels:
	 * i=0 adds two cells; i=1 adds two cells plus four blanks, which fill row 1 and add a spacer
	 * row; i=2 adds two cells plus two blanks, which complete the last row.
	 */
	public void drawBoxWithText() {

		// define dimensoes totais da tabela
		int numEtiquetas = this.listOfContentSecundario.size();

		int tableWidthPrincipal = 100;
		float[] pointColumnWidthPrincipal = {50f, 10f, 50f, 10f};
		PdfPTable tablePrincipal = new PdfPTable(pointColumnWidthPrincipal);
		tablePrincipal.setWidthPercentage(tableWidthPrincipal);
		tablePrincipal.setHorizontalAlignment(Element.ALIGN_LEFT);

		// define as dimensoes de cada etiqueta
		int tableWidth = 40;
		int line = 0;
		float[] pointColumnWidths2 = {60f};

		int contadorLinhas = 0;

		for(int i = 0; i < numEtiquetas; i++) {

			this.contentSecundario = this.listOfContentSecundario.get(i);

			// Each label block is indexed from row 0, so the row counter restarts for every label.
			line=0;

			float[] pointColumnWidths1 = { 60f, 100f };

			PdfPTable table = new PdfPTable(pointColumnWidths1);
			table.setWidthPercentage(tableWidth);
			table.setHorizontalAlignment(Element.ALIGN_LEFT);

			// Each call uses one group of rows through its TAG_VAZIO marker. For rows a, b, VAZIO,
			// the first call adds a, b and a blank, and returns 3.
			line = addTableSimple(table, line);
			line = addTableSimple(table, line);
			line = addTableSimple(table, line);
			line = addTableSimple(table, line);
			line = addTableSimple(table, line);
			line = addTableSimple(table, line);


			// Placing the inner table inside a cell lets the four-sided border frame the whole
			// label.
			PdfPCell cellWithBorder = new PdfPCell(table);
			cellWithBorder.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.TOP);

			PdfPCell cellNoBorder = new PdfPCell();
			cellNoBorder.setBorder(Rectangle.NO_BORDER);

			tablePrincipal.addCell(cellWithBorder);
			tablePrincipal.addCell(cellNoBorder);

			// alterna entre colunas
			if(Math.floorMod(i+1, 2)==0) {
				// pula uma linha
				cellNoBorder.setPhrase(new Phrase(" "));
				tablePrincipal.addCell(cellNoBorder);
				tablePrincipal.addCell(cellNoBorder);
				tablePrincipal.addCell(cellNoBorder);
				tablePrincipal.addCell(cellNoBorder);
			}
			else if(i==numEtiquetas-1&&Math.floorMod(i+1, 2)==1) {
				// completa a ultima linha
				cellNoBorder.setPhrase(new Phrase(" "));
				tablePrincipal.addCell(cellNoBorder);
				tablePrincipal.addCell(cellNoBorder);
			}

		}

		// Errors are printed, not thrown, so the constructor still reaches finalizar.
		try {
			this.doc.add(tablePrincipal);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		try {
			this.doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds one cell spanning both columns for each row from line onward. The text comes from
	 * column 0 and the font from DataManager for column 1, until a row whose column 0 equals
	 * TAG_VAZIO. That marker row becomes a blank spacing cell in its own font, and the return
	 * value is the index just past it. If no marker is reached, the index runs past the array and
	 * throws. The same PdfPCell is reused because addCell copies it.
	 */
	public int addTableSimple(PdfPTable table, int line) {

		PdfPCell cell = new PdfPCell();
		int minimumHeight = 14;
		cell.setBorder(Rectangle.NO_BORDER);
		cell.setColspan(2);
		while(!this.contentSecundario[line][0].equals(this.TAG_VAZIO)) {
			cell.setPhrase(new Phrase(this.contentSecundario[line][0], (new DataManager()).getFont(this.contentSecundario[line][1])));
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);

			table.addCell(cell);

			line = line + 1;
		}
		cell.setPhrase(new Phrase(" ", (new DataManager()).getFont(this.contentSecundario[line][1])));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);

		table.addCell(cell);

		line = line + 1;

		return line;

	}


	  /**
	   * The true flag makes the cell scale the image to fit the cell width.
	   */
	  public static PdfPCell createImageCell(String path) throws DocumentException, IOException {
	        Image img = Image.getInstance(path);
	        img.isScaleToFitHeight();
	        PdfPCell cell = new PdfPCell(img, true);
	        return cell;
	    }


	/**
	 * Header mode, with both data sets read from JTables through DataManager.getData. Unlike the
	 * label constructors, its catch only prints the trace and leaves doc as it is.
	 */
	public pdfEtiquetaEnvioCliente(JTable tabelaPrincipal, JTable tabelaSecundaria, String destinationFolder){

		this.contentPrincipal_01 = (new DataManager()).getData(tabelaPrincipal);
		this.contentSecundario =(new DataManager()).getData(tabelaSecundaria);
		this.destinationFolder = destinationFolder;


		initFonts();
		initComponents();

		try {
			initFonts();
			initComponents();

			savePdf();			
			initPdfWritting();
			finalizar();
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}

	}


	/**
	 * Header mode with arrays supplied by the caller. contentSecundario needs at least three rows
	 * of at least three columns for drawHeader.
	 */
	public pdfEtiquetaEnvioCliente(String[][] contentPrincipal_01, String[][] contentSecundario, String destinationFolder){

		this.contentPrincipal_01 = contentPrincipal_01;
		this.contentSecundario = contentSecundario;
		this.destinationFolder = destinationFolder;


		initFonts();
		initComponents();

		try {
			initComponents();

			savePdf();			
			initPdfWritting();
			finalizar();
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}

	}



	/**
	 * Font.BOLD and Font.NORMAL here are iText constants, 1 and 0. Those match AWT's BOLD and
	 * PLAIN style values, so the AWT fonts get the intended styles.
	 */
	private void initFonts() {
		fontHeaderBold = new java.awt.Font("arial", Font.BOLD, 11);
		fontHeaderNormal = new java.awt.Font("arial", Font.NORMAL, 7);
		fontFieldsBold = new java.awt.Font("arial", Font.BOLD, 10);
		fontFieldsNormal = new java.awt.Font("arial", Font.NORMAL, 10);	
		
		 // Registration has to come before the getFont calls below, so that the font names resolve
		 // to files in FONTDIR.
		 FontFactory.registerDirectory(FONTDIR);
		 
		 try {
			// FontFactory resolves these names from fonts registered out of FONTDIR, a path
			// relative to the working directory. Identity-H with embedding lets text use any glyph
			// the font holds. Any failure is printed and leaves the fields null, and later
			// getBaseFont calls on them then throw.
			fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, "Identity-H", true);
			fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, "Identity-H", true);
			fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, "Identity-H", true);
			fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, "Identity-H", true);
			fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, "Identity-H", true);
		} catch (Exception e) {
			e.printStackTrace();

		}
		
	}



	/**
	 * Creates a fresh Document for each call, with 20-point margins on every side. A PdfWriter
	 * binds to whichever Document exists when savePdf runs.
	 */
	private void initComponents() {

		// cria uma instancia para o container dos elementos do pdf
		doc = new Document(PageSize.A4);

		doc.setMargins(20, 20, 20, 20);

		font_helvetica = new Font(Font.FontFamily.HELVETICA, 12);

		LineSeparator = new LineSeparator();

		fc = new JFileChooser();
		// UIManager.put changes a global Swing default. Because fc already exists, the text
		// applies to file choosers created afterwards.
		UIManager.put("FileChooser.acceptAllFileFilterText", ".pdf");
		fc.setFileFilter(new FileNameExtensionFilter("pdf", "pdf"));
		fc.setAcceptAllFileFilterUsed(false);

		// transforma os vetores de float em decimais 
		for(int i=0; i<this.color_header.length; i++) {
			this.color_header[i] = this.color_header[i]/256.0f;
			this.color_pdfcell[i] = this.color_pdfcell[i]/256.0f;
			this.color_col[i] = this.color_col[i]/256.0f;
			this.color_title[i] = this.color_title[i]/256.0f;
		}

	}


	/**
	 * Needs writer and an open document, so it runs after savePdf. It draws the header on the
	 * current page and then places the page-number template.
	 */
	public void initPdfWritting() {

		drawHeader();
		drawPageNumber();	

	}


	/**
	 * Draws into the current pdf_template, which is whichever template drawHeader or
	 * drawPageNumber created last. x is the page width minus xFromRightToRight, and y is measured
	 * in AWT coordinates from the top. Scale is width_ref divided by the A4 width: with 15, a
	 * 1000-pixel image becomes about 25 points wide. A read failure is ignored and nothing is
	 * drawn.
	 */
	private void drawImages(String imagePath, float width_ref, int xFromRightToRight, int yFromBottomToTop){
		writer.getDirectContent();

		float sheetWidth = PageSize.A4.getWidth();
		float sheetHeight = PageSize.A4.getHeight();

		int headerWidth = (int)sheetWidth;		
		int headerHeight = (int)sheetHeight;

		graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);


		BufferedImage image;
		try {
			image = ImageIO.read(new File(imagePath));
			float widthImage = image.getWidth();
			float heightImage = image.getHeight();	
			float zoom = (width_ref/sheetWidth);
			widthImage = widthImage*zoom;
			heightImage = heightImage*zoom;
			graphics.drawImage(image, (int)(headerWidth-xFromRightToRight), (int)(headerHeight-yFromBottomToTop), (int)widthImage, (int)heightImage, null);		


		} catch (IOException e) {
		}

		graphics.dispose();

	}




	/**
	 * Builds two labelled tables from contentSecundario, with the label from column 1 aligned
	 * right and the value from column 2 aligned left. The first section takes rows 3 to 15 and
	 * skips row 4. line counts all 13 iterations and ends at 16. The second section therefore
	 * starts at row 17 and ends at row 25, which means contentSecundario needs at least 26 rows.
	 * It also needs the Montserrat fonts from initFonts to be non-null.
	 */
	private void drawDescricaoProposta(){
		
		int sizeHeading_01 = 8;
		Font fontHeading_01 = new Font(this.fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
		fontHeading_01.setColor(BaseColor.BLACK);

		int sizeHeading_02 = 7;
		Font fontHeading_02 = new Font(this.fontMontserratLight.getBaseFont(), sizeHeading_02);
		fontHeading_02.setColor(BaseColor.DARK_GRAY);
		
		int sizeContent_01 = 8;
		Font fontContent_01 = new Font(this.fontMontserratRegular.getBaseFont(), sizeContent_01);				


		int tableWidth = 60;
		int tableWidthDadosFatEnvio = 105;
		String[][] tableContent = this.contentPrincipal_01;

		// DADOS DO EQUIPAMENTO
		float[] pointColumnWidths1 = { 60f, 100f };
		int minimumHeight = 14;

		PdfPTable table = new PdfPTable(pointColumnWidths1);
		table.setWidthPercentage(tableWidth);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);							
		
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(new Phrase("DADOS DO EQUIPAMENTO", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(1f);
		cell.setMinimumHeight(minimumHeight);
		cell.setBorderColor((new DataManager()).getCOLOR_CALCULATIONS_RGB());

		cell.setColspan(table.getNumberOfColumns()); // sets how many columns of the table the cell spans
		table.addCell(cell);
		
		cell.setBorder(Rectangle.NO_BORDER);

		int line = 3;
		for(int i=3; i < 16; i++) {
			if(i != 4) {
				cell.setPhrase(new Phrase(this.contentSecundario[i][1], fontHeading_02));
				cell.setColspan(1);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				table.addCell(cell);
				
				cell.setPhrase(new Phrase(this.contentSecundario[i][2], fontContent_01));
				cell.setColspan(1);
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				table.addCell(cell);
			}
			line = line+1;
		}		


		try {
			this.doc.add(table);
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		try {
			this.doc.add(new Paragraph(" "));
			
			this.doc.add(new Paragraph(" "));
			
			this.doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}





		// DADOS DA BASE
		table = new PdfPTable(pointColumnWidths1);
		table.setWidthPercentage(tableWidth);
		table.setHorizontalAlignment(Element.ALIGN_LEFT);						

		cell = new PdfPCell();
		cell.setPhrase(new Phrase("DADOS DA BASE", fontHeading_01));
		cell.setBorder(Rectangle.BOTTOM);
		cell.setBorderWidth(1f);
		cell.setMinimumHeight(minimumHeight);
		cell.setBorderColor((new DataManager()).getCOLOR_CALCULATIONS_RGB());


		cell.setColspan(table.getNumberOfColumns()); // sets how many columns of the table the cell spans
		table.addCell(cell);
		cell.setBorder(Rectangle.NO_BORDER);



		// Starting at line+1 skips row 16: line is 16 after the first loop, so this loop covers
		// rows 17 to 25.
		for(int i=line+1; i < 26; i++) {
			cell.setPhrase(new Phrase(this.contentSecundario[i][1], fontHeading_02));
			cell.setColspan(1);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			table.addCell(cell);
			
			cell.setPhrase(new Phrase(this.contentSecundario[i][2], fontContent_01));
			cell.setColspan(1);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			table.addCell(cell);
			
			line = line+1;

		}		
		
		cell.setPhrase(new Phrase(" ", fontHeading_02));
		cell.setColspan(2);
		table.addCell(cell);

		try {
			this.doc.add(table);
			this.doc.add(new Paragraph(" "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}		

	}	


	


	/**
	 * destinationFolder is used as the full output file path. Registering the page event before
	 * doc.open lets onStartPage fire for the first page as well. A FileNotFoundException, for
	 * example when another program holds the file open, shows a dialog. writer then stays null,
	 * and the IllegalStateException below ends the constructor's try block.
	 */
	public void savePdf() {
	        
		DataManager dm = (new DataManager());
		
		this.destinationFolder.replace("\\", "//");

		// O nome do arquivo a ser salvo pode ser alterado deste ponto
		this.nome_arquivo = dm.getTABLE_PRODUCT_COST();
		this.document_title=this.nome_arquivo;    		

		try {			
			this.writer = PdfWriter.getInstance(doc, new FileOutputStream(this.destinationFolder));

			HeaderFooter event = new HeaderFooter();
			writer.setPageEvent(event);

		} 
		catch(FileNotFoundException e)
		{
			JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!",
					JOptionPane.ERROR_MESSAGE);		
		} catch (DocumentException e) {

			JOptionPane.showMessageDialog(null, "Fechar o PDF primeiro!", "Erro!",
					JOptionPane.ERROR_MESSAGE);

		}

		if (this.writer == null) {
			throw new IllegalStateException("PdfWriter not created for " + this.destinationFolder);
		}
		// The document has to be opened after PdfWriter.getInstance, because the writer listens to
		// the document from then on.
		doc.open();

	}    



	/**
	 * Row 0 of result_value is the column header, and a title cell spans all columns above it.
	 * Colouring depends on the column count. With more than 3 columns, the header and body cells
	 * get their colours. With exactly 2, only column 0 gets color_col. With 1 or 3, no cell has a
	 * background. An empty result_value throws at result_value[0]. A DocumentException is
	 * swallowed and the table is left out.
	 */
	public void add_table(String[][]result_value, String title_result) {

		int i = 1; 
		int j = 0;

		try {

			table = new PdfPTable(result_value[0].length);

			this.title_table = new PdfPCell(new Paragraph(title_result));

			this.title_table.setColspan(result_value[0].length);
			this.title_table.setBackgroundColor(new BaseColor(this.color_title[0],this.color_title[1],this.color_title[2]));
			this.title_table.setHorizontalAlignment(Element.ALIGN_CENTER);

			table.addCell(title_table);

			for( j=0; j<result_value[0].length; j++){

				this.header_table = new PdfPCell(new Paragraph((result_value[0][j])));
				if( result_value[0].length > 3 ){
					this.header_table.setBackgroundColor(new BaseColor(this.color_header[0],this.color_header[1],this.color_header[2]));
				} else if( result_value[0].length == 2 && j == 0 ) {
					this.header_table.setBackgroundColor(new BaseColor(this.color_col[0],this.color_col[1],this.color_col[2]));	    			
				}
				this.header_table.setHorizontalAlignment(Element.ALIGN_CENTER);

				table.addCell(header_table);
			}


			for (i=1; i<result_value.length; i++){

				for(j=0; j<result_value[0].length; j++){

					this.pdfcell = new PdfPCell(new Paragraph(result_value[i][j]));
					if( result_value[0].length > 3 ){
						this.pdfcell.setBackgroundColor(new BaseColor(this.color_pdfcell[0],this.color_pdfcell[1],this.color_pdfcell[2]));
					} else if( result_value[0].length == 2 && j == 0 ) {
						this.pdfcell.setBackgroundColor(new BaseColor(this.color_col[0],this.color_col[1],this.color_col[2]));	    			
					}    			    			
					this.pdfcell.setHorizontalAlignment(Element.ALIGN_CENTER);

					table.addCell(pdfcell);		
				}			
			}

			this.table.setWidthPercentage(this.width_percentage);


			// obriga a linha nao ser dividida em duas paginas
			this.table.keepRowsTogether(0);
			// deixa o titulo e cabecalho da tabela em cada pagina quando quebra de pagina ocorre	    		
			if( result_value.length > 1 )
				this.table.setHeaderRows(2);
			doc.add( table );
			doc.add(new Paragraph(" "));

		} catch (DocumentException e) { }

	}

	public void newPage() {
		this.doc.newPage();		
	}

	/**
	 * The template has the page's size and is placed at offset 0, so PdfGraphics2D coordinates run
	 * from the page's top-left corner. fillRect(10, 10, 575, 80) fills a band from 10 to 90 points
	 * below the top. Text through addAbsText uses bottom-left coordinates: sheetHeight-50 is 792,
	 * which is 50 points below the top and inside the band, so the text is white. It reads
	 * contentSecundario rows 1 and 2, column 2.
	 */
	private void drawHeader(){		

		PdfContentByte cb = writer.getDirectContent();

		float sheetWidth = PageSize.A4.getWidth();
		float sheetHeight = PageSize.A4.getHeight();

		int headerWidth = (int)sheetWidth;		
		int headerHeight = (int)sheetHeight;

		int gapBetweenLines = 13;
		int yPosition = 15;
		int xPosition = 5;

		pdf_template = cb.createTemplate(headerWidth, headerHeight);		
		graphics = new PdfGraphics2D(pdf_template, headerWidth, headerHeight);

		// ---------------------------------------------- Faixa do cabecalho
		graphics.setColor((new DataManager()).getCOLOR_CALCULATIONS());
		int rectGap = 10;
		graphics.fillRect(rectGap, rectGap, (int)headerWidth-(rectGap*2), (int)100-(rectGap*2));
		graphics.setColor(Color.decode("#000000"));

		graphics.dispose();

		cb.addTemplate(pdf_template, 0, sheetHeight-headerHeight);


		addAbsText("Dimensionamento ", 30, (int)sheetHeight-50, fontMontserratSemiBold.getBaseFont(), 20, BaseColor.WHITE);
		addAbsText("Proposta: "+this.contentSecundario[1][2]+"   Arquivo: "+this.contentSecundario[2][2], 
				30, (int)sheetHeight-70, fontMontserratLight.getBaseFont(), 9, BaseColor.WHITE);


		int yText = (int)sheetHeight-40;
		// The right-hand column starts at x 480, and each line sits vGap=12 points lower: 802,
		// 790, 778.
		int xText = 480;
		
		int vGap=12;
		int fontSize = 9;
		
		addAbsText("               000-0000-0000", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);				
		yText = yText - vGap;				
		addAbsText("info@empresa.example", xText, yText, fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);		
		yText = yText - vGap;				
		addAbsText("www.empresa.example", xText, yText , fontMontserratLight.getBaseFont(), fontSize, BaseColor.WHITE);		
		
		
		
		// These footer lines sit 33 and 21 points above the bottom edge.
		yText = 33;				
		addAbsText("Whatsapp Comercial                "+(new DataManager()).getTodayDateTime(), 
				              55, 
				              yText, 
				              fontMontserratLight.getBaseFont(), 
				              (fontSize-2), BaseColor.BLACK);	
		yText = yText - vGap;						
		addAbsText("000-00000-0000                    "+(new DataManager()).getUser(), 
				                 55,
				                 yText, 
				                 fontMontserratLight.getBaseFont(), 
				                 (fontSize-2), BaseColor.BLACK);

				try {
		        	// getResource returns null for a missing image. ImageIO.read then throws
		        	// IllegalArgumentException, which the IOException catch does not handle.
		        	BufferedImage image = ImageIO.read(getClass().getResource("/images/logoAzul.png")); 
					
					float widthImage = image.getWidth();	
					float heightImage = image.getHeight();
					// escala da imagem em relacao a largura da folha
					float width_ref = 15f;;
					
					// Scales the image relative to the sheet width: 15/595 is about 0.025, so a
					// 600-pixel logo becomes about 15 points wide.
					float zoom = (width_ref/sheetWidth);
					widthImage = widthImage*zoom;
					heightImage = heightImage*zoom;
					
					graphics.drawImage(image, (int)(headerWidth-100), (int) (headerHeight-49), (int)widthImage, (int)heightImage, null);	
					
					image = ImageIO.read(getClass().getResource("/images/comercial-qr-code.png")); 
					
					widthImage = image.getWidth();	
					heightImage = image.getHeight();
					
					widthImage = widthImage*zoom;
					heightImage = heightImage*zoom;					
					graphics.drawImage(image, (int)(headerWidth-570), (int) (headerHeight-45), (int)widthImage, (int)heightImage, null);	
					
					graphics.setColor(COLOR_MAIN);
					graphics.drawLine((int)(headerWidth-570), (int)(headerHeight-60), (int)(headerWidth-(rectGap*2)), (int)(headerHeight-60));
					
				} catch (IOException e) {
				}

	}

	/**
	 * Writes one text run at absolute page coordinates, in points from the bottom-left corner.
	 * saveState and restoreState keep the font and fill colour from carrying into later direct
	 * content.
	 */
	private void addAbsText(String text, int x, int y, BaseFont bf, int size, BaseColor color) {

		PdfContentByte cb = writer.getDirectContent();	
        cb.saveState();
        cb.beginText();           
        cb.moveText(x,y);          
        cb.setFontAndSize(bf, size);
        cb.setColorFill(color);
        cb.showText(text);
        cb.endText();
        cb.restoreState();
        
    }

	/**
	 * Draws the logo through the current graphics object, which must not have been disposed yet,
	 * and places pdf_template at (20, 500). Its scale uses 550 in place of the page width.
	 */
	private void drawFooter(){		

		PdfContentByte cb = writer.getDirectContent();

		float width = 550f;
		float height = 200f;

		int gapBetweenLines = 13;
		int yPosition = 15;
		int xPosition = 5;

		// --------------------------------------------------- Inserindo a Logo
		BufferedImage image;
		try {
			image = ImageIO.read(getClass().getResource("/images/logoAzul.png"));
			float widthImage = image.getWidth();
			float heightImage = image.getHeight();
			float width_ref = 15f;

			float zoom = (width_ref/width);
			widthImage = widthImage*zoom;
			heightImage = heightImage*zoom;

			graphics.drawImage(image, 450, 5, (int)widthImage, (int)heightImage, null);

		} catch (IOException e) {
			e.printStackTrace();
		}

		graphics.dispose();

		cb.addTemplate(pdf_template, 20, 500);

	}


	/**
	 * An inner class, so it can update the outer page_index and call drawPageNumber at the start
	 * of every page.
	 */
	public class HeaderFooter extends PdfPageEventHelper {


		public void onStartPage(PdfWriter writer, Document document){		

			page_index++;
			drawPageNumber();

			// The page text is handed to disp at every page start.
			new disp("pagina " + page_index);

		}

		public void onEndPage(PdfWriter writer, Document document)  {
		}  

	}

	/**
	 * Replaces the shared pdf_template and graphics fields with a 100 by 60 template placed at x
	 * 540, y 0. Because onStartPage calls it, these fields point at a new template on every page.
	 */
	private void drawPageNumber(){

		PdfContentByte cb = writer.getDirectContent();

		float width = 100f;
		float height = 60f;

		pdf_template = cb.createTemplate(width, height);
		graphics = new PdfGraphics2D(pdf_template, width, height);
		rectangle2D = new Rectangle2D.Double(0, 0, width, height);

		graphics.dispose();

		cb.addTemplate(pdf_template, 540, 0);

	}


	public boolean get_approve_option(){
		return this.check[0];
	}


	/**
	 * Applies only to tables that add_table builds after this call.
	 */
	public void setWidth_percentage(float width_percentage) {
		this.width_percentage = width_percentage;
	}

	/**
	 * Closing the document flushes the PDF and closes the output stream, and this must happen
	 * before the viewer opens the file. When Desktop is unsupported or open fails with an
	 * IOException, the file is written but not shown.
	 */
	public void finalizar() {
		
		this.doc.close();
		
		DataManager dm = new DataManager();
	        
	//opens the pdf after finished
		if (Desktop.isDesktopSupported()) {
	            try {
	                File myFile = new File(this.destinationFolder);
	                Desktop.getDesktop().open(myFile);
	            } catch (IOException ex) {
	                
	            }
		}
		
	}

	/**
	 * Surrounds a horizontal rule with blank paragraphs, giving space above and below it in the
	 * document flow.
	 */
	public void drawLine() {

		try {
			this.doc.add(new Paragraph("  "));
			this.doc.add(LineSeparator);
			this.doc.add(new Paragraph("  "));
		} catch (DocumentException e) {
			e.printStackTrace();
		}
	}

}
