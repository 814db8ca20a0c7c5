/*
 * Swing panel for editing one supplier's record: contact fields at the top and an editable input
 * table below, read from and written back to a DataObject file in the supplier-inputs folder.
 * Construction reads the codes and the table layout from the file, builds the components, then
 * loads the record picked in the code and revision combo boxes. Each button and combo box reports
 * to actionPerformed through its action command, which dispatches to load, save, new supplier,
 * revision refresh and adding or removing rows. Load and save both reread the file before using
 * fcx and the code lists. product and review hold the last loaded selection, and save compares
 * against it to detect a changed code.
 */
package com.raven.forms.avd;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;

import tables.AutoCompleteComboBox;
import tables.ExcelAdapter;

public class Form_InsumosFornec extends JPanel implements ActionListener, MouseListener, KeyListener {

    private JScrollPane detalhamentoCustoScrollpanel;
    private JTable table_2;
    private DefaultTableModel tableModel;
    /**
     * Raw-material rows read by atualizarLinhaTabela. Columns 2 to 7 give description, unit, unit
     * price, supplier, tax and update status. The row index comes from the code's position in
     * listagemCodProdutos, so the two arrays must stay aligned row for row.
     */
    private String[][] ListagemMateriaPrimaCompletaString;
    private String[] setor;
    private String[] unidade;
    private String[] listagemCodProdutos;
    private Object[][] tableContent;
    private AutoCompleteComboBox codcomboBox, reviewComboBox;
    private List<String[][]> productParam;
    private AutoCompleteComboBox listagemProdutoscomboBox;
    private DataManager dataManager;
    private JButton btnCarregar;
    /**
     * Handle to the loaded data file. Each importDataFromProductCost call replaces it, so anything
     * taken from an earlier instance is stale after a load or save.
     */
    private DataObject fcx;
    private Object[] outputTemp;
    /**
     * Parallel lists taken from fcx. The two Repeated lists hold one entry per stored record, with
     * code and revision at the same index. codPrincipalIndividual holds each code once, and its
     * positions index codSecundarioForEachPrincipalCode, where each entry lists that code's
     * revisions.
     */
    private List<String> codPrincipalRepeated, codSecundarioRepeated, codPrincipalIndividual;
    private List<List<String>> codSecundarioForEachPrincipalCode;
    public String filePath;
    public Object[] finalFile;
    /**
     * Stored records as Object[]. loadData reads positions 2, 3 and 4 as the contact-parameter
     * rows, the input table rows and the output table rows.
     */
    public List<Object[]> listaPrincipal;
    public String codPrincipal, codSecundario;
    public List<String[]> paramEntrada, tabelaEntrada, tabelaSaida, listTitleDataBase;
    public List<int[]> listWidthTitleDataBase;
    public String[] headersTitle, inputTableTitle, outputTableTitle;
    public int[] headersWidth, inputTableWidth, outputTableWidth;
    /**
     * Code and revision of the record last loaded. salvarCusto compares the current code selection
     * with product to tell a rename from a plain save.
     */
    public String product, review;
    private List<String[]> dadosGerais, dadosCusto, dadosToSave;
    private JTextField fornecedorTextField;
    private JTextField contatoTextField;
    private JTextField fabricacaoTextField;
    private JTextField emailTextField;
    private JTextField transporteTextField;
    private JTextField condPgtoTextField;
    private JTextField textoPadraoTextField;
    private JButton addLineBtn;
    private JButton btnRemoverLinha;

    /**
     * The order matters. initComponents needs the code lists and the table layout filled by the
     * import, and loadData needs the combo boxes and table that initComponents creates.
     */
    public Form_InsumosFornec() {
        importDataFromProductCost();
        initComponents();
        loadData();
    }

