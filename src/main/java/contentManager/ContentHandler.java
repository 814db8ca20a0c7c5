/*
 * Reads and writes the application's tables and folders on disk, building each path from
 * DataManager constants and handing file contents to DataObject. Simple tables come from loadTable
 * as an Object[] whose index 2 is the principal String[][] and index 3 the secondary one, and go
 * back through saveTable. Record databases (PC, cliente, product cost, fornecedor insumo) are read
 * as lists of records through getListaPrincipal and written one record at a time. JTables are
 * split into records by the code in column 0, and flattened tables are rebuilt from records. The
 * public title and width fields are shared state: an initStrings method or a database read must
 * set them before newFile or the table splitters use them.
 */
package contentManager;

import aldalin.disp;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import math.MathFunction;

import util.WindowsSorter;

/**
 * Instances keep no cache beyond the public fields. Several methods create a fresh ContentHandler
 * internally, so fields set by those inner calls do not show up on the caller's instance.
 */
public class ContentHandler {
	
	/**
	 * Last file path computed by this instance. getPCFilePath, getPCSubFolderPath, createPcFolder,
	 * both addDadosPC overloads, getDadosPC, getLastReview and addDadosClientes overwrite it, so
	 * its value depends on which of them ran last.
	 */
	public String filePath;
	/**
	 * getListagemTodosRecebimentos sets this to each recebimento it loads in turn, so after the
	 * loop it holds the last file's loadTable array.
	 */
	public Object[] finalFile;
	/**
	 * Filled by getLastReview with the records of the PC file it has just read.
	 */
	public List<Object[]> listaPrincipal;
	/**
	 * Code and revision of the record most recently written by addDadosClientes, the single-row
	 * addDadosPC, addDadosFCX, addDadosIniciaisInsumoFornec or addDadosFichaInsumoFornec.
	 */
	public String codPrincipal;
	public String codSecundario;
	/**
	 * Scratch lists for one record's header rows, input rows and output rows. Many methods replace
	 * or clear them, so their content after a call is whatever that method left, for example the
	 * last record read by showDadosdoArquivoFCX.
	 */
	public List<String[]> paramEntrada;
	public List<String[]> tabelaEntrada;
	public List<String[]> tabelaSaida;
	/**
	 * Title and width lists of the database last read by saveAllDataGeneric. Entries 0, 1 and 2
	 * belong to the header, input table and output table.
	 */
	public List<String[]> listTitleDataBase;
	public List<int[]> listWidthTitleDataBase;
	/**
	 * Column titles of a record's three parts: header parameters, input table and output table.
	 * They are set by initStringsDadosCliente, initStringsPC, initStringsFCX or
	 * initStringsInsumoFornec, or copied from a file by the database readers, and the writers size
	 * their arrays from them.
	 */
	public String[] headersTitle;
	public String[] inputTableTitle;
	public String[] outputTableTitle;
	/**
	 * Column widths that match the three title arrays position by position; newFile receives both
	 * sets together.
	 */
	public int[] headersWidth;
	public int[] inputTableWidth;
	public int[] outputTableWidth;
	
	private Object[][] dataFromExcel;
	
	/// Metodos para obter dados de arquivos da pasta de tabelas gerais
	
	public String[][] getContentPrincipalTabela(String tabelaToBeLoaded){
		// Works like getContentPrincipal(String). The path is PATH_TABELAS, a slash, then the
		// table name plus the AVD extension, and only the principal table at index 2 is returned.
		String fileName = tabelaToBeLoaded + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		return contentPrincipal;
	}
	
	
	/**
	 * Column 1 of the amortecedor listing holds the descriptions that
	 * getCaracteristicasAmortecedor later looks up, while getCodAmortecedor reads the code from
	 * column 0.
	 */
	public String[] getListagemDescricaoAmortecedores(){
		String[][] listagemAmortecedores = this.getListagemAmortecedores();
		return new DataManager().copyCol(listagemAmortecedores, 1);
	}
	
	/**
	 * Returns the descriptions of the amortecedores marked for the given tipoBase, in file order,
	 * or an empty array when none are marked.
	 */
	public String[] getListagemDescricaoAmortecedoresParaBases(String tipoBase){
		
		String[][] listagemAmortecedores = this.getListagemAmortecedores();
		List<String> listaAmortFiltrados = new ArrayList<String>();
		int colRef = -1;
		
		// Only the two known base tags select a column. The comparison calls equals on tipoBase,
		// so a null tipoBase throws NullPointerException here.
		if(tipoBase.equals(new DataManager().getTAG_BASE_COMPACTA())){
			colRef = 12; // Adequacao para base compacta
		}else if(tipoBase.equals(new DataManager().getTAG_BASE_INERCIA_PADRAO())){
			colRef = 13; // Adequacao para base de inercia padrao
		}else {
			return new DataManager().getEmptyString(1, "-"); // tag para retornar vazio
		}
		
		// A row is kept when its cell in the selected column equals TAG_SIM. For the compact tag,
		// for example, a row whose column 12 holds TAG_SIM adds its column 1 description. A null
		// cell throws.
		for(int i = 0; i < listagemAmortecedores.length; i++){
			if(listagemAmortecedores[i][colRef].equals(new DataManager().getTAG_SIM())) listaAmortFiltrados.add(listagemAmortecedores[i][1]);
		}
		
		return listaAmortFiltrados.toArray(new String[0]);
	}
	
	
	
	/**
	 * The index is a row position in the listing as it is on disk now, so it must come from a
	 * listing loaded from the same file. The table is reloaded on every call, and an index past
	 * the last row throws ArrayIndexOutOfBoundsException.
	 */
	public String getCodAmortecedor(int index){
		String[][] listagemAmortecedores = this.getListagemAmortecedores();
		return listagemAmortecedores[index][0];
	}
	
	/**
	 * Finds the amortecedor's whole row by passing the description to hLookUpGetLine with column
	 * argument 1, the column the description lists come from. The row is returned as raw strings.
	 */
	public String[] getCaracteristicasAmortecedorSemTratamento(String amortecedor){
		String[] dadosAmortecedor = new DataManager().hLookUpGetLine(amortecedor, this.getListagemAmortecedores(), 1);
		return dadosAmortecedor;
	}
	
	/**
	 * Turns an amortecedor row into eight display strings. They are the code, k, the c1–c2 range,
	 * the same range divided by k, an fn range, columns 9 and 10, and the text in column 11.
	 */
	public String[] getCaracteristicasAmortecedor(String amortecedor){
		String[] dadosAmortecedor = this.getCaracteristicasAmortecedorSemTratamento(amortecedor);
		
		String output[] = new String[8];
		// Columns 2, 3, 4, 9 and 10 must parse with Double.parseDouble, which expects a decimal
		// point rather than a comma. If the lookup gave no row, this line throws
		// NullPointerException.
		double k = Double.parseDouble(dadosAmortecedor[2]), c1 = Double.parseDouble(dadosAmortecedor[3]), c2 = Double.parseDouble(dadosAmortecedor[4]);
		double cb = Double.parseDouble(dadosAmortecedor[9]), hl = Double.parseDouble(dadosAmortecedor[10]);
		
		output[0] = dadosAmortecedor[0];
		output[1] = String.format("%.2f",k);
		// String.format uses the JVM default locale, so under a Portuguese default the separator
		// is a comma: c1 = 1.5 and c2 = 2.25 give "1,50 até 2,25".
		output[2] = String.format("%.2f",c1) + " até " + String.format("%.2f",c2);
		// Each bound is divided by k. For example, k = 100, c1 = 50 and c2 = 80 give "0.50 até
		// 0.80" under a dot-decimal locale. With k = 0 the quotients are infinite or NaN, and
		// format prints them as words, not numbers.
		output[3] = String.format("%.2f",c1/k) + " até " + String.format("%.2f",c2/k);
		// fn receives c2 first for the lower text and c1 for the upper, so the bounds appear in
		// the reverse order of the range on the line above.
		output[4] = String.format("%.2f", new MathFunction().fn(k, c2)) + " até " + String.format("%.2f", new MathFunction().fn(k, c1));
		output[5] = String.format("%.2f",cb);
		output[6] = String.format("%.2f",hl);
		output[7] = dadosAmortecedor[11];
		
		return output;
	}
	
	
	public String[][] getListagemAmortecedores(){
		// Reads the listing fresh from the general tables folder on every call, and every
		// amortecedor method above goes through it.
		return this.getContentPrincipal(new DataManager().getLISTAGEM_AMORTECEDORES());
	}

	//////////////////////////////////////////////////////////////
	////// Metodos para Desenhos
	//////////////////////////////////////////////////////////////
	
	public void copiarDesenhoParaPastaProposta(JTable tabelaPrincipal, String PC){
		//obtem o path do desenho de todos elementos coluna 1 da tabela principal
		for(int i = 0; i < tabelaPrincipal.getRowCount(); i++){
			// Column 0 of each row is taken as a desenho code. A null cell throws
			// NullPointerException on toString and stops the rows below it.
			this.copiarDesenhoParaPastaProposta(tabelaPrincipal.getValueAt(i, 0).toString(), PC);
		}
	}
	
	public void copiarDesenhoParaPastaProposta(String codDesenho, String PC){
		// An empty code is skipped, so no path is built from it.
		if(codDesenho.length() > 0){
			String pathSource = new DataManager().getPathDesenho(codDesenho);
			new disp(pathSource);
			// Both copies start from the same desenho folder. An IOException from either is
			// dropped without report, and one from the first copy also skips the second.
			try { // Copia envio pro cliente e copia para pasta proposta comercial
				new DataManager().copyFolder(new File(pathSource), new File(new DataManager().getPathPcEnvioCliente(PC)));
				new DataManager().copyFolder(new File(pathSource), new File(new DataManager().getPathPcDesenho(PC)));
			} catch (IOException e) {}
		}
	}
	
	
	/**
	 * Concatenates the principal rows of every recebimento file, in the order
	 * getListagemArquivosRecebimento returns the codes, copying each row through copyRow.
	 */
	public List<String[]> getListagemTodosRecebimentos(){
		String[] listagemRecebimentos = new ContentHandler().getListagemArquivosRecebimento();
		String[][] contentPrincipal = null;
		List<String[]> contentPrincipalLista = new ArrayList<String[]>();
		int numLines = 0;
		
		for(int i = 0; i < listagemRecebimentos.length; i++){
			// Each file is loaded through a new ContentHandler but stored in this instance's
			// finalFile field.
			finalFile = new ContentHandler().getRecebimento(listagemRecebimentos[i]);
			contentPrincipal =  (String[][]) finalFile[2];
			String[][] contentSecundario =  (String[][]) finalFile[3];
			
			numLines += contentPrincipal.length;
			for(int ii = 0; ii < contentPrincipal.length; ii++ ){
				contentPrincipalLista.add(new DataManager().copyRow(contentPrincipal, ii));
			}
		}
		
		return contentPrincipalLista;
	}
	
	public String[] getListagemArquivosRecebimento(){
		String localPath = getPathRecebimentos();
        File directoryPath = new File(localPath);
        // Names are sorted, then trimString is given the prefix length and the extension length.
        // getListagemTodosRecebimentos passes the trimmed names to getRecebimento, which adds that
        // same prefix and extension back, so the two must stay in step.
        String contents[] = new WindowsSorter().sortString(directoryPath.list());
        contents = new DataManager().trimString(contents,
				new DataManager().getPREFIX_RECEBIMENTOS().length(), 
				new DataManager().getAVD_EXTENSION_01().length() );
        return contents;
	}

	//////////////////////////////////////////////////////////////
	////// Metodos para NF
	//////////////////////////////////////////////////////////////
	
	public String[] getNfDataWithPcCode(String pc){
		
		// The caller passes the bare number; the PC prefix is added so the value matches the
		// proposal codes the listing keeps in column 1.
		pc = new DataManager().getPREFIX_PC() + pc;
		// The NFP listing is searched first and the NFS listing only when that lookup yields null.
		// The first row found is returned, or null when neither listing holds the PC.
		String[][] listagemNF = this.getListagemNF(new DataManager().getNFP());
		String[] NfData = new DataManager().hLookUpGetLine(pc, listagemNF, 1);
		
		if(NfData == null){ // Nf nao econtrada no de produtos
			listagemNF = this.getListagemNF(new DataManager().getNFS());
			NfData = new DataManager().hLookUpGetLine(pc, listagemNF, 1);
		}
		
		return NfData;
	}
	
	/**
	 * Follows a load, change, save sequence. The listing of the given type is read,
	 * addPcToListagem places the entry, and the other overload writes the whole principal table
	 * back.
	 */
	public void salvarListagemNF(String proposta, String NF, String pagam, String dataEmissao, String tipo){
		String[][] listagemNF = getListagemNF(tipo);
		listagemNF = this.addPcToListagem(listagemNF, proposta, NF, pagam, dataEmissao);
		this.salvarListagemNF(listagemNF, tipo);
	}
	
	/**
	 * In the listing, column 0 is the row index as text and column 1 the proposal code. The first
	 * row that already holds the proposal, or has an empty code, receives the new entry; otherwise
	 * a row is appended.
	 */
	private String[][] addPcToListagem(String[][] listagemNF, String proposta, String NF, String pagam, String dataEmissao){
		//usa a primeira linha da mesma proposta ou vazia, se houver
		boolean pcJaCadastrada = false, todasLinhasPreenchidas = true;
		int i = 0;
		while(i < listagemNF.length){
			// Example: rows whose column 1 is "A" and "", with proposta "B". Row 0 does not match
			// and row 1 is empty, so insertLine gets {"1","B",NF,pagam,dataEmissao} at index 1.
			// The loop stops at the first match, so a later duplicate of the same proposal is not
			// reached.
			if(listagemNF[i][1].equals(proposta) || listagemNF[i][1].equals("")){
				pcJaCadastrada = true;
				todasLinhasPreenchidas = false;
				String[] newLine = {i+"",proposta, NF, pagam, dataEmissao};
				listagemNF = new DataManager().insertLine(listagemNF, newLine, i);
				break;
			}
			i++;
		}
		
		// colocar no proximo final
		if(!pcJaCadastrada && todasLinhasPreenchidas){
			// The two flags are always set together, so this branch runs exactly when no row
			// matched. The new row's index is the old length, for example "5" for a five-row
			// listing.
			String[] newLine = {listagemNF.length+"",proposta, NF, pagam, dataEmissao};
			listagemNF = new DataManager().addRow(listagemNF, newLine);
		}
		return listagemNF;
	}
	
	/**
	 * Loads the listing file that getPathListagemNf names for the type and returns only its
	 * principal table.
	 */
	public String[][] getListagemNF(String tipo){
		String fileName = getPathListagemNf(tipo);
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		return contentPrincipal;
	}
	
	/**
	 * Maps the type to the NFP or NFS listing file name. When neither branch is taken, fileName
	 * stays empty and callers build a path that is just the folder plus a slash.
	 */
	public String getPathListagemNf(String tipo){
		String[] TIPO_NF_CONTENT = new DataManager().getTIPO_NF_CONTENT();
		String fileName = "";
		
		if(tipo == TIPO_NF_CONTENT[0]){
			fileName = new DataManager().getLISTAGEM_NFP() + new DataManager().getAVD_EXTENSION_01();
		}else if(tipo == TIPO_NF_CONTENT[1]){
			fileName = new DataManager().getLISTAGEM_NFS() + new DataManager().getAVD_EXTENSION_01();
		}
		
		return fileName;
	}
	
	public void salvarListagemNF(String[][] listagemNF, String tipo){
		String fileName = getPathListagemNf(tipo);
		
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		
		// The file is read again only to keep its current secondary table, which is saved
		// unchanged beside the new principal table under codes "1" and "1".
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentSecundario = (String[][]) object[3];
		new DataObject(filePath).saveTable("1", "1", listagemNF, contentSecundario);		
	}
	
	//////////////////////////////////////////////////////////////
	////// Metodos para gerenciar recebimentos
	//////////////////////////////////////////////////////////////
	
	public String getPathRecebimentos(){
		// The two parts are joined with no separator, so the separator must already end LOCAL_PATH
		// or start PATH_RECEBIMENTOS.
		String localPath = new DataManager().getLOCAL_PATH();
		String recebimentosPath = new DataManager().getPATH_RECEBIMENTOS();
		String path = localPath + recebimentosPath;
		return path;
	}
	
	public String getPathRecebimentos(String codPrincipal){
		String prefix = new DataManager().getPREFIX_RECEBIMENTOS();
		// A recebimento file name is the recebimento prefix, the code and the AVD extension inside
		// the recebimentos folder; code "12" becomes prefix + "12" + extension.
		String path = getPathRecebimentos() + "/" + prefix + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		return path;
	}
	
