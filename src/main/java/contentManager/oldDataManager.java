/*
 * Reads CSV tables from a folder under the working directory and turns them into matrices, pulls
 * out product and raw-material columns, and groups the cost-structure rows of each product. It
 * also holds the option lists for sector, unit, supplier and price status, plus a few Swing and
 * number-formatting helpers. Every loader follows the same path. It builds the file path with
 * getPathBancodeDados, reads the rows with CSV_2.getListFromCsv, and converts them with
 * getMatrizObject(List, int), which skips the first linhaInicial_01 rows. The loaders call these
 * helpers on fresh oldDataManager instances, so the matrizObject of the calling instance is left
 * as it was.
 */
package contentManager;

import CSV.CSV_2;

import java.awt.Font;
import java.io.File;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.swing.JTable;

//TO DO:
// TABELA -> FAZER
//Nome Comercial -> DESCR.PROD
//Especificacao -> CATEGORIA

//Comprador Varejo -> STATUS PREÇO INSUMO [AGUARDANDO COTACAOO (Vermelho), ATUALIZADO (Verde), - (sem cor)]

public class oldDataManager {
    /**
     * Replaced by every getMatrizObject call on this instance; arrays returned by earlier calls
     * are not affected.
     */
    private Object[][] matrizObject;
    private String[] listFilesBancodeDados;

    /**
     * Folder name that getPathBancodeDados appends to LOCAL_PATH.
     */
    private String pathBancodeDados = "06_BANCO_DADOS";
    /**
     * Every backslash in the working directory is doubled before '/' separators are appended.
     * For example, C:\app becomes C:\\app/01_DATABASE.
     */
    private String LOCAL_PATH = System.getProperty("user.dir").replace("\\", "\\\\") + "/01_DATABASE";
    /**
     * Passed to String.split, which reads it as a regex; a comma has no special meaning there, so
     * it splits on literal commas.
     */
    private String delimitador_01 = ",";
    /**
     * Count of leading CSV rows that getMatrizObject skips; with 2, list row 2 becomes matrix row
     * 0.
     */
    private int linhaInicial_01 = 2;
    private String extensaoPadrao = ".csv";

    private String tabelaMateriaPrima = "01_LISTAGEM_MATERIA_PRIMA";
    private String tabelaCustoProduto = "03_ESTRUTURA_CUSTO_PRODUTO";

    /**
     * Unknown values looked up with getIndexofSetor map to index 0, the same index as the first
     * entry.
     */
    private String[] setor = {"ARQ", "HVAC", "VL", "MED-V", "RB", "OUTRO"};
    private String[] unidade = {"-", "PÇ", "m2", "m", "CJ", ""};
    private String[] fornecedor = {"LC MOLAS", "INNOVA LASER", "BORRACHA E CIA"};
    private String[] statusPrecoInsumo = {"ATUALIZADO", "AGUARDANDO COTACAOO", "-"};
	
	/*destinacao
	 * 1- 'Venda'
	 * 2- Montagem Pacote Mineiro
	 * 3- Montagem painel sumar XC5
	 * 4- Aguardando Montagem
	 */

    private String[] headerEstruturaCustoProduto = {"COD", "DESCR. PROD", "QTDE", "UND", "VL. UNIT", "VL. TOT", "IMPOSTO", "FORNECEDOR", "STATUS", "ULTIMA ATUALIZACAO"};
    /**
     * Each product's cost block is this many rows by numColsEstruturaCustoProduto columns.
     * getDadosGeraisCustoProdutos reads it from the product's first row downward, starting at
     * column 13.
     */
    private int numLinesEstruturaCustoProduto = 31;
    private int numColsEstruturaCustoProduto = 8;
    private int DEFAULT_ROW_HEIGHT = 25;
    private int DEFAULT_COLUMN_WIDTH = 50;
    private int firstLineofCodInEstruturaCusto = 13;

    private Format currencyNumberFormat;


    public oldDataManager() {

    }

    public String getDelimitador_01() { //retorna o delimitador_01 
        return delimitador_01;
    }