    /**
     * Builds the file path from DataManager parts, opens it as a new DataObject, and copies out
     * the record list, the four code lists and the input table's titles and widths. The path and
     * the array of code lists are held in locals, so the fields of the same names are not set
     * here.
     */
    public void importDataFromProductCost() {
        DataManager dm = new DataManager();
        String filePath = dm.getLOCAL_PATH() + "/" + dm.getFORNECEC_INSUMOS_PATH() + "/"
                + dm.getTABLE_PARTS_LIST() + dm.getAVD_EXTENSION_01();

        fcx = new DataObject(filePath);

        listaPrincipal = fcx.getListaPrincipal();
        Object[] outputTemp = fcx.getCodPrincipalSecundario();
        codPrincipalRepeated = (List<String>) outputTemp[0];
        codSecundarioRepeated = (List<String>) outputTemp[1];
        codPrincipalIndividual = (List<String>) outputTemp[2];
        codSecundarioForEachPrincipalCode = (List<List<String>>) outputTemp[3];
        inputTableWidth = fcx.getInputListWidthTitleDataBase();
        inputTableTitle = fcx.getInputListTitleDataBase();
        // A blank grid with one column per width entry, not per title. It only seeds the model
        // built in initComponents, so later calls do not change what the table shows.
        tableContent = dm.getMatrizObject(dm.getNUMBER_OF_LINES_IN_EACH_COST_DB(), inputTableWidth.length);
    }

