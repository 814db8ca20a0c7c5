/*
 * Builds and prices a product's sale-price sheet in a Swing panel. It holds header inputs (tax,
 * DI+MOI, commission, sundry costs, margin, weight, sector, unit) and a table of input items, and
 * from these it derives line totals, material cost, markup and sale price. Key releases, clicks,
 * focus changes and finished code edits all lead to updateCalc, which reads the text fields and
 * table and writes the derived fields back. Saving first copies the header values into the summary
 * table tabelaSecundaria, then hands both tables to ContentHandler; loading asks ContentHandler
 * for a sheet by code and reads the header back in the same row order. Side windows show the price
 * list, the input listing and an EQPM-1009 listing, and the price list can feed a selected row
 * back into this form.
 */
package com.raven.forms.avd;

import com.raven.forms.importadados.Frame_Message;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import aldalin.decimal_format;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

import tables.AllowedCharsPlainDocument;
import tables.AutoCompleteComboBox;
import tables.ExcelAdapter;

/**
 * One instance, this, is the listener for every button, menu item, combo box, text field, table
 * and side frame; actionPerformed routes by action command, while the key, mouse and focus
 * callbacks mainly trigger recalculation.
 */
public class Form_FCX extends JPanel implements ActionListener, MouseListener,KeyListener, FocusListener, CellEditorListener {

	private JTextField descrTextField;
	private JTextField diMoiTextField;
	private JTextField pesoTextField;
	private JTextField impostoTextField;
	private JTextField comissaoTextField;
	private JTextField diversosTextField;
	private JTextField margemTextField;
	private JTextField precoVendaTextField;
	private JTextField diTotalTextField;
	private JScrollPane detalhamentoCustoScrollpanel;
	private JTable tabelaPrincipal;
	private DefaultTableModel tableModelPrincipal;
	private DefaultTableModel tableModelSecundaria;
	private String[][] ListagemMateriaPrimaCompletaString;
	private String[] setor;
	private String[] unidade;
	private String[] listagemCodProdutos;
	/**
	 * Initial cell data for tabelaPrincipal, requested from DataManager with five columns;
	 * DefaultTableModel fits each row to the seven titles, so the sheet opens with that many blank
	 * rows.
	 */
	private Object[][] tableContent;
	/**
	 * Lists the saved sheet codes; its selected item is the key that both importDados and
	 * salvarCusto use.
	 */
	private AutoCompleteComboBox codcomboBox;
	private JComboBox setorComboBox;
	private JComboBox undComboBox;
	private JTextArea observacaoTextArea;
	/**
	 * Cell editor for the COD column, offering the codes taken from column 1 of the input listing.
	 */
	private AutoCompleteComboBox listagemInsumosComboBox;
	private AutoCompleteComboBox listagemFornecedoresComboBox;
	
	private JButton btnCarregar;
	private DataObject fcx;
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
	public int[] headersWidth;
	public int[] outputTableWidth;
	public JTextField qtdeTable;
	public JTextField valorUnitTable;
	public JTextField impostoTable;
	public JTextField valorTotal;
	/**
	 * Input listing rows from ContentHandler; the five arrays below are its columns 1, 2, 3, 4 and
	 * 6, so one row index addresses the same item in all of them.
	 */
	public String[][] listagemInsumosCompleta;
	public String[] listagemCodigosInsumos;
	public String[] listagemDescricaoInsumos;
	public String[] listagemUndInsumos;
	public String[] listagemPrecoInsumos;
	public String[] listagemImpostoInsumos;
	public String[] listagemFornecedorInsumos;
	public String[] listagemStatusInsumos; 
	public String[] listagemUltimaAtualizacaoInsumos;
	private JButton addLineBtn;
	private JButton btnRemoverLinha;
	/**
	 * Rebuilt on each getDataToSave call: the header block, the converted cost table, and the two
	 * joined.
	 */
	private List<String[]> dadosGerais;
	private List<String[]> dadosCusto;
	private List<String[]> dadosToSave;
	private JTextField custoTotalMpJtextField;
	private JTable tabelaSecundaria;
	/**
	 * This order fixes the column indices used throughout: 0 code, 1 description, 2 quantity, 3
	 * unit, 4 unit price, 5 tax percent, 6 line total.
	 */
	private String[] tituloTabelaPrincipal = { "COD", "DESCRICAO","QTD","UND","VLR UNIT","IMPOSTO","VL. TOTAL"};
	/**
	 * Passed with the titles to DataManager when the summary table model is built.
	 */
	private String[] itensSaida = {"Cod Principal","Custo MP","MKP","ML","ML%"};
	/**
	 * Preferred widths, one per title; initComponents indexes this array by the title count, so
	 * both arrays must keep the same length.
	 */
	private int[] inputTableWidth = {140,250,100,100,110,100,100};
	/**
	 * Each text is both the popup item's action command and the literal that actionPerformed
	 * compares against, so renaming one means renaming the matching branch too.
	 */
	private String[] rightClickMenuString = {"Mostrar Painel Secundário","Lista de Preços","Lista de Insumos", "Lista EQPM-1009"};
	private JPopupMenu rightClickMenu;
	private JMenuItem[] rightClickMenuItens;
	private JButton limparLinhas;
	/**
	 * Summary panel that holds tabelaSecundaria; it is never added to mainPanel and only appears
	 * inside the frame that mostrarFrameSecundaria opens.
	 */
	private JPanel painelSecundario;
	private JTextField markupTextField;
	/**
	 * Item rows and header values of the last sheet read by importDados, taken from elements 2 and
	 * 3 of finalFile.
	 */
	private String[][] contentPrincipal;
	private String[][] contentSecundario;
	/**
	 * Set only by mostrarFrameListaDePrecos and read by carregarCustoFromLista, which takes the
	 * selected row and closes this frame.
	 */
	private JFrame frameSecundariaListaDePrecos;
	private JTable tabelaListaPrecos;
	/**
	 * Same rule as rightClickMenuString: each text is also the command that actionPerformed
	 * matches.
	 */
	private String[] menuAcompanhamentoString = {"Carregar Custo"};
	private JMenuItem[] menuAcompanhamento;

	/**
	 * The order matters: initComponents reads setor, unidade and tableContent, and novoCusto uses
	 * widgets that initComponents creates.
	 */
	public Form_FCX() {
		importDataFromProductCost();
		initComponents();
		novoCusto();
	}
	
	/**
	 * Empties the item table, restores the default header values and recalculates, then blanks the
	 * identity fields. The blanked fields (description, code, observation, sector, weight) are not
	 * read by updateCalc, so the derived values from the defaults stay valid. Selecting index 0
	 * requires at least one sector in the list.
	 */
	private void novoCusto() {
		new DataManager().cleanTable(tableModelPrincipal);
		preencherComDadosPadrao();
		descrTextField.setText("");
		codcomboBox.setSelectedItem("");
		observacaoTextArea.setText("");
		setorComboBox.setSelectedIndex(0);
		pesoTextField.setText("");
	}
	
	/**
	 * Defaults are set as text and then updateCalc derives from them: DI total is 10 + 20.36 + 0 +
	 * 5 = 35.36, and with margin 25 the markup is 1 / (1 - 0.3536 - 0.25), about 2.52.
	 */
	private void preencherComDadosPadrao() {
		impostoTextField.setText("10");
		diMoiTextField.setText("20.36");
		comissaoTextField.setText("0");
		diversosTextField.setText("5");
		margemTextField.setText("25");
		
		
		updateCalc();
	}
	
	/**
	 * Opens the sale-price folder named by ContentHandler in the system file browser; an
	 * IOException is dropped without any message.
	 */
	public void abrirPasta() {
		        try {
		            Desktop.getDesktop().open(new File(new ContentHandler().getPathPrecoVenda()));
		        } catch (IOException ex) {}
		 
	}

