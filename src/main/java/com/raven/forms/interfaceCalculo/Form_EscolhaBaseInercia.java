/*
 * Sizes an inertia base that sits on vibration absorbers under a piece of equipment, then prices
 * it and saves or prints the result. Typed inputs, combo changes and menu actions all lead to
 * updateCalculo, which parses the fields into shared double fields and fetches base weight and
 * price from DataManager and absorber stiffness and capacity from ContentHandler. It then computes
 * the load, natural frequency and isolation, recolours the result fields and redraws the
 * transmissibility chart. Saving, loading, PDF output and the secondary table share one 40-row
 * string table, contentSecundario, which copyDataToContentSecundario fills and carregarArquivo
 * reads back by fixed row index.
 */
package com.raven.forms.interfaceCalculo;

import com.raven.charts.Form_ChartLineWindow;
import com.raven.forms.importadados.Frame_Message;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import contentManager.oldDataManager;

import aldalin.disp;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import math.MathFunction;

import org.jfree.data.xy.XYSeries;

import pdfbox.pdfDimBase;

import tables.AllowedCharsPlainDocument;
import tables.AutoCompleteComboBox;

/**
 * The panel acts as its own action, key and mouse listener. Text fields, buttons, the base-type
 * combo and every popup menu item report to this one object, and actionPerformed tells them apart
 * by action command.
 */
public class Form_EscolhaBaseInercia extends javax.swing.JPanel implements ActionListener, KeyListener ,MouseListener{
   
    private JTextField equipamentoTxtField;
    private JTextField pesoEquipTxtField;
    private JTextField rotacaoTxtField;
    private JTextField numApoiosTxtField;
    private JTextField qtdeEquipTxtField;
    
    private JTextField pesoDaBaseTxtField;
    private JTextField pesoEquipBaseTxtField;
    
    private JTextField carregamentoTxtField;
    private JTextField freqNaturalTxtField;
    private JTextField isolacaoTxtField;
    
    private JTextField dimensaoDaBaseTxtField;
    private JComboBox listagemBases;
    private JComboBox unidadeRotacao;
    
       
    private JTextField nomeComercialDaBase;
    private JTextPane observacaoDimensionamento;
    
    private BufferedImage imageMount; 
    private JLabel imageMountLabel;
    
    private BufferedImage imageEquip; 
    private JLabel imageEquipLabel;
    
    private JPanel panelProposta;
    private JPanel panelEquipamento;
    private JPanel panelImagemBase;
    private JPanel panelChart;
    private JPanel panelImagemEquip;  
    private JPanel panelValores; 
    private JPanel panel_Chart;
    private JPanel painelSecundario;
    
    /**
     * Curve matrix from MathFunction.getTrCurve. updateChart plots columns 0 and 1 as excitation
     * frequency against transmissibility, and each updateCalculo replaces the matrix.
     */
    private double trCurve[][];
    
    /**
     * Shared folder path that several methods reassign from the current proposal selection before
     * reading or writing files, so its value depends on which method ran last.
     */
    private String pathOfArquivos;
    /**
     * Proposal folder names plus the simplified-sizing folder flag added by importDados; these
     * feed propostaComboBox.
     */
    private String listagemFolders[];
    private String listagemArquivos[];
    private String listagemFotoEquipamento[];
    private AutoCompleteComboBox propostaComboBox;
    private AutoCompleteComboBox arquivoComboBox; 
    private AutoCompleteComboBox fotoEquipamentoComboBox;  
    private JComboBox listagemAmortecedores;
     
    /**
     * Default proposal folder, overwritten by the constructor argument before any list is read.
     */
    private String folderToSave = "Geral";
    
    /**
     * Each string serves twice: as the popup item label with a numeric prefix, and as the action
     * command compared in actionPerformed. Commands without a branch of their own there reach its
     * final else, which recalculates.
     */
    private String rightClickMenuString[] = {"Salvar",
                                             "Carregar",                                              
                                             "Abrir Pasta",
                                             "Limpar Formulário",
                                             "Criar PDF",
                                             "Criar PDF Todos",
                                             "Mostrar Valor Total",
                                             "Mostrar Resumo de Dimensionamentos",
                                             "Mostrar Painel Secundário",
                                             "Ajuda sobre tamanho das imagens"};
    private  JPopupMenu rightClickMenu;
    private  JMenuItem rightClickMenuItens[];
    
    private  DefaultTableModel tableModelPrincipal;        
    private  DefaultTableModel tableModelSecundario;
    
    private  String contentPrincipal[][];
    private  String contentSecundario[][];
    private  String contentPrincipalHeader[];
    /**
     * Column 1 of the secondary table holds the parameter label and column 2 its value;
     * carregarArquivo reads only column 2.
     */
    private  String contentSecundarioHeader[] = {"Linha",
                                                 "Param",
                                                 "Valor"};
    
    private  JTable tabelaSecundaria;
    
    private JTextField valorUnitTextField;
    private JTextField totalPecasTextField;
    private JTextField valorTotalTextField;
    private Form_ChartLineWindow chartWindow;
    
    private JCheckBox comFotoCheckBox;
    private JTextField larguraEquipTextField;
    private JTextField comprimentoEquipTextField;
    private JLabel lblGapLargmm;
    private JTextField gapLargTxtField;
    private JLabel lblGapCompmm;
    private JTextField gapCompTextField;
    private JTextField espessuraTextField;

  
    private JTextField pesoMaxSuportado;
    
    /**
     * The computed state below is written by updateCalculo. When a field fails to parse, the
     * matching variable keeps its previous value, so results can mix fresh and older inputs.
     */
    private double qtdeBases;
    private double pesoEquip;
    private double rotacao;
    private double numAmort;    
    private double larguraEquip;
    private double compEquip;
    private double espessura;   
    private double gapLarg;
    private double gapComp;
    private double larguraBase;
    private double compBase;        
    private double pesoBase;
    private double pesoEquipBase;
    private double pesoMaxSup;
    private double carregamento;
    private double freqNatural;
    private double isolacao;   
    private double valorTotal;     
    /**
     * Absorbers per base, parsed with Integer.parseInt from a digits-only field; it multiplies
     * both stiffness and per-absorber capacity.
     */
    private      int       numSuportes; 
    /**
     * Stiffness of the selected absorber, element 1 of the array from
     * getCaracteristicasAmortecedor.
     */
    private   double  rigidez;
    /**
     * Per-absorber load limit, element 5 of the same array, reduced for the compact base type in
     * updateCalculo.
     */
    private   double  cargaMaxAmort;
    private   double  valorUnitBase;
    private JTextField codigoTextField;
    
    
    /**
     * importDados must run first, because initComponents builds the proposal, file and photo combo
     * boxes from the arrays it fills; reversing the calls would hand null lists to those boxes.
     */
    public Form_EscolhaBaseInercia(String folderToSave) {
        this.folderToSave = folderToSave;        
        importDados();
        initComponents(); 
    }
    
    /**
     * Builds a new table and panel from whatever contentSecundario holds when called.
     * mostrarFrameSecundaria refreshes that array just before, so the table is a snapshot that
     * does not follow later edits.
     */
    public  void initTables(){        
        tabelaSecundaria = new JTable();
        tabelaSecundaria.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabelaSecundaria.getTableHeader().setReorderingAllowed(false);
        tabelaSecundaria.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());              
         
        tableModelSecundario = new DefaultTableModel(contentSecundario, contentSecundarioHeader);        
        tabelaSecundaria.setModel(tableModelSecundario);        
        
        painelSecundario= new  javax.swing.JPanel();       
        painelSecundario.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Tabela Secundária", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
        // Absolute bounds: the 780x580 scroll pane sits at 20,20 inside an 800x600 panel with a
        // null layout, and mostrarFrameSecundaria sizes its frame at 830x655 to fit.
        painelSecundario.setBounds(0, 0, 800, 600);                         
        painelSecundario.setOpaque(false);               
        painelSecundario.setLayout(null);
        
        JScrollPane detalhamentoCustoScrollpanel_1 = new JScrollPane();
        detalhamentoCustoScrollpanel_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        detalhamentoCustoScrollpanel_1.setBounds(20, 20, 780, 580);
        detalhamentoCustoScrollpanel_1.setOpaque(false);
        painelSecundario.add(detalhamentoCustoScrollpanel_1);  
        detalhamentoCustoScrollpanel_1.setViewportView(tabelaSecundaria);
        detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
    
