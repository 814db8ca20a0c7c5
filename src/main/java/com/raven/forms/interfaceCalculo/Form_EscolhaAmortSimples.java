/*
 * Provides a Swing panel for sizing vibration mounts under a piece of equipment. The user enters
 * weight, rotation, equipment count and number of supports, then picks a mount from a catalogue
 * combo. updateCalculo turns these into load per support, loading, isolation, deflection, natural
 * frequency and price, then refreshes the mount picture and the transmissibility chart. The whole
 * form is flattened by copyDataToContentSecundario into a string table that is saved, reloaded,
 * shown in a secondary window or exported to PDF. Every file operation first recomputes
 * pathOfArquivos from the Proposta combo, and the Arquivo combo's text names the file.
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

import pdfbox.pdfDimSimplificado;

import tables.AllowedCharsPlainDocument;
import tables.AutoCompleteComboBox;

/**
 * The panel is itself the key, mouse and action listener for its own widgets. Every field, button,
 * checkbox and popup item that registers `this` ends up in keyReleased, mouseClicked or
 * actionPerformed below.
 */
public class Form_EscolhaAmortSimples extends javax.swing.JPanel implements ActionListener,KeyListener,MouseListener{
    
    // - Variaveis
        private JTextField equipamentoTxtField;
        /**
         * Weight, rotation, support count and equipment count are the numeric inputs. Each gets a
         * character-filtering document and this panel as key listener, so every key release
         * triggers a recalculation.
         */
        private JTextField pesoEquipTxtField;
        private JTextField rotacaoTxtField;
        private JTextField numApoiosTxtField;
        /**
         * Although declared among the inputs, pesoApoio, carregamento and isolacao are read-only
         * outputs written by updateCalculo.
         */
        private JTextField pesoApoioTxtField;
        private JTextField carregamentoTxtField;
        private JTextField isolacaoTxtField;
        private JTextField qtdeEquipTxtField;
        
        /**
         * Read-only catalogue data for the selected mount, filled by
         * atualizarCaracteristicaAmortecedor and copied into rows 17 to 21 of the saved table.
         */
        private JTextField faixaCargaTxtField;
        private JTextField faixaDeflexaoTxtField;
        private JTextField faixaFreqTxtField;
        private JTextField cargaBloqueioTxtField;
        private JTextField alturaLivreTxtField;
        
        /**
         * Read-only results of updateCalculo; their text is what gets saved, so a failed
         * calculation saves whatever text they held before.
         */
        private JTextField deflexaoTxtField;
        private JTextField alturaFinalTxtField;
        private JTextField sobrecargaSuportadaTxtField;
        
        private JTextField codigoTxtField;
        
        /**
         * Mount catalogue combo. Its selected index is also passed to getCodAmortecedor to find
         * the picture file, so the list order must match the catalogue order ContentHandler uses.
         */
        private AutoCompleteComboBox listagemAmortecedores;
        /**
         * Rotation unit selector. updateCalculo multiplies by 60 when index 1 is selected and then
         * divides by 60, so the index 0 value is taken as rpm and the index 1 value goes to
         * getIsolacao unchanged.
         */
        private JComboBox unidadeRotacao;
    
        private JTextField rigidezTextField;
        private JTextField freqNaturaltextField;
        private JTextPane observacaoAmortecedor;
        private JTextPane observacaoDimensionamento;
        /**
         * Shows freqNatural times the square root of two; it starts as the text "-Infinity" until
         * the first successful calculation.
         */
        private JTextField freqComecaIsolarTextField;
        
        /**
         * Mount picture currently shown in panel_3, reloaded by updateMountImage whenever the
         * catalogue selection changes.
         */
        private BufferedImage imageMount;
        private JLabel imageMountLabel;
                
        /**
         * Equipment photo shown in panel_5, read from the proposal folder by updateEquipImage.
         */
        private BufferedImage imageEquip;
        private JLabel imageEquipLabel;
        
        /**
         * The panels split the absolute layout: panel_0 holds file selection, panel_1 the inputs,
         * panel_2 the results, panel_3 the mount picture, panel_4 the chart, panel_5 the equipment
         * photo and panel_6 the prices.
         */
        private JPanel panel_0;
        private JPanel panel_1;
        private JPanel panel_2;
        private JPanel panel_3;
        private JPanel panel_4;
        private JPanel panel_5;
        private JPanel panel_6;
        private JPanel panel_Chart;
        private JPanel painelSecundario;
        
        /**
         * Transmissibility curve written by updateCalculo and read by updateChart through columns
         * 0 and 1. It is null until the first calculation that gets past all the parses.
         */
        private double[][] trCurve;
        
        /**
         * Folder of the selected proposal. Load, save, PDF, folder opening and photo reading each
         * rebuild it from propostaComboBox before use.
         */
        private String pathOfArquivos;
        /**
         * Proposal folder names, plus the extra entry from
         * getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER inserted by addString.
         */
        private String[] listagemFolders;
        /**
         * Names of the dimensioning files in pathOfArquivos without extension; salvar and
         * carregarArquivo append the extension again.
         */
        private String[] listagemArquivos;
        private String[] listagemFotoEquipamento;
        
        private AutoCompleteComboBox propostaComboBox;
        private AutoCompleteComboBox arquivoComboBox;
        private AutoCompleteComboBox fotoEquipamentoComboBox;
        
        /**
         * Default folder name, overwritten by the constructor argument before importDados reads
         * it.
         */
        private String folderToSave = "Geral";
                
        /**
         * Each string is both the menu label (after a number prefix) and the action command.
         * actionPerformed compares against these exact texts, so renaming an entry means changing
         * the dispatch too. Entries with no matching branch fall into the final else and only
         * recompute.
         */
        private String[] rightClickMenuString = {"Salvar","Carregar","Abrir Pasta","Limpar Formulário","Criar PDF","Criar PDF Todos","Mostrar Valor Total","Mostrar Resumo de Dimensionamentos","Mostrar Painel Secundário","Ajuda sobre tamanho das imagens"};
        private JPopupMenu rightClickMenu;
        private JMenuItem[] rightClickMenuItens;
        
        private DefaultTableModel tableModelPrincipal;
        private DefaultTableModel tableModelSecundario;
        
        /**
         * contentSecundario is the 40-row, three-column snapshot of the form, with labels in
         * column 1 and values in column 2. It is saved to disk, read back by carregarArquivo at
         * fixed rows, and fed to the secondary table and the PDF.
         */
        private String[][] contentPrincipal;
        private String[][] contentSecundario;
        
        private String[] contentPrincipalHeader;
        /**
         * Column headers for the secondary table; their count also sets the column count of
         * contentSecundario.
         */
        private String[] contentSecundarioHeader = {"Linha","Param","Valor"};
        
        private JTable tabelaSecundaria;
        
        private JTextField valorUnitTextField;
        private JTextField totalPecasTextField;
        private JTextField valorTotalTextField;
        
        /**
         * Replaced by a new chart window on every updateChart; criarPDF saves the image of
         * whichever instance is current.
         */
        private Form_ChartLineWindow chartWindow;
        
        /**
         * Enables the photo combo and is saved as the "true"/"false" flag in row 36 of the table.
         */
        private JCheckBox comFotoCheckBox;

    // - Edificar Classe
        
        public Form_EscolhaAmortSimples(String folderToSave) {
            
            // The order matters. folderToSave must be set before importDados lists files under it,
            // and the lists must exist before initComponents builds the combos from them.
            this.folderToSave = folderToSave;
            
            importDados();
            
            initComponents();
            
            // When this changes the selection, propostaItemListener reloads the file and photo
            // lists and clears the form.
            propostaComboBox.setSelectedItem(folderToSave);
            
            // When this changes the selection, arquivoItemListener tries to load a file of that
            // name, and carregarArquivo catches any failure.
            arquivoComboBox.setSelectedItem("-");
        }
        