	/**
	 * Loads the blank table matrix and the sector and unit lists, all three of which
	 * initComponents needs, so the constructor runs this first.
	 */
	public void importDataFromProductCost() {
		DataManager dm = new DataManager();
		tableContent = dm.getMatrizObject(dm.getNUMBER_OF_LINES_IN_EACH_PRODUCT_COST(), 5);
		setor = dm.getLIST_SECTOR();
		unidade = dm.getLIST_UNIT();
	}

	/**
	 * Moves the code selector one step and always reloads. With nothing selected it first jumps to
	 * index 0. The step stops at both ends, so on the last of five codes (index 4) "next" stays on
	 * 4 and just reloads that sheet.
	 */
	private void navigate(String actionCommand) {
		if (codcomboBox.getSelectedIndex() == -1) {
			codcomboBox.setSelectedIndex(0);
		}

		if (actionCommand.equals("previous")) {
			if (codcomboBox.getSelectedIndex() > 0) {
				codcomboBox.setSelectedIndex(codcomboBox.getSelectedIndex() - 1);
			}
		} else {
			if (codcomboBox.getSelectedIndex() < (codcomboBox.getItemCount() - 1)) {
				codcomboBox.setSelectedIndex(codcomboBox.getSelectedIndex() + 1);
			}
		}

		carregarCusto();
	}