    private void initComponents() {

        setBackground(new Color(242, 242, 242));

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(null);
        mainPanel.setOpaque(false);

        JPanel botoes_panel = new JPanel();
        botoes_panel.setLayout(null);
        botoes_panel.setOpaque(false);
        botoes_panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        // Absolute layout: every sub-panel and control is placed with fixed bounds inside
        // mainPanel, which itself has a null layout.
        botoes_panel.setBounds(1320, 12, 194, 245);
        mainPanel.add(botoes_panel);

        JButton btnNovaFicha = new JButton("Novo Fornecedor");
        btnNovaFicha.addActionListener(this);
        btnNovaFicha.setActionCommand("novoFornecedor");

        btnNovaFicha.setBounds(10, 198, 174, 27);
        botoes_panel.add(btnNovaFicha);

        JButton btnSalvar = new JButton("Salvar");
        btnSalvar.addActionListener(this);
        btnSalvar.setActionCommand("salvar");
        btnSalvar.setBounds(10, 45, 174, 27);
        botoes_panel.add(btnSalvar);

        JButton btnCriarPdf = new JButton("Criar PDF");
        btnCriarPdf.setBounds(10, 79, 174, 27);
        botoes_panel.add(btnCriarPdf);

        btnCarregar = new JButton("Carregar");
        btnCarregar.setBounds(10, 11, 174, 27);
        btnCarregar.addActionListener(this);
        btnCarregar.setActionCommand("carregar");
        botoes_panel.add(btnCarregar);
        JButton btnAbrirPasta = new JButton("Abrir Pasta");
        btnAbrirPasta.setBounds(10, 113, 174, 27);
        botoes_panel.add(btnAbrirPasta);

        JPanel codJPanel = new JPanel();
        codJPanel.setLayout(null);
        codJPanel.setOpaque(false);
        codJPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        codJPanel.setBounds(1135, 12, 175, 245);
        mainPanel.add(codJPanel);

        // Entries follow the order of codPrincipalIndividual. atualizarRevisao relies on this when
        // it turns the selected index into a revision list.
        codcomboBox = new AutoCompleteComboBox(codPrincipalIndividual.stream().toArray(String[]::new));
        codcomboBox.setBounds(10, 40, 155, 25);
        codcomboBox.addActionListener(this);
        codcomboBox.setActionCommand("codcomboBox");
        codJPanel.add(codcomboBox);

        // Starts with the revisions of the first code, so construction needs at least one code in
        // the file; get(0) throws on an empty list.
        reviewComboBox = new AutoCompleteComboBox(codSecundarioForEachPrincipalCode.get(0));
        reviewComboBox.setBounds(10, 100, 155, 25);
        reviewComboBox.addActionListener(this);
        reviewComboBox.setActionCommand("reviewComboBox");
        codJPanel.add(reviewComboBox);

        JLabel lblCdigo = new JLabel("FORNECEDOR");
        lblCdigo.setHorizontalAlignment(SwingConstants.LEFT);
        lblCdigo.setBounds(10, 11, 107, 27);
        codJPanel.add(lblCdigo);
        JLabel lblReviso = new JLabel("REVIS\u00c3O");
        lblReviso.setHorizontalAlignment(SwingConstants.LEFT);
        lblReviso.setBounds(10, 76, 81, 27);
        codJPanel.add(lblReviso);

        JPanel detalhamentoCustoPanel = new JPanel();
        detalhamentoCustoPanel.setLayout(null);
        detalhamentoCustoPanel.setOpaque(false);
        detalhamentoCustoPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        detalhamentoCustoPanel.setBounds(6, 271, 1304, 467);
        mainPanel.add(detalhamentoCustoPanel);

        detalhamentoCustoScrollpanel = new JScrollPane();
        detalhamentoCustoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        detalhamentoCustoScrollpanel
        .setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        detalhamentoCustoScrollpanel.setBounds(10, 26, 1284, 430);
        detalhamentoCustoScrollpanel.setOpaque(false);
        detalhamentoCustoPanel.add(detalhamentoCustoScrollpanel);

        table_2 = new JTable();
        // The model uses the stored input table's column titles. The fixed column indexes used
        // below (3, 6, and those in atualizarLinhaTabela) refer to positions in that stored
        // layout.
        tableModel = new DefaultTableModel(tableContent, inputTableTitle);
        table_2.setModel(tableModel);
        table_2.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table_2.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
        // Column reordering is turned off because the code addresses cells by fixed column index.
        table_2.getTableHeader().setReorderingAllowed(false);

        // Definindo a largura padrão das colunas
        for (int i = 0; i < inputTableTitle.length; i++) {
            // Widths are read at each title's index, so the width array needs at least as many
            // entries as there are titles.
            table_2.getColumnModel().getColumn(i).setPreferredWidth(inputTableWidth[i]);
        }
        detalhamentoCustoScrollpanel.setViewportView(table_2);

        // Filled with the sector list. Its selections are routed to atualizarLinhaTabela through
        // the enteredCodProduto command.
        listagemProdutoscomboBox = new AutoCompleteComboBox(new DataManager().getLIST_SECTOR());
        listagemProdutoscomboBox.addActionListener(this);
        listagemProdutoscomboBox.setActionCommand("enteredCodProduto");

        // Column 3 is edited through a combo box of units and column 6 through a combo box of
        // price statuses. DefaultCellEditor commits the chosen item as the cell value.
        table_2.getColumnModel().getColumn(3)
        .setCellEditor(new DefaultCellEditor(new AutoCompleteComboBox(new oldDataManager().getUnidade())));

        table_2.getColumnModel().getColumn(6).setCellEditor(new DefaultCellEditor(
                new AutoCompleteComboBox(new oldDataManager().getStatusPrecoInsumo())));

        // Built only for its effect on table_2; no reference to it is kept.
        new ExcelAdapter(table_2);

        // The whole form is one fixed block of 1680 by 783 pixels. The trailing gaps stretch, so
        // the block stays at the top left when the panel grows.
        GroupLayout layout = new GroupLayout(this);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 1680, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(171, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup()
                .addContainerGap().addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 783, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(27, Short.MAX_VALUE)));

        JPanel panel = new JPanel();
        panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panel.setBounds(8, 12, 1117, 245);
        panel.setOpaque(false);
        mainPanel.add(panel);
        panel.setLayout(null);

        JLabel lblCdigo_1_1 = new JLabel("FORNECEDOR");
        lblCdigo_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1.setBounds(0, 21, 91, 27);
        panel.add(lblCdigo_1_1);
        
        fornecedorTextField = new JTextField();
        fornecedorTextField.setHorizontalAlignment(SwingConstants.LEFT);
        fornecedorTextField.setColumns(10);
        fornecedorTextField.setBounds(101, 22, 365, 25);
        // The supplier name is shown read-only. It changes only through the code combo box, whose
        // selection loadData copies here.
        fornecedorTextField.setEditable(false);
        panel.add(fornecedorTextField);
        