    public int getlinhaInicial_01() { //retorna a linha inicial_01 
        return linhaInicial_01;
    }

    /**
     * Loads the raw-material table and transposes it, so each list element is one CSV column
     * rather than one row.
     */
    public List<String[]> getListagemMateriaPrimaCompletaArray() {
        String[][] listagemMateriaPrima = getListagemMateriaPrimaCompletaString();
        return (copyCols(listagemMateriaPrima));
    }

    /**
     * Transposes a row-major matrix. The column count comes from input[0], so an empty input
     * throws, and a row shorter than row 0 throws as well. Example: a 2x3 input yields a list of 3
     * arrays, each of length 2.
     */
    public List<String[]> copyCols(String[][] input) {
        List<String[]> output = new ArrayList<String[]>();
        String[] aux;

        for (int j = 0; j < input[0].length; j++) {
            aux = new String[input.length];
            for (int i = 0; i < input.length; i++) {
                aux[i] = input[i][j];
            }
            output.add(aux);
        }
        return output;
    }

    /**
     * Returns the data rows of the raw-material table, with null cells turned into empty strings
     * by copyToString.
     */
    public String[][] getListagemMateriaPrimaCompletaString() {
        String tableToLoad = tabelaMateriaPrima + extensaoPadrao;
        String tableToLoadPath = new oldDataManager().getPathBancodeDados() + "/" + tableToLoad;
        List dataLoaded = new CSV_2().getListFromCsv(tableToLoadPath);
        Object[][] tableContent = new oldDataManager().getMatrizObject(dataLoaded, new oldDataManager().getlinhaInicial_01());
        return (copyToString(tableContent));
    }

    /**
     * Each cell is cast to String, which holds for matrices built by getMatrizObject(List, int),
     * since they hold only split strings or null. The size comes from data[0], so an empty matrix
     * throws.
     */
    public String[][] copyToString(Object[][] data) {
        String[][] output = new String[data.length][data[0].length];

        for (int i = 0; i < output.length; i++) {
            for (int j = 0; j < output[0].length; j++) {
                output[i][j] = ((String) data[i][j]);
                if (data[i][j] == null) {
                    output[i][j] = "";
                }
            }
        }

        return output;
    }

    /**
     * Unlike copyToString, cells missing from short rows stay null here; a colToCopy beyond the
     * column count taken from row 0 throws.
     */
    public String[] getListagemMateriaPrima(int colToCopy) { //retorna uma lista com os dados da colToCopy
        String tableToLoad = tabelaMateriaPrima + extensaoPadrao;
        String tableToLoadPath = new oldDataManager().getPathBancodeDados() + "/" + tableToLoad;
        List dataLoaded = new CSV_2().getListFromCsv(tableToLoadPath);
        Object[][] tableContent = new oldDataManager().getMatrizObject(dataLoaded, new oldDataManager().getlinhaInicial_01());
        String[] ListagemMateriaPrima = new String[(tableContent.length)];
        for (int i = 0; i < ListagemMateriaPrima.length; i++) {
            ListagemMateriaPrima[i] = ((String) tableContent[i][colToCopy]);
        }
        return ListagemMateriaPrima;
    }


    /**
     * Collects column 3 of every data row of the cost-structure table, leaving out null and blank
     * cells. The result keeps table order and may hold duplicates.
     */
    public List<String> getListagemProdutos() {
        int colToCopy = 3;
        String tableToLoad = tabelaCustoProduto + extensaoPadrao;
        String tableToLoadPath = new oldDataManager().getPathBancodeDados() + "/" + tableToLoad;
        List dataLoaded = new CSV_2().getListFromCsv(tableToLoadPath);
        Object[][] tableContent;
        String[] content = dataLoaded.get(1).toString().replace("[", "").replace("]", "").split(new oldDataManager().getDelimitador_01());

        tableContent = new oldDataManager().getMatrizObject(dataLoaded, new oldDataManager().getlinhaInicial_01());
        List<String> listagemProdutos = new ArrayList<String>();
        for (int i = 0; i < tableContent.length; i++) {
            String produtoTempo = ((String) tableContent[i][colToCopy]);
            if (produtoTempo != null && !produtoTempo.isBlank()) {
                listagemProdutos.add(produtoTempo);
            }
        }
        return listagemProdutos;
    }