	public void createRecebimento(String codPrincipal, String codSecundario){
		String path = getPathRecebimentos(codPrincipal);
		
		String[] headerTabelaPrincipal = {"ID", "DESCRIÇÃO", "VALOR", "STATUS", "DATA PGTO", "MÉTODO"};
		String[] widthTabelaPrincipal = {"80", "250", "120", "120", "120", "120"};
		String[] entradasTabelaSecundaria = {"EMPRESA", "PRECO DE VENDA", "NF", "EMISSAO NF", "STATUS", "PAGAM"}; 
		String[] saidaTabelaSecundaria = {"Saída 1","Saída 2"}; 
		// The secondary table stores the layout: the six principal headers with their widths, six
		// input labels and two output labels, arranged by getTabelaSecundaria.
		String[][] contentSecundario = new DataManager().getTabelaSecundaria(headerTabelaPrincipal, widthTabelaPrincipal, entradasTabelaSecundaria, saidaTabelaSecundaria);
		String[][] contentPrincipal;
		
		// The principal table starts from getEmptyString, sized with the header count so every
		// header has a column.
		contentPrincipal = new DataManager().getEmptyString(2, headerTabelaPrincipal.length, 1);
		new DataObject(path).saveTable(codPrincipal, codSecundario, contentPrincipal, contentSecundario);
	}
	
	/**
	 * Saves the two JTables as they are currently shown, under the recebimento path of
	 * codPrincipal. The next overload takes the same data as arrays.
	 */
	public void saveRecebimento(String codPrincipal, String codSecundario, JTable tabelaPrincipal, JTable tabelaSecundaria){
		String path = getPathRecebimentos(codPrincipal);
		new DataObject(path).saveTable(codPrincipal, codSecundario, tabelaPrincipal, tabelaSecundaria);
	}
	
	public void saveRecebimento(String codPrincipal, String codSecundario, String[][] contentPrincipal, String[][] contentSecundario){
		String path = getPathRecebimentos(codPrincipal);
		new DataObject(path).saveTable(codPrincipal, codSecundario, contentPrincipal, contentSecundario);
	}
	
	/**
	 * Returns the raw loadTable array, so callers cast index 2 and index 3 themselves, as
	 * getListagemTodosRecebimentos does.
	 */
	public Object[] getRecebimento(String codPrincipal){
		String path = getPathRecebimentos(codPrincipal);
		Object[] finalFile = new DataObject(path).loadTable();
		return finalFile;
	}
	
	
	//////////////////////////////////////////////////////////////
	////// Metodos para gerenciar preco venda
	//////////////////////////////////////////////////////////////
	
	public Object[] getPrecoVenda(String codPrincipal){
		// Preço venda files live in PATH_ARQUIVO_PRECO_VENDA, one per code, named by
		// getPathPrecoVenda. The raw loadTable array is returned.
		String path = getPathPrecoVenda(codPrincipal);
		Object[] finalFile = new DataObject(path).loadTable();
		return finalFile;
	}
	
	
	public void savePrecoVenda(String codPrincipal, String codSecundario, JTable tabelaPrincipal, JTable tabelaSecundaria){
		String path = getPathPrecoVenda(codPrincipal);
		new DataObject(path).saveTable(codPrincipal, codSecundario, tabelaPrincipal, tabelaSecundaria);
	}
	
	/**
	 * Both saveGenericFile overloads skip all path building and write straight to the path they
	 * are given.
	 */
	public void saveGenericFile(String codPrincipal, String codSecundario, String[][] tabelaPrincipal, String[][] tabelaSecundaria, String path){
		new DataObject(path).saveTable(codPrincipal, codSecundario, tabelaPrincipal, tabelaSecundaria);
	}
	
	public void saveGenericFile(String codPrincipal, String codSecundario, JTable tabelaPrincipal, JTable tabelaSecundaria, String path){
		new DataObject(path).saveTable(codPrincipal, codSecundario, tabelaPrincipal, tabelaSecundaria);
	}
	
	
	
	/**
	 * Returns the folder only, without a trailing slash; the overload below adds the slash and the
	 * file name.
	 */
	public String getPathPrecoVenda(){
		String path = new DataManager().getPATH_ARQUIVO_PRECO_VENDA();
		return path;
	}
	
	/**
	 * The file name is whatever getValidFolderName returns for the code, followed by the FCX
	 * extension.
	 */
	public String getPathPrecoVenda(String codPrincipal){
		String path = new DataManager().getPATH_ARQUIVO_PRECO_VENDA() + "/";
		String fileName = new DataManager().getValidFolderName(codPrincipal);
		String fileNameComplete = path + fileName + new DataManager().getFCX_EXTENSION();
		return fileNameComplete;
	}
	
	/**
	 * Unlike recebimento names, these carry no prefix, so only the FCX extension length is
	 * trimmed.
	 */
	public String[] getListagemArquivosPrecoVenda(){
		String localPath = new DataManager().getPATH_ARQUIVO_PRECO_VENDA();
        File directoryPath = new File(localPath);
        String contents[] = new WindowsSorter().sortString(directoryPath.list());
		contents = new DataManager().trimString(contents, 0, new DataManager().getFCX_EXTENSION().length());
		return contents;
	}

	
	//////////////////////////////////////////////////////////////
	////// Metodos obtencao parametros do usuário
	//////////////////////////////////////////////////////////////
	
	public boolean isComputerAllowedToRun(){
		// When the host name cannot be resolved, the name stays empty and the lookup below still
		// runs with "".
		String SystemName = "";
		try {
			SystemName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
		}
		// verificar permissoes base de dados 
		String[][] userParamTable = getContentPrincipal(new DataManager().getTABLE_USER_PARAM());
		String isComputerAllowed = new DataManager().vLookUp(SystemName, userParamTable, 1, 4, "0");
		
		// Only the exact string "0" refuses the computer; any other value, including an empty
		// cell, lets it run.
		if(isComputerAllowed.equals("0")) return false;
		return true;
	}
	