    /**
     * Runs once, from the constructor. The file list is filtered by the sizing extension and then
     * stripped of it, so the file combo shows bare names; carregarArquivo and salvarArquivo add
     * the extension back.
     */
    private   void importDados(){
        listagemFolders      = new ContentHandler().getListOfPropostaComercial();                           
        listagemFolders      = new DataManager().addString(listagemFolders,
                                                          new DataManager().getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER(),
                                                          0);
        pathOfArquivos       = new ContentHandler().getPathToListarArquivos(folderToSave);        
        listagemArquivos     = new ContentHandler().getListagemOfArquivos(pathOfArquivos,
                                                                          new DataManager().getDIMBASE_EXTENSION());
        listagemArquivos     = new DataManager().removeExtension(listagemArquivos);        
        // Equipment photos are looked up in the same proposal folder as the saved sizing files.
        listagemFotoEquipamento  = new ContentHandler().getListagemOfImagesInFolder(pathOfArquivos);        
    }
    
    /**
     * Every panel uses a null layout with hard-coded bounds, so moving a control means editing its
     * setBounds numbers. The panels are proposal, equipment, base type, base data, prices, base
     * image, chart and equipment image.
     */
    public void initComponents() {
        setLayout(null);
        
        panelEquipamento = new JPanel();
        panelEquipamento.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelEquipamento.setBounds(10, 113, 395, 313);
        panelEquipamento.setOpaque(false);
        add(panelEquipamento);
        panelEquipamento.setLayout(null);
        
        JLabel lblNewLabel = new JLabel("Equipamento");
        lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        lblNewLabel.setBounds(10, 11, 105, 27);
        panelEquipamento.add(lblNewLabel);
        
        equipamentoTxtField = new JTextField(null,"",20);
        equipamentoTxtField.setBounds(125, 11, 260, 27);
        panelEquipamento.add(equipamentoTxtField);
        equipamentoTxtField.setColumns(10);
        
        JLabel lblPesokgf = new JLabel("Peso Equip. [kgf]");
        lblPesokgf.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPesokgf.setBounds(0, 125, 115, 27);
        panelEquipamento.add(lblPesokgf);
        
        // AllowedCharsPlainDocument limits typing to digits and a point here; the quantity field
        // also allows a minus, and the absorber count allows only digits.
        pesoEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."),"",20);
        pesoEquipTxtField.setColumns(10);
        pesoEquipTxtField.setBounds(125, 125, 130, 27);
        // Every key release in this field reruns updateCalculo through keyReleased.
        pesoEquipTxtField.addKeyListener(this);
        panelEquipamento.add(pesoEquipTxtField);
        
        JLabel lblRotaorpm = new JLabel("Rotação");
        lblRotaorpm.setHorizontalAlignment(SwingConstants.RIGHT);
        lblRotaorpm.setBounds(10, 163, 105, 27);
        panelEquipamento.add(lblRotaorpm);
        
        rotacaoTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."),"",20);
        rotacaoTxtField.setColumns(10);
        rotacaoTxtField.setBounds(125, 163, 130, 27);
        rotacaoTxtField.addKeyListener(this);
        panelEquipamento.add(rotacaoTxtField);
        
        
        JLabel lblNumApoios = new JLabel("Num. Amort");
        lblNumApoios.setHorizontalAlignment(SwingConstants.RIGHT);
        lblNumApoios.setBounds(10, 201, 105, 27);
        panelEquipamento.add(lblNumApoios);
        
        numApoiosTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890"),"",20);
        // Four absorbers per base is the starting value, and limparFormulario restores it.
        numApoiosTxtField.setText("4");
        numApoiosTxtField.setColumns(10);
        numApoiosTxtField.setBounds(125, 201, 130, 27);
        numApoiosTxtField.addKeyListener(this);
        panelEquipamento.add(numApoiosTxtField);
                
        JLabel lblQtdeEquip = new JLabel("Qtde de Bases");
        lblQtdeEquip.setHorizontalAlignment(SwingConstants.RIGHT);
        lblQtdeEquip.setBounds(10, 87, 105, 27);
        panelEquipamento.add(lblQtdeEquip);
        
        qtdeEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"),"",20);
        qtdeEquipTxtField.setColumns(10);
        qtdeEquipTxtField.setBounds(125, 87, 130, 27);
        qtdeEquipTxtField.addKeyListener(this);
        panelEquipamento.add(qtdeEquipTxtField);
        
        // updateCalculo treats selected index 1 as a per-second unit and multiplies by 60.
        // unidadeRotacaoItemListener rewrites the typed number whenever the unit changes.
        unidadeRotacao = new JComboBox(new  DataManager().getUNIDADE_ROTACAO());
        unidadeRotacao.setBounds(265, 163, 120, 27);
        unidadeRotacao.addItemListener(new unidadeRotacaoItemListener());
        panelEquipamento.add(unidadeRotacao);
        
        // The photo combo stays disabled until "Com foto" is checked; atualizarBotaoSelecaoImagem
        // and carregarArquivo toggle it.
        fotoEquipamentoComboBox = new AutoCompleteComboBox(listagemFotoEquipamento);
        fotoEquipamentoComboBox.setEnabled(false);
        fotoEquipamentoComboBox.setBounds(125, 49, 260, 27);
        fotoEquipamentoComboBox.setSelectedItem("-");
        fotoEquipamentoComboBox.addItemListener(new imagemEquipItemListener());
        panelEquipamento.add(fotoEquipamentoComboBox);
        
        
        
        JLabel lblFotoDoEquip = new JLabel("Foto do Equip");
        lblFotoDoEquip.setHorizontalAlignment(SwingConstants.RIGHT);
        lblFotoDoEquip.setBounds(10, 49, 105, 27);
        panelEquipamento.add(lblFotoDoEquip);       
               
        
        // The checkbox's action command routes its clicks to atualizarBotaoSelecaoImagem in
        // actionPerformed.
        comFotoCheckBox = new JCheckBox("Com foto");
        comFotoCheckBox.setBounds(307, 89, 78, 23);
        comFotoCheckBox.addActionListener(this);
        comFotoCheckBox.setActionCommand("comFotoCheckBox");
        panelEquipamento.add(comFotoCheckBox);
        
        JLabel lblLarguramm = new JLabel("Largura [mm]");
        lblLarguramm.setHorizontalAlignment(SwingConstants.RIGHT);
        lblLarguramm.setBounds(10, 239, 105, 27);
        panelEquipamento.add(lblLarguramm);         

        // Width and length fields have no character filter; a non-numeric entry makes the parse in
        // updateCalculo fail, and the old dimensions stay in use.
        larguraEquipTextField = new JTextField(null,"",20);
        larguraEquipTextField.setColumns(10);
        larguraEquipTextField.setBounds(125, 239, 130, 27);
        larguraEquipTextField.addKeyListener(this);
        panelEquipamento.add(larguraEquipTextField);
        
        JLabel lblCompmm = new JLabel("Comp. [mm]");
        lblCompmm.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCompmm.setBounds(10, 277, 105, 27);
        panelEquipamento.add(lblCompmm);
        
        comprimentoEquipTextField = new JTextField(null,"",20);
        comprimentoEquipTextField.setColumns(10);
        comprimentoEquipTextField.setBounds(125, 277, 130, 27);
        comprimentoEquipTextField.addKeyListener(this);
        panelEquipamento.add(comprimentoEquipTextField);
                
        
        panelProposta = new JPanel();
        panelProposta.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelProposta.setBounds(10, 11, 395, 90);
        panelProposta.setOpaque(false);
        add(panelProposta);
        panelProposta.setLayout(null);
        
        JLabel lblProposta = new JLabel("Proposta");
        lblProposta.setHorizontalAlignment(SwingConstants.RIGHT);
        lblProposta.setBounds(10, 11, 71, 27);
        panelProposta.add(lblProposta);
        
        // Selecting a proposal reloads the file and photo lists for that folder and clears the
        // form, through propostaItemListener.
        propostaComboBox = new AutoCompleteComboBox(listagemFolders);
                
        propostaComboBox.setBounds(91, 11, 294, 29);
        propostaComboBox.addItemListener(new propostaItemListener());    
        panelProposta.add(propostaComboBox);
        
        JLabel lblNewLabel_1_1 = new JLabel("Arquivo");
        lblNewLabel_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblNewLabel_1_1.setBounds(10, 54, 71, 27);
        panelProposta.add(lblNewLabel_1_1);
                
        // Selecting an entry loads that file through arquivoItemListener. getText returns the
        // typed name, which salvarArquivo uses as the new file name.
        arquivoComboBox    = new AutoCompleteComboBox(listagemArquivos);
        
        arquivoComboBox.setBounds(91, 51, 199, 29);
        arquivoComboBox.addItemListener(new arquivoItemListener());
        panelProposta.add(arquivoComboBox);
        
        // The button sends the lowercase "salvar" and the popup item sends "Salvar";
        // actionPerformed accepts both for saving.
        JButton salvarButton = new JButton("Salvar");
        salvarButton.setBounds(300, 51, 85, 29);
        panelProposta.add(salvarButton);
        salvarButton.addActionListener((ActionListener) this);
        salvarButton.setActionCommand("salvar");
  
        JPanel panelDadosBase = new JPanel();
        panelDadosBase.setLayout(null);
        panelDadosBase.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelDadosBase.setBounds(409, 12, 342, 341);
        panelDadosBase.setOpaque(false);
        add(panelDadosBase);        
        
        JLabel lblFaixaDeCarga = new JLabel("Peso da base [kgf]");
        lblFaixaDeCarga.setHorizontalAlignment(SwingConstants.RIGHT);
        lblFaixaDeCarga.setBounds(10, 114, 163, 27);
        panelDadosBase.add(lblFaixaDeCarga);
        
        // The base-data fields are read-only outputs. Only updateCalculo fills them, and
        // copyDataToContentSecundario copies their text into the saved table.
        pesoDaBaseTxtField = new JTextField(null,"",20);
        pesoDaBaseTxtField.setEditable(false);
        pesoDaBaseTxtField.setColumns(10);
        pesoDaBaseTxtField.setBounds(183, 114, 143, 27);
        panelDadosBase.add(pesoDaBaseTxtField);
        
        JLabel lblDeflexomm = new JLabel("Peso Equip+Base [kgf]");
        lblDeflexomm.setHorizontalAlignment(SwingConstants.RIGHT);
        lblDeflexomm.setBounds(10, 152, 163, 27);
        panelDadosBase.add(lblDeflexomm);
        
        pesoEquipBaseTxtField = new JTextField(null,"",20);
        pesoEquipBaseTxtField.setEditable(false);
        pesoEquipBaseTxtField.setColumns(10);
        pesoEquipBaseTxtField.setBounds(183, 152, 143, 27);
        panelDadosBase.add(pesoEquipBaseTxtField);
        
        
        
        JLabel lblFaixaDeFreq = new JLabel("Carreg. do Amort. [%]");
        lblFaixaDeFreq.setHorizontalAlignment(SwingConstants.RIGHT);
        lblFaixaDeFreq.setBounds(10, 227, 163, 27);
        panelDadosBase.add(lblFaixaDeFreq);
        
        carregamentoTxtField = new JTextField(null,"",20);
        carregamentoTxtField.setEditable(false);
        carregamentoTxtField.setColumns(10);
        carregamentoTxtField.setBounds(183, 227, 143, 27);
        panelDadosBase.add(carregamentoTxtField);
        
        JLabel lblCargaDeBloq = new JLabel("Freq. Natural [kgf]");
        lblCargaDeBloq.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCargaDeBloq.setBounds(10, 265, 163, 27);
        panelDadosBase.add(lblCargaDeBloq);
        
        freqNaturalTxtField = new JTextField(null,"",20);
        freqNaturalTxtField.setEditable(false);
        freqNaturalTxtField.setColumns(10);
        freqNaturalTxtField.setBounds(183, 265, 143, 27);
        panelDadosBase.add(freqNaturalTxtField);
        
        JLabel lblAlturaLivremm = new JLabel("Isolação [%]");
        lblAlturaLivremm.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAlturaLivremm.setBounds(10, 303, 163, 27);
        panelDadosBase.add(lblAlturaLivremm);
        
        isolacaoTxtField = new JTextField(null,"",20);
        isolacaoTxtField.setEditable(false);
        isolacaoTxtField.setColumns(10);
        isolacaoTxtField.setBounds(183, 303, 143, 27);
        panelDadosBase.add(isolacaoTxtField);
        
                     
        JLabel lblCdigo = new JLabel("Dimensão da base [mm]");
        lblCdigo.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo.setBounds(10, 11, 163, 27);
        panelDadosBase.add(lblCdigo);
        
        dimensaoDaBaseTxtField = new JTextField(null,"",20);
        dimensaoDaBaseTxtField.setEditable(false);
        dimensaoDaBaseTxtField.setColumns(10);
        dimensaoDaBaseTxtField.setBounds(183, 11, 143, 27);
        panelDadosBase.add(dimensaoDaBaseTxtField);
        
        JLabel lblRigidez = new JLabel("Nome Comercial");
        lblRigidez.setHorizontalAlignment(SwingConstants.RIGHT);
        lblRigidez.setBounds(10, 78, 163, 27);
        panelDadosBase.add(lblRigidez);
        
        nomeComercialDaBase = new JTextField(null,"",20);        
        nomeComercialDaBase.setEditable(false);
        nomeComercialDaBase.setColumns(20);
        nomeComercialDaBase.setBounds(183, 78, 143, 27);
        nomeComercialDaBase.setHorizontalAlignment(JTextField.LEFT);
             
        panelDadosBase.add(nomeComercialDaBase);
                
        JLabel lblPesoMxSuport = new JLabel("Peso Máx. Suport. [kgf]");
        lblPesoMxSuport.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPesoMxSuport.setBounds(10, 190, 163, 27);
        panelDadosBase.add(lblPesoMxSuport);
        
        pesoMaxSuportado = new JTextField(null,"",20);
        pesoMaxSuportado.setEditable(false);
        pesoMaxSuportado.setColumns(10);
        pesoMaxSuportado.setBounds(183, 190, 143, 27);
        panelDadosBase.add(pesoMaxSuportado);
        
        JLabel lblCdigo_1 = new JLabel("Código");
        lblCdigo_1.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCdigo_1.setBounds(10, 45, 163, 27);
        panelDadosBase.add(lblCdigo_1);
        
        codigoTextField = new JTextField(null,"",20);
        codigoTextField.setHorizontalAlignment(JTextField.LEFT);
        codigoTextField.setEditable(false);
        codigoTextField.setColumns(20);
        codigoTextField.setBounds(183, 45, 143, 27);
        
        panelDadosBase.add(codigoTextField);
                               
        setOpaque(false);
                   
        
        // Image Mount
        panelImagemBase = new JPanel();
        panelImagemBase.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelImagemBase.setBounds(761, 11, 342, 342);
        panelImagemBase.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        panelImagemBase.setBackground(Color.white);        
        try {
            // The placeholder logo is shown until a base type is chosen. If reading fails, the
            // exception is ignored and the panel stays empty.
            imageMount = ImageIO.read(new File(new DataManager().getPATH_IMAGES_AMORTECEDOR("AVD - Logo Original.png")));
            imageMountLabel   = new JLabel(new ImageIcon(imageMount));                  
            panelImagemBase.add(imageMountLabel);            
        } catch (IOException ex) {
        }
        add(panelImagemBase);
        
        // Chart Mount
        panelChart = new JPanel();
        panelChart.setBackground(Color.WHITE);
        panelChart.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelChart.setBounds(761, 364, 342, 375);
                       
        // Empty chart for the first display; updateChart replaces both this object and the panel
        // content on every recalculation.
        chartWindow= new Form_ChartLineWindow();        
        panelChart.add(chartWindow.getChartPanel(320, 320));   
        panelChart.setLayout(null);
        panelChart.setBackground(Color.WHITE);
        add(panelChart);
        
        // Img Equip
        panelImagemEquip = new JPanel();
        panelImagemEquip.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelImagemEquip.setBounds(1113, 11, 342, 342);
        panelImagemEquip.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        panelImagemEquip.setBackground(Color.white);        
        // The logo is read into imageEquip, but the label is created without an icon, so this
        // panel stays blank until a photo is selected.
        try {
            imageEquip          = ImageIO.read(new File(new DataManager().getPATH_IMAGES_AMORTECEDOR("AVD - Logo Original.png")));
            imageEquipLabel   = new JLabel();                  
            panelImagemEquip.add(imageEquipLabel);            
        } catch (IOException ex) {
        }
        add(panelImagemEquip);
        
        // Labels get a 1-based prefix such as "1-Salvar", while the action command is the bare
        // string that actionPerformed compares.
        rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
        for (int i =0;i<rightClickMenuItens.length;i++){
            rightClickMenuItens[i] = new JMenuItem(String.valueOf(i+1)+"-"+rightClickMenuString[i]);
            rightClickMenuItens[i].addActionListener(this);
            rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
        }
        rightClickMenu = new DataManager().getJPopupMenu("Menu",rightClickMenuItens);
               
        // The right-click popup is opened from mouseClicked on this panel.
        addMouseListener(this);
        
        
        panelValores = new JPanel();
        panelValores.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelValores.setBounds(409, 362, 342, 377);
        panelValores.setOpaque(false);
        add(panelValores);
        panelValores.setLayout(null);
        
        JLabel lblValorUnit = new JLabel("Valor Unit. [R$]");
        lblValorUnit.setHorizontalAlignment(SwingConstants.RIGHT);
        lblValorUnit.setBounds(10, 11, 163, 27);
        panelValores.add(lblValorUnit);
        
        valorUnitTextField = new JTextField(null,"",20);
        valorUnitTextField.setEditable(false);
        valorUnitTextField.setColumns(10);
        valorUnitTextField.setBounds(183, 11, 143, 27);
        valorUnitTextField.addKeyListener(this);
        panelValores.add(valorUnitTextField);
        
        JLabel lblTotalDePecas = new JLabel("Total de Peças");
        lblTotalDePecas.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTotalDePecas.setBounds(10, 49, 163, 27);
        panelValores.add(lblTotalDePecas);        
        
        totalPecasTextField = new JTextField(null,"",20);
        totalPecasTextField.setEditable(false);
        totalPecasTextField.setColumns(10);
        totalPecasTextField.setBounds(183, 49, 143, 27);
        panelValores.add(totalPecasTextField);
        
        JLabel lblValorTotal = new JLabel("Valor Total [R$]");
        lblValorTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        lblValorTotal.setBounds(10, 87, 163, 27);
        panelValores.add(lblValorTotal);
        
        valorTotalTextField = new JTextField(null,"",20);        
        valorTotalTextField.setEditable(false);
        valorTotalTextField.setColumns(10);
        valorTotalTextField.setBounds(183, 87, 143, 27);
        panelValores.add(valorTotalTextField);   
        // Puts the constructor's folder in the proposal combo; propostaItemListener is already
        // attached at this point.
        propostaComboBox.setSelectedItem(folderToSave);
        
        arquivoComboBox.setSelectedItem("-");
        
        JPanel panelTipoBase = new JPanel();        
        panelTipoBase.setLayout(null);
        panelTipoBase.setOpaque(false);
        panelTipoBase.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
        panelTipoBase.setBounds(10, 437, 395, 302);
        add(panelTipoBase);
        
        JLabel tipoDeBase = new JLabel("Tipo de Base");
        tipoDeBase.setBounds(10, 12, 105, 27);
        panelTipoBase.add(tipoDeBase);
        tipoDeBase.setHorizontalAlignment(SwingConstants.RIGHT);
        
        // The base-type combo has two listeners. listagemBaseItemListener swaps the base image and
        // the absorber list, and actionPerformed receives the combo's own action command and falls
        // into its final else, which recalculates.
        listagemBases     = new JComboBox(new DataManager().getLISTAGEM_BASES());
        listagemBases.setBounds(125, 11, 260, 29);    
        panelTipoBase.add(listagemBases);
        listagemBases.addActionListener(this);
        listagemBases.addItemListener(new listagemBaseItemListener()); 
        // "-" is the placeholder base type; limparFormulario selects it again on reset.
        listagemBases.setSelectedItem("-");
        
        lblGapLargmm = new JLabel("Gap Larg. [mm]");
        lblGapLargmm.setBounds(10, 86, 105, 27);
        panelTipoBase.add(lblGapLargmm);
        lblGapLargmm.setHorizontalAlignment(SwingConstants.RIGHT);
                
        gapLargTxtField = new JTextField(null,"",20);
        // The base is wider than the equipment by the whole gap, not by the gap per side: width
        // 200 plus gap 200 gives a 400 mm base.
        gapLargTxtField.setText("200");
        gapLargTxtField.setToolTipText("Dimensão extra ao longo da largura do chassi");
        gapLargTxtField.setBounds(125, 86, 130, 27);
        gapLargTxtField.addKeyListener(this);
        panelTipoBase.add(gapLargTxtField);
        gapLargTxtField.setColumns(10);
        
        lblGapCompmm = new JLabel("Gap Comp. [mm]");
        lblGapCompmm.setBounds(10, 124, 105, 27);
        panelTipoBase.add(lblGapCompmm);
        lblGapCompmm.setHorizontalAlignment(SwingConstants.RIGHT);
        
        gapCompTextField = new JTextField(null,"",20);
        gapCompTextField.setText("200");
        gapCompTextField.setToolTipText("Dimensão extra ao longo do comprimento do chassi");
        gapCompTextField.setBounds(125, 124, 130, 27);
        gapCompTextField.addKeyListener(this);
        panelTipoBase.add(gapCompTextField);
        gapCompTextField.setColumns(10);
        
        JLabel lblEspessuramm = new JLabel("Espessura [mm]");
        lblEspessuramm.setHorizontalAlignment(SwingConstants.RIGHT);
        lblEspessuramm.setBounds(10, 51, 105, 27);
        panelTipoBase.add(lblEspessuramm);
                
        espessuraTextField = new JTextField(null,"",20);
        // The thickness field has no key listener. A typed thickness affects results only when
        // another field or combo triggers updateCalculo, and updateEspessuraBase overwrites it for
        // base indexes 1 and 2.
        espessuraTextField.setToolTipText("Se for base compacta informar a espessura da chapa de aço (normalmente 12.7 mm) se for de concreto normalmente é 75 mm ou 100 mm");
        espessuraTextField.setColumns(10);
        espessuraTextField.setBounds(125, 51, 130, 27);
        panelTipoBase.add(espessuraTextField);  
        
        observacaoDimensionamento = new JTextPane();
        observacaoDimensionamento.setBounds(10, 219, 375, 73);
                      
        panelTipoBase.add(observacaoDimensionamento);
        
        JLabel lblObservaoEmRelao = new JLabel("Observação em Relação ao Dimensionamento");        
        lblObservaoEmRelao.setBounds(10, 191, 280, 27);
        panelTipoBase.add(lblObservaoEmRelao);
        lblObservaoEmRelao.setHorizontalAlignment(SwingConstants.LEFT);
        
        JLabel lblAmortecedor = new JLabel("Amortecedor");
        lblAmortecedor.setHorizontalAlignment(SwingConstants.RIGHT);
        lblAmortecedor.setBounds(10, 162, 105, 27);
        panelTipoBase.add(lblAmortecedor);
        
        // The absorber combo starts as a one-entry placeholder list; updateListagemAmortecedores
        // replaces its model when a base type is selected.
        listagemAmortecedores     = new JComboBox(new DataManager().getEmptyString(1,"-"));
        listagemAmortecedores.addItemListener(new listagemAmortecedorListener()); 
        listagemAmortecedores.setBounds(125, 161, 247, 29);
        panelTipoBase.add(listagemAmortecedores);
        
        // "Escolha Auto." runs escolherAmortecedorAutomaticamente through the "smartFind" command.
        JButton smartFind = new JButton("Escolha Auto.");
        smartFind.setBounds(260, 50, 125, 29);
        panelTipoBase.add(smartFind);
        smartFind.addActionListener(this);
        smartFind.setActionCommand("smartFind");
        
              
    }
    