	/**
	 * Builds every widget with absolute bounds inside null-layout panels, registers this as the
	 * listener, and finally places mainPanel with a GroupLayout. Later steps such as the popup
	 * menu and the second table setup rely on fields created earlier in this method.
	 */
	private void initComponents() {
		setBackground(new Color(242, 242, 242));
		
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		mainPanel.setOpaque(false);
		
		JPanel botoes_panel = new JPanel();
		botoes_panel.setLayout(null);
		botoes_panel.setOpaque(false);
		botoes_panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		botoes_panel.setBounds(963, 12, 161, 305);
		mainPanel.add(botoes_panel);
		
		// A button does nothing beyond what its command string selects in actionPerformed, so each
		// command here must match a branch there.
		JButton btnNovaFicha = new JButton("Nova Ficha");
		btnNovaFicha.setActionCommand("novaFicha");
		btnNovaFicha.addActionListener(this);
		btnNovaFicha.setBounds(10, 267, 141, 27);
		botoes_panel.add(btnNovaFicha);
		
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setActionCommand("salvar");
		btnSalvar.addActionListener(this);
		btnSalvar.setBounds(10, 45, 141, 27);
		botoes_panel.add(btnSalvar);
		
		JButton btnCriarPdf = new JButton("Criar PDF");
		btnCriarPdf.setBounds(10, 79, 141, 27);
		botoes_panel.add(btnCriarPdf);
		
		btnCarregar = new JButton("Carregar");
		btnCarregar.setBounds(10, 11, 141, 27);
		btnCarregar.addActionListener(this);
		btnCarregar.setActionCommand("carregar");
		botoes_panel.add(btnCarregar);
		
		JButton btnAbrirPasta = new JButton("Abrir Pasta");
		btnAbrirPasta.addActionListener(this);
		btnAbrirPasta.setActionCommand("abrirPasta");
		btnAbrirPasta.setBounds(10, 113, 141, 27);
		botoes_panel.add(btnAbrirPasta);
		
		JButton listaPrecos = new JButton("Lista de Preços");
		listaPrecos.setActionCommand("listaPrecos");
		listaPrecos.addActionListener(this);
		listaPrecos.setBounds(10, 166, 141, 27);
		botoes_panel.add(listaPrecos);
		
		JButton btnListaDeInsumos = new JButton("Lista de Insumos");
		btnListaDeInsumos.setActionCommand("listaInsumos");
		btnListaDeInsumos.addActionListener(this);
		btnListaDeInsumos.setBounds(10, 215, 141, 27);
		botoes_panel.add(btnListaDeInsumos);

		JPanel codJPanel = new JPanel();
		codJPanel.setLayout(null);
		codJPanel.setOpaque(false);
		codJPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		codJPanel.setBounds(778, 12, 175, 245);
		mainPanel.add(codJPanel);

		// Picking a code here only selects it; a sheet is read by Carregar, the arrow buttons or
		// the price-list menu.
		codcomboBox = new AutoCompleteComboBox(new ContentHandler().getListagemArquivosPrecoVenda());
		codcomboBox.setBounds(10, 40, 155, 25);
		codcomboBox.addActionListener(this);
		codcomboBox.setActionCommand("codcomboBox");
		codJPanel.add(codcomboBox);

		JLabel lblCdigo = new JLabel("CÓDIGO");
		lblCdigo.setHorizontalAlignment(SwingConstants.LEFT);
		lblCdigo.setBounds(10, 11, 81, 27);
		codJPanel.add(lblCdigo);

		JLabel lblReviso_1 = new JLabel("OBSERVAÇÃO");
		lblReviso_1.setHorizontalAlignment(SwingConstants.LEFT);
		lblReviso_1.setBounds(10, 113, 81, 27);
		codJPanel.add(lblReviso_1);

		observacaoTextArea = new JTextArea();
		observacaoTextArea.setBounds(10, 143, 155, 91);
		observacaoTextArea.setLineWrap(true);
		observacaoTextArea.setWrapStyleWord(true);
		codJPanel.add(observacaoTextArea);
		
		// Both arrows go through navigate, which moves the selection and reloads the sheet.
		JButton prevBtn = new JButton("<<");
		prevBtn.addActionListener(this);
		prevBtn.setActionCommand("previous");
		prevBtn.setBounds(20, 76, 62, 27);
		codJPanel.add(prevBtn);
		
		JButton nextBtn = new JButton(">>");
		nextBtn.addActionListener(this);
		nextBtn.setActionCommand("next");
		nextBtn.setBounds(91, 76, 62, 27);
		codJPanel.add(nextBtn);

		JPanel dadosGeraisJpanel = new JPanel();
		dadosGeraisJpanel.setOpaque(false);
		dadosGeraisJpanel.setLayout(null);
		dadosGeraisJpanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DADOS GERAIS", TitledBorder.LEADING,TitledBorder.TOP, null, new Color(0, 0, 0)));
		dadosGeraisJpanel.setBounds(10, 5, 755, 251);
		mainPanel.add(dadosGeraisJpanel);

		JLabel descrLabel = new JLabel("DESCRIÇÃO");
		descrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		descrLabel.setBounds(10, 25, 81, 27);
		dadosGeraisJpanel.add(descrLabel);

		// Registered for key events so that Enter moves focus and every key release recalculates;
		// the other header inputs below are wired the same way.
		descrTextField = new JTextField();
		descrTextField.setHorizontalAlignment(SwingConstants.LEFT);
		descrTextField.setColumns(10);
		descrTextField.setBounds(96, 22, 365, 25);
		descrTextField.addKeyListener(this);
		dadosGeraisJpanel.add(descrTextField);

		JLabel diMoiLabel = new JLabel("DI+MOI");
		diMoiLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		diMoiLabel.setBounds(222, 58, 81, 14);
		dadosGeraisJpanel.add(diMoiLabel);

		diMoiTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		diMoiTextField.setHorizontalAlignment(SwingConstants.LEFT);
		diMoiTextField.setColumns(10);
		diMoiTextField.setBounds(331, 54, 130, 25);
		diMoiTextField.addKeyListener(this);
		dadosGeraisJpanel.add(diMoiTextField);

		JLabel pesoLabel = new JLabel("PESO [kgf]");
		pesoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		pesoLabel.setBounds(477, 56, 81, 14);
		dadosGeraisJpanel.add(pesoLabel);

		pesoTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		pesoTextField.setHorizontalAlignment(SwingConstants.LEFT);
		pesoTextField.setColumns(10);
		pesoTextField.setBounds(563, 53, 130, 25);
		pesoTextField.addKeyListener(this);
		dadosGeraisJpanel.add(pesoTextField);

		JLabel undLabel = new JLabel("UND");
		undLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		undLabel.setBounds(477, 84, 81, 14);
		dadosGeraisJpanel.add(undLabel);

		JLabel setorLabel = new JLabel("SETOR");
		setorLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		setorLabel.setBounds(477, 29, 81, 14);
		dadosGeraisJpanel.add(setorLabel);

		setorComboBox = new JComboBox();
		setorComboBox.setBounds(563, 25, 130, 25);
		setorComboBox.addKeyListener(this);
		dadosGeraisJpanel.add(setorComboBox);
		// Sector and unit options come from DataManager; novoCusto and limparForm later select
		// index 0, so these lists must not be empty.
		for (int i = 0; i < setor.length; i++) {
			setorComboBox.addItem(setor[i]);
		}

		impostoTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		impostoTextField.setHorizontalAlignment(SwingConstants.LEFT);
		impostoTextField.setColumns(10);
		impostoTextField.setBounds(96, 52, 130, 25);
		impostoTextField.addKeyListener(this);
		dadosGeraisJpanel.add(impostoTextField);

		JLabel impostoLabel = new JLabel("IMPOSTO");
		impostoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		impostoLabel.setBounds(10, 57, 81, 14);
		dadosGeraisJpanel.add(impostoLabel);

		comissaoTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		comissaoTextField.setHorizontalAlignment(SwingConstants.LEFT);
		comissaoTextField.setColumns(10);
		comissaoTextField.setBounds(96, 84, 130, 25);
		comissaoTextField.addKeyListener(this);
		dadosGeraisJpanel.add(comissaoTextField);

		JLabel comLabel = new JLabel("COMISSAO");
		comLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		comLabel.setBounds(10, 85, 81, 14);
		dadosGeraisJpanel.add(comLabel);

		diversosTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		diversosTextField.setHorizontalAlignment(SwingConstants.LEFT);
		diversosTextField.setColumns(10);
		diversosTextField.setBounds(331, 84, 130, 25);
		diversosTextField.addKeyListener(this);
		dadosGeraisJpanel.add(diversosTextField);

		JLabel diversosLabel = new JLabel("DIVERSOS");
		diversosLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		diversosLabel.setBounds(222, 90, 81, 14);
		dadosGeraisJpanel.add(diversosLabel);

		undComboBox = new JComboBox();
		undComboBox.setBounds(563, 80, 130, 25);
		undComboBox.addKeyListener(this);
		dadosGeraisJpanel.add(undComboBox);
		for (int i = 0; i < unidade.length; i++) {
			undComboBox.addItem(unidade[i]);
		}

		JLabel margemLabel = new JLabel("MARGEM [%]");
		margemLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		margemLabel.setBounds(477, 134, 81, 14);
		dadosGeraisJpanel.add(margemLabel);

		margemTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		margemTextField.setHorizontalAlignment(SwingConstants.LEFT);
		margemTextField.setColumns(10);
		margemTextField.setBounds(563, 131, 130, 25);
		margemTextField.addKeyListener(this);
		dadosGeraisJpanel.add(margemTextField);

		JLabel precoVendaLabel = new JLabel("PREÇO DE VENDA [R$]");
		precoVendaLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		precoVendaLabel.setBounds(393, 218, 165, 14);
		dadosGeraisJpanel.add(precoVendaLabel);

		// The four derived fields (DI total, total cost, markup, sale price) are read-only because
		// updateCalc overwrites them on almost every event.
		precoVendaTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		precoVendaTextField.setBackground(Color.WHITE);
		precoVendaTextField.setEditable(false);
		precoVendaTextField.setHorizontalAlignment(SwingConstants.LEFT);
		precoVendaTextField.setColumns(10);
		precoVendaTextField.setBounds(563, 215, 130, 25);
		dadosGeraisJpanel.add(precoVendaTextField);

		JLabel lblDitotal = new JLabel("DI_TOTAL");
		lblDitotal.setHorizontalAlignment(SwingConstants.TRAILING);
		lblDitotal.setBounds(10, 116, 81, 14);
		dadosGeraisJpanel.add(lblDitotal);

		diTotalTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		diTotalTextField.setHorizontalAlignment(SwingConstants.LEFT);
		diTotalTextField.setColumns(10);
		diTotalTextField.setBounds(96, 114, 130, 25);
		diTotalTextField.setEditable(false);
		dadosGeraisJpanel.add(diTotalTextField);

		JLabel lblCustoTotalMp = new JLabel("CUSTO TOTAL MP + IMPOSTOS [R$]");
		lblCustoTotalMp.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCustoTotalMp.setBounds(312, 163, 246, 14);
		dadosGeraisJpanel.add(lblCustoTotalMp);

		custoTotalMpJtextField = new JTextField(null, "", 20);
		custoTotalMpJtextField.setBackground(Color.WHITE);
		custoTotalMpJtextField.setEditable(false);
		custoTotalMpJtextField.setHorizontalAlignment(SwingConstants.LEFT);
		custoTotalMpJtextField.setColumns(10);
		custoTotalMpJtextField.setBounds(563, 160, 130, 25);
		dadosGeraisJpanel.add(custoTotalMpJtextField);

		JLabel lblMarkup = new JLabel("MARKUP");
		lblMarkup.setHorizontalAlignment(SwingConstants.RIGHT);
		lblMarkup.setBounds(312, 191, 246, 14);
		dadosGeraisJpanel.add(lblMarkup);

		markupTextField = new JTextField(null, "", 20);
		markupTextField.setHorizontalAlignment(SwingConstants.LEFT);
		markupTextField.setEditable(false);
		markupTextField.setColumns(10);
		markupTextField.setBackground(Color.WHITE);
		markupTextField.setBounds(563, 188, 130, 25);
		dadosGeraisJpanel.add(markupTextField);
		
		// Fast fill reapplies the default percentages and recalculates without touching the item
		// table or the identity fields.
		JButton fastFillButton = new JButton("Fast fill");
		fastFillButton.setActionCommand("fastFill");
		fastFillButton.addActionListener(this);
		fastFillButton.setBounds(85, 159, 141, 27);
		dadosGeraisJpanel.add(fastFillButton);
		
		
		
		

		JPanel detalhamentoCustoPanel = new JPanel();
		detalhamentoCustoPanel.setLayout(null);
		detalhamentoCustoPanel.setOpaque(false);
		detalhamentoCustoPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DETALHAMENTO DO CUSTO", TitledBorder.LEADING,TitledBorder.TOP, null, new Color(0, 0, 0)));
		detalhamentoCustoPanel.setBounds(10, 269, 943, 413);
		mainPanel.add(detalhamentoCustoPanel);
		
		//JTABLE START
		
		detalhamentoCustoScrollpanel = new JScrollPane();
		detalhamentoCustoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		detalhamentoCustoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		detalhamentoCustoScrollpanel.setBounds(10, 33, 923, 371);
		detalhamentoCustoScrollpanel.setOpaque(false);
		detalhamentoCustoPanel.add(detalhamentoCustoScrollpanel);

		tabelaPrincipal = new JTable();
		// The model starts from tableContent; DefaultTableModel pads each shorter row to the seven
		// titles.
		tableModelPrincipal  = new DefaultTableModel(tableContent, tituloTabelaPrincipal);
		tabelaPrincipal.setModel(tableModelPrincipal);
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaPrincipal.addKeyListener(this);
		tabelaPrincipal.setCellSelectionEnabled(true);
		// Commits a half-typed cell when focus leaves the table, so saving and recalculation see
		// the typed value.
		tabelaPrincipal.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tabelaPrincipal.addMouseListener(this);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false);
		
		for (int i = 0; i < tituloTabelaPrincipal.length; i++) {
			tabelaPrincipal.getColumnModel().getColumn(i).setPreferredWidth(inputTableWidth[i]);
		}
		