	/**
	 * Returns this host's row of the user parameter table. If the lookup yields null,
	 * getValueFromUserParam and getUserPermissions throw NullPointerException when they index it.
	 */
	public String[] getUserParam(){
		String SystemName = "";
		try {
			SystemName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {}
		
		String[][] userParamTable = getContentPrincipal(new DataManager().getTABLE_USER_PARAM());
		return new DataManager().hLookUpGetLine(SystemName, userParamTable, 1);
		
	}
	
	/**
	 * Reloads the table on every call. col indexes this host's row; column 2, for example, is the
	 * cell isFounder compares.
	 */
	public String getValueFromUserParam(int col){
		String[] userParam = getUserParam();
		return userParam[col];
	}
	
	/**
	 * Permissions are nine integers taken from columns 5 to 13 of the host row.
	 */
	public int[] getUserPermissions(){
		String[] userParam = getUserParam();
		int[] userPermissions = new int[9];
		
		for(int i = 0; i < userPermissions.length; i++){
			// userPermissions[0] comes from column 5 and userPermissions[8] from column 13. An
			// empty or non-numeric cell throws NumberFormatException, and a row shorter than 14
			// cells throws ArrayIndexOutOfBoundsException.
			userPermissions[i]  = Integer.parseInt(userParam[i+5]);
		}
		
		return userPermissions;
		
	}
	
	/**
	 * Compares column 2 of this host's row with one fixed name and returns a boxed Boolean. A
	 * missing row throws, as described for getUserParam.
	 */
	public Boolean isFounder(){
		if(getValueFromUserParam(2).equals("Fulano")) return true;
		else return false;
	}
	
	
    //////////////////////////////////////////////////////////////
	////// Metodos para boletos de pagamentos
	//////////////////////////////////////////////////////////////
	
	public String[] getListOfNF(String path) {
		File directoryPath = new File(path);
		String contents[] = new WindowsSorter().sortString(directoryPath.list());
		List list = Arrays.asList(contents);
		// Arrays.asList wraps the sorted array itself, so reversing the list reorders that array
		// before toArray copies it out.
		Collections.reverse(list); // inverte a ordem da listagem ordenada
		return (String[]) list.toArray(new String[0]);
	}
	
    //////////////////////////////////////////////////////////////
	////// Metodos para Acompanhamento PC
	//////////////////////////////////////////////////////////////
	
    public String getAcompanhamentoPcPathWithFolderStatusAndName(String Status, String folderName){
		// Joins the acompanhamento root, the status folder and the folder name with slashes,
		// without checking that the folder exists.
		String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String path = PATH_ACOMPANHAMENTO_PC + "/" + Status + "/" + folderName;
		return path;
    }
	
    public String getAcompanhamentoPcPath(String PcWithOnlyNumber){
    	// Codes shorter than four characters return null at once, before any folder is read.
    	if(PcWithOnlyNumber.length() < 4) return null;
    	String PC = "PC_" + PcWithOnlyNumber;
		String path = "";
		String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		
		boolean stopSearch = false;
		
		
		
		for(int i = 0; i < PC_ACOMPANHAMENTO_FOLDERS.length; i++){
			// Status folders are searched in PC_ACOMPANHAMENTO_FOLDERS order and the first hit
			// wins. Root and folder are joined without a separator, as in the other acompanhamento
			// paths.
			path = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[i];
			File directoryPath = new File(path);
	        String contents[] = new WindowsSorter().sortString(directoryPath.list());
	        
	        for(int j = 0; j < contents.length; j++){
	        	// Only the first seven characters of each entry are compared, so a match needs
	        	// "PC_" plus exactly four characters. "1234" finds "PC_1234_Obra", while a
	        	// five-digit code never matches. An entry shorter than seven characters throws
	        	// StringIndexOutOfBoundsException.
	        	if(contents[j].subSequence(0, 7).equals(PC)){
	        		path = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[i] +  "/" + contents[j];
	        		stopSearch = true;
	        		break;
	        	}
	        }
	        
			if(stopSearch) return path;
		}
		
		// When nothing matches, the path of the last status folder searched is returned, not null.
		return path;
    }
    
    // PC tem somente o numero da PCXXXX
    public String getAcompanhamentoPcPath(String PC, String cliente){
    	// Builds the path where the PC folder is expected inside its current status folder. The
    	// name passes through getValidFolderName, and the result ends with a slash.
    	int indexAcompanhamento = getAcompanhamentoFolderIndex(PC);
    	
		String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		String folderName = "PC_" + PC + "_" + cliente;
		folderName = new DataManager().getValidFolderName(folderName);
		
		try{
			// When the PC is in no status folder, the index is -1, the array access throws, and
			// the catch turns that into a null return.
			String folderPath = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[indexAcompanhamento] + "/" + folderName + "/";
			return folderPath;
		}catch(Exception e){}
		
		return null;
    }
    
    // Retorna o valor total da PC
    public double getValorTotalPc(String codPrincipal){
    	// Reads the file at getPCFilePath, which createPcObjectWithDefaultParam writes in the
    	// second-to-last PC subfolder.
    	String path = new ContentHandler().getPCFilePath(codPrincipal);
		Object[] finalFile = new DataObject(path).loadTable();
		String[][] contentSecundario = (String[][]) finalFile[3];
		// Reads row 0, column 6 of the secondary table, written by formatAsMoney, and strips the
		// "R$ " prefix and the grouping commas, so "R$ 1,500.5" gives 1500.5.
		return Double.parseDouble(contentSecundario[0][6].replace("R$ ", "").replace(",", ""));
    }
    
    // Retorna o valor da empresa atribuida pela PC
    public String getValorEmpresaPc(String codPrincipal){
    	// Returns the stored text of the secondary table's row 0, column 4, without parsing it.
    	String path = new ContentHandler().getPCFilePath(codPrincipal);
		Object[] finalFile = new DataObject(path).loadTable();
		String[][] contentSecundario = (String[][]) finalFile[3];
		return contentSecundario[0][4];
    }
    
    public String getPagamentoEmpresaPc(String codPrincipal){
    	// Reads the same file as getValorEmpresaPc, but returns row 6, column 4 of the secondary
    	// table.
    	String path = new ContentHandler().getPCFilePath(codPrincipal);
		Object[] finalFile = new DataObject(path).loadTable();
		String[][] contentSecundario = (String[][]) finalFile[3];
		return contentSecundario[6][4];
    }
    
    public String getStatusOfPc(String PC){
    	int indexAcompanhamento = getAcompanhamentoFolderIndex(PC);
    	String[] PC_STATUS = new DataManager().getPC_STATUS();
    	
    	// Status names are shifted by one against folder indexes. A PC in folder j gives
    	// PC_STATUS[j + 1], and a PC in no folder (index -1) gives PC_STATUS[0].
    	return PC_STATUS[indexAcompanhamento+1];
    }
    
    
    // Retorna o indice da pasta de acompanhamento onde esta a PC, ou -1 se nao encontrada
    public int getAcompanhamentoFolderIndex(String PC){
    	// Walks the table from getListOfAcompanhamentoPc folder by folder, so the first folder in
    	// PC_ACOMPANHAMENTO_FOLDERS order that holds the PC decides the index.
    	String[][] listOfAcompanhamentoPc = new ContentHandler().getListOfAcompanhamentoPc();
    	int indexFolderAcompanhamento = -1;
    	for(int j = 0; j < new DataManager().getPC_ACOMPANHAMENTO_FOLDERS().length; j++){ // a lista vazia não tem linha 0
			for(int i = 0; i < listOfAcompanhamentoPc.length; i++){
				String currentPCPrefix = listOfAcompanhamentoPc[i][j];
				// Entries of seven characters or fewer are skipped, so a folder named only
				// "PC_1234" is never matched. Longer ones are cut to getFIRST_INDEX_COD_PC()
				// characters and compared with "PC_" + PC.
				if(currentPCPrefix.length() > 7){
					currentPCPrefix = currentPCPrefix.substring(0, new DataManager().getFIRST_INDEX_COD_PC());
					if(currentPCPrefix.equals("PC_" + PC)){
						return j;
					}
				}
			}
    	}
    	
    	return indexFolderAcompanhamento;
    }
    // Move a pasta de acompanhamento da PC para a pasta de destino
    public void moveAcompanhamentoPc(String PC, int destinationFolderId) throws IOException{
    	// Rebuilds the whole folder table on each call and moves every entry that matches the PC,
    	// not only the first.
    	String[][] listOfAcompanhamentoPc = new ContentHandler().getListOfAcompanhamentoPc();

    	for(int j = 0; j < new DataManager().getPC_ACOMPANHAMENTO_FOLDERS().length; j++){ // a lista vazia não tem linha 0
			for(int i = 0; i < listOfAcompanhamentoPc.length; i++){
				String currentPCPrefix = listOfAcompanhamentoPc[i][j];
				
				if(currentPCPrefix.length() > 7){
					currentPCPrefix = currentPCPrefix.substring(0, new DataManager().getFIRST_INDEX_COD_PC());
					
					if(currentPCPrefix.equals("PC_" + PC)){
						String originFolder = listOfAcompanhamentoPc[i][j];
						// Both paths keep the entry's full folder name and differ only in the
						// status folder, so the folder is relocated, not renamed.
						String fullPathOriginFolder = getAcompanhamentoPcPath(originFolder, j);
						String fullPathDestFolder = getAcompanhamentoPcPath(originFolder, destinationFolderId);
						File from = new File(fullPathOriginFolder);
				        File to = new File(fullPathDestFolder);
				
				        try {
				            // REPLACE_EXISTING lets an existing target be replaced, but Files.move
				            // still fails when the target is a non-empty directory. Any
				            // IOException is printed and the scan goes on.
				            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
				            System.out.println("Directory moved successfully.");
				        } catch (IOException ex) {
				            ex.printStackTrace();
				        }
					}
				}
			}
    	}

    }
    
	// Destination folder id e como esta definido em PC_ACOMPANHAMENTO_FOLDERS
    public String getAcompanhamentoPcPath(String PcName, int destinationFolderId){
 		// moveAcompanhamentoPc passes full folder names here. An empty name yields the status
 		// folder itself, and an id outside PC_ACOMPANHAMENTO_FOLDERS throws
 		// ArrayIndexOutOfBoundsException.
 		String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
 		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
 		String path;
 		if(PcName.length() > 0){
 			path = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[destinationFolderId] + "/" + PcName;
 		}else{
 			path = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[destinationFolderId];
 		}
 		return path;
     }
    
	// Cria as subpastas de acompanhamento e copia os arquivos da proposta comercial
    public void createAcompanhamentoPc(String PC, String cliente){
    	// New acompanhamento folders always start in status folder index 0. mkdirs also creates
    	// the PC folder and any missing parents, and its result is not checked.
    	String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		String[] PC_ACOMPANHAMENTO_SUB_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_SUB_FOLDERS();
		String folderName = "PC_" + PC + "_" + cliente;
		folderName = new DataManager().getValidFolderName(folderName);
		int i = 0;
		String folderPath = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[i] +  "/" + folderName + "/";
		
		// One subfolder is created per entry of PC_ACOMPANHAMENTO_SUB_FOLDERS before the proposal
		// files are copied in.
		for(i = 0; i < PC_ACOMPANHAMENTO_SUB_FOLDERS.length; i++){
			String path = folderPath + PC_ACOMPANHAMENTO_SUB_FOLDERS[i];
			File theDir = new File(path);
			theDir.mkdirs();
		}
		
		copiarFilesParaAcompanhamentO(PC, cliente);
    }
    
    // Copia pasta proposta comercial para a pasta Acompanhamento
    public void copiarFilesParaAcompanhamentO(String PC, String cliente){
    	// Recomputes the same status-0 path as createAcompanhamentoPc, applying getValidFolderName
    	// the same way, so the copies land in the folder just created.
    	String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		String folderName = "PC_" + PC + "_" + cliente;
		folderName = new DataManager().getValidFolderName(folderName);
		int i = 0;
		String folderPath = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[i] +  "/" + folderName + "/";
		String originFolder, destinFolder;
		
		// Each copy has its own try, so a missing proposal folder does not prevent the pedido
		// compra copy. Failures are dropped without report.
		originFolder = getPathOfFolderInPC(PC,"00_PROPOSTA_COMERCIAL");
		destinFolder = folderPath + "00_PROPOSTA_COMERCIAL";
		try {
			new DataManager().copyFolder(new File(originFolder), new File(destinFolder));
		} catch (IOException e) {}
		
		originFolder = getPathOfFolderInPC(PC,"06_PEDIDO_COMPRA");
		// The pedido compra folder is copied under a different name in the acompanhamento tree.
		destinFolder = folderPath + "01_PEDIDO_COMPRA_CLIENTE";
		try {
			new DataManager().copyFolder(new File(originFolder), new File(destinFolder));
		} catch (IOException e) {}
    	
    }
    
    /**
     * PC is the bare number here. The PC prefix is added in front, so passing an already prefixed
     * code would double the prefix.
     */
    public String getPathOfFolderInPC(String PC, String subFolder){
		String path = new DataManager().getLOCAL_PATH() + new DataManager().getPROPOSTA_COMERCIAL_PC_PATH() + new DataManager().getPREFIX_PC() + PC + "/" + subFolder; 
		return path;
    }
    
    /**
     * Builds the status-0 path like createAcompanhamentoPc but without getValidFolderName, so the
     * two match only when "PC_" + PC + "_" + cliente is already a valid folder name.
     */
    public String getPathOfFolderInAcompanhamento(String PC, String cliente){
    	String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		String folderName = "PC_" + PC + "_" + cliente;
		int i = 0;
		String folderPath = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[i] +  "/" + folderName + "/";
		return folderPath;
    }
    
    /**
     * Flattens the entries of the chosen status folders into one list, folder after folder in
     * foldersToInclude order, each folder sorted by WindowsSorter.
     */
    public List<String> getListagemAcompanhamento(int[] foldersToInclude){
		int numLines = 0;
    	String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		List<String> listaAcompanhamentoPcSelectedFolders = new ArrayList<String>();

		for(int i = 0; i < foldersToInclude.length; i++){
			String path = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[foldersToInclude[i]];
			File directoryPath = new File(path);
	        String contents[] = new WindowsSorter().sortString(directoryPath.list());
	        numLines = Math.max(numLines, contents.length);
	        for(int j = 0; j < contents.length; j++){
	        	listaAcompanhamentoPcSelectedFolders.add(contents[j]);
	        }
		}
        
		return listaAcompanhamentoPcSelectedFolders;
    }
    
    /**
     * Lists the entries of status folders 0 and 1 and post-processes each name through
     * addPrefixAndCut with an empty prefix.
     */
    public String[] getListAcompanhamentoPC(){
        
    	int[] index = {0, 1};
    	
		List<String> listaAcompanhamentoPcSelectedFolders = new ContentHandler().getListagemAcompanhamento(index);
		String[] listaAcompanhamentoPcSelectedFoldersNameCutted = listaAcompanhamentoPcSelectedFolders.toArray(new String[0]);
        
		listaAcompanhamentoPcSelectedFoldersNameCutted = new DataManager().addPrefixAndCut(
        		listaAcompanhamentoPcSelectedFoldersNameCutted, 
        		"", 0,
				new DataManager().getINDEX_TO_START_COPYING_PC_INDEX() + 12 );
        
        return listaAcompanhamentoPcSelectedFoldersNameCutted;
    }
    
    /**
     * Column j of the result lists the sorted entries of status folder j, and the row count is the
     * largest folder's entry count.
     */
    public String[][] getListOfAcompanhamentoPc(){
		int numLines = 0;
    	String PATH_ACOMPANHAMENTO_PC = new DataManager().getPATH_ACOMPANHAMENTO_PC();
		String[] PC_ACOMPANHAMENTO_FOLDERS = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS();
		List<String[]> listaAcompanhamentoPc = new ArrayList<String[]>();
		
		for(int i = 0; i < PC_ACOMPANHAMENTO_FOLDERS.length; i++){
			String path = PATH_ACOMPANHAMENTO_PC + PC_ACOMPANHAMENTO_FOLDERS[i];
			File directoryPath = new File(path);
	        String contents[] = new WindowsSorter().sortString(directoryPath.list());
	        
	        numLines = Math.max(numLines, contents.length);
	        listaAcompanhamentoPc.add(contents);
		}
		
		// Adicionar strings vazias para que todas tenha a mesma dimensao
		String[][] listaAcompanhamentoPcTable = new DataManager().getEmptyString(numLines, PC_ACOMPANHAMENTO_FOLDERS.length);
		
		// Each folder's names fill its column from the top. Folders with 3 and 1 entries give a
		// 3×2 table whose second column has a name in row 0 and getEmptyString's filler in rows 1
		// and 2.
		for(int j = 0; j < listaAcompanhamentoPc.size(); j++){
			String[] contents = listaAcompanhamentoPc.get(j);
			for(int i = 0; i < contents.length; i++){
				listaAcompanhamentoPcTable[i][j] = contents[i];
			}
			
		}

		return listaAcompanhamentoPcTable;
    }
    
	
	////////////////////////////////////
	// Metodos para listagem de clientes e dados de clientes
	////////////////////////////////////
	
	public String[][] getContentPrincipal(String table){
		// General loader used by most lookups here. It reads PATH_TABELAS, a slash, the table name
		// and the AVD extension, then returns the principal table.
		String fileName = table + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		return contentPrincipal;
	}
	
	/**
	 * Reads the same file as the one-argument overload and returns only column col, through
	 * copyCol.
	 */
	public String[] getContentPrincipal(String table, int col){
		String fileName = table + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		return new DataManager().copyCol(contentPrincipal, col);
	}
	
	/**
	 * Clientes are matched by the name in column 1, and the result is a copy of the matching row.
	 */
	public String[] getDadosCliente(String Cliente){
		String[][] contentPrincipal;
		contentPrincipal = this.getContentPrincipalClientes();
		// The array width comes from row 0, so an empty cliente table throws here, and every row
		// is assumed to have that width.
		String[] dadosCliente = new String[contentPrincipal[0].length];
		//encontra o código id cliente
		for(int i = 0; i < contentPrincipal.length; i++){
			if(contentPrincipal[i][1].equals(Cliente) ) {
				for(int j = 0; j < dadosCliente.length; j++){
					dadosCliente[j] = contentPrincipal[i][j];
				}
				return dadosCliente;
			}
		}
		// When no cliente matches, the array comes back with every element null rather than as
		// null itself.
		return dadosCliente;
	}
	
	/**
	 * Returns column 0 of every cliente row in table order, including rows whose code is empty.
	 */
	public String[] getCodPrincipalClientes(){
		String[][] contentPrincipal;
		contentPrincipal = this.getContentPrincipalClientes();
		String[] codPrincipalClientes = new String[contentPrincipal.length];
		
		for(int i = 0; i < codPrincipalClientes.length; i++){
			codPrincipalClientes[i] = contentPrincipal[i][0];
		}
		
		return codPrincipalClientes;
	}
	
	/**
	 * Loads the TABLE_INDICACAO table the same way getContentPrincipal does.
	 */
	public String[][] getContentPrincipalIndicacao(){
		String fileName = new DataManager().getTABLE_INDICACAO() + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		return contentPrincipal; 
	}
	
	/**
	 * Returns column 1 of the cliente table, the names getDadosCliente matches on.
	 */
	public String[] getListagemClientes(){
		return new DataManager().copyCol(this.getContentPrincipalClientes(), 1);
	}
	
	public String[][] getContentPrincipalClientes(){
		// Loads TABLE_CUSTOMER_LIST, the same table saveDadosCliente rewrites.
		String fileName = new DataManager().getTABLE_CUSTOMER_LIST() + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		return contentPrincipal; 
	}
	
	/**
	 * Creates a folder for each code and writes a reference file in it, named after the row's
	 * code, an underscore and the cleaned name.
	 */
	public void createPastasClienteBatch(String[] codPrincipal){
		// Obter dados do cliente
		String[][] contentPrincipal = getContentPrincipalClientes();
		
		// The i-th code is paired with the i-th row of the cliente table, so both must be in the
		// same order, and codPrincipal must be no longer than the table.
		for(int i = 0; i < codPrincipal.length; i++){
			this.createDadosClienteFolder(codPrincipal[i]);
			// Salva arquivo de referencia Pasta do Cliente
			String LOCAL_PATH = new DataManager().getLOCAL_PATH();
			// Every character other than an ASCII letter, digit, dot or hyphen becomes an
			// underscore; "Loja 1/São" becomes "Loja_1_S_o".
			String nomeArquivo = contentPrincipal[i][1].replaceAll("[^a-zA-Z0-9\\.\\-]", "_");
			// The file sits in the cliente folder and is named with column 0 of the same row, not
			// with codPrincipal[i].
			String DADOS_CLIENTE_FILE_PATH = LOCAL_PATH + new DataManager().getDADOS_CLIENTE_PC_PATH() + contentPrincipal[i][0] + "/" + 
					contentPrincipal[i][0] + "_" + nomeArquivo + new DataManager().getAVD_EXTENSION_01();
			new DataObject(DADOS_CLIENTE_FILE_PATH).saveFile(null);
			
		}
	}
	
	/**
	 * Updates the row whose column 0 code equals dados[0], or appends dados as a new row, then
	 * rewrites the table and the reference file.
	 */
	public void saveDadosCliente(String[] dados){
		boolean cadastroExiste = false;
		String[][] contentPrincipal = getContentPrincipalClientes();
		
		for(int i = 0; i < contentPrincipal.length; i++){
			if(contentPrincipal[i][0].equals(dados[0])){
				// dados must have at least as many entries as the table has columns; any extra
				// entries are ignored on this path.
				for(int j = 0; j < contentPrincipal[0].length; j++){
					contentPrincipal[i][j] = dados[j];
				}
				//salva elementos da tabela table_customer_list
				cadastroExiste = true;
				break;
			}
		}
		
		// createNextClienteFolder names the new folder from the highest existing code plus one,
		// computed before dados is added. It matches dados[0] only when the caller used that same
		// next code.
		if(!cadastroExiste){ //cria a pasta do novo cliente e adiciona a linha
			new ContentHandler().createNextClienteFolder();
			contentPrincipal = new DataManager().addRow(contentPrincipal, dados);
		}

		String fileName = new DataManager().getTABLE_CUSTOMER_LIST() + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		// Reloads the file and replaces only index 2, so everything else loadTable returned is
		// saved back unchanged.
		Object[] object = new DataObject(filePath).loadTable();
		object[2] = contentPrincipal;
		new DataObject(filePath).saveFile(object);
		
		// Salva arquivo de referencia Pasta do Cliente
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		// Writes the same cleaned-name reference file as createPastasClienteBatch, for both
		// updated and new cliente rows.
		String nomeArquivo = dados[1].replaceAll("[^a-zA-Z0-9\\.\\-]", "_");
		String DADOS_CLIENTE_FILE_PATH = LOCAL_PATH + new DataManager().getDADOS_CLIENTE_PC_PATH() + dados[0] + "/" + 
				dados[0] + "_" + nomeArquivo + new DataManager().getAVD_EXTENSION_01();
		new DataObject(DADOS_CLIENTE_FILE_PATH).saveFile(null);
		
	}
	
	/**
	 * Returns the highest numeric cliente code, or 0 when no row has a filled code.
	 */
	public int getLastClienteFolder(){
		String[][] contentPrincipal = getContentPrincipalClientes();
		// Rows with an empty column 0 are dropped first, so they never reach parseInt.
		contentPrincipal = new DataManager().copyOnlyFilledRow(contentPrincipal, 0);
		new disp(contentPrincipal);
		
		int[] idCliente = new int[contentPrincipal.length];
		int FIRST_INDEX_COD_CLIENTE = new DataManager().getFIRST_INDEX_COD_CLIENTE();
		int lastCliente = 0;
		for(int i = 0; i < idCliente.length; i++){
			// The part after FIRST_INDEX_COD_CLIENTE is parsed. With that index at 1, codes "X12"
			// and "X7" give 12 and 7, and 12 is returned. Leading zeros vanish, and a non-digit in
			// that part throws NumberFormatException.
			idCliente[i] = Integer.parseInt(contentPrincipal[i][0].substring(FIRST_INDEX_COD_CLIENTE));
			lastCliente = Math.max(lastCliente, idCliente[i]);
		}
		
		return lastCliente;
	}
	
	public void createNextClienteFolder(){
		// The next code is PREFIX_CLIENTE followed by the highest number plus one, without zero
		// padding: a highest code of 12 gives PREFIX_CLIENTE + "13".
		this.createDadosClienteFolder(new DataManager().getPREFIX_CLIENTE() + (getLastClienteFolder() + 1));
	}
	
	
	public void createDadosClienteFolder(String codPrincipal){
		// The path is LOCAL_PATH, DADOS_CLIENTE_PC_PATH and the code, with no separators added, so
		// the constants must carry them.
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String DADOS_CLIENTE_FILE_PATH = LOCAL_PATH + new DataManager().getDADOS_CLIENTE_PC_PATH() + codPrincipal;
		
		File theDir = new File(DADOS_CLIENTE_FILE_PATH);
		// An existing folder is left as it is; mkdirs also creates any missing parent folders.
		if (!theDir.exists()) {
		    theDir.mkdirs();
		}
	}
	
   /******************************************************************************
	////////////////////////// Metodos para base de dados //////////////////////////////////////////////////////
	******************************************************************************/
		
	public void initStringsDadosCliente(){
		
		//////////////////////
		// Para gerar nome das variaveis
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersTitle = new String[13];
		// Sets the layout of cliente record files: thirteen header titles at width 30, one input
		// column "COD" at width 170, and one output column at width 30.
		int indexTemp = 0;
		headersTitle[indexTemp] = "EMPRESA"; indexTemp++;
		headersTitle[indexTemp] = "CONTATO"; indexTemp++;
		headersTitle[indexTemp] = "CNPJ"; indexTemp++;
		headersTitle[indexTemp] = "LOGRADOURO"; indexTemp++;
		headersTitle[indexTemp] = "COMPLEMENTO"; indexTemp++;
		headersTitle[indexTemp] = "BAIRRO"; indexTemp++;
		headersTitle[indexTemp] = "MUNICIPIO"; indexTemp++;
		headersTitle[indexTemp] = "EMAIL"; indexTemp++;
		headersTitle[indexTemp] = "IE"; indexTemp++;
		headersTitle[indexTemp] = "NUMERO"; indexTemp++;
		headersTitle[indexTemp] = "CEP"; indexTemp++;
		headersTitle[indexTemp] = "UF"; indexTemp++;
		headersTitle[indexTemp] = "FONE"; indexTemp++;
		
		//tabela de entrada
		inputTableTitle = new String[1];
		indexTemp = 0;
		inputTableTitle[indexTemp] = "COD"; indexTemp++;
		
		//tabela de saida
		outputTableTitle = new String[1];
		indexTemp = 0;
		outputTableTitle[indexTemp] = "COD PRINCPIAL"; indexTemp++;

		//////////////////////
		// Para ajeitar largura das colunas
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersWidth = new int[headersTitle.length];
		int largura_padrao = 30;
		for(int i = 0; i < headersWidth.length; i++){
			headersWidth[i] = largura_padrao;
		}
		
		//tabela de entrada
		inputTableWidth = new int[inputTableTitle.length];
		largura_padrao = 143;
		inputTableWidth[0] = 170; // COD
		
		//tabela de saida
		outputTableWidth = new int[outputTableTitle.length];
		largura_padrao = 30;
		for(int i = 0; i < outputTableWidth.length; i++){
			// outputTableTitle has one entry, so this loop sets its only width.
			outputTableWidth[0] = largura_padrao;
		}
		
	}
	
	/**
	 * Writes one record into the cliente's own record file, named after the code and placed in the
	 * code's folder under DADOS_CLIENTE_PC_PATH.
	 */
	public void addDadosClientes(String codPrincipal, String codSecundario, String[] paramEntradaString, List<String[]> tabelaEntrada, String[] tabelaSaidaString){
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getDADOS_CLIENTE_PC_PATH() + codPrincipal;

		filePath = PC_FILE_PATH  + "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		DataObject fcx = new DataObject(filePath);
		if(!new File(filePath).exists()){ // cliente novo: cria o arquivo de registros primeiro
			// initStringsDadosCliente overwrites the shared title and width fields before newFile
			// reads them.
			initStringsDadosCliente();
			fcx.newFile(headersTitle, inputTableTitle, outputTableTitle, headersWidth, inputTableWidth, outputTableWidth);
		}
		
		//Criar listas para passar um elemento
		this.codPrincipal = codPrincipal;
		this.codSecundario = codSecundario;
		paramEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();
		
		paramEntrada.add(paramEntradaString);
		tabelaSaida.add(tabelaSaidaString);
		
		// codSecundario must be a plain integer such as "00" or "3". A value like "R0" throws
		// NumberFormatException before anything is written.
		int indexOfSelectedItem = Integer.parseInt(codSecundario);
		
		fcx.addDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida, indexOfSelectedItem);
	}
	
	
	//////////////////////////////////////////////////////////////////
	///////// Métodos para vizualizar tabelas simples quaisquer ////////////////////
	//////////////////////////////////////////////////////////////////
	