        /**
         * Builds a fresh table and panel from the current contentSecundario.
         * mostrarFrameSecundaria calls it right after copyDataToContentSecundario, so the window
         * shows a snapshot that does not follow later edits.
         */
        public void initTables() {
            tabelaSecundaria = new JTable();
                    
            tabelaSecundaria.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            tabelaSecundaria.getTableHeader().setReorderingAllowed(false);
            // Row height comes from the shared oldDataManager setting, so this table matches the
            // program's other tables.
            tabelaSecundaria.setRowHeight(new oldDataManager().getDefaultDEFAULT_ROW_HEIGHT());
            tableModelSecundario = new DefaultTableModel(contentSecundario,contentSecundarioHeader);
            tabelaSecundaria.setModel(tableModelSecundario);
            
            painelSecundario = new JPanel();
            painelSecundario.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Tabela Secundária", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
            // Null layout with fixed bounds; the 800x600 panel and its 780x580 scroll pane are
            // sized to fit the 830x655 frame that mostrarFrameSecundaria opens.
            painelSecundario.setBounds(0,0,800,600);
            painelSecundario.setOpaque(false);
            painelSecundario.setLayout(null);
        
            JScrollPane detalhamentoCustoScrollpanel_1 = new JScrollPane();
            detalhamentoCustoScrollpanel_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            detalhamentoCustoScrollpanel_1.setBounds(20,20, 780, 580);
            detalhamentoCustoScrollpanel_1.setOpaque(false);
            painelSecundario.add(detalhamentoCustoScrollpanel_1);
            detalhamentoCustoScrollpanel_1.setViewportView(tabelaSecundaria);
            detalhamentoCustoScrollpanel_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        }
        