        JLabel lblCdigo_1_1_1 = new JLabel("CONTATO");
        lblCdigo_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1_1.setBounds(10, 59, 81, 27);
        panel.add(lblCdigo_1_1_1);
        
        contatoTextField = new JTextField();
        contatoTextField.setHorizontalAlignment(SwingConstants.LEFT);
        contatoTextField.setColumns(10);
        contatoTextField.setBounds(101, 58, 365, 25);
        panel.add(contatoTextField);
        
        fabricacaoTextField = new JTextField();
        fabricacaoTextField.setHorizontalAlignment(SwingConstants.LEFT);
        fabricacaoTextField.setColumns(10);
        fabricacaoTextField.setBounds(101, 94, 365, 25);
        panel.add(fabricacaoTextField);
        
        emailTextField = new JTextField();
        emailTextField.setHorizontalAlignment(SwingConstants.LEFT);
        emailTextField.setColumns(10);
        emailTextField.setBounds(101, 132, 365, 25);
        panel.add(emailTextField);
        
        transporteTextField = new JTextField();
        transporteTextField.setHorizontalAlignment(SwingConstants.LEFT);
        transporteTextField.setColumns(10);
        transporteTextField.setBounds(101, 170, 365, 25);
        panel.add(transporteTextField);
        
        JLabel lblCdigo_1_1_1_1 = new JLabel("FABRICA\u00c7\u00c3O");
        lblCdigo_1_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1_1_1.setBounds(10, 93, 81, 27);
        panel.add(lblCdigo_1_1_1_1);
        
        JLabel lblCdigo_1_1_1_1_1 = new JLabel("EMAIL");
        lblCdigo_1_1_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1_1_1_1.setBounds(10, 132, 81, 27);
        panel.add(lblCdigo_1_1_1_1_1);
        
        JLabel lblCdigo_1_1_1_1_1_1 = new JLabel("TRANSPORTE");
        lblCdigo_1_1_1_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1_1_1_1_1.setBounds(10, 170, 81, 27);
        panel.add(lblCdigo_1_1_1_1_1_1);
        
        JLabel lblCdigo_1_1_1_1_1_1_1 = new JLabel("COND. PGTO");
        lblCdigo_1_1_1_1_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1_1_1_1_1_1.setBounds(535, 21, 81, 27);
        panel.add(lblCdigo_1_1_1_1_1_1_1);
        
        condPgtoTextField = new JTextField();
        condPgtoTextField.setHorizontalAlignment(SwingConstants.LEFT);
        condPgtoTextField.setColumns(10);
        condPgtoTextField.setBounds(626, 21, 365, 25);
        panel.add(condPgtoTextField);
        
        JLabel lblCdigo_1_1_1_1_1_1_2 = new JLabel("TEXTO PADR\u00c3O OC");
        lblCdigo_1_1_1_1_1_1_2.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1_1_1_1_1_1_2.setBounds(475, 59, 141, 27);
        panel.add(lblCdigo_1_1_1_1_1_1_2);
        
        textoPadraoTextField = new JTextField();
        textoPadraoTextField.setHorizontalAlignment(SwingConstants.LEFT);
        textoPadraoTextField.setColumns(10);
        textoPadraoTextField.setBounds(626, 59, 365, 27);
        panel.add(textoPadraoTextField);
        
        addLineBtn = new JButton("Adicionar Linha (+)");
        addLineBtn.setBounds(1169, 749, 141, 27);
        addLineBtn.addActionListener(this);
        addLineBtn.setActionCommand("adicionarLinha");
        mainPanel.add(addLineBtn);
        