	public String[] getListaTabelasSimples(){
		// Lists every file in the tables folder, sorted, removing the literal ".avd" wherever it
		// occurs in a name, not only at the end.
		String LOCAL_PATH = new DataManager().getPATH_TABELAS();
		String[] contents = new WindowsSorter().sortString(new File(LOCAL_PATH).list());
		for(int i = 0; i < contents.length; i++){
			contents[i] = contents[i].replace(".avd", "");
		}
		return contents;
	}
	
	/**
	 * Same as above for the Excel import/export folder, removing every occurrence of the XLS
	 * extension.
	 */
	public String[] getListaExcelImportExport(){
		String LOCAL_PATH = new DataManager().getPATH_EXCEL_IMPORT_EXPORT();
		String[] contents = new WindowsSorter().sortString(new File(LOCAL_PATH).list());
		for(int i = 0; i < contents.length; i++){
			contents[i] = contents[i].replace(new DataManager().getXLS_EXTENSION(), "");
		}
		return contents;
	}
	
	/**
	 * For each cliente folder, reads the first record of its record file. It returns three lists:
	 * header column 0 (EMPRESA in the cliente layout), the full header row, and the record code.
	 */
	public Object[] getAllDadosCliente(){
		DataManager dm = new DataManager();
		String LOCAL_PATH = dm.getLOCAL_PATH() + dm.getDADOS_CLIENTE_PC_PATH();
		
		File directoryPath = new File(LOCAL_PATH);
		List filesList = Arrays.asList(directoryPath.list());
	    String contents[] = new WindowsSorter().sortString(directoryPath.list());
	    
	    Object[] objeto = new Object[2]; //lista auxiliar
	    List<String> listagemEmpresas = new ArrayList<String>();
	    List<String> listagemCodPrincipal = new ArrayList<String>();
	    
	    paramEntrada = new ArrayList<String[]>();

	    for(int i = 0; i < contents.length; i++){
		    String currentFolder = LOCAL_PATH + contents[i] + "/" + contents[i] + dm.getAVD_EXTENSION_01(); 
		    if(!new File(currentFolder).exists()) continue; // cliente cadastrado ainda sem registros salvos
		    DataObject fcx = new DataObject(currentFolder);
		    @SuppressWarnings("unchecked")
			List<Object[]> ListaPrincipal = fcx.getListaPrincipal();
		    // Only the first record and its first header row are read; a file with no records
		    // throws IndexOutOfBoundsException.
		    objeto = ListaPrincipal.get(0); // primeiro registro do cliente
		    
		    @SuppressWarnings("unchecked")
			List<String[]> temp = (List<String[]>) objeto[2];
		    String[] temp2 = temp.get(0);
		    
		    listagemCodPrincipal.add((String) objeto[0]);
		    listagemEmpresas.add(temp2[0]); //retornar coluna zero
		    
		    paramEntrada.add(temp2);
	    }
	    
	    // The same position in the three lists refers to the same cliente. The header rows are
	    // also left in this instance's paramEntrada.
	    objeto = new Object[3];
	    objeto[0] = listagemEmpresas; // listagem de empresas cadastradas
	    objeto[1] = paramEntrada;
	    objeto[2] = listagemCodPrincipal;
	    
	    return objeto;
	}
	
   /******************************************************************************
	////////////////////////// Metodos para Proposta Comercial //////////////////////////////////////////////////////
	******************************************************************************/
	
	public void createPcFolder(String codPrincipal){

		/*
		 * 
		 * Path que guarda todas propostas comerciais
		 * 	 
		 */
		
		DataManager dm = new DataManager();
		// Creates the PC folder and every subfolder listed in AVD_PC_SUBFOLDERS; mkdirs leaves
		// existing folders in place.
		String LOCAL_PATH = dm.getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		File theDir = new File(PC_FILE_PATH);
		theDir.mkdirs();
		
		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		// The filePath field is set to the record file in the last subfolder, whereas
		// getPCFilePath points at the second-to-last subfolder.
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];
		
		//Cria pastas com subdiretorios
		for(int i = 0; i < AVD_PC_SUBFOLDERS.length; i++){
			theDir = new File(PC_FILE_PATH  + "/" + AVD_PC_SUBFOLDERS[i]);
			theDir.mkdirs();
		}
		
