/*
 * Builds and runs a Swing panel that sizes vibration mounts for a piece of equipment. The user
 * enters weight, equipment count, length, width, rotation and number of supports, and picks a
 * mount from a catalog combo box. Each key release or combo action reloads the mount's catalog
 * data and runs updateCalculo. updateCalculo derives load per support, loading, isolation,
 * deflection, natural frequency, support spacing and prices, colours the result fields, and
 * refreshes the mount image and transmissibility chart. A separate call redraws the support
 * layout. The isolacao and carregamento fields carry results from updateCalculo to the automatic
 * choice. copyDataToContentSecundario flattens the form into fixed rows of contentSecundario,
 * which is saved to and reloaded from disk, shown as a secondary table and handed to the PDF
 * generator.
 */
package com.raven.forms.interfaceCalculoParceiros;

import com.raven.charts.Form_ChartLineWindow;
import com.raven.forms.importadados.Frame_Message;
import com.raven.graphics.plantaAmortecedoresG2D;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import aldalin.disp;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import math.MathFunction;

import org.jfree.data.xy.XYSeries;

import pdfbox.pdfSimulacaoSelecaoAmortecedores;

import tables.AllowedCharsPlainDocument;
import tables.AutoCompleteComboBox;

/**
 * The panel is the action, key and mouse listener for its own widgets, so menu items, buttons,
 * combo boxes and typed input all pass through actionPerformed, keyReleased and mouseClicked.
 */
public class Form_EscolhaAmortSimplesParceiros extends javax.swing.JPanel implements ActionListener, KeyListener, MouseListener {

	private JTextField equipamentoTxtField;
	private JTextField pesoEquipTxtField;
	private JTextField rotacaoTxtField;
	/**
	 * Items come from DataManager.getValidQtdeAmort, and the selected item's text is parsed as a
	 * number in several methods, so a non-numeric item makes those methods fail.
	 */
	private JComboBox numApoiosComboBox;
	private JTextField pesoApoioTxtField;
	private JTextField carregamentoTxtField;
	private JTextField isolacaoTxtField;
	private JTextField qtdeEquipTxtField;

	private JTextField faixaCargaTxtField;
	private JTextField faixaDeflexaoTxtField;
	private JTextField faixaFreqTxtField;
	private JTextField cargaBloqueioTxtField;
	private JTextField alturaLivreTxtField;
	private JTextField deflexaoTxtField;
	private JTextField alturaFinalTxtField;
	private JTextField sobrecargaSuportadaTxtField;
	private JTextField codigoTxtField;

	/**
	 * The selected text is the key for catalog data and prices. The image code is looked up by the
	 * selected index instead.
	 */
	private AutoCompleteComboBox listagemAmortecedores;

	/**
	 * In updateCalculo, index 1 of this combo means the typed value is multiplied by 60 before
	 * use.
	 */
	private JComboBox unidadeRotacao;

	private JTextField rigidezTextField;
	private JTextField freqNaturaltextField;
	private JTextPane observacaoAmortecedor;
	private JTextPane observacaoDimensionamento;
	private JTextField freqComecaIsolarTextField;

	private BufferedImage imageMount;
	private JLabel imageMountLabel;
	private BufferedImage imageEquip;
	private JLabel imageEquipLabel;
	private JPanel panel_1;
	private JPanel panel_2;
	private JPanel panel_3;
	private JPanel panel_4;
	private JPanel panel_5;

	private JPanel panel_6;
	private JPanel panel_Chart;
	private JPanel panel_Drawing;
	private JPanel painelSecundario;
	/**
	 * Rows from MathFunction.getTrCurve, of which only columns 0 and 1 are charted. It stays null
	 * until updateCalculo first gets that far.
	 */
	private double[][] trCurve;
	/**
	 * These three paths are assigned only in criarPDF and are null before the first PDF is made.
	 * copyDataToContentSecundario writes the last two into the saved rows.
	 */
	private String pathOfPdf;
	private String pathOfTrCurve;
	private String pathOfMountsPosition;
	
	private String folderToSave = "Geral";
	
	/**
	 * Each entry is both the visible menu text, after a number prefix, and the action command.
	 * actionPerformed needs a branch with the same text for the item to do anything.
	 */
	private String[] rightClickMenuString = {"Novo", "Abrir Arquivo", "Salvar", "Salvar Como", "Gerar PDF", "Painel Secundário","Abrir Pasta","Visualizar Desenho do Amortecedor"};
	private JPopupMenu rightClickMenu;
	private JMenuItem[] rightClickMenuItens;
	private DefaultTableModel tableModelPrincipal;
	private DefaultTableModel tableModelSecundario;
	private String[][] contentPrincipal;
	/**
	 * Table of 43 rows by 3 columns, filled by copyDataToContentSecundario with labels in column 1
	 * and values in column 2. carregarArquivo reads values back by fixed row index, so row
	 * positions must stay aligned between the two methods.
	 */
	private String[][] contentSecundario;
	private String[] contentPrincipalHeader;
	/**
	 * Its length sets the column count of contentSecundario.
	 */
	private String[] contentSecundarioHeader = {"Linha", "Param", "Valor"};
	private JTable tabelaSecundaria;
	private JTextField valorUnitTextField;
	private JTextField totalPecasTextField;
	private JTextField valorTotalTextField;
	private Form_ChartLineWindow chartWindow;
	private JTextField larguraEquip;
	private JTextField comprimentoEquipTxtField;
	/**
	 * actionPerformed tests these six commands before any other, so the "Gerar PDF" and "Abrir
	 * Pasta" branches further down are reached only if these tests fail.
	 */
	private String[] menuString = {"Novo","Abrir Arquivo","Salvar","Salvar Como", "Gerar PDF", "Abrir Pasta"};
	private JFrame mainFrame;
	/**
	 * Absolute path from the file chooser. After salvar it holds the path with the extension
	 * removed, which criarPDF relies on when appending ".pdf" and image suffixes. Null means no
	 * file is chosen.
	 */
	private String filePath;
	/**
	 * A null value makes salvarArquivoJaExistente open the Save As dialog instead of writing
	 * directly.
	 */
	private String fileName;
	private JTextField espXEntreAmort;
	/**
	 * Built once in initComponents and hidden rather than destroyed on close, so showing it again
	 * reuses the same mount image and chart panels.
	 */
	private JFrame frameDesenhoAmortecedor;
	private JPanel panelDesenhoAmortecedor;
	/**
	 * Stored as fractions, for example 0.42 for 42 %. updateCalculo writes both, and
	 * escolherAmortecedorAutomaticamente resets and reads them around each trial selection.
	 */
	private double isolacao;
	private double carregamento;

	/**
	 * The frame is kept only so later actions can change its title. The order is fixed because the
	 * components must exist before any other method is called.
	 */
	public Form_EscolhaAmortSimplesParceiros(JFrame mainFrame) {
		folderToSave = "Geral";
		this.mainFrame =mainFrame;
		importDados();
		initComponents();

	}

