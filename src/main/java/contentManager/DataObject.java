/*
 * Stores records and screen layout data in one file using Java serialization. The main layout
 * written by the private saveFile is a three-slot array: a list of five-slot records (principal
 * code, secondary code, header row list, input table list, output table list), a list of title
 * arrays, and a list of width arrays. Each public reader or writer of that layout first reloads
 * the file through loadFile, so the public fields always mirror the latest read. The
 * saveSimpleString and saveTable methods write other array layouts to the same path, and only
 * getSimpleString or loadTable read those back. Reads pass through a class filter.
 */
package contentManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

public class DataObject {

    public String filePath;
    /**
     * Last array written or read; its slot layout depends on which method set it.
     */
    public Object[] finalFile;
    /**
     * Records in file order; each is an Object[5] laid out as {principal code, secondary code,
     * paramEntrada, tabelaEntrada, tabelaSaida}.
     */
    public List<Object[]> listaPrincipal;
    public String codPrincipal;
    public String codSecundario;
    public List<String[]> paramEntrada;
    public List<String[]> tabelaEntrada;
    public List<String[]> tabelaSaida;
    public List<String[]> listTitleDataBase;
    /**
     * Width arrays kept in the same index order as listTitleDataBase: 0 headers, 1 inputs, 2
     * outputs.
     */
    public List<int[]> listWidthTitleDataBase;
    public String[] headersTitle;
    public String[] inputTableTitle;
    public String[] outputTableTitle;
    public int[] headersWidth;
    public int[] inputTableWidth;
    public int[] outputTableWidth;
    public List<String> codPrincipalRepeated;
    public List<String> codSecundarioRepeated;
    public List<String> codPrincipalIndividual;
    /**
     * Secondary codes grouped by consecutive runs of the same principal code; rebuilt on each
     * getCodPrincipalSecundario call.
     */
    public List<List<String>> codSecundarioForEachPrincipalCode = new ArrayList<>();
    public String FIRST_ELEMENT_OF_DATA_OBJECT = "FIRST_ELEMENT_OF_OBJECT_DATA";

