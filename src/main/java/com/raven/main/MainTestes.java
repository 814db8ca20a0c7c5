/*
 * Collects static routines that each drive one operation of the wider program by hand; main runs
 * only aux, and the other methods are there to be called in its place. Most of them build a fresh
 * ContentHandler or DataManager for each call and pass paths or codes taken from DataManager
 * getters on to ContentHandler, CSV_2, the pdfbox classes or disp. The routines that fill records
 * call a create...Folder method before the matching add... method for the same principal code,
 * with secondary code "00" as the first entry.
 */
package com.raven.main;

import CSV.CSV_2;

import com.raven.swing.quickMessageProgressBar;

import contentManager.ContentHandler;
import contentManager.DataManager;

import aldalin.disp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pdfbox.pdfCreator;
import pdfbox.pdfEtiqueta;
import pdfbox.pdfEtiquetaEnvioCliente;

public class MainTestes {

	public static void main(String [ ] args) throws IOException {
		// Only aux runs; changing this call selects which routine executes.
		aux();
		
	}
	
	private static void aux() {
		// Both calls receive the same path: the DataManager label folder plus the fixed file name
		// ETIQUETA_ENVIO.pdf. disp gets it first, then pdfEtiquetaEnvioCliente.
		new disp(new DataManager().getPATH_ETIQUETAS_ENVIO() + "/ETIQUETA_ENVIO.pdf");
		new pdfEtiquetaEnvioCliente(new DataManager().getPATH_ETIQUETAS_ENVIO() + "/ETIQUETA_ENVIO.pdf");
	}

	private static void createPCAcompanhamento() {
		// The value returned for code "1200" and subfolder "04_CUSTO" is passed straight to disp.
		new disp(new ContentHandler().getPathOfFolderInPC("1200", "04_CUSTO"));
	}
	
