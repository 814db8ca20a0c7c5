/*
 * Edits the installment schedule of a receivable tied to a commercial proposal code, as one Swing
 * panel. The panel has a header form (company, value, invoice number and date, status, payment
 * condition), an installment table and a summary table kept off screen. Data enters through
 * importDados, which asks ContentHandler for the selected code's stored arrays. fillFields copies
 * those arrays into the widgets, and copiarDadosParaTabelaSecundaria copies the header back into
 * the summary table before a save or a PDF. Every button, the code combo box and each popup-menu
 * item reports to actionPerformed, which dispatches on the action command string. The same table
 * can also show filtered listings across all receivables; these set the code to "-", so a PDF goes
 * to a report folder.
 */
package com.raven.forms.avd;

import com.raven.form.MainForm;
import com.raven.forms.importadados.Frame_Message;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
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
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import pdfbox.pdfGeral;

import tables.AllowedCharsPlainDocument;
import tables.AutoCompleteComboBox;
import tables.ExcelAdapter;

/**
 * Acts as its own listener for actions, mouse, keys, focus and cell editing. Only the action
 * handler changes state; the mouse handler opens the popup menu, and the remaining handlers call
 * the empty hooks updateTableCalc and updateProductCaracteristics.
 */
public class Form_Recebimento extends JPanel implements ActionListener, MouseListener, KeyListener, FocusListener, CellEditorListener {

	private JTextField nfTextField;
	private JTextField valorTxtField;
	private JScrollPane detalhamentoCustoScrollpanel;

	private JTable tabelaPrincipal;

	public String filePath;
	/**
	 * Array returned by ContentHandler.getRecebimento; importDados reads index 2 as the
	 * installment rows and index 3 as the summary rows.
	 */
	public Object[] finalFile;

	/**
	 * Code of the receivable being loaded, saved or deleted; importDados falls back to the first
	 * listed code while the code combo box does not exist yet.
	 */
	public String codPrincipal;
	/**
	 * Set to "00" on every save, the same secondary code criarNovoRecebimento passes to
	 * createRecebimento.
	 */
	public String codSecundario;

	public List<String[]> listTitleDataBase;
	public List<int[]> listWidthTitleDataBase;

	public String[] headersTitle;
	/**
	 * The columns that ContentHandler.createRecebimento writes, kept until importDados reads a
	 * saved recebimento, so the form is built even before the first one is saved.
	 */
	public String[] inputTableTitle = { "ID", "DESCRIÇÃO", "VALOR", "STATUS", "DATA PGTO", "MÉTODO" };
	public String[] outputTableTitle;

	public int[] headersWidth;
	/**
	 * Preferred pixel widths, one per inputTableTitle entry. initComponents indexes this array by
	 * the title count, so both arrays must have the same length; importDados replaces both from
	 * the loaded file.
	 */
	public int[] inputTableWidth = { 80, 250, 120, 120, 120, 120 };
	public int[] outputTableWidth;

	public JTextField valorParcela;
	public JTextField idPagamento;

	private DefaultTableModel tableModelPrincipal;
	private DefaultTableModel tableModelSecundaria;

	private String[][] ListagemMateriaPrimaCompletaString;
	private String[] setor;
	private String[] unidade;
	private String[] listagemCodProdutos;
	private String[][] contentPrincipal;
	/**
	 * Summary-table rows. Rows 0 to 5 of column 4 hold company, value, invoice number, invoice
	 * date, status and payment condition, the order that fillFields reads and
	 * copiarDadosParaTabelaSecundaria writes.
	 */
	private String[][] contentSecundario;

	public JTextField impostoTable;

	public JTextField valorTotal;

	private AutoCompleteComboBox recebimentoCodComboBox;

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

	private List<String[]> dadosGerais;
	private List<String[]> dadosCusto;
	private List<String[]> dadosToSave;

	private JTable tabelaSecundaria;

	private Object[] listagemFornecedoresForEachItem;
	private Object[] listagemPrecoForEachItem;
	private Object[] listagemImpostoForEachItem;
	private String[] listagemClientes;
	private String[] listagemRecebimentos;
	private JPanel painelSecundario;

	private AutoCompleteComboBox empresaComboBox;
	private AutoCompleteComboBox statusComboBox;
	private MainForm mainForm;
	private JButton btnCarregar;

	/**
	 * Each entry is both the menu label, prefixed with its 1-based position as in "1-Novo
	 * Recebimento", and the action command. It must therefore stay identical to the literal that
	 * actionPerformed compares against.
	 */
	private String[] rightClickMenuString = { "Novo Recebimento", "Criar PDF", "Mostrar Painel Secundário",
			"Listar todos em aberto e emitir boleto", "Listar todos para emitir boleto", "Listar todos deste mês",
			"Listar todos em aberto deste mês", "Listar todos atrasados deste mês", "Listar todos finalizados deste mês",
			"Listagem com filtros" };

	private JPopupMenu rightClickMenu;
	private JMenuItem[] rightClickMenuItens;

	private AutoCompleteComboBox listaPropostaNovoReceb;
	private AutoCompleteComboBox pagamentoComboBox;
	private AutoCompleteComboBox listagemAno;
	private AutoCompleteComboBox listagemMes;
	private AutoCompleteComboBox listagemFiltros;

	/**
	 * The position of each entry is the filter type. The okFiltro branch passes the selected index
	 * straight to inserirParcelamento, which also uses it to pick the listing title. The order
	 * must match the types the menu branches send: 0 all, 1 boleto, 2 open, 3 late, 4 finished, 5
	 * open plus boleto.
	 */
	private String[] textoFiltros = { "Todos", "Emitir boleto", "Em aberto", "Atrasados", "Finalizados",
			"Emitir Boleto/Em Aberto" };

	/**
	 * Kept in fields so criarNovoRecebimento, the okFiltro branch and closeOpenedWindows can
	 * dispose them; each stays null until its dialog is first opened.
	 */
	private JFrame frameNovoRecebimento;
	private JFrame frameListagemComFiltros;

	/**
	 * Last proposal total fetched by criarNovoRecebimento or recarregarValor.
	 */
	private double valorTotalNovoRecebimento;
	private JTextField dataNfTextField;
	/**
	 * Turned off around the recarregarValor call inside criarNovoRecebimento, so creating a
	 * receivable does not also show the reload notice.
	 */
	private boolean flagShowMessageRecarregarValor = true;
	private boolean flagShowMessageSalvar = true;

	/**
	 * Label passed to fillTabelaSecundaria on every header copy. fillFields sets it to the
	 * company, " PC-" and the code; inserirParcelamento sets it to the filter title.
	 */
	private String identificacaoPdf = "Identificação PDF";