        /**
         * Fills the three arrays the combos are built from, so it must run before initComponents.
         */
        private void importDados(){
            
          // Proposal folders offered in the Proposta combo.
          listagemFolders 		= new ContentHandler().getListOfPropostaComercial();
          listagemFolders		= new DataManager().addString(listagemFolders, new DataManager().getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER(), 0);
          
          // Path is derived from folderToSave, because no combo exists yet to read it from.
          pathOfArquivos 		= new ContentHandler().getPathToListarArquivos(folderToSave);
          // Only files with the dimensioning extension are listed, and removeExtension strips it
          // so the combo shows bare names.
          listagemArquivos 		= new ContentHandler().getListagemOfArquivos(pathOfArquivos, new DataManager().getDIMSIMP_EXTENSION());
          listagemArquivos 		= new DataManager().removeExtension(listagemArquivos);  
          // Images in the same folder become the choices of the equipment photo combo.
          listagemFotoEquipamento	= new ContentHandler().getListagemOfImagesInFolder(pathOfArquivos);
        
          
        }
    // - Inicializacao
        public void initComponents() {
            // Null layout: every panel and widget below is placed with absolute setBounds values,
            // so moving one means editing its coordinates by hand.
            setLayout(null);
    
            
            // *******************************************************************************************************************************************
            // Painel Principal 1
            panel_1 = new JPanel();
            // Panel 1 holds the equipment inputs, the catalogue combo and the two observation
            // panes.
            panel_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_1.setBounds(10, 113, 395, 578);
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
            lblPesokgf.setBounds(10, 125, 105, 27);
            panel_1.add(lblPesokgf);
            
            // The filter lets only digits and a dot into the weight. The support count below takes
            // digits only, and the equipment count also admits a minus sign.
            pesoEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."), "", 20);
            pesoEquipTxtField.setColumns(10);
            pesoEquipTxtField.setBounds(125, 125, 130, 27);
            // A key release here reaches keyReleased, which refreshes catalogue data and
            // recalculates.
            pesoEquipTxtField.addKeyListener(this);
            panel_1.add(pesoEquipTxtField);
            
            JLabel lblRotaorpm = new JLabel("Rotação");
            lblRotaorpm.setHorizontalAlignment(SwingConstants.RIGHT);
            lblRotaorpm.setBounds(10, 163, 105, 27);
            panel_1.add(lblRotaorpm);
            
            rotacaoTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890."), "", 20);
            rotacaoTxtField.setColumns(10);
            rotacaoTxtField.setBounds(125, 163, 130, 27);
            rotacaoTxtField.addKeyListener(this);
            panel_1.add(rotacaoTxtField);
            
            JLabel lblNumApoios = new JLabel("Num. Apoios");
            lblNumApoios.setHorizontalAlignment(SwingConstants.RIGHT);
            lblNumApoios.setBounds(10, 201, 105, 27);
            panel_1.add(lblNumApoios);
            
            numApoiosTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890"), "", 20);
            numApoiosTxtField.setColumns(10);
            numApoiosTxtField.setBounds(125, 201, 130, 27);
            numApoiosTxtField.addKeyListener(this);
            panel_1.add(numApoiosTxtField);
            
            JLabel lblQtdeEquip = new JLabel("Qtde Equip.");
            lblQtdeEquip.setHorizontalAlignment(SwingConstants.RIGHT);
            lblQtdeEquip.setBounds(10, 87, 105, 27);
            panel_1.add(lblQtdeEquip);
            
            qtdeEquipTxtField = new JTextField(new AllowedCharsPlainDocument("1234567890.-"), "", 20);
            qtdeEquipTxtField.setColumns(10);
            qtdeEquipTxtField.setBounds(125, 87, 130, 27);
            qtdeEquipTxtField.addKeyListener(this);
            panel_1.add(qtdeEquipTxtField);
            
            JLabel lblAmortecedor = new JLabel("Amortecedor");
            lblAmortecedor.setHorizontalAlignment(SwingConstants.RIGHT);
            lblAmortecedor.setBounds(10, 239, 105, 27);
            panel_1.add(lblAmortecedor);
            
            // The list order must match the indices ContentHandler uses in getCodAmortecedor,
            // because updateMountImage passes the selected index.
            listagemAmortecedores = new AutoCompleteComboBox(new ContentHandler().getListagemDescricaoAmortecedores());
            listagemAmortecedores.setBounds(125, 239, 260, 29);
            // The action listener sends selections to actionPerformed's final else, which
            // recalculates. The item listener only swaps the mount picture.
            listagemAmortecedores.addActionListener(this);
            listagemAmortecedores.addItemListener(new listagemAmorteItemListener());
            // Listeners are attached before this call, and any failure from fields not yet built
            // is absorbed by the catch blocks in the handlers.
            listagemAmortecedores.setSelectedItem("-");
            panel_1.add(listagemAmortecedores);
            
            JLabel lblObservao = new JLabel("Observação Amortecedor");
            lblObservao.setBounds(10, 307, 140, 27);
            panel_1.add(lblObservao);
            lblObservao.setHorizontalAlignment(SwingConstants.LEFT);
            
            observacaoAmortecedor = new JTextPane();
            // Read-only, because atualizarCaracteristicaAmortecedor overwrites it from the
            // catalogue each time.
            observacaoAmortecedor.setEditable(false);
            observacaoAmortecedor.setBounds(10, 338, 375, 117);
            panel_1.add(observacaoAmortecedor);
            
            JButton smartFind = new JButton("Escolha Automática");
            smartFind.setBounds(234, 279, 151, 29);
            smartFind.addActionListener(this);
            // The "smartFind" command sends actionPerformed to escolherAmortecedorAutomaticamente.
            smartFind.setActionCommand("smartFind");
            panel_1.add(smartFind);
            
            // Unit choices come from DataManager; index 0 is the default that limparFormulario
            // restores.
            unidadeRotacao = new JComboBox<>(new DataManager().getUNIDADE_ROTACAO());
            unidadeRotacao.setBounds(265, 163, 105, 27);
            // Changing the unit rescales the number already typed (see
            // unidadeRotacaoItemListener), so the physical value stays the same.
            unidadeRotacao.addItemListener(new unidadeRotacaoItemListener());
            panel_1.add(unidadeRotacao);
            
            JLabel lblObservaoEmRelao = new JLabel("Observação em Relação ao Dimensionamento");
            lblObservaoEmRelao.setHorizontalAlignment(SwingConstants.LEFT);
            lblObservaoEmRelao.setBounds(10, 466, 280, 27);
            panel_1.add(lblObservaoEmRelao);
            
            // Free-text remark on the sizing, stored in row 12 of the saved table.
            observacaoDimensionamento = new JTextPane();
            observacaoDimensionamento.setBounds(10, 494, 375, 73);
            panel_1.add(observacaoDimensionamento);
            
            fotoEquipamentoComboBox = new AutoCompleteComboBox(listagemFotoEquipamento);
            // Disabled until the "Com foto" checkbox is ticked (see atualizarBotaoSelecaoImagem).
            fotoEquipamentoComboBox.setEnabled(false);
            fotoEquipamentoComboBox.setBounds(125, 49, 260, 27);
            // Selected before its item listener is added, so startup does not try to load a photo.
            fotoEquipamentoComboBox.setSelectedItem("-");
            fotoEquipamentoComboBox.addItemListener(new imagemEquipItemListener());
            panel_1.add(fotoEquipamentoComboBox);
            
            JLabel lblFotoDoEquip = new JLabel("Foto do Equip");
            lblFotoDoEquip.setHorizontalAlignment(SwingConstants.RIGHT);
            lblFotoDoEquip.setBounds(10, 49, 105, 27);
            panel_1.add(lblFotoDoEquip);
            
            comFotoCheckBox = new JCheckBox("Com foto");
            comFotoCheckBox.setBounds(307, 89, 78, 23);
            comFotoCheckBox.addActionListener(this);
            // The "comFotoCheckBox" command sends actionPerformed to atualizarBotaoSelecaoImagem.
            comFotoCheckBox.setActionCommand("comFotoCheckBox");
            panel_1.add(comFotoCheckBox);
            
            
            //***************************************************************************************************************************************
            // Painel Matriz 0
            panel_0 = new JPanel();
            // Panel 0 selects the proposal folder and the file to load or save.
            panel_0.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_0.setBounds(10,11, 395, 90);
            panel_0.setOpaque(false);
            add(panel_0);
            panel_0.setLayout(null);

            
            
            JLabel lblProposta = new JLabel("Proposta");
            lblProposta.setHorizontalAlignment(SwingConstants.RIGHT);
            lblProposta.setBounds(10, 11, 71, 27);
            panel_0.add(lblProposta);
            
            propostaComboBox = new AutoCompleteComboBox(listagemFolders);
            propostaComboBox.setBounds(91, 11, 294, 29);
            // A new proposal refreshes the file and photo lists and then clears the form.
            propostaComboBox.addItemListener(new propostaItemListener());
            panel_0.add(propostaComboBox);
    
            
            JLabel lblNewLabel_1_1 = new JLabel("Arquivo");
            lblNewLabel_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
            lblNewLabel_1_1.setBounds(10, 54, 71, 27);
            panel_0.add(lblNewLabel_1_1);
            
            
            // Selecting an entry loads that file. The combo's typed text is also the name salvar
            // writes to, so typing a new name and saving creates a new file.
            arquivoComboBox = new AutoCompleteComboBox(listagemArquivos);
            arquivoComboBox.setBounds(91, 51, 199, 29);
            arquivoComboBox.addItemListener(new arquivoItemListener());
            panel_0.add(arquivoComboBox);
            
            
            JButton salvarButton = new JButton("Salvar");
            salvarButton.setBounds(300, 51, 85, 29);
            panel_0.add(salvarButton);
            salvarButton.addActionListener(this);
            // The button uses the lowercase "salvar" command, and the popup uses "Salvar";
            // actionPerformed accepts both.
            salvarButton.setActionCommand("salvar");
            
	    // *******************************************************************************************************************************************

            
            // Painel Principal 2
            panel_2 = new JPanel();
            // Panel 2 shows the results of updateCalculo.
            panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_2.setBounds(415,363, 336, 328);
            panel_2.setOpaque(false);
            add(panel_2);
            panel_2.setLayout(null);
    
            
            JLabel lblPesoapoiokgf = new JLabel("Peso/Apoio [kgf]");
            lblPesoapoiokgf.setHorizontalAlignment(SwingConstants.RIGHT);
            lblPesoapoiokgf.setBounds(10, 11, 163, 27);
            panel_2.add(lblPesoapoiokgf);
            
            // Result fields are read-only, and their text is copied verbatim into the saved table.
            pesoApoioTxtField = new JTextField(null, "", 20);
            pesoApoioTxtField.setEditable(false);
            pesoApoioTxtField.setColumns(10);
            pesoApoioTxtField.setBounds(183, 11, 143, 27);
            panel_2.add(pesoApoioTxtField);
            
            JLabel lblCarreg = new JLabel("Carregamento [%]");
            lblCarreg.setHorizontalAlignment(SwingConstants.RIGHT);
            lblCarreg.setBounds(10, 79, 163, 27);
            panel_2.add(lblCarreg);
            
            carregamentoTxtField = new JTextField(null, "", 20);
            carregamentoTxtField.setEditable(false);
            carregamentoTxtField.setColumns(10);
            carregamentoTxtField.setBounds(183, 79, 143, 27);
            panel_2.add(carregamentoTxtField);
            
            JLabel lblIsolao = new JLabel("Isolação [%]");
            lblIsolao.setHorizontalAlignment(SwingConstants.RIGHT);
            lblIsolao.setBounds(10, 154, 163, 27);
            panel_2.add(lblIsolao);
            
            isolacaoTxtField = new JTextField(null, "", 20);
            isolacaoTxtField.setEditable(false);
            isolacaoTxtField.setColumns(10);
            isolacaoTxtField.setBounds(183, 154, 143, 27);
            panel_2.add(isolacaoTxtField);
            
            JLabel lblDeflexomm_1 = new JLabel("Deflexão [mm]");
            lblDeflexomm_1.setHorizontalAlignment(SwingConstants.RIGHT);
            lblDeflexomm_1.setBounds(10, 192, 163, 27);
            panel_2.add(lblDeflexomm_1);
            
            deflexaoTxtField = new JTextField(null, "", 20);
            deflexaoTxtField.setEditable(false);
            deflexaoTxtField.setColumns(10);
            deflexaoTxtField.setBounds(183, 192, 143, 27);
            panel_2.add(deflexaoTxtField);
            
            JLabel lblIsolao_1_1 = new JLabel("Altura Final [mm]");
            lblIsolao_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
            lblIsolao_1_1.setBounds(10, 230, 163, 27);
            panel_2.add(lblIsolao_1_1);
            
            alturaFinalTxtField = new JTextField(null, "", 20);
            alturaFinalTxtField.setEditable(false);
            alturaFinalTxtField.setColumns(10);
            alturaFinalTxtField.setBounds(183, 230, 143, 27);
            panel_2.add(alturaFinalTxtField);
            
            JLabel lblSobrecargaSuportada = new JLabel("Sobrecarga Total Perm. [kgf]");
            lblSobrecargaSuportada.setHorizontalAlignment(SwingConstants.RIGHT);
            lblSobrecargaSuportada.setBounds(10, 117, 163, 27);
            panel_2.add(lblSobrecargaSuportada);
            
            sobrecargaSuportadaTxtField = new JTextField(null, "", 20);
            sobrecargaSuportadaTxtField.setEditable(false);
            sobrecargaSuportadaTxtField.setColumns(10);
            sobrecargaSuportadaTxtField.setBounds(183, 117, 143, 27);
            panel_2.add(sobrecargaSuportadaTxtField);
            
            JLabel lblFreqNaturalhz = new JLabel("Freq. Natural [Hz]");
            lblFreqNaturalhz.setHorizontalAlignment(SwingConstants.RIGHT);
            lblFreqNaturalhz.setBounds(10, 45, 163, 27);
            panel_2.add(lblFreqNaturalhz);
            
            freqNaturaltextField = new JTextField(null, "", 20);
            freqNaturaltextField.setEditable(false);
            freqNaturaltextField.setColumns(10);
            freqNaturaltextField.setBounds(183, 45, 143, 27);
            panel_2.add(freqNaturaltextField);
            
            JLabel lblIsolao_1_1_1 = new JLabel("Freq. Começa a Isol. [Hz]");
            lblIsolao_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
            lblIsolao_1_1_1.setBounds(10, 268, 163, 27);
            panel_2.add(lblIsolao_1_1_1);
            
            freqComecaIsolarTextField = new JTextField(null, "", 20);
            freqComecaIsolarTextField.setEditable(false);
            // Placeholder shown until the first calculation; limparFormulario blanks it instead.
            freqComecaIsolarTextField.setText("-Infinity");
            freqComecaIsolarTextField.setColumns(10);
            freqComecaIsolarTextField.setBounds(183, 268, 143, 27);
            panel_2.add(freqComecaIsolarTextField);
            
            
            // *******************************************************************************************************************************************
            // Painel Principal 2_1
            JPanel panel_2_1 = new JPanel();
            // Panel 2_1 shows the catalogue characteristics of the selected mount.
            panel_2_1.setLayout(null);
            panel_2_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_2_1.setBounds(415, 11, 336, 341);
            panel_2_1.setOpaque(false);
            add(panel_2_1);
            
            JLabel lblFaixaDeCarga = new JLabel("Faixa de Carga [kgf]");
            lblFaixaDeCarga.setHorizontalAlignment(SwingConstants.RIGHT);
            lblFaixaDeCarga.setBounds(10, 85, 163, 27);
            panel_2_1.add(lblFaixaDeCarga);
            
            faixaCargaTxtField = new JTextField(null, "", 20);
            faixaCargaTxtField.setEditable(false);
            faixaCargaTxtField.setColumns(10);
            faixaCargaTxtField.setBounds(183, 85, 143, 27);
            panel_2_1.add(faixaCargaTxtField);
            
            JLabel lblDeflexomm = new JLabel("Faixa de Deflexão [mm]");
            lblDeflexomm.setHorizontalAlignment(SwingConstants.RIGHT);
            lblDeflexomm.setBounds(10, 123, 163, 27);
            panel_2_1.add(lblDeflexomm);
            
            faixaDeflexaoTxtField = new JTextField(null, "", 20);
            faixaDeflexaoTxtField.setEditable(false);
            faixaDeflexaoTxtField.setColumns(10);
            faixaDeflexaoTxtField.setBounds(183, 123, 143, 27);
            panel_2_1.add(faixaDeflexaoTxtField);
            
            JLabel lblFaixaDeFreq = new JLabel("Faixa de Freq. Nat [Hz]");
            lblFaixaDeFreq.setHorizontalAlignment(SwingConstants.RIGHT);
            lblFaixaDeFreq.setBounds(10, 160, 163, 27);
            panel_2_1.add(lblFaixaDeFreq);
            
            faixaFreqTxtField = new JTextField(null, "", 20);
            faixaFreqTxtField.setEditable(false);
            faixaFreqTxtField.setColumns(10);
            faixaFreqTxtField.setBounds(183, 160, 143, 27);
            panel_2_1.add(faixaFreqTxtField);
            
            JLabel lblCargaDeBloq = new JLabel("Carga de Bloqueio [kgf]");
            lblCargaDeBloq.setHorizontalAlignment(SwingConstants.RIGHT);
            lblCargaDeBloq.setBounds(10, 198, 163, 27);
            panel_2_1.add(lblCargaDeBloq);
            
            cargaBloqueioTxtField = new JTextField(null, "", 20);
            cargaBloqueioTxtField.setEditable(false);
            cargaBloqueioTxtField.setColumns(10);
            cargaBloqueioTxtField.setBounds(183, 198, 143, 27);
            panel_2_1.add(cargaBloqueioTxtField);
            
            JLabel lblAlturaLivremm = new JLabel("Altura Livre [mm]");
            lblAlturaLivremm.setHorizontalAlignment(SwingConstants.RIGHT);
            lblAlturaLivremm.setBounds(10, 236, 163, 27);
            panel_2_1.add(lblAlturaLivremm);
            
            alturaLivreTxtField = new JTextField(null, "", 20);
            alturaLivreTxtField.setEditable(false);
            alturaLivreTxtField.setColumns(10);
            alturaLivreTxtField.setBounds(183, 236, 143, 27);
            panel_2_1.add(alturaLivreTxtField);
            
            JLabel lblCdigo = new JLabel("Código");
            lblCdigo.setHorizontalAlignment(SwingConstants.RIGHT);
            lblCdigo.setBounds(10, 11, 163, 27);
            panel_2_1.add(lblCdigo);
            
            codigoTxtField = new JTextField(null, "", 20);
            codigoTxtField.setEditable(false);
            codigoTxtField.setColumns(10);
            codigoTxtField.setBounds(183, 11, 143, 27);
            panel_2_1.add(codigoTxtField);
            
            JLabel lblRigidez = new JLabel("Rigidez [kgf/mm]");
            lblRigidez.setHorizontalAlignment(SwingConstants.RIGHT);
            lblRigidez.setBounds(10, 49, 163, 27);
            panel_2_1.add(lblRigidez);
            
            rigidezTextField = new JTextField(null, "", 20);
            rigidezTextField.setEditable(false);
            rigidezTextField.setColumns(10);
            rigidezTextField.setBounds(183, 49, 143, 27);
            panel_2_1.add(rigidezTextField);
            
            //***************************************************************************************************************************************
            // Painel Principal 
            
            setOpaque(false);
            panel_3 = new JPanel();
            panel_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_3.setBounds(761, 11, 342, 342);
            // FlowLayout centers the single image label that updateMountImage swaps in.
            panel_3.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
            panel_3.setBackground(Color.white);
    
            try { 
                // If the startup picture cannot be read, the IOException is ignored; panel_3 stays
                // empty and imageMountLabel stays null until updateMountImage runs.
                imageMount = ImageIO.read(new File(new DataManager().getPATH_IMAGES_AMORTECEDOR("AVD - Logo Original.png")));
                
                imageMountLabel = new JLabel(new ImageIcon(imageMount)); 
                
                panel_3.add(imageMountLabel);
            }
            catch (IOException ex) {}
            
            
            add(panel_3);
            
            
            // *******************************************************************************************************************************************
            // Painel de transmissibilidade
            panel_4 = new JPanel();
            panel_4.setBackground(Color.white);
            panel_4.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_4.setBounds(1113, 363, 342, 327);
            
            // Placeholder chart shown until updateChart builds a real one from trCurve.
            chartWindow = new Form_ChartLineWindow ();
            
            panel_4.add(chartWindow.getChartPanel(320,320));
    
            // The layout is switched to null after the chart panel has already been added.
            panel_4.setLayout(null);
            panel_4.setBackground(Color.white);
            add(panel_4);
            // *******************************************************************************************************************************************

            // Painel de imagem do equipamento
            panel_5 = new JPanel();
            panel_5.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_5.setBounds(1113, 11, 342, 342);
            panel_5.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
            panel_5.setBackground(Color.white);
            
            try { 
                // The startup image is read, but the label is created empty, so the photo panel
                // stays blank until a photo is selected.
                imageEquip = ImageIO.read(new File(new DataManager().getPATH_IMAGES_AMORTECEDOR("AVD - Logo Original.png")));
                
                imageEquipLabel = new JLabel(); 
                
                panel_5.add(imageEquipLabel);
            }
            catch (IOException ex) {}

            add(panel_5);

            //**************************************************************************************************************************************
            // Menu de Clique direito
            
            rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
        
            // Labels are numbered from 1 ("1-Salvar"), while the action command keeps the plain
            // string that actionPerformed compares.
            for (int i = 0; i < rightClickMenuItens.length; i++){
                rightClickMenuItens[i] = new JMenuItem((i+1) + "-" + rightClickMenuString[i]);
                rightClickMenuItens[i].addActionListener(this);
                rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
            }
            
            // DataManager assembles the popup from the prepared items.
            rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);
                