		detalhamentoCustoScrollpanel.setViewportView(tabelaPrincipal);
		
		// The input listing is read once here; the parallel arrays, and so the row lookups, do not
		// see later changes until the panel is rebuilt.
		listagemInsumosCompleta = new ContentHandler().getContentPrincipalTabela(new DataManager().getLISTAGEM_INSUMOS());
		listagemCodigosInsumos = new DataManager().copyCol(listagemInsumosCompleta,1);
		listagemDescricaoInsumos = new DataManager().copyCol(listagemInsumosCompleta,2);
		listagemUndInsumos = new DataManager().copyCol(listagemInsumosCompleta,3);
		listagemPrecoInsumos = new DataManager().copyCol(listagemInsumosCompleta,4);
		listagemImpostoInsumos = new DataManager().copyCol(listagemInsumosCompleta,6);
		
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
		
		impostoTable =  new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		impostoTable.setHorizontalAlignment(SwingConstants.CENTER);
		impostoTable.setColumns(4);
		impostoTable.setBounds(96, 52, 130, 25);
		impostoTable.addKeyListener(this);
		impostoTable.addFocusListener(this);
		
		valorTotal  =    new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		valorTotal.setHorizontalAlignment(SwingConstants.CENTER);
		valorTotal.setColumns(4);
		valorTotal.setBounds(96, 52, 130, 25);
		valorTotal.addKeyListener(this);
		valorTotal.addFocusListener(this);
		valorTotal.setEditable(false);

		// As the COD editor this combo leads two ways: its action runs updateTableRowValues, and
		// finishing the edit runs editingStopped, which refreshes every row from the listing.
		listagemInsumosComboBox = new AutoCompleteComboBox(listagemCodigosInsumos);
		listagemInsumosComboBox.addActionListener(this);
		listagemInsumosComboBox.setActionCommand("enteredCodProduto");
		
		listagemFornecedoresComboBox = new AutoCompleteComboBox(new oldDataManager().getFornecedor());
		listagemFornecedoresComboBox.addActionListener(this);
		listagemFornecedoresComboBox.setActionCommand("atualizarFornecedor");

		DefaultCellEditor listagemProdutosComboBoxCellEditor = new DefaultCellEditor(listagemInsumosComboBox);
		listagemProdutosComboBoxCellEditor.addCellEditorListener(this);
		
		DefaultCellEditor listagemFornecedoresComboBoxCellEditor = new DefaultCellEditor(listagemFornecedoresComboBox);
		listagemFornecedoresComboBoxCellEditor.addCellEditorListener(this);
		
		tabelaPrincipal.getColumnModel().getColumn(0).setCellEditor(listagemProdutosComboBoxCellEditor);
		new ExcelAdapter(tabelaPrincipal);