		//Nome do arquivo principal
		filePath = PC_FILE_PATH  + "/" + AVDX_FOLDER +  "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
	}
	
	/**
	 * Creates a new PC: the next code from getNextPcCode, revision "00", its folders, and a
	 * default file.
	 */
	public void createPcObjectWithDefaultParam(){
		String codPrincipal = getNextPcCode();
		String codSecundario = "00";

		createPcFolder(codPrincipal);
		// initStringsPC must run before the table sizes below, which read headersTitle.length
		// (14).
		initStringsPC();
		
		// Secondary table
		int nLinhas = new DataManager().getNUM_LINHAS_SEC_TABLE();
		int nCols = headersTitle.length;
		// The secondary table gets getNUM_LINHAS_SEC_TABLE rows and one column per header title,
		// filled by filledString from the titles; addCol then adds HEADER_PC as a column.
		String[][] contentSecundario = new DataManager().filledString(nLinhas, nCols, headersTitle, 3);
		contentSecundario = new DataManager().addCol(contentSecundario, new DataManager().getHEADER_PC(), 1);
		
		// principal table
		nLinhas = new DataManager().getNUM_LINHAS_PRINCIPAL_TABLE();
		nCols = headersTitle.length;
		String[][] contentPrincipal = new DataManager().emptyString(nLinhas, nCols);
		
		// Path main file
		String path = getPCFilePath(codPrincipal);

		// The file is written at getPCFilePath, the second-to-last subfolder, which
		// getValorTotalPc, getValorEmpresaPc and getPagamentoEmpresaPc read.
		new DataObject(path).saveTable(codPrincipal, codSecundario, contentPrincipal, contentSecundario);
	}
	
	// Cria a pasta da PC caso ainda nao tenha sido criada ainda 
	public void createPcIfNecessary(String codPrincipal){
		// Checks whether the file exists, but only creates folders. No file is written, so the
		// getPCFilePath file stays absent until something saves it.
		String path = new ContentHandler().getPCFilePath(codPrincipal); //get path file pc
		File f = new File(path);
		if(!f.exists()) { 
		    this.createPcFolder(codPrincipal);
		}
	}
	
	
	/**
	 * Sets the layout of PC files: fourteen header titles, six input columns, and sixteen output
	 * columns, of which only the first three have names while the rest hold "-".
	 */
	public void initStringsPC(){
		
		/*
		 * Conjunto de string para obter nome de parametros 
		 * */
		
		//////////////////////
		// Para gerar nome das variaveis
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersTitle = new String[14];
		int indexTemp = 0;
		headersTitle[indexTemp] = "EMPRESA"; indexTemp++;
		headersTitle[indexTemp] = "CONTATO"; indexTemp++;
		headersTitle[indexTemp] = "EMAIL"; indexTemp++;
		headersTitle[indexTemp] = "PRAZO FAB"; indexTemp++;
		headersTitle[indexTemp] = "DATA ENVIO"; indexTemp++;
		headersTitle[indexTemp] = "TRANSPORTE"; indexTemp++;
		headersTitle[indexTemp] = "PAGAMENTO"; indexTemp++;
		headersTitle[indexTemp] = "VALIDADE"; indexTemp++;
		headersTitle[indexTemp] = "SETOR"; indexTemp++;
		headersTitle[indexTemp] = "DESCRICAO DA PROPOSTA"; indexTemp++;
		headersTitle[indexTemp] = "DADOS DE REFERENCIA"; indexTemp++;
		headersTitle[indexTemp] = "OBSERVACAO PC"; indexTemp++;
		headersTitle[indexTemp] = "OBSERVACAO INTERNA"; indexTemp++;
		headersTitle[indexTemp] = "STATUS"; indexTemp++;
		
		//tabela de entrada
		inputTableTitle = new String[6];
		indexTemp = 0;
		inputTableTitle[indexTemp] = "COD"; indexTemp++;
		inputTableTitle[indexTemp] = "DESCRICAO"; indexTemp++;
		inputTableTitle[indexTemp] = "QTDE"; indexTemp++;
		inputTableTitle[indexTemp] = "UND"; indexTemp++;
		inputTableTitle[indexTemp] = "VALOR UNIT."; indexTemp++;
		inputTableTitle[indexTemp] = "VALOR TOT."; indexTemp++;

		//tabela de saida
		// SOMENTE OS VALORES >> STRINGS ELEMENTOS VAZIOS
		outputTableTitle = new String[16];
		indexTemp = 0;
		outputTableTitle[indexTemp] = "VALOR TOTAL"; indexTemp++;
		outputTableTitle[indexTemp] = "ML:"; indexTemp++;
		outputTableTitle[indexTemp] = "PESO TOT. [kgf]"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		outputTableTitle[indexTemp] = "-"; indexTemp++;
		
		//////////////////////
		// Para ajeitar largura das colunas
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersWidth = new int[headersTitle.length];
		// Header widths are all 30. Input widths are 170 for COD, 330 for DESCRICAO and 143 for
		// the other four, and every output column is 30.
		int largura_padrao = 30;
		for(int i = 0; i < headersWidth.length; i++){
			headersWidth[i] = largura_padrao;
		}
		
		//tabela de entrada
		inputTableWidth = new int[inputTableTitle.length];
		largura_padrao = 143;
		inputTableWidth[0] = 170; // COD
		inputTableWidth[1] = 330; // DESCRICAO
		inputTableWidth[2] = largura_padrao;
		inputTableWidth[3] = largura_padrao;
		inputTableWidth[4] = largura_padrao;
		inputTableWidth[5] = largura_padrao;
		
		//tabela de saida
		outputTableWidth = new int[outputTableTitle.length];
		largura_padrao = 30;
		for(int i = 0; i < outputTableWidth.length; i++){
			outputTableWidth[i] = largura_padrao;
		}
	}
	
	/**
	 * Path of the PC file in the second-to-last entry of AVD_PC_SUBFOLDERS, so the list needs at
	 * least two entries. The filePath field is overwritten as a side effect.
	 */
	public String getPCFilePath(String codPrincipal){
		
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-2];

		filePath = PC_FILE_PATH  + "/" + AVDX_FOLDER +  "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		
		return filePath;
	}
	
	/**
	 * indexFolder selects an entry of AVD_PC_SUBFOLDERS directly (getPathToListarArquivos passes
	 * 2). This also overwrites the filePath field.
	 */
	public String getPCSubFolderPath(String codPrincipal, int indexFolder){
		
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();

		filePath = PC_FILE_PATH  + "/" + AVD_PC_SUBFOLDERS[indexFolder];
		
		return filePath;
	}
	
	/**
	 * Inserts the host name and the code into the TABLE_HISTORICO_PC principal table through
	 * insertValueCircularOrder, then saves it with codes "1" and "1".
	 */
	public void updatePCHistory(String codPrincipal){
		
		try {
			
		String fileName = new DataManager().getTABLE_HISTORICO_PC() + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		String[][] contentSecundario =  (String[][]) object[3];
		String SystemName = new DataManager().getSystemName();
		contentPrincipal = new DataManager().insertValueCircularOrder(contentPrincipal, SystemName, codPrincipal);
		new DataObject(filePath).saveTable("1", "1", contentPrincipal, contentSecundario);
		
		} catch (Exception e2) {
			e2.printStackTrace();
			// Any exception is printed and shown in a modal error dialog with no parent window;
			// nothing is rethrown.
			JOptionPane.showMessageDialog(null, "Erro " + e2.getMessage(), "Erro!",
					JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Writes record lists to the file in the last AVD_PC_SUBFOLDERS entry, the same file
	 * getDadosPC and getLastReview read.
	 */
	public void addDadosPC(String codPrincipal, String codSecundario, List<String[]> paramEntrada, List<String[]> tabelaEntrada, List<String[]> tabelaSaida){

		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];

		//PastaComercial\PCXXX\AVDX
		filePath = PC_FILE_PATH  + "/" + AVDX_FOLDER +  "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);

		// The revision number doubles as the record index passed to addDataToObject: "00" gives 0
		// and "02" gives 2.
		int indexOfSelectedItem = Integer.parseInt(codSecundario);
		
		//adiciona a lista principal 
		fcx.addDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida, indexOfSelectedItem);
	}
	
	//salva somente uma linha uma linha por vez
	public void addDadosPC(String codPrincipal, String codSecundario, String[] paramEntradaString, List<String[]> tabelaEntrada, String[] tabelaSaidaString){
		// Single-row form, used by saveAllDataGeneric. The header row and output row are each
		// wrapped in a one-element list kept in this instance's fields, then written like the list
		// overload.
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];

		//PastaComercial\PCXXX\AVDX
		filePath = PC_FILE_PATH  + "/" + AVDX_FOLDER +  "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		
		//Criar listas para passar um elemento
		this.codPrincipal = codPrincipal;
		this.codSecundario = codSecundario;
		paramEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();
		
		paramEntrada.add(paramEntradaString);
		tabelaSaida.add(tabelaSaidaString);
		
		int indexOfSelectedItem = Integer.parseInt(codSecundario);
		
		fcx.addDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida, indexOfSelectedItem);
		
		
	}
	
	/*
	 * Get SPECIFIC data
	 * @param codPrincipal
	 * @return objeto
	 * @return [String codPrincipal] = codPrincipal
	 * 				[String codSecundario] = codSecundario
	 * 				[List<String[]> paramEntrada] = paramEntrada
	 * 				[List<String[]> tabelaEntrada] = tabelaEntrada
	 * 				[List<String[]> tabelaSaida] = tabelaSaida
	 */
	
	public Object[] getDadosPC(String codPrincipal, String codSecundario){

		// Reads one revision of a PC from the record file in the last subfolder.
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH() + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];

		//PastaComercial\PCXXX\AVDX
		filePath = LOCAL_PATH + "/" + AVDX_FOLDER + "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		List<Object[]> ListaPrincipal = fcx.getListaPrincipal();
		// "00" selects record 0; a revision past the last record throws IndexOutOfBoundsException.
		int index = Integer.parseInt(codSecundario);

		Object[] objeto = ListaPrincipal.get(index); // revisao indicada pelo codigo secundario
		
		return objeto;
	}
	
	/**
	 * The last revision index is the record count minus one, so a file with no records gives -1.
	 * The records stay in listaPrincipal afterwards.
	 */
	public int getLastReview(String codPrincipal){
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH() + dm.getPROPOSTA_COMERCIAL_PC_PATH() + codPrincipal;

		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];

		//PastaComercial\PCXXX\AVDX
		filePath = LOCAL_PATH + "/" + AVDX_FOLDER + "/" + codPrincipal + new DataManager().getAVD_EXTENSION_01();
		DataObject fcx = new DataObject(filePath);
		this.listaPrincipal = fcx.getListaPrincipal();
		return this.listaPrincipal.size() - 1;
		
		
	}
	
	/*
	 * Get all data 
	 * @return DadosdoArquivoFC[][] - primeiro indice corresponde ao mesmo
	 * codigo principal
	 * 
	 */
	
	public Object[] getAllDadosPC(){
		// Builds a flat table from the first record of every PC folder. The column titles come
		// from this instance's title fields, which must already be set, for example by
		// initStringsPC.
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH() + dm.getPROPOSTA_COMERCIAL_PC_PATH();
		
		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];
		
		File directoryPath = new File(LOCAL_PATH);
		List filesList = Arrays.asList(directoryPath.list());
	    String contents[] = new WindowsSorter().sortString(directoryPath.list());
	    
	    Object[] objeto = new Object[2]; //lista auxiliar
	    List<String> listagemCodPrincipal = new ArrayList<String>();
	    List<String> listagemCodSecundario = new ArrayList<String>();
	    paramEntrada = new ArrayList<String[]>();
	    tabelaEntrada = new ArrayList<String[]>();
	    tabelaSaida = new ArrayList<String[]>();
	    Object[] tabelaEntradaObject = new Object[contents.length];
	    int numLinesTotal = 0;

	    for(int i = 0; i < contents.length; i++){
		    // Every entry of the PC folder is treated as a code whose record file lies in the last
		    // subfolder. Unlike getAllDataGeneric, no existence check is made.
		    String currentFolder = LOCAL_PATH + contents[i] + "/" + "/" 
		    + AVDX_FOLDER + "/" + contents[i] + dm.getAVD_EXTENSION_01(); 
		    DataObject fcx = new DataObject(currentFolder);
		    List<Object[]> ListaPrincipal = fcx.getListaPrincipal();
		    objeto = ListaPrincipal.get(0); // primeiro registro da PC
		    listagemCodPrincipal.add((String) objeto[0]);
		    listagemCodSecundario.add((String) objeto[1]);
		    paramEntrada.addAll((List<String[]>) objeto[2]);
		    tabelaEntrada = (List<String[]>) objeto[3]; //ambos numeros de linhas devem ser sempre igual
		    tabelaSaida.addAll((List<String[]>) objeto[4]); 
		    tabelaEntradaObject[i] = tabelaEntrada;
		    numLinesTotal += tabelaEntrada.size();
	    }

	    //Imp_2 headersTitle/outputTableTitle são igual em todos indices da lista, analise da segunda faz sentido
	    String[] allDadosHeader = new String[2 + headersTitle.length + inputTableTitle.length + outputTableTitle.length]; //+codigo principal
	    
	    // Columns are COD, REV, header titles, input titles and output titles. With the PC layout
	    // that is 2 + 14 + 6 + 16 = 38 columns, with input data from column 16 and output data
	    // from column 22.
	    allDadosHeader[0] = "COD";
	    allDadosHeader[1] = "REV";
	    
	    for(int i = 0; i < headersTitle.length; i++){
	    	allDadosHeader[2 + i] = headersTitle[i];
	    }
	    
	    for(int i = 0; i < inputTableTitle.length; i++){
	    	allDadosHeader[2 + headersTitle.length + i] = inputTableTitle[i];
	    }
	    
	    for(int i = 0; i < outputTableTitle.length; i++){
	    	allDadosHeader[2 + headersTitle.length + inputTableTitle.length + i] = outputTableTitle[i];
	    }
	    
	    //Copiar dados para lista de saida
	    int countAllDadosContent = 0;

	    //Tratamento necessario porque as linhas de string podem ter diferente tamnhos
		Object tableContent[][] = new DataManager().getMatrizObjectOfEmptyStrings(numLinesTotal, allDadosHeader.length, "-"); // Colocar hífen sempre que o dado nao esta disponivel
		
		// Each input row becomes one line. COD and REV go only on a PC's first line, and header
		// values are not copied, so those columns keep the "-" filler.
		for(int i = 0; i < listagemCodPrincipal.size(); i++){
			tableContent[countAllDadosContent][0] = listagemCodPrincipal.get(i);
			tableContent[countAllDadosContent][1] = listagemCodSecundario.get(i);
			tabelaEntrada = (List<String[]>) tabelaEntradaObject[i];
			
			for(int j = 0; j < tabelaEntrada.size(); j++){
				String[] linhaTabelaEntrada = tabelaEntrada.get(j);
				for(int jj = 0; jj < linhaTabelaEntrada.length; jj++){
					tableContent[countAllDadosContent][2 + headersTitle.length + jj] = linhaTabelaEntrada[jj];
				}
				// tabelaSaida holds the output rows of all PCs appended in order, so get(i)
				// matches PC i only when each record has exactly one output row. That row repeats
				// on every input line.
				String[] tabelaSaidaString = tabelaSaida.get(i);
				for(int jj = 0; jj < tabelaSaidaString.length; jj++){
					tableContent[countAllDadosContent][2 + headersTitle.length + inputTableTitle.length + jj] = tabelaSaidaString[jj];
				}
				countAllDadosContent++;
			}
		}
		
		objeto = new Object[2];
		objeto[0] = allDadosHeader; // nome dos campos
		objeto[1] = tableContent; // conteudo
		
		return objeto;
	}
	
	/**
	 * Reads every record, meaning all revisions, of every folder under mainPath and flattens them
	 * using the layout stored in the files themselves.
	 */
	public Object[] getAllDataGeneric(String mainPath, String finalFilePath){
		
		//Cria tabela com os dados de todos os arquivos de uma pasta da base de dados
		
		//@params mainPath = path para obter esta vindo principal, finalFilePath = path final, aonde esta o banco de dados
		
		DataManager dm = new DataManager();
		String LOCAL_PATH = dm.getLOCAL_PATH();
		File directoryPath = new File(LOCAL_PATH + mainPath);
		
		List filesList = Arrays.asList(directoryPath.list());
	    String contents[] = new WindowsSorter().sortString(directoryPath.list());
	    
	    Object[] objeto = new Object[2]; //lista auxiliar
	    List<String> listagemCodPrincipal = new ArrayList<String>();
	    List<String> listagemCodSecundario = new ArrayList<String>();
	    paramEntrada = new ArrayList<String[]>();
	    tabelaEntrada = new ArrayList<String[]>();
	    tabelaSaida = new ArrayList<String[]>();

	    List<List<String[]>> listaTabelaEntradaObject = new ArrayList<List<String[]>>();
	    
	    DataObject fcx = null;
	    int numLinesTotal = 0;

	    for(int i = 0; i < contents.length; i++){
	    	// The record file path is LOCAL_PATH, mainPath, a slash, the folder name,
	    	// finalFilePath, a slash, then the folder name plus the AVD extension.
	    	String currentFolder = LOCAL_PATH + mainPath + "/" + contents[i] + finalFilePath + "/" + contents[i] + dm.getAVD_EXTENSION_01(); 
	    	if(!new File(currentFolder).exists()) continue; // proposta ainda sem registros salvos
		    fcx = new DataObject(currentFolder);
		    
		    List<Object[]> ListaPrincipal = fcx.getListaPrincipal();
		    for(int j = 0; j < ListaPrincipal.size(); j++){
		    	objeto = ListaPrincipal.get(j);
		    	listagemCodPrincipal.add((String) objeto[0]);
		    	listagemCodSecundario.add((String) objeto[1]);
		    	paramEntrada.addAll((List<String[]>) objeto[2]);
		    	tabelaEntrada = (List<String[]>) objeto[3]; //ambos numeros de linhas devem ser sempre igual
		    	tabelaSaida.addAll((List<String[]>) objeto[4]); 
		    	listaTabelaEntradaObject.add(tabelaEntrada);
		    	numLinesTotal += tabelaEntrada.size();
		    }
		    
	    }
	    
	    Object[] tabelaEntradaObject = new Object[listaTabelaEntradaObject.size()];
	    for(int i = 0; i < tabelaEntradaObject.length; i++){
	    	tabelaEntradaObject[i] = listaTabelaEntradaObject.get(i);
	    }
	    
	    // Titles and widths come from the last file opened, so every file under mainPath must
	    // share one layout. When no file was opened, fcx is still null and this line throws
	    // NullPointerException.
	    List<String[]> listTitleDataBase = fcx.getListTitleDataBase();
		List<int[]> listWidthTitleDataBase = fcx.getListWidthTitleDataBase();
		
		headersTitle = listTitleDataBase.get(0);
	    inputTableTitle = listTitleDataBase.get(1);
	    outputTableTitle = listTitleDataBase.get(2);
	    
	    headersWidth = listWidthTitleDataBase.get(0);
	    inputTableWidth = listWidthTitleDataBase.get(1);
	    outputTableWidth = listWidthTitleDataBase.get(2);

	    // Uses the same column scheme as getAllDadosPC, with a width beside each title: COD and
	    // REV widths from DataManager, then the file's own widths.
	    String[] allDadosHeader = new String[2 + headersTitle.length + inputTableTitle.length + outputTableTitle.length]; //+codigo principal
	    int[] allDadosWidth = new int[2 + headersTitle.length + inputTableTitle.length + outputTableTitle.length]; //+codigo principal
	    
	    allDadosHeader[0] = "COD";
	    allDadosHeader[1] = "REV";
	    
	    allDadosWidth[0] = new DataManager().getWIDTH_COD_PRINCIPAL();
	    allDadosWidth[1] = new DataManager().getWIDTH_COD_SECUNDARIO();
	    
	    for(int i = 0; i < headersTitle.length; i++){
	    	allDadosHeader[2 + i] = headersTitle[i];
	    	allDadosWidth[2 + i] = headersWidth[i];
	    }
	    
	    for(int i = 0; i < inputTableTitle.length; i++){
	    	allDadosHeader[2 + headersTitle.length + i] = inputTableTitle[i];
	    	allDadosWidth[2 + headersTitle.length + i] = inputTableWidth[i];
	    }
	    
	    for(int i = 0; i < outputTableTitle.length; i++){
	    	allDadosHeader[2 + headersTitle.length + inputTableTitle.length + i] = outputTableTitle[i];
	    	allDadosWidth[2 + headersTitle.length + inputTableTitle.length + i] = outputTableWidth[i];
	    }
	    
	    //Copiar dados para lista de saida
	    int countAllDadosContent = 0;

	    //Tratamento necessario porque as linhas de string podem ter diferente tamnhos
		Object tableContent[][] = new DataManager().getMatrizObjectOfEmptyStrings(numLinesTotal, allDadosHeader.length, new DataManager().getEMPTY_FIELD_CHAR()); // Colocar o caractere de campo vazio sempre que o dado nao esta disponivel
		
		for(int i = 0; i < listagemCodPrincipal.size(); i++){
			tableContent[countAllDadosContent][0] = listagemCodPrincipal.get(i);
			tableContent[countAllDadosContent][1] = listagemCodSecundario.get(i);
			String[] paramEntradaString = paramEntrada.get(i);

			// paramEntrada and tabelaSaida are indexed by record number, which lines up only when
			// every record has exactly one header row and one output row. Header values go on the
			// record's first line only.
			for(int j = 0; j < paramEntradaString.length; j++){
	    		tableContent[countAllDadosContent][2 + j] = paramEntradaString[j];
	    	}
			
			tabelaEntrada = (List<String[]>) tabelaEntradaObject[i];
			
			for(int j = 0; j < tabelaEntrada.size(); j++){
				String[] linhaTabelaEntrada = tabelaEntrada.get(j);
				for(int jj = 0; jj < linhaTabelaEntrada.length; jj++){
					tableContent[countAllDadosContent][2 + headersTitle.length + jj] = linhaTabelaEntrada[jj];
				}
				String[] tabelaSaidaString = tabelaSaida.get(i);
				for(int jj = 0; jj < tabelaSaidaString.length; jj++){
					tableContent[countAllDadosContent][2 + headersTitle.length + inputTableTitle.length + jj] = tabelaSaidaString[jj];
				}
				countAllDadosContent++;
			}
		}
		
		// The result holds titles at 0, widths at 1, the cell matrix with EMPTY_FIELD_CHAR filler
		// at 2, and the file's title and width lists at 3 and 4, which saveAllDataGeneric reads
		// back.
		objeto = new Object[5];
		objeto[0] = allDadosHeader; // nome dos campos
		objeto[1] = allDadosWidth; 
		objeto[2] = tableContent; // conteudo
		objeto[3] = listTitleDataBase; // conteudo para obter parametros
		objeto[4] = listWidthTitleDataBase; 
		
		return objeto;
	}
	
	
	/************************
	 * 
	 * Metodos para salvar arquivo da base de dados atraves das tabelas
	 * 
	 * 
	 ************************/
	
	
	public void saveAllDataGeneric(String mainPath, String finalFilePath, JTable table, String flag){
		
		/*
		 * mainPath e o path principal
		 * finalFilePath e path final contendo codigo principal e codigo secundario
		 * JTable table e a tabela para salvar (dados)
		 * flag indica para onde pecisa salvar determinada classe (passar o string)
		 */
		
		//Passa a base de dados para organizar as informacoes deve ser igual
		Object[] saidaGetAllDataGeneric = getAllDataGeneric(mainPath, finalFilePath);
		// The whole database is read first only to learn its layout, so each save costs a full
		// read of every record file under mainPath.
		listTitleDataBase = (List<String[]>)saidaGetAllDataGeneric[3];
		listWidthTitleDataBase = (List<int[]>)saidaGetAllDataGeneric[4];
		
		headersTitle = listTitleDataBase.get(0);
	    inputTableTitle = listTitleDataBase.get(1);
	    outputTableTitle = listTitleDataBase.get(2);
		
	    String EMPTY_FIELD_CHAR = new DataManager().getEMPTY_FIELD_CHAR();
	    
		List<String> codPrincipalRepeated = new ArrayList<String>();
		List<String> codSecundarioRepeated = new ArrayList<String>();
		tabelaEntrada = new ArrayList<String[]>();
		
		String[] paramEntradaString = new String[headersTitle.length];
		String[] tabelaEntradaString = new String[inputTableTitle.length];
		String[] tabelaSaidaString = new String[outputTableTitle.length];
		
		//Salvar tabela completa
		List<Integer> firstIndex = new ArrayList<Integer>(); //salvar todos indices que nao estejam repetidos
		
		// A row whose column 0 is not EMPTY_FIELD_CHAR starts a record, and the rows below it, up
		// to the next such row, are its input rows. This mirrors getAllDataGeneric, which fills
		// COD only on a record's first line.
		for(int i = 0; i < table.getRowCount(); i++){
			if(!table.getValueAt(i, 0).toString().equals(EMPTY_FIELD_CHAR)){
				firstIndex.add(i);
				codPrincipalRepeated.add(table.getValueAt(i, 0).toString());
				codSecundarioRepeated.add(table.getValueAt(i, 1).toString());
			}
		}
		
		// The row count is appended as an end marker. Six rows with codes at rows 0 and 3 give [0,
		// 3, 6], so the first record spans rows 0–2 and the second rows 3–5.
		firstIndex.add(table.getRowCount()); // fim da tabela
		
		for(int i = 0; i < firstIndex.size() - 1; i++){
			
			int idInitial = firstIndex.get(i);
			int idFinal = firstIndex.get(i+1);
			
			String codPrincipal = table.getValueAt(idInitial, 0).toString();
			String codSecundario = table.getValueAt(idInitial, 1).toString();

			paramEntradaString = new String[headersTitle.length];
			for(int j = 0; j < paramEntradaString.length; j++){
				// Header values are read from the record's first row without a null check, so a
				// null cell throws NullPointerException, whereas null input and output cells below
				// become "".
				paramEntradaString[j] = table.getValueAt(idInitial, j + 2).toString();
			}
			
			List<String[]> tabelaEntrada = new ArrayList<String[]>();
			for(int ii = idInitial; ii < idFinal; ii++){
				String[] inputTableValue = new String[tabelaEntradaString.length];
				
				for(int jj = 0; jj < inputTableValue.length; jj++){
					// Input columns start right after COD, REV and the header columns.
					if(table.getValueAt(ii, 2 + paramEntradaString.length + jj) == null) {
						inputTableValue[jj] = "";
					}else {
						inputTableValue[jj] = table.getValueAt(ii, 2 + paramEntradaString.length + jj).toString();
					}
				}
				
				tabelaEntrada.add(inputTableValue);
				
			}
			
			tabelaSaidaString = new String[outputTableTitle.length];
			for(int jj = 0; jj < tabelaSaidaString.length; jj++){
				// Output values come from the record's first row only; output cells on later rows
				// of the same record are ignored.
				if(table.getValueAt(idInitial, 2 + paramEntradaString.length + tabelaEntradaString.length + jj) == null) {
					tabelaSaidaString[jj] = "";
				}else {
					tabelaSaidaString[jj] = table.getValueAt(idInitial, 2 + paramEntradaString.length + tabelaEntradaString.length + jj).toString();
				}
				
			}
			
			// Only the PC form flag leads to a write, one record at a time through the single-row
			// addDadosPC. Any other flag parses the table but saves nothing.
			if(flag == new DataManager().getFLAG_DATA_HANDLER_PC_FORM()){
				//adiciona a lista principal
				addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
			}
		}

	}
	
	public String getNextPcCode(){
		
		// Existing numbers 105 and 107 give the PC prefix + "108"; leading zeros in the folder
		// names are not kept.
		int nextCode = getMaxPcCode()+1;
		return new DataManager().getPREFIX_PC() + nextCode;
		
	}
	
	/**
	 * Every entry of the PC folder must have a numeric part from INDEX_TO_START_COPYING_PC_INDEX
	 * onwards, or parseInt throws NumberFormatException.
	 */
	public int getMaxPcCode(){
		
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH() + dm.getPROPOSTA_COMERCIAL_PC_PATH();
		
		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];
		
		File directoryPath = new File(LOCAL_PATH);
		List filesList = Arrays.asList(directoryPath.list());
	    String contents[] = new WindowsSorter().sortString(directoryPath.list());	
	    int[] numeroPc = new int[contents.length];
		int INDEX_TO_START_COPYING_PC_INDEX = new DataManager().getINDEX_TO_START_COPYING_PC_INDEX();
		for(int i = 0; i < numeroPc.length; i++){
			numeroPc[i] = Integer.parseInt(contents[i].substring(INDEX_TO_START_COPYING_PC_INDEX));
		}
		// An empty folder leaves the stream without a maximum, and getAsInt then throws
		// NoSuchElementException.
		int maxPcCode = Arrays.stream(numeroPc).max().getAsInt(); // pega o numero da maior PC existente
		
		return maxPcCode;
	}
	
	public void updateAllDadosdoArquivoPC(JTable table){
		
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH() + dm.getPROPOSTA_COMERCIAL_PC_PATH();
		
		String[] AVD_PC_SUBFOLDERS = new DataManager().getAVD_PC_SUBFOLDERS();
		String AVDX_FOLDER = AVD_PC_SUBFOLDERS[AVD_PC_SUBFOLDERS.length-1];
		
		File directoryPath = new File(LOCAL_PATH);
		initStringsPC();
		
	    List<String> codPrincipalRepeated = new ArrayList<String>();
	    List<String> codSecundarioRepeated = new ArrayList<String>();
	    List<String[]> paramEntradaTodosItens = new ArrayList<String[]>();
	    tabelaEntrada = new ArrayList<String[]>();
	    List<String[]> tabelaSaidaTodosItens = new ArrayList<String[]>();
	    
	    String[] paramEntradaString = new String[headersTitle.length];
	    String[] tabelaEntradaString = new String[inputTableTitle.length];
	    String[] tabelaSaidaString = new String[outputTableTitle.length];
		
		//Salvar tabela completa
		List<Integer> firstIndex = new ArrayList<Integer>(); //salvar todos indices que nao estejam repetidos
		
		for(int i = 0; i < table.getRowCount(); i++){
			String codPrincipal = table.getValueAt(i, 0).toString();
			String codSecundario = table.getValueAt(i, 1).toString();
			
			// A row with a non-empty code in column 0 starts a record; rows with an empty code
			// belong to the record above them.
			if(!codPrincipal.isEmpty()){
				firstIndex.add(i);
				codPrincipalRepeated.add(codPrincipal);
				codSecundarioRepeated.add(codSecundario);

				paramEntradaString = new String[headersTitle.length];
				
				for(int j = 0; j < paramEntradaString.length; j++){ 
					if(table.getValueAt(i, j + 2) == null){ // para evitar nullpointException
						paramEntradaString[j] = "";
					}else{
						paramEntradaString[j] = table.getValueAt(i, j + 2).toString();
					}
				}
				
				for(int j = 0; j < tabelaSaidaString.length; j++){
					tabelaSaidaString[j] = table.getValueAt(i, paramEntradaString.length + tabelaEntradaString.length + j + 2).toString();
				}
				paramEntradaTodosItens.add(paramEntradaString);
				tabelaSaidaTodosItens.add(tabelaSaidaString);
				
				
			}
		}
		
		firstIndex.add(table.getRowCount() - 1); // fim da tabela
		int contadorItens = 0;
		paramEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();

		for(int i = 0; i < paramEntradaTodosItens.size(); i++){
			tabelaEntrada.clear(); // para não copiar o mesmo item novamente caso nao exista itens de entrada

			for(int ii = firstIndex.get(i); ii < firstIndex.get(i+1); ii++){

				tabelaEntradaString = new String[inputTableTitle.length];
				for(int j = 0; j < tabelaEntradaString.length; j++){
					tabelaEntradaString[j] = table.getValueAt(ii, paramEntradaString.length + j + 2).toString();			
				}
				tabelaEntrada.add(tabelaEntradaString);

			}
			
			paramEntrada.add(paramEntradaTodosItens.get(i)); 
			tabelaSaida.add(tabelaSaidaTodosItens.get(i));
			paramEntrada.clear();
			tabelaEntrada.clear();
			tabelaSaida.clear();
			
			contadorItens++;
		}
	}
	
	
	
	
	
	/******************************************************************************
	////////////////////////// Metodos para base de dados //////////////////////////////////////////////////////
	******************************************************************************/
	
	
	public void createFCX(){
		
		// The product cost file path joins LOCAL_PATH, TABLE_PRODUCT_COST and the AVD extension
		// with no separator added. The FCX layout is set up first so newFile gets the right titles
		// and widths.
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + dm.getTABLE_PRODUCT_COST() + dm.getAVD_EXTENSION_01();
		DataObject fcx = new DataObject(filePath);

		initStringsFCX();
		fcx.newFile(headersTitle, inputTableTitle, outputTableTitle, headersWidth, inputTableWidth, outputTableWidth);

	}
	
	/**
	 * Sets the layout of the product cost file: eleven header columns, ten input columns and
	 * sixteen output columns.
	 */
	public void initStringsFCX(){
		
		/*
		 * Conjunto de string para obter nome de parametros 
		 * */
		
		//////////////////////
		// Para gerar nome das variaveis
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersTitle = new String[11];
		headersTitle[0] = "COD";
		headersTitle[1] = "DESCRICAO";
		headersTitle[2] = "IMPOSTO";
		headersTitle[3] = "DIMOI";
		headersTitle[4] = "COMISSAO";
		headersTitle[5] = "DIVERSOS";
		headersTitle[6] = "SETOR";
		headersTitle[7] = "PESO";
		headersTitle[8] = "UND";
		headersTitle[9] = "MARGEM";
		headersTitle[10] = "OBSERVACAO";
		
		//tabela de entrada
		inputTableTitle = new String[10];
		inputTableTitle[0] = "COD";
		inputTableTitle[1] = "DESCRICAO";
		inputTableTitle[2] = "QTDE";
		inputTableTitle[3] = "UND";
		inputTableTitle[4] = "VALOR UNIT.";
		inputTableTitle[5] = "VALOR TOT.";
		inputTableTitle[6] = "IMPOSTO MP [%]";
		inputTableTitle[7] = "FORNECEDOR";
		inputTableTitle[8] = "STATUS";
		inputTableTitle[9] = "ULTIMA ATUALIZACAO";
		
		//tabela de saida
		outputTableTitle = new String[16];
		int indexTemp = 0;
		outputTableTitle[indexTemp] = "COD PRINCPIAL"; indexTemp++;
		outputTableTitle[indexTemp] = "REV"; indexTemp++;
		outputTableTitle[indexTemp] = "DESCRICAO"; indexTemp++;
		outputTableTitle[indexTemp] = "PESO [kgf]"; indexTemp++;
		outputTableTitle[indexTemp] = "UND"; indexTemp++;
		outputTableTitle[indexTemp] = "PV"; indexTemp++;
		outputTableTitle[indexTemp] = "CMP"; indexTemp++;
		outputTableTitle[indexTemp] = "MARKUP"; indexTemp++;
		outputTableTitle[indexTemp] = "ML"; indexTemp++;
		outputTableTitle[indexTemp] = "ML%"; indexTemp++;
		outputTableTitle[indexTemp] = "IMPOSTO"; indexTemp++;
		outputTableTitle[indexTemp] = "DI+MOI"; indexTemp++;
		outputTableTitle[indexTemp] = "COMISSAO"; indexTemp++;
		outputTableTitle[indexTemp] = "DIVERSOS"; indexTemp++;
		outputTableTitle[indexTemp] = "DI_TOTAL"; indexTemp++;
		outputTableTitle[indexTemp] = "OBSERVACAO"; indexTemp++;
		
		//////////////////////
		// Para ajeitar largura das colunas
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersWidth = new int[headersTitle.length];
		// Header widths are 10, except SETOR, which is 20.
		headersWidth[0] = 10;
		headersWidth[1] = 10;
		headersWidth[2] = 10;
		headersWidth[3] = 10;
		headersWidth[4] = 10;
		headersWidth[5] = 10;
		headersWidth[6] = 20;
		headersWidth[7] = 10;
		headersWidth[8] = 10;
		headersWidth[9] = 10;
		headersWidth[10] = 10;
		
		//tabela de entrada
		inputTableWidth = new int[inputTableTitle.length];
		inputTableWidth[0] = 150;
		inputTableWidth[1] = 250;
		inputTableWidth[2] = 80;
		inputTableWidth[3] = 50;
		inputTableWidth[4] = 100;
		inputTableWidth[5] = 100;
		inputTableWidth[6] = 120;
		inputTableWidth[7] = 100;
		inputTableWidth[8] = 100;
		inputTableWidth[9] = 100;
		
		//tabela de saida
		outputTableWidth = new int[outputTableTitle.length];
		int largura_padrao = 30;
		outputTableWidth[0] = largura_padrao;
		outputTableWidth[1] = largura_padrao;
		outputTableWidth[2] = largura_padrao;
		outputTableWidth[3] = largura_padrao;
		outputTableWidth[4] = largura_padrao;
		outputTableWidth[5] = largura_padrao;
		outputTableWidth[6] = largura_padrao;
		outputTableWidth[7] = largura_padrao;
		outputTableWidth[8] = largura_padrao;
		outputTableWidth[9] = largura_padrao;
		outputTableWidth[10] = largura_padrao;
	}
	
	/*
	 * add table and paramEntrada
	 * 
	 * */
	
	public void addDadosFCX(){
		///usar somente para test
		
		DataManager dm = new DataManager();
		// Writes ten sample records, ARQ-1050-0 to ARQ-1050-9, each with revision R0, one header
		// row and five input rows. inputTableTitle must already be set, for example by
		// initStringsFCX.
		String filePath = dm.getLOCAL_PATH() + dm.getTABLE_PRODUCT_COST() + dm.getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		
		//Criar listas para passar um elemento
		paramEntrada = new ArrayList<String[]>();
		tabelaEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();

		String[] paramEntradaString = new String[11];
		String[] tabelaEntradaString = fcx.getStringEmpty(9, "entrada");
		String[] tabelaSaidaString = fcx.getStringEmpty(12, "saida");
		
		int contadorItens = 0;
		
		// Input row k's cells hold the column title plus " - " and k, so row 2 of the "QTDE"
		// column reads "QTDE - 2".
		for(int i = 0; i < 10; i++){
			codPrincipal = "ARQ-1050-" + i;
			for(int j = 0; j < 1; j++){
				codSecundario = "R" + j;
				
				paramEntradaString[0] = "COD_" + codPrincipal + "-" + codSecundario;
				paramEntradaString[1] = "DESCRICAO" + codPrincipal + "-" + codSecundario;
				paramEntradaString[2] = "10";
				paramEntradaString[3] = "20.362";
				paramEntradaString[4] = "0.0";
				paramEntradaString[5] = "5";
				paramEntradaString[6] = "ARQ";
				paramEntradaString[7] = "0.20";
				paramEntradaString[8] = "P";
				paramEntradaString[9] = "25";
				paramEntradaString[10] = "OBSERVACAO..."; 
				paramEntrada.add(paramEntradaString);
				
				//itens na forma de string ---> inputTableTitle e tabela de input
				
				for(int k = 0; k < 5; k++){

					tabelaEntradaString = fcx.getStringEmpty(inputTableTitle.length, "");
					for(int l = 0; l < inputTableTitle.length; l++){
						tabelaEntradaString[l] = inputTableTitle[l] + " - " + k;
					}
					tabelaEntrada.add(tabelaEntradaString);
				}
				
				//adiciona string vazia por enquanto
				tabelaSaida.add(tabelaSaidaString);
				
				//salva dados na database
				
				if(contadorItens > 0){
					// The first record goes through addFirstDataToObject and later ones through
					// addDataToObject. The lists are then cleared and refilled for the next
					// record.
					fcx.addDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida);
				}else{
					fcx.addFirstDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida);
				}
				
				paramEntrada.clear();
				tabelaEntrada.clear();
				tabelaSaida.clear();
				contadorItens++;
			}
		}
	}
	
	/**
	 * Flattens the product cost file. Titles come from the file, addDataToListBatch expands each
	 * record into one line per input row, and copyDataFromList stacks the lines.
	 */
	public Object[] getAllDadosdoArquivoFCX(){
		
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + dm.getTABLE_PRODUCT_COST() + dm.getAVD_EXTENSION_01();
		DataObject fcx = new DataObject(filePath);
		List<Object[]> listaPrincipal = fcx.getListaPrincipal();
		List<String[]> listTitleDataBase = fcx.getListTitleDataBase();

		headersTitle = listTitleDataBase.get(0);
	    inputTableTitle = listTitleDataBase.get(1);
	    outputTableTitle = listTitleDataBase.get(2);
		
	    Object[] outputTemp = fcx.getCodPrincipalSecundario();
	    
	    List<String> codPrincipalRepeated = (List<String>) outputTemp[0];
	    List<String> codSecundarioRepeated = (List<String>) outputTemp[1];
	    List<String> codPrincipalIndividual = (List<String>) outputTemp[2];
	    List<List<String>> codSecundarioForEachPrincipalCode = (List<List<String>>) outputTemp[3];
	    
	    List<String[]> tabelaSaidaRepeated = new ArrayList<String[]>();
	    
	    // The header is COD PRINCIPAL, COD SECUNDARIO, then the header, input and output titles;
	    // with the FCX layout that is 2 + 11 + 10 + 16 = 39 columns.
	    String[] outputHeader = new DataManager().join3Strings(headersTitle, inputTableTitle, outputTableTitle);
	    String[] headerTemp = {"COD PRINCIPAL", "COD SECUNDARIO"};
	    outputHeader = new DataManager().join2Strings(headerTemp, outputHeader);
	    
	    int numCols = outputHeader.length;
	    
	    List<String[][]> currentInsumoFornecList = new ArrayList<String[][]>();
	    
	    int outputNumLines = 0;
	    
		for(int i = 0; i < codPrincipalRepeated.size(); i++){
			
			Object[] conteudoListaPrincipal = listaPrincipal.get(i); // para pegar dados da lista principal
			paramEntrada = (List<String[]>) conteudoListaPrincipal[2];
			tabelaEntrada = (List<String[]>) conteudoListaPrincipal[3];
			tabelaSaida = (List<String[]>) conteudoListaPrincipal[4];
			
		    String[] resultados = tabelaEntrada.get(0);
		    
			// Record i of the file is paired with the i-th code pair from
			// getCodPrincipalSecundario, so both must list the records in the same order.
			String[][] currentInsumoFornecTemp = new DataManager().addDataToListBatch(tabelaEntrada.size(), numCols, codPrincipalRepeated.get(i), codSecundarioRepeated.get(i), paramEntrada, tabelaEntrada, tabelaSaida);	
			currentInsumoFornecList.add(currentInsumoFornecTemp);
			outputNumLines += currentInsumoFornecTemp.length;

			// Keeps each record's first output row, giving callers one output summary per record,
			// parallel to the two code lists.
			tabelaSaidaRepeated.add(tabelaSaida.get(0));
	    }
		

		Object[][] output = new DataManager().copyDataFromList(outputNumLines, currentInsumoFornecList);
		// The result holds the header at 0, the data lines at 1, the two code lists at 2 and 3,
		// and the output rows at 4.
		Object[] output2 = new Object[5];
		output2[0] = outputHeader;
		output2[1] = output;
		output2[2] = codPrincipalRepeated;
		output2[3] = codSecundarioRepeated;
		output2[4] = tabelaSaidaRepeated;
		
		return output2;
	}
	
	/**
	 * Splits the table into records and rewrites the product cost file from them.
	 */
	public void updateAllDadosFCX(JTable table){
		
		//Tabela deve seguir indice correto - codigo principal --> secundario --> (+1 caso de tabela em cima)
		
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + dm.getTABLE_PRODUCT_COST() + dm.getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		initStringsFCX();
		
	    List<String> codPrincipalRepeated = new ArrayList<String>();
	    List<String> codSecundarioRepeated = new ArrayList<String>();
	    List<String[]> paramEntradaTodosItens = new ArrayList<String[]>();
	    tabelaEntrada = new ArrayList<String[]>();
	    List<String[]> tabelaSaidaTodosItens = new ArrayList<String[]>();
	    
	    String[] tabelaEntradaString = new String[inputTableTitle.length];
		
		//Salvar tabela completa
		List<Integer> firstIndex = new ArrayList<Integer>(); //salvar todos indices que nao estejam repetidos
		
		for(int i = 0; i < table.getRowCount(); i++){
			String[] paramEntradaString = new String[headersTitle.length];
			String[] tabelaSaidaString = new String[outputTableTitle.length];

			String codPrincipal = table.getValueAt(i, 0).toString();
			String codSecundario = table.getValueAt(i, 1).toString();
			
			// A non-empty code in column 0 starts a record. Its header values are read without a
			// null check, while null output cells become "".
			if(!codPrincipal.isEmpty()){
				firstIndex.add(i);
				codPrincipalRepeated.add(codPrincipal);
				codSecundarioRepeated.add(codSecundario);

				paramEntradaString = new String[headersTitle.length];
				for(int j = 0; j < paramEntradaString.length; j++){ 
					paramEntradaString[j] = table.getValueAt(i, j + 2).toString();
				}
				
				for(int j = 0; j < tabelaSaidaString.length; j++){
					if(table.getValueAt(i, paramEntradaString.length + tabelaEntradaString.length + j + 2) == null){
						tabelaSaidaString[j] = "";
					}else{
						tabelaSaidaString[j] = table.getValueAt(i, paramEntradaString.length + tabelaEntradaString.length + j + 2).toString();
					}
				}
				
				paramEntradaTodosItens.add(paramEntradaString);
				tabelaSaidaTodosItens.add(tabelaSaidaString);
			}
		}

		firstIndex.add(table.getRowCount()); // fim da tabela
		int contadorItens = 0;
		paramEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();

		for(int i = 0; i < paramEntradaTodosItens.size(); i++){
			tabelaEntrada.clear(); // para não copiar o mesmo item novamente caso nao exista itens de entrada

			// firstIndex ends with rowCount as the end marker for the last record.
			for(int ii = firstIndex.get(i); ii < firstIndex.get(i+1); ii++){
				tabelaEntradaString = new String[inputTableTitle.length];
				for(int j = 0; j < tabelaEntradaString.length; j++){
					// Input columns begin after COD, REV and the eleven header columns, which is
					// column 13 with the FCX layout.
					tabelaEntradaString[j] = table.getValueAt(ii, headersTitle.length+j + 2).toString();			
				}
				
				tabelaEntrada.add(tabelaEntradaString);
			}
			
			paramEntrada.add(paramEntradaTodosItens.get(i)); 
			tabelaSaida.add(tabelaSaidaTodosItens.get(i));
			
			// The record at the top of the table is written through addFirstDataToObject and all
			// later ones through addDataToObject, so the row order decides which call each record
			// gets.
			if(contadorItens > 0){
				fcx.addDataToObject(codPrincipalRepeated.get(i), codSecundarioRepeated.get(i), paramEntrada, tabelaEntrada, tabelaSaida);
			}else{
				fcx.addFirstDataToObject(codPrincipalRepeated.get(i), codSecundarioRepeated.get(i), paramEntrada, tabelaEntrada, tabelaSaida);
			}
			paramEntrada.clear();
			tabelaEntrada.clear();
			tabelaSaida.clear();
			contadorItens++;
		}
	}
	
	/**
	 * Walks the product cost records and loads each record's lists into the instance fields;
	 * afterwards the fields hold the last record's lists.
	 */
	public void showDadosdoArquivoFCX(){
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + dm.getTABLE_PRODUCT_COST() + dm.getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		List<Object[]> listaPrincipal = fcx.getListaPrincipal();
		
	    Object[] outputTemp = fcx.getCodPrincipalSecundario();
	    List<String> codPrincipalRepeated = (List<String>) outputTemp[0];
	    List<String> codSecundarioRepeated = (List<String>) outputTemp[1];
	    List<String> codPrincipalIndividual = (List<String>) outputTemp[2];
	    List<List<String>> codSecundarioForEachPrincipalCode = (List<List<String>>) outputTemp[3];

		for(int i = 0; i < codPrincipalRepeated.size(); i++){
			
			Object[] conteudoListaPrincipal = listaPrincipal.get(i); // para pegar dados da lista principal
			paramEntrada = (List<String[]>) conteudoListaPrincipal[2];
			tabelaEntrada = (List<String[]>) conteudoListaPrincipal[3];
			tabelaSaida = (List<String[]>) conteudoListaPrincipal[4];
			
	    }
	}

	
   /******************************************************************************
	////////////////////////// Metodos para Insumos x Fornecedores //////////////////////////////////////////////////////
	******************************************************************************/
	
	/*
	 * Create Database de Custo Quantidade Otimas Cada Fornecedor
	 *
	 * */
	
	public void createFichaInsumoFornecObject(){
		
		// Creates the fornecedor insumo file under FORNECEC_INSUMOS_PATH with the layout from
		// initStringsInsumoFornec.
		initStringsInsumoFornec();
		
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + "/" + dm.getFORNECEC_INSUMOS_PATH() + "/" + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);

		// initStringsInsumoFornec does not size outputTableWidth, so it is created here with one
		// width of 30 for the single output column.
		outputTableWidth = new int[outputTableTitle.length];
		int largura_padrao = 30;
		outputTableWidth[0] = largura_padrao;
		
		fcx.newFile(headersTitle, inputTableTitle, outputTableTitle, headersWidth, inputTableWidth, outputTableWidth);

	}
	
	/**
	 * Writes sample records FORNECEDOR-0 to FORNECEDOR-2. headersTitle and inputTableWidth are
	 * read but not set here, so initStringsInsumoFornec must already have run on this instance.
	 */
	public void addDadosIniciaisInsumoFornec(){ ////método para somente criação inicial
		///usar somente para test
		
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + "/" + dm.getFORNECEC_INSUMOS_PATH() + "/" + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		
		//Criar listas para passar um elemento
		paramEntrada = new ArrayList<String[]>();
		tabelaEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();

		String[] paramEntradaString = new String[headersTitle.length];
		String[] tabelaEntradaString = fcx.getStringEmpty(9, "");
		String[] tabelaSaidaString = fcx.getStringEmpty(1, "");
		
		int contadorItens = 0;
		
		for(int i = 0; i < 3; i++){
			for(int j = 0; j < paramEntradaString.length; j++){
				// Header cells are the title plus "-" and the record number, for example
				// "EMAIL-1".
				paramEntradaString[j] = headersTitle[j] + "-" + i;
			}
			
			codPrincipal = "FORNECEDOR-" + i;
			for(int j = 0; j < 1; j++){
				codSecundario = "R" + j;

				paramEntrada.add(paramEntradaString);
				
				//itens na forma de string ---> inputTableTitle e tabela de input
				for(int k = 0; k < new DataManager().getNUMBER_OF_LINES_IN_EACH_COST_DB(); k++){

					tabelaEntradaString = fcx.getStringEmpty(inputTableWidth.length, k + ""); // Adiciona string no identificador apenas para melhorar visualizacao
					// The id cell is the text of k followed by "1", so row 2 gets "21", not 3.
					tabelaEntradaString[0] = k + "" + 1;
					tabelaEntradaString[1] = "F- P-" + k;
					tabelaEntrada.add(tabelaEntradaString);
				}
				
				//adiciona string vazia por enquanto
				tabelaSaida.add(tabelaSaidaString);
				
				//salva dados na database
				
				if(contadorItens > 0){
					fcx.addDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida);
				}else{
					fcx.addFirstDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida);
				}
				
				paramEntrada.clear();
				tabelaEntrada.clear();
				tabelaSaida.clear();
				contadorItens++;
			}
		}
	}

	
	/*
	 * add table and paramEntrada
	 * 
	 * */
	
	public void addDadosFichaInsumoFornec(String newFornecedor){ ////metodo para salvar a partir da PlanilhaFornecimeno
		
		// Adds a blank record for a new fornecedor. Header cells hold the titles themselves, input
		// rows carry only their index in column 0, and the record is appended with revision R0.
		initStringsInsumoFornec();
		
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + "/" +  dm.getFORNECEC_INSUMOS_PATH() +  "/" + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();
		DataObject fcx = new DataObject(filePath);
		
		//Criar listas para passar um elemento
		paramEntrada = new ArrayList<String[]>();
		tabelaEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();

		String[] paramEntradaString = new String[headersTitle.length];
		
		String[] tabelaEntradaString = fcx.getStringEmpty(9, "");
		String[] tabelaSaidaString = fcx.getStringEmpty(1, "");
		
		for(int j = 0; j < paramEntradaString.length; j++){
			paramEntradaString[j] = headersTitle[j];
		}

		// The codPrincipal field takes the new fornecedor name, which becomes the record code.
		codPrincipal = newFornecedor;
		for(int j = 0; j < 1; j++){
			codSecundario = "R" + j;
			paramEntrada.add(paramEntradaString);
			
			//itens na forma de string ---> inputTableTitle e tabela de input
			for(int k = 0; k < new DataManager().getNUMBER_OF_LINES_IN_EACH_COST_DB(); k++){

				tabelaEntradaString = fcx.getStringEmpty(inputTableWidth.length, "");
				tabelaEntradaString[0] = k + ""; // Adiciona string no identificador apenas para melhorar visualizacao
				// The row count comes from getNUMBER_OF_LINES_IN_EACH_COST_DB, and column 0 holds
				// the ids "0", "1", and so on.
				tabelaEntrada.add(tabelaEntradaString);
			}
			
			//adiciona string vazia por enquanto
			tabelaSaida.add(tabelaSaidaString);
			
			//salva dados na database
			
			fcx.addDataToObject(codPrincipal, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida);
			
		}

	}
	
	
	
	/*
	 * Get all data 
	 * @return Ficha de custo FCX[][] - primeiro indice corresponde ao mesmo
	 * codigo principal
	 * 
	 */
	
	public Object[] getAllDadosdoArquivoFichaDeInsumoFornec(){
		
		// Flattens the fornecedor file the same way getAllDadosdoArquivoFCX flattens the product
		// cost file, but returns only the header and the data lines.
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + "/" + dm.getFORNECEC_INSUMOS_PATH() + "/" + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();

		DataObject fcx = new DataObject(filePath);
		List<Object[]> listaPrincipal = fcx.getListaPrincipal();
		List<String[]> listTitleDataBase = fcx.getListTitleDataBase();
		
		headersTitle = listTitleDataBase.get(0);
	    inputTableTitle = listTitleDataBase.get(1);
	    outputTableTitle = listTitleDataBase.get(2);
	    
	    Object[] outputTemp = fcx.getCodPrincipalSecundario();
	    
	    List<String> codPrincipalRepeated = (List<String>) outputTemp[0];
	    List<String> codSecundarioRepeated = (List<String>) outputTemp[1];
	    List<String> codPrincipalIndividual = (List<String>) outputTemp[2];
	    List<List<String>> codSecundarioForEachPrincipalCode = (List<List<String>>) outputTemp[3];
	    
	    String[] outputHeader = new DataManager().join3Strings(headersTitle, inputTableTitle, outputTableTitle);
	    String[] headerTemp = {"COD PRINCIPAL", "COD SECUNDARIO"};
	    outputHeader = new DataManager().join2Strings(headerTemp, outputHeader);
	    
	    int numCols = outputHeader.length;
	    
	    List<String[][]> currentInsumoFornecList = new ArrayList<String[][]>();
	    
	    int outputNumLines = 0;
	    
		for(int i = 0; i < codPrincipalRepeated.size(); i++){
			
			Object[] conteudoListaPrincipal = listaPrincipal.get(i); // para pegar dados da lista principal
			paramEntrada = (List<String[]>) conteudoListaPrincipal[2];
			tabelaEntrada = (List<String[]>) conteudoListaPrincipal[3];
			tabelaSaida = (List<String[]>) conteudoListaPrincipal[4];
			
			String[][] currentInsumoFornecTemp = new DataManager().addDataToListBatch(tabelaEntrada.size(), numCols, codPrincipalRepeated.get(i), codSecundarioRepeated.get(i), paramEntrada, tabelaEntrada, tabelaSaida);	
			currentInsumoFornecList.add(currentInsumoFornecTemp);
			outputNumLines += currentInsumoFornecTemp.length;
			
	    }
		
		Object[][] output = new DataManager().copyDataFromList(outputNumLines, currentInsumoFornecList);
		Object[] output2 = new Object[2];
		output2[0] = outputHeader;
		output2[1] = output;
		
		return output2;
	}
	
	/**
	 * Rewrites the fornecedor file from the table, splitting records as updateAllDadosFCX does.
	 * Here null header cells become "", and output cells are read without a null check.
	 */
	public void updateAllDadosdoArquivoFichadeInsumo(JTable table){
		
		//Tabela deve seguir indice correto - codigo principal --> secundario --> (+1 caso de tabela em cima)
		
		DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + "/" + dm.getFORNECEC_INSUMOS_PATH() + "/" + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();

		DataObject fcx = new DataObject(filePath);
		
		initStringsInsumoFornec();
		
	    List<String> codPrincipalRepeated = new ArrayList<String>();
	    List<String> codSecundarioRepeated = new ArrayList<String>();
	    List<String[]> paramEntradaTodosItens = new ArrayList<String[]>();
	    tabelaEntrada = new ArrayList<String[]>();
	    List<String[]> tabelaSaidaTodosItens = new ArrayList<String[]>();
	    
	    String[] paramEntradaString = new String[headersTitle.length];
	    String[] tabelaEntradaString = new String[inputTableTitle.length];
	    String[] tabelaSaidaString = new String[outputTableTitle.length];
		
		//Salvar tabela completa
		List<Integer> firstIndex = new ArrayList<Integer>(); //salvar todos indices que nao estejam repetidos
		
		for(int i = 0; i < table.getRowCount(); i++){
			String codPrincipal = table.getValueAt(i, 0).toString();
			String codSecundario = table.getValueAt(i, 1).toString();
			
			if(!codPrincipal.isEmpty()){
				firstIndex.add(i);
				codPrincipalRepeated.add(codPrincipal);
				codSecundarioRepeated.add(codSecundario);

				paramEntradaString = new String[headersTitle.length];
				for(int j = 0; j < paramEntradaString.length; j++){ 
					if(table.getValueAt(i, j + 2) == null){ // para evitar nullpointException
						paramEntradaString[j] = "";
					}else{
						paramEntradaString[j] = table.getValueAt(i, j + 2).toString();
					}
				}
				
				for(int j = 0; j < tabelaSaidaString.length; j++){
					tabelaSaidaString[j] = table.getValueAt(i, paramEntradaString.length + tabelaEntradaString.length + j + 2).toString();
				}
				paramEntradaTodosItens.add(paramEntradaString);
				tabelaSaidaTodosItens.add(tabelaSaidaString);
				
				
			}
		}

		firstIndex.add(table.getRowCount()); // fim da tabela
		int contadorItens = 0;
		paramEntrada = new ArrayList<String[]>();
		tabelaSaida = new ArrayList<String[]>();

		for(int i = 0; i < paramEntradaTodosItens.size(); i++){
			tabelaEntrada.clear(); // para não copiar o mesmo item novamente caso nao exista itens de entrada

			// Input columns start after COD, REV and the ten header columns, which is column 12.
			for(int ii = firstIndex.get(i); ii < firstIndex.get(i+1); ii++){

				tabelaEntradaString = new String[inputTableTitle.length];
				for(int j = 0; j < tabelaEntradaString.length; j++){
					tabelaEntradaString[j] = table.getValueAt(ii, paramEntradaString.length + j + 2).toString();			
				}
				tabelaEntrada.add(tabelaEntradaString);
			}
			
			
			paramEntrada.add(paramEntradaTodosItens.get(i)); 
			tabelaSaida.add(tabelaSaidaTodosItens.get(i));
			
			if(contadorItens > 0){

				fcx.addDataToObject(codPrincipalRepeated.get(i), codSecundarioRepeated.get(i), paramEntrada, tabelaEntrada, tabelaSaida);
			}else{
				fcx.addFirstDataToObject(codPrincipalRepeated.get(i), codSecundarioRepeated.get(i), paramEntrada, tabelaEntrada, tabelaSaida);
			}
			paramEntrada.clear();
			tabelaEntrada.clear();
			tabelaSaida.clear();
			contadorItens++;
		}
	}
	
	/*
	 * Get Database e Lista insumos
	 * 
	 * */
	
	public Object[] getListagemInsumos(){
	    // Collects every insumo row from the fornecedor file and passes parallel lists to
	    // getNestedItens.
	    List<List<String>> listagemInsumos = new ArrayList<List<String>>();
		List<String> listagemCod = new ArrayList<String>();
		List<String> listagemDescricao = new ArrayList<String>();
		List<String> listagemPreco = new ArrayList<String>();
		List<String> listagemUnd = new ArrayList<String>();
		List<String> listagemImposto = new ArrayList<String>();
		List<String> listagemStatus = new ArrayList<String>();
		List<String> listagemUltimaAtualizacao = new ArrayList<String>();
		
	    List<String> listagemFornecedorUnique = new ArrayList<String>();
	    List<String> listagemFornecedorForEachInsumo = new ArrayList<String>();

	    DataManager dm = new DataManager();
		String filePath = dm.getLOCAL_PATH() + "/" + dm.getFORNECEC_INSUMOS_PATH() + "/" + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();
		
		DataObject fcx = new DataObject(filePath);
		List<Object[]> listaPrincipal = fcx.getListaPrincipal();

	    List<String[]> paramEntrada = new ArrayList<String[]>();

		for(int i = 0; i < listaPrincipal.size(); i++){
			Object[] objetoTemp = listaPrincipal.get(i);
			
			// The record code is the fornecedor name. createListOfValue repeats it once per insumo
			// row, so the fornecedor list stays parallel to the row lists.
			listagemFornecedorUnique.add((String) objetoTemp[0]);
			List<String[]> paramEntradaTemp = (List<String[]>)objetoTemp[3]; // Essa variavel parametro de entrada dessa lista salva os insumoes
			paramEntrada.addAll(paramEntradaTemp);
			//preenche a lista para cada elemento da tabela insumo a lista de fornecedores associada a este item
			listagemFornecedorForEachInsumo.addAll(new DataManager().createListOfValue(listagemFornecedorUnique.get(i), paramEntradaTemp.size())); 
		}

		// Columns 1 to 7 of an insumo row are COD, DESCRICAO, UND, VALOR UNIT., IMPOSTO MP [%],
		// STATUS and ULTIMA ATUALIZACAO, matching initStringsInsumoFornec; column 0, the ID, is
		// not read.
		for(int i = 0; i < paramEntrada.size(); i++){
			String[] temp = paramEntrada.get(i);
			listagemCod.add(temp[1]);
			listagemDescricao.add(temp[2]);
			listagemUnd.add(temp[3]);
			listagemPreco.add(temp[4]);
			listagemImposto.add(temp[5]);
			listagemStatus.add(temp[6]);
			listagemUltimaAtualizacao.add(temp[7]);
		}


		listagemInsumos.add(listagemDescricao);
		listagemInsumos.add(listagemUnd);
		listagemInsumos.add(listagemPreco);
		listagemInsumos.add(listagemImposto);
		listagemInsumos.add(listagemFornecedorForEachInsumo);
		listagemInsumos.add(listagemStatus);
		listagemInsumos.add(listagemUltimaAtualizacao);
		
		// getNestedItens builds the result from the code, fornecedor, price, imposto, description
		// and unit lists, all in the same row order.
		Object[] listagemInsumosWithNestedItens =  new DataManager().getNestedItens(listagemCod, listagemFornecedorForEachInsumo, listagemPreco, 
				listagemImposto,  listagemDescricao, listagemUnd ) ;
		
		return listagemInsumosWithNestedItens;
	}

	/*
	 * @param generic file path containing only cod principal and secundario
	 * @return Linked list [codPrincipal, codSecundario] for each principal code
	 */
	
	public Object[] getListOfCodPrincipal(String pathOfObject){
		
		//Pega path generico da pasta de listagem de codigos
		DataManager dm = new DataManager();
		// pathOfObject is appended to LOCAL_PATH as it is, and folder names are appended with no
		// separator, so pathOfObject must end with one.
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String FILE_PATH = LOCAL_PATH + pathOfObject;
		
		File directoryPath = new File(FILE_PATH);
		// File.list returns names in no guaranteed order, and they are not sorted here.
		String contents[] = directoryPath.list();
		
		List<String> codPrincipalPropostaComercial = new ArrayList<String>();
		List<List<String>> codSecundarioPropostaComercial = new ArrayList<List<String>>();
		
		for(int i = 0; i < contents.length; i++){
		    // Each folder's record file is the folder name plus the AVD extension, directly inside
		    // that folder.
		    String currentFolder = FILE_PATH + contents[i] + "/" + contents[i] + dm.getAVD_EXTENSION_01();
		    DataObject fcx = new DataObject(currentFolder);
		    Object[] outputTemp = fcx.getCodPrincipalSecundario();
		    List<List<String>> codSecundarioForEachPrincipalCode = new ArrayList<List<String>>();
		    codSecundarioForEachPrincipalCode = (List<List<String>>) outputTemp[3];
		    codPrincipalPropostaComercial.add(contents[i]);
		    // From each file, only the first principal code's revision list is kept, paired with
		    // the folder name.
		    codSecundarioPropostaComercial.add(codSecundarioForEachPrincipalCode.get(0)); // somente um 
		}

		Object[] output = new Object[2];
		output[0] = codPrincipalPropostaComercial;
		output[1] = codSecundarioPropostaComercial;
		
		return output;
	}
	
	public String[] getListOfPropostaComercial(){
		DataManager dm = new DataManager();
		String LOCAL_PATH = new DataManager().getLOCAL_PATH();
		String PC_FILE_PATH = LOCAL_PATH + dm.getPROPOSTA_COMERCIAL_PC_PATH();
		
		File directoryPath = new File(PC_FILE_PATH);
		// Unlike most listings here, the names are not sorted before being reversed, so the final
		// order depends on File.list.
		String contents[] = directoryPath.list();
        
		List list = Arrays.asList(contents);
		Collections.reverse(list); // inverte a ordem da listagem
        
		return (String[]) list.toArray(new String[0]);
	}
	
	
   /******************************************************************************
	////////////////////////// Metodos para parâmetros de entrada //////////////////////////////////////////////////////
	******************************************************************************/
		
	public void initStringsInsumoFornec(){
		
		/*
		 * Conjunto de string para obter nome de parametros 
		 * */
		
		//////////////////////
		// Para gerar nome das variaveis
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersTitle = new String[10];
		// Sets the layout of the fornecedor insumo file: ten header titles, four of them a single
		// space, then eight input columns and one output column.
		headersTitle[0] = "CONTATO";
		headersTitle[1] = "FABRICACAO";
		headersTitle[2] = "EMAIL";
		headersTitle[3] = "TRANSPORTE";
		headersTitle[4] = "COND. PGTO";
		headersTitle[5] = "TEXTO PADRAO OC";
		headersTitle[6] = " ";
		headersTitle[7] = " ";
		headersTitle[8] = " ";
		headersTitle[9] = " ";
		
		//tabela de entrada
		inputTableTitle = new String[8];
		inputTableTitle[0] = "ID";
		inputTableTitle[1] = "COD";
		inputTableTitle[2] = "DESCRICAO";
		inputTableTitle[3] = "UND";
		inputTableTitle[4] = "VALOR UNIT.";
		inputTableTitle[5] = "IMPOSTO MP [%]";
		inputTableTitle[6] = "STATUS";
		inputTableTitle[7] = "ULTIMA ATUALIZACAO";
		
		//tabela de saida
		outputTableTitle = new String[1];
		outputTableTitle[0] = " ";
		
		//////////////////////
		// Para ajeitar largura das colunas
		//////////////////////
		
		//tabela de cabecalho com informações de entrada
		headersWidth = new int[headersTitle.length];
		// outputTableWidth is not set here; createFichaInsumoFornecObject creates it before
		// calling newFile.
		headersWidth[0] = 10;
		
		//tabela de entrada
		inputTableWidth = new int[inputTableTitle.length];
		inputTableWidth[0] = 50;
		inputTableWidth[1] = 120;
		inputTableWidth[2] = 250;
		inputTableWidth[3] = 80;
		inputTableWidth[4] = 120;
		inputTableWidth[5] = 190;
		inputTableWidth[6] = 120;
		inputTableWidth[7] = 150;
		
	}
	
   /******************************************************************************
	////////////////////////// Método específico para boleto de pagamentos //////////////////////////////////////////////////////
	******************************************************************************/
	
	public void createNFFolder(String path){
		//cria a pasta da nota fiscal
		File theDir = new File(path);
		// mkdirs also creates missing parent folders and leaves an existing folder as it is.
		theDir.mkdirs();
	}
	
	/**
	 * Returns one more than the highest NF number found in the folder's entry names.
	 */
	public int getNextNF(String path){
		File directoryPath = new File(path);
		String contents[] = new WindowsSorter().sortString(directoryPath.list());
		
		int[] numeroNf = new int[contents.length];
		
		int INDEX_TO_START_COPYING_PC_INDEX = new DataManager().getINDEX_TO_START_COPYING_NF_INDEX();
		
		for(int i = 0; i < numeroNf.length; i++){
			// The number is the part of each name from INDEX_TO_START_COPYING_NF_INDEX onwards, so
			// numbers 41 and 42 give 43. An entry without a numeric tail throws
			// NumberFormatException, and an empty folder makes getAsInt throw
			// NoSuchElementException.
			numeroNf[i] = Integer.parseInt(contents[i].substring(INDEX_TO_START_COPYING_PC_INDEX));
		}
		
		int nextNFCode = Arrays.stream(numeroNf).max().getAsInt() + 1; 
		return nextNFCode;
	}
	
	
	
	/**
	 * These getters return the field arrays themselves, so a caller that modifies them changes
	 * this instance's layout.
	 */
	public int[] getInputTableWidth(){
		return this.inputTableWidth;
	}
	
	public String[] getInputTableTitle(){
		return this.inputTableTitle;
	}
	
	public String[] getHeadersTitle(){
		return this.headersTitle;
	}
	
	public String[] getOutputTableTitle(){
		return this.outputTableTitle;
	}
	
   /******************************************************************************
	////////////////////////// Metodos para importacao de dados //////////////////////////////////////////////////////
	******************************************************************************/
	
	//Importar do arquivo principal todos usuarios PC do sistema AVD
	public String[] importFromAVD_PCX_EXPORTACAO_DADOS(){
		// Collapses runs of equal codes in column 1 into one entry, so A, A, B, A gives A, B, A
		// and only adjacent duplicates disappear. An empty table throws at row 0.
		String[][] contentPrincipalPC = getContentPrincipal(new DataManager().getTABLE_AVD_PCX_EXPORTACAO_DADOS());
		List<String> listaPC = new ArrayList<String>();
		listaPC.add(contentPrincipalPC[0][1]);
		
		for(int i = 1; i < contentPrincipalPC.length; i++){
			if(!contentPrincipalPC[i][1].equals(contentPrincipalPC[i-1][1])){
				listaPC.add(contentPrincipalPC[i][1]);
			}
		}
		
		return listaPC.toArray(new String[0]);
	}
	
	/**
	 * Cuts every cell longer than seven characters to its first seven, in place, and returns the
	 * same array; "PC_1234_Obra" becomes "PC_1234". The width of row 0 is used for all rows.
	 */
	public String[][] updateListOfAcompanhamentoPc(String[][] listOfAcompanhamentoPc){
		for(int i = 0; i < listOfAcompanhamentoPc.length; i++){
			for(int j = 0; j < listOfAcompanhamentoPc[0].length; j++){
				if(listOfAcompanhamentoPc[i][j].length() > 7){
					listOfAcompanhamentoPc[i][j] = listOfAcompanhamentoPc[i][j].substring(0, 7);
				}
			}
		}
		
		return listOfAcompanhamentoPc;
	}
	
	
	/**
	 * Builds a JTable of the acompanhamento folders, with one column per status folder named after
	 * it and rows from getListOfAcompanhamentoPc. A DefaultTableModel lets every cell be edited.
	 */
	public JTable getTabelaAcompanhamento(){
		JTable tabelaAcompanhamento = new JTable();
		
		tabelaAcompanhamento.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		tabelaAcompanhamento.getTableHeader().setReorderingAllowed(false); // inicial sem reordenar colunas
		tabelaAcompanhamento.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaAcompanhamento.setCellSelectionEnabled(true);
		DefaultTableModel tableModel = new DefaultTableModel(this.getListOfAcompanhamentoPc(), new DataManager().getPC_ACOMPANHAMENTO_FOLDERS());
		tabelaAcompanhamento.setModel(tableModel);
		return tabelaAcompanhamento;
	}
	
	
	public JTable getTabela(String tabelaToBeLoaded){
		JTable tabelaAcompanhamento = new JTable();
		
		tabelaAcompanhamento.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		tabelaAcompanhamento.getTableHeader().setReorderingAllowed(false); // inicial sem reordenar colunas
		tabelaAcompanhamento.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaAcompanhamento.setCellSelectionEnabled(true);
		DefaultTableModel tableModel = getTable(tabelaToBeLoaded);
		tabelaAcompanhamento.setModel(tableModel);
		return tabelaAcompanhamento;
	}
	
	/**
	 * Loads any general table into a model. The rows are the principal table, and the column names
	 * are column 1 of the secondary table, taken through copyColumn.
	 */
	public DefaultTableModel getTable(String tabelaToBeLoaded){
		
		
		String fileName = tabelaToBeLoaded + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		String[][] contentSecundario =  (String[][]) object[3];
		
        return new DefaultTableModel(contentPrincipal, new DataManager().copyColumn(contentSecundario, 1));
	}
	
	
	//////////////////////////////////////////////////////////////////////////////////
	/////////// METODOS PARA CALCULO DE FREIO ///////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////
	
	public String[] getListagemOfArquivos(String path, String extension){
		// Returns the names that filterFilesWithExtension keeps from the folder listing for the
		// given extension.
		File directoryPath = new File(path);
		String contents[] = new WindowsSorter().sortString(directoryPath.list());
		contents = new DataManager().filterFilesWithExtension(directoryPath.list(), extension);
		return contents;
	}
	
	/**
	 * Same filtering as getListagemOfArquivos, using IMAGE_EXTENSION.
	 */
	public String[] getListagemOfImagesInFolder(String path){
		File directoryPath = new File(path);
		String contents[] = new WindowsSorter().sortString(directoryPath.list());
		contents = new DataManager().filterFilesWithExtension(directoryPath.list(), new DataManager().getIMAGE_EXTENSION());
		return contents;
	}
	
	/**
	 * folderToSave is either the simplified dimensionamento flag or a PC code. For a code, the
	 * path comes from getPCSubFolderPath, which also overwrites the filePath field.
	 */
	public String getPathToListarArquivos(String folderToSave){
		String folderPath = null;
		
		if (folderToSave == new DataManager().getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER()){
			folderPath = new DataManager().getPATH_RELATORIOS_ENGENHARIA_DIMENSIONAMENTO_SIMPLIFICADO();
			return folderPath;
		}else{
			folderPath = this.getPCSubFolderPath(folderToSave, 2); //subpasta de indice 2 da PC
		}
		
		return folderPath;
	}
	
	public double getValorProduto(String produto){
		// The value is column 5 of the first TABLE_LISTA_PRECOS row whose column 1 equals the
		// product.
		String fileName = new DataManager().getTABLE_LISTA_PRECOS() + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		Object[] object = new DataObject(filePath).loadTable();
		String[][] listaPrecos = (String[][]) object[2];
		
		for(int i = 0; i < listaPrecos.length; i++){
			if(listaPrecos[i][1].equals(produto)){
				return Double.parseDouble(listaPrecos[i][5]); // 5 - VALOR FINAL NA TABELA LISTA PRECOS
			}
		}
		
	    // A product missing from the table returns 0, the same value as a listed price of 0.
	    return 0;
	}
	
	/**
	 * Builds one six-column row per dimensionamento file in the folder. Type 0 reads DIMSIMP files
	 * and type 1 reads DIMBASE files, each taking fixed cells from column 2 of the secondary
	 * table; any other type returns null.
	 */
	public String[][] getListagemAmortecedoresCalculo(String folderToSave, int type){
		
		String[][] listagemAmortDimemsionamento = null;
		
		if(type == 0 ){
			
			String pathOfArquivos = new ContentHandler().getPathToListarArquivos(folderToSave);
			String[] listagemArquivos = new ContentHandler().getListagemOfArquivos(pathOfArquivos, new DataManager().getDIMSIMP_EXTENSION());
			
			listagemAmortDimemsionamento = new String[listagemArquivos.length][6];
			for(int i = 0; i < listagemArquivos.length; i++){
			
				Object[] finalFile = new DataObject(pathOfArquivos + "/" + listagemArquivos[i]).loadTable();
				String[][] contentSecundario = (String[][]) finalFile[3];
				
				listagemAmortDimemsionamento[i][0] = contentSecundario[15][2];
				listagemAmortDimemsionamento[i][1] = contentSecundario[14][2];
				listagemAmortDimemsionamento[i][2] = contentSecundario[33][2];
				// Column 3 holds the fixed unit text "PÇ" on every row.
				listagemAmortDimemsionamento[i][3] = "PÇ";
				listagemAmortDimemsionamento[i][4] = contentSecundario[32][2];
				listagemAmortDimemsionamento[i][5] = contentSecundario[34][2];
				
			}
			return listagemAmortDimemsionamento;
		}
		
		if(type == 1 ){
			
			String pathOfArquivos = new ContentHandler().getPathToListarArquivos(folderToSave);
			String[] listagemArquivos = new ContentHandler().getListagemOfArquivos(pathOfArquivos, new DataManager().getDIMBASE_EXTENSION());
			
			listagemAmortDimemsionamento = new String[listagemArquivos.length][6];
			for(int i = 0; i < listagemArquivos.length; i++){
			
				Object[] finalFile = new DataObject(pathOfArquivos + "/" + listagemArquivos[i]).loadTable();
				String[][] contentSecundario = (String[][]) finalFile[3];
				
				listagemAmortDimemsionamento[i][0] = contentSecundario[20][2];
				listagemAmortDimemsionamento[i][1] = contentSecundario[21][2];
				listagemAmortDimemsionamento[i][2] = contentSecundario[30][2];
				listagemAmortDimemsionamento[i][3] = "PÇ";
				listagemAmortDimemsionamento[i][4] = contentSecundario[29][2];
				listagemAmortDimemsionamento[i][5] = contentSecundario[31][2];
				
			}
			return listagemAmortDimemsionamento;
		}
		
		return listagemAmortDimemsionamento;
		
	}
	
	/*************************************************************
	 * salvar tabela secundario
	 * Salvar tabela secundario automaticamente na base de dados table_geral para acompanhar lista de preços
	 *************************************************************/
	
	//Salva tabela secundario automaticamente na base de dados table_geral na Listagem Preço
	public void saveListagemPreco(JTable tabelaSecundaria) {
		
		// Writes one product summary into TABLE_LISTA_PRECOS. The first row whose column 1 holds
		// the same product, or whose column 0 is empty, is overwritten; otherwise the summary is
		// appended.
		String[] productCostResumo = new DataManager().copyCol(tabelaSecundaria, 8, 7); // Descricao parametros final
		
		String tabelaToBeLoaded = new DataManager().getTABLE_LISTA_PRECOS();
		String fileName = tabelaToBeLoaded + new DataManager().getAVD_EXTENSION_01();
		String fileFolder = new DataManager().getPATH_TABELAS();
		String filePath = fileFolder + "/" + fileName;
		
		Object[] object = new DataObject(filePath).loadTable();
		String[][] contentPrincipal =  (String[][]) object[2];
		String[][] contentSecundario =  (String[][]) object[3];
		
		boolean adicionouPreco = false;
		
		int i = 0;
		//procura pela id do produto cadastrado na lista e insere o novo item
		while(i < contentPrincipal.length){
			
			// Example: row 0 holds another product and row 1 has an empty column 0, so row 1
			// receives the summary and its column 0 becomes "1". productCostResumo must be at
			// least as wide as the table.
			if(contentPrincipal[i][1].equals(productCostResumo[1]) || contentPrincipal[i][0].equals("")){
				contentPrincipal[i][0] = i + ""; // atualiza indice com o indice da linha atual
				for(int j = 1; j < contentPrincipal[0].length; j++){
					contentPrincipal[i][j] = productCostResumo[j];
				}
				adicionouPreco = true;
				break; //para o loop e adiciona somente em uma linha
			}
			i++;
		}
		
		// Caso nao tenha nenhum indice livre ira colocar a listagem no proximo indice
		if(!adicionouPreco){

			// With no matching or empty row, the summary's column 0 becomes the old row count, "7"
			// for a seven-row table, before addRow appends it.
			productCostResumo[0] = contentPrincipal.length + ""; // atualiza indice
			contentPrincipal = new DataManager().addRow(contentPrincipal, productCostResumo);
			
		}
		// The secondary table is saved back unchanged under codes "1" and "1", as in
		// salvarListagemNF.
		new DataObject(filePath).saveTable("1", "1", contentPrincipal, contentSecundario);
	}

}