        btnRemoverLinha = new JButton("Remover Linha (-)");
        btnRemoverLinha.addActionListener(this);
        btnRemoverLinha.setActionCommand("removerLinha");
        btnRemoverLinha.setBounds(1018, 749, 141, 27);
        mainPanel.add(btnRemoverLinha);
        setLayout(layout);
    }

    /**
     * Builds a list of rows: a fixed twelve-column header, then a row whose cells hold their own
     * positions as text ("0" to "11"), then every input-table row as converted by
     * convertTableToArray. The three lists dadosGerais, dadosCusto and dadosToSave keep the parts
     * and the whole.
     */
    public List<String[]> getDataToSave() {

        dadosCusto = new oldDataManager().convertTableToArray(inputTableTitle, table_2);

        // ARQUIVOS DE DADOS GERAIS
        String[] calculoCustoHeader = new String[]{"COD", "DESCRICAO", "IMPOSTO", "DIMOI", "COMISSAO", "DIVERSOS",
                "DI_TOTAL", "SETOR", "PESO", "UND", "MARGEM", "PRECO VENDA"};
        String[] calculoCustoContent = new String[calculoCustoHeader.length];

        for (int i = 0; i < calculoCustoContent.length; i++) {
            calculoCustoContent[i] = i + "";
        }

        dadosGerais = new ArrayList<>();
        dadosGerais.add(calculoCustoHeader);
        dadosGerais.add(calculoCustoContent);

        dadosToSave = new ArrayList<>();
        dadosToSave.addAll(dadosGerais);
        dadosToSave.addAll(dadosCusto);

        return dadosToSave;
    }

    /**
     * Refills the revision combo box using the selected index of codcomboBox as the position in
     * codSecundarioForEachPrincipalCode. With nothing selected the index is -1, get throws, and
     * the list falls back to the single entry "00". An index past the end takes the same fallback.
     */
    private void atualizarRevisao() {

        String[] listaReview;

        // Caso não encontre a revisão do produto, retorna '00' como valor default
        try {
            listaReview = codSecundarioForEachPrincipalCode.get(codcomboBox.getSelectedIndex()).stream()
                    .toArray(String[]::new);
        } catch (Exception e) {
            listaReview = new String[]{"00"};
        }

        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>(listaReview);
        // A new DefaultComboBoxModel selects its first entry, so the previously chosen revision is
        // lost. salvarCusto reselects it afterwards.
        reviewComboBox.setModel(model);
    }

    private void loadData() {

        // Ending an open cell edit first writes the editor's value into the model, before the
        // model's data is replaced below.
        if(table_2.isEditing()) {
            table_2.getCellEditor().stopCellEditing();
        }
        importDataFromProductCost(); // garante que está atualizado
        try {
            // Armazena temporariamente o produto e a revisão selecionado
            product = (String) codcomboBox.getSelectedItem();
            review = (String) reviewComboBox.getSelectedItem();

            // Identifica o índice do produto que será carregado no form
            int indexOfSelectedItem = fcx.getIndexOfSelectedItem(codPrincipalRepeated, codSecundarioRepeated, product,
                    review);

            // Separa o conteúdo da lista principal em variáveis
            Object[] conteudoListaPrincipal = listaPrincipal.get(indexOfSelectedItem);
            paramEntrada = (List<String[]>) conteudoListaPrincipal[2];
            tabelaEntrada = (List<String[]>) conteudoListaPrincipal[3];
            tabelaSaida = (List<String[]>) conteudoListaPrincipal[4]; // A tabela de saída não é apresentada nesse form

            // Informações de contato no formato String[]
            String[] paramEntradaString = paramEntrada.get(0);

            // Escreve os dados de contato no form
            fornecedorTextField.setText(product);
            contatoTextField.setText(paramEntradaString[0]);
            fabricacaoTextField.setText(paramEntradaString[1]);
            emailTextField.setText(paramEntradaString[2]);
            transporteTextField.setText(paramEntradaString[3]);
            condPgtoTextField.setText(paramEntradaString[4]);
            textoPadraoTextField.setText(paramEntradaString[5]);

            String[] dadosProdutoAtual = paramEntrada.get(0);

            // Converte informações de cálculo de custo em matriz de String
            String[][] dadosCustoProdutoAtual = fcx.convertListToArrayOfString(tabelaEntrada);

            // Atualiza tabela
            tableModel = new DataManager().replaceDataOfTable(tableModel, dadosCustoProdutoAtual);
            table_2.repaint();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the selected row from the raw-material data. It reads the code in column 0, finds its
     * row through getRowofInsumoEscolhido over listagemCodProdutos, and copies six values into
     * columns 1, 3, 4, 6, 7 and 8. Any exception, including having no selected row (index -1),
     * leaves the row unchanged and shows no message.
     */
    private void atualizarLinhaTabela() {

        try {
            // Atualiza as informações do produto de acordo com escolha em "listagemProdutoscomboBox"
            int linhaTabela = table_2.getSelectedRow();

            String insumoEscolhido = (String) table_2.getValueAt(linhaTabela, 0);

            int linhaInsumoEscolhido = new oldDataManager().getRowofInsumoEscolhido(insumoEscolhido,
                    listagemCodProdutos);

            String descricao = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][2]; // descricao
            String und = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][3]; // UND
            String vlrunit = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][4];
            String fornecedor = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][5]; // Fornecedor
            String imposto = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][6];
            String atualizado = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][7];

            table_2.setValueAt(descricao, linhaTabela, 1);
            table_2.setValueAt(und, linhaTabela, 3);
            table_2.setValueAt(vlrunit, linhaTabela, 4);
            table_2.setValueAt(fornecedor, linhaTabela, 6);
            table_2.setValueAt(imposto, linhaTabela, 7);
            table_2.setValueAt(atualizado, linhaTabela, 8);

        } catch (Exception e) {

        }

    }

    /**
     * Saves the screen into the data file: ends any cell edit, rereads the file, settles a changed
     * code with the user, rebuilds the code combo box, then hands the contact fields and table
     * rows to addDataToObject. Example: product is "A" and the user typed "B". Choosing "Clonar
     * código" (1) saves the screen as a record under "B" and leaves "A" stored. Choosing
     * "Desfazer" (3) puts "A" back and saves under "A".
     */
    public void salvarCusto() {

        if(table_2.isEditing()) {
            table_2.getCellEditor().stopCellEditing();
        }

        importDataFromProductCost(); // garante que está atualizado

        String productTemp = (String) codcomboBox.getSelectedItem();
        int question = 0;

        // When the code is unchanged, question stays 0, so the rename call below still runs, with
        // the old and new code equal.
        if (productTemp.equals(product)) {
            question = 0;
        } else { // Se o usuário alterou o nome do produto

            String[] options = new String[]{"Atualizar c\u00f3digo", "Clonar c\u00f3digo", "Novo c\u00f3digo em branco",
                    "Desfazer altera\u00e7\u00e3o de c\u00f3digo"};
            // Perguntar ao usuário o que deve ser feito
            question = JOptionPane.showOptionDialog(null,
                    "Voc\u00ea alterou o c\u00f3digo do produto, escolha uma op\u00e7\u00e3o", "Altera\u00e7\u00e3o de c\u00f3digo",

                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);

        }

        // Atualizar
        if (question == 0) {

            fcx.updateCodPrincpial(productTemp, product);

        } else if (question != 1 && question != 2) {
            codcomboBox.setSelectedItem(product);
            productTemp = product;
        }

        // Transferir dados dos componentes do form para a classe paramEntrada e
        // tabelaEntrada

        try {

            // Atualiza os ArrayList codPrincipalRepeated, codSecundarioRepeated,
            // codPrincipalIndividual, codSecundarioForEachPrincipalCode
            importDataFromProductCost();

            // Read before the code list is rebuilt, because reselecting the code triggers
            // atualizarRevisao, which replaces the revision list.
            String reviewTemp = (String) reviewComboBox.getSelectedItem();

            codcomboBox.setModel(new DefaultComboBoxModel<>(codPrincipalIndividual.stream().toArray(String[]::new)));

            // Reselects the code to save under (the old one after "Desfazer"), so product and the
            // record written below refer to it.
            codcomboBox.setSelectedItem(productTemp);
            // Selecting the code rebuilds the revision list, so the chosen revision is selected again.
            reviewComboBox.setSelectedItem(reviewTemp);

            product = (String) codcomboBox.getSelectedItem();
            codSecundario = (String) reviewComboBox.getSelectedItem();

            paramEntrada = new ArrayList<>();
            tabelaEntrada = new ArrayList<>();
            tabelaSaida = new ArrayList<>();

            // Contact values go into a fresh array sized by the file's column count, which must be
            // at least six. The output table gets a single row built by getStringEmpty.
            String[] paramEntradaString = new String[fcx.getNumberColsParamEntrada()];
            String[] tabelaSaidaString = fcx.getStringEmpty(fcx.getNumberColsTabelaSaida(), "saida");

            // Pega todas as informaçãos de contato digitadas no form
            paramEntradaString[0] = contatoTextField.getText();
            paramEntradaString[1] = fabricacaoTextField.getText();
            paramEntradaString[2] = emailTextField.getText();
            paramEntradaString[3] = transporteTextField.getText();
            paramEntradaString[4] = condPgtoTextField.getText();
            paramEntradaString[5] = textoPadraoTextField.getText();

            // Add as informações salvas ao arquivo de saída
            paramEntrada.add(paramEntradaString);
            tabelaEntrada = fcx.convertToTabelaEntrada(table_2);
            tabelaSaida.add(tabelaSaidaString);

            // Tenta salvar no arquivo;

            fcx.addDataToObject(product, codSecundario, paramEntrada, tabelaEntrada, tabelaSaida);

            JOptionPane.showMessageDialog(null, "O arquivo foi salvo com sucesso!", "Salvo!",
                    JOptionPane.PLAIN_MESSAGE);
        } catch (Exception e) {

            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "O arquivo n\u00e3o foi salvo!", "Erro!", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Dispatches on the action command set on each control. A command with no branch here, such as
     * reviewComboBox, does nothing.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand() == "carregar") {

            loadData();

        } else if (e.getActionCommand() == "enteredCodProduto") {
            atualizarLinhaTabela();
        } else if (e.getActionCommand() == "codcomboBox") {
            atualizarRevisao();
        } else if (e.getActionCommand() == "salvar") {
            salvarCusto();

        }

        else if (e.getActionCommand() == "novoFornecedor") {

            novoFornecedor();

        } else if (e.getActionCommand() == "adicionarLinha") {
            // A new row gets one blank cell per title, then every ID is renumbered.
            tableModel.addRow(new DataManager().getArrayObject(inputTableTitle.length));
            updateIDtable();
        } else if (e.getActionCommand() == "removerLinha") {
            // Removes the last row, not the selected one. On an empty table only the renumbering
            // runs.
            if (tableModel.getRowCount() > 0) {
                tableModel.removeRow(tableModel.getRowCount() - 1);
            }
            updateIDtable();
        }

    }

    /**
     * Writes 1-based positions into column 0 as Integers. For example, after removing the last of
     * three rows, the remaining rows read 1 and 2.
     */
    private void updateIDtable() { // Renumera a coluna de ID de cada linha
        for (int i = 0; i < table_2.getRowCount(); i++) {
            table_2.setValueAt(i + 1, i, 0);
        }
    }

    /**
     * Asks for a supplier name. A cancelled dialog returns null and nothing happens, while an
     * empty name still goes ahead.
     */
    private void novoFornecedor() {

        String newSupplier = JOptionPane.showInputDialog("Qual novo fornecedor?");

        if (newSupplier != null) {

            // The supplier is added to the data before saving, so the reread inside salvarCusto
            // finds it and rebuilds the code list with it. The save itself stores the current
            // screen under the code that is still selected.
            new ContentHandler().addDadosFichaInsumoFornec(newSupplier);

            // Transfere todos os valores digitados na tela que ainda não foram salvos para
            // não perdê-los
            salvarCusto();

            // Seleciona o novo produto criado
            codcomboBox.setSelectedItem(newSupplier);
            // Selecting the new code above has already run atualizarRevisao for its revisions.
            // This call then shows its record.
            loadData();
        }
    }

    /**
     * Looks up the cell under the pointer without storing it or acting on it, so a click changes
     * no state in this panel.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        table_2.rowAtPoint(e.getPoint());
        table_2.columnAtPoint(e.getPoint());
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    /**
     * The key callbacks are empty; typing in the table goes through its own cell editors.
     */
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

}
