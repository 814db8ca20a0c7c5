/*
 * Holds the fixed folder paths, file extensions, table names, option lists, colors and label tags
 * of a desktop program, together with helpers that build, scan and reshape String and Object
 * matrices and Swing table models. Paths are built once per instance from the working directory,
 * and several methods create a fresh DataManager only to read one of these constants. Receivable
 * installments are created by getParcelasPagamento and reach a table model through
 * getRecebimentosFiltrados, sortDate, addTotalValue and setData. Shipping labels are 30-row
 * text-and-style matrices from getContentSecundarioEtiqueta, copied once per volume by
 * getListOfContentSecundario and drawn with getFont, whose font getters reload the fonts on every
 * call. Many helpers write into the arrays, lists and models they are given rather than into
 * copies.
 */
package contentManager;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.pdf.BaseFont;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.jfree.data.xy.XYSeries;

import tables.AutoCompleteComboBox;

public class DataManager {

	/**
	 * Starts with '/' so it can be appended directly to LOCAL_PATH; PATH_TABELAS,
	 * PATH_EXCEL_IMPORT_EXPORT and PATH_IMAGES are built that way.
	 */
	private String PATH_DATA_BASE = "/06_BANCO_DADOS";
	/**
	 * Every path is built from the working directory at construction, with '/' separators.
	 */
	private String LOCAL_PATH = System.getProperty("user.dir") + "/01_DATABASE";
	/**
	 * Unlike the neighbouring relative paths, this one has no leading '/' and ends with one, so
	 * anything joining it to a base folder must supply the separator in front.
	 */
	private String PATH_RELATORIOS_ETIQUETAS = "07_RELATORIOS/01_ETIQUETAS/";

	private String AVD_EXTENSION_01 = ".avd";
	private String PDF_EXTENSION = ".pdf";
	private String CSV_EXTENSION = ".csv";
	private String XLS_EXTENSION = ".xls";
	private String FCX_EXTENSION = ".fcx";
	private String DIMSIMP_EXTENSION = ".engsimp";
	private String DIMBASE_EXTENSION = ".engbase";
	private String DIMPARCEIROS_EXTENSION = ".avd01";

	private String TR_CHART_IMAGE_EXTENSION = ".png";

	private String[] IMAGE_EXTENSION = new String[] { ".jpg", ".jpeg", ".png" };

	private String PATH_PC = "/02_COMERCIAL/";
	private String PATH_NF = "04_NF/";
	/**
	 * Relative to LOCAL_PATH and ending in '/', so getPathPcDesenho and getPathPcEnvioCliente only
	 * append the PC code, a '/' and one subfolder name.
	 */
	private String PROPOSTA_COMERCIAL_PC_PATH = "/02_COMERCIAL/01_PC/";
	private String FORNECEC_INSUMOS_PATH = "/03_COMPRAS/02_FORNECECEDORES_INSUMOS/";
	private String DADOS_CLIENTE_PC_PATH = "/02_COMERCIAL/02_CADASTRO_CLIENTES/";
	private String TABLE_PARTS_LIST = "01_LISTAGEM_MATERIA_PRIMA";
	/**
	 * Holds no LOCAL_PATH prefix, unlike PATH_TABELAS just below, so it stays a path relative to
	 * the database root.
	 */
	private String TABLE_PRODUCT_COST = "/02_COMERCIAL/03_CALCULO_PRECO_VENDA/01_CALCULO_PRECO_VENDA";
	/**
	 * Instance initializers run in declaration order and may not read a later field by simple
	 * name, so this and the other composed paths must stay below LOCAL_PATH and PATH_DATA_BASE.
	 */
	private String PATH_TABELAS = LOCAL_PATH + PATH_DATA_BASE + "/01_TABELAS";
	private String PATH_EXCEL_IMPORT_EXPORT = LOCAL_PATH + PATH_DATA_BASE + "/02_EXCEL_IMPORT_EXPORT";
	private String PATH_PRODUCAO = "/04_PRODUCAO";
	private String PATH_RECEBIMENTOS = "/02_COMERCIAL/06_RECEBIMENTOS/01_ARQUIVOS_RECEB";
	private String PATH_RECEBIMENTOS_RELATORIO = "/02_COMERCIAL/06_RECEBIMENTOS/02_RELATORIOS";

	/**
	 * PATH_PC carries separators on both sides and PATH_NF ends with one, giving
	 * LOCAL_PATH/02_COMERCIAL/04_NF/01_PRODUTO.
	 */
	private String PATH_NF_PRODUTO = LOCAL_PATH + PATH_PC + PATH_NF + "01_PRODUTO";
	private String PATH_NF_SERVICO = LOCAL_PATH + PATH_PC + PATH_NF + "02_SERVICO";
	private String PATH_ACOMPANHAMENTO_PC = LOCAL_PATH + PATH_PC + "05_ACOMPANHAMENTO_PC/";
	private String PATH_DESENHOS_PC = LOCAL_PATH + PATH_PC + "07_DESENHOS/";

	private String PATH_IMAGES = LOCAL_PATH + PATH_DATA_BASE + "/03_IMAGES";
	private String PATH_IMAGES_AMORTECEDOR = PATH_IMAGES + "/01_IMAGES_MOUNT";
	private String PATH_IMAGES_BASE = PATH_IMAGES + "/02_IMAGES_BASE";

	private String PATH_RELATORIOS = "/07_RELATORIOS";
	private String PATH_RELATORIOS_ENGENHARIA = "/01_ENGENHARIA";
	private String PATH_RELATORIOS_ENGENHARIA_DIMENSIONAMENTOS = "/01_DIMENSIONAMENTOS";

	/**
	 * Every piece starts with '/', giving
	 * LOCAL_PATH/07_RELATORIOS/01_ENGENHARIA/01_DIMENSIONAMENTOS/01_DIMENSIONAMENTO_SIMPLIFICADO.
	 */
	private String PATH_RELATORIOS_ENGENHARIA_DIMENSIONAMENTO_SIMPLIFICADO = LOCAL_PATH + PATH_RELATORIOS
			+ PATH_RELATORIOS_ENGENHARIA + PATH_RELATORIOS_ENGENHARIA_DIMENSIONAMENTOS
			+ "/01_DIMENSIONAMENTO_SIMPLIFICADO";

	private String PATH_ETIQUETAS_ENVIO = LOCAL_PATH + PATH_PRODUCAO + "/03_RELATORIOS" + "/02_ETIQUETAS"
			+ "/02_ETIQUETAS_ENVIO";

	private String PATH_ARQUIVO_PRECO_VENDA = LOCAL_PATH + PATH_PC + "/03_CALCULO_PRECO_VENDA/01_ARQUIVOS_PRECO_VENDA";
	
	/**
	 * Built from PATH_TABELAS, so it moves with the working directory like every other absolute
	 * path here.
	 */
	private String PATH_TO_LICENSE = PATH_TABELAS + "/auth.lic";
	

	private String TABLE_LISTA_CAIXAS = "LISTAGEM_CAIXAS";
	private String TABLE_CADASTRO_MP = "CADASTRO_MP";
	private String TABLE_CUSTOMER_LIST = "CUSTOMER_LIST";
	private String TABLE_INDICACAO = "INDICACAO";
	private String TABLE_CONDICAO_PGTO = "CONDICAO_PGTO";
	private String TABLE_TRANSPORTADORAS = "TRANSPORTADORAS";
	private String TABLE_CIDADES = "LISTA_CIDADES";
	private String TABLE_ESTADOS = "LISTA_ESTADOS";
	private String TABLE_LISTA_PRECOS = "TABELA_PRECO";
	private String TABLE_LISTA_PREENCHIMENTO_RAPIDO = "PRENCHIMENTO_RAPIDO_PC";
	private String TABLE_HISTORICO_PC = "HISTORICO_PC";
	private String TABLE_GARANTIAS = "GARANTIAS";
	private String TABLE_AVD_PCX_EXPORTACAO_DADOS = "AVD_PCX_EXPORTACAO_DADOS";
	private String TABLE_ACOMPANHAMENTO_PC = "ACOMPANHAMENTO_PC";
	private String TABLE_USER_PARAM = "USER_PARAM";

	private String LISTAGEM_NFP = "LISTAGEM_NFP";
	private String LISTAGEM_NFS = "LISTAGEM_NFS";
	private String LISTAGEM_AMORTECEDORES = "LISTAGEM_AMORTECEDORES";
	private String LISTAGEM_INSUMOS = "LISTAGEM_INSUMOS";
	private String LISTAGEM_EQPM1009 = "LISTAGEM_EQPM-1009";

	/**
	 * getValidString turns this exact text into DEFAULT_EMPTY_STRING; it is what String.valueOf
	 * gives for a numeric zero stored as a Double by getExcelFile.
	 */
	private String DEFAULT_IMPORT_STRING_EXCEL = "0.0";
	private String DEFAULT_EMPTY_STRING = "-";

	private String[] TABLE_BATCH = { "COMERCIAL" };
	private int DEFAULT_TABLE_WIDTH = 100;

	private String FLAG_DIMENSIONAMENTO_SIMPLIFICADO = "Dimensionamento Simplificado";
	private String FLAG_DIMENSIONAMENTO_BASE = "Dimensionamento Base";
	private String FLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER_FLAG = "Geral";

	private String FLAG_DATA_HANDLER_PC_FORM = "Form_ImportaDadosPC";

	/**
	 * Nine columns: getDataModelSecundario sizes its rows from this array and fills column 0 with
	 * the row number, column 1 with headers and column 5 with outputs, while fillTabelaSecundaria
	 * writes tag and value pairs into columns 7 and 8.
	 */
	private String[] HEADER_SEC_TABLE = { "Linha", "Header", "Largura", "Entrada", "Valor", "Saida", "Valor", "Aux",
			"Valor" };

	private String[] HEADER_PC_PRINCIPAL_TABLE = { "Código", "Descrição do Produto", "Qtde", "Und.", "Valor Unit.",
			"Valor Total" };
	private String[] HEADER_TABELA_PRINCIPAL_01_PC = { "COD", "DESCRIÇÃO", "QTDE", "UND", "VALOR UNIT", "VALOR TOT" };
	private String[] HEADER_TABELA_PRINCIPAL_02_PC = { "CAIXA", "DIMENSAO [cm]", "QTDE", "PESO UNIT. [kgf]",
			"PESO TOTAL [kgf]" };

	private String[] TIPO_NF_CONTENT = { "PRODUTO", "SERVIÇO" };

	private int NUM_LINHAS_PRINCIPAL_TABLE = 5;
	private int NUM_LINHAS_SEC_TABLE = 20;
	/**
	 * setTableModelContentNF uses this as a minimum row count, so an NF table shows at least nine
	 * rows even for shorter content.
	 */
	private int NUM_LINHAS_NF_TABLE = 9;
	private int FIRST_INDEX_COD_PC = 7;

	private int FIRST_INDEX_COD_CLIENTE = 5;

	private String[] HEADER_PC = { "COD", "DESCRIÇÃO", "QTDE", "UND", "VALOR UNIT", "VALOR TOT" };

	private String[] LISTA_REVIEW = { "00", "01", "02", "03" };

	private String[] LISTA_STATUS_RECEB = new String[] { "EM ABERTO", "FINALIZADO" };
	private String[] LISTA_STATUS_RECEB_PARCELA = new String[] { "EMITIR BOLETO", "EM ABERTO", "ATRASADA",
			"FINALIZADA" };

	private String[] LISTA_METODOS_PAGAMENTO = { "PIX", "BOLETO", "TRANSF. BANCÁRIA", "DINHEIRO" };

	/**
	 * Written by getSTATUS_RECEB_BASE_COLOR; a key outside -2 to 2 returns whatever an earlier
	 * call left here, or null on the first call.
	 */
	private BaseColor STATUS_RECEB_BASE_COLOR;

	public int NUM_LINES_LISTAPRINCIPAL_OBJECT = 5;

	private int WIDTH_COD_PRINCIPAL = 100;
	private int WIDTH_COD_SECUNDARIO = 100;

	private String EMPTY_FIELD_CHAR = "-";

	private int INDEX_TO_START_COPYING_PC_INDEX = 7;
	private int INDEX_TO_START_COPYING_NF_INDEX = 3;

	private String PREFIX_PC = "AVD_PC_";
	private String PREFIX_CLIENTE = "CADC_";
	private String PREFIX_RECEBIMENTOS = "RECEB_";
	private String PREFIX_TR_CHART = "TR_";

	private String COD_SECUNDARIO_PROPOSTA_RECEM_CRIADA = "00";

	private String[] LIST_SECTOR = { "ARQ", "HVAC", "VL", "MED-V", "RB", "OUTRO" };

	private String[] LIST_UNIT = { "-", "PÇ", "m2", "m", "CJ", "" };
	private String[] LIST_TRANSPORTE = { "CIF", "FOB" };
	private String[] LIST_PGTO = { "50% sinal + 50% 15 DDL*", "21 DDL", "28 DDL" };
	private String[] LIST_VALIDADE = { "10 DIAS", "20 DIAS", "30 DIAS" };
	private String[] LIST_SUPPLIER = { "LC MOLAS", "INNOVA LASER", "BORRACHA E CIA" };
	private String[] LIST_PART_STATUS = { "ATUALIZADO", "AGUARDANDO COTAÇÃO", "-" };
	private String[] PRAZO_FABRICACAO = { "1 DIA ÚTIL", "2 DIAS ÚTEIS", "12 DIAS ÚTEIS", "À COMBINAR" };
	private String[] PC_STATUS = { "ORÇAMENTO", "PRODUÇÃO", "ENTREGUE", "FINALIZADO", "CANCELADA" };

	/**
	 * Read by position through getPC_ACOMPANHAMENTO_FOLDERS(int), so index 0 names "01-PRODUCAO"
	 * and reordering the entries changes the folder every caller gets.
	 */
	private String[] PC_ACOMPANHAMENTO_FOLDERS = { "01-PRODUCAO", "02-ENTREGUE", "03-FINALIZADA", "04-CANCELADA" };

	private String[] PC_ACOMPANHAMENTO_SUB_FOLDERS = { "00_PROPOSTA_COMERCIAL", "01_PEDIDO_COMPRA_CLIENTE",
			"02_ORDEM_PRODUCAO", "03_ETIQUETA_ENVIO", "04_NF", "05_COMPROVANTE_ENVIO", "06_BOLETO",
			"07_COMPROVANTE_PGTO", "08_CONTRATO" };

	private String[] UNIDADE_ROTACAO = new String[] { "RPM", "Hertz" };

	private int LINE_OF_TABLE_COLUMN_WIDTH = 0;
	private int LINE_OF_TABLE_HEADER = 1;

	private int LINE_INITIAL_OF_TABLE_CONTENT = 2;

	private String DELIMITER_COMMA = ",";
	/**
	 * Read as a regular expression, as String.split would, it matches one comma with any
	 * whitespace around it, so splitting "a , b" gives "a" and "b".
	 */
	private String DELIMITER_SPACE = "\\s*,\\s*";

	private String[] listProductCode;

	private int NUMBER_OF_LINES_IN_EACH_PRODUCT_COST = 10;
	private int NUMBER_OF_LINES_IN_EACH_COST_DB = 10;

	private int NUMBER_OF_COLS_IN_EACH_PRODUCT_COST_MATRIX = 7;
	private int INITIAL_COL_IN_COST_CSV_FILE = 20;

	private int[] PRODUCT_LIST_HEADER_INDEX = { 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 };

	private List dataLoadedFromProductCostCsv;

	private int[] tableWidthOfProductCost;
	private String[] tableHeaderOfProductCost;

	private List<String> productCodeAllValues;
	private List<String> productCodeIndividual;
	private List<String> productReviewAllValues;

	private List<String[]> productGeneralParam;

	private List<String[]> productReview;
	private List<String[][]> productParam;

	private int indexOfSelectedItem;

	private int[] TABLE_HEADER_CONTENT_INDEX = { 20, 21, 22, 23, 24, 25, 26, 27, 28, 29 };