	public static void readExcel() {
		try {
			// An IOException is caught here and its stack trace printed, so it never reaches the
			// caller.
			new DataManager().getExcelFile(new DataManager().getTABLE_AVD_PCX_EXPORTACAO_DADOS());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void readCsvPC() {
		String fileName = new DataManager().getTABLE_AVD_PCX_EXPORTACAO_DADOS() + new DataManager().getCSV_EXTENSION();
		String fileFolder = new DataManager().getPATH_TABELAS();
		// The path is built as folder + "/" + table name + extension; for example, folder "T",
		// name "X" and extension ".csv" give "T/X.csv".
		String filePath = fileFolder + "/" + fileName;
		List<String []> teste = new CSV_2().getListFromCsv(filePath);
		
	}
	
	public static void createPastasCliente() {
		String [] codPrincipalClientes = new ContentHandler().getCodPrincipalClientes();
		// The codes fetched from one ContentHandler are handed to a second, new instance for the
		// batch creation.
		new ContentHandler().createPastasClienteBatch(codPrincipalClientes);
	}


	private static void loadBatchDataGeneric() {
		String mainPath = "/02_COMERCIAL/02_CADASTRO_CLIENTES";
		String finalFilePath = "";
		Object [] batchData = new ContentHandler().getAllDataGeneric(mainPath, finalFilePath);
		
		// Index 2 of the returned array is cast to a two-dimensional table; any other element type
		// there throws ClassCastException at this cast.
		Object [][] tableContent = (Object [][]) batchData[2];
		new disp(tableContent);
	}



	public static void dialogFrame() {
		new quickMessageProgressBar("Título", "Conteúdo");
	}


	private static void testesPC() {
		ContentHandler dh = new ContentHandler();
		new disp(dh.getNextPcCode());
		// The next code is shown before createPcObjectWithDefaultParam runs on the same handler.
		dh.createPcObjectWithDefaultParam();
	}

	private static void mostrarDadosInsumos() {
		Object [] dados = new ContentHandler().getListagemInsumos();
		List<String []> dadosFiltrados = new ArrayList<String []>();
		
		
		
	}
	
	
	private static void carregaDadosPC() {
		ContentHandler dh = new ContentHandler();
		Object [] objeto = dh.getAllDadosdoArquivoFCX();
		
		
		// The cast is unchecked, so a list holding non-String elements passes here and fails only
		// where an element is later used as a String.
		List<String> codProdutos = (List<String>) objeto[2];
		
		new disp(codProdutos, "vertical");
	}
	
	private static void batchDadosPC() {
		ContentHandler dh = new ContentHandler();
		// initStringsPC is called before getAllDadosPC on the same handler, in that order.
		dh.initStringsPC();
		dh.getAllDadosPC();
	}

	private static void createDadosFcx() {
		ContentHandler dh = new ContentHandler();
		// createFCX runs before addDadosFCX on the same handler.
		dh.createFCX();
		dh.addDadosFCX();	
	}

	private static void batchInsumosFornec() {
		ContentHandler dh = new ContentHandler();
		dh.getListagemInsumos();
	}

	private static void createDadosCliente() {
		ContentHandler dh = new ContentHandler();
		// i runs from 1 to 733, giving codes CADC_1 through CADC_733, each stored under secondary
		// code "00".
		for (int i = 1; i < 734; i++) {
			String codPrincipal =  "CADC_" + i;
			String codSecundario = "00";
			
			dh.createDadosClienteFolder(codPrincipal);
			int paramEntrada = 13;
			String [] paramEntradaString = new String[paramEntrada];
			// All 13 entry parameters start as empty strings rather than null.
			for (int j = 0; j<paramEntradaString.length; j++) {
				paramEntradaString[j] = "";
			}
			
			List<String []> tabelaEntrada = new ArrayList<String []>();
			String [] inputTableValue = new String[1];
			int indexTemp = 0;
			inputTableValue[indexTemp] = "VAZIA"; indexTemp++;
			
			// The same one-element array holding "VAZIA" is added twice, so both rows share one
			// array object.
			tabelaEntrada.add(inputTableValue);
			tabelaEntrada.add(inputTableValue);
			
			String [] tabelaSaidaString = new String[1];
			codSecundario = "00";
			dh.addDadosClientes(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
			}
			

		// A new handler reads all client data back; element 0 is cast to the company list and
		// element 1 to the entry-parameter rows.
		dh = new ContentHandler();
		Object [] dadosClientes = dh.getAllDadosCliente();
		List<String> listagemEmpresas = (List<String>) dadosClientes[0];
		List<String []> paramEntrada = (List<String []>) dadosClientes[1];
		
		
		
	}


	private static void createAllPCs() {
		ContentHandler dh = new ContentHandler();
		int PC_inicial = 1200;
		int PC_final = 2598;
		// PC_final is exclusive, so codes AVD_PC_1200 to AVD_PC_2597 are made, 1398 in all.
		for (int i = PC_inicial; i<PC_final; i++) {
			String codPrincipal = "AVD_PC_" + i;
			String codSecundario = "00";
			
			dh.createPcFolder(codPrincipal);
			int paramEntrada = 15;
			String [] paramEntradaString = new String[paramEntrada];
			int indexTemp = 0;
			// Only slot 0 carries data, for example "Cliente 1200" when i = 1200; slots 1 to 14
			// are set to empty strings.
			paramEntradaString[indexTemp] = "Cliente " + i; indexTemp++;
			for (int j = 1; j<paramEntradaString.length; j++) {
				paramEntradaString[j] = "";
			}
			
			List<String []> tabelaEntrada = new ArrayList<String []>();
			String [] inputTableValue = new DataManager().getEmptyString(6);
			
			// Nine rows are added, and all of them reference the one array returned by
			// getEmptyString(6).
			for (int j = 0; j<9; j++) {tabelaEntrada.add(inputTableValue);}
			
			String [] tabelaSaidaString = new DataManager().getEmptyString(16);
			codSecundario = "00";
			dh.addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
			
			}
		
	}

	private static void createDadosPC() {
		ContentHandler dh = new ContentHandler();
		String codPrincipal = "AVD_PC_1000";
		String codSecundario = "00";
		
		dh.createPcFolder(codPrincipal);
		int paramEntrada = 15;
		String [] paramEntradaString = new String[paramEntrada];
		// The 15 entry parameters are filled in fixed positional order from index 0 to 14, and
		// indexTemp ends at 15.
		int indexTemp = 0;
		paramEntradaString[indexTemp] = "FLPP"; indexTemp++;
		paramEntradaString[indexTemp] = "FULANO"; indexTemp++;
		paramEntradaString[indexTemp] = "contato@exemplo.example"; indexTemp++;
		paramEntradaString[indexTemp] = "15 dias"; indexTemp++;
		paramEntradaString[indexTemp] = "13-06-1992"; indexTemp++;
		paramEntradaString[indexTemp] = "FOB"; indexTemp++;
		paramEntradaString[indexTemp] = "15 DDL"; indexTemp++;
		paramEntradaString[indexTemp] = "10 DIAS"; indexTemp++;
		paramEntradaString[indexTemp] = "ACÚSTICA E SÔNICA"; indexTemp++;
		paramEntradaString[indexTemp] = "ARQ"; indexTemp++;
		paramEntradaString[indexTemp] = "PROPOSTA PARA FORNECIMENTO DE AMORTECEDORES PARA PISO FLUTUANTE"; indexTemp++;
		paramEntradaString[indexTemp] = "DADOS ENVIADOS PELO CLIENTE"; indexTemp++;
		paramEntradaString[indexTemp] = "OBSERVACAO PC"; indexTemp++;
		paramEntradaString[indexTemp] = "OBSERVACAO INTERNA"; indexTemp++;
		paramEntradaString[indexTemp] = "APENAS ORÇAMENTO"; indexTemp++;
		
		
		List<String []> tabelaEntrada = new ArrayList<String []>();
		String [] inputTableValue = new String[6];
		indexTemp = 0;
		inputTableValue[indexTemp] = "ARQ-1050-01"; indexTemp++;
		inputTableValue[indexTemp] = "ISOFLEX-S-530-01"; indexTemp++;
		inputTableValue[indexTemp] = "100"; indexTemp++;
		inputTableValue[indexTemp] = "PÇ"; indexTemp++;
		inputTableValue[indexTemp] = "10"; indexTemp++;
		inputTableValue[indexTemp] = "30"; indexTemp++;
		
		// Both rows are the same array object, so the later write to inputTableValue[0] changes
		// both rows.
		tabelaEntrada.add(inputTableValue);
		tabelaEntrada.add(inputTableValue);
		
		String [] tabelaSaidaString = new String[16];
		codSecundario = "00";
		dh.addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
		dh.getDadosPC(codPrincipal, codSecundario);
		
		// The same principal code is stored again under secondary codes "01" and "02", and each is
		// read back with getDadosPC straight after.
		codSecundario = "01";
		dh.addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
		dh.getDadosPC(codPrincipal, codSecundario);
		
		codSecundario = "02";
		dh.addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
		dh.getDadosPC(codPrincipal, codSecundario);
		
		
		codSecundario = "01";
		// Because the rows share this array, the edit reaches every row of tabelaEntrada, so both
		// rows of the AVD_PC_1001 records carry "ARQ-1050-02".
		inputTableValue[0] = "ARQ-1050-02";
		codPrincipal = "AVD_PC_1001";
		codSecundario = "00";
		dh.createPcFolder(codPrincipal);
		dh.addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
		dh.getDadosPC(codPrincipal, codSecundario);
		
		codSecundario = "01";
		dh.addDadosPC(codPrincipal, codSecundario, paramEntradaString, tabelaEntrada, tabelaSaidaString);
		dh.getDadosPC(codPrincipal, codSecundario);
		
		dh.getListOfPropostaComercial();
		
		new disp(dh.getListOfPropostaComercial());
		
	}
	
	
	
	/**
	 * An exception at any step skips the remaining steps and its stack trace is printed.
	 */
	public static void createPdfEtiqueta() {
		try {
            pdfEtiqueta pdf = new pdfEtiqueta();
            // savePdf runs before finalizar on the same instance.
            pdf.savePdf();
            pdf.finalizar();     
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	public static void createPdf() {
		try {
            // An exception from construction or from any later call skips the remaining steps and
            // prints its stack trace.
            pdfCreator pdf = new pdfCreator();
            pdf.savePdf();
            pdf.initPdfWritting();
                      
            pdf.finalizar();
            pdf.finalizar();	
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

}