    /**
     * Resets inputs to their defaults (empty text, 4 absorbers, 200 mm gaps, "-" selections) and
     * empties outputs with neutral colours. The numeric state fields are not reset here; they
     * change only on the next successful parse in updateCalculo.
     */
    private void limparFormulario(){
        arquivoComboBox.setSelectedItem("-");
        equipamentoTxtField.setText("");
        fotoEquipamentoComboBox.setSelectedItem("-");
        qtdeEquipTxtField.setText("");
        pesoEquipTxtField.setText("");
        rotacaoTxtField.setText("");
        unidadeRotacao.setSelectedIndex(0);
        numApoiosTxtField.setText("4");
        larguraEquipTextField.setText("");
        comprimentoEquipTextField.setText("");
        espessuraTextField.setText("");
        gapLargTxtField.setText("200");
        gapCompTextField.setText("200");
        listagemBases.setSelectedItem("-");
        observacaoDimensionamento.setText("-");
        
        fotoEquipamentoComboBox.setEnabled(false);
        comFotoCheckBox.setSelected(false);
        
        dimensaoDaBaseTxtField.setText("");
        codigoTextField.setText("");
        nomeComercialDaBase.setText("");
                     
        pesoDaBaseTxtField.setText("");
        pesoEquipBaseTxtField.setText("");        
        carregamentoTxtField.setText("");
        freqNaturalTxtField.setText("");
        isolacaoTxtField.setText("");
        
        carregamentoTxtField.setText("");
        isolacaoTxtField.setText("");
        pesoMaxSuportado.setText("");
        carregamentoTxtField.setBackground(Color.WHITE);
        carregamentoTxtField.setForeground(Color.BLACK);
        isolacaoTxtField.setBackground(Color.WHITE);
        isolacaoTxtField.setForeground(Color.BLACK);
        valorUnitTextField.setText("");
        valorTotalTextField.setText("");
        totalPecasTextField.setText("");
                
        // Empties the image and chart panels; the chart returns on the next updateChart and the
        // base image on the next updateBaseImage.
        panelImagemBase.removeAll();
        panelChart.removeAll();
        panelImagemEquip.removeAll();
        
        panelImagemBase.repaint();
        panelChart.repaint();
        panelImagemEquip.repaint();
    }
    