    /**
     * Removes all whitespace, not just the ends; for example "AB 12 " becomes "AB12".
     */
    public String[] getListagemProdutos2() {
        List<String> listagemProdutos = getListagemProdutos();
        String[] listagemProdutos2 = new String[listagemProdutos.size()];
        for (int i = 0; i < listagemProdutos2.length; i++) {
            listagemProdutos2[i] = listagemProdutos.get(i).replaceAll("\\s+", "");
        }
        return listagemProdutos2;
    }


    /**
     * Changes the given array in place and returns that same array; a null element throws.
     */
    public String[] removeEspace(String[] input) {
        for (int i = 0; i < input.length; i++) {
            input[i] = input[i].replaceAll("\\s+", "");
        }
        return input;
    }

    public String removeEspace(String input) {
        input = input.replaceAll("\\s+", "");
        return input;
    }

    /**
     * Returns Object[2]. Slot 0 is a List<String[]> of product headers, and slot 1 is a
     * List<String[][]> of cost blocks in the same order. A row starts a product when column 3 is
     * filled. Its header is the 9 cells in columns 4 to 12, and its block is rows i to i+30,
     * columns 13 to 20. Example: a product on row 5 reads rows 5 to 35. So every product needs 30
     * more rows below it, and the header row needs at least 21 columns, or the array index throws.
     */
    public Object[] getDadosGeraisCustoProdutos() {
        String tableToLoad = tabelaCustoProduto + extensaoPadrao;
        String tableToLoadPath = new oldDataManager().getPathBancodeDados() + "/" + tableToLoad;
        List dataLoaded = new CSV_2().getListFromCsv(tableToLoadPath);
        Object[][] tableContent;
        String verificadorTemp;
        String[] content;
        String[] produtoTemp;
        String[][] dadosCustoProdutoTemp;
        List<String[][]> dadosCustoProduto;
        List<String[]> listagemProdutos;

        content = dataLoaded.get(1).toString().replace("[", "").replace("]", "").split(new oldDataManager().getDelimitador_01());
        tableContent = new oldDataManager().getMatrizObject(dataLoaded, new oldDataManager().getlinhaInicial_01());
        dadosCustoProdutoTemp = new String[numLinesEstruturaCustoProduto][numColsEstruturaCustoProduto];
        dadosCustoProduto = new ArrayList<String[][]>();
        listagemProdutos = new ArrayList<String[]>();
        produtoTemp = new String[9];
        for (int i = 0; i < tableContent.length; i++) { //POSICIONA O CURSOR
            // A filled column 3 marks the first row of a product.
            verificadorTemp = ((String) tableContent[i][3]);
            produtoTemp = new String[9];
            if (verificadorTemp != null && !verificadorTemp.isBlank()) { //verificador tivar preenchido
                for (int j = 0; j < produtoTemp.length; j++) {
                    produtoTemp[j] = (String) tableContent[i][4 + j];
                }
                listagemProdutos.add(produtoTemp);
                dadosCustoProdutoTemp = new String[numLinesEstruturaCustoProduto][numColsEstruturaCustoProduto];
                for (int kk = 0; kk < numLinesEstruturaCustoProduto; kk++) { //LINHAS
                    for (int j = 0; j < numColsEstruturaCustoProduto; j++) { //COLUNAS
                        // Cells that parse to zero are blanked, so empty cost lines show no "0".
                        dadosCustoProdutoTemp[kk][j] = getCleanNumberFormat((String) tableContent[i + kk][13 + j]);
                    }
                }
                dadosCustoProduto.add(dadosCustoProdutoTemp);

            }
        }

        Object[] dadosProdutosBatch = new Object[2];
        dadosProdutosBatch[0] = listagemProdutos;
        dadosProdutosBatch[1] = dadosCustoProduto;
        return dadosProdutosBatch;
    }

