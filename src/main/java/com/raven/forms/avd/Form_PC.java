/*
 * Runs the Swing screen for editing a commercial proposal: a header form of customer and terms
 * fields, a main item table with quantity, unit price and line total, and a tree of the files in
 * the proposal's folder. importDataPC reads a stored file into two table models. carregarProposta
 * copies the secondary grid's header values into the form, and copiarDadosParaTabelaSecundaria
 * writes them back before each save, PDF, production, receipt or secondary-panel action, because
 * those actions read fixed cells of that grid. updateTableCalc recomputes totals and weight from
 * most listeners, and its running sum is the base for the freight row. Installing a new main model
 * drops column editors and widths, so loads are followed by configureTableColumns.
 */
package com.raven.forms.avd;

import com.raven.form.MainForm;
import com.raven.forms.importadados.Form_JanelaSecundaria;
import com.raven.forms.importadados.Frame_Message;
import com.raven.forms.interfaceCalculo.Form_JanelaSecundariaCalculo;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import pdfbox.pdfPC;

import tables.AllowedCharsPlainDocument;
import tables.AutoCompleteComboBox;
import tables.ExcelAdapter;

/**
 * The form is its own listener for actions, mouse clicks, keys, focus and the product cell editor.
 * One instance therefore handles events from the tables, tree, buttons, popup menus and the extra
 * windows it opens, and routes them all through the methods below.
 */
public class Form_PC extends javax.swing.JPanel implements ActionListener, MouseListener, KeyListener, FocusListener, CellEditorListener {
    
       //dados interface principal
        private JPanel mainPanel; 
    
        private JTextField contatoTextField;
        private JScrollPane detalhamentoCustoScrollpanel;
        private JTable tabelaPrincipal;
        private DefaultTableModel tableModelPrincipal;
        private DefaultTableModel tableModelSecundario;
        /**
         * Rows read by atualizarLinhaTabela, which copies columns 2 to 7 of the matched row into
         * the selected table row. The row index comes from matching the chosen code against
         * listagemCodProdutos, so the two arrays have to list products in the same order.
         */
        private String[][] ListagemMateriaPrimaCompletaString;
        private String[] setor;
        private String[] unidade;
        private String[] transporte;
        private String[] pgto;
        private String[] listagemCodProdutos;
        private Object[][] tableContent;
        private AutoCompleteComboBox codcomboBox;
        private AutoCompleteComboBox empresaComboBox;
        private AutoCompleteComboBox prazoFabTextField;
        private AutoCompleteComboBox pagamentoComboBox;
        private AutoCompleteComboBox validadeComboBox;
        private AutoCompleteComboBox reviewComboBox;
        private JComboBox transporteComboBox;
        private JComboBox status;
        private JComboBox setorComboBox;
        private JTextArea observacaoInterna;
        private List<String[][]> productParam;
        private AutoCompleteComboBox listagemProdutos;
        private DataManager dataManager;
        private JButton btnCarregar;
        private ContentHandler dh;
        private Object[] outputTemp;
        private List<String> codPrincipalRepeated;
        private List<String> codSecundarioRepeated;
        private List<String> codPrincipalIndividual;
        private List<List<String>> codSecundarioForEachPrincipalCode;
        public String filePath;
        public Object[] finalFile;
        public List<Object[]> listaPrincipal;
        public String codPrincipal;
        public String codSecundario;
        public List<String[]> paramEntrada;
        public List<String[]> tabelaEntrada;
        public List<String[]> tabelaSaida;
        public List<String[]> listTitleDataBase;
        public List<int[]> listWidthTitleDataBase;
        public String[] headersTitle;
        public String[] inputTableTitle;
        public String[] outputTableTitle;
        public int[] headersWidth;
        public int[] inputTableWidth;
        public int[] outputTableWidth;
        public JTextField qtdeTable;
        public JTextField valorUnitTable;
        public JTextField impostoTable;
        public JTextField valorTotal;
    
        public List<String[]> tabelaSaidaOfProductCostRepeated;
        public String[] listagemEmpresas;
        private JButton addLineBtn;
        private JButton btnRemoverLinha;
        private List<String[]> dadosGerais;
        private List<String[]> dadosCusto;
        private List<String[]> dadosToSave;
        private JTable tabelaSecundaria;
        private JTextField emailTextField;
        private JTextField dataTextField;
        private JTextArea descricaoPropostaTextArea;
        private JTextArea observacaoCliente;
        private JTextArea docsReferencia;
        /**
         * Each entry is both a popup label, shown with a 1-based number prefix such as
         * "1-Carregar", and the action command that actionPerformed compares against. A renamed
         * entry needs the same text in the dispatch chain. The 12 entries also fix where the
         * submenu numbering starts.
         */
        private String[] rightClickMenuString = new String[] {"Carregar","Salvar","Criar PDF","Abrir Pasta","Iniciar Produção","Nova PC", "Ir para NF", "Emitir NF", "Criar Recebimento", "Carregar Última PC", "Mostrar Painel Secundário","Mostrar Pedidos em Acompanhamento"};
        private JPopupMenu rightClickMenu;
        private JMenuItem[] rightClickMenuItens;
        private JFrame frameSecundariaPedidosEmAcompanhamento;
        private JTable tabelaAcompanhamento;
        private String[] menuAcompanhamentoString = new String[] {"Carregar PC Acompanhamento","Abrir Pasta Acompanhamento"};
        private JMenuItem[] menuAcompanhamento;
        private JMenu menuPreenchimentoAutomatico;
        private JMenuItem[] subMenuPreenchimentoAutomatico;
        private JMenu menuUltimasPropostas;
        private JMenuItem[] subMenuUltimasPropostas;
        /**
         * History table loaded when the menu is built and again on each right-click. The row for
         * this computer is lineOfCurrentComputer, and that row's columns from index 2 onward are
         * the recent proposal entries shown as the "Últimas Propostas" items and used as their
         * commands.
         */
        private String[][] ultimasPropostas;
        private JMenu menuTabelas;
        private JMenuItem[] subMenuTabelas;
        private String[] subMenuTabelasContent = new String[] {"Lista de Preços","Lista de Transportadoras"};
        private JMenu menuSimulacoes;
        private JMenuItem[] subMenuSimulacoes;
        private String[] subMenuSimulacoesContent = new String[] {"Dimensionamento Simplificado","Base de Inércia"};
        private JMenu menuCarregarResultadoSimulacoes;
        private JMenuItem[] subMenuCarregarResultadosSimulacoes;
        private String[] subMenuCarregarResultadosSimulacoesContent = new String[] {"Carregar Dados Dimensionamento Simplificado","Carregar Dados Base de Inércia"};
        /**
         * Row of ultimasPropostas found for this computer's system name. actionPerformed reads it
         * to match a chosen recent-proposal command, so it must be refreshed whenever
         * ultimasPropostas is reloaded, as mouseClicked does.
         */
        private int lineOfCurrentComputer;
        private JTextField precoTotalField;
        /**
         * Sum of quantity × unit price over the rows that parse as numbers, reset and rebuilt by
         * every updateTableCalc. inserirFrete reads it right after a recalculation in which the
         * freight row's unit price is 0, so the freight base is the other items only.
         */
        private double sumVlrTotal;
        private DefaultMutableTreeNode root;
        private DefaultMutableTreeNode[] nodes;
        private JTree tree;
        private DefaultTreeModel treeModel;
        private String[] listagemPC;
        /**
         * Raw grids of the loaded proposal file: slot 2 and slot 3 of the loaded object.
         * contentSecundario also supplies the main table's column headers from its column 1, and
         * the header field values that carregarProposta puts back into the form.
         */
        private String[][] contentPrincipal;
        private String[][] contentSecundario;
        private JPanel painelSecundario; 
        private DefaultCellEditor listagemProdutosComboBoxCellEditor;
        private String[][] contentPrincipalClientes;
        private String[] listagemClientes;
        /**
         * Price list rows. Column 1 is the product code listed in listagemProdutos, so a combo
         * index equals a row index here. Columns 2, 4 and 5 are copied as description, unit and
         * unit price by updateProductCaracteristics, and column 3 is looked up as unit weight by
         * updateTableCalc.
         */
        private String[][] contentPrincipalPreco;
        public String[] listagemProdutosString;
        private JTextField pesoTotal;
        private MainForm main;
        /**
         * Quick-fill presets. Column 1 is the preset name, used both as menu label and as action
         * command. Columns 2 to 10 are copied into the header fields by preenchimentoAutomatico,
         * which finds the row by that name.
         */
        private String[][] listaPreenchimentoRapido;
        
        private boolean mostrarMensagemSucessoSalvar = true;
        /**
         * The constructor turns this off for the first load, so carregarProposta shows its
         * "Carregando" popup only on loads the user starts later.
         */
        private boolean showMessageWhenLoad = true;
        
        private JFrame cadCliente;
    
        /**
         * The call order is required. initTables creates the JTables that importDataPC installs
         * models on. importDados and importDataPC fill the code list, client and product lists,
         * presets, widths and option arrays that initComponents reads. carregarProposta needs the
         * finished components. The fixed code AVD_PC_1200 only seeds the first models;
         * carregarProposta then reloads from whatever code the combo box has selected.
         */
        public Form_PC(MainForm mainForm) {
            main = mainForm;
            showMessageWhenLoad = false;
            
            initTables();
            importDados();
            importDataPC("AVD_PC_1200");

            initComponents();
            configureTableColumns();
            carregarProposta();
            updateTableCalc();
            
            // carregarProposta runs importDataPC, which installs a new model. The JTable then
            // rebuilds its columns from that model, losing editors and widths, so they are applied
            // again here.
            configureTableColumns();
            

            showMessageWhenLoad = true;
        }
    