		// mainPanel positions its children absolutely, so this layout only reserves its fixed 1494
		// by 727 size plus gaps.
		GroupLayout layout = new GroupLayout(this);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap()
						.addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 1494, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(36, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap()
						.addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 727, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(23, Short.MAX_VALUE)));
		
		addLineBtn = new JButton("Adicionar Linha (+)");
		addLineBtn.setBounds(807, 693, 141, 27);
		addLineBtn.addActionListener(this);
		addLineBtn.setActionCommand("adicionarLinha");
		mainPanel.add(addLineBtn);
		
		btnRemoverLinha = new JButton("Remover Linha (-)");
		btnRemoverLinha.addActionListener(this);
		btnRemoverLinha.setActionCommand("removerLinha");
		btnRemoverLinha.setBounds(656, 693, 141, 27);
		mainPanel.add(btnRemoverLinha);
		
		JScrollPane detalhamentoCustoScrollpanel_1 = new JScrollPane();
		detalhamentoCustoScrollpanel_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		detalhamentoCustoScrollpanel_1.setBounds(10, 32, 780, 550);
		detalhamentoCustoScrollpanel_1.setOpaque(false);
		
		// This second setup pass runs after the first, and its AUTO_RESIZE_OFF replaces
		// AUTO_RESIZE_LAST_COLUMN, so columns keep their preferred widths and the scroll pane
		// scrolls sideways when they overflow.
		tabelaPrincipal.setModel(tableModelPrincipal);
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaPrincipal.addKeyListener(this);
		tabelaPrincipal.setCellSelectionEnabled(true);
		tabelaPrincipal.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tabelaPrincipal.addMouseListener(this);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false);
		
		
		// copiarDadosParaTabelaSecundaria writes rows 0 to 12 in columns 3, 4, 7 and 8, so this
		// model needs at least 13 rows and 9 columns.
		tableModelSecundaria = new DefaultTableModel(new DataManager().getDataModelSecundario(tituloTabelaPrincipal, itensSaida, tituloTabelaPrincipal.length + 10), new DataManager().getHEADER_SEC_TABLE());
		tabelaSecundaria = new JTable();
		tabelaSecundaria.setModel(tableModelSecundaria);
		tabelaSecundaria.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		tabelaSecundaria.getTableHeader().setReorderingAllowed(false);
		tabelaSecundaria.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		new ExcelAdapter(tabelaSecundaria);
		detalhamentoCustoScrollpanel_1.setViewportView(tabelaSecundaria);		
		
		
		
		limparLinhas = new JButton("Limpar Linhas");
		limparLinhas.setBounds(290, 693, 141, 27);
		limparLinhas.addActionListener(this);
		limparLinhas.setActionCommand("limparLinhas");
		mainPanel.add(limparLinhas);

		
		JButton btnRemovLinhasVazias = new JButton("Remov. Linhas Vazias");
		btnRemovLinhasVazias.setActionCommand("removerLinhasVazias");
		btnRemovLinhasVazias.addActionListener(this);
		btnRemovLinhasVazias.setBounds(454, 693, 163, 27);
		mainPanel.add(btnRemovLinhasVazias);
		
		painelSecundario = new JPanel();
		painelSecundario.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "RESUMO", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		painelSecundario.setBounds(918, 267, 550, 413);
		painelSecundario.setOpaque(false);
		painelSecundario.setLayout(null);
		painelSecundario.add(detalhamentoCustoScrollpanel_1);
		
		//CONSTRÓI MENU POPUP [START]
		
		rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
		
		// Menu labels carry a 1-based prefix, as in "1-Mostrar Painel Secundário", while the
		// command keeps the plain text that actionPerformed compares.
		for (int i = 0; i < rightClickMenuItens.length; i++) {
			rightClickMenuItens[i] =  new JMenuItem((i+1) + "-" + rightClickMenuString[i]);
			rightClickMenuItens[i].addActionListener(this);
			rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
		}
		
		// With the panel's own mouse listener registered next, a right click on the panel
		// background also opens this menu through mouseClicked.
		rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);
		
		//CONSTRÓI MENU POPUP [END]
		
		
		this.addMouseListener(this);
		
		
		
		setLayout(layout);
	}
	
	/**
	 * Returns a list whose first entry is a twelve-name header and whose second is a row of the
	 * same length, followed by the item table converted by oldDataManager under
	 * tituloTabelaPrincipal. Each call replaces dadosGerais, dadosCusto and dadosToSave.
	 */
	public List<String[]> getDataToSave(){
		dadosCusto =  new oldDataManager().convertTableToArray(tituloTabelaPrincipal, tabelaPrincipal);
		
		String[] calculoCustoHeader = new String[12];
		int c =0;
		
		calculoCustoHeader[c] = "COD";c++;
		calculoCustoHeader[c] = "DESCRICAO";c++;
		calculoCustoHeader[c] = "IMPOSTO";c++;
		calculoCustoHeader[c] = "DIMOI";c++;
		calculoCustoHeader[c] = "COMISSAO";c++;
		calculoCustoHeader[c] = "DIVERSOS";c++;
		calculoCustoHeader[c] = "DI_TOTAL";c++;
		calculoCustoHeader[c] = "SETOR";c++;
		calculoCustoHeader[c] = "PESO";c++;
		calculoCustoHeader[c] = "UND";c++;
		calculoCustoHeader[c] = "MARGEM";c++;
		calculoCustoHeader[c] = "PRECO VENDA";c++;
		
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
	 * Clears the form before reading, so a failed read leaves a blank sheet instead of the
	 * previous one.
	 */
	private void carregarCusto() {
		new Frame_Message("Carregando", "Carregando custo!");

		limparForm();
		// Ends any open cell editor so it does not stay open over rows that cleanTable has emptied
		// and replaceDataOfTable will refill.
		if (tabelaPrincipal.isEditing()) {
			tabelaPrincipal.getCellEditor().stopCellEditing();
		}

		importDados();
		// contentSecundario is null only when importDados failed, and then no field is filled.
		if (contentSecundario != null) fillFields();
	}

	/**
	 * If reading fails, contentSecundario is left null, so carregarCusto fills nothing from the
	 * cost loaded before.
	 */
	public void importDados() {

		try {
			contentSecundario = null;
			// A null selection throws here and is reported by the same error dialog.
			codPrincipal = codcomboBox.getSelectedItem().toString();
			finalFile = new ContentHandler().getPrecoVenda(codPrincipal);
			// finalFile from ContentHandler must hold the item rows at index 2 and the header rows
			// at index 3; a shorter array or another element type throws and is reported.
			contentPrincipal = (String[][]) finalFile[2]; 
			contentSecundario = (String[][]) finalFile[3];

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro ao recarregar valor!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Reads column 4 of rows 0 to 12 in the exact order that copiarDadosParaTabelaSecundaria
	 * writes them: description, tax, commission, DI total, DI+MOI, sundry, sector, weight, unit,
	 * margin, total cost, sale price, observation. Changing either order breaks loading of sheets
	 * saved with the other. If a row is missing, the fields already set keep their values and the
	 * rest stay as limparForm left them.
	 */
	private void fillFields() {
		try {

			int line = 0;
			int col = 4;
			descrTextField.setText(contentSecundario[line][col]);
			line++;
			impostoTextField.setText(contentSecundario[line][col]);
			line++;
			comissaoTextField.setText(contentSecundario[line][col]);
			line++;
			diTotalTextField.setText(contentSecundario[line][col]);
			line++;
			diMoiTextField.setText(contentSecundario[line][col]);
			line++;
			diversosTextField.setText(contentSecundario[line][col]);
			line++;
			// A value that is not in the sector list leaves the current selection, index 0 from
			// limparForm.
			setorComboBox.setSelectedItem(contentSecundario[line][col]);
			line++;
			pesoTextField.setText(contentSecundario[line][col]);
			line++;
			undComboBox.setSelectedItem(contentSecundario[line][col]);
			line++;
			margemTextField.setText(contentSecundario[line][col]);
			line++;
			// Total cost and sale price are shown as saved; the Carregar branch of actionPerformed
			// recalculates them right after.
			custoTotalMpJtextField.setText(contentSecundario[line][col]);
			line++;
			precoVendaTextField.setText(contentSecundario[line][col]);
			line++;
			observacaoTextArea.setText(contentSecundario[line][col]);
			line++;
			tableModelPrincipal = new DataManager().replaceDataOfTable(tableModelPrincipal, contentPrincipal);

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Erro ao preencher campos!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Text fields get a single space. Double.parseDouble trims it to an empty string and throws,
	 * so updateCalc leaves the markup and price blank until real values are loaded.
	 */
	private void limparForm() {
		markupTextField.setText(" ");
		precoVendaTextField.setText(" ");
		descrTextField.setText(" ");
		impostoTextField.setText(" ");
		comissaoTextField.setText(" ");
		diTotalTextField.setText(" ");
		diMoiTextField.setText(" ");
		diversosTextField.setText(" ");
		setorComboBox.setSelectedIndex(0);
		pesoTextField.setText(" ");
		margemTextField.setText(" ");
		observacaoTextArea.setText(" ");
		undComboBox.setSelectedItem(0);
		new DataManager().cleanTable(tableModelPrincipal);

	}

	private void temp() {
		for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
			for (int j = 0; j < tabelaPrincipal.getColumnCount(); j++) {
				tabelaPrincipal.setValueAt("", i, j);
			}
		}
		if (tabelaPrincipal.isEditing()) {
			tabelaPrincipal.getCellEditor().stopCellEditing();
		}
		try {
			String[] dadosProdutoAtual = null;
			String[][] dadosCustoProdutoAtual = null;
			descrTextField.setText(dadosProdutoAtual[1]);
			double imposto = Double.parseDouble(dadosProdutoAtual[2]);
			double diMoi = Double.parseDouble(dadosProdutoAtual[3]);
			double comissao = Double.parseDouble(dadosProdutoAtual[4]);
			double diversos = Double.parseDouble(dadosProdutoAtual[5]);
			String setor = dadosProdutoAtual[6];
			double diTotal = imposto + diMoi + comissao + diversos;
			double peso = Double.parseDouble(dadosProdutoAtual[7]);
			String und = dadosProdutoAtual[8];
			double margem = Double.parseDouble(dadosProdutoAtual[9]);
			String observacao = dadosProdutoAtual[10];

			impostoTextField.setText(new decimal_format().format(imposto, "0.00"));
			diMoiTextField.setText(new decimal_format().format(diMoi, "0.00"));
			comissaoTextField.setText(new decimal_format().format(comissao, "0.00"));
			diversosTextField.setText(new decimal_format().format(diversos, "0.00"));
			diTotalTextField.setText(new decimal_format().format(diTotal, "0.00"));
			pesoTextField.setText(new decimal_format().format(peso, "0.00"));
			margemTextField.setText(new decimal_format().format(margem, "0.00"));
			observacaoTextArea.setText(observacao);
			setorComboBox.setSelectedItem(setor);
			undComboBox.setSelectedItem(und);

			tableModelPrincipal = new DataManager().replaceDataOfTable(tableModelPrincipal, dadosCustoProdutoAtual);

			tabelaPrincipal.repaint();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateTableRowValues() {
		try {
			int linhaTabela = tabelaPrincipal.getSelectedRow();
			String insumoEscolhido = (String) tabelaPrincipal.getValueAt(linhaTabela, 0);
			int linhaInsumoEscolhido = new oldDataManager().getRowofInsumoEscolhido(insumoEscolhido, listagemCodProdutos);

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

		} catch (Exception e) {
		}

	}

	/**
	 * Copies the header into the summary table, has DataManager remove empty rows keyed on column
	 * 0, then saves both tables under the selected code with secondary code "00" and rewrites the
	 * price list. The code list is then reloaded so a newly saved code appears and stays selected.
	 * Failures are only printed to the error stream, with no dialog.
	 */
	public void salvarCusto() {
		copiarDadosParaTabelaSecundaria();
		new DataManager().removerLinhasVazias(tableModelPrincipal, 0);
		
		// Stops editing only after the empty-row pass, so a value still in an open editor is
		// committed before savePrecoVenda reads the table.
		if (tabelaPrincipal.isEditing()) {
			tabelaPrincipal.getCellEditor().stopCellEditing();
		}
		try {
			codPrincipal = codcomboBox.getSelectedItem().toString();
			codSecundario = "00";

			new ContentHandler().savePrecoVenda(codPrincipal, codSecundario, tabelaPrincipal, tabelaSecundaria);
			new ContentHandler().saveListagemPreco(tabelaSecundaria);
			
			// Installing a new model changes the selection, so the saved code has to be selected
			// again.
			codcomboBox.setModel(new DefaultComboBoxModel<String>(new ContentHandler().getListagemArquivosPrecoVenda()));
			codcomboBox.setSelectedItem(codPrincipal);

			new Frame_Message("Salvo", "O arquivo foi salvo com sucesso!");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each line pair writes a label into column 0 and a value into column 1 of the same row, then
	 * col-- and line++ return to column 0 of the next row, 13 rows in all. The first block goes to
	 * summary columns 3 and 4, the second to columns 7 and 8.
	 */
	private void copiarDadosParaTabelaSecundaria() {
		int line =0; int col=0;
		
		String[][] paramEntrada = new String[13][2];
		
		// PARAMETROS DE ENTRADA
		paramEntrada[line][col] = "Descrição";col++;
		paramEntrada[line][col] = descrTextField.getText();col--;line++; 
		paramEntrada[line][col] = "Imposto";col++;
		paramEntrada[line][col] = impostoTextField.getText();col--;line++;
		paramEntrada[line][col] = "Comissao";col++;
		paramEntrada[line][col] = comissaoTextField.getText();col--;line++;
		paramEntrada[line][col] = "DI Total";col++;
		paramEntrada[line][col] = diTotalTextField.getText();col--;line++;
		paramEntrada[line][col] = "DI+MOI";col++;
		paramEntrada[line][col] = diMoiTextField.getText();col--;line++;
		paramEntrada[line][col] = "Diversos";col++;
		paramEntrada[line][col] = diversosTextField.getText();col--;line++;
		paramEntrada[line][col] = "Setor";col++;
		// A combo with no selection returns null here, and the resulting NullPointerException
		// reaches the caller uncaught.
		paramEntrada[line][col] = setorComboBox.getSelectedItem().toString();col--;line++;
		paramEntrada[line][col] = "Peso [kgf]";col++;
		paramEntrada[line][col] = pesoTextField.getText();col--;line++;
		paramEntrada[line][col] = "UND";col++;
		paramEntrada[line][col] = undComboBox.getSelectedItem().toString();col--;line++;
		paramEntrada[line][col] = "Margem";col++;
		paramEntrada[line][col] = margemTextField.getText();col--;line++;
		paramEntrada[line][col] = "Custo Total + Impostos";col++;
		paramEntrada[line][col] = custoTotalMpJtextField.getText();col--;line++;
		paramEntrada[line][col] = "Preco de Venda";col++;
		paramEntrada[line][col] = precoVendaTextField.getText();col--;line++;
		paramEntrada[line][col] = "Observacao";col++;
		paramEntrada[line][col] = observacaoTextArea.getText();col--;line++;
		
		
		
		for (int i = 0; i < paramEntrada.length; i++) {
			tabelaSecundaria.setValueAt(paramEntrada[i][0], i, 3);
			tabelaSecundaria.setValueAt(paramEntrada[i][1], i, 4);
		}
		
		line =0; col=0;
		
		String[][] paramListaPrecos = new String[13][2];

		// The eight entries in this order sit at indices 0 to 7, the same indices
		// carregarCustoFromLista reads from a price-list row: 1 code, 2 description, 3 weight, 4
		// unit and 7 the created tag.
		paramListaPrecos[line][col] = "ID";col++;
		paramListaPrecos[line][col] = "x";col--;line++; 
		paramListaPrecos[line][col] = "Item";col++;
		paramListaPrecos[line][col] = codcomboBox.getSelectedItem().toString();col--;line++;
		paramListaPrecos[line][col] = "Descricao";col++;
		paramListaPrecos[line][col] = descrTextField.getText();col--;line++;
		paramListaPrecos[line][col] = "Peso [kgf]";col++;
		paramListaPrecos[line][col] = pesoTextField.getText();col--;line++;
		paramListaPrecos[line][col] = "UND";col++;
		paramListaPrecos[line][col] = undComboBox.getSelectedItem().toString();col--;line++;
		paramListaPrecos[line][col] = "Preço [R$]";col++;
		paramListaPrecos[line][col] = precoVendaTextField.getText();col--;line++;
		paramListaPrecos[line][col] = "Custo MP [R$]";col++;
		paramListaPrecos[line][col] = custoTotalMpJtextField.getText();col--;line++;
		paramListaPrecos[line][col] = "Custo Criado";col++;
		// Marks the row as having a saved cost; carregarCustoFromLista compares index 7 with
		// TAG_NAO to choose between a new sheet and loading the saved one.
		paramListaPrecos[line][col] = new DataManager().getTAG_SIM();col--;line++;
		
		for (int i = 0; i < paramEntrada.length; i++) {
			tabelaSecundaria.setValueAt(paramListaPrecos[i][0], i, 7);
			tabelaSecundaria.setValueAt(paramListaPrecos[i][1], i, 8);
		}
		
}
	
	/**
	 * Refreshes the summary values first, then shows painelSecundario in a new fixed-size frame.
	 * Adding the panel reparents it, so with several such frames open only the newest one shows
	 * it.
	 */
	private void mostrarFrameSecundaria() {
		copiarDadosParaTabelaSecundaria();
		
		JFrame frameSecundaria  = new JFrame("Painel Secundário");
		
		//Dimensoes do frame
		frameSecundaria.setSize(820, 640);
		frameSecundaria.setResizable(false);
		
		//Define fechamento da tela
		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		//Define centralizacao da frame
		frameSecundaria.setLocationRelativeTo(null);
		
		frameSecundaria.getContentPane().add(painelSecundario);
		frameSecundaria.setVisible(true);
	} 
	
	/**
	 * Blanks every cell of the selected rows but keeps the rows; with no selection nothing
	 * changes. Errors are ignored, and totals update on the next recalculating event.
	 */
	private void limparLinhas() {
		try {			
			int[] rows = tabelaPrincipal.getSelectedRows();
			int colCount = tabelaPrincipal.getColumnCount();
			
			if (rows.length > 0) {
				for (int i = 0; i < rows.length; i++) {
					for (int j = 0; j < colCount; j++) {
						tabelaPrincipal.setValueAt("", rows[i], j);
					}	
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * For each row, looks up the code from column 0 in column 1 of the input listing and copies
	 * description, unit, price and tax into columns 1, 3, 4 and 5; a code that is not found clears
	 * those four cells. Quantity in column 2 is never touched. A null code cell throws, which ends
	 * the loop for the rows after it, but updateCalc still runs.
	 */
	public void updateProductCaracteristics() {
		try {
			int numLines = tabelaPrincipal.getRowCount();
			String cod = null;
			int index = 0;
			
			listagemInsumosComboBox.getSelectedIndex();
			for (int i = 0; i < numLines; i++) {
				 cod = tabelaPrincipal.getValueAt(i, 0).toString();
				 
				 index = new DataManager().getIndexOfSelectedItem(cod, listagemInsumosCompleta, 1);
				 // index is a row of listagemInsumosCompleta, so it is valid for all the parallel
				 // column arrays.
				 if (index > -1) {
					 tabelaPrincipal.setValueAt(listagemDescricaoInsumos[index], i, 1);
					 tabelaPrincipal.setValueAt(listagemUndInsumos[index], i, 3);
					 tabelaPrincipal.setValueAt(listagemPrecoInsumos[index], i, 4);
					 tabelaPrincipal.setValueAt(listagemImpostoInsumos[index], i, 5);
				}else {
					tabelaPrincipal.setValueAt("", i, 1);
					tabelaPrincipal.setValueAt("", i, 3);
					tabelaPrincipal.setValueAt("", i, 4);
					tabelaPrincipal.setValueAt("", i, 5);
				}
				 
				

			}
		} catch (Exception e) {
			
		}

		updateCalc();
		
	}

	/**
	 * Derives the DI total from the four percentage fields, then each row's total, the material
	 * cost sum, the markup and the sale price, writing each result to its field. Each stage has
	 * its own catch, so one bad field leaves that stage's outputs unchanged while the other stages
	 * still run.
	 */
	public void updateCalc() {
		int numLines = tabelaPrincipal.getRowCount();
		
		double sumVlrTot = 0.0;
		double diTotal = 0.0;
		
		try {
			// If any of the four fields is blank or not a number, diTotal stays 0.0 and the DI
			// total field keeps its old text; the markup below then depends on margin alone.
			double imposto = Double.parseDouble(impostoTextField.getText());
			double diMoi = Double.parseDouble(diMoiTextField.getText());
			double comissao = Double.parseDouble(comissaoTextField.getText());
			double diversos = Double.parseDouble(diversosTextField.getText());

			diTotal = imposto + diMoi + comissao + diversos;
			// Display only: updateCalc never parses this field back, so the locale-dependent
			// format here does not affect later calculations.
			diTotalTextField.setText(String.format("%.2f", diTotal));

		} catch (Exception e) {

		}		

		for (int i = 0; i<numLines; i++) {
			try {
				double vlrTotMp = 0.0;	
				// Row total is qty times unit price times (1 + tax/100); for qty 2, price 10.00
				// and tax 12 that is 2 × 10 × 1.12 = 22.40. A row whose quantity or price does not
				// parse is skipped and keeps its old total.
				double qtde = Double.parseDouble(tabelaPrincipal.getValueAt(i, 2).toString());
				double vlrUnit = Double.parseDouble(tabelaPrincipal.getValueAt(i, 4).toString());
				double impostoInsumo = new DataManager().convertToDouble(tabelaPrincipal.getValueAt(i, 5).toString());
				double vlrTot = qtde * (vlrUnit) * (1 + (impostoInsumo/100));
				sumVlrTot = sumVlrTot + vlrTot;
				// Column 6 is written but never read by the sum, so the displayed total cannot
				// skew the next calculation.
				tabelaPrincipal.setValueAt(new DataManager().formatStandard(vlrTot), i, 6);
				
				
				
			}catch(Exception e) {
				
			}
		}
			
		// Set after every row is summed, so a sheet with no parsable row shows a cost of 0.00.
		custoTotalMpJtextField.setText(new DataManager().formatStandard(sumVlrTot));	
		
		try {
			// If the margin does not parse, markup and price keep their previous text, as after
			// limparForm.
			double margemLucro = Double.parseDouble(margemTextField.getText().toString());
			
			// Equivalent to 1 / (1 - DI/100 - margin/100). With DI 35.36 and margin 25 that is 1 /
			// 0.3964, about 2.5227, so a material cost of 100.00 gives a sale price near 252.27.
			// The markup stays positive only while DI total plus margin is below 100.
			double MKP = (-1/ ( ( (margemLucro/100) ) - (1-(diTotal/100))    ) );
			double PV  = MKP * sumVlrTot;
			markupTextField.setText(new DataManager().formatStandard(MKP));
			precoVendaTextField.setText(new DataManager().formatStandard(PV));
			
		}catch(Exception e) {
			
		}
		
	}

	/**
	 * Loads the row selected in the last opened price list. When its created-cost tag is TAG_NAO,
	 * it starts a new sheet with defaults, the code, description, weight and unit. Otherwise it
	 * loads the saved cost.
	 */
	private void carregarCustoFromLista() {
		

		try {
			tabelaListaPrecos.getSelectedRow();
			// Any failure here, such as no price list having been opened, goes to the catch and
			// its "choose a line" message.
			String[] linhaSelecionada = new DataManager().copyRow(tabelaListaPrecos);
			
			if(linhaSelecionada[7].equals(new DataManager().getTAG_NAO()) ) {
				
				preencherComDadosPadrao();
				
				codcomboBox.setSelectedItem(linhaSelecionada[1]);
				descrTextField.setText(linhaSelecionada[2]);
				pesoTextField.setText(linhaSelecionada[3]);
				undComboBox.setSelectedItem(linhaSelecionada[4]);
				// Only the item table is emptied here; the header defaults came from
				// preencherComDadosPadrao above.
				new DataManager().cleanTable(tableModelPrincipal);
				
			}
			else {
				codcomboBox.setSelectedItem(linhaSelecionada[1]);
				carregarCusto();
				
			}
			
			// Reached only when nothing above threw, so on an error the list stays open for
			// another choice.
			frameSecundariaListaDePrecos.dispose();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Escolha uma linha para carregar!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}
		
	}
	
	/**
	 * This window and the insumo list keep their frame and table in locals of the same names, so
	 * the fields stay those of the price list, which carregarCustoFromLista reads and closes.
	 */
	private void mostrarFrameListaEQPM1009() {
		JFrame frameSecundariaListaDePrecos  = new JFrame("Listagem de EQPM-1009");
		
		//Dimensoes do frame
		frameSecundariaListaDePrecos.setSize(835, 660);
		frameSecundariaListaDePrecos.setResizable(true);
		
		//Define fechamento da tela
		frameSecundariaListaDePrecos.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		//Define centralizacao da frame
		frameSecundariaListaDePrecos.setLocationRelativeTo(null);
		
		JTable tabelaListaPrecos = new ContentHandler().getTabela(new DataManager().getLISTAGEM_EQPM1009());  
		
		// Only three widths, and the loop indexes this array by the table's column count, so this
		// listing must have at most three columns.
		int columnWidth[] = {100,100,100};
		for (int i = 0; i < tabelaListaPrecos.getColumnCount(); i++) {
			tabelaListaPrecos.getColumnModel().getColumn(i).setPreferredWidth(columnWidth[i]);

		}
		
		JPanel panelAcompanhamento = new JPanel();
		panelAcompanhamento.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Listagem de EQPM-1009", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panelAcompanhamento.setBounds(0, 0, 800, 600);
		panelAcompanhamento.setOpaque(false);
		panelAcompanhamento.setBackground(new Color(242, 242, 242));
		panelAcompanhamento.setLayout(null);
		
		JScrollPane acompanhamentoScrollpanel = new JScrollPane();
		acompanhamentoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		acompanhamentoScrollpanel.setBounds(20, 20, 785, 565);
		acompanhamentoScrollpanel.setOpaque(false);
		panelAcompanhamento.add(acompanhamentoScrollpanel);
		acompanhamentoScrollpanel.setViewportView(tabelaListaPrecos);
		acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		frameSecundariaListaDePrecos.getContentPane().add(panelAcompanhamento);

		frameSecundariaListaDePrecos.setBackground(new Color(242, 242, 242));
		frameSecundariaListaDePrecos.addMouseListener(this);
		frameSecundariaListaDePrecos.setVisible(true);
		
		
	}
	
	/**
	 * Shows the input listing, read again from ContentHandler, in a resizable frame; it is
	 * separate from the copy loaded at start-up for the COD editor.
	 */
	private void mostrarFrameListaDeInsumos() {
		JFrame frameSecundariaListaDePrecos  = new JFrame("Lista de Insumo");
		
		//Dimensoes do frame
		frameSecundariaListaDePrecos.setSize(835, 660);
		frameSecundariaListaDePrecos.setResizable(true);
		
		//Define fechamento da tela
		frameSecundariaListaDePrecos.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		//Define centralizacao da frame
		frameSecundariaListaDePrecos.setLocationRelativeTo(null);
		
		JTable tabelaListaPrecos = new ContentHandler().getTabela(new DataManager().getLISTAGEM_INSUMOS());  
		
		// Eight widths, so the input listing may have at most eight columns.
		int columnWidth[] = {10,100,100,30,30,30,30,30};
		for (int i = 0; i < tabelaListaPrecos.getColumnCount(); i++) {
			tabelaListaPrecos.getColumnModel().getColumn(i).setPreferredWidth(columnWidth[i]);

		}
		
		JPanel panelAcompanhamento = new JPanel();
		panelAcompanhamento.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Lista de Precos", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panelAcompanhamento.setBounds(0, 0, 800, 600);
		panelAcompanhamento.setOpaque(false);
		panelAcompanhamento.setBackground(new Color(242, 242, 242));
		panelAcompanhamento.setLayout(null);
		
		JScrollPane acompanhamentoScrollpanel = new JScrollPane();
		acompanhamentoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		acompanhamentoScrollpanel.setBounds(20, 20, 785, 565);
		acompanhamentoScrollpanel.setOpaque(false);
		panelAcompanhamento.add(acompanhamentoScrollpanel);
		acompanhamentoScrollpanel.setViewportView(tabelaListaPrecos);
		acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		frameSecundariaListaDePrecos.getContentPane().add(panelAcompanhamento);

		frameSecundariaListaDePrecos.setBackground(new Color(242, 242, 242));
		// Clicks on the frame itself reach mouseClicked, which recalculates this form and can open
		// its popup over the frame.
		frameSecundariaListaDePrecos.addMouseListener(this);
		frameSecundariaListaDePrecos.setVisible(true);
	}
	
	/**
	 * Unlike the other two listings, this one keeps its frame and table in the fields, so
	 * carregarCustoFromLista can read the selected row and close the window. Each opening replaces
	 * both fields.
	 */
	private void mostrarFrameListaDePrecos() {
		frameSecundariaListaDePrecos  = new JFrame("Lista de Precos");
		
		//Dimensoes do frame
		frameSecundariaListaDePrecos.setSize(835, 660);
		frameSecundariaListaDePrecos.setResizable(true);
		
		//Define fechamento da tela
		frameSecundariaListaDePrecos.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		//Define centralizacao da frame
		frameSecundariaListaDePrecos.setLocationRelativeTo(null);
		
		tabelaListaPrecos = new ContentHandler().getTabela(new DataManager().getTABLE_LISTA_PRECOS());  
		
		// Eight widths here as well, so the price list may have at most eight columns.
		int columnWidth[] = {10,100,100,30,30,30,30,30};
		for (int i = 0; i < tabelaListaPrecos.getColumnCount(); i++) {
			tabelaListaPrecos.getColumnModel().getColumn(i).setPreferredWidth(columnWidth[i]);

		}
		
		JPanel panelAcompanhamento = new JPanel();
		panelAcompanhamento.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Lista de Precos", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panelAcompanhamento.setBounds(0, 0, 800, 600);
		panelAcompanhamento.setOpaque(false);
		panelAcompanhamento.setBackground(new Color(242, 242, 242));
		panelAcompanhamento.setLayout(null);
		
		JScrollPane acompanhamentoScrollpanel = new JScrollPane();
		acompanhamentoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		acompanhamentoScrollpanel.setBounds(20, 20, 785, 565);
		acompanhamentoScrollpanel.setOpaque(false);
		panelAcompanhamento.add(acompanhamentoScrollpanel);
		acompanhamentoScrollpanel.setViewportView(tabelaListaPrecos);
		acompanhamentoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		frameSecundariaListaDePrecos.getContentPane().add(panelAcompanhamento);

		frameSecundariaListaDePrecos.setBackground(new Color(242, 242, 242));
		frameSecundariaListaDePrecos.addMouseListener(this);
		
		JMenuBar menubar = new JMenuBar();
		JMenu menu = new JMenu("Menu");

		// Informações e menu do botão
		this.menuAcompanhamento = new JMenuItem[menuAcompanhamentoString.length];
		for (int i = 0; i < menuAcompanhamentoString.length; i++) {
			menuAcompanhamento[i] = new JMenuItem(menuAcompanhamentoString[i]);
			menuAcompanhamento[i].addActionListener(this);
			menuAcompanhamento[i].setActionCommand(menuAcompanhamentoString[i]);
			menu.add(menuAcompanhamento[i]);
		}

		menubar.add(menu);
		frameSecundariaListaDePrecos.setJMenuBar(menubar);
		frameSecundariaListaDePrecos.setVisible(true);
	}
	
	/**
	 * Every click recalculates. A single right click opens the popup at the click position
	 * relative to the clicked component.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		updateCalc();
		
		if (SwingUtilities.isRightMouseButton(e)) {
			if (e.getClickCount() == 1) {
				rightClickMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
		
		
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

	@Override
	public void keyTyped(KeyEvent e) {
		
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
	}

	/**
	 * Enter in one of the listed header fields moves focus to the next component; every key
	 * release, Enter or not, then recalculates.
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		
		
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			if(descrTextField.hasFocus()) {
				descrTextField.transferFocus();
			}else if(setorComboBox.hasFocus()) {
				setorComboBox.transferFocus();
			}else if(impostoTextField.hasFocus()) {
				impostoTextField.transferFocus();
			}else if(diMoiTextField.hasFocus()) {
				diMoiTextField.transferFocus();
			}else if(comissaoTextField.hasFocus()) {
				comissaoTextField.transferFocus();
			}else if(diversosTextField.hasFocus()) {
				diversosTextField.transferFocus();
			}else if(pesoTextField.hasFocus()) {
				pesoTextField.transferFocus();
			}else if(margemTextField.hasFocus()) {
				margemTextField.transferFocus();
			}
			
		}
		updateCalc();
		
	}

	/**
	 * Focus entering or leaving a listening field recalculates the sheet.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		
		updateCalc();
	}

	@Override
	public void focusLost(FocusEvent e) {
		updateCalc();	
		
	} 

	/**
	 * Runs when the COD combo editor finishes, since only that editor and the supplier editor
	 * register this listener; edits in other columns reach updateCalc through key and mouse events
	 * instead.
	 */
	@Override
	public void editingStopped(ChangeEvent e) {
		
		updateProductCaracteristics();
	}

	@Override
	public void editingCanceled(ChangeEvent e) {
		
	}

	/**
	 * Sends each command from the buttons, menus and combo boxes to its handler; a command with no
	 * branch does nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "carregar") {
			carregarCusto();
			// Recomputes after loading, replacing the saved total cost and sale price with values
			// derived from the loaded inputs and rows.
			updateCalc();

		} else if (e.getActionCommand() == "enteredCodProduto") {
			updateTableRowValues();
		}else if (e.getActionCommand() == "atualizarFornecedor") {
			updateTableRowValues();
		}else if (e.getActionCommand() == "salvar") {
			salvarCusto();
		}else if (e.getActionCommand() == "limparLinhas") {
			limparLinhas();	
		}else if (e.getActionCommand() == "removerLinhasVazias") {
			// The same empty-row removal that salvarCusto runs before saving.
			new DataManager().removerLinhasVazias(tableModelPrincipal, 0);	
		}else if (e.getActionCommand() == "Mostrar Painel Secundário") {
			mostrarFrameSecundaria();
		}else if (e.getActionCommand() == "Lista de Preços" || e.getActionCommand() == "listaPrecos") {
			mostrarFrameListaDePrecos();
		}else if (e.getActionCommand() == "Lista de Insumos" || e.getActionCommand() == "listaInsumos") {
			mostrarFrameListaDeInsumos();
		}else if (e.getActionCommand() == "Lista EQPM-1009") {
			mostrarFrameListaEQPM1009();
		}else if (e.getActionCommand() == "Carregar Custo") {
			carregarCustoFromLista();
		}else if (e.getActionCommand() == "fastFill") {
			preencherComDadosPadrao();
		}else if (e.getActionCommand() == "novaFicha") {
			novoCusto();
		}else if (e.getActionCommand() == "abrirPasta") {
			abrirPasta();
		} else if (e.getActionCommand() == "previous") {
			navigate(e.getActionCommand());
		} else if (e.getActionCommand() == "next") {
			navigate(e.getActionCommand());
		}else if (e.getActionCommand() == "adicionarLinha") {
			// Appends one blank row with one cell per title.
			tableModelPrincipal.addRow(new DataManager().getArrayObject(tituloTabelaPrincipal.length));
		}else if (e.getActionCommand() == "removerLinha") {
			// nothing to remove from an empty table
			if (tableModelPrincipal.getRowCount() > 0) {
				tableModelPrincipal.removeRow(tableModelPrincipal.getRowCount()-1);
			}
		}
		
	}
}