	/**
	 * Order matters. importDados must fill the arrays and titles before initComponents builds the
	 * table models from them, and fillFields needs the widgets. limparTudo then blanks the form,
	 * so the panel opens empty.
	 */
	public Form_Recebimento() {
		importDados();
		initComponents();
		fillFields();
		limparTudo();
	}

	/**
	 * Same startup sequence, also keeping a reference to the main form.
	 */
	public Form_Recebimento(MainForm mainForm) {
		this.mainForm = mainForm;
		importDados();
		initComponents();
		fillFields();
		limparTudo();
	}

	/**
	 * After the same blank startup, this constructor selects the given code and loads it.
	 * recarregarValor then refreshes total, company and invoice data from the proposal, and
	 * calcularParcelas rebuilds the installment rows from the payment condition, replacing the
	 * stored rows just loaded.
	 */
	public Form_Recebimento(MainForm mainForm, String pc) {
		this.mainForm = mainForm;
		importDados();
		initComponents();
		fillFields();
		limparTudo();
		recebimentoCodComboBox.setSelectedItem(pc);
		carrregarRecebimento();
		this.updateTableCalc();
		this.recarregarValor();
		calcularParcelas();
	}

	private void fillFields() {
		// Any exception is swallowed. A short or missing array stops the copy at that point and
		// leaves the remaining widgets as they were.
		try {
			empresaComboBox.setSelectedItem(contentSecundario[0][4]);
			valorTxtField.setText(contentSecundario[1][4]);
			nfTextField.setText(contentSecundario[2][4]);
			dataNfTextField.setText(contentSecundario[3][4]);
			statusComboBox.setSelectedItem(contentSecundario[4][4]);
			pagamentoComboBox.setSelectedItem(contentSecundario[5][4]);
			// Resizes the model to the stored row count before the cell loop. That loop walks the
			// table's rows and columns, so contentPrincipal must be at least as wide as the table.
			tableModelPrincipal = new DataManager().setTableModelLines(tableModelPrincipal, contentPrincipal.length);
			// Example: company X with code 123 gives "X PC-123".
			identificacaoPdf = empresaComboBox.getSelectedItem().toString() + " PC-"
					+ recebimentoCodComboBox.getSelectedItem().toString();
			for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
				for (int j = 0; j < tabelaPrincipal.getColumnCount(); j++) {
					tabelaPrincipal.setValueAt(contentPrincipal[i][j], i, j);
				}
			}
		} catch (Exception e) {
		}
	}

	public void importDados() {

		try {
			// Column 1 of the client table supplies the company choices.
			listagemClientes = (String[]) new DataManager()
					.copyCol(new ContentHandler().getContentPrincipalClientes(), 1);

			listagemRecebimentos = new ContentHandler().getListagemArquivosRecebimento();

			// On the first call the code combo box does not exist yet, so the first listed code is
			// loaded; on later calls the current selection is loaded.
			if (recebimentoCodComboBox == null) {
				codPrincipal = listagemRecebimentos[0];
			} else {
				codPrincipal = recebimentoCodComboBox.getSelectedItem().toString();
			}

			finalFile = new ContentHandler().getRecebimento(codPrincipal);
			contentPrincipal = (String[][]) finalFile[2];
			contentSecundario = (String[][]) finalFile[3];

			// Titles and widths come from the loaded summary rows, replacing the defaults declared
			// on the fields.
			inputTableTitle = new DataManager().getInputTableTitleFromContentSecundario(contentSecundario);

			inputTableWidth = new DataManager().getInputTableWidthFromContentSecundario(contentSecundario);

		} catch (Exception e) {
			// Any failure, an empty code list included, shows this dialog and leaves the fields
			// holding whatever they held before.
			JOptionPane.showMessageDialog(null, "Erro ao recarregar valor!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void initComponents() {

		setBackground(new Color(242, 242, 242));

		JPanel mainPanel = new JPanel();
		// Null layouts: every child is placed by the absolute bounds given to it.
		mainPanel.setLayout(null);
		mainPanel.setOpaque(false);

		JPanel botoes_panel = new JPanel();
		botoes_panel.setLayout(null);
		botoes_panel.setOpaque(false);
		botoes_panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		botoes_panel.setBounds(702, 12, 161, 245);
		mainPanel.add(botoes_panel);

		// botoes

		// N O V A F I C H A
		JButton btnNovaFicha = new JButton("Novo Recebimento");
		btnNovaFicha.setActionCommand("novoRecebimento");
		btnNovaFicha.addActionListener(this);
		btnNovaFicha.setMnemonic(KeyEvent.VK_N);
		btnNovaFicha.setBounds(10, 7, 141, 27);
		botoes_panel.add(btnNovaFicha);

		// S A L V A R
		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setActionCommand("salvar");
		btnSalvar.setMnemonic('S');
		btnSalvar.addActionListener(this);
		btnSalvar.setBounds(10, 207, 141, 27);
		botoes_panel.add(btnSalvar);

		JButton btnCriarPdf = new JButton("Criar PDF");
		btnCriarPdf.addActionListener(this);
		btnCriarPdf.setMnemonic('P');
		btnCriarPdf.setActionCommand("criarPdf");
		btnCriarPdf.setBounds(10, 79, 141, 27);
		botoes_panel.add(btnCriarPdf);

		JButton btnAbrirPasta = new JButton("Abrir Pasta");
		btnAbrirPasta.addActionListener(this);
		btnAbrirPasta.setActionCommand("abrirPasta");
		btnAbrirPasta.setMnemonic('A');
		btnAbrirPasta.setBounds(10, 113, 141, 27);
		botoes_panel.add(btnAbrirPasta);

		JPanel codJPanel = new JPanel();
		codJPanel.setLayout(null);
		codJPanel.setOpaque(false);
		codJPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		codJPanel.setBounds(517, 12, 175, 245);
		mainPanel.add(codJPanel);

		// Its "codcomboBox" command has no branch of its own, so choosing a code only reaches the
		// last branch of actionPerformed; loading a code needs the Carregar button.
		recebimentoCodComboBox = new AutoCompleteComboBox(listagemRecebimentos);
		recebimentoCodComboBox.setBounds(10, 40, 155, 25);
		recebimentoCodComboBox.addActionListener(this);
		recebimentoCodComboBox.setActionCommand("codcomboBox");
		codJPanel.add(recebimentoCodComboBox);

		JLabel lblCdigo = new JLabel("PROPOSTA");
		lblCdigo.setHorizontalAlignment(SwingConstants.LEFT);
		lblCdigo.setBounds(10, 11, 81, 27);
		codJPanel.add(lblCdigo);

		btnCarregar = new JButton("Carregar");
		btnCarregar.setBounds(10, 76, 155, 27);
		btnCarregar.addActionListener(this);
		btnCarregar.setActionCommand("carregar");
		btnCarregar.setMnemonic('g');
		codJPanel.add(btnCarregar);
		
		JButton btnDeletarRecebimento = new JButton("Deletar Recebimento");
		btnDeletarRecebimento.setActionCommand("deletar");
		btnDeletarRecebimento.addActionListener(this);
		btnDeletarRecebimento.setBounds(10, 207, 155, 27);
		codJPanel.add(btnDeletarRecebimento);

		// J P A N E L D A D O S G E R A I S

		JPanel dadosGeraisJpanel = new JPanel();
		dadosGeraisJpanel.setOpaque(false);
		dadosGeraisJpanel.setLayout(null);
		dadosGeraisJpanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "DADOS GERAIS",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		dadosGeraisJpanel.setBounds(10, 5, 502, 252);
		mainPanel.add(dadosGeraisJpanel);

		// labels dados gerais
		JLabel descrLabel = new JLabel("EMPRESA");
		descrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		descrLabel.setBounds(10, 25, 81, 27);
		dadosGeraisJpanel.add(descrLabel);

		// textfields dados gerais

		nfTextField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		nfTextField.setHorizontalAlignment(SwingConstants.LEFT);
		nfTextField.setColumns(10);
		nfTextField.setBounds(96, 83, 173, 25);
		nfTextField.addKeyListener(this);
		dadosGeraisJpanel.add(nfTextField);

		// This field also accepts "R$" and spaces. A value containing them fails the
		// Double.parseDouble in verificaSeDadosEstaoCoerentes, so the save is refused.
		valorTxtField = new JTextField(new AllowedCharsPlainDocument("R$ 1234567890.-"), "", 20);
		valorTxtField.setHorizontalAlignment(SwingConstants.LEFT);
		valorTxtField.setColumns(10);
		valorTxtField.setBounds(96, 52, 173, 25);
		valorTxtField.addKeyListener(this);
		dadosGeraisJpanel.add(valorTxtField);

		JLabel impostoLabel = new JLabel("VALOR");
		impostoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		impostoLabel.setBounds(10, 57, 81, 14);
		dadosGeraisJpanel.add(impostoLabel);

		JLabel comLabel = new JLabel("NF");
		comLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		comLabel.setBounds(10, 87, 81, 14);
		dadosGeraisJpanel.add(comLabel);

		// E M P R E S A
		empresaComboBox = new AutoCompleteComboBox(listagemClientes);
		empresaComboBox.setBounds(96, 27, 380, 22);
		dadosGeraisJpanel.add(empresaComboBox);


		JLabel lblStatus = new JLabel("STATUS");
		lblStatus.setHorizontalAlignment(SwingConstants.TRAILING);
		lblStatus.setBounds(10, 147, 81, 14);
		dadosGeraisJpanel.add(lblStatus);

		statusComboBox = new AutoCompleteComboBox(new DataManager().getLISTA_STATUS_RECEB());
		statusComboBox.setBounds(96, 144, 173, 22);
		dadosGeraisJpanel.add(statusComboBox);

		JButton recarregarValor = new JButton("Recarregar");
		recarregarValor.setActionCommand("recarregarValor");
		recarregarValor.setMnemonic('R');
		recarregarValor.addActionListener(this);
		recarregarValor.setBounds(279, 51, 129, 27);
		dadosGeraisJpanel.add(recarregarValor);

		JLabel lblPagam = new JLabel("PAGAM.");
		lblPagam.setHorizontalAlignment(SwingConstants.TRAILING);
		lblPagam.setBounds(10, 176, 81, 14);
		dadosGeraisJpanel.add(lblPagam);

		// Choices are column 1 of the payment-condition table, the same table in which
		// calcularParcelas later looks up the selection.
		pagamentoComboBox = new AutoCompleteComboBox(
				new ContentHandler().getContentPrincipal(new DataManager().getTABLE_CONDICAO_PGTO(), 1));
		pagamentoComboBox.setBounds(96, 172, 173, 22);
		dadosGeraisJpanel.add(pagamentoComboBox);

		JButton btnCalcularParcelas = new JButton("Calcular Parcelas");
		btnCalcularParcelas.setActionCommand("calcularParcelas");
		btnCalcularParcelas.setMnemonic('C');
		btnCalcularParcelas.addActionListener(this);
		btnCalcularParcelas.setBounds(279, 169, 129, 27);
		dadosGeraisJpanel.add(btnCalcularParcelas);

		JLabel lblEmissoNf = new JLabel("DATA NF");
		lblEmissoNf.setHorizontalAlignment(SwingConstants.TRAILING);
		lblEmissoNf.setBounds(10, 118, 81, 14);
		dadosGeraisJpanel.add(lblEmissoNf);

		dataNfTextField = new JTextField(null, "", 20);
		dataNfTextField.setText(null);
		dataNfTextField.setHorizontalAlignment(SwingConstants.LEFT);
		dataNfTextField.setColumns(10);
		dataNfTextField.setBounds(96, 112, 173, 25);
		dadosGeraisJpanel.add(dataNfTextField);

		JPanel detalhamentoCustoPanel = new JPanel();
		detalhamentoCustoPanel.setLayout(null);
		detalhamentoCustoPanel.setOpaque(false);
		detalhamentoCustoPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
				"DETALHAMENTO DO RECEBIMENTO", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		detalhamentoCustoPanel.setBounds(10, 267, 853, 415);
		mainPanel.add(detalhamentoCustoPanel);

		detalhamentoCustoScrollpanel = new JScrollPane();
		detalhamentoCustoScrollpanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		detalhamentoCustoScrollpanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		detalhamentoCustoScrollpanel.setBounds(10, 23, 833, 381);
		detalhamentoCustoScrollpanel.setOpaque(false);
		detalhamentoCustoPanel.add(detalhamentoCustoScrollpanel);

		tabelaPrincipal = new JTable();
		// Built from the loaded rows and titles, so importDados must have run first.
		tableModelPrincipal = new DefaultTableModel(contentPrincipal, inputTableTitle);

		tabelaPrincipal.setModel(tableModelPrincipal);
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaPrincipal.addKeyListener(this);
		tabelaPrincipal.setCellSelectionEnabled(true);
		tabelaPrincipal.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tabelaPrincipal.addMouseListener(this);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false);

		// Loops over the title count and reads inputTableWidth at the same index.
		for (int i = 0; i < inputTableTitle.length; i++) {
			tabelaPrincipal.getColumnModel().getColumn(i).setPreferredWidth(inputTableWidth[i]);

		}

		detalhamentoCustoScrollpanel.setViewportView(tabelaPrincipal);

		// valorParcela and idPagamento serve only as cell editors for columns 2 and 0. They are
		// never added to a container, so their bounds have no effect.
		valorParcela = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		valorParcela.setHorizontalAlignment(SwingConstants.CENTER);
		valorParcela.setColumns(4);
		valorParcela.setBounds(96, 52, 130, 25);
		valorParcela.addKeyListener(this);
		valorParcela.addFocusListener(this);

		idPagamento = new JTextField(new AllowedCharsPlainDocument("1234567890"), "", 20);
		idPagamento.setHorizontalAlignment(SwingConstants.CENTER);
		idPagamento.setColumns(4);
		idPagamento.setBounds(96, 52, 130, 25);
		idPagamento.addKeyListener(this);
		idPagamento.addFocusListener(this);

		// Column 4 dates are edited in the medium localized style of the Spanish locale; DateField
		// parses them into LocalDate.
		DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
				.withLocale(Locale.forLanguageTag("es"));
		DateField dateField = new DateField(dateFormatter);
		// Editors are set by column index 0 to 5, so the table needs at least six columns.
		tabelaPrincipal.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(idPagamento));
		tabelaPrincipal.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(valorParcela));
		tabelaPrincipal.getColumnModel().getColumn(3)
				.setCellEditor(new DefaultCellEditor(new AutoCompleteComboBox(new DataManager().getLISTA_STATUS_RECEB_PARCELA())));
		tabelaPrincipal.getColumnModel().getColumn(4).setCellEditor(new DefaultCellEditor(dateField));
		tabelaPrincipal.getColumnModel().getColumn(5)
				.setCellEditor(new DefaultCellEditor(new AutoCompleteComboBox(new DataManager().getLISTA_METODOS_PAGAMENTO())));

		new ExcelAdapter(tabelaPrincipal);

		GroupLayout layout = new GroupLayout(this);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout
				.createSequentialGroup().addContainerGap()
				.addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 1494, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(36, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout
				.createSequentialGroup().addContainerGap()
				.addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 727, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(23, Short.MAX_VALUE)));

		addLineBtn = new JButton("Adicionar Linha (+)");
		addLineBtn.setBounds(722, 689, 141, 27);
		addLineBtn.addActionListener(this);
		addLineBtn.setActionCommand("adicionarLinha");
		mainPanel.add(addLineBtn);

		btnRemoverLinha = new JButton("Remover Linha (-)");
		btnRemoverLinha.addActionListener(this);
		btnRemoverLinha.setActionCommand("removerLinha");
		btnRemoverLinha.setBounds(571, 689, 141, 27);
		mainPanel.add(btnRemoverLinha);

		// The summary panel is not added to mainPanel; it appears only inside the frame that
		// mostrarFrameSecundaria opens.
		painelSecundario = new JPanel();
		painelSecundario.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "RESUMO",
				TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		painelSecundario.setBounds(918, 267, 550, 413);
		painelSecundario.setOpaque(false);
		painelSecundario.setLayout(null);

		JScrollPane tabelaSecundariaScrollPane = new JScrollPane();
		tabelaSecundariaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		tabelaSecundariaScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tabelaSecundariaScrollPane.setBounds(10, 25, 770, 560);
		tabelaSecundariaScrollPane.setOpaque(false);
		painelSecundario.add(tabelaSecundariaScrollPane);
		
		tabelaPrincipal.setModel(tableModelPrincipal);
		tabelaPrincipal.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tabelaPrincipal.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tabelaPrincipal.addKeyListener(this);
		tabelaPrincipal.setCellSelectionEnabled(true);

		JButton btnLimparTabela = new JButton("Limpar Tabela");
		btnLimparTabela.addActionListener(this);
		btnLimparTabela.setActionCommand("limparTabela");
		btnLimparTabela.setBounds(421, 689, 141, 27);
		mainPanel.add(btnLimparTabela);

		tabelaPrincipal.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		tabelaPrincipal.addMouseListener(this);
		tabelaPrincipal.getTableHeader().setReorderingAllowed(false);

		// T A B E L A S E C U N D A R I A
		tableModelSecundaria = new DefaultTableModel(contentSecundario, new DataManager().getHEADER_SEC_TABLE());
		tabelaSecundaria = new JTable();
		tabelaSecundaria.setModel(tableModelSecundaria);

		tabelaSecundaria.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		tabelaSecundaria.getTableHeader().setReorderingAllowed(false);
		tabelaSecundaria.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());

		new ExcelAdapter(tabelaSecundaria);
		tabelaSecundariaScrollPane.setViewportView(tabelaSecundaria);

		setLayout(layout);
		
		// Labels carry the 1-based position, while action commands keep the plain string that
		// actionPerformed matches.
		rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
		for (int i = 0; i < rightClickMenuItens.length; i++) {
			rightClickMenuItens[i] = new JMenuItem((i + 1) + "-" + rightClickMenuString[i]);
			rightClickMenuItens[i].addActionListener(this);
			rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
		}

		rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);

		// Together with the table's own mouse listener, this makes a right click on the panel
		// outside the table open the same menu.
		addMouseListener(this);// placed on panel

	}

	/**
	 * Returns two fixed rows followed by one row per installment from convertTableToArray. The
	 * second fixed row holds the index strings "0" through "11", one per header name. Each call
	 * rebuilds dadosGerais, dadosCusto and dadosToSave.
	 */
	public List<String[]> getDataToSave() {

		dadosCusto = new oldDataManager().convertTableToArray(inputTableTitle, tabelaPrincipal);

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
	 * Shows a value as month/day/two-digit year through SimpleDateFormat, and null as empty text.
	 */
	public class DateCellRenderer extends DefaultTableCellRenderer {
		@Override
		public void setValue(Object value) {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
			setText((value == null) ? "" : sdf.format(value));
		}
	}
	
	
	/**
	 * Opens a small frame listing proposals from getListAcompanhamentoPC. Its Ok button sends
	 * "novoRecebimentoCodigo", which runs criarNovoRecebimento with the choice held in
	 * listaPropostaNovoReceb.
	 */
	private void selecionarPropostaNovoRecebimento() {

		frameNovoRecebimento = new JFrame("Novo Recebimento");
		frameNovoRecebimento.setSize(300, 130);
		frameNovoRecebimento.setResizable(false);

		frameNovoRecebimento.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Centraliza a janela
		frameNovoRecebimento.setLocationRelativeTo(null);

		JPanel panelNovoReceb = new JPanel(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 3;
		c.insets = new Insets(10, 10, 0, 0);

		c.weightx = 0.8;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		panelNovoReceb.add(new JLabel("Proposta Comercial"), c);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 1;
		listaPropostaNovoReceb = new AutoCompleteComboBox(new ContentHandler().getListAcompanhamentoPC());
		panelNovoReceb.add(listaPropostaNovoReceb, c);

		c.fill = GridBagConstraints.HORIZONTAL;
		// gridx 3 places the button after the three cells the combo box spans from column 0.
		c.gridx = 3;
		c.gridy = 1;
		JButton novoRecebimento = new JButton("Ok");
		novoRecebimento.addActionListener(this);
		novoRecebimento.setActionCommand("novoRecebimentoCodigo");
		panelNovoReceb.add(novoRecebimento, c);

		frameNovoRecebimento.getContentPane().add(panelNovoReceb);
		frameNovoRecebimento.getContentPane().setBackground(new Color(242, 242, 242));
		frameNovoRecebimento.setVisible(true);

	}

	/**
	 * Creates the stored receivable first, then selects and reloads it, and finally fills total,
	 * company and payment condition from the proposal.
	 */
	private void criarNovoRecebimento() {

		// Keeps the characters from index 3 up to, but not including, the length of
		// getPREFIX_PC(). For a 7-character prefix that is the four characters at indices 3 to 6,
		// whatever the item's length.
		String codNovoRecebimento = listaPropostaNovoReceb.getSelectedItem().toString().substring(3,
				new DataManager().getPREFIX_PC().length());
		// The file is created before the code is selected, so the following importDados can read
		// it back.
		new ContentHandler().createRecebimento(codNovoRecebimento, "00");
	
		recebimentoCodComboBox.setSelectedItem(codNovoRecebimento);
		importDados();
		fillFields();
		this.valorTotalNovoRecebimento = new ContentHandler().getValorTotalPc(new DataManager().getPREFIX_PC() + codNovoRecebimento);
		
		String empresa =  new ContentHandler().getValorEmpresaPc(new DataManager().getPREFIX_PC() + codNovoRecebimento);
		String metodoPagamento =  new ContentHandler().getPagamentoEmpresaPc(new DataManager().getPREFIX_PC() + codNovoRecebimento);

		empresaComboBox.setSelectedItem(empresa);
		
		// recarregarValor catches its own exceptions, so the flag is always restored to true here.
		flagShowMessageRecarregarValor = false;
		this.recarregarValor();
		flagShowMessageRecarregarValor = true;
		statusComboBox.setSelectedIndex(0);
		pagamentoComboBox.setSelectedItem(metodoPagamento);
		
		// Closed only after every step above returns; an exception before this point leaves the
		// dialog open.
		frameNovoRecebimento.dispose();
		
	}

	private void carrregarRecebimento() {
		new Frame_Message("Carregando", "Carregando recebimento!");
		limparTabelaPrincipal();
		if (tabelaPrincipal.isEditing())
			tabelaPrincipal.getCellEditor().stopCellEditing();

		importDados();
		fillFields();

		// Listings set this tag to "TRUE", so loading a single receivable resets it.
		tabelaSecundaria = new DataManager().fillTabelaSecundariaTAG(tabelaSecundaria, "LAST_LINE_BOLD", "FALSE");

	}

	private void abrirPasta() {
		try {
			// Flag 2 returns the folder. Desktop.open throws IllegalArgumentException when the
			// folder does not exist, and that case lands in the same notice as an I/O failure.
			Desktop.getDesktop().open(new File(getPathRecebimentoPath(2)));
		} catch (IOException | IllegalArgumentException ioe) {
			new Frame_Message("Erro", "Erro ao abrir pasta.", new DataManager().getTIME_INFO_MESSAGE_SLOW(),
					new DataManager().getCOLOR_RED_INFO_MESSAGE());
		}

	}
	
	 private void calcularParcelas() {
	    	
	    	try {
	    		String fileName = new DataManager().getTABLE_CONDICAO_PGTO() + new DataManager().getAVD_EXTENSION_01();
	        	String fileFolder = new DataManager().getPATH_TABELAS();
	        	// Paths are joined with a slash separator.
	        	String filePath = fileFolder +  "/" +  fileName;
	        	
	        	// Index 2 of the loaded table holds its rows. This local contentPrincipal shadows
	        	// the field, which stays unchanged.
	        	Object[] object = new DataObject(filePath).loadTable();
	        	
	        	String[][] contentPrincipal = (String[][])object[2]; 
	    		
	    		// Looks up, through DataManager, the table row matching the selected payment
	    		// condition.
	    		String[] linhaPagamento = new DataManager().hLookUpGetLine(pagamentoComboBox.getSelectedItem().toString(), contentPrincipal, 1);
	    		
	    		String cliente = empresaComboBox.getSelectedItem().toString();
	    		// Caps the client name at ten characters: "ABCDEFGHIJKL" becomes "ABCDEFGHIJ", and
	    		// shorter names pass unchanged through Math.min.
	    		cliente = cliente.substring(0, Math.min(10, cliente.length()));

	    		// Value and invoice date are passed as raw text; an exception inside DataManager
	    		// ends in the error dialog below.
	    		String[][] parcelasPagamento = 
						new DataManager().getParcelasPagamento(
								recebimentoCodComboBox.getSelectedItem().toString(),
								cliente,
								valorTxtField.getText(),
								dataNfTextField.getText(),
								linhaPagamento);
				
				// Cells are blanked, then the model is resized to the installment count.
				limparTabelaPrincipal();
				tableModelPrincipal = new DataManager().setTableModelLines(tableModelPrincipal, parcelasPagamento.length);
				for (int i = 0; i < parcelasPagamento.length; i++) {
					// Column 0 gets a 1-based installment number, and each installment field
					// shifts one column right, so field j lands in column j+1. For three
					// installments the IDs are "1", "2" and "3"; an empty result leaves no rows.
					tabelaPrincipal.setValueAt(i + 1 + "", i, 0);
					for (int j = 0; j < parcelasPagamento[0].length; j++) {
						tabelaPrincipal.setValueAt(parcelasPagamento[i][j], i, j + 1);
					}
				}
			
	    		new Frame_Message("Calculando", "Calculando parcelas!");	
	    	    		
	    	}catch (Exception e) {
	    		JOptionPane.showMessageDialog(null, "Erro ao calcular parcelas!", "Erro!", JOptionPane.ERROR_MESSAGE);
			}
		}
    
    
	/**
	 * Blanks every cell but keeps the row count; rows are removed only by the Remover Linha button
	 * or by setTableModelLines.
	 */
	public void limparTabelaPrincipal() {
		for (int i = 0; i < tabelaPrincipal.getRowCount(); i++) {
			for (int j = 0; j < tabelaPrincipal.getColumnCount(); j++) {
				tabelaPrincipal.setValueAt("", i, j);
			}
		}
	}
	
	
	
	/**
	 * Resets the header to today's date and "-" choices. Setting the code to "-" makes
	 * getPathRecebimentoPath take its filtered-report branch until another code is chosen.
	 */
	public void limparTudo() {
		empresaComboBox.setSelectedItem("");
		valorTxtField.setText("");
		nfTextField.setText("");
		dataNfTextField.setText(new DataManager().getTodayDate());
		statusComboBox.setSelectedItem("-");
		pagamentoComboBox.setSelectedItem("-");
		recebimentoCodComboBox.setSelectedItem("-");
		limparTabelaPrincipal();
		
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
	


	

	public void salvarRecebimento() {

		// Ending the edit first commits a value still in the cell editor, so validation and the
		// save both see it.
		if (tabelaPrincipal.isEditing())
			tabelaPrincipal.getCellEditor().stopCellEditing();

		try {

			// When validation fails, its specific message, if any, appears first, followed by this
			// generic one.
			if(verificaSeDadosEstaoCoerentes()) {
				
				// The header widgets are copied into the summary table because saveRecebimento
				// receives both tables.
				this.copiarDadosParaTabelaSecundaria();

				codPrincipal = (String) recebimentoCodComboBox.getSelectedItem();
				codSecundario = "00";
						
				new ContentHandler().saveRecebimento(codPrincipal, codSecundario, tabelaPrincipal, tabelaSecundaria);

				if (flagShowMessageSalvar)
				new Frame_Message("Salvo", "O arquivo foi salvo com sucesso!");
			}else {
				JOptionPane.showMessageDialog(null, "Não foi possível salvar os dados!", "Erro!", JOptionPane.ERROR_MESSAGE);
				
			}

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Não foi possível salvar os dados!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Each dispose has its own try, so a frame that was never opened and is still null does not
	 * stop the other from closing.
	 */
	private void closeOpenedWindows() {
		try {frameListagemComFiltros.dispose();} catch (Exception e) {}
		
		try {frameNovoRecebimento.dispose();} catch (Exception e) {}
		
	}

	/**
	 * Returns false at the first failed check, after showing that check's message; a parse failure
	 * or any other exception returns false with no message.
	 */
	private boolean verificaSeDadosEstaoCoerentes() {
		try {
			
			double valorTotal = Double.parseDouble(valorTxtField.getText());
			double valorTotalCheck = new DataManager().sumColumn(tabelaPrincipal, 2);

			// The tolerance is half a unit. A total of 1000.00 against three parcels of 333.33
			// differs by 0.01 and passes; parcels summing to 999.00 differ by 1.00 and fail.
			if(Math.abs(valorTotal - valorTotalCheck) > 0.5) {
				JOptionPane.showMessageDialog(null, "Valor total das parcelas não bate com o total do pedido. Total das parcelas: " + String.format("%.2f", valorTotalCheck) + " - diferença de " + String.format("%.2f", valorTotal - valorTotalCheck), "Erro!", JOptionPane.ERROR_MESSAGE);
				return false;	
			}
			
			// verificaColuna then checks status (column 3), date (column 4) and method (column 5)
			// in turn, each call with the same argument 1.
			boolean todosStatusPreenchidos = new DataManager().verificaColuna(tabelaPrincipal, 1, 3);
			
			if(!todosStatusPreenchidos) {
				JOptionPane.showMessageDialog(null, "Preencher todos os status de pagamento!", "Erro!", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			
			boolean todasDatasPreenchidas = new DataManager().verificaColuna(tabelaPrincipal, 1, 4);
			
			if(!todasDatasPreenchidas) {
				JOptionPane.showMessageDialog(null, "Preencher todas as datas de pagamento!", "Erro!", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			
			boolean todosMetodosPreenchidos = new DataManager().verificaColuna(tabelaPrincipal, 1, 5);

			if(!todosMetodosPreenchidos) {
				JOptionPane.showMessageDialog(null, "Preencher todos os métodos de pagamento!", "Erro!", JOptionPane.ERROR_MESSAGE);
				return false;
			}else {
				return true;
			}

		} catch (Exception e) {
			return false;
		}
		
	}

	/**
	 * Deletes the stored file of the selected code.
	 */
	private void deletarRecebimento() {
		codPrincipal = (String) recebimentoCodComboBox.getSelectedItem();

		File myObj = new File(new ContentHandler().getPathRecebimentos(codPrincipal));

		// File.delete reports failure by returning false rather than throwing, and that selects
		// the error notice.
		if (myObj.delete()) {
			new Frame_Message("Recebimento deletado",
					"O recebimento " + codPrincipal + " foi deletado!", new DataManager().getTIME_INFO_MESSAGE_FAST(),
					new DataManager().getCOLOR_RED_INFO_MESSAGE());

			// On success the form is blanked and the code list is rebuilt from storage, so the
			// deleted code disappears from the combo box.
			limparTudo();
			listagemRecebimentos = new ContentHandler().getListagemArquivosRecebimento();
			recebimentoCodComboBox.removeAllItems();
			recebimentoCodComboBox.setModel(new DefaultComboBoxModel<>(listagemRecebimentos));
			
		} else {
			new Frame_Message("Erro", "O recebimento não foi deletado!",
					new DataManager().getTIME_INFO_MESSAGE_FAST(), new DataManager().getCOLOR_RED_INFO_MESSAGE());
		}

	}
	
	
	public void updateProductCaracteristics() {}



	

	/**
	 * Writes the six header values into column 4 of summary rows 0 to 5, the reverse of
	 * fillFields, then stamps the label and an empty FILEPATH tag through DataManager. A null
	 * selection in any combo box throws out of this method to its caller.
	 */
	public void copiarDadosParaTabelaSecundaria() {
		
			tabelaSecundaria.setValueAt(empresaComboBox.getSelectedItem().toString(), 0, 4);
			tabelaSecundaria.setValueAt(valorTxtField.getText(), 1, 4);
			tabelaSecundaria.setValueAt(nfTextField.getText(), 2, 4);
			tabelaSecundaria.setValueAt(dataNfTextField.getText(), 3, 4);
			tabelaSecundaria.setValueAt(statusComboBox.getSelectedItem().toString(), 4, 4);
			tabelaSecundaria.setValueAt(pagamentoComboBox.getSelectedItem().toString(), 5, 4);
			
			tabelaSecundaria = new DataManager().fillTabelaSecundaria(tabelaSecundaria, "Recebimento", identificacaoPdf);
			tabelaSecundaria = new DataManager().fillTabelaSecundariaTAG(tabelaSecundaria, "FILEPATH", "");

	}


	/**
	 * A Swing component has a single parent, so each call moves painelSecundario into the new
	 * frame and takes it away from any earlier one.
	 */
	private void mostrarFrameSecundaria() {
		this.copiarDadosParaTabelaSecundaria();
		JFrame frameSecundaria = new JFrame("Painel Secundário");
		frameSecundaria.setSize(820, 640);
		frameSecundaria.setResizable(false);
		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Centraliza a janela
		frameSecundaria.setLocationRelativeTo(null);
		frameSecundaria.getContentPane().add(painelSecundario);
		frameSecundaria.setVisible(true);

	}

	public void updateTableCalc() {

	}


	private void recarregarValor() {
	
		try {
			String codRecebimento = recebimentoCodComboBox.getSelectedItem().toString();
			
			// The proposal key is getPREFIX_PC() followed by the code.
			this.valorTotalNovoRecebimento = new ContentHandler().getValorTotalPc(new DataManager().getPREFIX_PC() + codRecebimento);
			
			// Locale.US keeps a dot as the decimal separator, which Double.parseDouble accepts
			// during the save check: 1234.5 becomes "1234.50".
			valorTxtField.setText(String.format(Locale.US, "%.2f", valorTotalNovoRecebimento));
			
			String empresa =  new ContentHandler().getValorEmpresaPc(new DataManager().getPREFIX_PC() + codRecebimento);

			empresaComboBox.setSelectedItem(empresa);
			String[] Nfdata = new ContentHandler().getNfDataWithPcCode(codRecebimento);
			
			// Without invoice data, the invoice number, payment condition and date keep their
			// current values.
			if(Nfdata != null) {
				nfTextField.setText(Nfdata[2]);
				pagamentoComboBox.setSelectedItem(Nfdata[3]);
				dataNfTextField.setText(Nfdata[4]);
			}
			
			if (flagShowMessageRecarregarValor)
			new Frame_Message("Carregando", "Recarregando!");

			}
		 catch (Exception e) {
			 e.printStackTrace();
			 JOptionPane.showMessageDialog(null, "Erro ao recarregar valor!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Replaces the table contents with receivables filtered by type, month and year, and sets the
	 * PDF title to match.
	 */
	private void inserirParcelamento(int type, int month, int year) {

		// Clearing first also sets the code to "-", so a later PDF is written as a filtered
		// report.
		limparTudo();

		List<String[]> todosRecebimentos = new ContentHandler().getListagemTodosRecebimentos();
		List<String[]> todosRecebimentosFiltrados = null;


		todosRecebimentosFiltrados = new DataManager().getRecebimentosFiltrados(todosRecebimentos, type, month, year);
		
		// An empty result only informs the user; the blanked rows stay on screen.
		if(todosRecebimentosFiltrados.size() == 0) {
			JOptionPane.showMessageDialog(null, "Não existem dados para serem mostrados!", "Info!", JOptionPane.INFORMATION_MESSAGE);
		}else {
			// Rows are sorted on column 4 and passed through addTotalValue before they replace the
			// model data.
			todosRecebimentosFiltrados = new DataManager().sortDate(todosRecebimentosFiltrados, 4);
			todosRecebimentosFiltrados = new DataManager().addTotalValue(todosRecebimentosFiltrados);
			tableModelPrincipal = new DataManager().setData(tableModelPrincipal, todosRecebimentosFiltrados);
		}
		
		tabelaSecundaria = new DataManager().fillTabelaSecundariaTAG(tabelaSecundaria, "LAST_LINE_BOLD", "TRUE");
		
		// Types 1 and 5 get a whole-period title; the others get the filter text followed by
		// month/year.
		if(type == 1 || type == 5) {
			identificacaoPdf = textoFiltros[type] + " - Todo Período Analisado";
		}else {
			identificacaoPdf = textoFiltros[type] + ": " + month + "/" + year;
		}

	}
	


	// flag: 0 = nome do arquivo, 1 = caminho completo do relatorio, 2 = pasta
	private String getPathRecebimentoPath(int flag) {
		String relatorioPath = "";
		String folderPath = "";
		String fileName = "";
	
		// A code longer than one character means a single proposal, while "-" or an empty code
		// means a filtered report. For code 123 the name is "RECEBIMENTO_PC_123 (<date>).pdf",
		// placed in subfolder 7 of that proposal's folder.
		if (recebimentoCodComboBox.getSelectedItem().toString().length() > 1) {

			fileName = "RECEBIMENTO_PC_" + recebimentoCodComboBox.getSelectedItem().toString() + " ("
					+ new DataManager().getCurrentDateFormatedAsFileName() + ").pdf";
			folderPath = new ContentHandler().getAcompanhamentoPcPath(
					recebimentoCodComboBox.getSelectedItem().toString()) + "/"
					+ new DataManager().getPC_ACOMPANHAMENTO_SUB_FOLDERS(7);

			relatorioPath = folderPath + "/" + fileName;

		} else {

			// This name starts with a slash because the folder path below is joined without a
			// separator. With flag 0 the returned name therefore keeps that leading slash.
			fileName = "/RECEBIMENTO_FILTRADO  (" + new DataManager().getCurrentDateFormatedAsFileName() + ").pdf";

			folderPath = new DataManager().getLOCAL_PATH() + new DataManager().getPATH_RECEBIMENTOS_RELATORIO();
			relatorioPath = folderPath + fileName;

		}
		
		// Any flag other than 0, 1 or 2 returns null.
		if (flag == 0) {
			return fileName;
		}else if (flag == 1) {
			return relatorioPath;
		}else if (flag == 2) {
			return folderPath;
		}
		
		return null;

	}
	
	/**
	 * The header is copied and any edit committed before building the PDF, so the file reflects
	 * what is on screen. Failures here show an error message.
	 */
	private void criarPDF() {

		this.copiarDadosParaTabelaSecundaria();

		if (tabelaPrincipal.isEditing())
			tabelaPrincipal.getCellEditor().stopCellEditing();

		try {
			// Flag 1 gives the full file path, so a listing shown after a filter is written to the
			// report folder.
			new pdfGeral(tabelaPrincipal, tabelaSecundaria, getPathRecebimentoPath(1));

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro ao criar PDF!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * The combo boxes are kept in fields because the okFiltro branch of actionPerformed reads them
	 * after this frame is shown.
	 */
	private void selecionarFiltrosDaListagem() {

		frameListagemComFiltros = new JFrame("Listagem com Filtros");
		frameListagemComFiltros.setSize(260, 200);
		frameListagemComFiltros.setResizable(false);

		frameListagemComFiltros.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Centraliza a janela
		frameListagemComFiltros.setLocationRelativeTo(null);

		listagemAno = new AutoCompleteComboBox(new DataManager().getLISTAGEM_ANO());
		listagemMes = new AutoCompleteComboBox(new DataManager().getLISTAGEM_MES());
		listagemFiltros = new AutoCompleteComboBox(textoFiltros);
		// labels
		JLabel ano = new JLabel("Ano");
		ano.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel mes = new JLabel("Mês");
		mes.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel filtro = new JLabel("Filtro");
		filtro.setHorizontalAlignment(SwingConstants.RIGHT);

		JPanel panelListagemFiltros = new JPanel(new GridBagLayout());
		panelListagemFiltros.setOpaque(false);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(10, 10, 0, 10);

		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		panelListagemFiltros.add(ano, c);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 0;

		panelListagemFiltros.add(listagemAno, c);

		c.weightx = 0.8;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 1;
		panelListagemFiltros.add(mes, c);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 1;
		panelListagemFiltros.add(listagemMes, c);

		c.weightx = 0.8;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 2;
		panelListagemFiltros.add(filtro, c);

		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 2;
		panelListagemFiltros.add(listagemFiltros, c);

		c.gridwidth = 2;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 1;
		c.gridy = 3;
		JButton okFiltro = new JButton("Ok");
		okFiltro.addActionListener(this);
		okFiltro.setActionCommand("okFiltro");
		panelListagemFiltros.add(okFiltro, c);

		frameListagemComFiltros.getContentPane().add(panelListagemFiltros);
		frameListagemComFiltros.getContentPane().setBackground(new Color(242, 242, 242));
		frameListagemComFiltros.setVisible(true);
	}

	/**
	 * toFormat(LocalDate::from) makes the field parse its text into a LocalDate, which getValue
	 * casts back.
	 */
	public class DateField extends JFormattedTextField {
		private static final long serialVersionUID = -4070878851012651987L;

			public DateField(final DateTimeFormatter formatter) {
		        super(formatter.toFormat(LocalDate::from));

		        setPreferredSize(new Dimension(100, 26));
		    }

		    @Override
			public LocalDate getValue() {
		        return (LocalDate) super.getValue();    
		    }
		}

	@Override
	public void mouseClicked(MouseEvent e) {
		this.updateTableCalc();


		// Only a single right click opens the menu. The menu is shown at the event coordinates
		// relative to the clicked component.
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

	@Override
	public void keyReleased(KeyEvent e) {
		int keyCode = e.getKeyCode();
		this.updateTableCalc();

	}

	@Override
	public void focusGained(FocusEvent e) {
		this.updateTableCalc();

	}

	@Override
	public void focusLost(FocusEvent e) {
		this.updateTableCalc();

	}

	@Override
	public void editingStopped(ChangeEvent e) {
		this.updateProductCaracteristics();

	}

	@Override
	public void editingCanceled(ChangeEvent e) {

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Commands are compared with ==, which matches by reference. It holds because every
		// command set in this class is a string literal, and equal literals share one interned
		// instance; a command built at run time would fall through to the last branch.
		if (e.getActionCommand() == "carregar") {
			this.carrregarRecebimento();
			this.updateTableCalc();
			
		} else if (e.getActionCommand() == "abrirPasta") {
			this.abrirPasta();


		} else if (e.getActionCommand() == "novoRecebimento" || e.getActionCommand() == "Novo Recebimento") {
			this.selecionarPropostaNovoRecebimento();

		} else if (e.getActionCommand() == "novoRecebimentoCodigo") {
			this.criarNovoRecebimento();
			

		} else if (e.getActionCommand() == "criarPdf" || e.getActionCommand() == "Criar PDF") {
			this.criarPDF();
		
			
		} else if (e.getActionCommand() == "calcularParcelas") {
			calcularParcelas();
			
			 
		} else if (e.getActionCommand() == "Mostrar Painel Secundário") {
			this.mostrarFrameSecundaria();


		} else if (e.getActionCommand() == "recarregarValor") {
			this.recarregarValor();
			
			 
		} else if (e.getActionCommand() == "Listar todos deste mês") {
			// Each menu listing uses the current month and year, with types 0 to 5 following the
			// textoFiltros order.
			this.inserirParcelamento(0, new DataManager().getCurrentMonth(), new DataManager().getCurrentYear());
			
			
		}  else if (e.getActionCommand() == "Listar todos para emitir boleto") {
			this.inserirParcelamento(1, new DataManager().getCurrentMonth(), new DataManager().getCurrentYear());
			
			
		}  else if (e.getActionCommand() == "Listar todos em aberto deste mês") {
			this.inserirParcelamento(2, new DataManager().getCurrentMonth(), new DataManager().getCurrentYear());
			
			
		}   else if (e.getActionCommand() == "Listar todos atrasados deste mês") {
			this.inserirParcelamento(3, new DataManager().getCurrentMonth(), new DataManager().getCurrentYear());
			
			
		} else if (e.getActionCommand() == "Listar todos finalizados deste mês") {
			this.inserirParcelamento(4, new DataManager().getCurrentMonth(), new DataManager().getCurrentYear());
			
			
		} else if (e.getActionCommand() == "Listar todos em aberto e emitir boleto") {
			this.inserirParcelamento(5, new DataManager().getCurrentMonth(), new DataManager().getCurrentYear());
			
			
		} else if (e.getActionCommand() == "okFiltro") {

			// Month index 0 becomes 1, so the month list must start with the first month; type is
			// the filter's position in textoFiltros.
			int month = listagemMes.getSelectedIndex() + 1;
			int year = Integer.parseInt(listagemAno.getSelectedItem().toString());
			int type = listagemFiltros.getSelectedIndex();

			this.inserirParcelamento(type, month, year);
			
			frameListagemComFiltros.dispose();
		} else if (e.getActionCommand() == "Listagem com filtros") {

			this.selecionarFiltrosDaListagem();

		} else if (e.getActionCommand() == "enteredCodProduto") {

			this.updateTableRowValues();


		} else if (e.getActionCommand() == "atualizarFornecedor") {


			this.updateTableRowValues();

		
		} else if (e.getActionCommand() == "salvar") {

			this.salvarRecebimento();

		
		} else if (e.getActionCommand() == "deletar") {

			this.deletarRecebimento();

	
		} else if (e.getActionCommand() == "adicionarLinha") {

			
			// Appends one row sized to the column count.
			tableModelPrincipal.addRow(new DataManager().getArrayObject(inputTableTitle.length));
			
		} else if (e.getActionCommand() == "removerLinha") {
			// Removes the last row; nothing happens on an empty table.
			if (tableModelPrincipal.getRowCount() > 0)
				tableModelPrincipal.removeRow(tableModelPrincipal.getRowCount()-1);

			
		} else if (e.getActionCommand() == "limparTabela") {
			this.limparTabelaPrincipal();

		} else
			this.closeOpenedWindows();

	}


}