	/**
	 * As a trimIntArray range it is inclusive: {20, 29} yields 29 - 20 + 1 = 10 elements,
	 * input[20] through input[29].
	 */
	private int[] indexofTableWidth = { 20, 29 };

	private int[] tableWidthOfOC;
	private String[] tableHeaderOfOC;

	private List<String> insumoAllValues;
	private List<String> insumoCodeIndividual;
	private List<String> insumoReviewAllValues;

	private List<String[]> insumoGeneralParam;

	private List<String[]> isumoReview;
	private List<String[][]> insumoParam;

	/**
	 * Getters read this by position: index 0 for the proposal folder, 3 for drawings, 5 for the
	 * client shipment and the last element for getAVD_PC_SUBFOLDERS_AVDX_FOLDER; inserting or
	 * reordering entries changes what each of them returns.
	 */
	private String[] AVD_PC_SUBFOLDERS = { "00_PROPOSTA_COMERCIAL", "01_DOCS_REFERENCIA", "02_DIMENSIONAMENTO",
			"03_DESENHOS", "04_CUSTO", "05_ENVIO_CLIENTE", "06_PEDIDO_COMPRA", "07_RELATORIO", "08_SIMULACAO",
			"09_AVDX", "10_CONTRATO" };

	private String[] indicacaoString = { "Oppus", "Acustica e Sonica", "-" };
	private String[] prospecacaoString = { "Google", "Instagram", "-" };

	private Object[][] output;
	private String[][] stringMatrixTemp;
	private String[] stringVectorTemp;
	private String filePathToLoad;
	private int line;
	private int col;
	private int numberOfLinesTemp;
	private int numberOfColsTemp;
	private List<String> arrayListTemp;
	private List<String> arrayListTemp2;
	private List<String> arrayListTemp3;
	private int[] intVectorTemp;

	/**
	 * Linear scan returning the first matching row; when nothing matches the caller's fallback
	 * comes back. A null cell in colToProc throws, while a null value simply never matches.
	 */
	public int indexOf(String value, String[][] table, int colToProc, int inCaseOfErrorReturn) {
		for (int i = 0; i < table.length; i++) {
			if (table[i][colToProc].equals(value)) {
				return i;
			}
		}
		return inCaseOfErrorReturn;
	}

	/**
	 * Same scan as indexOf but returns the cell at colToReturn of the first matching row, so every
	 * row reached must have both columns.
	 */
	public String vLookUp(String value, String[][] table, int colToProc, int colToReturn, String inCaseOfErrorReturn) {
		for (int i = 0; i < table.length; i++) {
			if (table[i][colToProc].equals(value)) {
				return table[i][colToReturn];
			}
		}
		return inCaseOfErrorReturn;
	}

	/**
	 * Returns a copy of the first matching row, sized by row 0 through copyRow, so edits to it do
	 * not reach the table; null when no row matches.
	 */
	public String[] hLookUpGetLine(String value, String[][] table, int colToProc) {
		for (int i = 0; i < table.length; i++) {
			if (table[i][colToProc].equals(value)) {
				return copyRow(table, i);
			}
		}
		return null;
	}

	public List<String> createListOfValue(String value, int numLines) {
		List<String> temp = new ArrayList<String>();
		for (int i = 0; i < numLines; i++) {
			temp.add(value);
		}
		return temp;
	}

	/**
	 * For PC "P1" this yields LOCAL_PATH/02_COMERCIAL/01_PC/P1/03_DESENHOS; getPathPcEnvioCliente
	 * differs only in taking subfolder 5.
	 */
	public String getPathPcDesenho(String PC) {
		return LOCAL_PATH + PROPOSTA_COMERCIAL_PC_PATH + PC + "/" + AVD_PC_SUBFOLDERS[3];
	}

	public String getPathPcEnvioCliente(String PC) {
		return LOCAL_PATH + PROPOSTA_COMERCIAL_PC_PATH + PC + "/" + AVD_PC_SUBFOLDERS[5];
	}

	public String getPATH_DATA_BASE() {
		return PATH_DATA_BASE;
	}

	public String getLOCAL_PATH() {
		return LOCAL_PATH;
	}

	public String getPATH_RELATORIOS_ETIQUETAS() {
		return PATH_RELATORIOS_ETIQUETAS;
	}

	public String getTABLE_PRODUCT_COST() {
		return TABLE_PRODUCT_COST;
	}

	public int[] getTableWidthOfProductCost() {
		return tableWidthOfProductCost;
	}

	public String[] getTableHeaderOfProductCost() {
		return tableHeaderOfProductCost;
	}

	public List<String[]> getProductGeneralParam() {
		return productGeneralParam;
	}

	public List<String> getProductCodeAllValues() {
		return productCodeAllValues;
	}

	public List<String> getProductReviewAllValues() {
		return productReviewAllValues;
	}

	public List<String> getProductCodeIndividual() {
		return productCodeIndividual;
	}

	public List<String[]> getProductReview() {
		return productReview;
	}

	public List<String[][]> getProductParam() {
		return productParam;
	}

	public int[] getTABLE_HEADER_CONTENT_INDEX() {
		return TABLE_HEADER_CONTENT_INDEX;
	}

	public int getNUMBER_OF_LINES_IN_EACH_PRODUCT_COST() {
		return NUMBER_OF_LINES_IN_EACH_PRODUCT_COST;
	}

	public int getNUMBER_OF_LINES_IN_EACH_COST_DB() {
		return NUMBER_OF_LINES_IN_EACH_COST_DB;
	}

	/**
	 * Integer.parseInt has no fallback here, so a single non-numeric or null entry throws and no
	 * array is returned.
	 */
	public int[] convertStringtoInt(String[] input) {
		int[] output = new int[input.length];
		for (int i = 0; i < input.length; i++) {
			output[i] = Integer.parseInt(input[i]);
		}
		return output;
	}

	public Object[] convertStringtoObject(String[] input) {
		Object[] output = new Object[input.length];
		for (int i = 0; i < input.length; i++) {
			output[i] = (Object) input[i];
		}
		return output;
	}

	/**
	 * trim holds an inclusive start and end: trim {2, 4} copies input[2], input[3] and input[4].
	 * An end more than one below the start gives a negative size and throws.
	 */
	public int[] trimIntArray(int[] input, int[] trim) {
		int[] output = new int[trim[1] - trim[0] + 1];
		for (int i = 0; i < output.length; i++) {
			output[i] = input[i + trim[0]];
		}
		return output;
	}

	/**
	 * Keeps the first occurrence of each value in its original order, so [b, a, b] gives [b, a].
	 * contains is a linear search, so the work grows with the square of the list size.
	 */
	public List removeDuplicates(List<String> A) {

		List newList = new ArrayList();

		for (String temp : A) {
			if (!newList.contains(temp)) {
				newList.add(temp);
			}
		}
		return newList;
	}

	/**
	 * The two lists are read in parallel, index i of one pairing with index i of the other, so
	 * they must have the same order and at least the same length. The -1 local is the not-found
	 * result.
	 */
	public int getIndexOfSelectedItem(String product, String review) {
		int indexOfSelectedItem = -1;
		for (int i = 0; i < productCodeAllValues.size(); i++) {
			if (productCodeAllValues.get(i).equals(product) && productReviewAllValues.get(i).equals(review)) {
				return i;
			}
		}
		return indexOfSelectedItem;
	}

	public String[] join3Strings(String[] first, String[] second, String[] third) {
		return join2Strings(join2Strings(first, second), third);
	}

	public String[] join2Strings(String[] first, String[] second) {
		String[] joined = new String[first.length + second.length];
		for (int i = 0; i < first.length; i++) {
			joined[i] = first[i];
		}
		for (int i = 0; i < second.length; i++) {
			joined[first.length + i] = second[i];
		}
		return joined;
	}

	/**
	 * The result follows the order of index, which may repeat or reorder positions: index {2, 0}
	 * gives input[2] then input[0].
	 */
	public String[] copyString(String[] input, int[] index) {
		String[] ouptut_temp = new String[index.length];
		for (int i = 0; i < index.length; i++) {
			ouptut_temp[i] = input[index[i]];
		}
		return ouptut_temp;
	}

	/**
	 * The width comes from the first entry; a later longer entry throws and a shorter one leaves
	 * null cells. An empty list throws on get(0).
	 */
	public Object[][] getMatrizObject(List<String[]> tabelaEntrada) {
		String[] rowString = tabelaEntrada.get(0);
		Object[][] output = new Object[tabelaEntrada.size()][rowString.length];
		for (int i = 0; i < tabelaEntrada.size(); i++) {
			rowString = tabelaEntrada.get(i);
			for (int j = 0; j < rowString.length; j++) {
				output[i][j] = rowString[j];
			}
		}
		return output;
	}

	public Object[][] getMatrizObject(int numLines, int numCols) {
		Object[][] matrizObject = new Object[numLines][numCols];
		for (int i = 0; i < numLines; i++) {
			for (int j = 0; j < numCols; j++) {
				matrizObject[i][j] = null;
			}
		}
		return matrizObject;
	}

	public String[] getEmptyString(int numLines) {
		String[] output = new String[numLines];
		for (int i = 0; i < output.length; i++) {
			output[i] = "";
		}
		return output;
	}

	public String[] getEmptyString(int numLines, String value) {
		String[] output = new String[numLines];
		for (int i = 0; i < output.length; i++) {
			output[i] = value;
		}
		return output;
	}

	public Object[][] getMatrizObjectOfEmptyStrings(int numLines, int numCols) {
		Object[][] matrizObject = new Object[numLines][numCols];
		for (int i = 0; i < numLines; i++) {
			for (int j = 0; j < numCols; j++) {
				matrizObject[i][j] = "";
			}
		}
		return matrizObject;
	}

	public Object[][] getMatrizObjectOfEmptyStrings(int numLines, int numCols, String value) {
		Object[][] matrizObject = new Object[numLines][numCols];
		for (int i = 0; i < numLines; i++) {
			for (int j = 0; j < numCols; j++) {
				matrizObject[i][j] = value;
			}
		}
		return matrizObject;
	}

	/**
	 * Two-column matrix with each value in column 0 and an empty string beside it in column 1.
	 */
	public Object[][] getMatrizObject(String[] values) {
		Object[][] matrizObject = new Object[values.length][2];
		for (int i = 0; i < values.length; i++) {
			matrizObject[i][0] = values[i];
			matrizObject[i][1] = "";
		}
		return matrizObject;
	}

	/**
	 * Column 0 numbers rows from 0 as text. headers or itensSaida longer than nLines throw,
	 * because each entry is written at its own row index.
	 */
	public Object[][] getDataModelSecundario(String[] headers, String[] itensSaida, int nLines) {
		Object[][] matrizObject = new Object[nLines][HEADER_SEC_TABLE.length];
		for (int i = 0; i < matrizObject.length; i++) {
			matrizObject[i][0] = i + "";
			for (int j = 1; j < matrizObject[0].length; j++) {
				matrizObject[i][j] = "";
			}
		}
		for (int i = 0; i < headers.length; i++) {
			matrizObject[i][1] = headers[i];
		}

		for (int i = 0; i < itensSaida.length; i++) {
			matrizObject[i][5] = itensSaida[i];
		}

		return matrizObject;
	}

	/**
	 * Blank row used when tables grow, so new cells hold "" rather than null; verificaColuna and
	 * removerLinhasVazias call toString on cell values and would throw on null.
	 */
	public Object[] getArrayObject(int numCols) {
		Object[] matrizObject = new Object[numCols];
		for (int j = 0; j < numCols; j++) {
			matrizObject[j] = "";
		}
		return matrizObject;
	}

	/**
	 * Rows are removed from the last index down, so each removal leaves the remaining indexes
	 * valid. Every new row takes the width of data[0]; an empty data array just empties the model.
	 */
	public DefaultTableModel replaceDataOfTable(DefaultTableModel tableModel, String[][] data) {
		int rowCount = tableModel.getRowCount();

		for (int i = rowCount - 1; i >= 0; i--) {
			tableModel.removeRow(i);
		}

		for (int i = 0; i < data.length; i++) {
			tableModel.addRow(getRowOfString(data, i));
		}
		return tableModel;
	}

	public String[] getRowOfString(String[][] data, int row) {
		String[] output = new String[data[0].length];
		for (int j = 0; j < output.length; j++) {
			output[j] = data[row][j];
		}
		return output;
	}

	public String getFORNECEC_INSUMOS_PATH() {
		return FORNECEC_INSUMOS_PATH;
	}

	public String getPROPOSTA_COMERCIAL_PC_PATH() {
		return PROPOSTA_COMERCIAL_PC_PATH;
	}

	public String[] getLIST_SECTOR() {
		return LIST_SECTOR;
	}

	public String[] getLIST_UNIT() {
		return LIST_UNIT;
	}

	public String[] getLIST_SUPPLIER() {
		return LIST_SUPPLIER;
	}

	public String getAVD_EXTENSION_01() {
		return AVD_EXTENSION_01;
	}

	public void setLIST_SUPPLIER(String[] lIST_SUPPLIER) {
		LIST_SUPPLIER = lIST_SUPPLIER;
	}

	public String[] getLIST_PART_STATUS() {
		return LIST_PART_STATUS;
	}

	public void setLIST_PART_STATUS(String[] lIST_PART_STATUS) {
		LIST_PART_STATUS = lIST_PART_STATUS;
	}

	public String getTABLE_PARTS_LIST() {
		return TABLE_PARTS_LIST;
	}