    public DataObject(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Reads back what saveSimpleString wrote and returns slot 0 of the stored array cast to
     * String[][]. Checked exceptions are swallowed, so a failed read shows up later as an
     * unchecked exception, which callers such as authenticator catch.
     */
    public String[][] getSimpleString() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
        }
        ObjectInputStream ois = null;
        try {
            ois = openObjectInput(fis);
        } catch (IOException e) {
        }
        try {
            finalFile = (Object[]) ois.readObject();
        } catch (ClassNotFoundException | IOException e) {
        }
        return (String[][]) finalFile[0];
    }

    public void saveSimpleString(String[][] content) {
        try {
            // Only slot 0 of the ten-slot array is filled; the rest are serialized as null.
            finalFile = new Object[10];
            finalFile[0] = content;
            FileOutputStream fos = new FileOutputStream(filePath);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(finalFile);
            oos.close();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Erro ao salvar" + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Converts both tables to string grids with DataManager.getData, then writes them through the
     * four-slot overload.
     */
    public void saveTable(String codPrincipal, String codSecundario, JTable tabelaPrincipal, JTable tabelaSecundaria) {
        String[][] contentPrincipal = new DataManager().getData(tabelaPrincipal);
        String[][] contentSecundario = new DataManager().getData(tabelaSecundaria);
        saveTable(codPrincipal, codSecundario, contentPrincipal, contentSecundario);
    }
    /**
     * Writes {codPrincipal, codSecundario, grid, grid}, which is not the three-slot layout
     * loadFile expects, so it is read back only with loadTable.
     */
    public void saveTable(String codPrincipal, String codSecundario, String[][] contentPrincipal, String[][] contentSecundario) {
        try {
            finalFile = new Object[4];
            finalFile[0] = codPrincipal;
            finalFile[1] = codSecundario;
            finalFile[2] = contentPrincipal;
            finalFile[3] = contentSecundario;
            try (FileOutputStream fos = new FileOutputStream(filePath);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(finalFile);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Erro ao salvar" + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Serializes the given array as is, replacing the file, and leaves the finalFile field
     * unchanged.
     */
    public void saveTable(Object[] finalFile) {
        try {
            try (FileOutputStream fos = new FileOutputStream(filePath);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(finalFile);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Erro ao salvar" + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Five-slot variant whose last slot is a single row rather than a grid.
     */
    public void saveTable(String codPrincipal, String codSecundario, String[][] contentPrincipal_01, String[][] contentPrincipal_02, String[] contentSecundario) {
        try {
            finalFile = new Object[5];
            finalFile[0] = codPrincipal;
            finalFile[1] = codSecundario;
            finalFile[2] = contentPrincipal_01;
            finalFile[3] = contentPrincipal_02;
            finalFile[4] = contentSecundario;
            try (FileOutputStream fos = new FileOutputStream(filePath);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(finalFile);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Erro ao salvar" + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Returns the raw stored array whatever its layout, or null when the file cannot be opened,
     * read or resolved; errors are only printed.
     */
    public Object[] loadTable() {
        finalFile = null;
        try (FileInputStream fis = new FileInputStream(filePath);
                ObjectInputStream ois = openObjectInput(fis)) {
            try {
                finalFile = (Object[]) ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return finalFile;
    }

    /**
     * Creates a new database and overwrites the file. Index 0 of the record list is a marker
     * record whose three tables each hold one row, with one cell per title, filled with "headers",
     * "inputs" or "outputs". For example, 3 header titles give the row
     * {"headers","headers","headers"}.
     */
    public void newFile(String[] headersTitle, String[] inputTableTitle, String[] outputTableTitle, int[] headersWidth, int[] inputTableWidth, int[] outputTableWidth) {
        //Inicializa o Object que será gravado em binario
        listaPrincipal = new ArrayList<>();
        listTitleDataBase = new ArrayList<>();
        listWidthTitleDataBase = new ArrayList<>();
        //Inicializa os tres objetos atualmente na lista principal:
        paramEntrada = new ArrayList<>();
        tabelaEntrada = new ArrayList<>();
        tabelaSaida = new ArrayList<>();
        //Adiciona os titulos nas posições 0 (zero), 1 (um) e 2 (dois) de listTitleDataBase
        listTitleDataBase.add(headersTitle);
        listTitleDataBase.add(inputTableTitle);
        listTitleDataBase.add(outputTableTitle);
        //Adiciona os tamanhos das colunas/linhas na mesma ordem que os titulos:
        listWidthTitleDataBase.add(headersWidth);
        listWidthTitleDataBase.add(inputTableWidth);
        listWidthTitleDataBase.add(outputTableWidth);
        // Each marker row needs one cell per title of its table.
        int numLinesHeadersTitle = headersTitle.length;
        int numLinesInputTableTitle = inputTableTitle.length;
        int numLinesOutputTableTitle = outputTableTitle.length;
        //Inicializa o codigo Principal e o Secundário do primeiro elemento
        codPrincipal = "FIRST_ELEMENT_OF_DATA_OBJECT";
        codSecundario = "0";
        //Adiciona uma linha de marcadores na posição zero das listas declaradas anteriormente:
        paramEntrada.add(getStringEmpty(numLinesHeadersTitle, "headers"));
        tabelaEntrada.add(getStringEmpty(numLinesInputTableTitle, "inputs"));
        tabelaSaida.add(getStringEmpty(numLinesOutputTableTitle, "outputs"));
        Object objeto[] = new Object[5];
        objeto[0] = codPrincipal;
        objeto[1] = codSecundario;
        objeto[2] = paramEntrada;
        objeto[3] = tabelaEntrada;
        objeto[4] = tabelaSaida;
        //Adiciona tudo na lista principal para salvar
        listaPrincipal.add(objeto);
        //salva em arquivo
        saveFile();
    }

    /**
     * Renames every record whose principal code equals codPrincipalOld, then rewrites the file.
     * Titles and widths are saved back unchanged because loadFile just read them.
     */
    public void updateCodPrincpial(String codPrincipalNew, String codPrincipalOld) {
        loadFile();
        //Substitui o código principal antigo pelo novo em todos os registros
        String codPrincipalVarredura = "";
        for (int i = 0; i < listaPrincipal.size(); i++) {
            Object[] objeto = listaPrincipal.get(i);
            codPrincipalVarredura = (String) objeto[0];
            // A record with a null principal code throws a NullPointerException here.
            if (codPrincipalVarredura.equals(codPrincipalOld)) {
                objeto[0] = codPrincipalNew;
                listaPrincipal.set(i, objeto);
            }
        }
        saveFile();
    }

    /**
     * Appends a record with secondary code "R0"; its three table slots stay null, so readers of
     * slots 2 to 4 must allow for null.
     */
    public void newCodPrincpial(String codPrincipalNew) {
        loadFile();
        Object[] objeto = new Object[5];
        objeto[0] = codPrincipalNew;
        objeto[1] = "R0";//Código secundário inicial
        listaPrincipal.add(objeto);

        saveFile();
    }

    /**
     * Inserts or replaces by key. The record whose principal and secondary codes both match is
     * overwritten; with no match the record is appended at the end.
     */
    public void addDataToObject(String codPrincipal, String codSecundario, List<String[]> paramEntrada, List<String[]> tabelaEntrada, List<String[]> tabelaSaida) {
        // Reloads the file and rebuilds the parallel code lists that getIndexOfSelectedItem
        // searches.
        getCodPrincipalSecundario();//Obtem a lista dos registro de modo a encontrar se já existe algum elemento igual
        int indexOfSelectedItem = getIndexOfSelectedItem(codPrincipalRepeated, codSecundarioRepeated, codPrincipal, codSecundario);
        Object objeto[] = new Object[5];
        objeto[0] = codPrincipal;
        objeto[1] = codSecundario;
        objeto[2] = paramEntrada;
        objeto[3] = tabelaEntrada;
        objeto[4] = tabelaSaida;
        //Adiciona tudo na lista principal para salvar:
        if (indexOfSelectedItem == -1) {
            //Quer dizer que o item não está salvo no arquivo (listaPrincipal)
            listaPrincipal.add(objeto);
        } else {//Substitui o item existente
            listaPrincipal.set(indexOfSelectedItem, objeto);
        }
        //Salva a listaPrincipal
        saveFile();
    }
    /**
     * Writes at a position given by the caller. An index equal to the list size appends. A smaller
     * index replaces whatever record is there, regardless of its codes. A larger one throws
     * IndexOutOfBoundsException before anything is saved.
     */
    public void addDataToObject(String codPrincipal, String codSecundario, List<String[]> paramEntrada, List<String[]> tabelaEntrada, List<String[]> tabelaSaida, int indexOfSelectedItem) {
        getCodPrincipalSecundario();//Carrega os registros do arquivo
        Object objeto[] = new Object[5];
        objeto[0] = codPrincipal;
        objeto[1] = codSecundario;
        objeto[2] = paramEntrada;
        objeto[3] = tabelaEntrada;
        objeto[4] = tabelaSaida;
        //Adiciona tudo na lista principal para salvar:
        if (listaPrincipal.size() == indexOfSelectedItem){
            listaPrincipal.add(objeto);
        }else{
            listaPrincipal.set(indexOfSelectedItem, objeto);
        }
        saveFile();//Salva a listaPrincipal
    }
    /**
     * Replaces every stored record with this single one. Loading first keeps the existing titles
     * and widths, which saveFile writes back.
     */
    public void addFirstDataToObject(String codPrincipal, String codSecundario, List<String[]> paramEntrada, List<String[]> tabelaEntrada, List<String[]> tabelaSaida) {
        getCodPrincipalSecundario();//Carrega os registros do arquivo
        // Fails with an exception if the list read from the file does not support clear.
        listaPrincipal.clear();
        Object objeto[] = new Object[5];
        objeto[0] = codPrincipal;
        objeto[1] = codSecundario;
        objeto[2] = paramEntrada;
        objeto[3] = tabelaEntrada;
        objeto[4] = tabelaSaida;
        //Adiciona tudo na lista principal para salvar:
        listaPrincipal.add(objeto);
        saveFile();//Salva a listaPrincipal
    }

    /**
     * Writes the three-slot main layout from the current fields. On an I/O error the stack trace
     * is printed and the error does not reach the caller, so the file may be partly written.
     */
    private void saveFile() {
        try {
            finalFile = new Object[3];
            finalFile[0] = listaPrincipal;
            finalFile[1] = listTitleDataBase;
            finalFile[2] = listWidthTitleDataBase;
            try (FileOutputStream fos = new FileOutputStream(filePath);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(finalFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Public counterpart that writes whatever array the caller passes; loadFile can read it back
     * only if it follows the three-slot layout.
     */
    public void saveFile(Object[] finalFile) {
        try {
            try (FileOutputStream fos = new FileOutputStream(filePath);
                    ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(finalFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every read from the file goes through this filter, so only the types it allows can be
     * deserialized.
     */
    private static ObjectInputStream openObjectInput(FileInputStream fis) throws IOException {
        ObjectInputStream ois = new ObjectInputStream(fis);
        ois.setObjectInputFilter(DataObject::checkStoredClass);
        return ois;
    }

    /**
     * Array types are unwrapped down to their element type, so int[] and String[][] are judged by
     * int and String. Primitives, Object, String and ArrayList are allowed, and any other class is
     * rejected. For example, a record list stored as another List implementation fails to load.
     * Checks that carry no class, such as depth or reference counts, are left undecided.
     */
    private static ObjectInputFilter.Status checkStoredClass(ObjectInputFilter.FilterInfo info) {
        Class<?> type = info.serialClass();
        if (type == null) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        while (type.isArray()) {
            type = type.getComponentType();
        }
        if (type.isPrimitive() || type == Object.class || type == String.class || type == ArrayList.class) {
            return ObjectInputFilter.Status.ALLOWED;
        }
        return ObjectInputFilter.Status.REJECTED;
    }

    /**
     * Refreshes the record list, titles and widths from the main layout. The casts are unchecked,
     * so a file in another layout fails here with ClassCastException or later when the lists are
     * used. Any read failure becomes an UncheckedIOException.
     */
    private void loadFile() {
        try (FileInputStream fis = new FileInputStream(filePath);
                ObjectInputStream ois = openObjectInput(fis)) {
            try {
                finalFile = (Object[]) ois.readObject();
                listaPrincipal = (List<Object[]>) finalFile[0];
                listTitleDataBase = (List<String[]>) finalFile[1];
                listWidthTitleDataBase = (List<int[]>) finalFile[2];
            } catch (ClassNotFoundException e) {
                // Wrapped so that a class that cannot be resolved is reported by the same path as
                // an I/O error.
                throw new IOException(e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // No caller goes on with a list left null or from an earlier read.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reloads the file and rebuilds the code indexes. Slot 0 holds the principal code of every
     * record and slot 1 its secondary code, both in record order. Slot 2 holds the distinct
     * principal codes, and slot 3 the secondary codes grouped by runs. Slots 4 and 5 of the
     * returned array stay null.
     */
    public Object[] getCodPrincipalSecundario() {
        loadFile();//Carrega a partir do arquivo que foi aberto, os dados cadastrados até esse momento:
        codPrincipalRepeated = new ArrayList<>();
        codSecundarioRepeated = new ArrayList<>();
        codPrincipalIndividual = new ArrayList<>();
        codSecundarioForEachPrincipalCode = new ArrayList<>();
        Object objetoSecundario[] = null;
        List<String> listaSecundaria = new ArrayList<>();
        for (int i = 0; i < listaPrincipal.size(); i++) {
            objetoSecundario = listaPrincipal.get(i);
            //Adiciona os códigos principal e secundário de cada registro:
            codPrincipalRepeated.add((String) objetoSecundario[0]);
            codSecundarioRepeated.add((String) objetoSecundario[1]);
        }
        //Agrupa os códigos secundários de registros consecutivos com o mesmo código principal:
        listaSecundaria.add(codSecundarioRepeated.get(0));
        for (int i = 1; i < codSecundarioRepeated.size(); i++) {
            if (codPrincipalRepeated.get(i).equals(codPrincipalRepeated.get(i - 1))) {
                listaSecundaria.add(codSecundarioRepeated.get(i));
            } else {
                codSecundarioForEachPrincipalCode.add(listaSecundaria);
                listaSecundaria = new ArrayList<>();
                listaSecundaria.add(codSecundarioRepeated.get(i));
            }
        }
        // Closes the last run, which the loop never adds.
        codSecundarioForEachPrincipalCode.add(listaSecundaria);
        //Copia os elementos de codPrincipalRepeated para codPrincipalIndividual, sem repetidos
        codPrincipalIndividual = removeDuplicates(codPrincipalRepeated);
        Object[] outputTemp = new Object[6];
        outputTemp[0] = codPrincipalRepeated;
        outputTemp[1] = codSecundarioRepeated;
        outputTemp[2] = codPrincipalIndividual;
        outputTemp[3] = codSecundarioForEachPrincipalCode;
        return outputTemp;
    }

    public String getFIRST_ELEMENT_OF_DATA_OBJECT() {
        return FIRST_ELEMENT_OF_DATA_OBJECT;
    }

    public List<Object[]> getListaPrincipal() {
        loadFile();
        return listaPrincipal;
    }

    /**
     * Number of header titles, read from title list index 0 after a reload.
     */
    public int getNumberColsParamEntrada() {
        loadFile();
        List<String[]> listTitleDataBase = (List<String[]>) finalFile[1];
        String[] titlesParamEntrada = listTitleDataBase.get(0);
        return titlesParamEntrada.length;
    }

    /**
     * Number of output table titles, read from title list index 2.
     */
    public int getNumberColsTabelaSaida() {
        loadFile();
        List<String[]> listTitleDataBase = (List<String[]>) finalFile[1];
        String[] titlesTabelaSaida = listTitleDataBase.get(2);
        return titlesTabelaSaida.length;
    }

    public List<String[]> getListTitleDataBase() {
        loadFile();
        return listTitleDataBase;
    }

    public List<int[]> getListWidthTitleDataBase() {
        loadFile();
        return listWidthTitleDataBase;
    }

    public String[] getInputListTitleDataBase() {
        loadFile();
        return listTitleDataBase.get(1);
    }

    public String[] getOutputListTitleDataBase() {
        loadFile();
        return listTitleDataBase.get(2);
    }

    public int[] getInputListWidthTitleDataBase() {
        loadFile();
        return listWidthTitleDataBase.get(1);
    }



    /**
     * Returns an array of the given length with every cell set to value; a length of 0 gives an
     * empty array.
     */
    public String[] getStringEmpty(int length, String value) {
        String[] stringEmpty = new String[length];
        for (int i = 0; i < stringEmpty.length; i++) {
            stringEmpty[i] = value;
        }
        return stringEmpty;
    }

    /**
     * Keeps the first occurrence of each string in its original order, for example [A,A,B,A] gives
     * [A,B]. The contains check makes it quadratic in the list size.
     */
    public List removeDuplicates(List<String> A) {
        List newList = new ArrayList();

        // Traverse through the first list
        for (String temp : A) {
            // If this element is not present in newList
            // then add it
            if (!newList.contains(temp)) {
                newList.add(temp);
            }
        }
        return newList;
    }

    /**
     * Walks the two lists in step and returns the first index where both codes match, or -1. The
     * lists must be parallel and at least as long as each other.
     */
    public int getIndexOfSelectedItem(List<String> codPrincipalRepeated, List<String> codSecundarioRepeated, String codPrincipal, String codSecundario) {
        int indexOfSelectedItem = -1;
        for (int i = 0; i < codPrincipalRepeated.size(); i++) {
            if ((codPrincipalRepeated.get(i).equals(codPrincipal)) && (codSecundarioRepeated.get(i).equals(codSecundario))) {
                return i;
            }
        }
        return indexOfSelectedItem;
    }

    /**
     * The column count comes from the first row. Later rows that are longer are cut off, shorter
     * ones throw ArrayIndexOutOfBoundsException, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public String[][] convertListToArrayOfString(List<String[]> input) {
        int numLines = input.size();
        String[] lineOfTable = input.get(0);
        int numCols = lineOfTable.length;
        String[][] output = new String[numLines][numCols];
        for (int i = 0; i < numLines; i++) {
            lineOfTable = input.get(i);
            for (int j = 0; j < numCols; j++) {
                output[i][j] = lineOfTable[j];
            }
        }
        return output;
    }

    /**
     * Copies each cell's text into a list of rows.
     */
    public List<String[]> convertToTabelaEntrada(JTable table_2) {
        List<String[]> tabelaEntradaTemp = new ArrayList<>();
        int numCols = table_2.getColumnCount();
        int numLines = table_2.getRowCount();
        boolean verificador = false;
        for (int i = 0; i < numLines; i++) {
            String[] conteudoTabelaEntradaTemp = new String[numCols];
            for (int j = 0; j < numCols; j++) {
                try {
                    // A null cell throws on toString and is stored as an empty string by the catch
                    // below.
                    conteudoTabelaEntradaTemp[j] = table_2.getValueAt(i, j).toString();
                } catch (Exception e) {
                    conteudoTabelaEntradaTemp[j] = "";
                }
            }
            tabelaEntradaTemp.add(conteudoTabelaEntradaTemp);
        }
        return tabelaEntradaTemp;
    }

}