        /**
         * Column 0 gets the product auto-complete editor, columns 2 and 4 get text editors for
         * quantity and unit price, and column 5 a non-editable field so the computed line total
         * cannot be typed over. Widths are taken from inputTableWidth by column index, so that
         * array needs at least as many entries as the table has columns, or the loop throws.
         */
        private void configureTableColumns(){    
            tabelaPrincipal.getColumnModel().getColumn(0).setCellEditor(listagemProdutosComboBoxCellEditor);
            tabelaPrincipal.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(qtdeTable));
            tabelaPrincipal.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(valorUnitTable));
            tabelaPrincipal.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(valorTotal));
            for(int i = 0;i<tabelaPrincipal.getColumnCount();i++){
                tabelaPrincipal.getColumnModel().getColumn(i).setPreferredWidth(inputTableWidth[i]);
            }

            new ExcelAdapter(tabelaPrincipal);
            tabelaPrincipal.repaint();
        }
        
        /**
         * Only creates and configures the two tables; their models come later from importDataPC.
         * The terminateEditOnFocusLost property makes Swing stop an open cell edit when focus
         * leaves the table, so a typed quantity or price is committed when the user clicks a
         * button or another field.
         */
        public void initTables(){
            tabelaPrincipal = new JTable();
            tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
            tabelaPrincipal.addKeyListener(this);
            tabelaPrincipal.setCellSelectionEnabled(true);
            tabelaPrincipal.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
            tabelaPrincipal.addMouseListener(this);
            tabelaPrincipal.getTableHeader().setReorderingAllowed(false);
            
            tabelaSecundaria = new JTable();
            tabelaSecundaria.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            tabelaSecundaria.getTableHeader().setReorderingAllowed(false);
            tabelaSecundaria.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
        }
        
        /**
         * Reloads the price list, the quick-fill presets and the client list. Product and client
         * name arrays are column 1 of their tables, keeping combo indices equal to row indices.
         * updateProductCaracteristics and the empresaUpdated handler rely on that alignment.
         * salvarProposta also calls this before saving so that later lookups read current data.
         */
        private void importDados(){
            //carregando lista de produtos
            contentPrincipalPreco = new ContentHandler().getContentPrincipal(new DataManager().getTABLE_LISTA_PRECOS());
            listagemProdutosString = new DataManager().copyCol(contentPrincipalPreco, 1);
            
            listaPreenchimentoRapido = new ContentHandler().getContentPrincipal(new DataManager().getTABLE_LISTA_PREENCHIMENTO_RAPIDO());
            
            contentPrincipalClientes = new ContentHandler().getContentPrincipalClientes();
            listagemClientes = new DataManager().copyCol(contentPrincipalClientes, 1);
        }
        
        /**
         * Loads the stored file for the given code and replaces both table models. Slot 2 is the
         * main item grid and slot 3 the secondary grid, and the main table's headers are column 1
         * of the secondary grid. It also refreshes the proposal code list, input widths and
         * titles, and the sector, transport and unit option arrays. The local ContentHandler hides
         * the field of the same name, which this method does not set.
         */
        public void importDataPC(String codPrincipal){
            
            ContentHandler dh = new ContentHandler();
            dh.initStringsPC();
            //carregando Proposta comercial
            String path = new ContentHandler().getPCFilePath(codPrincipal);
            Object[] finalFile = new DataObject(path).loadTable();
            contentPrincipal = (String[][]) finalFile[2];
            contentSecundario = (String[][]) finalFile[3];
            tableModelPrincipal = new DefaultTableModel(contentPrincipal, new DataManager().copyColumn(contentSecundario, 1));
            tabelaPrincipal.setModel(tableModelPrincipal);
            tableModelSecundario = new DefaultTableModel(contentSecundario, new DataManager().getHEADER_SEC_TABLE());
            tabelaSecundaria.setModel(tableModelSecundario);
            listagemPC = dh.getListOfPropostaComercial();
            inputTableWidth = dh.getInputTableWidth();
            inputTableTitle = dh.getInputTableTitle();
            outputTableTitle = dh.getOutputTableTitle();
            setor = new DataManager().getLIST_SECTOR();
            transporte = new DataManager().getLIST_TRANSPORTE();
            unidade = new DataManager().getLIST_UNIT();
        }
        
        /**
         * Lays out every panel with absolute bounds (null layouts) inside mainPanel, and
         * GroupLayout stretches mainPanel across this form. Each button registers this form as
         * listener with an action command that actionPerformed matches; the visible label can
         * differ, e.g. "Criar PDF" sends criarPdf. Reads listagemPC, listagemClientes,
         * listagemProdutosString, transporte, setor and listaPreenchimentoRapido, so those must be
         * loaded first.
         */
        @SuppressWarnings("empty-statement")
        private void initComponents() {
            //configurando a janela
            setBackground(new DataManager().getBACKGROUND_COLOR()); 
            
            //criando  mainPanel
            mainPanel = new JPanel();
            mainPanel.setLayout(null);
            mainPanel.setOpaque(false);
            mainPanel.addMouseListener(this);
            
            //criando Panel botões
            JPanel botoes_panel = new JPanel();
            botoes_panel.setLayout(null);
            botoes_panel.setOpaque(false);
            
            //criando borda botões panel
            botoes_panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            botoes_panel.setBounds(1308, 11, 161, 309);
            mainPanel.add(botoes_panel);
            
            //criando botão nova ficha
            JButton btnNovaFicha = new JButton("Nova PC");
            btnNovaFicha.addActionListener(this);
            btnNovaFicha.setActionCommand("Nova PC");
            btnNovaFicha.setBounds(10, 11, 141, 27);
            botoes_panel.add(btnNovaFicha);
            
            //criando botão criar PDF
            JButton btnCriarPdf = new JButton("Criar PDF");
            btnCriarPdf.addActionListener(this);
            btnCriarPdf.setActionCommand("criarPdf");
            btnCriarPdf.setBounds(10, 49, 141, 27);
            botoes_panel.add(btnCriarPdf);            
            
            //criando botão abrir pasta
            JButton btnAbrirPasta = new JButton("Abrir Pasta");
            btnAbrirPasta.addActionListener(this);
            btnAbrirPasta.setActionCommand("abrirPasta");
            btnAbrirPasta.setBounds(10, 87, 141, 27);
            botoes_panel.add(btnAbrirPasta);
            
            //criando botão Iniciar Produção
            JButton btnIniciarProducao = new JButton("Iniciar Produção");
            btnIniciarProducao.addActionListener(this);
            btnIniciarProducao.setActionCommand("iniciarProducao");
            btnIniciarProducao.setBounds(10, 159, 141, 27);
            botoes_panel.add(btnIniciarProducao);
            
            //criando botão Abrir Pasta Produção
            JButton btnAbrirPastaProd = new JButton("Abrir Pasta Prod.");
            btnAbrirPastaProd.addActionListener(this);
            btnAbrirPastaProd.setActionCommand("abrirPastaProducao");
            btnAbrirPastaProd.setBounds(10, 193, 141, 27);
            botoes_panel.add(btnAbrirPastaProd);
            
            //criando botão salvar
            JButton btnSalvar = new JButton("Salvar");
            btnSalvar.setBounds(10, 271, 141, 27);
            btnSalvar.setMnemonic('S');
            botoes_panel.add(btnSalvar);
            btnSalvar.setActionCommand("Salvar");
            
            //criando botão lista de preços
            JButton mostrarListaPrecos = new JButton("Lista de Preços");
            mostrarListaPrecos.setBounds(10, 125, 141, 27);
            mostrarListaPrecos.addActionListener(this);
            mostrarListaPrecos.setActionCommand("Lista de Preços");
            botoes_panel.add(mostrarListaPrecos);
            
            btnSalvar.addActionListener(this);
             
            //criando botão nova revisão
            JButton btnNovaRevisao = new JButton("Nova Revisão");
            btnNovaRevisao.addActionListener(this);
            btnNovaRevisao.setActionCommand("novaRevisao");
            btnNovaRevisao.setBounds(10, 175, 141, 27);
            
            //criando codJPanel
            JPanel codJPanel = new JPanel();
            codJPanel.setLayout(null);
            codJPanel.setOpaque(false);
            
            //criando borda codJPanel
            codJPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            codJPanel.setBounds(1126, 11, 175, 309);
            mainPanel.add(codJPanel);
            
            //criando comboBox código principal
            codcomboBox = new AutoCompleteComboBox(listagemPC);
            codcomboBox.setBounds(10, 40, 155, 25);
            codcomboBox.addActionListener(this);
            codcomboBox.setActionCommand("codcomboBox");
            codJPanel.add(codcomboBox);
            
            //criando comboBox código secundario
            reviewComboBox = new AutoCompleteComboBox(new DataManager().getLISTA_REVIEW());
            reviewComboBox.setBounds(10, 123, 155, 25);
            reviewComboBox.addActionListener(this);
            reviewComboBox.setActionCommand("reviewComboBox");
            codJPanel.add(reviewComboBox);
            
            //criando Lable "COD PRICIPAL"
            JLabel lblCdigo = new JLabel("PROPOSTA");
            lblCdigo.setHorizontalAlignment(SwingConstants.LEFT);
            lblCdigo.setBounds(10, 11, 81, 27);
            codJPanel.add(lblCdigo);
            
            //criando Lable "COD SECUNDARIO"
            JLabel lblReviso = new JLabel("REVISÃO");
            lblReviso.setHorizontalAlignment(SwingConstants.LEFT);
            lblReviso.setBounds(10, 96, 81, 27);
            codJPanel.add(lblReviso);
            
            //criando Lable "Observação"
            JLabel lblReviso_1 = new JLabel("OBSERVAÇÃO");
            lblReviso_1.setHorizontalAlignment(SwingConstants.LEFT);
            lblReviso_1.setBounds(10, 159, 81, 27);
            codJPanel.add(lblReviso_1);
            
            //criando TextArea "Observação interna"
            observacaoInterna = new JTextArea();
            observacaoInterna.setBounds(10, 182, 155, 53);
            observacaoInterna.setLineWrap(true);
            observacaoInterna.setWrapStyleWord(true);
            codJPanel.add(observacaoInterna);
            
            //criando lable "status"
            JLabel lblStatus = new JLabel("STATUS");
            lblStatus.setHorizontalAlignment(SwingConstants.LEFT);
            lblStatus.setBounds(9, 246, 81, 27);
            codJPanel.add(lblStatus);
            
            //criando lista "status"
            status = new JComboBox(new DataManager().getPC_STATUS());
            status.setBounds(8, 275, 155, 25);
            codJPanel.add(status);
            
            //criando buttonCarregar
            btnCarregar = new JButton("Carregar");
            btnCarregar.setBounds(10, 70, 155, 27);
            btnCarregar.setMnemonic('C');
            codJPanel.add(btnCarregar);
            btnCarregar.addActionListener(this);
            btnCarregar.setActionCommand("Carregar");
            
            //criando Panel "Dados gerais"
            JPanel dadosGeraisJpanel = new JPanel();
            dadosGeraisJpanel.setOpaque(false);
            dadosGeraisJpanel.setLayout(null);
            
            //criando borda "dados gerais"
            dadosGeraisJpanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DADOS GERAIS", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
            dadosGeraisJpanel.setBounds(10, 5, 1113, 193);
            mainPanel.add(dadosGeraisJpanel);
            
            //criando saida texto "empresa"
            JLabel descrLabel = new JLabel("EMPRESA");
            descrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            descrLabel.setBounds(10, 21, 81, 27);
            dadosGeraisJpanel.add(descrLabel);    
            
            //criando saida texto "pagamento"
            JLabel pesoLabel = new JLabel("PAGAMENTO");
            pesoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            pesoLabel.setBounds(533, 56, 81, 14);
            dadosGeraisJpanel.add(pesoLabel);  
            
            //criando saida texto "validade"
            JLabel undLabel = new JLabel("VALIDADE");
            undLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            undLabel.setBounds(533, 87, 81, 14);
            dadosGeraisJpanel.add(undLabel);  
            
            //criando saida texto "transporte"
            JLabel setorLabel = new JLabel("TRANSPORTE");
            setorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            setorLabel.setBounds(533, 25, 81, 14);
            dadosGeraisJpanel.add(setorLabel);            
        
            //criando entrada de texto "transporte"
            transporteComboBox = new JComboBox();
            transporteComboBox.setBounds(624, 21, 210, 25);
            transporteComboBox.addKeyListener(this);
            dadosGeraisJpanel.add(transporteComboBox); 
            // Index 0 of these options is the one that makes carregarDadosDimensionamento add a
            // freight row after loading simulation results.
            for(int i = 0; i<transporte.length; i++){
                transporteComboBox.addItem(transporte[i]);
            }
            
            //criando entrada de texto "Contato"
            contatoTextField = new JTextField(20);
            contatoTextField.setHorizontalAlignment(SwingConstants.LEFT);
            contatoTextField.setColumns(10);
            contatoTextField.setBounds(96, 54, 433, 25);
            contatoTextField.addKeyListener(this);
            dadosGeraisJpanel.add(contatoTextField);
            
            //criando saida texto "Contato"
            JLabel contatoLabel = new JLabel("CONTATO");
            contatoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            contatoLabel.setBounds(10, 60, 81, 14);
            dadosGeraisJpanel.add(contatoLabel);
            
            //criando saida texto "prazo fab."
            JLabel prazoLabel = new JLabel("PRAZO FAB.");
            prazoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
            prazoLabel.setBounds(10, 124, 81, 14);
            dadosGeraisJpanel.add(prazoLabel); 
            
            //criando combobox "validade"
            validadeComboBox = new AutoCompleteComboBox(new DataManager().getLIST_VALIDADE());
            validadeComboBox.setBounds(624, 82, 210, 25);
            validadeComboBox.addKeyListener(this);
            dadosGeraisJpanel.add(validadeComboBox); 
            
            //criando entrada de texto "dest", "ship to"
            empresaComboBox = new AutoCompleteComboBox(listagemClientes);
            empresaComboBox.setBounds(96, 22, 285, 25);
            empresaComboBox.addActionListener(this);
            empresaComboBox.setActionCommand("empresaUpdated");
            dadosGeraisJpanel.add(empresaComboBox);
            
            //criando saida texto "E-mail:"
            JLabel lblEmail = new JLabel("EMAIL:");
            lblEmail.setHorizontalAlignment(SwingConstants.TRAILING);
            lblEmail.setBounds(10, 95, 81, 14);
            dadosGeraisJpanel.add(lblEmail);
            
            //criando entrada de texto "E-mail:"
            emailTextField = new JTextField(null, "", 20);
            emailTextField.setHorizontalAlignment(SwingConstants.LEFT);
            emailTextField.setColumns(10);
            emailTextField.setBounds(96, 89, 433, 25);
            dadosGeraisJpanel.add(emailTextField);
            
            //criando combobox "pagamento"
            pagamentoComboBox = new AutoCompleteComboBox(new ContentHandler().getContentPrincipal(new DataManager().getTABLE_CONDICAO_PGTO(), 1));
            pagamentoComboBox.setBounds(624, 52, 210, 25);
            dadosGeraisJpanel.add(pagamentoComboBox);
            
            //criando combobox "prazo fab."
            prazoFabTextField = new AutoCompleteComboBox(new DataManager().getPRAZO_FABRICACAO());
            prazoFabTextField.setBounds(96, 120, 130, 25);
            dadosGeraisJpanel.add(prazoFabTextField);
            
            //criando saida texto "setor"
            JLabel lblSetor = new JLabel("SETOR");
            lblSetor.setHorizontalAlignment(SwingConstants.TRAILING);
            lblSetor.setBounds(837, 27, 81, 14);
            dadosGeraisJpanel.add(lblSetor);
            
            //criando combobox "setor"
            setorComboBox = new JComboBox();
            setorComboBox.setBounds(928, 22, 165, 25);
            dadosGeraisJpanel.add(setorComboBox);
            for(int i = 0; i<setor.length; i++){
                setorComboBox.addItem(setor[i]);
            }
            
            //criando saida texto "data envio:"
            JLabel lblDataEnvio = new JLabel("DATA ENVIO");
            lblDataEnvio.setHorizontalAlignment(SwingConstants.TRAILING);
            lblDataEnvio.setBounds(236, 124, 81, 14);
            dadosGeraisJpanel.add(lblDataEnvio);
            
            //criando entrada de texto "Data:"
            dataTextField = new JTextField(null, "", 20);
            dataTextField.setHorizontalAlignment(SwingConstants.LEFT);
            dataTextField.setColumns(10);
            dataTextField.setBounds(320, 119, 130, 25);
            dadosGeraisJpanel.add(dataTextField);
            
            //criando botao "cadastrar Cliente"
            JButton btnCadCliente = new JButton("Cadastro Cliente");
            btnCadCliente.setBounds(391, 21, 141, 27);
            dadosGeraisJpanel.add(btnCadCliente);
            btnCadCliente.addActionListener(this);
            btnCadCliente.setActionCommand("cadastrarCliente");
            
            //criando label Valor Total
            JPanel panel = new JPanel();
            panel.setBackground(SystemColor.menu);
            panel.setForeground(Color.WHITE);
            panel.setBounds(818, 135, 285, 47);
            dadosGeraisJpanel.add(panel);
            panel.setLayout(null);
            
            // Shows the formatted total written by updateTableCalc.
            // copiarDadosParaTabelaSecundaria copies this field's text, not sumVlrTotal, into row
            // 0 of the secondary table, so the saved and printed total is whatever is displayed
            // here.
            precoTotalField = new JTextField(null, "", 20);
            precoTotalField.setForeground(SystemColor.desktop);
            precoTotalField.setFont(new Font("Tahoma", Font.BOLD, 14));
            precoTotalField.setHorizontalAlignment(SwingConstants.CENTER);
            precoTotalField.setColumns(10);
            precoTotalField.setBounds(109, 10, 166, 30);
            panel.add(precoTotalField);
            
            JLabel lblValorTotal = new JLabel("VALOR TOTAL:");
            lblValorTotal.setFont(new Font("Tahoma", Font.PLAIN, 13));
            lblValorTotal.setHorizontalAlignment(SwingConstants.TRAILING);
            lblValorTotal.setBounds(6, 17, 93, 14);
            panel.add(lblValorTotal);
            
            //criando lable "peso tot"
            JLabel lblPesoTotkgf = new JLabel("PESO TOT [kgf]");
            lblPesoTotkgf.setHorizontalAlignment(SwingConstants.TRAILING);
            lblPesoTotkgf.setBounds(837, 54, 88, 27);
            dadosGeraisJpanel.add(lblPesoTotkgf);
            
            //criando entrada de texto "peso tot"
            pesoTotal = new JTextField(null, "", 20);
            pesoTotal.setHorizontalAlignment(SwingConstants.CENTER);
            pesoTotal.setForeground(Color.BLACK);
            pesoTotal.setColumns(10);
            pesoTotal.setBounds(928, 56, 166, 25);
            dadosGeraisJpanel.add(pesoTotal);
            
            // This button always applies the first preset row (index 0). The other presets are
            // reached through the numbered submenu of the right-click menu.
            JButton preenchimentoRapido = new JButton("Preenchimento Rápido"); 
            preenchimentoRapido.setBounds(356, 155, 176, 27);
            preenchimentoRapido.addActionListener(this);
            preenchimentoRapido.setActionCommand("preenchimentoRapido");
            preenchimentoRapido.setToolTipText("Preenche com o primeiro item da tabela de preenchimento rápido!");
            dadosGeraisJpanel.add(preenchimentoRapido);
        
            //criando Panel Detalhamento Custo
            JPanel detalhamentoCustoPanel = new JPanel();
            detalhamentoCustoPanel.setLayout(null);
            detalhamentoCustoPanel.setOpaque(false);
            
            //criando borda Detalhamento Custo Panel
            detalhamentoCustoPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DETALHAMENTO DO CUSTO", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
            detalhamentoCustoPanel.setBounds(10, 324, 1114, 348);
            mainPanel.add(detalhamentoCustoPanel);
            
            //criando Detalhamento custo Panel scrollbar
            detalhamentoCustoScrollpanel = new JScrollPane();
            detalhamentoCustoScrollpanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            detalhamentoCustoScrollpanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            detalhamentoCustoScrollpanel.setBounds(10, 21, 1094, 316);
            detalhamentoCustoScrollpanel.setOpaque(false);
            detalhamentoCustoPanel.add(detalhamentoCustoScrollpanel);
            
            detalhamentoCustoScrollpanel.setViewportView(tabelaPrincipal); 
            
        //criando as tableCells dos principais cabeçalhos
        listagemProdutos = new AutoCompleteComboBox(listagemProdutosString);
        listagemProdutos.addActionListener(this);
        listagemProdutos.setActionCommand("enteredCodProduto");
            
        // Built on an AllowedCharsPlainDocument given the characters 1234567890.- as its set. Its
        // key and focus listeners rerun updateTableCalc, so totals follow typing and leaving the
        // cell. The same setup is repeated for the three fields below.
        qtdeTable = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
        qtdeTable.setHorizontalAlignment(SwingConstants.CENTER);
        qtdeTable.setColumns(4);
        qtdeTable.setBounds(96, 52, 130, 25);
        qtdeTable.addKeyListener(this);
        qtdeTable.addFocusListener(this);
            
        valorUnitTable = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
        valorUnitTable.setHorizontalAlignment(SwingConstants.CENTER);
        valorUnitTable.setColumns(4);
        valorUnitTable.setBounds(96, 52, 130, 25);
        valorUnitTable.addKeyListener(this);
        valorUnitTable.addFocusListener(this);
            
        impostoTable = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
        impostoTable.setHorizontalAlignment(SwingConstants.CENTER);
        impostoTable.setColumns(4);
        impostoTable.setBounds(96, 52, 130, 25);
        impostoTable.addKeyListener(this);
        impostoTable.addFocusListener(this);
            
        // Used as the editor of column 5. Marked non-editable because updateTableCalc overwrites
        // that column on every recalculation.
        valorTotal = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
        valorTotal.setHorizontalAlignment(SwingConstants.CENTER);
        valorTotal.setColumns(4);
        valorTotal.setBounds(96, 52, 130, 25);
        valorTotal.addKeyListener(this);
        valorTotal.addFocusListener(this);
        valorTotal.setEditable(false);
            
        //adicionando as TableCellsEditors
        listagemProdutosComboBoxCellEditor = new DefaultCellEditor(listagemProdutos);
        //adicionando um CellEditorListener para ouvir a alterações na lista de produtos
        listagemProdutosComboBoxCellEditor.addCellEditorListener(this);
            
        //fazendo o ajuste das colunas
        configureTableColumns();   
            
        // mainPanel gets a preferred width of 1825 that may grow with the form, and a fixed height
        // of 808. The absolute bounds of its children are laid out against that size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1825, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 808, GroupLayout.PREFERRED_SIZE).addContainerGap(13, Short.MAX_VALUE)));
            
        //criando botão "adicionar linha"
        addLineBtn = new JButton("Adicionar Linha (+)");
        addLineBtn.setBounds(982, 683, 141, 27);
        addLineBtn.addActionListener(this);
        addLineBtn.setActionCommand("adicionarLinha");
        mainPanel.add(addLineBtn);
        
        //criando botão "remover linha"
        btnRemoverLinha = new JButton("Remover Linha (-)");
        btnRemoverLinha.addActionListener(this);
        btnRemoverLinha.setActionCommand("removerLinha");
        btnRemoverLinha.setBounds(831, 683, 141, 27);
        mainPanel.add(btnRemoverLinha);
        
            
        //criando Painel Secundário
        painelSecundario = new JPanel();
        painelSecundario.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Tabela Secundária", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        painelSecundario.setBounds(0, 0, 800, 600);
        painelSecundario.setOpaque(false);
        painelSecundario.setLayout(null);
        
        //criando Painel Secundario Scrollpanel
        JScrollPane detalhamentoCustoScrollpanel_1 = new JScrollPane();
        detalhamentoCustoScrollpanel_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        detalhamentoCustoScrollpanel_1.setBounds(20, 20, 780, 580);
        detalhamentoCustoScrollpanel_1.setOpaque(false);
        painelSecundario.add(detalhamentoCustoScrollpanel_1);
        
        new DataManager().getHEADER_SEC_TABLE();

        detalhamentoCustoScrollpanel_1.setViewportView(tabelaSecundaria);
        detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        //criando Panel Descrição ds Proposta
        JPanel descricaoPropostaPanel = new JPanel();
        descricaoPropostaPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DESCRIÇÃO DA PROPOSTA", TitledBorder.LEADING, TitledBorder.TOP, null, null));
        descricaoPropostaPanel.setBounds(10, 208, 552, 115);
        descricaoPropostaPanel.setOpaque(false);
        mainPanel.add(descricaoPropostaPanel);
        descricaoPropostaPanel.setLayout(null);
        
        //criando entrada de texto "Descrição da Proposta"
        descricaoPropostaTextArea = new JTextArea();
        descricaoPropostaTextArea.setWrapStyleWord(true);
        descricaoPropostaTextArea.setLineWrap(true);
        descricaoPropostaTextArea.setBounds(10, 21, 532, 83);
        descricaoPropostaPanel.add(descricaoPropostaTextArea);
        
        //criando Panel Observação
        JPanel observacaoPanel = new JPanel();
        observacaoPanel.setLayout(null);
        observacaoPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "OBSERVAÇÃO", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        observacaoPanel.setBounds(10, 683, 469, 115);
        observacaoPanel.setOpaque(false);
        mainPanel.add(observacaoPanel);
        
        //criando TextArea Observação
        observacaoCliente = new JTextArea();
        observacaoCliente.setWrapStyleWord(true);
        observacaoCliente.setLineWrap(true);
        observacaoCliente.setBounds(10, 21, 449, 83);
        observacaoPanel.add(observacaoCliente);
        
        //criando Panel Docs referencia
        JPanel descricaoPropostaPanel_1 = new JPanel();
        descricaoPropostaPanel_1.setLayout(null);
        descricaoPropostaPanel_1.setOpaque(false);
        descricaoPropostaPanel_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DOCUMENTOS DE REFERÊNCIA", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        descricaoPropostaPanel_1.setBounds(572, 209, 552, 115);
        mainPanel.add(descricaoPropostaPanel_1);
        
        //criando Entrada texto Docs referencia
        docsReferencia = new JTextArea();
        docsReferencia.setWrapStyleWord(true);
        docsReferencia.setLineWrap(true);
        docsReferencia.setBounds(10, 21, 527, 83);
        descricaoPropostaPanel_1.add(docsReferencia);
            
            //criando Panel de listagem de itens atuais PC
            JPanel panel_1 = new JPanel();
            panel_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, new Color(255, 255, 255), new Color(160, 160, 160)), "PASTA", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
            panel_1.setBounds(1126, 324, 343, 348);
            panel_1.setOpaque(false);
            mainPanel.add(panel_1);
            panel_1.setLayout(null);
            
            //criando itens da lista
            String[] pcSubFolders = new DataManager().getAVD_PC_SUBFOLDERS();
            root = new DefaultMutableTreeNode("Raiz");
            nodes = new DefaultMutableTreeNode[pcSubFolders.length];
            for(int i=0;i<pcSubFolders.length;i++){
                nodes[i] = new DefaultMutableTreeNode(pcSubFolders[i]);
                nodes[i].add(new DefaultMutableTreeNode(""));
                root.add(nodes[i]);
            }
            
            //criando Scrollpanel para a lista de Itens da pasta atual
            JScrollPane scrollPane = new JScrollPane();
            scrollPane.setBounds(10, 22, 323, 315);
            panel_1.add(scrollPane);
            
            //criando lista de itens de acordo com o code PC
            tree = new JTree(root);
            scrollPane.setViewportView(tree);
            
            JButton btnInserirFrete = new JButton("Calcular Frete");
            btnInserirFrete.setActionCommand("inserirFrete");
            btnInserirFrete.addActionListener(this);
            btnInserirFrete.setBounds(680, 683, 141, 27);
            
            //criando botão "Adicionar Frete"
            mainPanel.add(btnInserirFrete);
            
            JButton btnLimparLinhas = new JButton("Limpar Linhas");
            btnLimparLinhas.addActionListener(this);
            btnLimparLinhas.setActionCommand("limparLinhas");
            btnLimparLinhas.setBounds(489, 683, 141, 27);
            
            //criando botão "Limpar Linhas"
            mainPanel.add(btnLimparLinhas);
            
            // Double-clicks reach mouseClicked, which opens the folder of the selected node
            // through abrirPastaSelecionada.
            tree.addMouseListener(this);
            
            tree.putClientProperty("JTree.lineStyle", "Angled");
            tree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

            // Listen for when the selection changes
            tree.addTreeSelectionListener(new SelectionListener());
            
            setLayout(layout);
            
            //configurando menuRight click
            rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
            for(int i=0;i<rightClickMenuItens.length;i++){
                rightClickMenuItens[i] = new JMenuItem(((i+1)+"-")+rightClickMenuString[i]);
                rightClickMenuItens[i].addActionListener(this);
                rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
            }
            
            //adicionando as opções para o menu
            int contadorMenus = rightClickMenuItens.length;
            rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);
            
            //Fazendo o submenu do preenchimento automático
            contadorMenus++;
            menuPreenchimentoAutomatico = new JMenu((contadorMenus+"-")+"Preenchimento Rápido");
            // One item per preset row, labelled and commanded by column 1. The trailing loop in
            // actionPerformed matches that command back to its row by name.
            subMenuPreenchimentoAutomatico = new JMenuItem[listaPreenchimentoRapido.length];
            for(int i=0;i<subMenuPreenchimentoAutomatico.length;i++){
                subMenuPreenchimentoAutomatico[i] = new JMenuItem(((i+1)+"-")+listaPreenchimentoRapido[i][1]);
                subMenuPreenchimentoAutomatico[i].addActionListener(this);
                subMenuPreenchimentoAutomatico[i].setActionCommand(listaPreenchimentoRapido[i][1]);
                menuPreenchimentoAutomatico.add(subMenuPreenchimentoAutomatico[i]);
            }
            rightClickMenu.add(menuPreenchimentoAutomatico);
            
            //Fazendo o submenu das últimas propostas
            contadorMenus++;
            ultimasPropostas = new ContentHandler().getContentPrincipal(new DataManager().getTABLE_HISTORICO_PC());
            menuUltimasPropostas = new JMenu((contadorMenus+"-")+"Últimas Propostas");
            // The number of recent-proposal items is fixed here as the history table's width minus
            // its first two columns; for example, 7 columns give 5 items. mouseClicked later
            // rewrites these items' text and command but never their count.
            subMenuUltimasPropostas = new JMenuItem[ultimasPropostas[0].length-2];
            lineOfCurrentComputer = new DataManager().indexOf(new DataManager().getSystemName(),ultimasPropostas,1,0);
            for(int j=0;j<subMenuUltimasPropostas.length;j++){
                subMenuUltimasPropostas[j] = new JMenuItem(((j+1)+"-")+ultimasPropostas[lineOfCurrentComputer][j+2]);
                subMenuUltimasPropostas[j].addActionListener(this);
                subMenuUltimasPropostas[j].setActionCommand(ultimasPropostas[lineOfCurrentComputer][j+2]);
                menuUltimasPropostas.add(subMenuUltimasPropostas[j]);
            }
            rightClickMenu.add(menuUltimasPropostas);
            
            //Fazendo o submenu das Tabelas
            contadorMenus++;
            menuTabelas = new JMenu((contadorMenus+"-")+"Tabelas");
            subMenuTabelas = new JMenuItem[subMenuTabelasContent.length];
            for(int j=0;j<subMenuTabelas.length;j++){
                subMenuTabelas[j] = new JMenuItem((((j+1)+"-")+subMenuTabelasContent[j]));
                subMenuTabelas[j].addActionListener(this);
                subMenuTabelas[j].setActionCommand(subMenuTabelasContent[j]);
                menuTabelas.add(subMenuTabelas[j]);
            }
            rightClickMenu.add(menuTabelas);
            
            //Fazendo o submenu das Simulações
            contadorMenus++;
            menuSimulacoes = new JMenu((contadorMenus+"-")+"Simulações");
            subMenuSimulacoes = new JMenuItem[subMenuSimulacoesContent.length];
            for(int j=0;j<subMenuSimulacoes.length;j++){
                subMenuSimulacoes[j] = new JMenuItem((((j+1)+"-")+subMenuSimulacoesContent[j]));
                subMenuSimulacoes[j].addActionListener(this);
                subMenuSimulacoes[j].setActionCommand(subMenuSimulacoesContent[j]);
                menuSimulacoes.add(subMenuSimulacoes[j]);
            }
            rightClickMenu.add(menuSimulacoes);
            
            //Fazendo o submenu carregar resultados das Simulações
            contadorMenus++;
            menuCarregarResultadoSimulacoes = new JMenu((contadorMenus+"-")+"Carregar Dados Simulações");
            subMenuCarregarResultadosSimulacoes = new JMenuItem[subMenuCarregarResultadosSimulacoesContent.length];
            for(int j=0;j<subMenuCarregarResultadosSimulacoesContent.length;j++){
                subMenuCarregarResultadosSimulacoes[j] = new JMenuItem((((j+1)+"-")+subMenuCarregarResultadosSimulacoesContent[j]));
                subMenuCarregarResultadosSimulacoes[j].addActionListener(this);
                subMenuCarregarResultadosSimulacoes[j].setActionCommand(subMenuCarregarResultadosSimulacoesContent[j]);
                menuCarregarResultadoSimulacoes.add(subMenuCarregarResultadosSimulacoes[j]);
            }
            rightClickMenu.add(menuCarregarResultadoSimulacoes);
            
            // Lets a right-click anywhere on the form's background open the popup menu, besides
            // the table, tree and mainPanel listeners registered above.
            addMouseListener(this);
        }
        
        /**
         * Returns two fixed rows followed by the main table rows. The first is a 12-name cost
         * header; the second is a matching placeholder row whose cells hold their own indices, "0"
         * to "11". The table part comes from convertTableToArray using inputTableTitle.
         */
        public List<String[]> getDataToSave(){
            dadosCusto = new oldDataManager().convertTableToArray(inputTableTitle, tabelaPrincipal);
            
            //atualizando os últimos dados da lista de dados de todos os insumos
            String[] calculoCustoHeader = new String[12];
                     calculoCustoHeader[0] = "COD";
                     calculoCustoHeader[1] = "DESCRICAO";
                     calculoCustoHeader[2] = "IMPOSTO";
                     calculoCustoHeader[3] = "DIMOI";
                     calculoCustoHeader[4] = "COMISSAO";
                     calculoCustoHeader[5] = "DIVERSOS";
                     calculoCustoHeader[6] = "DI_TOTAL";
                     calculoCustoHeader[7] = "SETOR";
                     calculoCustoHeader[8] = "PESO";
                     calculoCustoHeader[9] = "UND";
                     calculoCustoHeader[10] = "MARGEM";
                     calculoCustoHeader[11] = "PRECO VENDA";

            String [] calculoCustoContent = new String[calculoCustoHeader.length];
            for(int i=0; i<calculoCustoContent.length; i++){
                calculoCustoContent[i] = ""+i;
            }
            
            dadosGerais = new ArrayList();
            
            dadosGerais.add(calculoCustoHeader);
            dadosGerais.add(calculoCustoContent);
            
            dadosToSave = new ArrayList();
            dadosToSave.addAll(dadosGerais);
            dadosToSave.addAll(dadosCusto);
            
            return dadosToSave;
        }
    
    /**
     * Keeps one freight row in the main table and prices it from the current total. It reuses the
     * first row whose code is the freight tag, else the first row with an empty code, else appends
     * a row. That row is set to quantity 1 and unit price 0 so the first updateTableCalc sums only
     * the other items. Example: items totalling 1000.00 give 1000 × 0.0301 + 48 = 78.10 as freight
     * unit price, and the second recalculation adds it in.
     */
    private void inserirFrete(){
        /* Fórmula do frete:
        Frete = (Valor total da tabela * 0,0301) + 48,00
        */
        String TAG_FRETE = new DataManager().getTAG_FRETE();
        boolean encontrouFrete = false;
        int lastLine=0;
        for(int i=0;i<tabelaPrincipal.getRowCount();i++){
            if(tabelaPrincipal.getValueAt(i, 0).equals(TAG_FRETE)){
                encontrouFrete = true;
                lastLine = i;
                tabelaPrincipal.setValueAt(TAG_FRETE, i, 1);
                tabelaPrincipal.setValueAt("1", i, 2); //quantidade
                tabelaPrincipal.setValueAt("-", i, 3); //unidade
                tabelaPrincipal.setValueAt("0", i, 4); //vlr unit
                tabelaPrincipal.setValueAt("0", i, 5); //total
                break;
            }
        }
        
        if(encontrouFrete == false){//caso não exista o código de frete na tabela, é necessário lançar uma nova linha
            boolean ehNecessarioAdicionarLinha = true;
            for(int i=0;i<tabelaPrincipal.getRowCount();i++){
                String codTemp = tabelaPrincipal.getValueAt(i, 0).toString();
                if(codTemp.equals("") || codTemp == ""){//se o campo do código do produto estiver vazio, então não é necessário incluir uma nova linha
                    lastLine = i;
                    ehNecessarioAdicionarLinha = false;
                    break;
                }
            }
            
            // With no free row, lastLine starts at the old last index and the increment points it
            // at the appended row. On an empty table that is -1, then 0.
            if(ehNecessarioAdicionarLinha){
                lastLine = tabelaPrincipal.getRowCount()-1;
                adicionarLinha();
                lastLine++;
            }
            
            tabelaPrincipal.setValueAt(TAG_FRETE, lastLine, 0);
            tabelaPrincipal.setValueAt(TAG_FRETE, lastLine, 1);
            tabelaPrincipal.setValueAt("1", lastLine, 2); //quantidade
            tabelaPrincipal.setValueAt("-", lastLine, 3); //unidade
            tabelaPrincipal.setValueAt("0", lastLine, 4); //vlr unit
            tabelaPrincipal.setValueAt("0", lastLine, 5); //total
        }
        updateTableCalc();
        
        double frete = sumVlrTotal*0.0301+48.0;
        tabelaPrincipal.setValueAt(String.format("%.2f", frete), lastLine, 4); //lançando o frete calculado
        updateTableCalc();
    }
    
    /**
     * Appends a row built for inputTableTitle.length columns, then recomputes totals. inserirFrete
     * relies on the new row landing at the end of the model.
     */
    private void adicionarLinha(){
        tableModelPrincipal.addRow(new DataManager().getArrayObject(inputTableTitle.length));
        updateTableCalc();
    }
    
    /**
     * The type is one of the two submenu labels. The first loads simplified dimensioning results
     * (calculation type 0), the second inertia-base results (type 1), both for the currently
     * selected proposal code. A non-empty result replaces the table content through
     * updateTabelaPrincipal; an empty one only shows a red popup. The freight step below runs in
     * both cases whenever the first transport option is selected.
     */
    private void carregarDadosDimensionamento(String type){ //coletando os dados para carregar

        if(type.equals(subMenuCarregarResultadosSimulacoesContent[0])){
            //carregando dimensionamento
            String[][] listagemAmortDimemsionamento = new ContentHandler().getListagemAmortecedoresCalculo(codcomboBox.getSelectedItem().toString(), 0);
        
            //importando todos os dados para a listagem de produtos
            if(listagemAmortDimemsionamento.length > 0){
                new Frame_Message("Carregando", "Carregando dados da simulação...");
                new DataManager().updateTabelaPrincipal(tableModelPrincipal, listagemAmortDimemsionamento);
            }else{
                new Frame_Message("Erro", "Sem dimensionamento para carregar!", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_RED_INFO_MESSAGE());
            }
            
        }else if(type.equals(subMenuCarregarResultadosSimulacoesContent[1])){
            //carregando Base Inercia
            String[][] listagemBaseInercia = new ContentHandler().getListagemAmortecedoresCalculo(codcomboBox.getSelectedItem().toString(), 1);
        
            //importando todos os dados para a listagem de produtos
            if(listagemBaseInercia.length > 0){
                new Frame_Message("Carregando", "Carregando dados da simulação...");
                new DataManager().updateTabelaPrincipal(tableModelPrincipal, listagemBaseInercia);
            }else{
                new Frame_Message("Erro", "Sem dimensionamento para carregar!", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_RED_INFO_MESSAGE());
            }
        }
        
        //caso o primeiro tipo de transporte esteja selecionado, o frete é calculado
        if(transporteComboBox.getSelectedIndex() == 0){
           inserirFrete();
        }
    }
    
    /**
     * Rebuilds the revision combo for the selected code from codSecundarioForEachPrincipalCode at
     * the combo's index. Any failure of that lookup, such as no list for the code or an index of
     * -1 with nothing selected, falls back to the single revision "00". A DefaultComboBoxModel
     * built from an array selects its first element, so the revision shown becomes that first
     * entry.
     */
    @SuppressWarnings("empty-statement")
    private void atualizarRevisao(){
        //método para atualizar a revisão de acordo com o código (série) de proposta
       
        //atualizando a nova lista de revisões
        String[] listaReview;

        try{
            listaReview = codSecundarioForEachPrincipalCode.get(codcomboBox.getSelectedIndex()).stream().toArray(String[]::new);
        }catch(Exception e){
            listaReview = new String[] {"00"};
        }

        //atualizando a lista para a comboBox da lista de Review
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>(listaReview);
        reviewComboBox.setModel(model);
    }
    
    /**
     * Blanks the visible table and ends any open edit. It then reloads both models for the code in
     * the combo box and copies the header values into the form. Those values are read in the order
     * copiarDadosParaTabelaSecundaria writes them, from index 0 company to 12 internal note.
     * Status is not read from that array but from getStatusOfPc. Last, the folder tree is rebuilt
     * from disk. Any exception goes to one error dialog, and fields already filled stay as they
     * are.
     */
    private void carregarProposta() {
        //limpando toda a tabela
        for(int i=0;i<tabelaPrincipal.getRowCount();i++){
            for(int j=0;j<tabelaPrincipal.getColumnCount();j++){
                tabelaPrincipal.setValueAt("", i, j);
            }
        }
        
        if(tabelaPrincipal.isEditing()){
            tabelaPrincipal.getCellEditor().stopCellEditing();
        }
        //atualizando o código da proposta comercial atual
        codPrincipal = (String) codcomboBox.getSelectedItem();
        codSecundario = (String) reviewComboBox.getSelectedItem();
        importDataPC(codPrincipal);
            try {
                //Pegando dados, carregando tabela
                String[] dadosProdutoAtual = new DataManager().copyColumn(contentSecundario, 4, 15);

                empresaComboBox.setSelectedItem(dadosProdutoAtual[0]);
                contatoTextField.setText(dadosProdutoAtual[1]);
                emailTextField.setText(dadosProdutoAtual[2]);
                prazoFabTextField.setSelectedItem(dadosProdutoAtual[3]);
                dataTextField.setText(dadosProdutoAtual[4]);
                transporteComboBox.setSelectedItem(dadosProdutoAtual[5]);
                pagamentoComboBox.setSelectedItem(dadosProdutoAtual[6]);
                validadeComboBox.setSelectedItem(dadosProdutoAtual[7]);
                setorComboBox.setSelectedItem(dadosProdutoAtual[8]);
                descricaoPropostaTextArea.setText(dadosProdutoAtual[9]);
                docsReferencia.setText(dadosProdutoAtual[10]);
                observacaoCliente.setText(dadosProdutoAtual[11]);
                observacaoInterna.setText(dadosProdutoAtual[12]);
                
                // The part of the code from getINDEX_TO_START_COPYING_PC_INDEX onward is the key
                // passed to getStatusOfPc. The same slicing is used by salvarProposta for the
                // numeric comparison.
                String PC = codcomboBox.getSelectedItem().toString().substring(new DataManager().getINDEX_TO_START_COPYING_PC_INDEX());
                status.setSelectedItem(new ContentHandler().getStatusOfPc(PC)); //lendo o status do pedido
                
                //ao carregar proposta, também carregaremos a pasta da proposta comercial
                DataManager dm = new DataManager();
                String PC_FILE_PATH = new DataManager().getLOCAL_PATH()+dm.getPROPOSTA_COMERCIAL_PC_PATH()+codPrincipal;
                File directoryPath = new File(PC_FILE_PATH);
                // File.list returns null when the path does not exist or is not a directory.
                // contents.length then throws, and the catch below shows the load error dialog.
                String contents[] = directoryPath.list();
                
                DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
                DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
                root.setUserObject(codPrincipal+"");
                model.nodeChanged(root);
                root.removeAllChildren();
                

                nodes = new DefaultMutableTreeNode[contents.length];

                for(int i = 0; i<contents.length; i++){
                    nodes[i] = new DefaultMutableTreeNode(contents[i]);
                    String PC_SUBFOLDER_FILE_PATH = new DataManager().getLOCAL_PATH()+dm.getPROPOSTA_COMERCIAL_PC_PATH()+codPrincipal+"//"+contents[i];
                    File subfolder_directoryPath = new File(PC_SUBFOLDER_FILE_PATH);
                    String contentsSubfolder[] = subfolder_directoryPath.list();

                    // A null listing means the entry is a plain file, which becomes a leaf. An
                    // empty subfolder gets a "-" child so it still shows as an expandable folder.
                    if(contentsSubfolder != null){
                        for(int j = 0; j<contentsSubfolder.length; j++){
                            nodes[i].add(new DefaultMutableTreeNode(contentsSubfolder[j]));
                        }
                        if(contentsSubfolder.length == 0){
                            nodes[i].add(new DefaultMutableTreeNode("-"));
                        }
                    }
                    root.add(nodes[i]);
                }
                // Nodes were changed directly on the tree nodes, which sends no model events, so
                // the whole model is reloaded for the JTree to show the new children.
                model.reload();
                
                if(showMessageWhenLoad){
                    new Frame_Message("Carregando", "Carregando!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Erro ao carregar Proposta! "+e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
            }
    }
    
    /**
     * Blanks every cell of the selected rows without removing them. inserirFrete can then reuse
     * those rows because their code is empty. Totals are not recomputed here; the next click, key
     * or focus event does it. Any exception is ignored.
     */
    private void limparLinhas(){
        try{
            int rows[] = tabelaPrincipal.getSelectedRows();
            int colCount = tabelaPrincipal.getColumnCount();
            
            if(rows.length > 0){
                for(int i=0;i<rows.length;i++){
                    for(int j=0;j<colCount;j++){
                        tabelaPrincipal.setValueAt("", rows[i], j);
                    }
                }
            }
        }catch(Exception e){}
    }
 
    /**
     * Fills the selected row from ListagemMateriaPrimaCompletaString. It matches the code in
     * column 0 and copies source columns 2–7 into table columns 1, 3, 4, 6, 7 and 8. It needs a
     * selected row; with none, or an unmatched code, the exception is swallowed and the row stays
     * unchanged.
     */
    private void atualizarLinhaTabela(){//atualiza uma linha da tabela dos dados do produto listado
        
        try{
            int linhaTabela = tabelaPrincipal.getSelectedRow();
            String insumoEscolhido = (String) tabelaPrincipal.getValueAt(linhaTabela, 0);

            int linhaInsumoEscolhido = new oldDataManager().getRowofInsumoEscolhido(insumoEscolhido, listagemCodProdutos);

            //retornando os dados atualizados
            String descricao = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][2];
            String und = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][3];
            String vlrunit = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][4];
            String fornecedor = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][5];
            String imposto = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][6];
            String atualizado = ListagemMateriaPrimaCompletaString[linhaInsumoEscolhido][7];

            tabelaPrincipal.setValueAt(descricao, linhaTabela, 1);
            tabelaPrincipal.setValueAt(und, linhaTabela, 3);
            tabelaPrincipal.setValueAt(vlrunit, linhaTabela, 4);
            tabelaPrincipal.setValueAt(fornecedor, linhaTabela, 6);
            tabelaPrincipal.setValueAt(imposto, linhaTabela, 7);
            tabelaPrincipal.setValueAt(atualizado, linhaTabela, 8);
        } catch(Exception e){}
    }
    
    /**
     * First offers to save the current proposal, then creates a new proposal record and loads it.
     * Finally it rebuilds the code list so the new code appears in the combo box.
     */
    public void novaProposta(){
        
        salvarPropostaAtual();
        new ContentHandler().createPcObjectWithDefaultParam(); //criando nova proposta no arquivo de propostas comerciais
        
        // The new code is the fixed prefix joined to the highest stored number, read after
        // createPcObjectWithDefaultParam has run.
        String codPrincipalPropostaRecemCriada = new DataManager().getPREFIX_PC()+new ContentHandler().getMaxPcCode();
        String codSecundario = new DataManager().getCOD_SECUNDARIO_PROPOSTA_RECEM_CRIADA();
        
        codcomboBox.setSelectedItem(codPrincipalPropostaRecemCriada);
        reviewComboBox.setSelectedItem(codSecundario);
        carregarProposta();
        
        // Rebuilt after the load. Index 0 is the entry that "Carregar Última PC" also treats as
        // the latest proposal. Selection changes here fire the codcomboBox command, which
        // refreshes the revision list.
        listagemPC = new ContentHandler().getListOfPropostaComercial();
        DefaultComboBoxModel model2 = new DefaultComboBoxModel(listagemPC);
        codcomboBox.removeAllItems();
        codcomboBox.setModel(model2);
        codcomboBox.setSelectedIndex(0);
        
        updateTableCalc();
        configureTableColumns();
    }
    
    /**
     * Refreshes the secondary table first, because the order number is read from row 6, column 6
     * (the code part from getFIRST_INDEX_COD_PC) and the client from row 0 of column 4. A folder
     * index of -1 means no production folder exists yet, so one is created. Otherwise only a
     * warning is shown. The status combo is then set from the stored status.
     */
    public void iniciarProducao(){
        copiarDadosParaTabelaSecundaria();
        String PC = tabelaSecundaria.getValueAt(6, 6).toString();
        String cliente = tabelaSecundaria.getValueAt(0, 4).toString();
        int checkIfAcompanhamentoExists = new ContentHandler().getAcompanhamentoFolderIndex(PC); //verificando a localização do acompanhamento

        if(checkIfAcompanhamentoExists > -1){
            new Frame_Message("Pedido em produção", "O pedido já está em produção!", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_WARNING_INFO_MESSAGE());
        }else{
            new ContentHandler().createAcompanhamentoPc(PC, cliente);
            new Frame_Message("Iniciando produção", "Criando a pasta de acompanhamento...", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_GOOD_INFO_MESSAGE());
        }
        status.setSelectedItem(new ContentHandler().getStatusOfPc(PC));
    }
    
    /**
     * Writes two PDFs with the same name: one into the client-delivery subfolder with the last
     * argument true, one into the proposal subfolder with false. Both go under the folder named
     * after the selected code. The name is row 1, column 6 of the secondary table, refreshed just
     * before.
     */
    private void criarPDF(){
        copiarDadosParaTabelaSecundaria();
        
        String PC_FILE_PATH = new DataManager().getLOCAL_PATH()+new DataManager().getPROPOSTA_COMERCIAL_PC_PATH()+codcomboBox.getSelectedItem().toString();
        String PC_FILE_NAME = tabelaSecundaria.getValueAt(1, 6).toString();
        
        String PROPOSTA_COMERCIAL_FILE_PATH = PC_FILE_PATH+"/"+new DataManager().getPROPOSTA_COMERCIAL_FOLDER_NAME()+"/"+PC_FILE_NAME;
        String ENVIO_CLIENTE_FILE_PATH = PC_FILE_PATH+"/"+new DataManager().getENVIO_CLIENTE_FOLDER_NAME()+"/"+PC_FILE_NAME;
        
        new pdfPC(tabelaPrincipal, tabelaSecundaria, ENVIO_CLIENTE_FILE_PATH, true);
        new pdfPC(tabelaPrincipal, tabelaSecundaria, PROPOSTA_COMERCIAL_FILE_PATH, false);
    }
 
    /**
     * Option 0 is "Sim". Closing the dialog returns -1, so only an explicit "Sim" triggers the
     * save.
     */
    public void salvarPropostaAtual(){//definindo variáveis
        int question = 0;
        String[] options = {"Sim", "Não"};
        question = JOptionPane.showOptionDialog(null, "Deseja salvar a proposta atual antes de criar uma nova?","Nova Proposta",
        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE,null, options, options[0]);

        if(question == 0){// a seguir salva o pedido atual antes de criar um novo caso a resposta seja afirmativa
            salvarProposta();
        }
    }

    /**
     * Runs in this order: add freight when required, commit the open edit, refresh lookup data,
     * and copy the form into the secondary table. It then writes the file, records the history
     * name and reports success. Afterwards it moves or creates the production folder and copies
     * files and drawings into the proposal folders. Any exception in the try shows one "not saved"
     * dialog.
     */
    public void salvarProposta(){
        //testando se o frete está incluso com ou sem cálculo
        if(transporteComboBox.getSelectedItem().equals(new DataManager().getLIST_TRANSPORTE_CIF())){
            String TAG_FRETE = new DataManager().getTAG_FRETE();
            boolean encontrouFrete = false;
            
            for(int i=0;i<tabelaPrincipal.getRowCount();i++){
                if(tabelaPrincipal.getValueAt(i, 0).equals(TAG_FRETE)){
                    encontrouFrete = true;
                    break;
                }
            }
            
            if(encontrouFrete == false){//caso não exista o código de frete na tabela
                //antes é preciso verificar a série da proposta, pois o frete só é lançado a partir de uma dada proposta
                String temp = codcomboBox.getSelectedItem().toString();
                temp = temp.substring(new DataManager().getINDEX_TO_START_COPYING_PC_INDEX());
                
                if(Integer.parseInt(temp) > 2727){//verificando se é uma proposta posterior à de número 2727
                    //inserindo o frete
                    inserirFrete();
                }
            }
        }
        
        // Commits an edit still open in a cell so the save below sees the last typed value.
        if(tabelaPrincipal.isEditing()){
            tabelaPrincipal.getCellEditor().stopCellEditing();
        }
        
        // Reloads the price list, presets and clients so the lookups during and after the save
        // read current data.
        importDados();
            try{
                //definindo variáveis
                codPrincipal = codcomboBox.getSelectedItem().toString();
                codSecundario =  reviewComboBox.getSelectedItem().toString();
                
                // The secondary table carries the header fields and the derived rows (total, file
                // name, codes, history name) stored with the proposal. It must be rebuilt before
                // saveTable and before row 9 is read below.
                copiarDadosParaTabelaSecundaria();
                
                String path = new ContentHandler().getPCFilePath(codPrincipal);
                new DataObject(path).saveTable(codPrincipal, codSecundario, tabelaPrincipal,tabelaSecundaria);
                // Row 9 holds the code_company history name. The recent-proposals menu later loads
                // the first 11 characters of such an entry as a proposal code.
                new ContentHandler().updatePCHistory(tabelaSecundaria.getValueAt(9, 6).toString());
                
                // The NF actions clear this flag for their own save only, so it shows no success
                // popup.
                if(mostrarMensagemSucessoSalvar){
                    new Frame_Message("Salvo", "O arquivo foi salvo com sucesso!");
                }
                
                // Runs after the file is written. It compares the stored status with the combo
                // choice and moves or creates the production folder. The copy step then sends the
                // proposal files there if that folder exists.
                moverPastaAcompanhamentoSeNecessario();
                copiarPropostaParaAcompanhamento();
                new ContentHandler().copiarDesenhoParaPastaProposta(tabelaPrincipal, codPrincipal);
                
            } catch(Exception e){
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "O arquivo não foi salvo!","Erro!", JOptionPane.ERROR_MESSAGE);
            }
    }
    
    /**
     * Copies the proposal files into the production folder only when getAcompanhamentoFolderIndex
     * finds one (index above -1); otherwise nothing happens.
     */
    private void copiarPropostaParaAcompanhamento(){
        String PC = tabelaSecundaria.getValueAt(6, 6).toString();
        int indexAcompanhamento = new ContentHandler().getAcompanhamentoFolderIndex(PC);
        if(indexAcompanhamento > -1){
            String cliente = tabelaSecundaria.getValueAt(0, 4).toString();
            new ContentHandler().copiarFilesParaAcompanhamentO(PC, cliente);
        }
    }
    
    /**
     * Compares the status from getStatusOfPc with the selected one. Changing back to index 0 only
     * shows a message asking for the production folder to be deleted by hand. Any other change
     * moves the folder to position index - 1, so selecting index 2 targets position 1. Separately,
     * when the stored status equals status 0 and the selection is above 0, the production folder
     * is created as in iniciarProducao.
     */
    private void moverPastaAcompanhamentoSeNecessario(){
        String PC = tabelaSecundaria.getValueAt(6, 6).toString();
        String currentLocationOfPc = new ContentHandler().getStatusOfPc(PC);
        String cliente = tabelaSecundaria.getValueAt(0, 4).toString();
        
        if(!currentLocationOfPc.equals(status.getSelectedItem().toString())){
            if(status.getSelectedIndex() == 0){
                JOptionPane.showMessageDialog(null, "Favor deletar manualmente a pasta, pois um pedido já em produção está sendo transformado em orçamento!", "Erro!", JOptionPane.ERROR_MESSAGE);
            }else{
                try {
                    new ContentHandler().moveAcompanhamentoPc(PC, status.getSelectedIndex()-1);
                    new Frame_Message("Pasta de Acompanhamento", "Movendo pasta de acompanhamento...", new DataManager().getTIME_INFO_MESSAGE_FAST(), new DataManager().getCOLOR_WARNING_INFO_MESSAGE());
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, "Erro ao mover acompanhamento! Erro: "+ex.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        
        if(status.getSelectedIndex() > 0 && currentLocationOfPc.equals(new DataManager().getPC_STATUS(0))){
            new ContentHandler().createAcompanhamentoPc(PC, cliente);
            new Frame_Message("Iniciando produção", "Criando a pasta de acompanhamento...", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_GOOD_INFO_MESSAGE());
        }
    }
    
     /**
      * Writes the header field titles into column 3 and their values into column 4. Label/value
      * pairs go into columns 5 and 6, rows 0 to 9. Other methods read fixed cells of this layout:
      * row 1 file name in criarPDF, row 6 order number in the production, receipt and folder
      * actions, and row 9 history name in salvarProposta. Adding or reordering rows here means
      * changing those readers too.
      */
     public void copiarDadosParaTabelaSecundaria(){//pegando os dados do cabeçalho
                ContentHandler dh = new ContentHandler();
                dh.initStringsPC();
                String[] paramEntradaString = new String[dh.getHeadersTitle().length];
                paramEntradaString[0] = empresaComboBox.getSelectedItem().toString(); //dest, ship to
                paramEntradaString[1] = contatoTextField.getText(); //contato
                paramEntradaString[2] = emailTextField.getText(); //email
                paramEntradaString[3] = prazoFabTextField.getSelectedItem().toString(); //prazo fab.
                paramEntradaString[4] = dataTextField.getText(); //data
                paramEntradaString[5] = transporteComboBox.getSelectedItem().toString(); //transporte
                paramEntradaString[6] = pagamentoComboBox.getSelectedItem().toString(); //pgto
                paramEntradaString[7] = validadeComboBox.getSelectedItem().toString(); //validade
                paramEntradaString[8] = setorComboBox.getSelectedItem().toString(); //setor
                paramEntradaString[9] = descricaoPropostaTextArea.getText(); //descr proposta
                paramEntradaString[10] = docsReferencia.getText();
                paramEntradaString[11] = observacaoCliente.getText(); //observação
                paramEntradaString[12] = observacaoInterna.getText(); //observação interna
                paramEntradaString[13] = status.getSelectedItem().toString(); //status
                
                // Characters other than letters, digits, dot and hyphen become underscores.
                // Company "ACME S/A" gives PROP_COMERCIAL_ACME_S_A, then "_", the codPrincipal
                // field and ".pdf". That field is the code last set by a load, save or folder
                // action, while row 2 uses the combo's current selection.
                String nomePdf = "PROP_COMERCIAL_"+paramEntradaString[0];
                nomePdf = nomePdf.replaceAll("[^a-zA-Z0-9\\.\\-]", "_")+"_"+codPrincipal+".pdf";
                
                //adicionando os dados na tabela secundária
                new DataManager().setTabelaSecundaria(tabelaSecundaria, 3, dh.getHeadersTitle());
                new DataManager().setTabelaSecundaria(tabelaSecundaria, 4, paramEntradaString);
                
                //adicionando os dados do cliente
                String[] dadosCliente = new ContentHandler().getDadosCliente(empresaComboBox.getSelectedItem().toString());
                int lineTabelaSecundaria = 0;
                
                tabelaSecundaria.setValueAt("Valor Total", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(precoTotalField.getText(), lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("Nome do Arquivo", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(nomePdf+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("Proposta", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(codcomboBox.getSelectedItem().toString()+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("CNPJ", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(dadosCliente[3]+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("FONE", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(dadosCliente[dadosCliente.length-2]+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("Usuário", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(new DataManager().getHostName()+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("Proposta", lineTabelaSecundaria, 5); //código da proposta
                // Row 6 holds the code cut from getFIRST_INDEX_COD_PC onward. This is the order
                // number used by the production, receipt and production-folder actions.
                tabelaSecundaria.setValueAt(codcomboBox.getSelectedItem().toString().substring(new DataManager().getFIRST_INDEX_COD_PC())+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("Revisão", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(reviewComboBox.getSelectedItem().toString()+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
                tabelaSecundaria.setValueAt("Peso total [kgf]", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(pesoTotal.getText()+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                                
                tabelaSecundaria.setValueAt("Nome no histórico", lineTabelaSecundaria, 5);
                tabelaSecundaria.setValueAt(codcomboBox.getSelectedItem().toString()+"_"+empresaComboBox.getSelectedItem().toString()+"", lineTabelaSecundaria, 6);
                lineTabelaSecundaria++;
                
     }

    /**
     * For every row, not only the edited one, it looks up the code in column 0 among the product
     * combo entries. It then copies price list columns 2, 4 and 5 into description, unit and unit
     * price. A unit price typed by hand is therefore replaced whenever a product edit ends and
     * that row's code is found. A row whose lookup throws is skipped.
     */
    public void updateProductCaracteristics(){
        //método para atualizar o produto escolhido
        for(int i=0; i<tabelaPrincipal.getRowCount();i++){
            try{
                String insumoSelecionado = tabelaPrincipal.getValueAt(i, 0).toString();
                int indexInsumoSelecionado = new DataManager().indexOf(insumoSelecionado, listagemProdutos);

                tabelaPrincipal.setValueAt(contentPrincipalPreco[indexInsumoSelecionado][2], i, 1); //atualizando a descrição
                tabelaPrincipal.setValueAt(contentPrincipalPreco[indexInsumoSelecionado][4], i, 3); //atualizando a unidade
                tabelaPrincipal.setValueAt(contentPrincipalPreco[indexInsumoSelecionado][5], i, 4); //atualizando o preço
            }catch(Exception e){}
        }
    }
    
    /**
     * Recomputes line totals, the grand total and the total weight. A row whose quantity or unit
     * price fails to parse is skipped in both loops. Example: rows 2 × 10.50 and 3 × 4 give line
     * totals 21.00 and 12.00, and sumVlrTotal becomes 33. Column 5 is written formatted, but only
     * columns 2 and 4 are parsed, so reformatting totals does not affect the next pass.
     */
    public void updateTableCalc(){
        int numLines = tabelaPrincipal.getRowCount();
        
        //calculando o valor total
        sumVlrTotal = 0;
        double sumPesoTot = 0;
        for(int i=0;i<numLines;i++){
            try{
                double vlrTotMp = 0;
                double qtde = Double.parseDouble(tabelaPrincipal.getValueAt(i, 2).toString());
                double vlrUnit = Double.parseDouble(tabelaPrincipal.getValueAt(i, 4).toString());
                double vlrTot = qtde*vlrUnit;
                sumVlrTotal += vlrTot;

                tabelaPrincipal.setValueAt(new DataManager().formatAsMoney(vlrTot), i, 5);
                // The total field is written inside the loop. When no row parses it keeps its
                // previous text, even though sumVlrTotal has been reset to 0.
                precoTotalField.setText(new DataManager().formatAsMoney(sumVlrTotal));
            }catch(Exception e){}
        }
        
        for(int i=0;i<numLines;i++){
            try{
                //atualizando a célula do peso total
                double qtde = Double.parseDouble(tabelaPrincipal.getValueAt(i, 2).toString());
                // The unit weight is looked up by code in the price list, with "0" passed as
                // fallback. For example, quantity 2 with unit weight 1.5 adds 3.00 to the
                // displayed weight.
                double pesoUnit = Double.parseDouble(new DataManager().vLookUp(tabelaPrincipal.getValueAt(i, 0).toString(), contentPrincipalPreco, 1, 3,"0"));
                double pesoTot = pesoUnit * qtde;
                sumPesoTot += pesoTot;
                pesoTotal.setText(String.format("%.2f", sumPesoTot));
            }catch(Exception e){}
        }
    }
    
    /**
     * The root node carries the proposal code, so selecting it opens the proposal folder. Any
     * other node opens code//nodeName under it. Only mouseClicked calls this, inside a catch that
     * ignores everything, so a double-click with no selection does nothing.
     */
    private void abrirPastaSelecionada(){
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            String selectedNodeName = selectedNode.toString();
                    codPrincipal = (String) codcomboBox.getSelectedItem();
                    String PC_SUBFOLDER_FILE_PATH;
                    if(codPrincipal.equals(selectedNodeName)){
                        PC_SUBFOLDER_FILE_PATH = new DataManager().getLOCAL_PATH()+new DataManager().getPROPOSTA_COMERCIAL_PC_PATH()+codPrincipal;
                    }else{
                        PC_SUBFOLDER_FILE_PATH = new DataManager().getLOCAL_PATH()+new DataManager().getPROPOSTA_COMERCIAL_PC_PATH()+codPrincipal+"//"+selectedNodeName;
                    }
            
            try{
                Desktop.getDesktop().open(new File(PC_SUBFOLDER_FILE_PATH));
            }catch(IOException | IllegalArgumentException er){
                new Frame_Message("Erro", "Erro ao abrir pasta!", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_RED_INFO_MESSAGE());
            }
    }
    
    /**
     * Opens a new window on each call and stores its table in tabelaAcompanhamento. That replaces
     * the table of any earlier window, and the menu actions always act on the latest one.
     */
    private void mostrarPedidosEmAcompanhamento(){
            frameSecundariaPedidosEmAcompanhamento = new JFrame("Pedidos em Acompanhamento");
            frameSecundariaPedidosEmAcompanhamento.setSize(835, 660);
            frameSecundariaPedidosEmAcompanhamento.setResizable(true);
            frameSecundariaPedidosEmAcompanhamento.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frameSecundariaPedidosEmAcompanhamento.setLocationRelativeTo(null);
            
            tabelaAcompanhamento = new ContentHandler().getTabelaAcompanhamento();
            
            JPanel panelAcompanhamento = new JPanel();
            panelAcompanhamento.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Pedidos em Acompanhamento", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
            panelAcompanhamento.setBounds(0, 0, 800, 600);
            panelAcompanhamento.setOpaque(false);
            panelAcompanhamento.setBackground(new Color(242, 242, 242));
            panelAcompanhamento.setLayout(null);
            
            JScrollPane acompanhamentoScrollpanel = new JScrollPane();
            acompanhamentoScrollpanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            acompanhamentoScrollpanel.setBounds(20, 20, 785, 565);
            acompanhamentoScrollpanel.setOpaque(false);
            panelAcompanhamento.add(acompanhamentoScrollpanel);
            
            
            acompanhamentoScrollpanel.setViewportView(tabelaAcompanhamento);
            acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            frameSecundariaPedidosEmAcompanhamento.getContentPane().add(panelAcompanhamento);
            frameSecundariaPedidosEmAcompanhamento.setBackground(new Color(242, 242, 242));
            frameSecundariaPedidosEmAcompanhamento.addMouseListener(this);
            
            JMenuBar menubar = new JMenuBar();
            JMenu menu = new JMenu("Menu");
            
            // These commands return through actionPerformed to executaAcaoTabelaAcompanhamento,
            // which reads the selection of tabelaAcompanhamento.
            menuAcompanhamento = new JMenuItem[menuAcompanhamentoString.length];
            for(int i=0;i<menuAcompanhamentoString.length;i++){
                menuAcompanhamento[i] = new JMenuItem(menuAcompanhamentoString[i]);
                menuAcompanhamento[i].addActionListener(this);
                menuAcompanhamento[i].setActionCommand(menuAcompanhamentoString[i]);
                menu.add(menuAcompanhamento[i]);
            }
            
            menubar.add(menu);
            
            frameSecundariaPedidosEmAcompanhamento.setJMenuBar(menubar);
            frameSecundariaPedidosEmAcompanhamento.setVisible(true);
    }
    
    /**
     * Needs a selected cell; otherwise a warning is shown. Loading takes the proposal from the
     * cell's first 7 characters. Opening a folder uses the whole cell text plus the column, which
     * picks the status folder through getPC_ACOMPANHAMENTO_FOLDERS. Any exception, such as a cell
     * shorter than 7 characters, ends in an error popup.
     */
    private void executaAcaoTabelaAcompanhamento(String actionCommand){
        try{
            int row = tabelaAcompanhamento.getSelectedRow();
            int col = tabelaAcompanhamento.getSelectedColumn();
            
            if(row > -1 && col > -1){
                // A cell beginning with PC_1200 yields AVD_PC_1200, the form used by the code
                // combo box.
                String pcSelecionada = "AVD_"+tabelaAcompanhamento.getValueAt(row, col).toString().substring(0,7); //proposta número
                if(actionCommand == "Carregar PC Acompanhamento"){
                    codcomboBox.setSelectedItem(pcSelecionada);
                    carregarProposta();
                    updateTableCalc();
                    configureTableColumns();
                } else if(actionCommand == "Abrir Pasta Acompanhamento"){
                    pcSelecionada =  tabelaAcompanhamento.getValueAt(row, col).toString();
                    
                    String statusPedido = new DataManager().getPC_ACOMPANHAMENTO_FOLDERS(col);
                    String path = new ContentHandler().getAcompanhamentoPcPathWithFolderStatusAndName(statusPedido, pcSelecionada);
                    Desktop.getDesktop().open(new File(path));
                }
            }else{
                new Frame_Message("Info", "Selecione uma proposta primeiro!", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_WARNING_INFO_MESSAGE());
            }
        }catch(Exception e){
            new Frame_Message("Erro", "Erro ao executar comando", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_RED_INFO_MESSAGE());
        }
    }
    
    /**
     * The window is built anew on each call. Closing it reloads the client list before disposing,
     * so a newly registered client can be chosen at once.
     */
    private void cadastrarCliente(){
        cadCliente = new JFrame("Cadastro de Cliente");
        cadCliente.setSize(1300, 450);
        cadCliente.setVisible(true);
        cadCliente.setLocationRelativeTo(null);
        cadCliente.getContentPane().add(new Form_CadastroCliente());
        cadCliente.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e){
                updateListagemClientes();
                e.getWindow().dispose();
            }
        });
    }
    
    /**
     * Replaces both the client data and the combo model built from its column 1. This keeps combo
     * indices equal to rows of contentPrincipalClientes for the empresaUpdated handler.
     */
    private void updateListagemClientes(){
        contentPrincipalClientes = new ContentHandler().getContentPrincipalClientes();
        empresaComboBox.setModel(new DefaultComboBoxModel<>(new DataManager().copyCol(contentPrincipalClientes, 1)));
    }
    
    /**
     * Refreshes the secondary table, then puts painelSecundario into a new frame. A Swing
     * component has only one parent, so opening the panel again moves it out of any earlier frame.
     */
    private void mostrarFrameSecundaria(){
        copiarDadosParaTabelaSecundaria();
        
        JFrame frameSecundaria = new JFrame("Painel Secundário");
        frameSecundaria.setSize(820, 640);
        frameSecundaria.setResizable(false);
        frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frameSecundaria.setLocationRelativeTo(null);
        frameSecundaria.getContentPane().add(painelSecundario);
        frameSecundaria.setVisible(true);
    }
    
    /**
     * Rejects proposals whose stored status equals status 0. Otherwise it creates a receipt with
     * revision "00" for the order number from row 6 and switches the main window to the receipt
     * form for that order.
     */
    private void criarRecebimento(){
        copiarDadosParaTabelaSecundaria();
        String PC = tabelaSecundaria.getValueAt(6, 6).toString();
        String status = new ContentHandler().getStatusOfPc(PC); //lendo o status da proposta comercial
        
        if(status.equals(new DataManager().getPC_STATUS(0))){
            JOptionPane.showMessageDialog(null, "É necessário iniciar a produção do pedido primeiro!", "Erro!", JOptionPane.ERROR_MESSAGE);
        }else{
            new Frame_Message("Criando recebimento", "Criando recebimento...", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_GOOD_INFO_MESSAGE());
            new ContentHandler().createRecebimento(PC,"00"); //criando o arquivo.
            main.showForm(new Form_Recebimento(main, PC));
        }  
    }
    
    /**
     * A null path from getAcompanhamentoPcPath means no production folder exists and gets a red
     * message. An IOException while opening gets a shorter warning.
     */
    private void abrirPastaAcompanhamento(String PC, String cliente){
        try{
            //abre a pasta de acompanhamento, de acordo com o pedido em produção x
            String path = new ContentHandler().getAcompanhamentoPcPath(PC, cliente);
            if(path == null){
                new Frame_Message("Acompanhamento não criado", "O acompanhamento não foi criado.", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_RED_INFO_MESSAGE());
            }else{
                Desktop.getDesktop().open(new File(path));
            }
        }catch(IOException e2){
            new Frame_Message("Acompanhamento não criado", "O acompanhamento não foi criado ainda...", new DataManager().getTIME_INFO_MESSAGE_FAST(), new DataManager().getCOLOR_WARNING_INFO_MESSAGE());
        }
    }
    
    /**
     * Opens the folder of the code currently selected and stores that code in codPrincipal. An
     * IOException is ignored.
     */
    private void abrirPastaPc(){
        try{
                codPrincipal = (String) codcomboBox.getSelectedItem();
                String PC_SUBFOLDER_FILE_PATH = new DataManager().getLOCAL_PATH()+new DataManager().getPROPOSTA_COMERCIAL_PC_PATH()+codPrincipal;
                Desktop.getDesktop().open(new File(PC_SUBFOLDER_FILE_PATH));

        }catch(IOException e){}
    }
    
    /**
     * Finds the preset row by name in column 1 and copies columns 2 to 9 into the header fields.
     * It then sets the transport combo again from column 10 parsed as an Integer, so that column
     * must hold a whole number. Last, it puts today's date into the send date field as dd-MM-yyyy.
     */
    private void preenchimentoAutomatico(String selectedItem){
        int indexSelected = new DataManager().getIndexOfSelectedItem(selectedItem, listaPreenchimentoRapido, 1);
        transporteComboBox.setSelectedItem(listaPreenchimentoRapido[indexSelected][2]);
        setorComboBox.setSelectedItem(listaPreenchimentoRapido[indexSelected][3]);
        pagamentoComboBox.setSelectedItem(listaPreenchimentoRapido[indexSelected][4]);
        validadeComboBox.setSelectedItem(listaPreenchimentoRapido[indexSelected][5]);
        prazoFabTextField.setSelectedItem(listaPreenchimentoRapido[indexSelected][6]);
        descricaoPropostaTextArea.setText(listaPreenchimentoRapido[indexSelected][7]);
        docsReferencia.setText(listaPreenchimentoRapido[indexSelected][8]);
        observacaoCliente.setText(listaPreenchimentoRapido[indexSelected][9]);
        transporteComboBox.setSelectedItem(Integer.parseInt(listaPreenchimentoRapido[indexSelected][10]));
        
        SimpleDateFormat dfm = new SimpleDateFormat("dd-MM-yyyy");
        Date dt = new Date();
        dataTextField.setText(dfm.format(dt));
    }
    
    /**
     * Opens the price list in a new resizable window. The table is fetched fresh on each call, so
     * it reflects the stored list at that moment.
     */
    private void mostrarFrameListaDePrecos(){
        JFrame frameSecundariaListaDePrecos = new JFrame("Lista de Precos");
        frameSecundariaListaDePrecos.setSize(835, 660);
        frameSecundariaListaDePrecos.setResizable(true);
        frameSecundariaListaDePrecos.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frameSecundariaListaDePrecos.setLocationRelativeTo(null);
        
        JTable tabelaListaPrecos = new ContentHandler().getTabela(new DataManager().getTABLE_LISTA_PRECOS());
        
        // removeColumn hides the column from the view only; the model keeps it. The widths below
        // apply to the remaining view columns in order.
        TableColumn tcol = tabelaListaPrecos.getColumnModel().getColumn(6); //removendo a coluna 6 da visualização
        tabelaListaPrecos.removeColumn(tcol);
        
        // Seven widths, so the view may hold at most seven columns after the removal, or the loop
        // throws.
        int[] columnWidth = new int[] {10,100,180,30,30,30,30}; //configure the widths of each column
        for(int i=0;i<tabelaListaPrecos.getColumnCount();i++){
            tabelaListaPrecos.getColumnModel().getColumn(i).setPreferredWidth(columnWidth[i]);
        }
        
        JPanel panelAcompanhamento = new JPanel();
            panelAcompanhamento.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Lista de Precos", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
            panelAcompanhamento.setBounds(0, 0, 800, 600);
            panelAcompanhamento.setOpaque(false);
            panelAcompanhamento.setBackground(new Color(242, 242, 242));
            panelAcompanhamento.setLayout(null);
            
            JScrollPane acompanhamentoScrollpanel = new JScrollPane();
            acompanhamentoScrollpanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            acompanhamentoScrollpanel.setBounds(20, 20, 785, 565);
            acompanhamentoScrollpanel.setOpaque(false);
            panelAcompanhamento.add(acompanhamentoScrollpanel);
            
            acompanhamentoScrollpanel.setViewportView(tabelaListaPrecos);
            acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            frameSecundariaListaDePrecos.getContentPane().add(panelAcompanhamento);
            frameSecundariaListaDePrecos.setBackground(new Color(242, 242, 242));
            frameSecundariaListaDePrecos.setVisible(true);
    }
    
    //implementando os listeners
    @Override //listeners
    public void mouseClicked(MouseEvent e) {
        // Totals are recomputed on any click. A single right-click reloads the history, rewrites
        // the recent-proposal items for this computer and shows the popup at the click point. A
        // double-click anywhere this listener is registered, including the table, tries to open
        // the selected tree folder.
        updateTableCalc();
        if (SwingUtilities.isRightMouseButton(e) && e.getClickCount() == 1){//verificando clique do botão direito
            //atualizando o menu das últimas propostas
            
            ultimasPropostas = new ContentHandler().getContentPrincipal(new DataManager().getTABLE_HISTORICO_PC());
            lineOfCurrentComputer = new DataManager().indexOf(new DataManager().getSystemName(),ultimasPropostas,1,0);
            for(int j=0;j<subMenuUltimasPropostas.length;j++){
                subMenuUltimasPropostas[j].setText(((j+1)+"-")+ultimasPropostas[lineOfCurrentComputer][j+2]);
                subMenuUltimasPropostas[j].setActionCommand(ultimasPropostas[lineOfCurrentComputer][j+2]);
            }
            
            rightClickMenu.show(e.getComponent(), e.getX(), e.getY());
        }
        if (e.getClickCount() == 2 && !e.isConsumed()) {
            e.consume();
            
            try {
                abrirPastaSelecionada();
            } catch (Exception er) {}
        }
    }
    
    class SelectionListener implements TreeSelectionListener {
        public void valueChanged(TreeSelectionEvent se) {
            // Identify the event.
            JTree tree = (JTree)se.getSource();
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
            
            if(selectedNode == null){
                return;
            }
            String selectedNodeName = selectedNode.toString();
        }
    }
    
    @Override
    public void mousePressed(MouseEvent e) {}

    @Override
    public void mouseReleased(MouseEvent e) {
       
    }

    @Override
    public void mouseEntered(MouseEvent e) {}

    @Override
    public void mouseExited(MouseEvent e) {}

    @Override //key listener
    public void keyTyped(KeyEvent e) {
        
    }

    @Override
    public void keyPressed(KeyEvent e) {}

    @Override
    public void keyReleased(KeyEvent e) {
        // Enter moves focus onward only from the transport combo or the contact field. Every
        // released key, in any field with this listener, also recomputes totals.
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(transporteComboBox.hasFocus()){
                transporteComboBox.transferFocus();
            }else if(contatoTextField.hasFocus()){
                contatoTextField.transferFocus();
            }
        }
        updateTableCalc();
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Focus changes on the numeric editors recompute totals, so moving between cells keeps the
        // totals current.
        updateTableCalc();
    }
 
    @Override
    public void focusLost(FocusEvent e) {
        updateTableCalc();
    }
    
    /**
     * Registered only on the product editor of column 0, so this runs when a product choice is
     * committed. It refreshes the catalogue fields of all rows.
     */
    @Override
    public void editingStopped(ChangeEvent e) { //updating the cellEditor automatically when a editor loses the focus
        //atualizando a linha da tabela com o produto atualizado
        updateProductCaracteristics();
    }

    @Override
    public void editingCanceled(ChangeEvent e) {
    }

    /**
     * Dispatches by action command through one if/else chain, which sends each command to its
     * handler. After the chain, two loops always run. One applies a preset whose name equals the
     * command. The other loads a recent proposal whose history entry equals the command.
     */
    @Override
    public void actionPerformed(ActionEvent e) {//teste de todos os casos
        if(e.getActionCommand() == "Carregar"){//caso carregar
            carregarProposta();
            updateTableCalc();
            configureTableColumns();
        } else if(e.getActionCommand() == "abrirPasta" || e.getActionCommand() == "Abrir Pasta"){//caso abrir pasta
            abrirPastaPc();
        } else if(e.getActionCommand() == "Lista de Preços"){//abrir frame lista de preços
            mostrarFrameListaDePrecos();
        } else if(e.getActionCommand() == "Lista de Transportadoras"){//abrir frame lista de transportadoras
            new Form_JanelaSecundaria("Lista de Transportadoras", new DataManager().getTABLE_TRANSPORTADORAS());
        } else if(e.getActionCommand() == "Dimensionamento Simplificado"){
            //transformando a proposta comercial em um dimensionamento de amortecedores.
            //inputType 0 --> Dimensionamento
            //inputType 1 --> Base de inércia
            new Form_JanelaSecundariaCalculo(codcomboBox.getSelectedItem().toString(),0);
        } else if(e.getActionCommand() == "Base de Inércia"){
            //inputType 0 --> Dimensionamento
            //inputType 1 --> Base de inércia
            new Form_JanelaSecundariaCalculo(codcomboBox.getSelectedItem().toString(),1);
        } else if(e.getActionCommand() == "Carregar Dados Dimensionamento Simplificado"){
            //Carregar relatório de dimensionamento
            carregarDadosDimensionamento(e.getActionCommand());
        } else if(e.getActionCommand() == "Carregar Dados Base de Inércia"){
            //Carregar relatório de base de inércia
            carregarDadosDimensionamento(e.getActionCommand());
        } else if(e.getActionCommand() == "abrirPastaProducao"){//abrir pasta de acompanhamento
            String PC = tabelaSecundaria.getValueAt(6, 6).toString();
            String cliente = tabelaSecundaria.getValueAt(0, 4).toString();
            abrirPastaAcompanhamento(PC, cliente);
        } else if(e.getActionCommand() == "enteredCodProduto"){//case codProduto in tabelaPrincipal
            atualizarLinhaTabela(); //método utilizado para atualizar uma linha de acordo com o produto, sendo necessário selecionar uma linha
        } else if(e.getActionCommand() == "limparLinhas"){
            limparLinhas();
        } else if(e.getActionCommand() == "codcomboBox"){
            atualizarRevisao();
        } else if(e.getActionCommand() == "inserirFrete"){
            inserirFrete();
        } else if(e.getActionCommand() == "empresaUpdated"){//caso dest, ship to
            try{
                // The client row with the same index as the combo selection supplies the contact
                // from column 2. A missing row is ignored.
                contatoTextField.setText(contentPrincipalClientes[empresaComboBox.getSelectedIndex()][2]);
            }catch(Exception er){}     
        } else if(e.getActionCommand() == "Salvar"){//caso salvar 
            salvarProposta();
        } else if(e.getActionCommand() == "Nova PC"){//caso Nova Proposta
            novaProposta();
        } else if(e.getActionCommand() == "iniciarProducao" || e.getActionCommand() == "Iniciar Produção"){//caso Iniciar Produção
            iniciarProducao();
        } else if(e.getActionCommand() == "Criar Recebimento"){
            criarRecebimento();
        } else if(e.getActionCommand() == "Emitir NF"){
            mostrarMensagemSucessoSalvar = false;
            salvarProposta();
            mostrarMensagemSucessoSalvar = true;
            // Opens the NF form for the current code after a save without the success popup.
            main.showForm(new Form_NF(main, codcomboBox.getSelectedItem().toString()));
        } else if(e.getActionCommand() == "Ir para NF"){
            mostrarMensagemSucessoSalvar = false;
            salvarProposta();
            mostrarMensagemSucessoSalvar = true;
            // Same save, but opens the NF form without a proposal code.
            main.showForm(new Form_NF(main));
        } else if(e.getActionCommand() == "cadastrarCliente"){
            cadastrarCliente();
        } else if(e.getActionCommand() == "editouMargem" || e.getActionCommand() == "editouQtde"){//nenhuma ação para margem e quantidade editadas
        } else if(e.getActionCommand() == "preenchimentoRapido"){
            // Uses the name of the first preset row, so this button always applies preset 0.
            preenchimentoAutomatico(listaPreenchimentoRapido[0][1]);
        } else if(e.getActionCommand() == "adicionarLinha"){
            adicionarLinha();
        } else if(e.getActionCommand() == "removerLinha"){
            // Removes the last row, not the selected one. An empty table is left as it is.
            if(tableModelPrincipal.getRowCount() > 0){
                tableModelPrincipal.removeRow(tableModelPrincipal.getRowCount()-1);
            }
            updateTableCalc();
        } else if(e.getActionCommand() == "Mostrar Pedidos em Acompanhamento"){//abrir frame pedidos acompanhamento
            mostrarPedidosEmAcompanhamento();
        } else if(e.getActionCommand() == "Mostrar Painel Secundário"){//abrir frame painel secundário
            mostrarFrameSecundaria();
        } else if(e.getActionCommand() == "criarPdf" || e.getActionCommand() == "Criar PDF"){
            criarPDF();
        } else if(e.getActionCommand() == "Carregar Última PC"){ //Carregar Última Proposta
            // Index 0 is the entry novaProposta also selects after rebuilding the code list.
            codcomboBox.setSelectedIndex(0);
            carregarProposta();
            updateTableCalc();
            configureTableColumns();
        } else if(e.getActionCommand() == "Carregar PC Acompanhamento"){
            executaAcaoTabelaAcompanhamento(e.getActionCommand());
        } else if(e.getActionCommand() == "Abrir Pasta Acompanhamento"){
            executaAcaoTabelaAcompanhamento(e.getActionCommand());
        }
        
        // Matches the command against column 1 of each preset. This is how the numbered quick-fill
        // submenu items reach preenchimentoAutomatico.
        for(int i=0;i<listaPreenchimentoRapido.length;i++){
            if(e.getActionCommand().equals(listaPreenchimentoRapido[i][1])){
                preenchimentoAutomatico(listaPreenchimentoRapido[i][1]);
                break;
            }
        }
        for(int j=0;j<subMenuUltimasPropostas.length;j++){//selecionar última proposta comercial versus histórico
            if(e.getActionCommand() == ultimasPropostas[lineOfCurrentComputer][j+2]){
                // Takes the first 11 characters of the history entry, which is code_company. An
                // entry like AVD_PC_1200_CLIENT loads AVD_PC_1200.
                String codToBeLoaded = ultimasPropostas[lineOfCurrentComputer][j+2].substring(0,11);
                codcomboBox.setSelectedItem(codToBeLoaded);
                carregarProposta();
                updateTableCalc();
                configureTableColumns();
                break;
            }
        }
    }
}