    /**
     * Rebuilds the form from a saved table. Rows 3 to 17 hold inputs in the order
     * copyDataToContentSecundario writes them, and row 33 holds the photo flag, so the two methods
     * must change together.
     */
    private void carregarArquivo(){
        try{        
          String objectFilePath;
          pathOfArquivos           = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
          // The path is the proposal folder, a slash, the typed file name and
          // DIMBASE_EXTENSION. salvarArquivo builds the same path.
          objectFilePath           = pathOfArquivos+"/"+arquivoComboBox.getText()+new DataManager().getDIMBASE_EXTENSION();
          Object[] finalFile       = new DataObject(objectFilePath).loadTable();      
          // Element 3 of loadTable's result is the value table that salvarArquivo passes last to
          // saveTable.
          contentSecundario        = (String[][]) finalFile[3];            
          String FLAG_COM_FOTO     = contentSecundario[33][2];
          
          int index = 3;    
          equipamentoTxtField.setText(contentSecundario[index][2]);
          index++; // 4
          fotoEquipamentoComboBox.setSelectedItem(contentSecundario[index][2]);
          index++;// 5
          qtdeEquipTxtField.setText(contentSecundario[index][2]); 
          index++;// 6
          pesoEquipTxtField.setText(contentSecundario[index][2]);
          index++;// 7
          rotacaoTxtField.setText(contentSecundario[index][2]);
          index++;// 8
          unidadeRotacao.setSelectedItem(contentSecundario[index][2]);
          // Changing the unit at 739 fires unidadeRotacaoItemListener, which can rescale the
          // number in the rotation field, for example 1800 becoming 30. Writing the saved text
          // back undoes that rescale.
          rotacaoTxtField.setText(contentSecundario[index-1][2]);
          index++;// 9
          numApoiosTxtField.setText(contentSecundario[index][2]);
          index++;// 10
          larguraEquipTextField.setText(contentSecundario[index][2]);
          index++;// 11
          comprimentoEquipTextField.setText(contentSecundario[index][2]);           
          index++;// 12
          // Selecting the base type swaps the absorber list through listagemBaseItemListener. It
          // must come before 756, or the saved absorber would be looked up in the old list. It
          // also runs updateEspessuraBase, which is why the thickness is set after this line.
          listagemBases.setSelectedItem(contentSecundario[index][2]);
          index++;// 13
          espessuraTextField.setText(contentSecundario[index][2]);
          index++;// 14
          gapLargTxtField.setText(contentSecundario[index][2]);
          index++;// 15
          gapCompTextField.setText(contentSecundario[index][2]);
          index++;// 16
          // Selecting the absorber fires listagemAmortecedorListener, which runs updateCalculo
          // with the inputs restored so far.
          listagemAmortecedores.setSelectedItem(contentSecundario[index][2]);
          index++;// 17
          observacaoDimensionamento.setText(contentSecundario[index][2]);
          index++;
          
          // The flag is the text "true" or "false" written at 1184; any value other than "false"
          // enables the photo combo.
          if (FLAG_COM_FOTO.equals("false")){
            comFotoCheckBox.setSelected(false);
            fotoEquipamentoComboBox.setEnabled(false);
            fotoEquipamentoComboBox.setSelectedItem("");
            panelImagemEquip.removeAll();
            panelImagemEquip.repaint();                   
          }
          else {
              comFotoCheckBox.setSelected(true);
              fotoEquipamentoComboBox.setEnabled(true);
          }
          
                
          // updateCalculo uses the thickness set at 750. updateBaseImage can then overwrite the
          // field for base indexes 1 and 2, so 776 writes row 13's saved thickness back.
          updateCalculo();
          updateBaseImage();          
          espessuraTextField.setText(contentSecundario[13][2]);
          updateChart();        
        }catch(Exception ex){
             new disp("Tentou carregar mas o arquivo não existe...");
        }
   
    }
    