	/**
	 * Builds a fresh table, model and panel from the current contentSecundario on every call.
	 * copyDataToContentSecundario must run first, or the table shows stale or null content.
	 */
	public void initTables() {
		tabelaSecundaria = new JTable();
		tabelaSecundaria.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		tabelaSecundaria.getTableHeader().setReorderingAllowed(false);
		tabelaSecundaria.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
		tableModelSecundario = new DefaultTableModel(contentSecundario, contentSecundarioHeader);
		tabelaSecundaria.setModel(tableModelSecundario);
		painelSecundario = new JPanel();
		painelSecundario.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Tabela Secundária", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		painelSecundario.setBounds(0, 0, 800, 600);
		painelSecundario.setOpaque(false);
		painelSecundario.setLayout(null);
		JScrollPane detalhamentoCustoScrollpanel_1 = new JScrollPane();
		detalhamentoCustoScrollpanel_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		detalhamentoCustoScrollpanel_1.setBounds(20, 20, 780, 580);
		detalhamentoCustoScrollpanel_1.setOpaque(false);
		painelSecundario.add(detalhamentoCustoScrollpanel_1);
		detalhamentoCustoScrollpanel_1.setViewportView(tabelaSecundaria);
		detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	private void importDados() {

	}

	/**
	 * All containers use absolute positioning. panel_1 holds the inputs, panel_2 the computed
	 * results, panel_2_1 the catalog data of the chosen mount, panel_5 the support layout drawing
	 * and panel_6 the prices. panel_3 and panel_4 end up in a separate window.
	 */
	public void initComponents() {
		setLayout(null);

		panel_1 = new JPanel();
		panel_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_1.setBounds(10, 11, 395, 646);
		panel_1.setOpaque(false);
		add(panel_1);
		panel_1.setLayout(null);

		JLabel lblNewLabel = new JLabel("Equipamento");
		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNewLabel.setBounds(10, 11, 105, 27);
		panel_1.add(lblNewLabel);

		equipamentoTxtField = new JTextField(null, "", 20);
		equipamentoTxtField.setBounds(125, 11, 260, 27);
		panel_1.add(equipamentoTxtField);
		equipamentoTxtField.setColumns(10);

		JLabel lblPesokgf = new JLabel("Peso [kgf]");
		lblPesokgf.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPesokgf.setBounds(10, 87, 105, 27);
		panel_1.add(lblPesokgf);

		// The document is given digits and a dot. Each key release in this field runs keyReleased,
		// which recomputes everything.
		pesoEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."), "", 20);
		pesoEquipTxtField.setColumns(10);
		pesoEquipTxtField.setBounds(125, 87, 130, 27);
		pesoEquipTxtField.addKeyListener(this);
		panel_1.add(pesoEquipTxtField);

		JLabel lblRotaorpm = new JLabel("Rotação");
		lblRotaorpm.setHorizontalAlignment(SwingConstants.RIGHT);
		lblRotaorpm.setBounds(10, 202, 105, 27);
		panel_1.add(lblRotaorpm);

		rotacaoTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."), "", 20);
		rotacaoTxtField.setColumns(10);
		rotacaoTxtField.setBounds(125, 202, 130, 27);
		rotacaoTxtField.addKeyListener(this);
		panel_1.add(rotacaoTxtField);

		JLabel lblNumApoios = new JLabel("Num. Apoios");
		lblNumApoios.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNumApoios.setBounds(10, 240, 105, 27);
		panel_1.add(lblNumApoios);

		// With no command set, the combo box's action events fall to the final else of
		// actionPerformed, which reloads the mount data, recalculates and redraws.
		numApoiosComboBox = new JComboBox(new DataManager().getValidQtdeAmort());
		numApoiosComboBox.setBounds(125, 240, 130, 27);
		numApoiosComboBox.addKeyListener(this);
		numApoiosComboBox.addActionListener(this);
		panel_1.add(numApoiosComboBox);

		JLabel lblQtdeEquip = new JLabel("Qtde de Equip.");
		lblQtdeEquip.setHorizontalAlignment(SwingConstants.RIGHT);
		lblQtdeEquip.setBounds(10, 49, 105, 27);
		panel_1.add(lblQtdeEquip);

		// The character set given here also includes a minus sign, unlike the other numeric
		// fields.
		qtdeEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
		qtdeEquipTxtField.setColumns(10);
		qtdeEquipTxtField.setBounds(125, 49, 130, 27);
		qtdeEquipTxtField.addKeyListener(this);

		panel_1.add(qtdeEquipTxtField);

		JLabel lblAmortecedor = new JLabel("Amortecedor");
		lblAmortecedor.setHorizontalAlignment(SwingConstants.RIGHT);
		lblAmortecedor.setBounds(10, 278, 105, 27);
		panel_1.add(lblAmortecedor);

		listagemAmortecedores = new AutoCompleteComboBox(
 new ContentHandler().getListagemDescricaoAmortecedores());
		listagemAmortecedores.setBounds(125, 278, 260, 29);
		// The action listener drives the recalculation through actionPerformed. The item listener
		// registered next only refreshes the mount image.
		listagemAmortecedores.addActionListener(this);
		listagemAmortecedores.addItemListener(new listagemAmorteItemListener());

		panel_1.add(listagemAmortecedores);

		JLabel lblObservao = new JLabel("Observação Amortecedor");
		lblObservao.setBounds(10, 343, 140, 27);
		panel_1.add(lblObservao);
		lblObservao.setHorizontalAlignment(SwingConstants.LEFT);

		observacaoAmortecedor = new JTextPane();
		observacaoAmortecedor.setEditable(false);
		observacaoAmortecedor.setBounds(10, 374, 375, 98);
		panel_1.add(observacaoAmortecedor);

		JButton smartFind = new JButton("Escolha Automática");
		smartFind.setBounds(234, 318, 151, 29);
		smartFind.addActionListener(this);
		smartFind.setActionCommand("smartFind");
		panel_1.add(smartFind);

		unidadeRotacao = new JComboBox(new DataManager().getUNIDADE_ROTACAO());
		unidadeRotacao.setBounds(265, 202, 105, 27);
		// This combo has only an item listener. Changing the unit converts the rotation text but
		// does not recalculate until the next key release or combo action.
		unidadeRotacao.addItemListener(new unidadeRotacaoItemListener());
		panel_1.add(unidadeRotacao);

		JLabel lblObservaoEmRelao = new JLabel("Observação em Relação ao Dimensionamento");
		lblObservaoEmRelao.setHorizontalAlignment(SwingConstants.LEFT);
		lblObservaoEmRelao.setBounds(10, 502, 280, 27);
		panel_1.add(lblObservaoEmRelao);

		observacaoDimensionamento = new JTextPane();
		observacaoDimensionamento.setBounds(10, 530, 375, 104);
		panel_1.add(observacaoDimensionamento);

		JLabel lblLarguramm = new JLabel("Largura [mm]");
		lblLarguramm.setHorizontalAlignment(SwingConstants.RIGHT);
		lblLarguramm.setBounds(10, 125, 105, 27);
		panel_1.add(lblLarguramm);
		larguraEquip = new JTextField(new AllowedCharsPlainDocument("1234567890."), "", 20);
		larguraEquip.setColumns(10);
		larguraEquip.addKeyListener(this);
		larguraEquip.setBounds(125, 125, 130, 27);
		panel_1.add(larguraEquip);

		JLabel lblComprimmm = new JLabel("Comprim. [mm]");
		lblComprimmm.setHorizontalAlignment(SwingConstants.RIGHT);
		lblComprimmm.setBounds(10, 163, 105, 27);
		panel_1.add(lblComprimmm);

		comprimentoEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."), "", 20);
		comprimentoEquipTxtField.setColumns(10);
		comprimentoEquipTxtField.addKeyListener(this);

		comprimentoEquipTxtField.setBounds(125, 163, 130, 27);
		panel_1.add(comprimentoEquipTxtField);
		
		JButton gerarPDF = new JButton("Gerar PDF");
		gerarPDF.setBounds(265, 239, 105, 29);
		gerarPDF.addActionListener(this);
		gerarPDF.setActionCommand("Gerar PDF");
		panel_1.add(gerarPDF);

		panel_2 = new JPanel();
		panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2.setBounds(415, 308, 296, 349);
		panel_2.setOpaque(false);
		add(panel_2);
		panel_2.setLayout(null);

		JLabel lblPesoapoiokgf = new JLabel("Peso/Apoio [kgf]");
		lblPesoapoiokgf.setHorizontalAlignment(SwingConstants.RIGHT);
		lblPesoapoiokgf.setBounds(-37, 11, 163, 27);
		panel_2.add(lblPesoapoiokgf);

		pesoApoioTxtField = new JTextField(null, "", 20);
		pesoApoioTxtField.setEditable(false);
		pesoApoioTxtField.setColumns(10);
		pesoApoioTxtField.setBounds(136, 11, 143, 27);
		panel_2.add(pesoApoioTxtField);

		JLabel lblCarreg = new JLabel("Carregamento [%]");
		lblCarreg.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCarreg.setBounds(-37, 79, 163, 27);
		panel_2.add(lblCarreg);

		carregamentoTxtField = new JTextField(null, "", 20);
		carregamentoTxtField.setEditable(false);
		carregamentoTxtField.setColumns(10);
		carregamentoTxtField.setBounds(136, 79, 143, 27);
		panel_2.add(carregamentoTxtField);

		JLabel lblIsolao = new JLabel("Isolação [%]");
		lblIsolao.setHorizontalAlignment(SwingConstants.RIGHT);
		lblIsolao.setBounds(-37, 154, 163, 27);
		panel_2.add(lblIsolao);

		isolacaoTxtField = new JTextField(null, "", 20);
		isolacaoTxtField.setEditable(false);
		isolacaoTxtField.setColumns(10);
		isolacaoTxtField.setBounds(136, 154, 143, 27);
		panel_2.add(isolacaoTxtField);

		JLabel lblDeflexomm_1 = new JLabel("Deflexão [mm]");
		lblDeflexomm_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDeflexomm_1.setBounds(-37, 192, 163, 27);
		panel_2.add(lblDeflexomm_1);

		deflexaoTxtField = new JTextField(null, "", 20);
		deflexaoTxtField.setEditable(false);
		deflexaoTxtField.setColumns(10);
		deflexaoTxtField.setBounds(136, 192, 143, 27);
		panel_2.add(deflexaoTxtField);

		JLabel lblIsolao_1_1 = new JLabel("Altura Final [mm]");
		lblIsolao_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblIsolao_1_1.setBounds(-37, 230, 163, 27);
		panel_2.add(lblIsolao_1_1);

		alturaFinalTxtField = new JTextField(null, "", 20);
		alturaFinalTxtField.setEditable(false);
		alturaFinalTxtField.setColumns(10);
		alturaFinalTxtField.setBounds(136, 230, 143, 27);
		panel_2.add(alturaFinalTxtField);

		JLabel lblSobrecargaSuportada = new JLabel("Sobrecarga Perm. [kgf]");
		lblSobrecargaSuportada.setHorizontalAlignment(SwingConstants.RIGHT);
		lblSobrecargaSuportada.setBounds(-37, 117, 163, 27);
		panel_2.add(lblSobrecargaSuportada);

		sobrecargaSuportadaTxtField = new JTextField(null, "", 20);
		sobrecargaSuportadaTxtField.setEditable(false);
		sobrecargaSuportadaTxtField.setColumns(10);
		sobrecargaSuportadaTxtField.setBounds(136, 117, 143, 27);
		panel_2.add(sobrecargaSuportadaTxtField);

		JLabel lblFreqNaturalhz = new JLabel("Freq. Natural [Hz]");
		lblFreqNaturalhz.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFreqNaturalhz.setBounds(-37, 45, 163, 27);
		panel_2.add(lblFreqNaturalhz);

		freqNaturaltextField = new JTextField(null, "", 20);
		freqNaturaltextField.setEditable(false);
		freqNaturaltextField.setColumns(10);
		freqNaturaltextField.setBounds(136, 45, 143, 27);
		panel_2.add(freqNaturaltextField);

		JLabel lblIsolao_1_1_1 = new JLabel("Freq. Com. a Isol. [Hz]");
		lblIsolao_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblIsolao_1_1_1.setBounds(-37, 268, 163, 27);
		panel_2.add(lblIsolao_1_1_1);

		freqComecaIsolarTextField = new JTextField(null, "", 20);
		freqComecaIsolarTextField.setEditable(false);
		// Shows "-Infinity" until the first successful calculation overwrites it.
		freqComecaIsolarTextField.setText("-Infinity");
		freqComecaIsolarTextField.setColumns(10);
		freqComecaIsolarTextField.setBounds(136, 268, 143, 27);
		panel_2.add(freqComecaIsolarTextField);

		JLabel lblIsolao_1_1_1_1 = new JLabel("Esp.  Entre Amort. [mm]");
		lblIsolao_1_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblIsolao_1_1_1_1.setBounds(-37, 302, 163, 27);
		panel_2.add(lblIsolao_1_1_1_1);

		espXEntreAmort = new JTextField(null, "", 20);
		espXEntreAmort.setText("-Infinity");
		espXEntreAmort.setEditable(false);
		espXEntreAmort.setColumns(10);
		espXEntreAmort.setBounds(136, 302, 143, 27);
		panel_2.add(espXEntreAmort);

		JPanel panel_2_1 = new JPanel();
		panel_2_1.setLayout(null);
		panel_2_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2_1.setBounds(415, 11, 296, 293);
		panel_2_1.setOpaque(false);
		add(panel_2_1);

		JLabel lblFaixaDeCarga = new JLabel("Faixa de Carga [kgf]");
		lblFaixaDeCarga.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFaixaDeCarga.setBounds(-33, 85, 163, 27);
		panel_2_1.add(lblFaixaDeCarga);

		faixaCargaTxtField = new JTextField(null, "", 20);
		faixaCargaTxtField.setEditable(false);
		faixaCargaTxtField.setColumns(10);
		faixaCargaTxtField.setBounds(140, 85, 143, 27);
		panel_2_1.add(faixaCargaTxtField);

		JLabel lblDeflexomm = new JLabel("Faixa de Deflexão [mm]");
		lblDeflexomm.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDeflexomm.setBounds(-33, 123, 163, 27);
		panel_2_1.add(lblDeflexomm);

		faixaDeflexaoTxtField = new JTextField(null, "", 20);
		faixaDeflexaoTxtField.setEditable(false);
		faixaDeflexaoTxtField.setColumns(10);
		faixaDeflexaoTxtField.setBounds(140, 123, 143, 27);
		panel_2_1.add(faixaDeflexaoTxtField);

		JLabel lblFaixaDeFreq = new JLabel("Faixa de Freq. Nat [Hz]");
		lblFaixaDeFreq.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFaixaDeFreq.setBounds(-33, 160, 163, 27);
		panel_2_1.add(lblFaixaDeFreq);

		faixaFreqTxtField = new JTextField(null, "", 20);
		faixaFreqTxtField.setEditable(false);
		faixaFreqTxtField.setColumns(10);
		faixaFreqTxtField.setBounds(140, 160, 143, 27);
		panel_2_1.add(faixaFreqTxtField);

		JLabel lblCargaDeBloq = new JLabel("Carga de Bloqueio [kgf]");
		lblCargaDeBloq.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCargaDeBloq.setBounds(-33, 198, 163, 27);
		panel_2_1.add(lblCargaDeBloq);

		cargaBloqueioTxtField = new JTextField(null, "", 20);
		cargaBloqueioTxtField.setEditable(false);
		cargaBloqueioTxtField.setColumns(10);
		cargaBloqueioTxtField.setBounds(140, 198, 143, 27);
		panel_2_1.add(cargaBloqueioTxtField);

		JLabel lblAlturaLivremm = new JLabel("Altura Livre [mm]");
		lblAlturaLivremm.setHorizontalAlignment(SwingConstants.RIGHT);
		lblAlturaLivremm.setBounds(-33, 236, 163, 27);
		panel_2_1.add(lblAlturaLivremm);

		alturaLivreTxtField = new JTextField(null, "", 20);
		alturaLivreTxtField.setEditable(false);
		alturaLivreTxtField.setColumns(10);
		alturaLivreTxtField.setBounds(140, 236, 143, 27);
		panel_2_1.add(alturaLivreTxtField);

		JLabel lblCdigo = new JLabel("Código");
		lblCdigo.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCdigo.setBounds(-33, 11, 163, 27);
		panel_2_1.add(lblCdigo);

		codigoTxtField = new JTextField(null, "", 20);
		codigoTxtField.setEditable(false);
		codigoTxtField.setColumns(10);
		codigoTxtField.setBounds(140, 11, 143, 27);
		panel_2_1.add(codigoTxtField);

		JLabel lblRigidez = new JLabel("Rigidez [kgf/mm]");
		lblRigidez.setHorizontalAlignment(SwingConstants.RIGHT);
		lblRigidez.setBounds(-33, 49, 163, 27);
		panel_2_1.add(lblRigidez);

		rigidezTextField = new JTextField(null, "", 20);
		rigidezTextField.setEditable(false);
		rigidezTextField.setColumns(10);
		rigidezTextField.setBounds(140, 49, 143, 27);
		panel_2_1.add(rigidezTextField);
		setOpaque(false);

		panel_3 = new JPanel();
		panel_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_3.setBounds(1231, 11, 336, 336);
		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		panel_3.setBackground(Color.WHITE);
		// The startup logo fills the image panel. If it cannot be read, the panel stays empty
		// until updateMountImage runs.
		try {

			imageMount = ImageIO.read(new File(
					new DataManager().getPATH_IMAGES_AMORTECEDOR("AVD - Logo Original.png")));
			imageMountLabel = new JLabel(new ImageIcon(imageMount));
			panel_3.add(imageMountLabel);
		} catch (IOException ex) {
			;
		}

		panel_4 = new JPanel();
		panel_4.setBackground(Color.WHITE);
		panel_4.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_4.setBounds(1231, 358, 336, 336);
		// A placeholder chart from the no-argument constructor. updateChart replaces both
		// chartWindow and the panel's content.
		chartWindow = new Form_ChartLineWindow();
		panel_4.add(chartWindow.getChartPanel(320, 320));
		panel_4.setLayout(null);
		panel_4.setBackground(Color.WHITE);

		panel_5 = new JPanel();
		panel_5.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_5.setBounds(721, 10, 500, 500);
		panel_5.setBackground(Color.WHITE);
		panel_5.setLayout(null);
		// The initial drawing uses the no-argument constructor. atualizarDesenhoEquipamento later
		// replaces this field with a new instance, so code that keeps a reference to it sees the
		// old drawing.
		panel_Drawing = new plantaAmortecedoresG2D();
		panel_Drawing.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_Drawing.setBounds(10, 11, 480, 480);
		panel_5.add(panel_Drawing);

		add(panel_5);

		// Menu texts read "1-Novo", "2-Abrir Arquivo" and so on, while the action command is the
		// bare entry, which is what actionPerformed compares.
		rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
		for (int i = 0; i < rightClickMenuItens.length; i++) {
			rightClickMenuItens[i] = new JMenuItem(i + 1 + "-" + rightClickMenuString[i]);
			rightClickMenuItens[i].addActionListener(this);
			rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
		}
		rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);
		// Right clicks reach mouseClicked only through this listener on the panel itself.
		addMouseListener(this);

		panel_6 = new JPanel();
		panel_6.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_6.setBounds(721,521, 336, 136);
		panel_6.setOpaque(false);
		add(panel_6);
		panel_6.setLayout(null);

		JLabel lblValorUnit= new JLabel("Valor Unit. [R$]");
		lblValorUnit.setHorizontalAlignment(SwingConstants.RIGHT);
		lblValorUnit.setBounds(10, 11, 163, 27);
		panel_6.add(lblValorUnit);

		valorUnitTextField = new JTextField(null, "", 20);
		valorUnitTextField.setEditable(false);
		valorUnitTextField.setColumns(10);
		valorUnitTextField.setBounds(183, 11, 143, 27);
		valorUnitTextField.addKeyListener(this);

		panel_6.add(valorUnitTextField);

		JLabel lblTotalDePecas = new JLabel("Total de Peças");
		lblTotalDePecas.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTotalDePecas.setBounds(10, 49, 163, 27);
		panel_6.add(lblTotalDePecas);

		totalPecasTextField= new JTextField(null, "", 20);
		totalPecasTextField.setEditable(false);
		totalPecasTextField.setColumns(10);
		totalPecasTextField.setBounds(183, 49, 143, 27);
		panel_6.add(totalPecasTextField);

		JLabel lblValorTotal = new JLabel("Valor Total [R$]");
		lblValorTotal.setHorizontalAlignment(SwingConstants.RIGHT);
		lblValorTotal.setBounds(10, 87, 163, 27);
		panel_6.add(lblValorTotal);

		valorTotalTextField = new JTextField(null, "", 20);
		valorTotalTextField.setEditable(false);
		valorTotalTextField.setColumns(10);
		valorTotalTextField.setBounds(183, 87, 143, 27);
		panel_6.add(valorTotalTextField);
		// Hosts panel_3 and panel_4, so the mount image and the chart are visible only while this
		// window is shown.
		frameDesenhoAmortecedor = new JFrame("Desenho do Amortecedor e Curva de Transmissibilidade");
		frameDesenhoAmortecedor.setSize(800, 450);
		frameDesenhoAmortecedor.setResizable(true);
		frameDesenhoAmortecedor.setLocationRelativeTo(null);


		panelDesenhoAmortecedor = new JPanel(new GridLayout(1,2));
		panelDesenhoAmortecedor.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
				"Desenho do Amortecedor", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panelDesenhoAmortecedor.setBounds(0, 0, 600,  600);
		panelDesenhoAmortecedor.setOpaque(false);
		panelDesenhoAmortecedor.setBackground(new Color(242, 242, 242));
		panelDesenhoAmortecedor.add(panel_3);
		panelDesenhoAmortecedor.add(panel_4);
		frameDesenhoAmortecedor.getContentPane().add(panelDesenhoAmortecedor);
		frameDesenhoAmortecedor.setBackground(new Color(242, 242, 242));
		frameDesenhoAmortecedor.addMouseListener(this);
		// Hiding instead of disposing keeps the window and its panels alive for the next
		// "Visualizar Desenho do Amortecedor" request.
		frameDesenhoAmortecedor.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);


	}

	/**
	 * Colours are reset first. The combo selections below also reach actionPerformed, whose recalculation fails
	 * quietly on the emptied inputs. The drawing, chart and image panels are emptied after those
	 * recalculations, so they stay empty until the next update.
	 */
	private void limparFormulario() {
		carregamentoTxtField.setBackground(Color.WHITE);
		carregamentoTxtField.setForeground(Color.BLACK);
		isolacaoTxtField.setBackground(Color.WHITE);
		isolacaoTxtField.setForeground(Color.BLACK);

		equipamentoTxtField.setText("");
		qtdeEquipTxtField.setText("");
		pesoEquipTxtField.setText("");
		larguraEquip.setText("");
		comprimentoEquipTxtField.setText("");

		rotacaoTxtField.setText("");
		unidadeRotacao.setSelectedIndex(0);

		numApoiosComboBox.setSelectedItem("6");
		listagemAmortecedores.setSelectedItem("-");

		observacaoAmortecedor.setText("");
		observacaoDimensionamento.setText("-");
		codigoTxtField.setText("");

		rigidezTextField.setText("");
		faixaCargaTxtField.setText("");

		faixaDeflexaoTxtField.setText("");
		faixaFreqTxtField.setText("");
		cargaBloqueioTxtField.setText("");

		alturaLivreTxtField.setText("");
		pesoApoioTxtField.setText("");
		freqNaturaltextField.setText("");

		carregamentoTxtField.setText("");
		sobrecargaSuportadaTxtField.setText("");
		isolacaoTxtField.setText("");

		deflexaoTxtField.setText("");
		alturaFinalTxtField.setText("");
		freqComecaIsolarTextField.setText("");

		panel_3.removeAll();
		panel_4.removeAll();
		panel_5.removeAll();

		panel_3.repaint();
		panel_4.repaint();
		panel_5.repaint();

	}

	/**
	 * Expects filePath to point at an existing saved file. Any failure, such as a missing file, a
	 * short row array or a wrong element type, ends in a console message and leaves the form as
	 * limparFormulario left it.
	 */
	private void carregarArquivo() {

		try {
			// Element 3 of the loaded array is taken as the row table written by salvar. Rows 3 to
			// 11 and 13 hold the input values in the order copyDataToContentSecundario writes
			// them.
			Object[] finalFile = new DataObject(filePath).loadTable();


			contentSecundario = (String[][]) finalFile[3];
			equipamentoTxtField.setText(contentSecundario[3][2]);
			qtdeEquipTxtField.setText(contentSecundario[4][2]);
			pesoEquipTxtField.setText(contentSecundario[5][2]);
			larguraEquip.setText(contentSecundario[6][2]);
			comprimentoEquipTxtField.setText(contentSecundario[7][2]);
			// Text fields are filled before these selections, since each selection reaches
			// actionPerformed and recalculates from them. The rotation is filled after its unit,
			// whose listener converts the field when the unit changes.
			unidadeRotacao.setSelectedItem(contentSecundario[9][2]);
			rotacaoTxtField.setText(contentSecundario[8][2]);
			numApoiosComboBox.setSelectedItem(contentSecundario[10][2]);
			listagemAmortecedores
					.setSelectedItem(contentSecundario[11][2]);
			observacaoDimensionamento.setText(contentSecundario[13][2]);
			// Recalculates and refreshes the image and chart once more after every field is
			// restored, so the results match the loaded inputs.
			updateCalculo();
			updateMountImage();
			updateChart();

		} catch (Exception e) {
			new disp("Tentou carregar mas o arquivo não existe...");
		}

	}
	/**
	 * A null filePath throws inside the try and is reported in the error dialog.
	 */
	private void salvar() {
		try {
			// Removes every occurrence of the extension from filePath, not only a trailing one,
			// and keeps the stripped path in the field. The extension is appended exactly once
			// when writing.
			filePath = filePath.replace(new DataManager().getDIMPARCEIROS_EXTENSION(), "");
			// The rows are rebuilt from the widgets just before writing, so the file always
			// reflects what is on screen.
			copyDataToContentSecundario();
			new ContentHandler().saveGenericFile("", "", null, contentSecundario, filePath + new DataManager().getDIMPARCEIROS_EXTENSION());
			new Frame_Message("Salvo com sucesso!", "Arquivo salvo corretamente!");
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro ao salvar arquivo! " + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Fills sample inputs, then runs the steps in order. Catalog data is loaded before
	 * updateCalculo, and the automatic choice runs before the drawing is updated with the support
	 * count it picked.
	 */
	private void preencherAutomaticamente() {
		equipamentoTxtField.setText("Bomba de recalque");
		qtdeEquipTxtField.setText("4");
		pesoEquipTxtField.setText("500");
		rotacaoTxtField.setText("1800");
		larguraEquip.setText("1000");
		comprimentoEquipTxtField.setText("1800");

		numApoiosComboBox.setSelectedItem("6");
		listagemAmortecedores.setSelectedIndex(3);
		observacaoDimensionamento.setText(
				"Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit..");

		atualizarCaracteristicaAmortecedor();
		updateCalculo();
		escolherAmortecedorAutomaticamente();
		atualizarDesenhoEquipamento();
	}

	public void abrirPasta() {
		try {
			// Takes everything before the last slash as the folder. A null filePath or a path
			// without a slash throws a RuntimeException, which is reported as the file not yet
			// saved.
			Desktop.getDesktop().open(new File( filePath.substring(0, filePath.lastIndexOf("/"))));
		} catch (IOException | RuntimeException e2) {
			JOptionPane.showMessageDialog(null, "Arquivo ainda não foi salvo, não é possível abrir pasta!", "Erro!", JOptionPane.ERROR_MESSAGE);
		}

	}
	/**
	 * Saving first lets Save As set filePath when there is none, before the PDF and image names
	 * are derived from it. For example, filePath /p/bomba gives /p/bomba.pdf and
	 * /p/bomba_TR_ plus the chart image extension.
	 */
	public void criarPDF() {
		// If the user cancels Save As on a new file, filePath stays null and no PDF or image is
		// produced. The save happens before the paths below are assigned, so the file written here
		// holds the paths from the previous PDF run, or null.
		salvarArquivoJaExistente();
		if (filePath == null) {
			return;
		}
		pathOfPdf = filePath + ".pdf";
		pathOfTrCurve = filePath+"_TR_"+new DataManager().getTR_CHART_IMAGE_EXTENSION();
		pathOfMountsPosition = filePath +"_POSICAO_AMORTECEDORES_"+new DataManager().getTR_CHART_IMAGE_EXTENSION();

		// Writes the chart currently held in chartWindow, which updateChart replaces on every
		// successful recalculation.
		chartWindow.saveChartImage(pathOfTrCurve);

		// Renders the current layout drawing off screen at its laid-out size, 480 by 480 from its
		// bounds, into an ARGB image.
		BufferedImage im=new BufferedImage(panel_Drawing.getWidth(),panel_Drawing.getHeight(),BufferedImage.TYPE_INT_ARGB);
		panel_Drawing.paint(im.getGraphics());

		try {
			// A failed PNG write is only printed, and the PDF is still generated afterwards.
			ImageIO.write(im,"PNG",new File(pathOfMountsPosition));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The rows are rebuilt after the image paths are set, so the rows passed to the PDF carry
		// the new paths.
		copyDataToContentSecundario();
		new pdfSimulacaoSelecaoAmortecedores(contentPrincipal,contentSecundario,pathOfPdf);
	}

	/**
	 * Any parse failure, such as an empty width or length, falls back to a default drawing instead
	 * of leaving the old one.
	 */
	private void atualizarDesenhoEquipamento() {

		try {double[][] rectDim = new double[1][2];
		double[][] mountCoord = new double[1][2];
		// numAmort is an int, so numAmort/2 below is integer division. With 6 supports and length
		// 1800, the spacing label is 1800/(3-1) = 900.
		int numAmort = Integer.parseInt(numApoiosComboBox.getSelectedItem().toString());
		// Index 1 of the size array is the width and index 0 is the length. The mount coordinates
		// are passed as zeros.
		rectDim[0][1] = Double.parseDouble(larguraEquip.getText().toString());
		rectDim[0][0] = Double.parseDouble(comprimentoEquipTxtField.getText().toString());
		String[] content = new String[3];
		content[0] = new DataManager().formatStandardNoDecimal(Math.round(rectDim[0][0]/(numAmort/2-1)));
		content[1] = comprimentoEquipTxtField.getText().toString();
		content[2] = larguraEquip.getText().toString();

		panel_Drawing = new plantaAmortecedoresG2D(rectDim,mountCoord,numAmort,content);}catch(Exception e) {
			panel_Drawing = new plantaAmortecedoresG2D();

		}
		panel_Drawing.setBorder(null);
		panel_Drawing.setBounds(10, 11, 480, 480);
		// The old drawing is removed and the new instance replaces panel_Drawing, which criarPDF
		// later paints.
		panel_5.removeAll();
		panel_5.add(panel_Drawing);

		panel_5.repaint();
	}

	/**
	 * Copies the catalog description of the selected mount into the read-only fields. Indices 0 to
	 * 7 are code, stiffness, load range, deflection range, frequency range, blocking load, free
	 * height and remark, in that order.
	 */
	private void atualizarCaracteristicaAmortecedor() {
		try{

			String amortecedor =   listagemAmortecedores.getSelectedItem().toString();
			// Any failure, including a null selection or a short array, is swallowed and the
			// fields keep their previous text.
			String[] dadosAmortecedor = new ContentHandler().getCaracteristicasAmortecedor(amortecedor);

			codigoTxtField.setText(dadosAmortecedor[0]);
			rigidezTextField.setText(dadosAmortecedor[1]);

			faixaCargaTxtField.setText(dadosAmortecedor[2]);
			faixaDeflexaoTxtField.setText(dadosAmortecedor[3]);
			faixaFreqTxtField.setText(dadosAmortecedor[4]);
			cargaBloqueioTxtField.setText(dadosAmortecedor[5]);
			alturaLivreTxtField.setText(dadosAmortecedor[6]);
			observacaoAmortecedor.setText(dadosAmortecedor[7]);
		}
		catch (Exception e){
		}
	}

	/**
	 * Works in two passes, each of which changes combo selections. Each selection change fires the
	 * combo's action event, which recalculates through actionPerformed.
	 */
	private void escolherAmortecedorAutomaticamente() {

		// Maximum spacing in mm allowed between supports along the length.
		double espXmax = 1100.0;//value in mm

		// Walks the support counts from the first item and stops at the first one whose spacing is
		// under the limit. For a length of 1800, 4 supports give 1800/(4/2-1) = 1800, not under
		// 1100, so the next item is tried. 6 supports give 900 and the walk stops. If none
		// qualifies, the last item stays selected.
		numApoiosComboBox.setSelectedIndex(0);
		for (int i = 0; i < numApoiosComboBox.getItemCount()-1; i++) {
			double numApoios = Double.parseDouble(numApoiosComboBox.getSelectedItem().toString());
			double comprimentoEquip = new DataManager().convertToDouble(comprimentoEquipTxtField.getText());
			// With 2 supports the divisor is 0 and espX becomes infinity, which never passes the
			// test. An unparseable length is left to convertToDouble.
			double espX = comprimentoEquip/(numApoios/2.0-1);
			if(espX<espXmax){
				break;
			}
			numApoiosComboBox.setSelectedIndex(i+1);
		}

		int n = listagemAmortecedores.getItemCount();
		double[] isolacaoArray = new double[n];
		double[] desvioCarregamento = new double[n];

		// Read without unit conversion, since only whether it is zero matters below. An empty or
		// invalid field leaves 0, and then every mount is judged by loading alone.
		double rotacao = 0;
		try {
			rotacao = Double.parseDouble(rotacaoTxtField.getText());
		} catch (Exception e) {

		}
		;
		for (int i = 0; i < n; i++) {

			// Both fields are reset before each trial selection. A NaN that survives the selection
			// shows that updateCalculo did not reach its loading calculation for that mount.
			isolacao = 0;
			carregamento = Double.NaN;
			// The selection's action event runs updateCalculo, which overwrites isolacao and
			// carregamento for this mount.
			listagemAmortecedores.setSelectedIndex(i);

			isolacaoArray[i] = isolacao * 100;

			// A failed calculation gets the largest score, so it is picked only if every mount
			// fails.
			if (Double.isNaN(carregamento)) {
				desvioCarregamento[i] = Double.MAX_VALUE;
			} else if (isolacaoArray[i] > 85 || rotacao == 0.0) {

				// The score is the distance of loading from 50 %. A loading of 0.42 scores |50 -
				// 42| = 8, so mounts near half load with good isolation win.
				desvioCarregamento[i] = Math.abs(50 - carregamento * 100);}
			else{
				// A fixed score of 1000 ranks any mount with 85 % isolation or less below every
				// mount that passes, since a passing score never exceeds 1000 unless loading
				// passes 1050 %.
				desvioCarregamento[i] = 1000;
			}

		}

		int indexMin = new MathFunction().indexMin(desvioCarregamento);

		// Selecting the winner fires one more action event, so the displayed results end on the
		// chosen mount instead of the last one tried.
		listagemAmortecedores.setSelectedIndex(indexMin);
	}

	/**
	 * Any exception aborts the whole update silently and leaves the previous results, colours,
	 * chart and image in place. This includes an empty weight or equipment count, a non-numeric
	 * catalog value and a failed price lookup.
	 */
	private void updateCalculo() {

		try {
			// Uses the raw catalog array, whose numeric layout differs from the display array read
			// in atualizarCaracteristicaAmortecedor.
			String[] dadosAmortecedor = new ContentHandler().getCaracteristicasAmortecedorSemTratamento(listagemAmortecedores.getSelectedItem().toString());

			// Indices 2, 4, 9 and 10 of the raw array give stiffness, initial natural frequency,
			// blocking load and free height. The natural frequency read here is replaced by the
			// computed one below.
			double k = Double.parseDouble(dadosAmortecedor[2]);
			double deflexaoMedia = Double.parseDouble(dadosAmortecedor[3]);
			double freqNatural = Double.parseDouble(dadosAmortecedor[4]);
			double cb = Double.parseDouble(dadosAmortecedor[9]);
			double hl = Double.parseDouble(dadosAmortecedor[10]);
			double pesoEquipamento = Double.parseDouble(pesoEquipTxtField.getText());

			// A missing or invalid rotation is treated as 0 instead of aborting the calculation.
			double rotacao = 0;
			try {
				rotacao = Double.parseDouble(rotacaoTxtField.getText());
				// Index 1 of the unit combo multiplies the typed value by 60. A typed 30 becomes
				// 1800 before the division by 60 further down.
				if(unidadeRotacao.getSelectedIndex()==1) {
					rotacao = rotacao*60;

				}}

			catch (Exception e) {

			}

			double numEquip = Double.parseDouble(qtdeEquipTxtField.getText());
			double numApoios = Double.parseDouble(numApoiosComboBox.getSelectedItem().toString());

			// Weight is shared evenly over the supports. 500 kgf on 6 supports gives 83.33 kgf
			// each.
			double pesoPorApoio = pesoEquipamento/numApoios;

			// Loading is load per support over blocking load. With a blocking load of 200, 83.33 /
			// 200 = 0.4167, shown as 41.67.
			carregamento = pesoPorApoio / cb;

			// The load all supports together can still take. With the same numbers, (200 - 83.33)
			// x 6 = 700 kgf.
			double sobrecargaSuportada = (cb-pesoPorApoio)*numApoios;

			// The rotation is passed divided by 60, so 1800 becomes 30.
			isolacao = new MathFunction().getIsolacao(rotacao/60.0,k,pesoPorApoio);

			// Static deflection under the support load. With a stiffness of 20 kgf/mm, 83.33 / 20
			// = 4.17 mm, and the final height is the free height minus that.
			double deflexao = pesoPorApoio / k ;

			double alturaFinal = hl-deflexao;

			freqNatural = new MathFunction().fn(k, pesoPorApoio);

			// A natural frequency of 5 Hz gives 7.07 Hz here.
			double freqComecaIsolar = freqNatural*Math.sqrt(2.0);

			double precoUnitario = new ContentHandler().getValorProduto(dadosAmortecedor[0]);
			// Six supports on each of 4 machines give 24 pieces. The text field later shows
			// "24.0", because the value is a double joined to a string.
			double numTotalAmortecedores = numApoios*numEquip;
			double precoTotal = precoUnitario*numTotalAmortecedores;

			double comprimentoEquip = new DataManager().convertToDouble(comprimentoEquipTxtField.getText());
			// The same spacing rule as the automatic choice. A length of 1800 on 6 supports gives
			// 900.
			double espX = comprimentoEquip/(numApoios/2.0-1);

			// Builds the curve from stiffness and support load with 0.04 as the third argument.
			// The point count comes from DataManager.
			trCurve = new MathFunction().getTrCurve(k, pesoPorApoio, 0.04, new DataManager().getNUM_POINTS_CHART());

			// Image and chart are refreshed before the text fields are filled. A chart error shows
			// a dialog but does not stop the fields from being filled.
			updateMountImage();
			updateChart();
			pesoApoioTxtField.setText(String.format("%.2f", pesoPorApoio));
			freqNaturaltextField.setText(String.format("%.2f",freqNatural));
			carregamentoTxtField.setText(String.format("%.2f",carregamento*100));
			sobrecargaSuportadaTxtField.setText(String.format("%.2f",sobrecargaSuportada));
			isolacaoTxtField.setText(String.format("%.2f",isolacao*100));
			deflexaoTxtField.setText(String.format("%.2f",deflexao));
			alturaFinalTxtField.setText(String.format("%.2f",alturaFinal));
			freqComecaIsolarTextField.setText(String.format("%.2f",freqComecaIsolar));
			espXEntreAmort.setText(String.format("%.2f",espX));
			valorUnitTextField.setText(String.format("%.2f",precoUnitario));
			totalPecasTextField.setText(""+numTotalAmortecedores);
			valorTotalTextField.setText(String.format("%.2f",precoTotal));

			// Below 0.5 the field turns red with yellow text. Between 0.5 and 0.75 the text turns
			// red on white.
			if (isolacao < 0.5) {
				isolacaoTxtField.setBackground(Color.RED);

				isolacaoTxtField.setForeground(Color.YELLOW);
			} else if (isolacao < 0.75) {
				isolacaoTxtField.setBackground(Color.WHITE);
				isolacaoTxtField.setForeground(Color.RED);
			} else {
				isolacaoTxtField.setBackground(Color.GREEN);
				isolacaoTxtField.setForeground(Color.BLUE);
			}

			// At 0.4167, the loading field turns green with blue text.
			if (carregamento < 0.25) {
				carregamentoTxtField.setBackground(Color.yellow);
				carregamentoTxtField.setForeground(Color.BLACK);
			} else if (carregamento < 0.50) {
				carregamentoTxtField.setBackground(Color.GREEN);
				carregamentoTxtField.setForeground(Color.BLUE);

			} else if (carregamento < 0.75) {

				carregamentoTxtField.setBackground(Color.GREEN);
				carregamentoTxtField.setForeground(Color.BLACK);
			} else {
				carregamentoTxtField.setBackground(Color.RED);

				carregamentoTxtField.setForeground(Color.YELLOW);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Charts columns 0 and 1 of trCurve as series "01". If trCurve is null or unusable, the
	 * exception is shown in an error dialog instead of being thrown.
	 */
	private void updateChart() {
		try {
			String title = "Transmissibilidade";
			String xLabel = "Freq. Exc. [Hz]";
			String yLabel = "Tr";
			String seriesName = "01";
			int[] colToCopy = { 0, 1 };
			XYSeries series = new DataManager().getXYSeries(trCurve, colToCopy, "01");
			// A new chart window replaces the field each time, so criarPDF saves whichever chart
			// was built last.
			chartWindow = new Form_ChartLineWindow(title, xLabel, yLabel, seriesName, series);

			panel_4.removeAll();
			panel_4.add(chartWindow.getChartPanel(320, 320));
			panel_4.repaint();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Erro " + e.getMessage(), "Erro!", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * The selection's code plus ".png" is looked up in the local image folder. A missing file
	 * falls back to the default logo.
	 */
	private void updateMountImage() {
		updateFromLocalFolder();
	}

	/**
	 * Same lookup as updateFromLocalFolder, but read from the classpath folder "/imagesMounts/".
	 */
	@SuppressWarnings("unused")
	private void updateFromResources() {

		try {
			String imageFilename =  new ContentHandler().getCodAmortecedor(listagemAmortecedores.getSelectedIndex()) + ".png";
			imageMount = ImageIO.read(getClass().getResource("/imagesMounts/" + imageFilename));
			imageMountLabel = new JLabel(new ImageIcon(imageMount));
			panel_3.removeAll();
			panel_3.add(imageMountLabel);
			panel_3.repaint();

		} catch (IOException ex) {
			try {
				imageMount = ImageIO.read(new File(new DataManager().getDEFAULT_IMAGE_LOGO()));
				imageMountLabel = new JLabel(new ImageIcon(imageMount));
				panel_3.removeAll();
				panel_3.add(imageMountLabel);
			} catch (IOException exf) {
				;
			}
		}

	}
	private void updateFromLocalFolder() {

		try {
			// The code is fetched by selected index, so the combo item order has to match the
			// order ContentHandler uses for codes.
			String imageFilename =  new ContentHandler().getCodAmortecedor(listagemAmortecedores.getSelectedIndex()) + ".png";
			imageMount = ImageIO.read(new File(new DataManager().getPATH_IMAGES_AMORTECEDOR(imageFilename)));
			imageMountLabel = new JLabel(new ImageIcon(imageMount));
			panel_3.removeAll();
			panel_3.add(imageMountLabel);
			panel_3.repaint();
			if(frameDesenhoAmortecedor.isVisible()){
				frameDesenhoAmortecedor.setVisible(true);
			}

		} catch (IOException ex) {
			// The fallback logo replaces the panel content without a repaint here. It shows on the
			// panel's next repaint.
			try {
				imageMount = ImageIO.read(new File(new DataManager().getDEFAULT_IMAGE_LOGO()));
				imageMountLabel = new JLabel(new ImageIcon(imageMount));
				panel_3.removeAll();
				panel_3.add(imageMountLabel);
			} catch (IOException exf) {
				;
			}
		}

	}



	/**
	 * Every call starts from a fresh 43-row table, so rows not written below keep what
	 * emptyStringWithId puts there. Rows 0 to 40 are filled here, and rows 41 and 42 are left as
	 * created.
	 */
	private void copyDataToContentSecundario() {
		int nLinhas = 43;
		int nCols = contentSecundarioHeader.length;
		contentSecundario = new DataManager().emptyStringWithId(
				nLinhas,
				nCols);
		// col switches between 1 for the label and 2 for the value on each row, and line advances
		// once per row.
		int col = 1;
		int line = 0;


		// Rows 0 to 2 hold fixed headings with empty Proposta and Arquivo values. The inputs start
		// at row 3, which carregarArquivo depends on.
		contentSecundario[line][col] = "TAG";col++;
		contentSecundario[line][col] = "1-Dimensionamento Simplificado";
		line++;
		col--;
		contentSecundario[line][col] = "Proposta";col++;
		contentSecundario[line][col] = "";
		line++;
		col--;
		contentSecundario[line][col] = "Arquivo";col++;
		contentSecundario[line][col] = "";
		line++;
		col--;
		contentSecundario[line][col] = "Equipamento";col++;
		contentSecundario[line][col] = equipamentoTxtField.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Qtde. de Equipamentos";col++;
		contentSecundario[line][col] = qtdeEquipTxtField.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Peso [kgf]";col++;
		contentSecundario[line][col] = pesoEquipTxtField.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Largura [mm]";col++;
		contentSecundario[line][col] = larguraEquip.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Comprimento [mm]";col++;
		contentSecundario[line][col] = comprimentoEquipTxtField.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Rotação";col++;
		contentSecundario[line][col] = rotacaoTxtField.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Unidade da Rotação";col++;
		contentSecundario[line][col] = unidadeRotacao.getSelectedItem().toString();
		line++;
		col--;
		contentSecundario[line][col] = "Num. Apoios";col++;
		contentSecundario[line][col] = numApoiosComboBox.getSelectedItem().toString();
		line++;
		col--;
		contentSecundario[line][col] = "Amortecedor";col++;
		contentSecundario[line][col] = listagemAmortecedores.getSelectedItem().toString();
		line++;
		col--;
		contentSecundario[line][col] = "Observação do Amortecedor";col++;
		contentSecundario[line][col] = observacaoAmortecedor.getText();
		line++;
		col--;
		contentSecundario[line][col] = "Observação";col++;
		contentSecundario[line][col] = observacaoDimensionamento.getText();
		line++;
		col--;
		// Empty rows separate the groups: inputs, mount data from row 15, results from row 24 and
		// prices from row 33.
		contentSecundario[line][col] = "";col++;
		contentSecundario[line][col] = "";
		line++;col--;
		contentSecundario[line][col] = "Amortecedor";col++;
		contentSecundario[line][col] = listagemAmortecedores.getSelectedItem().toString();
		line++;col--;
		contentSecundario[line][col] = "Código";col++;
		contentSecundario[line][col] = codigoTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Rigidez [kgf/mm]";col++;
		contentSecundario[line][col] = rigidezTextField.getText();
		line++;col--;
		contentSecundario[line][col] = "Faixa de carga [kgf]";col++;
		contentSecundario[line][col] = faixaCargaTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Faixa de Deflexão [mm]";col++;
		contentSecundario[line][col] = faixaDeflexaoTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Faixa de Freq. [Hz]";col++;
		contentSecundario[line][col] = faixaFreqTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Carga de Bloqueio [kgf]";col++;
		contentSecundario[line][col] = cargaBloqueioTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Altura Livre [mm]";col++;
		contentSecundario[line][col] = alturaLivreTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "";col++;
		contentSecundario[line][col] = "";
		line++;col--;

		contentSecundario[line][col] = "Peso/Apoio [kgf]";col++;
		contentSecundario[line][col] = pesoApoioTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Freq. Natural [Hz]";col++;
		contentSecundario[line][col] = freqNaturaltextField.getText();
		line++;col--;
		contentSecundario[line][col] = "Carregamento [%]";col++;
		contentSecundario[line][col] = carregamentoTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Sobrecarga Total Permitida [kgf]";col++;
		contentSecundario[line][col] = sobrecargaSuportadaTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Isolação [%]";col++;
		contentSecundario[line][col] = isolacaoTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Deflexão [mm]";col++;
		contentSecundario[line][col] = deflexaoTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Altura Final [mm]";col++;
		contentSecundario[line][col] = alturaFinalTxtField.getText();
		line++;col--;
		contentSecundario[line][col] = "Freq. Começa a Isolar [Hz]";col++;
		contentSecundario[line][col] = freqComecaIsolarTextField.getText();
		line++;col--;
		contentSecundario[line][col] = "";col++;
		contentSecundario[line][col] = "";
		line++;
		col--;
		contentSecundario[line][col] = "Valor Unit.";col++;
		contentSecundario[line][col] = valorUnitTextField.getText();
		line++;col--;
		contentSecundario[line][col] = "Total de Peças";col++;
		contentSecundario[line][col] = totalPecasTextField.getText();
		line++;col--;
		contentSecundario[line][col] = "Valor Total";col++;
		contentSecundario[line][col] = valorTotalTextField.getText();
		line++;col--;
		contentSecundario[line][col] = "";col++;
		contentSecundario[line][col] = "";
		line++;col--;
		// Row 37 holds a fixed marker with an empty value.
		contentSecundario[line][col] = "FLAG_COM_FOTO";col++;
		contentSecundario[line][col] = "";
		line++;col--;
		contentSecundario[line][col] = "";col++;
		contentSecundario[line][col] = "";
		line++;col--;
		// Rows 39 and 40 pair the tags from DataManager with the image paths set in criarPDF.
		// Before the first PDF, their values are null.
		contentSecundario[line][col] = new DataManager().getTAG_pathOfTrCurve();col++;
		contentSecundario[line][col] = pathOfTrCurve;
		line++;col--;
		contentSecundario[line][col] = new DataManager().getTAG_pathOfMountsPosition();col++;
		contentSecundario[line][col] = pathOfMountsPosition;




	}

	/**
	 * Each call opens a new window with a table rebuilt from the current form. Closing it disposes
	 * only that window.
	 */
	private void mostrarFrameSecundaria() {
		copyDataToContentSecundario();
		initTables();

		JFrame frameSecundaria = new JFrame("Painel Secundário");
		frameSecundaria.setSize(830, 655);
		frameSecundaria.setResizable(false);
		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frameSecundaria.setLocationRelativeTo(null);
		frameSecundaria.getContentPane().add(painelSecundario);
		frameSecundaria.setVisible(true);

	}

	/**
	 * With the inputs cleared, updateCalculo aborts on the empty weight, so the result fields stay
	 * as limparFormulario left them.
	 */
	public void novoArquivo() {
		mainFrame.setTitle("Novo arquivo");
		filePath=null;
		fileName=null;
		limparFormulario();
		atualizarCaracteristicaAmortecedor();
		updateCalculo();
	}

	/**
	 * fileName is null for a new form and after novoArquivo, so the first save always asks for a
	 * location.
	 */
	public void salvarArquivoJaExistente() {
		if(fileName==null) {
			salvarComo();
		}
		else {
			salvar();
		}
	}

	/**
	 * Cancelling the dialog changes nothing: filePath, fileName and the title keep their previous
	 * values and nothing is written.
	 */
	public void salvarComo() {
		JFrame parentFrame = new JFrame();
		String extension = new DataManager().getDIMPARCEIROS_EXTENSION();
		// Drops the first character of the configured extension before giving it to the filter.
		extension = extension.substring(1);
		FileNameExtensionFilter filter= new FileNameExtensionFilter("Arquivos de simulação Nordvale", extension);

		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Escolha a pasta para salvar o arquivo");
		fileChooser.setFileFilter(filter);

		// A temporary frame parents the dialog and is disposed right after it closes.
		int userSelection = fileChooser.showSaveDialog(parentFrame);
		parentFrame.dispose();

		if (userSelection == JFileChooser.APPROVE_OPTION) {
			File fileToSave = fileChooser.getSelectedFile();
			filePath = fileToSave.getAbsolutePath();
			fileName = fileToSave.getName();
			// The title joins the chosen name and the extension, with nothing removed from the
			// chosen name.
			mainFrame.setTitle(fileName+new DataManager().getDIMPARCEIROS_EXTENSION());
			salvar();
		}
	}

	/**
	 * Same dialog setup as salvarComo, but uses showOpenDialog. Cancelling leaves the current form
	 * and file untouched.
	 */
	public void abrirArquivo() {
		JFrame parentFrame = new JFrame();
		String extension = new DataManager().getDIMPARCEIROS_EXTENSION();
		extension = extension.substring(1);
		FileNameExtensionFilter filter= new FileNameExtensionFilter("Arquivos de simulação Nordvale", extension);
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Escolha a pasta para salvar o arquivo");
		fileChooser.setFileFilter(filter);
		int userSelection = fileChooser.showOpenDialog(parentFrame);
		parentFrame.dispose();
		if (userSelection == JFileChooser.APPROVE_OPTION) {
			File fileToSave = fileChooser.getSelectedFile();
			filePath = fileToSave.getAbsolutePath();
			fileName = fileToSave.getName();
			int dot = fileName.lastIndexOf(".");
			// Keeps the part of the name before its last dot, or the whole name if there is no
			// dot, then appends the configured extension.
			mainFrame.setTitle((dot < 0 ? fileName : fileName.substring(0,dot))+new DataManager().getDIMPARCEIROS_EXTENSION());
			// The form is cleared first, so fields the file does not restore are left empty
			// instead of holding the previous file's values.
			limparFormulario();
			carregarArquivo();
		}

	}
	@Override
	public void keyTyped(KeyEvent e) {

	}

	public void keyPressed(KeyEvent e) {

	}

	/**
	 * Runs on every key release in any field that registered this panel, so each typed character
	 * redraws the layout, reloads catalog data and recalculates.
	 */
	public void keyReleased(KeyEvent e) {
		atualizarDesenhoEquipamento();
		atualizarCaracteristicaAmortecedor();
		updateCalculo();
	}

	/**
	 * Item events come in pairs of DESELECTED and SELECTED on each change. Acting only on SELECTED
	 * refreshes the image once per change.
	 */
	class listagemAmorteItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Object item = event.getItem();
				try {
					updateMountImage();
				} catch (Exception e) {
					new disp("Tentou atualizar o arquivo de imagem do amortecedor mas não conseguiu...");

				}
			}
		}
	}

	class imagemEquipItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Object item = event.getItem();
			}
		}
	}

	/**
	 * Reloads from filePath whenever an item is selected, after ignoring the DESELECTED half of
	 * the change.
	 */
	class arquivoItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Object item = event.getItem();
				carregarArquivo();
			}
		}
	}

	/**
	 * Clears the whole form on selection, after ignoring the DESELECTED half of the change.
	 */
	class propostaItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Object item = event.getItem();
				limparFormulario();
			}
		}
	}

	/**
	 * Converts the rotation text when the unit changes, and the result is rounded to a whole
	 * number. Switching 25 to "RPM" gives 1500, and switching 100 the other way gives 1.67, shown
	 * as "2". An empty or invalid field is left unchanged.
	 */
	class unidadeRotacaoItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				Object item = event.getItem();
				double rotacao =0;
				try {
					rotacao = Double.parseDouble(rotacaoTxtField.getText());
					if(item=="RPM") {
						rotacaoTxtField.setText(String.format("%.0f", rotacao*60));
					}else {
						rotacaoTxtField.setText(String.format("%.0f", rotacao/60));
					}

				} catch (Exception e) {}

			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A single right click opens the menu at the click point, relative to this panel.
		if(SwingUtilities.isRightMouseButton(e)&&e.getClickCount()==1) {
			rightClickMenu.show(this, e.getX(), e.getY());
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

	/**
	 * Commands are checked in a fixed order, and the final else catches everything unmatched,
	 * including the combo boxes' default command. That branch reloads catalog data, recalculates
	 * and redraws.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getActionCommand()==menuString[0]) {
			novoArquivo();
		}
		else if(e.getActionCommand()==menuString[1]) {
			abrirArquivo();
		}else if(e.getActionCommand()==menuString[2]) {
			salvarArquivoJaExistente();
		}
		else if(e.getActionCommand()==menuString[3]) {
			salvarComo();
		}
		else if(e.getActionCommand()==menuString[4]) {
			criarPDF();
		}
		else if(e.getActionCommand()==menuString[5]) {
			abrirPasta();
		}
		else if (e.getActionCommand() == "smartFind") {
			escolherAmortecedorAutomaticamente();
		} else if (e.getActionCommand() == "Carregar") {
			carregarArquivo();
		} else if (e.getActionCommand() == "Limpar Formulário") {
			limparFormulario();
		} else if (e.getActionCommand() == "Abrir Pasta") {
			abrirPasta();
		} else if (e.getActionCommand() == "Gerar PDF") {
			criarPDF();
		} else if (e.getActionCommand() == "salvar"||e.getActionCommand() == "Salvar") {
			salvar();
		}

		else if (e.getActionCommand() == "Painel Secundário") {
			mostrarFrameSecundaria();
		}
		else if (e.getActionCommand() == "Visualizar Desenho do Amortecedor") {
			mostrarFrameDesenhoAmortecedor();
		}else {
			atualizarCaracteristicaAmortecedor();
			updateCalculo();
			atualizarDesenhoEquipamento();
		}

	}

	/**
	 * Shows the window built in initComponents. Its image and chart panels are the ones kept up to
	 * date by updateMountImage and updateChart.
	 */
	private void mostrarFrameDesenhoAmortecedor() {
		frameDesenhoAmortecedor.setVisible(true);
	}
}