	/**
	 * Any failure, including null or "abc", gives 0, so a caller cannot tell bad input from a real
	 * zero.
	 */
	public double convertToDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}

	}
	
	

	public String[] getAVD_PC_SUBFOLDERS() {
		return AVD_PC_SUBFOLDERS;
	}

	public String getAVD_PC_SUBFOLDERS_AVDX_FOLDER() {
		return AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length - 1];
	}

	/**
	 * The width comes from the first row; a later shorter row throws, a longer one is cut. An
	 * empty list throws on get(0).
	 */
	public String[][] convertToString(List<String[]> tabelaEntrada) {
		String[] temp = tabelaEntrada.get(0);
		String[][] output = new String[tabelaEntrada.size()][temp.length];
		for (int i = 0; i < tabelaEntrada.size(); i++) {
			temp = tabelaEntrada.get(i);
			for (int j = 0; j < output[i].length; j++) {
				output[i][j] = temp[j];
			}
		}
		return output;
	}

	public String[] getPRAZO_FABRICACAO() {
		return PRAZO_FABRICACAO;
	}

	public String[] getLIST_TRANSPORTE() {
		return LIST_TRANSPORTE;
	}

	public String getLIST_TRANSPORTE_CIF() {
		return LIST_TRANSPORTE[0];
	}

	public String getLIST_TRANSPORTE_FOB() {
		return LIST_TRANSPORTE[1];
	}

	public String[] getLIST_PGTO() {
		return LIST_PGTO;
	}

	public Object[] getIndicacaoComboBox() {
		return convertStringtoObject(indicacaoString);
	}

	public Object[] getProspecaoComboBox() {
		return convertStringtoObject(prospecacaoString);
	}

	public String[] getLIST_VALIDADE() {
		return LIST_VALIDADE;
	}

	public String getDADOS_CLIENTE_PC_PATH() {
		return DADOS_CLIENTE_PC_PATH;
	}
	
	public String[] mergeStrings(String[] input1, String[] input2) {
		String[] output = new String[input1.length+input2.length];
		for (int i = 0;i<input1.length;i++) {
			output[i] = input1[i];
		}
		
		for (int i = 0;i<input2.length;i++) {
			output[input1.length+i] = input2[i];
		}
		return output;
	}

	/**
	 * The row count comes from listagemCodPrincipal, so paramEntrada needs at least that many
	 * entries. Column 0 holds the code and the entry's values follow from column 1, with the width
	 * taken from the first entry plus one.
	 */
	public Object[][] mergeDadosClientes(List<String> listagemCodPrincipal, List<String[]> paramEntrada) {

		String[] dadosCliente = paramEntrada.get(0);
		Object[][] output = new Object[listagemCodPrincipal.size()][dadosCliente.length+1];
		for (int i = 0;i<output.length;i++) {
			output[i][0] = listagemCodPrincipal.get(i);
			dadosCliente = paramEntrada.get(i);
			for (int j = 0;j<dadosCliente.length;j++) {
				output[i][1+j] = dadosCliente[j];
			}
		}
		return output;
	}


	public String[][] emptyString(int l, int c) {
		String[][] s = new String[l][c];
		for (int i = 0; i < l; i++) {
			for (int j = 0; j < c; j++) {
				s[i][j] = "";
			}
		}
		return s;
	}

	/**
	 * Numbers rows from 0 in column 0, whereas filledString and getEmptyString type 1 number from
	 * 1.
	 */
	public String[][] emptyStringWithId(int l, int c) {
		String[][] s = new String[l][c];
		for (int i = 0; i < l; i++) {
			s[i][0] = i + "";
			for (int j = 1; j < c; j++) {
				s[i][j] = "";
			}
		}
		return s;
	}

	/**
	 * Only the first min(l, input.length) rows get a 1-based number in column 0 and an input
	 * value; rows beyond stay blank. With colToPlace 0 the input overwrites the number.
	 */
	public String[][] filledString(int l, int c, String[] input, int colToPlace) {
		String[][] s = new String[l][c];
		for (int i = 0; i < l; i++) {
			for (int j = 0; j < c; j++) {
				s[i][j] = "";
			}
		}
		int minLines = Math.min(l, input.length);

		for (int i = 0; i < minLines; i++) {
			s[i][0] = (i + 1) + "";
			s[i][colToPlace] = input[i];
		}
		return s;
	}



	/**
	 * Only the first entries of paramEntrada and tabelaSaida are used. With param width 3, entrada
	 * width 4 and saida width 2, row 0 holds both codes in columns 0-1, param in 2-4, entrada row
	 * 0 in 5-8 and saida in 9-10; later entrada rows fill only 5-8. c must cover all these columns
	 * and l every entrada row.
	 */
	public String[][] addDataToListBatch(int l, int c, String codPrincipal, String codSecundario,
			List<String[]> paramEntrada, List<String[]> tabelaEntrada, List<String[]> tabelaSaida) {
		String[][] s = emptyString(l, c);

		String t1[] = paramEntrada.get(0);
		String t2[] = tabelaEntrada.get(0);
		String t3[] = tabelaSaida.get(0);

		s[0][0] = codPrincipal;
		s[0][1] = codSecundario;

		for (int j = 0; j < t1.length; j++) {
			s[0][j + 2] = t1[j];
		}

		for (int j = 0; j < t3.length; j++) {
			s[0][t1.length + t2.length + j + 2] = t3[j];
		}

		for (int i = 0; i < tabelaEntrada.size(); i++) {
			t2 = tabelaEntrada.get(i);
			for (int j = 0; j < t2.length; j++) {
				s[i][t1.length + j + 2] = t2[j];
			}

		}
		return s;
	}

	/**
	 * Stacks every matrix vertically in list order, with the width of the first matrix's first
	 * row. outputNumLines must be at least the total row count or the write throws; extra rows
	 * stay null.
	 */
	public Object[][] copyDataFromList(int outputNumLines, List<String[][]> currentInsumoFornecList) {

		String t1[][] = currentInsumoFornecList.get(0);
		Object[][] output = new Object[outputNumLines][t1[0].length];

		int lCount = 0;
		for (int i = 0; i < currentInsumoFornecList.size(); i++) {

			t1 = currentInsumoFornecList.get(i);

			for (int ii = 0; ii < t1.length; ii++) {

				for (int j = 0; j < t1[0].length; j++) {
					output[lCount][j] = t1[ii][j];
				}
				lCount++;
			}
		}

		return output;
	}

	public String[] getPC_STATUS() {
		return PC_STATUS;
	}

	public String getPC_STATUS(int index) {
		return PC_STATUS[index];
	}

	/**
	 * Groups the parallel lists by item: items [A, B, A] with suppliers [f1, f2, f3] give unique
	 * items [A, B], with suppliers [f1, f3] for A and [f2] for B. Description and unit come from
	 * the first occurrence. Every list must be at least as long as mainItemRepeated.
	 */
	public Object[] getNestedItens(List<String> mainItemRepeated, List<String> listagemFornecedor,
			List<String> listagemPreco, List<String> listagemImposto, List<String> listagemDescricao,
			List<String> listagemUnd) {

		List<String> mainItemUnique = mainItemRepeated.stream().distinct().collect(Collectors.toList());
		List<String> mainDescricaoUnique = new ArrayList<String>();
		List<String> mainUndUnique = new ArrayList<String>();
		List<String[]> mainFornecedoresForEachItem = new ArrayList<String[]>();

		Object[] listagemFornecedoresForEachItem = new Object[mainItemUnique.size()];
		Object[] listagemPrecoForEachItem = new Object[mainItemUnique.size()];
		Object[] listagemImpostoForEachItem = new Object[mainItemUnique.size()];

		for (int i = 0; i < mainItemUnique.size(); i++) {
			mainDescricaoUnique.add(listagemDescricao.get(mainItemRepeated.indexOf(mainItemUnique.get(i))));
			mainUndUnique.add(listagemUnd.get(mainItemRepeated.indexOf(mainItemUnique.get(i))));

		}

		for (int i = 0; i < listagemFornecedoresForEachItem.length; i++) {
			listagemFornecedoresForEachItem[i] = new ArrayList<String>();
			listagemPrecoForEachItem[i] = new ArrayList<String>();
			listagemImpostoForEachItem[i] = new ArrayList<String>();

		}

		for (int i = 0; i < mainItemRepeated.size(); i++) {

			int index = mainItemUnique.indexOf(mainItemRepeated.get(i));
			List<String> listagemFornecedoresForEachItemTemp = (List<String>) listagemFornecedoresForEachItem[index];
			listagemFornecedoresForEachItemTemp.add(listagemFornecedor.get(i));
			listagemFornecedoresForEachItem[index] = listagemFornecedoresForEachItemTemp;

			List<String> listagemPrecoForEachItemTemp = (List<String>) listagemPrecoForEachItem[index];
			listagemPrecoForEachItemTemp.add(listagemPreco.get(i));
			listagemPrecoForEachItem[index] = listagemPrecoForEachItemTemp;

			List<String> listagemImpostoForEachItemTemp = (List<String>) listagemImpostoForEachItem[index];
			listagemImpostoForEachItemTemp.add(listagemImposto.get(i));
			listagemImpostoForEachItem[index] = listagemImpostoForEachItemTemp;

		}

		// Positions 0 to 2 hold Lists; positions 3 to 5 hold Object arrays whose elements are
		// Lists, so readers must cast at two levels and keep this order.
		Object[] output = new Object[6];
		int indexOutput = 0;
		output[indexOutput] = mainItemUnique;
		indexOutput++;
		output[indexOutput] = mainDescricaoUnique;
		indexOutput++;
		output[indexOutput] = mainUndUnique;
		indexOutput++;
		output[indexOutput] = listagemFornecedoresForEachItem;
		indexOutput++;
		output[indexOutput] = listagemPrecoForEachItem;
		indexOutput++;
		output[indexOutput] = listagemImpostoForEachItem;
		indexOutput++;
		return output;
	}

	public JMenuItem[] getJMenuItem(String[] text) {
		JMenuItem[] output = new JMenuItem[text.length];
		for (int i = 0; i < output.length; i++) {
			output[i] = new JMenuItem(text[i]);
		}
		return output;
	}

	public JPopupMenu getJPopupMenu(String name, JMenuItem[] input) {
		JPopupMenu output = new JPopupMenu(name);
		for (int i = 0; i < input.length; i++) {
			output.add(input[i]);
		}
		return output;
	}

	public String getEMPTY_FIELD_CHAR() {
		return EMPTY_FIELD_CHAR;
	}

	public int getINDEX_TO_START_COPYING_PC_INDEX() {
		return INDEX_TO_START_COPYING_PC_INDEX;
	}

	public String getPREFIX_PC() {
		return PREFIX_PC;
	}

	public String getCOD_SECUNDARIO_PROPOSTA_RECEM_CRIADA() {
		return COD_SECUNDARIO_PROPOSTA_RECEM_CRIADA;
	}

	public int getWIDTH_COD_PRINCIPAL() {
		return WIDTH_COD_PRINCIPAL;
	}

	public int getWIDTH_COD_SECUNDARIO() {
		return WIDTH_COD_SECUNDARIO;
	}

	public int getNUM_LINES_LISTAPRINCIPAL_OBJECT() {
		return NUM_LINES_LISTAPRINCIPAL_OBJECT;
	}

	public String getFLAG_DATA_HANDLER_PC_FORM() {
		return FLAG_DATA_HANDLER_PC_FORM;
	}

	public int[] getIntArray(int length, int value) {
		int[] output = new int[length];
		for (int i = 0; i < output.length; i++) {
			output[i] = value;
		}
		return output;
	}

	public String getPATH_TABELAS() {
		return this.PATH_TABELAS;
	}

	/**
	 * Produces "Título 0" through "Título n-1"; n of 0 gives an empty array.
	 */
	public String[] getTableTitle(int n) {
		String[] tableTitle = new String[n];
		for (int j = 0; j < tableTitle.length; j++) {
			tableTitle[j] = "Título " + j;
		}
		return tableTitle;
	}

	/**
	 * Column 0 holds Integer row numbers starting at 1 rather than Strings, so code that reads
	 * cells as text must convert them.
	 */
	public Object[][] getTableObjectWithLine(String[] inputTableTitle, int nLines) {
		Object[][] output = new Object[nLines][inputTableTitle.length];

		for (int i = 0; i < output.length; i++) {
			output[i][0] = i + 1;
			for (int j = 1; j < output[0].length; j++) {
				output[i][j] = "";
			}
		}

		return output;
	}

	/**
	 * The row count is fixed at ten whatever the header length; only the column count follows
	 * inputTableTitle.
	 */
	public Object[][] getTableObject(String[] inputTableTitle) {
		Object[][] output = new Object[10][inputTableTitle.length];

		for (int i = 0; i < output.length; i++) {
			for (int j = 0; j < output[0].length; j++) {
				output[i][j] = "";
			}
		}

		return output;
	}

	/**
	 * Headers are read from column 1 of the secondary table until the first "" cell, and widths
	 * from column 2, falling back to DEFAULT_TABLE_WIDTH (100) when a width is not an integer. If
	 * every row has a header the scan runs past the last row and throws; a null header cell throws
	 * too.
	 */
	public JTable updateTableTitle(JTable tabelaPrincipal, JTable tabelaSecundaria) {
		List<String> headers = new ArrayList<String>();
		List<Integer> width = new ArrayList<Integer>();

		for (int numCols = 0; !tabelaSecundaria.getValueAt(numCols, 1).equals(""); numCols++) {
			headers.add(tabelaSecundaria.getValueAt(numCols, 1).toString());
			try {
				width.add(Integer.parseInt(tabelaSecundaria.getValueAt(numCols, 2).toString()));
			} catch (Exception e) {
				width.add(DEFAULT_TABLE_WIDTH);
			}

		}
		tabelaPrincipal = updateTableTitle(tabelaPrincipal, headers, width);
		return tabelaPrincipal;
	}

	/**
	 * Columns are added to the model, each with its own data, and removed from the end, so the
	 * column count ends equal to headers.size(). width needs at least as many entries as headers.
	 */
	public JTable updateTableTitle(JTable contentTable, List<String> headers, List<Integer> width) {
		int numColsOldTable = contentTable.getColumnCount();
		int numColsNewTable = headers.size();
		int diffNumCols = Math.abs(numColsNewTable - numColsOldTable);

		if (numColsNewTable > numColsOldTable) {
			((DefaultTableModel) contentTable.getModel()).setColumnCount(numColsNewTable);
		} else if (numColsNewTable < numColsOldTable) {
			// Growing goes through the DefaultTableModel, but shrinking uses JTable.removeColumn,
			// which only drops columns from the view's column model, so the model keeps its extra
			// data columns.
			for (int i = 0; i < diffNumCols; i++) {
				contentTable.removeColumn(contentTable.getColumnModel().getColumn(contentTable.getColumnCount() - 1));
			}

		}

		for (int i = 0; i < contentTable.getColumnCount(); i++) {
			// Both lists are indexed by view column up to getColumnCount, so each must have at
			// least that many entries.
			contentTable.getColumnModel().getColumn(i).setHeaderValue(headers.get(i));
			contentTable.getColumnModel().getColumn(i).setPreferredWidth(width.get(i));
		}

		contentTable.getTableHeader().resizeAndRepaint();
		return contentTable;
	}

	/**
	 * null cells become "" and others their toString text; the result is a detached array, so
	 * editing it does not change the table.
	 */
	public String[][] getData(JTable content) {
		String[][] contentString = new String[content.getRowCount()][content.getColumnCount()];
		for (int i = 0; i < contentString.length; i++) {
			for (int j = 0; j < contentString[0].length; j++) {
				try {
					if (content.getValueAt(i, j) == null) {
						contentString[i][j] = "";
					} else {
						contentString[i][j] = content.getValueAt(i, j).toString();
					}
				} catch (Exception e) {
					contentString[i][j] = content.getValueAt(i, j).toString();
				}

			}
		}
		return contentString;
	}

	/**
	 * Row 0 receives the header, so Header needs one entry per column. Non-empty cells in column 4
	 * (unit value) get the "R$ " prefix; column 5 (total) already has it from formatAsMoney.
	 */
	public String[][] addHeaderToDataPC(JTable content, String[] Header) {
		String[][] contentString = new String[content.getRowCount() + 1][content.getColumnCount()];
		for (int j = 0; j < contentString[0].length; j++) {
			contentString[0][j] = Header[j];
		}

		for (int i = 0; i < content.getRowCount(); i++) {
			for (int j = 0; j < contentString[0].length; j++) {
				try {
					if (content.getValueAt(i, j) == null) {
						contentString[i + 1][j] = "";
					} else {
						contentString[i + 1][j] = content.getValueAt(i, j).toString();
						if (!contentString[i + 1][j].equals("") && j == 4) {
							contentString[i + 1][j] = "R$ " + contentString[i + 1][j];
						}
					}
				} catch (Exception e) {
					contentString[i + 1][j] = content.getValueAt(i, j).toString();
				}
			}
		}
		return contentString;
	}

	public String[] copyCol(String[][] s, int col) {
		String[] output = new String[s.length];
		for (int i = 0; i < output.length; i++) {
			output[i] = s[i][col];
		}
		return output;
	}

	/**
	 * Leading non-empty cells of the column are counted; when every row is filled, all of them are
	 * copied. An empty first cell gives an empty array; a null cell throws.
	 */
	public String[] copyColumn(String[][] s, int col) {

		int n = 0;
		while (!s[n][col].equals("")) {
			n++;
			if (n == s.length) {
				break;
			}
		}
		String[] output = new String[n];
		for (int i = 0; i < output.length; i++) {
			output[i] = s[i][col];
		}
		return output;
	}

	/**
	 * lastLine is a count, not an index: lastLine 3 copies rows 0, 1 and 2. copyCol(JTable, int,
	 * int) instead treats it as an inclusive last row.
	 */
	public String[] copyColumn(String[][] s, int col, int lastLine) {
		String[] output = new String[lastLine];
		for (int i = 0; i < output.length; i++) {
			output[i] = s[i][col];
		}
		return output;
	}

	public JTextField initTextField(String text) {
		final JTextField textField = new JTextField(text);
		textField.setHorizontalAlignment(SwingConstants.LEFT);
		textField.setColumns(10);
		textField.setBounds(0, 0, 100, 30);
		return textField;
	}

	/**
	 * The new model is set on the table that was passed in, which is where the change shows; the
	 * return value is null, so callers keep using their own reference.
	 */
	public JTable getTable(JTable contentTable, String[][] contentString, String[] headersString) {
		DefaultTableModel tableModelContent = new DefaultTableModel(contentString, headersString);
		contentTable.setModel(tableModelContent);
		return null;
	}

	/**
	 * Linear scan of one column returning the first matching row, or -1; a null cell in that
	 * column throws.
	 */
	public int getIndexOfSelectedItem(String selectedCod, String[][] contentString, int col) {

		for (int i = 0; i < contentString.length; i++) {
			if (contentString[i][col].equals(selectedCod)) {
				return i;
			}
		}

		return -1;
	}
	
	public String[] getHEADER_SEC_TABLE() {
		return HEADER_SEC_TABLE;
	}

	/**
	 * Column 0 gets Integer numbers from 1 and column 1 the HEADER_PC names for the first min(n,
	 * 6) rows; every other cell stays null.
	 */
	public Object[][] getMatrizObjectPC(int n, String[] outputTableTitle) {
		Object[][] output = new Object[n][outputTableTitle.length];

		for (int i = 0; i < output.length; i++) {
			output[i][0] = i + 1;
		}

		int minL = Math.min(n, HEADER_PC.length);

		for (int i = 0; i < minL; i++) {
			output[i][1] = HEADER_PC[i];
		}
		return output;
	}

	/**
	 * Writes only as many rows as both the table and the array have, so a shorter array leaves
	 * later rows untouched.
	 */
	public void setTabelaSecundaria(JTable tabelaSecundaria, int col, String[] string) {

		int minLinhas = Math.min(tabelaSecundaria.getRowCount(), string.length);

		for (int i = 0; i < minLinhas; i++) {
			tabelaSecundaria.setValueAt(string[i], i, col);
		}

	}

	public Object[] getLISTA_REVIEW() {
		return LISTA_REVIEW;
	}

	public int getNUM_LINHAS_SEC_TABLE() {
		return NUM_LINHAS_SEC_TABLE;
	}

	public String[] getHEADER_PC() {
		return HEADER_PC;
	}

	public int getNUM_LINHAS_PRINCIPAL_TABLE() {
		return NUM_LINHAS_PRINCIPAL_TABLE;
	}

	/**
	 * Fills each cell with its own coordinates, such as "l 2 j 3", giving a visible placeholder
	 * grid.
	 */
	public String[][] initStrings(int l, int c) {
		String[][] s = new String[l][c];
		for (int i = 0; i < l; i++) {
			for (int j = 0; j < c; j++) {
				s[i][j] = "l " + i + " j " + j;
			}
		}
		return s;
	}

	/**
	 * Every cell starts as ""; type 0 then numbers column 0 from 0, and any other type returns the
	 * blank grid.
	 */
	public String[][] initStrings(int l, int c, int type) {
		String[][] s = new String[l][c];
		for (int i = 0; i < l; i++) {
			for (int j = 0; j < c; j++) {
				s[i][j] = "";
			}
		}

		if (type == 0) {
			for (int i = 0; i < l; i++) {
				s[i][0] = i + "";
			}
			return s;
		}
		return s;
	}

	/**
	 * Changes s1 in place and returns the same array; rows past the shorter of the two inputs are
	 * untouched.
	 */
	public String[][] addCol(String[][] s1, String[] s2, int col) {
		int minLines = Math.min(s1.length, s2.length);
		for (int i = 0; i < minLines; i++) {
			s1[i][col] = s2[i];
		}
		return s1;
	}

	public String getPATH_NF_PRODUTO() {
		return PATH_NF_PRODUTO;
	}

	public String getPATH_NF_SERVICO() {
		return PATH_NF_SERVICO;
	}

	public int getINDEX_TO_START_COPYING_NF_INDEX() {
		return INDEX_TO_START_COPYING_NF_INDEX;
	}

	/**
	 * numLines is at least NUM_LINHAS_NF_TABLE (9); updateNumLines rebuilds the model to that size
	 * before the content is written from row 0. The model must have at least as many columns as
	 * the content rows.
	 */
	public void setTableModelContentNF(String[][] contentPrincipalPC, DefaultTableModel tableModelPrincipal_01) {
		int numLines = Math.max(NUM_LINHAS_NF_TABLE, contentPrincipalPC.length);
		tableModelPrincipal_01 = updateNumLines(tableModelPrincipal_01, numLines);

		for (int i = 0; i < contentPrincipalPC.length; i++) {
			for (int j = 0; j < contentPrincipalPC[0].length; j++) {
				tableModelPrincipal_01.setValueAt(contentPrincipalPC[i][j], i, j);
			}
		}
	}

	/**
	 * The model is first trimmed or padded at the end to numLines rows, then every cell, old or
	 * new, is set to "".
	 */
	public void cleanTable(DefaultTableModel tableModel, int numLines) {
		if (tableModel.getRowCount() > numLines) {
			while (tableModel.getRowCount() > numLines) {
				tableModel.removeRow(tableModel.getRowCount() - 1);
			}
		} else {
			while (tableModel.getRowCount() < numLines) {
				tableModel.addRow(new DataManager().getArrayObject(tableModel.getColumnCount()));
			}
		}
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			for (int j = 0; j < tableModel.getColumnCount(); j++) {
				tableModel.setValueAt("", i, j);
			}
		}

	}

	public void cleanTable(DefaultTableModel tableModel) {
		for (int i = 0; i < tableModel.getRowCount(); i++) {
			for (int j = 0; j < tableModel.getColumnCount(); j++) {
				tableModel.setValueAt("", i, j);
			}
		}
	}

	/**
	 * Keeps row 0 with its current values and appends numLines - 1 blank rows. The model is
	 * expected to hold at least one row; an empty model ends with only numLines - 1 rows.
	 */
	public DefaultTableModel updateNumLines(DefaultTableModel tableModelPrincipal_01, int numLines) {
		while (tableModelPrincipal_01.getRowCount() > 1) {
			tableModelPrincipal_01.removeRow(tableModelPrincipal_01.getRowCount() - 1);
		}
		for (int i = 1; i < numLines; i++) {
			tableModelPrincipal_01.addRow(getArrayObject(tableModelPrincipal_01.getColumnCount()));
		}
		return tableModelPrincipal_01;
	}

	/**
	 * Falls back to the text "unknow" when the local host name cannot be resolved.
	 */
	public String getHostName() {
		String s;
		try {
			s = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			s = "unknow";
		}
		return s;
	}

	public String getTABLE_LISTA_CAIXAS() {
		return TABLE_LISTA_CAIXAS;
	}

	public String getTABLE_CADASTRO_MP() {
		return TABLE_CADASTRO_MP;
	}

	public String getPROPOSTA_COMERCIAL_FOLDER_NAME() {
		return AVD_PC_SUBFOLDERS[0];
	}

	public String getENVIO_CLIENTE_FOLDER_NAME() {
		return AVD_PC_SUBFOLDERS[5];
	}

	public String[] getHEADER_PC_PRINCIPAL_TABLE() {
		return HEADER_PC_PRINCIPAL_TABLE;
	}

	public String getTABLE_CUSTOMER_LIST() {
		return TABLE_CUSTOMER_LIST;
	}

	public int getFIRST_INDEX_COD_PC() {
		return FIRST_INDEX_COD_PC;
	}

	public int getFIRST_INDEX_COD_CLIENTE() {
		return FIRST_INDEX_COD_CLIENTE;
	}

	public String getPREFIX_CLIENTE() {
		return PREFIX_CLIENTE;
	}

	/**
	 * Overwrites row line in place with as many values as row 0 has; dados must be at least that
	 * long or the copy throws.
	 */
	public String[][] insertLine(String[][] contentPrincipal, String[] dados, int line) {
		for (int j = 0; j < contentPrincipal[0].length; j++) {
			contentPrincipal[line][j] = dados[j];
		}
		return contentPrincipal;
	}

	/**
	 * Returns a new array one row longer and leaves the input unchanged; a dados shorter than the
	 * width leaves null cells at the end of the new row, a longer one throws.
	 */
	public String[][] addRow(String[][] contentPrincipal, String[] dados) {
		String[][] output = new String[contentPrincipal.length + 1][contentPrincipal[0].length];

		for (int i = 0; i < contentPrincipal.length; i++) {
			for (int j = 0; j < contentPrincipal[0].length; j++) {
				output[i][j] = contentPrincipal[i][j];
			}
		}

		for (int j = 0; j < dados.length; j++) {
			output[output.length - 1][j] = dados[j];
		}

		return output;
	}

	public String getTABLE_INDICACAO() {
		return TABLE_INDICACAO;
	}

	public String[] copyRow(String[][] input, int row) {
		String[] s = new String[input[0].length];
		for (int j = 0; j < s.length; j++) {
			s[j] = input[row][j];
		}
		return s;
	}

	public String getTABLE_CONDICAO_PGTO() {
		return TABLE_CONDICAO_PGTO;
	}

	public String getTABLE_TRANSPORTADORAS() {
		return TABLE_TRANSPORTADORAS;
	}

	public String getTABLE_CIDADES() {
		return TABLE_CIDADES;
	}

	public String getTABLE_ESTADOS() {
		return TABLE_ESTADOS;
	}

	public String getTABLE_LISTA_PRECOS() {
		return TABLE_LISTA_PRECOS;
	}

	public String getPDF_EXTENSION() {
		return PDF_EXTENSION;
	}

	public Color getCOLOR_MAIN_PROPOSAL() {
		return COLOR_MAIN_PROPOSAL;
	}

	public Color getCOLOR_NF_REQ() {
		return COLOR_NF_REQ;
	}

	public BaseColor getCOLOR_NF_REQ_RGB() {
		return COLOR_NF_REQ_RGB;
	}

	public String[][] convertToMatrix(String[] singleContent) {
		String[][] s = new String[singleContent.length][2];
		for (int i = 0; i < s.length; i++) {
			s[i][0] = i + "";
			s[i][1] = singleContent[i];
		}
		return s;
	}

	public String[] getHEADER_TABELA_PRINCIPAL_01_PC() {
		return HEADER_TABELA_PRINCIPAL_01_PC;
	}

	public String[] getHEADER_TABELA_PRINCIPAL_02_PC() {
		return HEADER_TABELA_PRINCIPAL_02_PC;
	}

	public String getTABLE_LISTA_PREENCHIMENTO_RAPIDO() {
		return TABLE_LISTA_PREENCHIMENTO_RAPIDO;
	}

	public String getTABLE_HISTORICO_PC() {
		return TABLE_HISTORICO_PC;
	}

	/**
	 * Rows are keyed by column 1; from column 2 on they hold codes, newest first. For row [x,
	 * host, A, B, C], inserting D gives [x, host, D, A, B]: the codes shift right and the oldest
	 * drops off. If column 2 already holds the code, or no row matches, nothing changes. The width
	 * is read from row 1, so two rows are needed.
	 */
	public String[][] insertValueCircularOrder(String[][] contentPrincipal, String systemName, String codPrincipal) {
		for (int i = 0; i < contentPrincipal.length; i++) {
			if (contentPrincipal[i][1].equals(systemName)) {
				if (!contentPrincipal[i][2].equals(codPrincipal)) {
					for (int j = contentPrincipal[1].length - 1; j > 1; j--) {
						contentPrincipal[i][j] = contentPrincipal[i][j - 1];
					}
					contentPrincipal[i][2] = codPrincipal;
					return contentPrincipal;
				} else {
					break;
				}
			}
		}

		return contentPrincipal;
	}

	/**
	 * Same host lookup as getHostName, but any failure returns "error" instead.
	 */
	public String getSystemName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (Exception e) {
			return "error";
		}
	}

	public BaseColor getCOLOR_MAIN_PROPOSAL_RGB() {
		return COLOR_MAIN_PROPOSAL_RGB;
	}

	/**
	 * Counts leading rows whose check column is non-empty and stops at the first empty one, so
	 * filled rows after a gap are dropped; a null cell throws.
	 */
	public String[][] copyOnlyFilledRow(String[][] contentPrincipal, int colToCheck) {
		int numLines = 0;
		for (int i = 0; i < contentPrincipal.length; i++) {
			if (!contentPrincipal[i][colToCheck].equals("")) {
				numLines++;
			} else {
				break;
			}
		}
		String[][] s = copyRows(contentPrincipal, 0, numLines);
		return s;
	}

	/**
	 * The range is half-open: firstLine 2 and lastLine 5 copy rows 2, 3 and 4.
	 */
	public String[][] copyRows(String[][] input, int firstLine, int lastLine) {
		String[][] s = new String[lastLine - firstLine][input[0].length];

		for (int i = firstLine; i < lastLine; i++) {
			for (int j = 0; j < s[0].length; j++) {
				s[i - firstLine][j] = input[i][j];
			}
		}
		return s;
	}

	public int indexOf(String insumoSelecionado, AutoCompleteComboBox listagemProdutos) {
		for (int i = 0; i < listagemProdutos.getItemCount(); i++) {
			if (listagemProdutos.getItemAt(i).toString().equals(insumoSelecionado)) {
				return i;
			}
		}
		return -1;

	}

	/**
	 * Reads the first sheet of PATH_EXCEL_IMPORT_EXPORT/tableName.xls into a matrix sized by the
	 * last row index plus one and by the cell count of row 0. A missing file throws IOException.
	 */
	public Object[][] getExcelFile(String tableName) throws IOException {
		String fileName = tableName + new DataManager().getXLS_EXTENSION();
		String fileFolder = new DataManager().getPATH_EXCEL_IMPORT_EXPORT();
		String path = fileFolder + "/" + fileName;
		FileInputStream fis = new FileInputStream(new File(path));
		HSSFWorkbook wb = new HSSFWorkbook(fis);
		HSSFSheet sheet = wb.getSheetAt(0);
		int numRows = sheet.getLastRowNum() + 1;
		int numCols = sheet.getRow(0).getLastCellNum();
		Object[][] s = new Object[numRows][numCols];
		int rowId = 0, colId = 0;

		HSSFFormulaEvaluator evaluator = wb.getCreationHelper().createFormulaEvaluator();

		Iterator<Row> rowIterator = sheet.iterator();
		while (rowIterator.hasNext()) {
			Row row = rowIterator.next();

			// colId counts the cells the iterator returns, not each cell's own column index, so a
			// row whose iterator skips a cell puts later values one column to the left; a row
			// wider than row 0 throws.
			Iterator<Cell> cellIterator = row.iterator();
			colId = 0;
			while (cellIterator.hasNext()) {
				Cell cell = cellIterator.next();
				// evaluateInCell replaces each formula with its result in the in-memory workbook,
				// so only numeric values (as Double) and strings are stored; every other cell type
				// leaves null.
				switch (evaluator.evaluateInCell(cell).getCellType()) {

				case Cell.CELL_TYPE_NUMERIC:
					s[rowId][colId] = cell.getNumericCellValue();
					break;
				case Cell.CELL_TYPE_STRING:
					s[rowId][colId] = cell.getStringCellValue();
					break;
				}
				colId++;
			}
			rowId++;
		}
		return s;
	}

	public String getTABLE_GARANTIAS() {
		return TABLE_GARANTIAS;
	}

	public String[] getTABLE_BATCH() {
		return TABLE_BATCH;
	}

	public String getTABLE_AVD_PCX_EXPORTACAO_DADOS() {
		return TABLE_AVD_PCX_EXPORTACAO_DADOS;
	}

	public String getCSV_EXTENSION() {
		return CSV_EXTENSION;
	}

	public String getXLS_EXTENSION() {
		return XLS_EXTENSION;
	}

	public String getPATH_EXCEL_IMPORT_EXPORT() {
		return PATH_EXCEL_IMPORT_EXPORT;
	}

	/**
	 * Copies from firstLine to the end of the matrix; String.valueOf turns null cells into the
	 * text "null".
	 */
	public List<String> copyCol(Object[][] dataFromExcel, int col, int firstLine) {
		List<String> s = new ArrayList<String>();
		s.add(String.valueOf(dataFromExcel[firstLine][col]));
		for (int i = firstLine + 1; i < dataFromExcel.length; i++) {
			s.add(String.valueOf(dataFromExcel[i][col]));
		}
		return s;
	}

	/**
	 * Only adjacent repeats are removed, so [a, a, b, a] gives [a, b, a]; sort the input first for
	 * fully unique values. An empty list throws on get(0).
	 */
	public String[] copyUniqueValues(List<String> input) {
		List<String> s = new ArrayList<String>();
		s.add(input.get(0));
		for (int i = 1; i < input.size(); i++) {
			if (!input.get(i).equals(input.get(i - 1))) {
				s.add(input.get(i));
			}
		}
		return s.toArray(new String[0]);
	}

	/**
	 * If the indexes do not fit the string, the whole value is kept: with prefix "AVD_PC_" and
	 * range 0 to 4, "123456" gives "AVD_PC_1234" and "12" gives "AVD_PC_12".
	 */
	public String addPrefixAndCut(String listaPC, String prefix, int firstIndex, int lastIndex) {
		try {
			return prefix + listaPC.substring(firstIndex, lastIndex);
		} catch (Exception e) {
			return prefix + listaPC;
		}

	}

	/**
	 * Replaces each element in place and returns the same array.
	 */
	public String[] addPrefixAndCut(String[] listaPC, String prefix, int firstIndex, int lastIndex) {
		for (int i = 0; i < listaPC.length; i++) {
			listaPC[i] = addPrefixAndCut(listaPC[i], prefix, firstIndex, lastIndex);
		}
		return listaPC;
	}

	/**
	 * Collects the first contiguous block of rows, from firstLineToCopy on, whose key column after
	 * prefixing and cutting equals referenceValue; the first non-matching row after a match ends
	 * the scan, so later matches are ignored. Cells become text via String.valueOf, with the width
	 * of row 0.
	 */
	public String[][] copyCurrentData(String referenceValue, Object[][] dataFromExcel, int colToLookFor,
			String prefix_PC2, int firstIndex, int lastIndex, int firstLineToCopy) {
		List<Integer> index = new ArrayList<Integer>();

		for (int i = firstLineToCopy; i < dataFromExcel.length; i++) {
			String currentValue = addPrefixAndCut(String.valueOf(dataFromExcel[i][colToLookFor]), prefix_PC2, firstIndex,
					lastIndex);

			if (referenceValue.equals(currentValue)) {
				index.add(i);
			} else if (index.size() > 0) {
				break;
			}
		}

		String[][] output = new String[index.size()][dataFromExcel[0].length];

		for (int i = 0; i < index.size(); i++) {
			for (int j = 0; j < output[0].length; j++) {
				output[i][j] = String.valueOf(dataFromExcel[index.get(i)][j]);
			}
		}

		return output;
	}

	/**
	 * Only the exact text "0.0" is replaced with "-"; "0" or "0.00" pass through unchanged.
	 */
	public String getValidString(String s) {
		if (s.equals(new DataManager().getDEFAULT_EXCEL_IMPORT_STRING())) {
			return DEFAULT_EMPTY_STRING;
		} else {
			return s;
		}

	}

	private Object getDEFAULT_EXCEL_IMPORT_STRING() {

		return DEFAULT_IMPORT_STRING_EXCEL;
	}

	public String getPC_ACOMPANHAMENTO_FOLDERS(int folder) {
		return PC_ACOMPANHAMENTO_FOLDERS[folder];
	}

	public String[] getPC_ACOMPANHAMENTO_FOLDERS() {
		return PC_ACOMPANHAMENTO_FOLDERS;
	}

	public String getPC_ACOMPANHAMENTO_SUB_FOLDERS(int folder) {
		return PC_ACOMPANHAMENTO_SUB_FOLDERS[folder];
	}

	public String[] getPC_ACOMPANHAMENTO_SUB_FOLDERS() {
		return PC_ACOMPANHAMENTO_SUB_FOLDERS;
	}

	public String getTABLE_ACOMPANHAMENTO_PC() {
		return TABLE_ACOMPANHAMENTO_PC;
	}

	public String getPATH_ACOMPANHAMENTO_PC() {
		return PATH_ACOMPANHAMENTO_PC;
	}

	public String[][] getEmptyString(int numLines, int numCols) {
		String[][] s = new String[numLines][numCols];
		for (int i = 0; i < numLines; i++) {
			for (int j = 0; j < numCols; j++) {
				s[i][j] = "";
			}
		}
		return s;
	}

	/**
	 * Type 0 gives all "", type 1 numbers column 0 from 1 and blanks the rest, and any other type
	 * returns an array of nulls.
	 */
	public String[][] getEmptyString(int numLines, int numCols, int type) {
		String[][] s = new String[numLines][numCols];

		if (type == 0) {
			for (int i = 0; i < numLines; i++) {
				for (int j = 0; j < numCols; j++) {
					s[i][j] = "";
				}
			}
			return s;
		}

		if (type == 1) {
			for (int i = 0; i < numLines; i++) {
				s[i][0] = (i + 1) + "";
				for (int j = 1; j < numCols; j++) {
					s[i][j] = "";
				}
			}
			return s;
		}

		return s;
	}

	/**
	 * Scans row by row, left to right, and returns the column of the first cell equal to
	 * currentPC; the width comes from row 0 and a null currentPC throws.
	 */
	public int colOf(String currentPC, String[][] listOfAcompanhamentoPc, int inCaseOfErrorReturn) {
		int col = inCaseOfErrorReturn;
		for (int i = 0; i < listOfAcompanhamentoPc.length; i++) {
			for (int j = 0; j < listOfAcompanhamentoPc[0].length; j++) {
				if (currentPC.equals(listOfAcompanhamentoPc[i][j])) {
					col = j;
					return col;
				}
			}
		}
		return col;
	}

	public int getTIME_INFO_MESSAGE_FAST() {
		return TIME_INFO_MESSAGE_FAST;
	}

	public int getTIME_INFO_MESSAGE_SLOW() {
		return TIME_INFO_MESSAGE_SLOW;
	}

	public Color getCOLOR_GOOD_INFO_MESSAGE() {
		return COLOR_GOOD_INFO_MESSAGE;
	}

	public Color getCOLOR_WARNING_INFO_MESSAGE() {
		return COLOR_WARNING_INFO_MESSAGE;
	}

	public Color getCOLOR_RED_INFO_MESSAGE() {
		return COLOR_RED_INFO_MESSAGE;
	}

	/**
	 * Recurses into subfolders; mkdir creates only the last folder level, so destDir's parent must
	 * exist. A missing source still creates an empty destination.
	 */
	public void copyFolder(File sourceDir, File destDir) throws IOException {
		if (!destDir.exists()) {
			destDir.mkdir();
		}
		if (sourceDir.exists()) {
			for (String f : sourceDir.list()) {
				File source = new File(sourceDir, f);
				File destination = new File(destDir, f);

				if (source.isDirectory()) {
					copyFolder(source, destination);
				} else {
					copyFile(source, destination);
				}
			}
		}
	}

	/**
	 * Copies in 1 KB chunks until read reports no more bytes; FileOutputStream truncates an
	 * existing destination, and try-with-resources closes both streams even when a copy fails.
	 */
	private static void copyFile(File sourceFile, File destinationFile) throws IOException {
		try (FileInputStream input = new FileInputStream(sourceFile);
				FileOutputStream output = new FileOutputStream(destinationFile)) {
			byte[] buf = new byte[1024];
			int bytesRead;
			while ((bytesRead = input.read(buf)) > 0) {
				output.write(buf, 0, bytesRead);
			}
		}
	}

	public String getTABLE_USER_PARAM() {
		return TABLE_USER_PARAM;
	}

	public String[] getMENU_TEXT() {
		return MENU_TEXT;
	}

	private String[] MENU_TEXT = { "Dashboard", "Comercial", "Compras", "Produção", "Estoque", "Financeiro",
			"Engenharia", "Tabelas", "Etiquetas" };

	private String TAG_FRETE = "FRETE";

	public String getTAG_FRETE() {
		return TAG_FRETE;
	}

	public String getPATH_RECEBIMENTOS() {
		return PATH_RECEBIMENTOS;
	}

	public String getPREFIX_RECEBIMENTOS() {
		return PREFIX_RECEBIMENTOS;
	}

	private String DATE_FORMAT = "dd/MM/yy";

	/**
	 * Rows are the longest input length, but never below 20, each nine columns wide: with 3
	 * headers and 25 outputs there are 25 rows numbered 1 to 25, headers and widths in columns 1-2
	 * of rows 0-2, and outputs in column 5. widthHeaderTabelaPrincipal needs at least as many
	 * entries as headerTabelaPrincipal.
	 */
	public String[][] getTabelaSecundaria(String[] headerTabelaPrincipal, String[] widthHeaderTabelaPrincipal,
			String[] entradasTabelaSecundaria, String[] saidaTabelaSecundaria) {

		int numLines = Math.max(headerTabelaPrincipal.length, entradasTabelaSecundaria.length);
		numLines = Math.max(numLines, saidaTabelaSecundaria.length);
		numLines = Math.max(numLines, 20);

		String[][] s = getEmptyString(numLines, 9);

		for (int i = 0; i < s.length; i++) {
			s[i][0] = (i + 1) + "";
		}

		for (int i = 0; i < headerTabelaPrincipal.length; i++) {
			s[i][1] = headerTabelaPrincipal[i];
			s[i][2] = widthHeaderTabelaPrincipal[i];
		}

		for (int i = 0; i < entradasTabelaSecundaria.length; i++) {
			s[i][3] = entradasTabelaSecundaria[i];
		}

		for (int i = 0; i < saidaTabelaSecundaria.length; i++) {
			s[i][5] = saidaTabelaSecundaria[i];
		}

		return s;
	}

	/**
	 * Cuts trimStart characters from the front and trimEnd from the back of each element in place:
	 * "AVD_PC_123.avd" with 7 and 4 gives "123". A string shorter than the sum throws.
	 */
	public String[] trimString(String[] contents, int trimStart, int trimEnd) {

		for (int i = 0; i < contents.length; i++) {
			contents[i] = contents[i].substring(trimStart, contents[i].length() - trimEnd);
		}

		return contents;
	}

	public String trimString(String contents, int trimStart, int trimEnd) {
		contents = contents.substring(trimStart, contents.length() - trimEnd);
		return contents;
	}

	/**
	 * Collects column 1 of the leading rows until the first "" cell; a null cell is not equal to
	 * "" and so is collected.
	 */
	public String[] getInputTableTitleFromContentSecundario(String[][] contentSecundario) {
		List<String> tableTitle = new ArrayList<String>();

		for (int i = 0; i < contentSecundario.length; i++) {
			if (!"".equals(contentSecundario[i][1])) {
				tableTitle.add(contentSecundario[i][1]);
			} else {
				break;
			}
		}

		return tableTitle.toArray(new String[0]);
	}

	/**
	 * Stops at the same row as getInputTableTitleFromContentSecundario so both arrays line up;
	 * unlike updateTableTitle there is no default width, so a non-integer in column 2 throws.
	 */
	public int[] getInputTableWidthFromContentSecundario(String[][] contentSecundario) {
		List<Integer> tableWidth = new ArrayList<Integer>();

		for (int i = 0; i < contentSecundario.length; i++) {
			if (!"".equals(contentSecundario[i][1])) {
				tableWidth.add(Integer.parseInt(contentSecundario[i][2]));
			} else {
				break;
			}
		}
		return tableWidth.stream().mapToInt(i -> i).toArray();
	}

	public String[] getLISTA_STATUS_RECEB() {
		return LISTA_STATUS_RECEB;
	}

	public String getLISTA_STATUS_RECEB_EM_ABERTO() {
		return LISTA_STATUS_RECEB[0];
	}

	public String getLISTA_STATUS_RECEB_FINALIZADO() {
		return LISTA_STATUS_RECEB[1];
	}

	public String getLISTA_STATUS_RECEB_PARCELA_EMITIR_BOLETO() {
		return LISTA_STATUS_RECEB_PARCELA[0];
	}

	public String getLISTA_STATUS_RECEB_PARCELA_EM_ABERTO() {
		return LISTA_STATUS_RECEB_PARCELA[1];
	}

	public String getLISTA_STATUS_RECEB_PARCELA_ATRASADO() {
		return LISTA_STATUS_RECEB_PARCELA[2];
	}

	public String getLISTA_STATUS_RECEB_PARCELA_FINALIZADO() {
		return LISTA_STATUS_RECEB_PARCELA[3];
	}

	public String[] getLISTA_STATUS_RECEB_PARCELA() {
		return LISTA_STATUS_RECEB_PARCELA;
	}

	public String[] getLISTA_METODOS_PAGAMENTO() {
		return LISTA_METODOS_PAGAMENTO;
	}

	public String[] getTIPO_NF_CONTENT() {
		return TIPO_NF_CONTENT;
	}

	public String getNFP() {
		return TIPO_NF_CONTENT[0];
	}

	public String getNFS() {
		return TIPO_NF_CONTENT[1];
	}

	public String getLISTAGEM_NFP() {
		return LISTAGEM_NFP;
	}

	public String getLISTAGEM_NFS() {
		return LISTAGEM_NFS;
	}

	/**
	 * Shares in linhaPagamento are fractions of the total, not percents. With total 1000 and pairs
	 * (0.5, 0) and (0.5, 15), the result holds two rows of "500.00", one due on the issue date and
	 * one 15 days later, both "EM ABERTO".
	 */
	public String[][] getParcelasPagamento(String PC, String Cliente, String vlrTotalString, String dataEmissaoNf,
			String[] linhaPagamento) {

		List<Double> parcelas = new ArrayList<Double>();
		List<Integer> prazo = new ArrayList<Integer>();

		// A non-numeric total throws here, before any installment is built.
		double vlrTotal = Double.parseDouble(vlrTotalString);
		Date dataNf = null;

		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Calendar cal = Calendar.getInstance();
		// A date not in dd/MM/yy form leaves the calendar at the current time, so due dates then
		// count from now.
		try {
			cal.setTime(sdf.parse(dataEmissaoNf));
		} catch (ParseException e) {

		}
		dataNf = cal.getTime();

		// the payment line holds (share, days) pairs starting at index 2
		for (int i = 2; i < linhaPagamento.length; i++) {
			// Any parse failure, including a days entry missing past the end of the line, ends the
			// list, so an unpaired trailing share is dropped and a bad first pair yields no
			// installments.
			try {
				parcelas.add(Double.parseDouble(linhaPagamento[i]));
				prazo.add(Integer.parseInt(linhaPagamento[i + 1]));
				i++;
			} catch (Exception e) {
				break;
			}
		}

		int numTotalParcelas = parcelas.size();
		String[][] parcelasPagamento = new String[numTotalParcelas][4];

		for (int i = 0; i < numTotalParcelas; i++) {
			// Gives labels such as "PC-123 - Client - Parcela 1 de 2", numbering from 1 out of the
			// total count.
			parcelasPagamento[i][0] = "PC-" + PC + " - " + Cliente + " - " + "Parcela " + (i + 1) + " de "
					+ numTotalParcelas;
			// Always a '.' decimal, which sumColumn and addTotalValue read back in any locale.
			parcelasPagamento[i][1] = String.format(Locale.US, "%.2f", vlrTotal * parcelas.get(i));
			parcelasPagamento[i][2] = LISTA_STATUS_RECEB_PARCELA[1];
			// The calendar is reset to the same base for every installment, so each offset counts
			// from the issue date (or from now, when it does not parse) and not from the previous
			// due date.
			cal.setTime(dataNf);
			cal.add(Calendar.DATE, prazo.get(i));
			parcelasPagamento[i][3] = sdf.format(cal.getTime());
		}

		return parcelasPagamento;
	}

	/**
	 * Rows are removed from or added at the end only, so existing rows keep their values and added
	 * rows are blank.
	 */
	public DefaultTableModel setTableModelLines(DefaultTableModel tableModelPrincipal, int length) {

		if (tableModelPrincipal.getRowCount() > length) {
			while (tableModelPrincipal.getRowCount() > length) {
				tableModelPrincipal.removeRow(tableModelPrincipal.getRowCount() - 1);
			}
			return tableModelPrincipal;
		} else if (tableModelPrincipal.getRowCount() < length) {
			while (tableModelPrincipal.getRowCount() < length) {
				tableModelPrincipal.addRow(getArrayObject(tableModelPrincipal.getColumnCount()));
			}
			return tableModelPrincipal;
		}

		return tableModelPrincipal;
	}

	private java.awt.Font fontHeaderBold;
	private java.awt.Font fontHeaderNormal;
	private java.awt.Font fontFieldsBold;
	private java.awt.Font fontFieldsNormal;

	/**
	 * Stops at the first cell that is null or does not parse and returns the sum so far: "10",
	 * "5", "abc", "7" gives 15.
	 */
	public double sumColumn(JTable tabelaPrincipal, int col) {
		double sum = 0;
		try {
			for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
				sum += Double.parseDouble(tabelaPrincipal.getValueAt(i, col).toString());
			}
			return sum;
		} catch (Exception e) {
			return sum;
		}

	}

	/**
	 * Returns false as soon as a row has its reference cell filled and its checked cell empty;
	 * rows with an empty reference are not checked. A null cell throws.
	 */
	public boolean verificaColuna(JTable tabelaPrincipal, int colReference, int colToCheck) {
		for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
			if ((!tabelaPrincipal.getValueAt(i, colReference).toString().equals(""))
					&& tabelaPrincipal.getValueAt(i, colToCheck).toString().equals("")) {
				return false;
			}
		}
		return true;
	}

	public int getCurrentMonth() {
		LocalDate currentdate = LocalDate.now();
		Month currentMonth = currentdate.getMonth();
		return currentMonth.getValue();
	}

	public int getCurrentYear() {
		LocalDate currentdate = LocalDate.now();
		int currentYear = currentdate.getYear();
		return currentYear;
	}

	private String[] LISTAGEM_ANO = { "2022", "2023", "2024", "2025", "2026", "2027" };
	private String[] LISTAGEM_MES = { "JAN", "FEV", "MAR", "ABR", "MAI", "JUN", "JUL", "AGO", "SET", "OUT", "NOV",
			"DEZ" };
	private String[] LISTA_VAZIA = new String[] { "A", "B", "C", "D", "E" };

	/**
	 * Each row is read as column 3 = status and column 4 = date in DATE_FORMAT. Type 0 keeps the
	 * given month and year. Type 1 keeps "EMITIR BOLETO" at any date. Types 2 to 4 keep the given
	 * month with status LISTA_STATUS_RECEB_PARCELA[type - 1], that is "EM ABERTO", "ATRASADA" or
	 * "FINALIZADA". Type 5 keeps "EMITIR BOLETO" or "EM ABERTO" at any date. Every other type
	 * yields an empty list.
	 */
	public List<String[]> getRecebimentosFiltrados(List<String[]> todosRecebimentos, int type, int month, int year) {

		String EMITIR_BOLETO_STATUS = LISTA_STATUS_RECEB_PARCELA[0];
		String EM_ABERTO_STATUS = LISTA_STATUS_RECEB_PARCELA[1];

		// A month of -1 means the current month and year, and the year argument is then replaced
		// too.
		if (month == -1) {
			LocalDate currentdate = LocalDate.now();
			Month currentMonth = currentdate.getMonth();
			int currentYear = currentdate.getYear();
			month = currentMonth.getValue();
			year = currentYear;
		}

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

		List<String[]> recebimentosFiltrados = new ArrayList<String[]>();

		if (type == 0) {
			for (int i = 0; i < todosRecebimentos.size(); i++) {
				String[] currentLine = todosRecebimentos.get(i);
				String recebDate = currentLine[4];

				try {
					cal.setTime(sdf.parse(recebDate));
					int recebYear = cal.get(Calendar.YEAR);
					int recebMonth = cal.get(Calendar.MONTH) + 1;

					if (year == recebYear && month == recebMonth) {
						recebimentosFiltrados.add(currentLine);
					}

				} catch (ParseException e) {

					e.printStackTrace();
				}

			}
			return recebimentosFiltrados;
		} else if (type == 1) {
			for (int i = 0; i < todosRecebimentos.size(); i++) {
				String[] currentLine = todosRecebimentos.get(i);
				String recebDate = currentLine[4];
				String status = currentLine[3];

				if (status.equals(EMITIR_BOLETO_STATUS)) {
					recebimentosFiltrados.add(currentLine);
				}
			}

		} else if (type > 1 & type <= 4) {
			for (int i = 0; i < todosRecebimentos.size(); i++) {
				String[] currentLine = todosRecebimentos.get(i);
				String recebDate = currentLine[4];
				String status = currentLine[3];

				try {
					cal.setTime(sdf.parse(recebDate));
					int recebYear = cal.get(Calendar.YEAR);
					int recebMonth = cal.get(Calendar.MONTH) + 1;

					if (year == recebYear && month == recebMonth
							&& status.equals(LISTA_STATUS_RECEB_PARCELA[type - 1])) {
						recebimentosFiltrados.add(currentLine);
					}
				} catch (ParseException e) {

					e.printStackTrace();
				}

			}
			return recebimentosFiltrados;
		} else if (type == 5) {
			for (int i = 0; i < todosRecebimentos.size(); i++) {
				String[] currentLine = todosRecebimentos.get(i);
				String recebDate = currentLine[4];
				String status = currentLine[3];

				if (status.equals(EMITIR_BOLETO_STATUS) || status.equals(EM_ABERTO_STATUS)) {
					recebimentosFiltrados.add(currentLine);
				}
			}

		}

		return recebimentosFiltrados;

	}

	/**
	 * Always filters on the current month. Types 1 to 3 select LISTA_STATUS_RECEB_PARCELA[type -
	 * 1], so here type 1 means "EMITIR BOLETO" within the month, while the four-argument overload
	 * uses type 1 for that status at any date; types 2 and 3 match in both. Other types give an
	 * empty list.
	 */
	public List<String[]> getRecebimentosFiltrados(List<String[]> todosRecebimentos, int type) {

		LocalDate currentdate = LocalDate.now();
		Month currentMonth = currentdate.getMonth();
		int currentYear = currentdate.getYear();

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

		List<String[]> recebimentosFiltrados = new ArrayList<String[]>();

		if (type == 0) {
			for (int i = 0; i < todosRecebimentos.size(); i++) {
				String[] currentLine = todosRecebimentos.get(i);
				String recebDate = currentLine[4];

				try {
					cal.setTime(sdf.parse(recebDate));
					int recebYear = cal.get(Calendar.YEAR);
					int recebMonth = cal.get(Calendar.MONTH) + 1;

					if (currentYear == recebYear && currentMonth.getValue() == recebMonth) {
						recebimentosFiltrados.add(currentLine);
					}

				} catch (ParseException e) {

					e.printStackTrace();
				}

			}
			return recebimentosFiltrados;
		} else if (type > 0 & type <= 3) {
			for (int i = 0; i < todosRecebimentos.size(); i++) {
				String[] currentLine = todosRecebimentos.get(i);
				String recebDate = currentLine[4];
				String status = currentLine[3];

				try {
					cal.setTime(sdf.parse(recebDate));
					int recebYear = cal.get(Calendar.YEAR);
					int recebMonth = cal.get(Calendar.MONTH) + 1;

					if (currentYear == recebYear && currentMonth.getValue() == recebMonth
							&& status.equals(LISTA_STATUS_RECEB_PARCELA[type - 1])) {
						recebimentosFiltrados.add(currentLine);
					}
				} catch (ParseException e) {

					e.printStackTrace();
				}

			}
			return recebimentosFiltrados;
		}
		return recebimentosFiltrados;

	}

	/**
	 * The model is first resized to the list size; each array is written cell by cell from column
	 * 0, so a longer array throws and cells past a short array keep what the reused row held.
	 */
	public DefaultTableModel setData(DefaultTableModel tableModelPrincipal,
			List<String[]> todosRecebimentosFiltrados) {

		tableModelPrincipal = setTableModelLines(tableModelPrincipal, todosRecebimentosFiltrados.size());

		for (int i = 0; i < todosRecebimentosFiltrados.size(); i++) {
			String[] content = todosRecebimentosFiltrados.get(i);
			for (int j = 0; j < content.length; j++) {
				tableModelPrincipal.setValueAt(content[j], i, j);
			}
		}

		return tableModelPrincipal;
	}

	public String[] getLISTAGEM_ANO() {
		return LISTAGEM_ANO;
	}

	public String[] getLISTAGEM_MES() {
		return LISTAGEM_MES;
	}

	/**
	 * Sorts the given list in place by dd/MM/yy and returns the same list; a date that does not
	 * parse makes the comparator throw IllegalArgumentException, aborting the sort.
	 */
	public ArrayList<String> sortDate(ArrayList<String> datestring) {

		Collections.sort(datestring, new Comparator<String>() {
			DateFormat f = new SimpleDateFormat("dd/MM/yy");

			@Override
			public int compare(String o1, String o2) {
				try {
					return f.parse(o1).compareTo(f.parse(o2));
				} catch (ParseException e) {
					throw new IllegalArgumentException(e);
				}
			}
		});

		return datestring;
	}

	/**
	 * Rows are reordered by the date in dateCol and the rows themselves are not copied. An empty
	 * list throws on get(0).
	 */
	public List<String[]> sortDate(List<String[]> todosRecebimentos, int dateCol) {

		String[] content = todosRecebimentos.get(0);
		ArrayList<String> dates = new ArrayList<String>();
		List<String> datesComOrdenacao = new ArrayList<String>();
		List<String> datesSemOrdenacao = new ArrayList<String>();
		List<Integer> indexOriginal = new ArrayList<Integer>();
		List<Integer> indexOrdenacao = new ArrayList<Integer>();

		for (int i = 0; i < todosRecebimentos.size(); i++) {
			content = todosRecebimentos.get(i);
			dates.add(content[dateCol]);
			datesSemOrdenacao.add(content[dateCol]);
			indexOriginal.add(i);
		}

		dates = sortDate(dates);

		for (String d : dates) {
			datesComOrdenacao.add(d);
		}

		// match each sorted date back to its original row index
		for (int i = 0; i < todosRecebimentos.size(); i++) {
			// indexOf finds the first remaining unsorted entry with that date; removing it
			// afterwards makes equal dates map to different rows in their original order: dates
			// d2, d1, d2 on rows 0, 1, 2, with d1 earlier, give the order 1, 0, 2.
			int indexTemp = datesSemOrdenacao.indexOf(datesComOrdenacao.get(0));
			indexOrdenacao.add(indexOriginal.get(indexTemp));
			datesComOrdenacao.remove(0);
			datesSemOrdenacao.remove(indexTemp);
			indexOriginal.remove(indexTemp);
		}

		return copyListOrdered(todosRecebimentos, indexOrdenacao);
	}

	/**
	 * The output holds the same row arrays as the input in the new order, so editing a row through
	 * either list changes both.
	 */
	private List<String[]> copyListOrdered(List<String[]> input, List<Integer> indexOrdenacao) {

		List<String[]> output = new ArrayList<String[]>();

		for (int i = 0; i < input.size(); i++) {
			output.add(input.get(indexOrdenacao.get(i)));
		}

		return output;
	}

	public String getTodayDate() {
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd/MM/yy");
		LocalDateTime now = LocalDateTime.now();
		return dtf.format(now);
	}

	/**
	 * "hh" is a 12-hour clock with no AM/PM marker, so 14:05 and 02:05 both format as "02:05".
	 */
	public String getTodayDateTime() {
		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("hh:mm dd/MM/yy");
		LocalDateTime now = LocalDateTime.now();
		return dtf.format(now);
	}

	/**
	 * Returns the local host name rather than an account name, and "" when it cannot be resolved.
	 */
	public String getUser() {
		String s;
		try {
			s = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			s = "";
		}
		return s;
	}

	public String getPATH_RECEBIMENTOS_RELATORIO() {
		return PATH_RECEBIMENTOS_RELATORIO;
	}

	/**
	 * Rows 0 and 1 of columns 7 and 8 become tag and value pairs that getTabelaSecundariaTAG reads
	 * back by tag; fillTabelaSecundariaTAG uses rows 2 and 3, so the table needs at least four
	 * rows and nine columns.
	 */
	public JTable fillTabelaSecundaria(JTable tabelaSecundaria, String nomePdf, String identificacaoDocumento) {

		tabelaSecundaria.setValueAt("HEADER", 0, 7);
		tabelaSecundaria.setValueAt(nomePdf, 0, 8);
		tabelaSecundaria.setValueAt("IDENTIFICACAO DOC", 1, 7);
		tabelaSecundaria.setValueAt(identificacaoDocumento, 1, 8);

		return tabelaSecundaria;
	}

	public JTable fillTabelaSecundariaTAG(JTable tabelaSecundaria, String TAG, String VALUE) {

		// The FILEPATH value is stored under the label "LOCAL P/ SALVAR", so reading it back needs
		// that label, not "FILEPATH". Any other tag writes nothing.
		if ("FILEPATH".equals(TAG)) {
			tabelaSecundaria.setValueAt("LOCAL P/ SALVAR", 2, 7);
			tabelaSecundaria.setValueAt(VALUE, 2, 8);
		}

		if ("LAST_LINE_BOLD".equals(TAG)) {
			tabelaSecundaria.setValueAt("LAST_LINE_BOLD", 3, 7);
			tabelaSecundaria.setValueAt(VALUE, 3, 8);
		}

		return tabelaSecundaria;
	}

	/**
	 * Returns column 8 of the first row whose column 7 equals the tag, or "" when none does;
	 * Objects.equals lets null cells be compared without throwing.
	 */
	public String getTabelaSecundariaTAG(String[][] tabelaSecundaria, String TAG) {
		String VALUE = "";
		for (int i = 0; i < tabelaSecundaria.length; i++) {
			if (Objects.equals(tabelaSecundaria[i][7], TAG)) {
				return tabelaSecundaria[i][8];
			}
		}
		return VALUE;
	}

	public Color getCOLOR_RECEB_REQ() {

		return COLOR_RECEB_REQ;
	}

	public BaseColor getCOLOR_RECEB_REQ_RGB() {
		return COLOR_RECEB_REQ_RGB;
	}

	public String getValidFolderName(String folderName) {
		folderName = folderName.replace(" ", "_");

		// each accented character maps to the plain character at the same position
		String AccChars = "ŠŽšžŸÀÁÂÃÄÅÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖÙÚÛÜÝàáâãäåçèéêëìíîïðñòóôõöùúûüýÿ";
		String RegChars = "SZszYAAAAAACEEEEIIIIDNOOOOOUUUUYaaaaaaceeeeiiiidnooooouuuuyy";

		// Characters outside AccChars, such as '/' or ':', pass through unchanged.
		for (int i = 0; i < AccChars.length(); i++) {
			folderName = folderName.replace(AccChars.charAt(i), RegChars.charAt(i));
		}

		return folderName;

	}

	/**
	 * Collects column 1 until the first "" cell with no bounds check, so a table whose rows all
	 * have headers throws; a null cell is collected.
	 */
	public String[] getHeaderFromTabelaSecundaria(String[][] contentSecundario) {
		List<String> header = new ArrayList<String>();
		for (int count = 0; !"".equals(contentSecundario[count][1]); count++) {
			header.add(contentSecundario[count][1]);
		}
		return header.toArray(new String[0]);
	}

	/**
	 * Keys -2 to 2 give black, white, blue, red and green; the choice is stored in a field, so an
	 * unmatched key returns the previous call's color, or null if there was none.
	 */
	public BaseColor getSTATUS_RECEB_BASE_COLOR(int k) {

		switch (k) {
		case (-2):
			STATUS_RECEB_BASE_COLOR = new BaseColor(0, 0, 0);
			break;
		case (-1):
			STATUS_RECEB_BASE_COLOR = new BaseColor(255, 255, 255);
			break;
		case (0):
			STATUS_RECEB_BASE_COLOR = new BaseColor(0, 0, 255);
			break;
		case (1):
			STATUS_RECEB_BASE_COLOR = new BaseColor(255, 0, 0);
			break;
		case (2):
			STATUS_RECEB_BASE_COLOR = new BaseColor(0, 255, 0);
			break;
		}

		return STATUS_RECEB_BASE_COLOR;
	}

	/**
	 * Only ':' and '/' are replaced, so the result keeps the space between time and date and has
	 * the same 12-hour clock as getTodayDateTime.
	 */
	public String getCurrentDateFormatedAsFileName() {

		DateTimeFormatter dtf = DateTimeFormatter.ofPattern("hh:mm dd/MM/yy");
		LocalDateTime now = LocalDateTime.now();
		String currentDate = dtf.format(now);

		currentDate = currentDate.replace(":", "_");
		currentDate = currentDate.replace("/", "_");

		return currentDate;
	}

	public String getPATH_DESENHOS_PC() {
		return PATH_DESENHOS_PC;
	}

	/**
	 * PATH_DESENHOS_PC already ends with '/', so the code is appended without a separator.
	 */
	public String getPathDesenho(String codDesenho) {
		return PATH_DESENHOS_PC + codDesenho;
	}

	/**
	 * Sums column 2 of every row, skipping cells that do not parse, such as already formatted
	 * money text, then appends a six-cell total row to the same list, which the caller therefore
	 * sees changed.
	 */
	public List<String[]> addTotalValue(List<String[]> todosRecebimentosFiltrados) {

		double valorTotal = 0;

		for (int i = 0; i < todosRecebimentosFiltrados.size(); i++) {

			String temp[] = todosRecebimentosFiltrados.get(i);

			try {
				valorTotal += Double.parseDouble(temp[2]);
			} catch (Exception e) {

			}

		}

		String[] temp = new String[6];
		temp[0] = "-";
		temp[1] = "Valor total";
		temp[2] = formatAsReal(valorTotal);
		temp[3] = "-";
		temp[4] = "-";
		temp[5] = "-";

		todosRecebimentosFiltrados.add(temp);

		return todosRecebimentosFiltrados;
	}

	/**
	 * String.format uses the default locale, so the decimal separator may be ',' here, unlike
	 * formatAsMoney, which always uses '.'.
	 */
	public String formatAsReal(double valorTotal) {
		return "R$ " + String.format("%.2f", valorTotal);
	}

	public String getLISTAGEM_AMORTECEDORES() {

		return LISTAGEM_AMORTECEDORES;
	}

	public String[] getUNIDADE_ROTACAO() {

		return UNIDADE_ROTACAO;
	}

	public String[] getLISTA_VAZIA() {
		return LISTA_VAZIA;
	}

	public String getPATH_IMAGES_AMORTECEDOR() {
		return PATH_IMAGES_AMORTECEDOR;
	}

	public String getPATH_IMAGES_AMORTECEDOR(String fileName) {
		return PATH_IMAGES_AMORTECEDOR + "/" + fileName;
	}

	public String getDEFAULT_IMAGE_LOGO() {
		return PATH_IMAGES_AMORTECEDOR + "/" + "AVD - Logo Original.png";
	}

	public String getDEFAULT_IMAGE_NAO_ENCONTRADO() {
		return PATH_IMAGES_AMORTECEDOR + "/" + "Produto_Nao_Cadastrado.jpg";
	}

	private int NUM_POINTS_CHART = 200;

	public int getNUM_POINTS_CHART() {
		return NUM_POINTS_CHART;
	}

	/**
	 * colToCopy[0] selects the x column and colToCopy[1] the y column; every curve row must have
	 * both.
	 */
	public XYSeries getXYSeries(double[][] curve, int[] colToCopy, String name) {

		XYSeries series = new XYSeries(name);

		for (int i = 0; i < curve.length; i++) {
			series.add(curve[i][colToCopy[0]], curve[i][colToCopy[1]]);
		}

		return series;
	}

	/**
	 * newValue becomes element 0 and each input element moves up one position.
	 */
	public String[] addString(String[] input, String newValue, int i) {

		String[] output = new String[input.length + 1];
		output[0] = newValue;
		for (int j = 0; j < input.length; j++) {
			output[j + 1] = input[j];
		}

		return output;
	}

	/**
	 * Volume times steel density 7850 divided by 1000^3, so millimetre inputs give kilograms: 500
	 * x 500 x 10 gives 19.625. The inertia type uses 2200 and a 1.15 factor, giving 6.325 for the
	 * same sizes. An unknown type returns -1.
	 */
	public double getPesoBase(String tipoDeBase, double largura, double comprimento, double t) {
		if (tipoDeBase.equals(new DataManager().getTAG_BASE_COMPACTA())) {
			return (largura * comprimento * t * 7850) / (Math.pow(1000, 3));
		} else if (tipoDeBase.equals(new DataManager().getTAG_BASE_INERCIA_PADRAO())) {
			return ((largura * comprimento * t * 2200) / (Math.pow(1000, 3))) * 1.15;
		}
		return -1;
	}

	/**
	 * Dispatches on the type tag exactly like getPesoBase and returns -1 for any other text.
	 */
	public double getPrecoBase(String tipoDeBase, double largura, double comprimento, double t,
			double margemLucro, double nSuportes) {

		if (tipoDeBase.equals(new DataManager().getTAG_BASE_COMPACTA())) {
			return getPrecoBaseCompacta(largura, comprimento, t, margemLucro, nSuportes);
		} else if (tipoDeBase.equals(new DataManager().getTAG_BASE_INERCIA_PADRAO())) {
			return getPrecoBasePadrao(largura, comprimento, t, margemLucro, nSuportes);
		}

		return -1;
	}

	public double getPrecoBasePadrao(double largura, double comprimento, double hChapaLateral,
			double margemLucro, double nSuportes) {
		// margemLucro arrives as a percent; 20 becomes 0.2 for the markup below.
		margemLucro /= 100;

		double custoGalvanizacao = 3.4;
		double custoSuporte = 38.51;
		double custoTransporte = 80;
		double custoSolda = 80;
		double custoDiversosPorcent = 0.05;
		double despesasIndiretasPorcent = 0.3536;

		double precoKgChapaBase = 24.71;
		double Gap = 20;
		double tChapa = 1.2;

		double precoKgChapaLateral = 26.00;
		double tChapaLateral = 3.18;
		double abaChapaLateral = 35.00;

		double larguraChapaBase = largura - Gap;
		double comprimentoChapaBase = comprimento - Gap;
		double pesoChapaBase = tChapa * larguraChapaBase * comprimentoChapaBase * 7850 / (Math.pow(1000, 3));
		double custoChapaBase = pesoChapaBase * precoKgChapaBase;

		double larguraChapaAberta = hChapaLateral - 2.0 * tChapaLateral + 2.0 * abaChapaLateral;
		// Weight per 1000 mm of perimeter: a 100 mm side gives an unfolded width of 100 - 6.36 +
		// 70 = 163.64 mm and about 4.085 kg per metre, so a 1000 x 1000 base, with a 4000 mm
		// perimeter, carries about 16.34 kg of side plate.
		double pesoPorComprimento = larguraChapaAberta * tChapaLateral * 1000 * 7850 / (Math.pow(1000, 3));
		double comprimentoTotal = 2.0 * (largura + comprimento);
		double pesoTotalChapaLateral = comprimentoTotal * pesoPorComprimento / 1000;
		double custoTotalChapasLaterais = pesoTotalChapaLateral * precoKgChapaLateral;

		double pesoTotal = pesoChapaBase + pesoTotalChapaLateral;
		double custoTotalGalvanizacao = pesoTotal * custoGalvanizacao;

		double custoSuportes = custoSuporte * nSuportes;

		double custoTotal = (custoChapaBase + custoTotalChapasLaterais + custoTotalGalvanizacao
				+ custoSuportes + custoSolda + custoTransporte) * (1 + custoDiversosPorcent);

		// markup factor from indirect expenses and profit margin
		double MKP = (-1) / (despesasIndiretasPorcent - (1 - margemLucro));

		// MKP equals 1 / (1 - margin - 0.3536): a 20 percent margin gives 1 / 0.4464, about 2.24.
		// A margin of 64.64 percent or more makes the denominator zero or negative, so the price
		// becomes infinite or negative.
		double precoBaseInerciaComMargem = custoTotal * MKP;

		return precoBaseInerciaComMargem;
	}

	public double getPrecoBaseCompacta(double largura, double comprimento, double t,
			double margemLucro, double nSuportes) {

		margemLucro /= 100;
		double custoAco = 20.3;
		double custoGalvanizacao = 3.4;
		double custoSuporte = 35.31;
		double custoTransporte = 120;
		double custoDiversosPorcent = 0.05;
		double despesasIndiretasPorcent = 0.3536;

		// Same density and unit rule as getPesoBase: 500 x 500 x 10 gives 19.625 kg and a steel
		// cost of 19.625 x 20.3, about 398.39.
		double mTotal = t * largura * comprimento * 7850 / (Math.pow(1000, 3));

		double custoAcoTotal = mTotal * custoAco;
		double custoGalvanizacaoTotal = mTotal * custoGalvanizacao;
		double custoSuporteTotal = nSuportes * custoSuporte;

		double custoTotal = (custoAcoTotal + custoGalvanizacaoTotal + custoSuporteTotal + custoTransporte)
				* (1 + custoDiversosPorcent);

		// markup factor from indirect expenses and profit margin
		double MKP = (-1) / (despesasIndiretasPorcent - (1 - margemLucro));

		double precoBaseCompactaComMargem = custoTotal * MKP;

		return precoBaseCompactaComMargem;
	}

	public String getFLAG_DIMENSIONAMENTO_SIMPLIFICADO() {
		return FLAG_DIMENSIONAMENTO_SIMPLIFICADO;
	}

	public String getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER() {
		return FLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER_FLAG;
	}

	public String getPATH_RELATORIOS_ENGENHARIA_DIMENSIONAMENTO_SIMPLIFICADO() {
		return PATH_RELATORIOS_ENGENHARIA_DIMENSIONAMENTO_SIMPLIFICADO;
	}

	public String getDIMSIMP_EXTENSION() {
		return DIMSIMP_EXTENSION;
	}

	/**
	 * Extensions include the leading dot and the match is case-sensitive, taken from the last dot:
	 * "a.tar.avd" matches ".avd" and ".PDF" does not match ".pdf". A name without a dot makes
	 * substring(-1) throw, so the whole name is compared instead.
	 */
	public String[] filterFilesWithExtension(String[] input, String extension) {

		List<String> output = new ArrayList<String>();

		for (int i = 0; i < input.length; i++) {
			String fileIndex;
			try {
				fileIndex = input[i].substring(input[i].lastIndexOf("."));
			} catch (Exception e) {
				fileIndex = input[i];
			}
			if (fileIndex.equals(extension)) {
				output.add(input[i]);
			}
		}

		return output.toArray(new String[0]);
	}

	public String formatStandard(double value) {
		return String.format("%.2f", value);
	}
	
	public String formatStandardNoDecimal(double value) {
		return String.format("%.0f", value);
	}

	/**
	 * Grouping ',' and decimal '.' in any default locale, with at most two decimals and no
	 * trailing zeros: 1234.5 gives "R$ 1,234.5". ContentHandler.getValorTotalPc reads it back.
	 */
	public String formatAsMoney(double value) {
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
		symbols.setGroupingSeparator(',');
		DecimalFormat formatter = new DecimalFormat("###,###.##", symbols);
		return "R$ " + formatter.format(value);
	}

	/**
	 * Parses with Double.parseDouble, so text that is already formatted, such as "R$ 10", throws
	 * NumberFormatException.
	 */
	public String formatAsMoney(String value) {
		return formatAsMoney(Double.parseDouble(value));
	}

	/**
	 * The break stops after the first matching extension, so a name is added at most once even if
	 * extension repeats an entry.
	 */
	public String[] filterFilesWithExtension(String[] input, String[] extension) {

		List<String> output = new ArrayList<String>();

		for (int i = 0; i < input.length; i++) {
			String fileIndex;
			try {
				fileIndex = input[i].substring(input[i].lastIndexOf("."));
			} catch (Exception e) {
				fileIndex = input[i];
			}

			for (int j = 0; j < extension.length; j++) {
				if (fileIndex.equals(extension[j])) {
					output.add(input[i]);
					break;
				}
			}
		}
		return output.toArray(new String[0]);
	}

	/**
	 * Cuts each name in place at its last dot; a name without a dot makes substring(0, -1) throw.
	 */
	public String[] removeExtension(String[] listagemArquivos) {

		for (int i = 0; i < listagemArquivos.length; i++) {
			listagemArquivos[i] = listagemArquivos[i].substring(0, listagemArquivos[i].lastIndexOf("."));
		}

		return listagemArquivos;
	}

	public String[] getIMAGE_EXTENSION() {
		return IMAGE_EXTENSION;
	}

	public Color getCOLOR_CALCULATIONS() {
		return COLOR_CALCULATIONS;
	}

	public BaseColor getCOLOR_CALCULATIONS_RGB() {
		return COLOR_CALCULATIONS_RGB;
	}

	public String getPREFIX_TR_CHART() {
		return PREFIX_TR_CHART;
	}

	public String getTR_CHART_IMAGE_EXTENSION() {
		return TR_CHART_IMAGE_EXTENSION;
	}

	public Color getBACKGROUND_COLOR() {
		return BACKGROUND_COLOR;
	}

	/**
	 * Rows are removed from the top until one is left; each data row is then written into the
	 * current last row and a blank row appended after it, so the model ends with the data plus one
	 * blank row. Empty data leaves the single old row with its values.
	 */
	public void updateTabelaPrincipal(DefaultTableModel tableModelPrincipal,
			String[][] listagemAmortDimemsionamento) {
		while (tableModelPrincipal.getRowCount() > 1) {
			tableModelPrincipal.removeRow(0);
		}

		for (int i = 0; i < listagemAmortDimemsionamento.length; i++) {
			for (int j = 0; j < listagemAmortDimemsionamento[0].length; j++) {
				tableModelPrincipal.setValueAt(listagemAmortDimemsionamento[i][j], i, j);
			}
			tableModelPrincipal.addRow(new DataManager().getArrayObject(listagemAmortDimemsionamento[0].length));
		}

	}

	public String[] getLISTAGEM_BASES() {
		return LISTAGEM_BASES;
	}

	public String getPATH_IMAGES_BASE() {
		return PATH_IMAGES_BASE;
	}

	public String getPATH_IMAGES_BASE(String fileName) {
		return PATH_IMAGES_BASE + "/" + fileName;
	}

	/**
	 * "%.0f" rounds each side, so 1000.4 by 800 gives "1000x800".
	 */
	public String getLargCompFormated(double larguraBase, double compBase) {

		String dim = String.format("%.0f", larguraBase) + "x" + String.format("%.0f", compBase);

		return dim;
	}

	/**
	 * For the compact tag and 1000 by 800 this gives "Base Compacta 1000x800"; any other tipo
	 * gives "-".
	 */
	public String getNomeComercialBase(String tipo, double larguraBase, double compBase) {
		if (tipo.equals(TAG_BASE_COMPACTA)) {
			return TAG_BASE_COMPACTA + " " + getLargCompFormated(larguraBase, compBase);
		}

		else if (tipo.equals(TAG_BASE_INERCIA_PADRAO)) {
			return TAG_BASE_INERCIA_PADRAO + " " + getLargCompFormated(larguraBase, compBase);
		}

		return "-";
	}

	public String getCodigoBase(String tipo, double larguraBase, double compBase) {
		if (tipo.equals(TAG_BASE_COMPACTA)) {
			return "CH-1010-0X-(" + getLargCompFormated(larguraBase, compBase) + ")";
		}

		else if (tipo.equals(TAG_BASE_INERCIA_PADRAO)) {
			return "CH-1013-0X-(" + getLargCompFormated(larguraBase, compBase) + ")";
		}

		return "-";
	}

	/**
	 * LISTAGEM_BASES below reads these two fields in its initializer, so they must stay declared
	 * above it.
	 */
	private String TAG_BASE_COMPACTA = "Base Compacta";
	private String TAG_BASE_INERCIA_PADRAO = "Base de Inércia Padrão";

	private String[] LISTAGEM_BASES = new String[] { "-", TAG_BASE_COMPACTA, TAG_BASE_INERCIA_PADRAO };

	public String getTAG_BASE_COMPACTA() {
		return TAG_BASE_COMPACTA;
	}

	public String getTAG_BASE_INERCIA_PADRAO() {
		return TAG_BASE_INERCIA_PADRAO;
	}

	private String TAG_SIM = "SIM";
	private String TAG_NAO = "NAO";

	public String getTAG_SIM() {
		return TAG_SIM;
	}

	public String getTAG_NAO() {
		return TAG_NAO;
	}

	/**
	 * Each AWT Color and its BaseColor partner hold the same RGB, one for Swing and one for iText
	 * PDF output, so a color change must be made in both.
	 */
	private Color BACKGROUND_COLOR = new Color(242, 242, 242);
	private Color COLOR_MAIN_PROPOSAL = Color.decode("#1084DC");
	private Color COLOR_CALCULATIONS = Color.decode("#1084DC");
	private BaseColor COLOR_CALCULATIONS_RGB = new BaseColor(16, 132, 220);
	private BaseColor COLOR_MAIN_PROPOSAL_RGB = new BaseColor(16, 132, 220);

	private Color COLOR_NF_REQ = Color.decode("#FF7518");
	private BaseColor COLOR_NF_REQ_RGB = new BaseColor(255, 117, 24);

	private Color COLOR_RECEB_REQ = Color.decode("#35B234");
	private BaseColor COLOR_RECEB_REQ_RGB = new BaseColor(53, 178, 52);

	private int TIME_INFO_MESSAGE_FAST = 448;
	private int TIME_INFO_MESSAGE_SLOW = 1000;
	private Color COLOR_GOOD_INFO_MESSAGE = Color.MAGENTA;
	private Color COLOR_WARNING_INFO_MESSAGE = Color.BLUE;
	private Color COLOR_RED_INFO_MESSAGE = Color.RED;

	public String getDIMBASE_EXTENSION() {
		return DIMBASE_EXTENSION;
	}

	public String getPATH_ETIQUETAS_ENVIO() {
		return PATH_ETIQUETAS_ENVIO;
	}

	/**
	 * Label rows hold the text in column 0 and one of these style tags in column 1; getFont maps
	 * the style tag to a font, TAG_VAZIO in column 0 marks a blank line, and TAG_NUM_VOLUME marks
	 * the row rewritten for each volume.
	 */
	private String TAG_VAZIO = "vazio";
	private String TAG_SIMPLES = "simples";
	private String TAG_IMPORTANTE_BLACK_BOLD = "importanteBlackBold";
	private String TAG_DESTAQUE = "destaque";
	private String TAG_SUBDESTAQUE = "subDestaque";
	private String TAG_NUM_VOLUME = "NUM_VOLUME";

	public String getTAG_VAZIO() {
		return TAG_VAZIO;
	}

	public String getTAG_SIMPLES() {
		return TAG_SIMPLES;
	}

	public String getTAG_IMPORTANTE_BLACK_BOLD() {
		return TAG_IMPORTANTE_BLACK_BOLD;
	}

	public String getTAG_DESTAQUE() {
		return TAG_DESTAQUE;
	}

	public String getTAG_SUBDESTAQUE() {
		return TAG_SUBDESTAQUE;
	}

	/**
	 * The row index is looked up in contentSecundario and applied to a copy of that content made
	 * for each volume. If the tag is absent the index is -1 and the write throws. With
	 * numVolumes = 3 the labels are "1 de 3", "2 de 3" and "3 de 3", one fresh copy each.
	 */
	public List<String[][]> getListOfContentSecundario(String[][] contentSecundario, int numVolumes) {

		List<String[][]> listOfContentSecundario = new ArrayList<String[][]>();

		int lineTAG_NUM_VOLUME = getIndexTagContentSecundarioEtiquetaEnvio(contentSecundario, TAG_NUM_VOLUME);

		for (int i = 0; i < numVolumes; i++) {
			String[][] contentSecundario2 = new String[contentSecundario.length][];
			for (int j = 0; j < contentSecundario.length; j++) {
				// Each row is cloned so every volume owns its rows; sharing them would make every
				// copy show the last volume number.
				contentSecundario2[j] = contentSecundario[j].clone();
			}
			contentSecundario2[lineTAG_NUM_VOLUME][0] = (i + 1) + " de " + numVolumes;
			listOfContentSecundario.add(contentSecundario2);
		}

		return listOfContentSecundario;
	}

	/**
	 * The parameter shadows the field of the same name, so any tag can be searched; only column 0
	 * is compared and -1 means not found.
	 */
	public int getIndexTagContentSecundarioEtiquetaEnvio(String[][] contentSecundario, String TAG_NUM_VOLUME) {

		for (int i = 0; i < contentSecundario.length; i++) {
			if (contentSecundario[i][0].equals(TAG_NUM_VOLUME)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Twenty-three rows are set here with the volume tag at row 14; the loop below fills rows 23
	 * to 29 as blank simple lines, keeping all 30 rows non-null.
	 */
	public String[][] getContentSecundarioEtiqueta() {

		String[][] output = new String[30][2];

		int line = 0;

		output[line][0] = "REMETENTE";
		output[line][1] = TAG_SUBDESTAQUE;
		line++;
		output[line][0] = "EMPRESA EXEMPLO LTDA";
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "DESTINATÁRIO";
		output[line][1] = TAG_SUBDESTAQUE;
		line++;
		output[line][0] = "CLIENTE XYZ";
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = "R. Abc, 123 - Centro";
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "Cidade - UF, 12345-678";
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "Contato";
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "Telefone";
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "NOTA FISCAL";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = "NFXYZ";
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "VOLUME";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = TAG_NUM_VOLUME;
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "PEDIDO DE COMPRA";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = "PC-1234";
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "OBSERVAÇÃO";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = "Produto 1";
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "Produto 2";
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;

		for (int i = line; i < output.length; i++) {
			output[i][0] = TAG_VAZIO;
			output[i][1] = TAG_SIMPLES;
		}

		return output;
	}

	/**
	 * contentSecundario_PDF is read at fixed positions: row 1 column 2 for the recipient, rows 4
	 * to 9 for the address and row 16 for the note, so it needs at least 25 rows. The volume tag
	 * lands at row 12 here, which getListOfContentSecundario finds by searching.
	 */
	public String[][] getContentSecundarioEtiqueta(String[][] contentSecundario_PDF, String[] contentSecundario) {

		String[][] output = new String[30][2];

		int line = 0;

		output[line][0] = "REMETENTE";
		output[line][1] = TAG_SUBDESTAQUE;
		line++;
		output[line][0] = "EMPRESA EXEMPLO LTDA";
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "DESTINATÁRIO";
		output[line][1] = TAG_SUBDESTAQUE;
		line++;
		output[line][0] = contentSecundario_PDF[1][2];
		output[line][1] = TAG_DESTAQUE;
		line++;

		// use the delivery address column when a separate delivery address is set
		int colToCopyEndereco = 2;
		// The comparison is case-sensitive, so only the exact text "Sim" switches to column 4, and
		// the matrix then needs five columns.
		if ("Sim".equals(contentSecundario_PDF[24][2])) {
			colToCopyEndereco = 4;
		}

		// Joins rows 4, 5 and 7 as "a, b - c"; the next line joins rows 8, 9 and 6 as "a,b, c".
		output[line][0] = contentSecundario_PDF[4][colToCopyEndereco] + ", "
				+ contentSecundario_PDF[5][colToCopyEndereco] + " - " + contentSecundario_PDF[7][colToCopyEndereco];

		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = contentSecundario_PDF[8][colToCopyEndereco] + ","
				+ contentSecundario_PDF[9][colToCopyEndereco] + ", "
				+ contentSecundario_PDF[6][colToCopyEndereco];
		output[line][1] = TAG_SIMPLES;
		line++;

		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "NOTA FISCAL";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		try {

			// Drops the first three characters of row 20; a shorter or null value gives "-".
			output[line][0] = contentSecundario_PDF[20][2].substring(3);
		} catch (Exception e) {
			output[line][0] = "-";
		}
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "VOLUME";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = TAG_NUM_VOLUME;
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "PROPOSTA COMERCIAL";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = contentSecundario[1];
		output[line][1] = TAG_DESTAQUE;
		line++;
		output[line][0] = TAG_VAZIO;
		output[line][1] = TAG_SIMPLES;
		line++;
		output[line][0] = "OBSERVAÇÃO";
		output[line][1] = TAG_IMPORTANTE_BLACK_BOLD;
		line++;
		output[line][0] = contentSecundario_PDF[16][colToCopyEndereco];
		output[line][1] = TAG_SIMPLES;
		line++;

		for (int i = line; i < output.length; i++) {
			output[i][0] = TAG_VAZIO;
			output[i][1] = TAG_SIMPLES;
		}

		return output;
	}

	/**
	 * TAG_VAZIO and any unknown tag return null, so callers must not build text with the result
	 * for blank lines.
	 */
	public Font getFont(String TAG_ETIQUETA_CAIXA) {
		if (TAG_ETIQUETA_CAIXA.equals(TAG_SIMPLES)) {
			return getFontSimples();
		} else if (TAG_ETIQUETA_CAIXA.equals(TAG_IMPORTANTE_BLACK_BOLD)) {
			return getFontImportanteBlackBold();
		} else if (TAG_ETIQUETA_CAIXA.equals(TAG_DESTAQUE)) {
			return getFontDestaque();
		} else if (TAG_ETIQUETA_CAIXA.equals(TAG_SUBDESTAQUE)) {
			return getFontSubDestaque();
		}
		return null;
	}

	public Font getFontImportanteBlackBold() {
		initFonts();
		int sizeHeading_01 = 8;
		// Built from the semi-bold base font at 8 points in black; getFontDestaque uses the same
		// base font and size in the main proposal color.
		Font fontHeading_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
		fontHeading_01.setColor(BaseColor.BLACK);
		return fontHeading_01;
	}

	public Font getFontDestaque() {
		initFonts();
		int sizeHeading_01 = 8;
		Font fontHeading_01 = new Font(fontMontserratSemiBold.getBaseFont(), sizeHeading_01);
		fontHeading_01.setColor(getCOLOR_MAIN_PROPOSAL_RGB());
		return fontHeading_01;
	}

	public Font getFontSubDestaque() {
		initFonts();
		int sizeHeading_02 = 7;
		Font fontHeading_02 = new Font(fontMontserratLight.getBaseFont(), sizeHeading_02);
		fontHeading_02.setColor(getCOLOR_MAIN_PROPOSAL_RGB());
		return fontHeading_02;
	}

	public Font getFontSimples() {
		initFonts();
		int sizeContent_01 = 8;
		Font fontContent_01 = new Font(fontMontserratRegular.getBaseFont(), sizeContent_01);
		return fontContent_01;
	}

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
	 * Runs on every font getter call, registering the font folder and reloading all five PDF fonts
	 * each time, and also rebuilds four AWT Arial fonts.
	 */
	private void initFonts() {

		fontHeaderBold = new java.awt.Font("arial", java.awt.Font.BOLD, 11);
		fontHeaderNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 7);
		fontFieldsBold = new java.awt.Font("arial", java.awt.Font.BOLD, 10);
		fontFieldsNormal = new java.awt.Font("arial", java.awt.Font.PLAIN, 10);

		FontFactory.registerDirectory(FONTDIR);
		// Any loading exception is swallowed, leaving the font fields as they were, so a getter
		// then calls getBaseFont on whatever value the field holds.
		try {
			fontCalibriRegular = FontFactory.getFont(fontNameCalibriRegular, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
			fontMontserratRegular = FontFactory.getFont(fontNameMontserratRegular, BaseFont.IDENTITY_H,
					BaseFont.EMBEDDED);
			fontMontserratBlack = FontFactory.getFont(fontNameMontserratBlack, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
			fontMontserratSemiBold = FontFactory.getFont(fontNameMontserratSemiBold, BaseFont.IDENTITY_H,
					BaseFont.EMBEDDED);
			fontMontserratLight = FontFactory.getFont(fontNameMontserratLight, BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
		} catch (Exception e) {
		}
	}

	/**
	 * A relative folder, so with the usual java.io.File rules it resolves against the working
	 * directory, as LOCAL_PATH does.
	 */
	public static final String FONTDIR = "resources/fonts";

	public String getTAG_NUM_VOLUME() {
		return TAG_NUM_VOLUME;
	}

	public String getLISTAGEM_INSUMOS() {
		return LISTAGEM_INSUMOS;
	}

	public String getPATH_ARQUIVO_PRECO_VENDA() {
		return PATH_ARQUIVO_PRECO_VENDA;
	}

	public String getFCX_EXTENSION() {
		return FCX_EXTENSION;
	}

	/**
	 * Copies the selected view row; with no selection the index is -1 and getValueAt throws, as
	 * does a null cell.
	 */
	public String[] copyRow(JTable tabelaListaPrecos) {
		int line = tabelaListaPrecos.getSelectedRow();
		String[] linhaSelecionada = new String[tabelaListaPrecos.getColumnCount()];
		for (int j = 0; j < tabelaListaPrecos.getColumnCount(); j++) {
			linhaSelecionada[j] = tabelaListaPrecos.getValueAt(line, j).toString();
		}
		return linhaSelecionada;

	}

	/**
	 * Here lastLine is inclusive, so lastLine 2 copies rows 0, 1 and 2; a null cell throws on
	 * toString.
	 */
	public String[] copyCol(JTable tabelaSecundaria, int col, int lastLine) {

		String[] values = new String[lastLine + 1];
		for (int i = 0; i < lastLine + 1; i++) {
			values[i] = tabelaSecundaria.getValueAt(i, col).toString();
		}

		return values;

	}

	public String getLISTAGEM_EQPM1009() {
		return LISTAGEM_EQPM1009;
	}

	/**
	 * Removes trailing rows whose cell in col is blank, by String.isBlank, until a filled one is
	 * found; a model where every row is blank is emptied and then throws at row index -1, and a
	 * null cell throws.
	 */
	public void removerLinhasVazias(DefaultTableModel tableModelPrincipal, int col) {
		while (tableModelPrincipal.getValueAt(tableModelPrincipal.getRowCount() - 1, col).toString()
				.isBlank()) {
			tableModelPrincipal.removeRow(tableModelPrincipal.getRowCount() - 1);
		}

	}
	/**
	 * Offered quantities are the even numbers 4 to 20, held as text.
	 */
	private String[] ValidQtdeAmort = new String[] { "4", "6", "8", "10", "12", "14", "16", "18", "20" };

	public String[] getValidQtdeAmort() {
		return ValidQtdeAmort;
	}

	public String getDIMPARCEIROS_EXTENSION() {
		return DIMPARCEIROS_EXTENSION;
	}
	private String TAG_pathOfTrCurve = "pathOfTrCurve";
	private String TAG_pathOfMountsPosition = "pathOfMountsPosition";
	
	public String getTAG_pathOfTrCurve() {
		return TAG_pathOfTrCurve;
	}

	public String getTAG_pathOfMountsPosition() {
		return TAG_pathOfMountsPosition;
	}
	
	public String getPATH_TO_LICENSE() {
		return PATH_TO_LICENSE;
	}

}