    /**
     * Values that parse to zero, such as "0", "0.00" or "-0", become "". Numbers that are not
     * zero, text and null (parseDouble throws on it and the catch handles it) are returned
     * unchanged, so "12.5" stays "12.5".
     */
    public String getCleanNumberFormat(String value) {
        try {
            if (Double.parseDouble(value) == 0) {
                return "";
            } else return value;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Returns the whole cost-structure matrix without grouping it by product.
     */
    public Object[][] getEstruturaCustoProduto() {
        int colToCopy = 3;
        String tableToLoad = tabelaCustoProduto + extensaoPadrao;
        String tableToLoadPath = new oldDataManager().getPathBancodeDados() + "/" + tableToLoad;
        List dataLoaded = new CSV_2().getListFromCsv(tableToLoadPath);
        Object[][] tableContent;
        String[] content = dataLoaded.get(1).toString().replace("[", "").replace("]", "").split(new oldDataManager().getDelimitador_01());

        tableContent = new oldDataManager().getMatrizObject(dataLoaded, new oldDataManager().getlinhaInicial_01());
        return tableContent;
    }

    /**
     * Builds an L by C matrix of nulls and stores it in matrizObject as well as returning it.
     */
    public Object[][] getMatrizObject(int L, int C) { //retorna a matriz matrizObject
        matrizObject = new Object[L][C];

        for (int i = 0; i < L; i++) {
            for (int j = 0; j < C; j++) {
                matrizObject[i][j] = null;
            }
        }
        return matrizObject;
    }

    /**
     * The row count is dataLoaded.size() minus linhaInicial; a list shorter than linhaInicial
     * gives a negative size and throws. The column count comes from splitting row 0 without
     * removing brackets, unlike the data rows. Example: 10 list rows with linhaInicial 2 give 8
     * matrix rows.
     */
    public Object[][] getMatrizObject(List dataLoaded, int linhaInicial) { //retorna a matriz matrizObject
        int L = dataLoaded.size() - linhaInicial;
        String[] content = dataLoaded.get(0).toString().split(delimitador_01);
        int C = content.length;
        matrizObject = new Object[L][C];

        for (int i = 0; i < L; i++) {
            // Removes every "[" and "]" in the row text, including any inside cell values, before
            // splitting. String.split drops trailing empty fields, so empty cells at the end of a
            // row stay null.
            content = dataLoaded.get(i + linhaInicial).toString().replace("[", "").replace("]", "").split(delimitador_01);

            // Extra fields beyond C are dropped, and missing fields leave their cells null.
            for (int j = 0; j < Math.min(content.length, C); j++) {
                matrizObject[i][j] = content[j];
            }
        }
        return matrizObject;
    }

    public String getLocalPath() {
        return LOCAL_PATH;
    }

    public String getPathBancodeDados() {
        // Full folder of the CSV tables, for example LOCAL_PATH + "/06_BANCO_DADOS".
        return (LOCAL_PATH + "/" + pathBancodeDados);
    }

    /**
     * File.list returns bare names without the folder, or null when the path is not a readable
     * directory.
     */
    public String[] getlistFilesBancodeDados() {
        File f = new File(getPathBancodeDados());
        listFilesBancodeDados = f.list();
        return listFilesBancodeDados;
    }

    /**
     * Returns a new empty list on every call.
     */
    public List<String[]> getListagemMateriaPrima() {
        List<String[]> ListagemMateriaPrima = new ArrayList<String[]>();

        return ListagemMateriaPrima;
    }

    /**
     * The first element is the given header array itself. Each table row that follows becomes an
     * array of cell strings, with null cells as "". getValueAt uses view indices, so the output
     * follows the table's current row and column order.
     */
    public List<String[]> convertTableToArray(String[] tableHeader, JTable tabela) {
        List<String[]> newList = new ArrayList<String[]>();
        String[] texto_linha;

        newList.add(tableHeader);
        texto_linha = new String[tabela.getColumnCount()];
        for (int i = 0; i < tabela.getRowCount(); i++) {
            texto_linha = new String[tabela.getColumnCount()];

            for (int j = 0; j < tabela.getColumnCount(); j++) {
                if (tabela.getValueAt(i, j) == null) {
                    texto_linha[j] = "";
                } else {
                    texto_linha[j] = tabela.getValueAt(i, j).toString();
                }
            }
            newList.add(texto_linha);
        }
        return (newList);
    }

    /**
     * Whitespace is stripped before parsing, so " 120 " gives 120; a non-numeric entry throws
     * NumberFormatException.
     */
    public int[] convertToInt(String[] tableHeaderWidthString) {
        int[] value = new int[tableHeaderWidthString.length];
        for (int i = 0; i < value.length; i++) {
            value[i] = (Integer.parseInt(tableHeaderWidthString[i].replaceAll("\\s+", "")));
        }
        return value;
    }

    /**
     * Builds a new plain 10-point SansSerif font on every call.
     */
    public Font getFonteCamposPadrao() {
        Font fonte = new Font("SansSerif", Font.PLAIN, 10);
        return fonte;
    }

    public String[] getSetor() {
        return setor;
    }

    public void setSetor(String[] setor) {
        this.setor = setor;
    }

    public String[] getUnidade() {
        return unidade;
    }

    public void setUnidade(String[] unidade) {
        this.unidade = unidade;
    }

    /**
     * A null or unknown value returns 0, which is also the index of "ARQ", so callers cannot tell
     * a miss from the first sector.
     */
    public int getIndexofSetor(String value) {
        for (int i = 0; i < setor.length; i++) {
            if (setor[i].equals(value)) {
                return i;
            }
        }
        return 0;
    }


    public int getNumLinesEstruturaCustoProduto() {
        return numLinesEstruturaCustoProduto;
    }

    public int getDefaultDEFAULT_ROW_HEIGHT() {
        return DEFAULT_ROW_HEIGHT;
    }

    public int getDefautlDEFAULT_COLUMN_WIDTH() {
        return DEFAULT_COLUMN_WIDTH;
    }

    public String getTabelaCustoProduto() {
        return tabelaCustoProduto + extensaoPadrao;
    }

    public int getFirstLineofCodInEstruturaCusto() {
        return firstLineofCodInEstruturaCusto;
    }

    public String[] getHeaderEstruturaCustoProduto() {
        return headerEstruturaCustoProduto;
    }

    /**
     * Returns the first index that matches, or -1 when there is none; Objects.equals lets a null
     * entry match a null insumoEscolhido.
     */
    public int getRowofInsumoEscolhido(String insumoEscolhido, String[] listagemCodProdutos) {
        for (int i = 0; i < listagemCodProdutos.length; i++) {
            if (Objects.equals(listagemCodProdutos[i], insumoEscolhido)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a new Brazilian real currency format on each call; the field of the same name is not
     * assigned here.
     */
    public Format getCurrencyNumberFormat() {
        Format currencyNumberFormat;
        currencyNumberFormat = NumberFormat.getCurrencyInstance(Locale.forLanguageTag("pt-BR"));
        return currencyNumberFormat;
    }

    public String[] getFornecedor() {
        return fornecedor;
    }

    public String[] getStatusPrecoInsumo() {
        return statusPrecoInsumo;
    }

    /**
     * Every list entry is the same array object, so changing one element shows in all entries.
     * Example: value "-" with size 3 gives 3 references to one array of three "-".
     */
    public List<String[]> getStringTemp(String value, int size) {
        String[] output = new String[size];
        List<String[]> output2 = new ArrayList<String[]>();

        for (int i = 0; i < size; i++) {
            output[i] = value;
        }

        for (int i = 0; i < size; i++) {
            output2.add(output);
        }

        return output2;
    }
}
//TODO CONSTRUIR O ESTOQUE DE INICIO
//TODO CONSTRUIR UMA MATRIZ DE MEMÓRIA QUE ALIMENTE O BANCO DE DADOS E FAÇA VERIFICAÇÕES NO MATERIAL PRIMA (QUANTIDADE/DESCRIÇÃO)
//TODO CONSTRUIR STREAM QUE ATUALIZA A LISTAGEM MATERIA PRIMA VIA FATURA
//TODO TRANSFORMAR A776 EM UM .EXE