            // The listener is on the panel itself, so it receives clicks that land on the panel
            // rather than on its text fields or buttons.
            this.addMouseListener(this);
            
            // *******************************************************************************************************************************************	    
            // Painel Principal 6
            panel_6 = new JPanel();
            // Panel 6 shows unit price, total parts and total price from updateCalculo.
            panel_6.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
            panel_6.setBounds(761, 363, 342, 328);
            panel_6.setOpaque(false);
            add(panel_6);
            panel_6.setLayout(null);
    
            
            JLabel lblValorUnit = new JLabel("Valor Unit. [R$]");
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
            
            totalPecasTextField = new JTextField(null, "", 20);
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
            

        }
        

    
    // - Funcoes de logica
        
        private void limparFormulario(){
            
            // Clearing the Arquivo combo first means any load it triggers is wiped by the resets
            // that follow.
            arquivoComboBox.setSelectedItem("-");
            equipamentoTxtField.setText("");
            fotoEquipamentoComboBox.setSelectedItem("-");
            qtdeEquipTxtField.setText("");
            pesoEquipTxtField.setText("");
            rotacaoTxtField.setText("");
            unidadeRotacao.setSelectedIndex(0);
            numApoiosTxtField.setText("");
            // This selection may also reach the listeners and recalculate, but the result fields
            // and panels are blanked right after.
            listagemAmortecedores.setSelectedItem("-");
            observacaoAmortecedor.setText("");
            // Note that the observation is reset to "-", not to an empty string.
            observacaoDimensionamento.setText("-");
            
            fotoEquipamentoComboBox.setEnabled(false);
            comFotoCheckBox.setSelected(false);
            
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
            
            // updateCalculo paints these two fields by threshold, so the colours must be reset
            // along with the text.
            carregamentoTxtField.setBackground(Color.white);
            carregamentoTxtField.setForeground(Color.black);
            isolacaoTxtField.setBackground(Color.white);
            isolacaoTxtField.setForeground(Color.black);
            
            // removeAll does not repaint by itself, hence the repaint calls. The chart panel is
            // also emptied, so only updateChart puts a chart back.
            panel_3.removeAll();
            panel_4.removeAll();
            panel_5.removeAll();
            
            panel_3.repaint();
            panel_4.repaint();
            panel_5.repaint();

        }
        
        /**
         * Loads a saved dimensioning file into the inputs and then recomputes every derived field
         * instead of reading the saved results.
         */
        private void carregarArquivo(){
        
            try{
                // The folder comes from the current Proposta selection, not from the value stored
                // inside the file.
                pathOfArquivos 			= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());

                // The path is built with a slash separator and the name comes from the Arquivo
                // combo's text plus the dimensioning file extension, the same way salvar builds
                // it.
                String fileName 		= pathOfArquivos + "/" + arquivoComboBox.getText() + new DataManager().getDIMSIMP_EXTENSION();

                // loadTable returns the pieces passed to saveTable in the same order, so index 3
                // is the contentSecundario that salvar wrote as its fourth argument.
                Object[] finalFile 		= new DataObject(fileName).loadTable();

                contentSecundario	= (String[][]) finalFile[3];
                
                // Row 36 holds the photo flag as "true" or "false", written by
                // copyDataToContentSecundario from the checkbox state.
                String FLAG_COM_FOTO		= contentSecundario[36][2];
                
                // Values are read from column 2 at fixed rows: 3 equipment, 4 photo, 5 quantity, 6
                // weight, 7 rotation, 8 unit, 9 supports, 10 mount, 12 observation. These must
                // stay aligned with copyDataToContentSecundario.
                int index = 3;
                equipamentoTxtField		.setText(contentSecundario[index][2]); index ++;
                // Selecting the photo while the combo is disabled still fires its item listener,
                // so the image loads now and is removed below if the flag is "false".
                fotoEquipamentoComboBox		.setSelectedItem(contentSecundario[index][2]); index ++;
                qtdeEquipTxtField		.setText(contentSecundario[index][2]); index ++;
                
                pesoEquipTxtField		.setText(contentSecundario[index][2]); index ++;
                rotacaoTxtField			.setText(contentSecundario[index][2]); index ++;
                // Changing the unit fires unidadeRotacaoItemListener, which multiplies or divides
                // the rotation text by 60. Writing row 7 again restores the stored number.
                // Example: "1800" saved with the index 1 unit would otherwise become "30".
                unidadeRotacao			.setSelectedItem(contentSecundario[index][2]);
                rotacaoTxtField			.setText(contentSecundario[index - 1][2]); index ++;
                numApoiosTxtField		.setText(contentSecundario[index][2]); index ++;
                listagemAmortecedores		.setSelectedItem(contentSecundario[index][2]); index ++;
                
                if (FLAG_COM_FOTO.equals("false")){
	                comFotoCheckBox			.setSelected(false); 
	                fotoEquipamentoComboBox		.setEnabled(false);
	                fotoEquipamentoComboBox		.setSelectedItem("");
	                panel_5				.removeAll();
	                panel_5				.repaint();
	        	}else{
	                comFotoCheckBox			.setSelected(true); 
	                fotoEquipamentoComboBox		.setEnabled(true);
                }
		// Skips row 11, the stored mount observation; that pane is filled from the catalogue
		// instead.
		index ++;
                
                observacaoDimensionamento	.setText(contentSecundario[index][2]); index ++;
                

                // updateCalculo already refreshes the image and chart when it succeeds. The two
                // calls after it repeat those refreshes, and they also run when the calculation
                // stops at a bad field.
                updateCalculo();
                updateMountImage();
                updateChart();
                
            }
            catch (Exception ex){
                new disp("Tentou carregar mas o arquivo não existe...");
            }
        }
        
        /**
         * Writes the current form to "<proposal folder>/<Arquivo text><extension>", then rebuilds
         * the file list and reselects the saved name.
         */
        private void salvar(){
            
            // The snapshot must be rebuilt first, because contentSecundario may still hold the
            // last loaded or displayed state.
            copyDataToContentSecundario();
            
            String newFileName 	= arquivoComboBox.getText();
            
            pathOfArquivos 	= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());

            String fileName 	= pathOfArquivos + "/" + newFileName + new DataManager().getDIMSIMP_EXTENSION();
            
            // The fourth argument, contentSecundario, is the piece that carregarArquivo later
            // reads back at index 3 of loadTable's result.
            new DataObject(fileName).saveTable("1", "1", new DataManager().emptyString(1, 1), contentSecundario);
            
            new Frame_Message("Salvando simulação" , 
                          "Simulação salva com sucesso!" , 
                          new DataManager().getTIME_INFO_MESSAGE_FAST() , 
                          new DataManager().getCOLOR_WARNING_INFO_MESSAGE());

        
            pathOfArquivos 	= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
            listagemArquivos 	= new ContentHandler().getListagemOfArquivos(pathOfArquivos, new DataManager().getDIMSIMP_EXTENSION());
            listagemArquivos 	= new DataManager().removeExtension(listagemArquivos);

            // A new DefaultComboBoxModel selects its first element, so the saved name must be
            // selected again. When that changes the selection, arquivoItemListener reloads the
            // file just written.
            arquivoComboBox.setModel(new DefaultComboBoxModel(listagemArquivos));
            
            arquivoComboBox.setSelectedItem(newFileName);
            
        }
        
        /**
         * Ticking the box only enables the photo combo. Unticking it also clears the selection and
         * empties the photo panel.
         */
        private void atualizarBotaoSelecaoImagem(){
        
        	if (comFotoCheckBox.isSelected()){
	        	fotoEquipamentoComboBox.setEnabled(true);
	        }else{
			fotoEquipamentoComboBox.setSelectedItem("");
			panel_5.removeAll();
			panel_5.repaint();
		    	fotoEquipamentoComboBox.setEnabled(false);
        	}
        }
        
        /**
         * Fills the form with fixed sample values, then runs catalogue refresh, calculation and
         * automatic mount choice, and saves under the current Arquivo text.
         */
        private void preencherAutomaticamente(){
        
            equipamentoTxtField	.setText("Bomba de recalque"); 
			fotoEquipamentoComboBox.setSelectedIndex(0);
            qtdeEquipTxtField	.setText("4");
            pesoEquipTxtField	.setText("500");
            rotacaoTxtField	.setText("1800");
            numApoiosTxtField	.setText("4");
            // Needs at least four catalogue entries, because setSelectedIndex rejects an index
            // outside the list.
            listagemAmortecedores.setSelectedIndex(3);
            observacaoDimensionamento .setText("Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit..");
            
            atualizarCaracteristicaAmortecedor();

            updateCalculo();
            
            escolherAmortecedorAutomaticamente();
            
            salvar();
        }
        
        /**
         * Opens the current proposal folder with the desktop's file browser; an IOException is
         * ignored.
         */
        private void abrirPasta(){
            
            try {
                pathOfArquivos 			= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
                Desktop.getDesktop().open(new File(pathOfArquivos));
            } catch (IOException ex) {
            }
        
        }
        
        /**
         * Snapshots the form and exports it as a PDF named after the selected Arquivo entry in the
         * proposal folder.
         */
        private void criarPDF(){
            copyDataToContentSecundario();
            
            pathOfArquivos 	= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
            // The name uses getSelectedItem, whereas salvar uses the combo's text, so a typed but
            // unselected name is not used here.
            String pdfName 	= pathOfArquivos + "/" + arquivoComboBox.getSelectedItem().toString() + ".pdf";
            
            // The current chart is saved as an image in the same folder, named with the chart
            // prefix, the file name and the chart image extension, before the PDF is built.
            chartWindow.saveChartImage(	pathOfArquivos 
                            + "/" 
                            + new DataManager().getPREFIX_TR_CHART() 
                            + arquivoComboBox.getSelectedItem().toString() 
                            + new DataManager().getTR_CHART_IMAGE_EXTENSION()
                            );

            new pdfDimSimplificado( 
                    contentPrincipal,
                    contentSecundario, 
                    pdfName); 
        }

        /**
         * Copies the formatted catalogue data of the selected mount into the characteristic
         * fields: index 0 code, 1 stiffness, 2 to 6 load, deflection and frequency ranges,
         * blocking load and free height, 7 observation.
         */
        private void atualizarCaracteristicaAmortecedor(){
            
            try{
                    String amortecedor = listagemAmortecedores.getSelectedItem().toString();

                    String[] dadosAmortecedor = new ContentHandler().getCaracteristicasAmortecedor(amortecedor);
                    codigoTxtField			.setText(dadosAmortecedor[0]);
                    rigidezTextField			.setText(dadosAmortecedor[1]);
                    
                    faixaCargaTxtField			.setText(dadosAmortecedor[2]);
                    faixaDeflexaoTxtField		.setText(dadosAmortecedor[3]);
                    faixaFreqTxtField			.setText(dadosAmortecedor[4]);
                    cargaBloqueioTxtField		.setText(dadosAmortecedor[5]);
                    alturaLivreTxtField			.setText(dadosAmortecedor[6]);
                    
                    observacaoAmortecedor		.setText(dadosAmortecedor[7]);

            }catch (Exception ex){}
        }
        
        /**
         * Called from propostaItemListener before limparFormulario, so the combos already hold the
         * new folder's lists when the form is reset.
         */
        private void atualizarListagemArquivo(){
            
            pathOfArquivos 	= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());
            listagemArquivos 	= new ContentHandler().getListagemOfArquivos(pathOfArquivos, new DataManager().getDIMSIMP_EXTENSION());
            listagemArquivos 	= new DataManager().removeExtension(listagemArquivos);
            
            listagemFotoEquipamento	= new ContentHandler().getListagemOfImagesInFolder(pathOfArquivos);
            
            arquivoComboBox.setModel(new DefaultComboBoxModel(listagemArquivos));
            // Both combos get new models, which select their first entries.
            fotoEquipamentoComboBox.setModel(new DefaultComboBoxModel(listagemFotoEquipamento));
            
        }
        
        /**
         * Picks a mount by trying each catalogue entry in turn. The scoring reads the result
         * fields, so it relies on each selection reaching actionPerformed, which runs
         * updateCalculo.
         */
        private void escolherAmortecedorAutomaticamente(){
            
            int n 			= listagemAmortecedores.getItemCount();
            double[] isolacao	= new double[n];
            double[] desvioCarregamento = new double[n];
            double rotacao 		= 0.0;
            
            // An empty or non-numeric rotation leaves 0.0, which turns off the isolation test
            // below so only loading counts.
            try{
                rotacao =  Double.parseDouble(rotacaoTxtField.getText());
            }catch(Exception ex){}
            
            for (int i=0; i<n; i++){
                
                // The two fields are blanked before each try. If updateCalculo fails for an entry,
                // they stay empty, the parse throws, and the entry is scored Double.MAX_VALUE.
                isolacaoTxtField	.setText("");
                carregamentoTxtField	.setText("");
                listagemAmortecedores	.setSelectedIndex(i);
                try{
                    isolacao[i] 		= Double.parseDouble(isolacaoTxtField.getText());
                }catch(NumberFormatException ex){
                    desvioCarregamento[i]= Double.MAX_VALUE; continue;
                }
                
                // Isolation at or below 85% with a known rotation scores 1000. Otherwise the score
                // is how far the displayed loading percentage is from 50. Example: loading 62.5
                // scores 12.5 and loading 40 scores 10, so 40 wins; isolation 80 scores 1000.
                if (!(isolacao[i] > 85) && rotacao != 0.0){
                    desvioCarregamento[i]= 1000; // Atribuir um valor máximo
                }else{
                    desvioCarregamento[i]= Math.abs(50 - Double.parseDouble(carregamentoTxtField.getText()));
                }
                
                
                
            }
            
            // Lowest score wins, so the chosen mount has isolation above 85% and loading closest
            // to 50% when any entry passes.
            int indexMin = new MathFunction().indexMin(desvioCarregamento);
            
            // The final selection triggers one more recalculation, so the displayed results belong
            // to the chosen mount.
            listagemAmortecedores.setSelectedIndex(indexMin);
        
        }
        
        /**
         * Derives every result from the inputs and the raw catalogue row, then refreshes the
         * picture and chart and colours the isolation and loading fields.
         */
        private void updateCalculo(){

           try{ // Usa try para impedir que danifique o formulario se for digitado algum dado errado.
        	

                // The raw catalogue row is read by index: 0 code (used for price), 2 stiffness k,
                // 3 and 4 also parsed, 9 blocking load cb, 10 free height hl.
                String[] dadosAmortecedor = new ContentHandler().getCaracteristicasAmortecedorSemTratamento(listagemAmortecedores.getSelectedItem().toString());

                double k	= Double.parseDouble(dadosAmortecedor[2]);
                double df	= Double.parseDouble(dadosAmortecedor[3]);
                double fn	= Double.parseDouble(dadosAmortecedor[4]);
                double cb	= Double.parseDouble(dadosAmortecedor[9]);
                double hl	= Double.parseDouble(dadosAmortecedor[10]);
                
                // Weight, equipment count and supports must parse; an empty field throws and skips
                // every update, so old results stay on screen.
                double pesoEquipamento	= Double.parseDouble(pesoEquipTxtField.getText());
                
                double rotacao	= 0.0;
                // Rotation is optional: a parse failure leaves 0.0 and the calculation continues.
                try{    rotacao	= Double.parseDouble(rotacaoTxtField.getText());
                        if (unidadeRotacao.getSelectedIndex() == 1){rotacao *= 60;}
                }catch(Exception ex){}
                
                double numEquip = Double.parseDouble(qtdeEquipTxtField.getText());
                double numApoios	= Double.parseDouble(numApoiosTxtField.getText());
                
                // Example: 500 kgf on 4 supports gives 125 kgf per support. With cb 250 the
                // loading is 0.5, shown as 50.00 and painted green on black. A support count of 0
                // gives Infinity here rather than an exception.
                double pesoPorApoio	= pesoEquipamento / numApoios;
                double carregamento	= pesoPorApoio / cb;
                
                // Extra load all supports can take before blocking. Example: (250 - 125) * 4 = 500
                // kgf.
                double sobrecargaSuportada	= (cb - pesoPorApoio) * numApoios;

                // rotacao / 60 is passed to getIsolacao. For example, 1800 entered with unit index
                // 0 arrives as 30.
                double isolacao	= new MathFunction().getIsolacao(rotacao / 60, k, pesoPorApoio);
                
                // Example: 125 kgf on k = 25 kgf/mm deflects 5 mm, so the final height is hl minus
                // 5.
                double deflexao			= pesoPorApoio / k;
                double alturaFinal		= hl - deflexao;
                
                double freqNatural		= new MathFunction().fn(k, pesoPorApoio);
                // Example: fn of 7 Hz gives about 9.90 Hz here.
                double freqComecaIsolar	= freqNatural * Math.sqrt(2);

                double precoUnitario	= new ContentHandler().getValorProduto(dadosAmortecedor[0]);
                // Example: 4 supports times 4 equipment gives 16.0. It is written by plain string
                // concatenation, so the field shows "16.0" rather than two fixed decimals.
                double numTotalAmortecedores	= numApoios * numEquip;
                double precoTotal 		= precoUnitario * numTotalAmortecedores;

                // The curve is produced from k, load per support, the fixed 0.04 argument and the
                // configured point count. It must be assigned before updateChart reads it.
                trCurve 	= new MathFunction().getTrCurve(k, pesoPorApoio, 0.04, new DataManager().getNUM_POINTS_CHART() );

                updateMountImage();
                updateChart();

                pesoApoioTxtField	.setText(String.format("%.2f", pesoPorApoio));
                freqNaturaltextField	.setText(String.format("%.2f", freqNatural));
                // Loading and isolation are stored as fractions and shown multiplied by 100; the
                // colour thresholds below compare the fractions.
                carregamentoTxtField	.setText(String.format("%.2f", carregamento * 100));
                sobrecargaSuportadaTxtField.setText(String.format("%.2f", sobrecargaSuportada));
                isolacaoTxtField	.setText(String.format("%.2f", isolacao * 100));
                deflexaoTxtField	.setText(String.format("%.2f", deflexao));
                alturaFinalTxtField	.setText(String.format("%.2f", alturaFinal));
                freqComecaIsolarTextField.setText(String.format("%.2f", freqComecaIsolar));
                
                valorUnitTextField	.setText(String.format("%.2f", precoUnitario));
                totalPecasTextField	.setText("" + numTotalAmortecedores);
                valorTotalTextField	.setText(String.format("%.2f", precoTotal));
                
                // Isolation below 0.5 is red on yellow, below 0.75 red on white, and anything
                // higher blue on green.
                if (isolacao < 0.5){
                    isolacaoTxtField	.setBackground(Color.red);
                    isolacaoTxtField	.setForeground(Color.yellow);
                }else if (isolacao < 0.75){
                    isolacaoTxtField	.setBackground(Color.white);
                    isolacaoTxtField	.setForeground(Color.red);
                }else{
                    isolacaoTxtField	.setBackground(Color.green);
                    isolacaoTxtField	.setForeground(Color.blue);
                }
                
                // Loading below 0.25 is yellow, up to 0.5 green with blue text, up to 0.75 green
                // with black text, and anything higher red.
                if (carregamento < 0.25){
                    carregamentoTxtField.setBackground(Color.yellow);
                    carregamentoTxtField.setForeground(Color.black);
                }else if (carregamento < 0.5){
                    carregamentoTxtField.setBackground(Color.green);
                    carregamentoTxtField.setForeground(Color.blue);
                }else if (carregamento < 0.75){
                    carregamentoTxtField.setBackground(Color.green);
                    carregamentoTxtField.setForeground(Color.black);
                }else{
                    carregamentoTxtField.setBackground(Color.red);
                    carregamentoTxtField.setForeground(Color.yellow);
                }
                
                
            }catch(Exception ex){}

           
        }
        
        /**
         * Rebuilds the chart from trCurve, with column 0 as the excitation frequency axis and
         * column 1 as transmissibility.
         */
        private void updateChart(){
            
            String title	= "Transmissibilidade";
            String xLabel	= "Freq. Exc. [Hz]";
            String yLabel	= "Tr";
            String seriesName 	= "01";
            int[] colToCopy = { 0 , 1 };
            
            XYSeries series = new DataManager().getXYSeries(trCurve, colToCopy, "01");

            // A new chart window replaces chartWindow each time, so criarPDF always saves the most
            // recently drawn chart.
            chartWindow		= new Form_ChartLineWindow 	(
                                                                title, 
                                                                xLabel, 
                                                                yLabel, 
                                                                seriesName, 
                                                                series);
            // The old chart panel is removed before the new 320x320 one is added, so panel_4 never
            // holds two charts.
            panel_4.removeAll();
            panel_4.add(chartWindow.getChartPanel(320,320));
            panel_4.repaint();
        
        }
        
        /**
         * Shows the picture of the selected mount, named "<catalogue code>.png" in the mount image
         * folder. On an IOException it falls back to the default logo.
         */
        private void updateMountImage(){
            
            try{
                    // Utiliza o codigo do produto como nome do arquivo
                    String imageFilename = new ContentHandler().getCodAmortecedor(listagemAmortecedores.getSelectedIndex()) + ".png";


                    imageMount = ImageIO.read(new File(new DataManager().getPATH_IMAGES_AMORTECEDOR(imageFilename)));

                    imageMountLabel = new JLabel(new ImageIcon(imageMount)); 

                    panel_3.removeAll();
                    panel_3.add(imageMountLabel);
                    panel_3.repaint();

            }catch(IOException ex){

                // Only IOException reaches this fallback; other errors propagate to the caller,
                // and the listener and updateCalculo catch them.
                try { 
                        imageMount = ImageIO.read(new File(new DataManager().getDEFAULT_IMAGE_LOGO()));

                        imageMountLabel = new JLabel(new ImageIcon(imageMount)); 

                        panel_3.removeAll();
                        panel_3.add(imageMountLabel);
                }catch (IOException e) { }
            }
        }
        
        /**
         * Loads the selected photo from the proposal folder into panel_5. If reading fails, the
         * panel is left holding an empty label.
         */
        private void updateEquipImage(){
            
            try{
            
                String imageFilename = fotoEquipamentoComboBox.getSelectedItem().toString();
                
                // The folder is recomputed from the Proposta combo, so a photo name only resolves
                // inside the currently selected proposal.
                pathOfArquivos 		= new ContentHandler().getPathToListarArquivos(propostaComboBox.getSelectedItem().toString());


                imageEquip 	= ImageIO.read(new File(pathOfArquivos + "/" + imageFilename));
                imageEquipLabel = new JLabel(new ImageIcon(imageEquip)); 

                panel_5.removeAll();
                panel_5.add(imageEquipLabel);
                panel_5.repaint();

            }catch(IOException ex){

                try { 
                        imageEquip = ImageIO.read(new File(new DataManager().getDEFAULT_IMAGE_LOGO()));
                        
                        // The logo is read, but an empty label is shown, so a missing photo
                        // appears as a blank area.
                        imageEquipLabel = new JLabel(""); 

                        panel_5.removeAll();
                        panel_5.add(imageEquipLabel);
                }catch (IOException e) { }
            }
        }
        
        /**
         * Flattens the form into 40 rows with the label in column 1 and the value in column 2.
         * Rows 0 to 36 are used, and rows 13, 22, 31 and 35 are blank separators.
         */
        private void copyDataToContentSecundario(){
            
            // carregarArquivo reads rows 3 to 12 and row 36 by fixed position, so inserting or
            // reordering rows here breaks loading of both new and existing files.
            int nLinhas = 40;
            int nCols 	= this.contentSecundarioHeader.length;
        
            contentSecundario = new DataManager().emptyStringWithId(nLinhas, nCols);
            int col = 1;
            int line = 0;
            
            contentSecundario[line][col] = "TAG"; col++;
            contentSecundario[line][col] = "1-Dimensionamento Simplificado"; line++; col--;
            
            contentSecundario[line][col] = "Proposta"; col++;
            contentSecundario[line][col] = propostaComboBox.getSelectedItem().toString(); line++; col--;
            
            contentSecundario[line][col] = "Arquivo"; col++;
            contentSecundario[line][col] = arquivoComboBox.getText(); line++; col--;
            
            contentSecundario[line][col] = "Equipamento"; col++;
            contentSecundario[line][col] = equipamentoTxtField.getText(); line++; col--;

	    // Row 4 holds the photo name, or "-" when the checkbox is off, so a file saved without a
	    // photo never names one.
	    contentSecundario[line][col] = "Foto do Equipamento"; col++;
	    contentSecundario[line][col] = fotoEquipamentoComboBox.getText(); 
	    if (!comFotoCheckBox.isSelected()) {contentSecundario[line][col] = "-";}
	    line++; col--;	    
            
            contentSecundario[line][col] = "Qtde. de Equipamentos"; col++;
            contentSecundario[line][col] = qtdeEquipTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Peso [kgf]"; col++;
            contentSecundario[line][col] = pesoEquipTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Rotação"; col++;
            contentSecundario[line][col] = rotacaoTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Unidade da Rotação"; col++;
            contentSecundario[line][col] = unidadeRotacao.getSelectedItem().toString(); line++; col--;
            
            contentSecundario[line][col] = "Num. Apoios"; col++;
            contentSecundario[line][col] = numApoiosTxtField.getText(); line++; col--;
        
            contentSecundario[line][col] = "Amortecedor"; col++;
            contentSecundario[line][col] = listagemAmortecedores.getSelectedItem().toString(); line++; col--;
                
            contentSecundario[line][col] = "Observação do Amortecedor"; col++;
            contentSecundario[line][col] = observacaoAmortecedor.getText(); line++; col--;
                
            contentSecundario[line][col] = "Observação"; col++;
            contentSecundario[line][col] = observacaoDimensionamento.getText(); line++; col--;
            

            // Pula uma linha
            contentSecundario[line][col] = ""; col++;
            contentSecundario[line][col] = ""; line++; col--;
            
            // Rows 14 to 21 repeat the mount name and its catalogue characteristics for the PDF
            // and secondary table; loading does not read them.
            contentSecundario[line][col] = "Amortecedor"; col++;
            contentSecundario[line][col] = listagemAmortecedores.getSelectedItem().toString(); line++; col--;
            
            contentSecundario[line][col] = "Código"; col++;
            contentSecundario[line][col] = codigoTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Rigidez [kgf/mm]"; col++;
            contentSecundario[line][col] = rigidezTextField.getText(); line++; col--;

            contentSecundario[line][col] = "Faixa de carga [kgf]"; col++;
            contentSecundario[line][col] = faixaCargaTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Faixa de Deflexão [mm]"; col++;
            contentSecundario[line][col] = faixaDeflexaoTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Faixa de Freq. [Hz]"; col++;
            contentSecundario[line][col] = faixaFreqTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Carga de Bloqueio [kgf]"; col++;
            contentSecundario[line][col] = cargaBloqueioTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Altura Livre [mm]"; col++;
            contentSecundario[line][col] = alturaLivreTxtField.getText(); line++; col--;
            
            // Pula uma linha
            contentSecundario[line][col] = ""; col++;
            contentSecundario[line][col] = ""; line++; col--;
            
            // Rows 23 to 34 store the displayed results and prices as formatted text, exactly as
            // they appear in the fields.
            contentSecundario[line][col] = "Peso/Apoio [kgf]"; col++;
            contentSecundario[line][col] = pesoApoioTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Freq. Natural [Hz]"; col++;
            contentSecundario[line][col] = freqNaturaltextField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Carregamento [%]"; col++;
            contentSecundario[line][col] = carregamentoTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Sobrecarga Total Permitida [kgf]"; col++;
            contentSecundario[line][col] = sobrecargaSuportadaTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Isolação [%]"; col++;
            contentSecundario[line][col] = isolacaoTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Deflexão [mm]"; col++;
            contentSecundario[line][col] = deflexaoTxtField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Altura Final [mm]"; col++;
            contentSecundario[line][col] = alturaFinalTxtField.getText(); line++; col--;

            contentSecundario[line][col] = "Freq. Começa a Isolar [Hz]"; col++;
            contentSecundario[line][col] = freqComecaIsolarTextField.getText(); line++; col--;
             
            // Pula uma linha
            contentSecundario[line][col] = ""; col++;
            contentSecundario[line][col] = ""; line++; col--;
            
            contentSecundario[line][col] = "Valor Unit. [R$]"; col++;
            contentSecundario[line][col] = valorUnitTextField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Total de Peças"; col++;
            contentSecundario[line][col] = totalPecasTextField.getText(); line++; col--;
            
            contentSecundario[line][col] = "Valor Total [R$]"; col++;
            contentSecundario[line][col] = valorTotalTextField.getText(); line++; col--;
            
            // Pula uma linha
            contentSecundario[line][col] = ""; col++;
            contentSecundario[line][col] = ""; line++; col--;
            
            // Row 36 is the last one written, so there is no line increment. The boolean is
            // concatenated to "true" or "false", which carregarArquivo compares against "false".
            contentSecundario[line][col] = "FLAG_COM_FOTO"; col++;
            contentSecundario[line][col] = comFotoCheckBox.isSelected()+""; 
            
        }
        
        /**
         * Opens a new window per call with a snapshot of the current form. DISPOSE_ON_CLOSE closes
         * only that window.
         */
        private void mostrarFrameSecundaria(){
            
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
    
    // - Implementar interfaces
        @Override
        public void keyTyped(KeyEvent e) {
        }

        @Override
        public void keyPressed(KeyEvent e) {
        }

        /**
         * Runs after every key release in the registered fields. A half-typed number like "12."
         * still parses as 12.0, while an empty field makes updateCalculo stop silently.
         */
        @Override
        public void keyReleased(KeyEvent e) {
            
            atualizarCaracteristicaAmortecedor();
            updateCalculo();
        }
        
        /**
         * Each selection change produces a DESELECTED and a SELECTED event; only SELECTED is
         * handled, and it refreshes the mount picture alone.
         */
        class listagemAmorteItemListener implements ItemListener{
            @Override
            public void itemStateChanged(ItemEvent evt) {
                
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    Object item = evt.getItem();

                    try{
                        updateMountImage();
                    }catch (Exception ex){
                        new disp("Tentou atualizar o arquivo de imagem do amortecedor mas não conseguiu...");
                    }
                }
            }
        }
        
	/**
	 * Loads the newly selected photo into panel_5, including selections made by code from
	 * carregarArquivo.
	 */
	class imagemEquipItemListener implements ItemListener{
	    @Override
	    public void itemStateChanged(ItemEvent evt) {
	        
	        if (evt.getStateChange() == ItemEvent.SELECTED) {
		    Object item = evt.getItem();
	    	    updateEquipImage();
		}
	    }
	}
        
        
        /**
         * Loads a file on every SELECTED event, including those caused by code in the constructor,
         * limparFormulario and salvar.
         */
        class arquivoItemListener implements ItemListener{
            @Override
            public void itemStateChanged(ItemEvent evt) {
                   if (evt.getStateChange() == ItemEvent.SELECTED) {
                       Object item = evt.getItem();

                       carregarArquivo();
                   }
            }
        }
        
        /**
         * Lists are refreshed before clearing, so the "-" selection made by limparFormulario
         * applies to the new folder's file list.
         */
        class propostaItemListener implements ItemListener{
            @Override
            public void itemStateChanged(ItemEvent evt) {
                   if (evt.getStateChange() == ItemEvent.SELECTED) {
                       Object item = evt.getItem();
                       
                       atualizarListagemArquivo();
                       limparFormulario();
                       
                   }
            
            }
        }
        
        /**
         * Keeps the physical speed when the unit changes: switching to the "RPM" entry multiplies
         * the text by 60, and any other entry divides it. Example: 30 becomes "1800" and 1800
         * becomes "30"; "%.0f" rounds, so 25 divided by 60 becomes "0".
         */
        class unidadeRotacaoItemListener implements ItemListener{

            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    Object item = evt.getItem();
                    
                    double rotacao = 0.0;
                    
                    try{    rotacao = Double.parseDouble(rotacaoTxtField.getText());
                            if (item == "RPM"){
                                rotacaoTxtField.setText(String.format("%.0f",rotacao * 60));
                            }else {
                                rotacaoTxtField.setText(String.format("%.0f",rotacao / 60));
                            }
                    }catch(Exception ex){}

                }
            }
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            // Only a single right click opens the popup, placed at the click point relative to
            // this panel.
            if (SwingUtilities.isRightMouseButton(e) && e.getClickCount() == 1){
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
         * Dispatches by action-command string. Commands not listed, including the catalogue
         * combo's default combo command and the unhandled popup entries, fall to the final else
         * and recompute from the current inputs.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand() == "smartFind"){
                escolherAmortecedorAutomaticamente();
            }else if(e.getActionCommand() == "Carregar"){
                carregarArquivo();
            }else if(e.getActionCommand() == "Limpar Formulário"){
                limparFormulario();
            }else if(e.getActionCommand() == "Abrir Pasta"){
                abrirPasta();
            }else if(e.getActionCommand() == "Criar PDF"){
                criarPDF();
            }else if(e.getActionCommand() == "salvar" || e.getActionCommand() == "Salvar"){
                salvar();
            }else if(e.getActionCommand() == "Mostrar Painel Secundário"){
                mostrarFrameSecundaria();
            }else if(e.getActionCommand() == "Ajuda sobre tamanho das imagens"){
                // Only shows a fixed hint that images should be 320x320, the size the chart panel
                // and picture panels use.
                JOptionPane.showMessageDialog(null, "As imagens devem ter tamanho de 320x320 ", "Tamanho das Imagens", javax.swing.JOptionPane.INFORMATION_MESSAGE);
            }else if(e.getActionCommand() == "comFotoCheckBox"){
                atualizarBotaoSelecaoImagem();
            }else{
                atualizarCaracteristicaAmortecedor();
                updateCalculo();
            }
        }
}