    /**
     * Copies the form into contentSecundario first, so the saved file holds the current inputs
     * together with the displayed results.
     */
    private void salvarArquivo(){
        copyDataToContentSecundario(); 
        String newFileName  = arquivoComboBox.getText();
        pathOfArquivos      = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());        
        String fileName     = pathOfArquivos+"/"+newFileName+new DataManager().getDIMBASE_EXTENSION();
        // The table goes in as the last argument, which carregarArquivo reads back as element 3 of
        // loadTable's result.
        new DataObject(fileName).saveTable("1","1",new DataManager().emptyString(1,1),contentSecundario);   
        new Frame_Message("Salvando simulação","Simulação salva com sucesso!",new DataManager().getTIME_INFO_MESSAGE_FAST(),new DataManager().getCOLOR_WARNING_INFO_MESSAGE());
        
        // Rebuilds the file list so a newly named file appears, then selects it by the name that
        // was typed.
        pathOfArquivos           = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());        
        listagemArquivos         = new ContentHandler().getListagemOfArquivos(pathOfArquivos,new DataManager().getDIMBASE_EXTENSION());
        listagemArquivos         = new DataManager().removeExtension(listagemArquivos);
        arquivoComboBox.setModel(new DefaultComboBoxModel(listagemArquivos));
        arquivoComboBox.setSelectedItem(newFileName);
    }
    
    /**
     * Unchecking clears the photo selection and the equipment image panel before disabling the
     * combo; checking only enables it.
     */
    private void atualizarBotaoSelecaoImagem(){
        if(comFotoCheckBox.isSelected())      
             fotoEquipamentoComboBox.setEnabled(true);        
        else{
             fotoEquipamentoComboBox.setSelectedItem(""); 
             panelImagemEquip.removeAll();
             panelImagemEquip.repaint();
             fotoEquipamentoComboBox.setEnabled(false); 
          }
    }
    
    private void preencherAutomaticamente(){
        equipamentoTxtField.setText("teste");
        qtdeEquipTxtField.setText("1");
        pesoEquipTxtField.setText("35");
        rotacaoTxtField.setText("1800");
        larguraEquipTextField.setText("200");
        comprimentoEquipTextField.setText("200");
        listagemBases.setSelectedIndex(1);
    }
    
    /**
     * Opens the current proposal folder with the desktop's file manager; an IOException is
     * ignored.
     */
    private void abrirPasta(){
        try{
            pathOfArquivos      = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
            Desktop.getDesktop().open(new File(pathOfArquivos));
        } catch (IOException ex){
        }
    }    
        
    /**
     * Refreshes contentSecundario, writes the chart image next to the PDF at 370x370, and only
     * then checks the load.
     */
    private void criarPDF(){
        copyDataToContentSecundario();
        
        pathOfArquivos = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
        String pdfName = pathOfArquivos + "/" + arquivoComboBox.getSelectedItem().toString()+".pdf";
               
        // The chart file name is a DataManager prefix, the selected file name and the chart
        // extension, so each sizing file has its own chart image in the proposal folder.
        chartWindow.saveChartImage(pathOfArquivos + "/"+new DataManager().getPREFIX_TR_CHART()+
                                   arquivoComboBox.getSelectedItem().toString()+
                                   new DataManager().getTR_CHART_IMAGE_EXTENSION(), 
                                   370, 370);
       
        
       
        // A load fraction above 0.8 blocks the PDF. A 95 kgf load on 100 kgf of capacity gives
        // 0.95 and shows the error, and the chart image has already been saved by then.
        if (carregamento>0.8){
            JOptionPane.showMessageDialog(null,"Dimensionamento incorreto! Rever os dados!","Erro",JOptionPane.ERROR_MESSAGE);
            
        }else{
            new pdfDimBase(contentPrincipal, contentSecundario, pdfName); 
        }
    }
    private void atualizarCaracteristicaBase(){
        
    }
    /**
     * Reloads both the sizing-file list and the photo list for the newly selected proposal;
     * propostaItemListener calls it before clearing the form.
     */
    private void atualizarListagemArquivo(){
        pathOfArquivos        = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
        listagemArquivos      = new ContentHandler().getListagemOfArquivos(pathOfArquivos,new DataManager().getDIMBASE_EXTENSION());
        listagemArquivos      = new DataManager().removeExtension(listagemArquivos);
        listagemFotoEquipamento   = new ContentHandler().getListagemOfImagesInFolder(pathOfArquivos);
        arquivoComboBox.setModel(new DefaultComboBoxModel(listagemArquivos));
        fotoEquipamentoComboBox.setModel(new DefaultComboBoxModel(listagemFotoEquipamento));
    }
    
    /**
     * Tries each absorber in turn. Selecting it runs updateCalculo through
     * listagemAmortecedorListener, and the displayed isolation and load percentages are read back
     * as text. The local rotacao and isolacao hide the fields of the same names.
     */
    private              void             escolherAmortecedorAutomaticamente(){
        int     n                = listagemAmortecedores.getItemCount();
        double  isolacao[]        = new double[n];
        double  desvioCarregamento[] = new double[n];
        double  rotacao             = 0;
                
        // The rotation is read as typed, without unit conversion; here it only decides whether it
        // is zero.
        try{rotacao         = Double.parseDouble(rotacaoTxtField.getText());}catch(Exception ex){}
      
        for (int i = 0; i<n;i++){
            listagemAmortecedores.setSelectedIndex(i);
            // An isolation text that does not parse gives that absorber Double.MAX_VALUE, so it is
            // picked only if every other score is the same.
            try{ isolacao[i]  = Double.parseDouble(isolacaoTxtField.getText());}
            catch(NumberFormatException ex){ desvioCarregamento[i] = Double.MAX_VALUE; continue;}
            // With a rotation, only absorbers isolating above 85% are scored by how far their load
            // is from 50%; the others get 1000. Loads of 42% and 63% at 90% isolation score 8 and
            // 13, so the first wins. With no rotation, load alone decides.
            if ((isolacao[i]>85     && rotacao!=0) || rotacao == 0 ){
                desvioCarregamento[i] = Math.abs(50-Double.parseDouble(carregamentoTxtField.getText()));
            }else 
                desvioCarregamento[i] = 1000;
                        
        }
        int indexMin = new MathFunction().indexMin(desvioCarregamento);
        // Selecting the winner runs updateCalculo again, so the form ends up showing that
        // absorber's results.
        listagemAmortecedores.setSelectedIndex(indexMin);        
    }
    
    
    /**
     * Central recalculation, called from key releases, combo listeners, actionPerformed's else and
     * carregarArquivo. Each group of parses has its own try, so one bad field does not stop the
     * others.
     */
    private void updateCalculo(){
        try
        {
            larguraEquip     = Double.parseDouble(larguraEquipTextField.getText());
            compEquip        = Double.parseDouble(comprimentoEquipTextField.getText());
            gapLarg          = Double.parseDouble(gapLargTxtField.getText());
            gapComp          = Double.parseDouble(gapCompTextField.getText());
            // Example: a 300 x 500 mm equipment with both gaps at 200 gives a 500 x 700 mm base,
            // and that size picks the name and code.
            larguraBase   = larguraEquip+gapLarg;
            compBase      = compEquip+gapComp; 
            dimensaoDaBaseTxtField.setText(new DataManager().getLargCompFormated(larguraBase, compBase));
            nomeComercialDaBase.setText(new DataManager().getNomeComercialBase(listagemBases.getSelectedItem().toString(),
                                                                               larguraBase, 
                                                                               compBase));
            codigoTextField.setText(new DataManager().getCodigoBase(listagemBases.getSelectedItem().toString(),
                                                                               larguraBase, 
                                                                               compBase));
        }
        catch(Exception ex){}        
        
        try{ espessura        = Double.parseDouble(espessuraTextField.getText());}
        catch(Exception ex){}
        try{ numSuportes      = Integer.parseInt(numApoiosTxtField.getText()); 
             
        }
        catch(Exception ex){}
        try{ pesoEquip        = Double.parseDouble(pesoEquipTxtField.getText());
             qtdeBases        = Double.parseDouble(qtdeEquipTxtField.getText());        
             
             
        }
        catch(Exception ex){}
        // The local rotation is in per-minute form. A value of 30 with unit index 1 becomes 1800,
        // and 943 divides by 60 to pass 30 as the excitation frequency in Hz.
        double rotacao        = 0;
        try{
           rotacao            = Double.parseDouble(rotacaoTxtField.getText());
           if (unidadeRotacao.getSelectedIndex()==1){
                rotacao       = rotacao*60; 
            }
        }
        catch(Exception ex){}      

        
        // Price and weight are computed outside any try, so an unparsed thickness or size uses the
        // values from the last successful parse.
        valorUnitBase       = new DataManager().getPrecoBase(listagemBases.getSelectedItem().toString(), larguraBase, compBase, espessura, 25, numSuportes);
        valorUnitTextField.setText(new DataManager().formatStandard(valorUnitBase));
        pesoBase            = new DataManager().getPesoBase(listagemBases.getSelectedItem().toString(), larguraBase, compBase, espessura);
        pesoDaBaseTxtField.setText(new DataManager().formatStandard(pesoBase));
        
        try{            pesoEquipBase    = pesoEquip + pesoBase;   
            // Absorber data comes as text indexed by position: element 1 is stiffness and element
            // 5 is the load limit.
            String []   dadosAmortecedor = new ContentHandler().getCaracteristicasAmortecedor(listagemAmortecedores.getSelectedItem().toString());
                        rigidez          = Double.parseDouble(dadosAmortecedor[1]);
                        cargaMaxAmort    = Double.parseDouble(dadosAmortecedor[5]);
                     // For the compact base, capacity per absorber is the lower of the catalogue
                     // limit and 19.3 times the stiffness. With stiffness 4 and a limit of 100,
                     // that gives min(77.2, 100) = 77.2.
                     if (listagemBases.getSelectedItem().equals(new DataManager().getTAG_BASE_COMPACTA())){    
                         cargaMaxAmort    = Math.min(19.3*rigidez, cargaMaxAmort);
                     }                    
                        // The absorbers carry the base and the equipment together. Example: 4
                        // absorbers at 100 kgf support 400 kgf. A 60 kgf base with a 35 kgf
                        // equipment puts 95 kgf on them, a load of 95/400 ≈ 0.238, shown as about
                        // 23.8%.
                        pesoMaxSup       = numSuportes*cargaMaxAmort;
                        carregamento     = pesoEquipBase/pesoMaxSup;
                        // Natural frequency and isolation use the total stiffness of all absorbers
                        // and the combined base and equipment weight.
                        freqNatural      = new MathFunction().fn(numSuportes*rigidez,pesoEquipBase);                
                        isolacao         = new MathFunction().getIsolacao(rotacao/60, numSuportes*rigidez, pesoEquipBase);
                        // Total price is the number of bases times the unit price: 3 bases at 1500
                        // give 4500.
                        valorTotal       = qtdeBases*valorUnitBase;
                        }         
        catch(Exception ex){}
                
        // Computed outside the absorber try, so the chart redraws even when the absorber lookup
        // fails, using the stiffness and weight from earlier runs.
        trCurve                          = new MathFunction().getTrCurve(numSuportes*rigidez,pesoEquipBase, 0.04, new DataManager().getNUM_POINTS_CHART());
        updateChart();

        try{  
            pesoEquipBaseTxtField.setText(new DataManager().formatStandard(pesoEquipBase));
            pesoMaxSuportado.setText(new DataManager().formatStandard(pesoMaxSup));
            // Load and isolation are stored as fractions and shown as percentages, so 0.238 is
            // displayed as about 23.8.
            carregamentoTxtField.setText(new DataManager().formatStandard(carregamento*100));
            freqNaturalTxtField.setText(new DataManager().formatStandard(freqNatural));
            isolacaoTxtField.setText(new DataManager().formatStandard(isolacao*100));
            // The piece count is the quantity field's text, copied as typed.
            totalPecasTextField.setText(qtdeEquipTxtField.getText());
            valorTotalTextField.setText(new DataManager().formatStandard(valorTotal));
        }
        catch(Exception ex){}
        
        // Thresholds compare fractions. Below 0.5 the field turns red. From 0.5 to 0.75 the text
        // turns red on white. From 0.75 up it turns green.
        if       (isolacao<0.5){                  
                 isolacaoTxtField.setBackground(Color.RED);
                 isolacaoTxtField.setForeground(Color.YELLOW);
        }
        else if (isolacao<0.75){                  
                 isolacaoTxtField.setBackground(Color.WHITE);
                 isolacaoTxtField.setForeground(Color.RED);
        }
        else {   
                 isolacaoTxtField.setBackground(Color.GREEN);
                 isolacaoTxtField.setForeground(Color.BLUE);
             }
        
        // Load colours: below 0.25 yellow, 0.25 up to 0.5 green with blue text, 0.5 up to 0.75
        // green with black text, 0.75 and above red. 95/400 ≈ 0.238 is yellow. The PDF cutoff in
        // criarPDF is 0.8, so 0.78 shows red but still prints.
        if       (carregamento<0.25){                  
                     carregamentoTxtField.setBackground(Color.yellow);
                     carregamentoTxtField.setForeground(Color.BLACK);
        }
        else if (carregamento<0.5)  {
                  carregamentoTxtField.setBackground(Color.GREEN);
                  carregamentoTxtField.setForeground(Color.BLUE);
        }
        else if (carregamento<0.75){ 
                  carregamentoTxtField.setBackground(Color.GREEN);
                  carregamentoTxtField.setForeground(Color.BLACK);
        }
        else {
                  carregamentoTxtField.setBackground(Color.RED);
                  carregamentoTxtField.setForeground(Color.YELLOW);
            }
    }
    
    /**
     * Creates a new chart object on every call and stores it in chartWindow, so criarPDF saves the
     * image of the latest curve.
     */
    private void updateChart(){
        String title = "Transmissibilidade";
        String xLabel = "Freq. Exc. [Hz]";
        String yLabel = "Tr";
        String seriesName = "01";
        int[] colToCopy = {0,1};
        // Columns 0 and 1 of trCurve become the x and y values of the series.
        XYSeries series4    = new DataManager().getXYSeries(trCurve,colToCopy,"01");
        chartWindow                 = new Form_ChartLineWindow(title, 
                                                               xLabel, 
                                                               yLabel, 
                                                               seriesName, 
                                                               series4); 
        
        
        panelChart.removeAll();        
        panelChart.add(chartWindow.getChartPanel(320, 320));        
        panelChart.repaint();        
    }
        
    /**
     * The base image file is named after the base type text plus ".jpg"; if it cannot be read, the
     * default logo replaces it.
     */
    private void updateBaseImage(){
      try {
            String imageFilename = listagemBases.getSelectedItem().toString()+".jpg";   
            
            imageMount        = ImageIO.read(new File(new DataManager().getPATH_IMAGES_BASE(imageFilename)));            
            imageMountLabel   = new JLabel(new ImageIcon(imageMount));                  
            panelImagemBase.removeAll();
            panelImagemBase.add(imageMountLabel);
            panelImagemBase.repaint();
            
        } catch (IOException ex) {
            try{                        
                imageMount          = ImageIO.read(new File(new DataManager().getDEFAULT_IMAGE_LOGO()));
                imageMountLabel     = new JLabel(new ImageIcon(imageMount));
                panelImagemBase.removeAll();
                panelImagemBase.add(imageMountLabel);
            } catch (IOException ex1) {                
            }                    
        }
        // Runs after either branch, so every base image update can reset the thickness field.
        updateEspessuraBase();
    }
    
    /**
     * Replaces the absorber combo's model with the descriptions that ContentHandler returns for
     * the selected base type; carregarArquivo relies on this list when it restores the saved
     * absorber.
     */
    private void updateListagemAmortecedores(){
        String [] listagemAmortecedor = null;
        listagemAmortecedor           = new ContentHandler().getListagemDescricaoAmortecedoresParaBases(listagemBases.getSelectedItem().toString());
        listagemAmortecedores.setModel(new DefaultComboBoxModel(listagemAmortecedor));
    }   
    /**
     * Index 1 sets 12.7 mm and index 2 sets 75 mm, matching the thickness tooltip; any other base
     * keeps the typed value. This runs on every base image update; carregarArquivo puts the saved
     * thickness back after its call.
     */
    private void updateEspessuraBase(){
        if (listagemBases.getSelectedIndex()==1) espessuraTextField.setText("12.7");
        else if (listagemBases.getSelectedIndex()==2) espessuraTextField.setText("75");
    }
    
    /**
     * The photo name is resolved against the currently selected proposal folder. On a read failure
     * the panel gets an empty label instead of the photo.
     */
    private void updateEquipImage(){
      try {                        
            String imageFilename = fotoEquipamentoComboBox.getSelectedItem().toString();               
            pathOfArquivos       = new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString()); 
            imageEquip           = ImageIO.read(new File(pathOfArquivos+"/"+imageFilename));            
            imageEquipLabel      = new JLabel(new ImageIcon(imageEquip));                  
            panelImagemEquip.removeAll();
            panelImagemEquip.add(imageEquipLabel);
            panelImagemEquip.repaint();
            
        } catch (IOException ex) {
            try{                        
                imageEquip   = ImageIO.read(new File(new DataManager().getDEFAULT_IMAGE_LOGO()));
                imageEquipLabel    = new JLabel("");
                panelImagemEquip.removeAll();
                panelImagemEquip.add(imageEquipLabel);
            } catch (IOException ex1) {                
            }                    
        }
    }
      
    /**
     * Writes the form into a fresh 40 x 3 table. Each pair of statements puts the label in column
     * 1 and the value in column 2 of one row, then moves to the next row, so the row order here is
     * the file format that carregarArquivo depends on.
     */
    private  void  copyDataToContentSecundario(){

         int   nLinhas                  = 40;     
         int   nCols                    = contentSecundarioHeader.length;         
         contentSecundario              = new DataManager().emptyStringWithId(nLinhas, nCols);             
         int col = 1;
         int               line          = 0;
        
        // Rows 0 to 2 identify the record: tag, proposal and file name.
        contentSecundario[line][col] = "TAG";col++;
        contentSecundario[line][col] = "1-Dimensionamento Simplificado";line++;col--;  
                    
        contentSecundario[line][col] = "Proposta";col++;
        contentSecundario[line][col] = propostaComboBox.getSelectedItem().toString();line++;col--;  
        
        contentSecundario[line][col] = "Arquivo";col++;
        contentSecundario[line][col] = arquivoComboBox.getText();line++;col--;
        
        contentSecundario[line][col] = "Equipamento";col++;
        contentSecundario[line][col] = equipamentoTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Foto do Equipamento";col++;
        contentSecundario[line][col] = fotoEquipamentoComboBox.getText();
        // Without "Com foto", the photo is stored as "-" whatever the combo shows.
        if (comFotoCheckBox.isSelected()==false) contentSecundario[line][col] = "-";
        line++;col--;
        
        contentSecundario[line][col] = "Qtde. de Bases";col++;
        contentSecundario[line][col] = qtdeEquipTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Peso do Equip.[kgf]";col++;
        contentSecundario[line][col] = pesoEquipTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Rotação";col++;
        contentSecundario[line][col] = rotacaoTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Unidade da Rotação";col++;
        contentSecundario[line][col] = unidadeRotacao.getSelectedItem().toString();line++;col--;
        
                
        contentSecundario[line][col] = "Num. de Amort. por Base";col++;
        contentSecundario[line][col] = numApoiosTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Largura do Equip. [mm]";col++;
        contentSecundario[line][col] = larguraEquipTextField.getText();line++;col--;
        
        contentSecundario[line][col] = "Comprimento do Equip. [mm]";col++;
        contentSecundario[line][col] = comprimentoEquipTextField.getText();line++;col--;
        
        contentSecundario[line][col] = "Tipo de base";col++;
        contentSecundario[line][col] = listagemBases.getSelectedItem().toString();line++;col--;
                                        
        contentSecundario[line][col] = "Espessura da base [mm]";col++;
        contentSecundario[line][col] = espessuraTextField.getText();line++;col--;
                
        contentSecundario[line][col] = "Gap Largura [mm]";col++;
        contentSecundario[line][col] = gapLargTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Gap Comprimento [mm]";col++;
        contentSecundario[line][col] = gapCompTextField.getText();line++;col--;

        contentSecundario[line][col] = "Amortecedor utilizado";col++;
        contentSecundario[line][col] = listagemAmortecedores.getSelectedItem().toString();line++;col--;
        
        contentSecundario[line][col] = "Observação";col++;
        contentSecundario[line][col] = observacaoDimensionamento.getText();line++;col--;
        
        // Blank rows 18, 28 and 32 separate inputs, results and prices; results take rows 19 to 27
        // and prices rows 29 to 31.
        contentSecundario[line][col] = "";col++;
        contentSecundario[line][col] = "";line++;col--;
        
        contentSecundario[line][col] = "Dimensão da Base [mm]";col++;
        contentSecundario[line][col] = dimensaoDaBaseTxtField.getText();line++;col--;                        
        
        contentSecundario[line][col] = "Código";col++;
        contentSecundario[line][col] = codigoTextField.getText();line++;col--;                        
        
        contentSecundario[line][col] = "Nome Comercial";col++;
        contentSecundario[line][col] = nomeComercialDaBase.getText();line++;col--;                        
        
        contentSecundario[line][col] = "Peso da Base [kgf]";col++;
        contentSecundario[line][col] = pesoDaBaseTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Peso da Base + Equip[kgf]";col++;
        contentSecundario[line][col] = pesoEquipBaseTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Peso Máx. Suportado [kgf]";col++;
        contentSecundario[line][col] = pesoMaxSuportado.getText();line++;col--;
        
        contentSecundario[line][col] = "Carregamento do Amort. [%]";col++;
        contentSecundario[line][col] = carregamentoTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Freq. Natural [Hz]";col++;
        contentSecundario[line][col] = freqNaturalTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "Isolação [%]";col++;
        contentSecundario[line][col] = isolacaoTxtField.getText();line++;col--;
        
        contentSecundario[line][col] = "";col++;
        contentSecundario[line][col] = "";line++;col--;
        
        contentSecundario[line][col] = "Valor Unit. [R$]";col++;
        contentSecundario[line][col] = valorUnitTextField.getText();line++;col--;
        
        contentSecundario[line][col] = "Total de Peças";col++;
        contentSecundario[line][col] = totalPecasTextField.getText();line++;col--;
        
        contentSecundario[line][col] = "Valor Total [R$]";col++;
        contentSecundario[line][col] = valorTotalTextField.getText();line++;col--;
        
        contentSecundario[line][col] = "";col++;
        contentSecundario[line][col] = "";line++;col--;
        
        // Row 33, read back by carregarArquivo
        contentSecundario[line][col] = "FLAG_COM_FOTO";col++;
        // The boolean becomes "true" or "false", which carregarArquivo compares with "false".
        contentSecundario[line][col] = comFotoCheckBox.isSelected()+"";
               
    }
    
    /**
     * Opens a new window each time with a snapshot of the current values. DISPOSE_ON_CLOSE closes
     * only that window.
     */
    private        void        mostrarFrameSecundaria(){
        copyDataToContentSecundario();
        initTables();        
        JFrame frameSecundaria     = new JFrame("Painel Secundário");
        frameSecundaria.setSize(830,655);
        frameSecundaria.setResizable(false);
        frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frameSecundaria.setLocationRelativeTo(null);
        frameSecundaria.getContentPane().add(painelSecundario);     
        frameSecundaria.setVisible(true);
       
    }
    
       
    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {       
    }
    
    @Override
    public void keyReleased(KeyEvent e) {       
        // Runs after the key has changed the field's text, so the calculation sees the new
        // character.
        updateCalculo();
        atualizarCaracteristicaBase();
    } 

    @Override
    public void mouseClicked(MouseEvent e) {
         // Only a single right-click opens the menu, at the click position relative to this panel.
         if (SwingUtilities.isRightMouseButton(e) && e.getClickCount() == 1) {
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
     * Recalculates when an absorber is selected. escolherAmortecedorAutomaticamente depends on
     * this to see each candidate's results.
     */
    class listagemAmortecedorListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();
              try{      
                 updateCalculo(); 
                 atualizarCaracteristicaBase();                    
              } catch (Exception ex)
              {
                 new disp("Tentou atualizar o arquivo de imagem do amortecedor mas não conseguiu...");
              }
           }
       }       
   }
    
    class listagemBaseItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();
              try{                        
                  // The image update comes first because it ends by setting the thickness; the
                  // absorber list is then rebuilt for the new base type.
                  updateBaseImage();
                  updateListagemAmortecedores();
                     
              } catch (Exception ex)
              {
                 new disp("Tentou atualizar o arquivo de imagem do amortecedor mas não conseguiu...");
              }
           }
       }       
   }
    
    /**
     * Loads the selected photo from the proposal folder on each new selection.
     */
    class imagemEquipItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();              
                  updateEquipImage();                        
           }
       }       
   }
    
   class propostaItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();
              try{                             
                   // Lists are reloaded before clearing, so the cleared form offers the new
                   // proposal's files and photos; any exception is ignored.
                   atualizarListagemArquivo(); 
                   limparFormulario();                      
              } catch (Exception ex)
              {
              }
           }
       }       
   }
   
   /**
    * Every new file selection loads that file, including the reselection made by salvarArquivo
    * after saving.
    */
   class arquivoItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();
              carregarArquivo();                     
           }
       }       
   }
    
   class unidadeRotacaoItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent event) {
           if (event.getStateChange() == ItemEvent.SELECTED) {
              Object item = event.getItem();              
              double rotacao=0;
              try{                   
                 rotacao = Double.parseDouble(rotacaoTxtField.getText());
                 // Choosing "RPM" multiplies the typed number by 60 and any other unit divides it
                 // by 60, rounded to whole numbers: 30 becomes 1800 and 1800 becomes 30, but 25
                 // divided by 60 becomes 0.
                 if (item == "RPM") 
                    rotacaoTxtField.setText(String.format("%.0f",rotacao*60));
                 else 
                    rotacaoTxtField.setText(String.format("%.0f",rotacao/60));                        
              } catch (Exception ex)
              {
              
              }
           }
       }       
   }       
    
    /**
     * Dispatches by action command. The base-type combo's own command, the number fields and menu
     * entries without a branch all reach the final else and recalculate.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if      (e.getActionCommand() == "smartFind") escolherAmortecedorAutomaticamente(); 
        else if (e.getActionCommand() == "Carregar") carregarArquivo();        
        else if (e.getActionCommand() == "Limpar Formulário") limparFormulario();  
        else if (e.getActionCommand() == "Abrir Pasta") abrirPasta();  
        else if (e.getActionCommand() == "Criar PDF")   criarPDF();        
        else if (e.getActionCommand() == "salvar" || e.getActionCommand() == "Salvar")    salvarArquivo();
        else if (e.getActionCommand() == "Mostrar Painel Secundário")   mostrarFrameSecundaria();  
        else if (e.getActionCommand() == "Ajuda sobre tamanho das imagens") 
                JOptionPane.showMessageDialog(null,"As imagens devem ter tamanho de 320x320 ","Tamanho das Imagens",JOptionPane.INFORMATION_MESSAGE);                
        else if (e.getActionCommand() == "comFotoCheckBox") atualizarBotaoSelecaoImagem();
        else {
             updateCalculo();
             atualizarCaracteristicaBase();
        }
        
           
    }
}
