/*
 * Swing panel for preparing a 3-by-7 sheet of labels, each cell holding a description, code,
 * location and ID field, which it sends to pdfEtiqueta together with X/Y offsets when "Criar PDF"
 * is pressed. Cells are filled by hand, by copying one cell into another, from a part picked in
 * the code combo box, or in batch from a client, invoice number and box count. The part table read
 * in initStrings is held in contentString and listagemCodigo, and both are read again when the
 * item-editing window closes. The four paste buffers are written by a combo selection or a Copiar
 * button and read by every Colar button. All events go through the single actionPerformed, which
 * dispatches on action command or source.
 */
package com.raven.forms.etiquetas;

import com.raven.forms.importadados.Form_JanelaSecundaria;
import com.raven.forms.importadados.Form_TabelaSimplesEdicao;

import contentManager.DataManager;
import contentManager.DataObject;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import pdfbox.pdfEtiqueta;

import tables.AutoCompleteComboBox;

public class Form_EtiquetaEstoque extends JPanel implements ActionListener, MouseListener  {

	private JLabel[][] descricaoLabel;
	private JLabel[][] codLabel;
	private JLabel[][] localLabel;
	private JLabel[][] idLabel;
	private JTextField[][] descricao;
	private JTextField[][] cod;
	private JTextField[][] local;
	private JTextField[][] id;	
	private String descricaoPaste;
	private String codPaste;
	private String localPaste;
	private String idPaste;
	private JButton[][] copiar;
	private JButton[][] colar;
	private int nx = 3;
	private int ny = 7;
	private JRadioButton etiquetaEstoque;
	private JRadioButton etiquetaCliente;
	
	private JTextField[] textFieldEtiqueta;
	private JTextField[] textFieldBatchEtiqueta;
	private JLabel[] textoRotulos;
	private JLabel[] labelBatchEtiqueta;
	
	private JTextField offsetX;
	private JTextField offsetY;	
	
	private JTextField campo1;
	private JTextField campo2;
	private JTextField campo4;
	private JTextField campo3;
	private JTextField cliente;
	private JTextField nf;
	private JTextField ncaixas;
	private JTextField descrTxtField;
	private JTextField localTxtField;
	private JTextField idTxtField;

	private String[][] contentString;
	private String[] listagemCodigo;
	private JComboBox codComboBox;
	private String[] rightClickMenuString = new String[] {"Cadastro de MP"};
	private JPopupMenu rightClickMenu;
	private JMenuItem[] rightClickMenuItens;

	public Form_EtiquetaEstoque() {
		setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));	
				
		// Must run before the widgets are built, because listagemCodigo feeds the
		// AutoCompleteComboBox created further down.
		initStrings();
		// With no layout manager, every direct child below is placed by its setBounds call; only
		// the scrolling grid uses GridBagLayout.
		setLayout(null);		
		setBackground(new Color(242,242,242));
		
		GridBagLayout gbl_panel_1 = new GridBagLayout();
		int dx = 100;
		int dy = 100;
		int[] dx_array = new DataManager().getIntArray(nx, dx);
		int[] dy_array = new DataManager().getIntArray(ny, dy);
		gbl_panel_1.columnWidths = dx_array;
		gbl_panel_1.rowHeights = dy_array;
		
		GridBagLayout gridbagMain = new GridBagLayout();
		// A single GridBagLayout and a single constraints object serve every cell panel.
		// setConstraints stores a copy for each component, so changing cSec afterwards does not
		// move components that were placed earlier.
		GridBagLayout gridbagSec = new GridBagLayout();
		GridBagConstraints cMain = new GridBagConstraints();
		GridBagConstraints cSec = new GridBagConstraints();		
		JPanel mainPanel = new JPanel(gridbagMain);
		descricaoLabel = new JLabel[nx][ny];
		codLabel = new JLabel[nx][ny];
		localLabel = new JLabel[nx][ny];
		idLabel = new JLabel[nx][ny];
		descricao = new JTextField[nx][ny];
		cod = new JTextField[nx][ny];
		local = new JTextField[nx][ny];
		id = new JTextField[nx][ny];
		copiar = new JButton[nx][ny];
		colar = new JButton[nx][ny];
		
		// Index i is the grid column (gridx) and j is the row (gridy), so cell [i][j] sits at
		// column i, row j. Inside a cell, rows 0 to 3 pair a caption with its field and row 4
		// holds the Copiar/Colar buttons.
		for (int i=0; i<nx; i++) {
			for (int j=0; j<ny; j++) {
				JPanel secPanel = new JPanel(gridbagSec);
				secPanel.setBorder(BorderFactory.createEtchedBorder());
				
				descricao[i][j] = initTextField("");
				cod[i][j] = initTextField("");
				local[i][j] = initTextField("");
				id[i][j] = initTextField("");
				
				copiar[i][j] = new JButton("Copiar");
				copiar[i][j].addActionListener(this);
				// The command carries the cell's indices, for example "Copiar i2j5" for column 2,
				// row 5. The loop at the end of actionPerformed matches these exact strings to
				// find the cell.
				copiar[i][j].setActionCommand("Copiar i"+i+"j"+j);
				colar[i][j] = new JButton("Colar");
				colar[i][j].addActionListener(this);
				colar[i][j].setActionCommand("Colar i"+i+"j"+j);
				
				descricaoLabel[i][j] = new JLabel("Descr: "); 
				descricaoLabel[i][j].setHorizontalAlignment(SwingConstants.RIGHT);
				codLabel[i][j] = new JLabel("Cod: ");
				codLabel[i][j].setHorizontalAlignment(SwingConstants.RIGHT);
				localLabel[i][j] = new JLabel("Local: "); 
				localLabel[i][j].setHorizontalAlignment(SwingConstants.RIGHT);
				idLabel[i][j] = new JLabel("ID:");
				idLabel[i][j].setHorizontalAlignment(SwingConstants.RIGHT);

				cSec.gridx=0;cSec.gridy=0;
				gridbagSec.setConstraints(descricaoLabel[i][j], cSec);
				secPanel.add(descricaoLabel[i][j]);
				
				cSec.gridx=1;cSec.gridy=0;
				gridbagSec.setConstraints(descricao[i][j], cSec);
				secPanel.add(descricao[i][j]);
			
				cSec.gridx=0;cSec.gridy=1;
				gridbagSec.setConstraints(codLabel[i][j], cSec);
				secPanel.add(codLabel[i][j]);
				
				cSec.gridx=1;cSec.gridy=1;
				gridbagSec.setConstraints(cod[i][j], cSec);
				secPanel.add(cod[i][j]);

				cSec.gridx=0;cSec.gridy=2;
				gridbagSec.setConstraints(localLabel[i][j], cSec);
				secPanel.add(localLabel[i][j]);

				cSec.gridx=1;cSec.gridy=2;
				gridbagSec.setConstraints(local[i][j], cSec);
				secPanel.add(local[i][j]);

				cSec.gridx=0;cSec.gridy=3;
				gridbagSec.setConstraints(idLabel[i][j], cSec);
				secPanel.add(idLabel[i][j]);

				cSec.gridx=1;cSec.gridy=3;
				gridbagSec.setConstraints(id[i][j], cSec);
				secPanel.add(id[i][j]);
				
				cSec.gridx=0;cSec.gridy=4;
				gridbagSec.setConstraints(copiar[i][j], cSec);
				secPanel.add(copiar[i][j]);

				cSec.gridx=1;cSec.gridy=4;
				gridbagSec.setConstraints(colar[i][j], cSec);
				secPanel.add(colar[i][j]);
				
				secPanel.setBackground(new Color(242,242,242));
				
				// Only gridx and gridy change between cells; the 10-pixel insets and the extra 50
				// pixels of internal width apply to every cell panel alike.
				cMain.insets = new Insets(10, 10, 10, 10);
				cMain.gridx=i;cMain.gridy=j;
				cMain.ipadx=50;
				gridbagMain.setConstraints(secPanel, cMain);			
				mainPanel.add(secPanel);
				mainPanel.setBackground(new Color(242,242,242));
			}
		}		
		
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel.setBounds(810, 75, 202, 62);
		add(panel);
		panel.setLayout(null);
		panel.setBackground(new Color(242, 242, 242));
		
		etiquetaEstoque = new JRadioButton("Etiqueta Estoque");
		etiquetaEstoque.setBounds(6, 7, 160, 23);		
		etiquetaEstoque.addActionListener(this);	
		etiquetaEstoque.setSelected(true);
		panel.add(etiquetaEstoque);
		
		etiquetaCliente = new JRadioButton("Etiqueta Cliente");
		etiquetaCliente.addActionListener(this);
		etiquetaCliente.setBounds(6, 33, 160, 23);
		panel.add(etiquetaCliente);
		
		// The group keeps the two presets mutually exclusive. Each click is handled by the source
		// check in actionPerformed, which rewrites campo1 to campo4 and the cell captions.
		ButtonGroup group = new ButtonGroup();
		group.add(etiquetaEstoque);
		group.add(etiquetaCliente);
						
		JButton btnNewButton = new JButton("Criar PDF");
		btnNewButton.setBounds(810, 24, 202, 30);
		btnNewButton.addActionListener(this);
		btnNewButton.setActionCommand("criarPdf");
		add(btnNewButton);
		
		JPanel panel_2 = new JPanel();
		panel_2.setLayout(null);
		panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_2.setBackground(new Color(242, 242, 242));
		panel_2.setBounds(810, 150, 202, 85);
		add(panel_2);
		
		JLabel lblNewLabel = new JLabel("Offset X");
		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNewLabel.setBounds(10, 11, 56, 14);
		panel_2.add(lblNewLabel);
		
		JLabel lblOffestY = new JLabel("Offset Y");
		lblOffestY.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOffestY.setBounds(10, 47, 56, 14);
		panel_2.add(lblOffestY);
		
		// Both offsets stay free text until "Criar PDF", where they are parsed as integers.
		offsetX = new JTextField("0");
		offsetX.setBounds(76, 8, 116, 30);
		panel_2.add(offsetX);
		offsetX.setColumns(10);
		
		offsetY = new JTextField("0");
		offsetY.setColumns(10);
		offsetY.setBounds(76, 44, 116, 30);
		panel_2.add(offsetY);
		
		JPanel panel_2_1 = new JPanel();
		panel_2_1.setLayout(null);
		panel_2_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "R\u00F3tulo Etiqueta", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2_1.setBackground(new Color(242, 242, 242));
		panel_2_1.setBounds(1022, 11, 202, 228);
		add(panel_2_1);
		
		JLabel lblCampo = new JLabel("Campo 1");
		lblCampo.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo.setBounds(10, 27, 56, 14);
		panel_2_1.add(lblCampo);
		
		JLabel lblCampo_1 = new JLabel("Campo 2");
		lblCampo_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_1.setBounds(10, 63, 56, 14);
		panel_2_1.add(lblCampo_1);
		
		// campo1 to campo4 supply the captions for the description, code, location and ID labels
		// of all 21 cells whenever Atualizar or a radio button fires.
		campo1 = new JTextField("Cliente: ");
		campo1.setColumns(10);
		campo1.setBounds(76, 24, 116, 30);
		panel_2_1.add(campo1);
		
		campo2 = new JTextField("NF: ");
		campo2.setColumns(10);
		campo2.setBounds(76, 60, 116, 30);
		panel_2_1.add(campo2);
		
		JLabel lblCampo_3 = new JLabel("Campo 3");
		lblCampo_3.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_3.setBounds(10, 104, 56, 14);
		panel_2_1.add(lblCampo_3);
		
		JLabel lblCampo_1_1 = new JLabel("Campo 4");
		lblCampo_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_1_1.setBounds(10, 140, 56, 14);
		panel_2_1.add(lblCampo_1_1);
		
		campo3 = new JTextField("Caixa: ");
		campo3.setColumns(10);
		campo3.setBounds(76, 96, 116, 30);
		panel_2_1.add(campo3);
		
		campo4 = new JTextField("-");
		campo4.setColumns(10);
		campo4.setBounds(76, 132, 116, 30);
		panel_2_1.add(campo4);
		
		JButton btnAtualizar = new JButton("Atualizar");
		btnAtualizar.addActionListener(this);
		btnAtualizar.setActionCommand("atualizarLabel");
		btnAtualizar.setBounds(10, 187, 182, 30);
		panel_2_1.add(btnAtualizar);
		
		JPanel panel_2_1_1 = new JPanel();
		panel_2_1_1.setLayout(null);
		panel_2_1_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Lote de Etiquetas", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2_1_1.setBackground(new Color(242, 242, 242));
		panel_2_1_1.setBounds(1022, 250, 202, 171);
		add(panel_2_1_1);
		
		JLabel lblCampo_2 = new JLabel("Cliente");
		lblCampo_2.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_2.setBounds(0, 32, 56, 14);
		panel_2_1_1.add(lblCampo_2);
		
		JLabel lblCampo_1_2 = new JLabel("NF");
		lblCampo_1_2.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_1_2.setBounds(0, 68, 56, 14);
		panel_2_1_1.add(lblCampo_1_2);
		
		cliente = new JTextField();
		cliente.setColumns(10);
		cliente.setBounds(57, 24, 135, 30);
		panel_2_1_1.add(cliente);
		
		nf = new JTextField();
		nf.setColumns(10);
		nf.setBounds(57, 60, 135, 30);
		panel_2_1_1.add(nf);
		
		JLabel lblCampo_3_1 = new JLabel("N. Caixas");
		lblCampo_3_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_3_1.setBounds(0, 104, 56, 14);
		panel_2_1_1.add(lblCampo_3_1);
		
		// Read with Integer.valueOf when the batch button is pressed. Text that is not an integer
		// throws before any cell is changed, and the exception is only printed.
		ncaixas = new JTextField();
		ncaixas.setColumns(10);
		ncaixas.setBounds(57, 96, 135, 30);
		panel_2_1_1.add(ncaixas);
		
		JButton btnLoteDeEtiquetas = new JButton("Lote de Etiquetas");
		btnLoteDeEtiquetas.setBounds(10, 129, 182, 30);
		btnLoteDeEtiquetas.addActionListener(this);
		btnLoteDeEtiquetas.setActionCommand("loteEtiquetas");
		panel_2_1_1.add(btnLoteDeEtiquetas);
		
		JPanel panel_2_1_1_1 = new JPanel();
		panel_2_1_1_1.setLayout(null);
		panel_2_1_1_1.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Carregar Pe\u00E7a", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(0, 0, 0)));
		panel_2_1_1_1.setBackground(new Color(242, 242, 242));
		panel_2_1_1_1.setBounds(810, 246, 202, 175);
		add(panel_2_1_1_1);
		
		JLabel lblCampo_2_1 = new JLabel("Cod");
		lblCampo_2_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_2_1.setBounds(10, 21, 37, 14);
		panel_2_1_1_1.add(lblCampo_2_1);
		
		JLabel lblCampo_1_2_1 = new JLabel("Descr.");
		lblCampo_1_2_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_1_2_1.setBounds(0, 60, 56, 14);
		panel_2_1_1_1.add(lblCampo_1_2_1);
		
		descrTxtField = new JTextField();
		descrTxtField.setColumns(10);
		descrTxtField.setBounds(57, 60, 135, 30);
		panel_2_1_1_1.add(descrTxtField);
		
		JLabel lblCampo_3_1_1 = new JLabel("Local");
		lblCampo_3_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_3_1_1.setBounds(-9, 104, 56, 14);
		panel_2_1_1_1.add(lblCampo_3_1_1);
		
		localTxtField = new JTextField();
		localTxtField.setColumns(10);
		localTxtField.setBounds(57, 96, 135, 30);
		panel_2_1_1_1.add(localTxtField);
		
		JLabel lblCampo_3_1_1_1 = new JLabel("ID");
		lblCampo_3_1_1_1.setHorizontalAlignment(SwingConstants.RIGHT);
		lblCampo_3_1_1_1.setBounds(-9, 140, 56, 14);
		panel_2_1_1_1.add(lblCampo_3_1_1_1);
		
		idTxtField = new JTextField();
		idTxtField.setColumns(10);
		idTxtField.setBounds(57, 132, 135, 30);
		panel_2_1_1_1.add(idTxtField);
		
		// Selecting an entry fires the "codComboBox" command, which loads that part into the
		// fields of this box and into the paste buffers.
		codComboBox = new AutoCompleteComboBox(listagemCodigo);
		codComboBox.addActionListener(this);
		codComboBox.setActionCommand("codComboBox");
		codComboBox.setBounds(57, 21, 135, 30);
		panel_2_1_1_1.add(codComboBox);								
				
		// The scroll pane shows the whole grid of 21 cell panels, which is larger than the
		// 790-by-661 viewport.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 11, 790, 661);
		scrollPane.setViewportView(mainPanel);		
		add(scrollPane);
		
		JButton btnLimparCampos = new JButton("Limpar Campos");
		btnLimparCampos.addActionListener(this);
		btnLimparCampos.setActionCommand("limparCampos");
		btnLimparCampos.setBounds(810, 480, 202, 30);
		add(btnLimparCampos);				
		
		// Items are shown numbered, as in "1-Cadastro de MP", but the command is the bare string,
		// which is what actionPerformed compares against.
		rightClickMenuItens = new JMenuItem[rightClickMenuString.length];
		for (int i=0; i<rightClickMenuItens.length; i++) {
			rightClickMenuItens[i] = new JMenuItem((i+1) + "-" + rightClickMenuString[i]);
			rightClickMenuItens[i].addActionListener(this);
			rightClickMenuItens[i].setActionCommand(rightClickMenuString[i]);
		}
		rightClickMenu = new DataManager().getJPopupMenu("Menu", rightClickMenuItens);
		// The listener sits on this panel itself, so only clicks that land on the panel
		// background, not on child components, can open the popup.
		addMouseListener(this);
    }
	   
    private void initStrings() {
    	// The table path is joined with a slash. Column 4 of the loaded table holds the codes
    	// offered in codComboBox.
    	String fileName = ("CADASTRO_MP" + new DataManager().getAVD_EXTENSION_01());
    	String fileFolder = new DataManager().getPATH_TABELAS();
    	String filePath = (fileFolder + "/" + fileName);
    	// The third element of the loadTable result is taken to be the table rows as a String
    	// matrix.
    	Object[] object = new DataObject(filePath).loadTable();
    	contentString = (String[][]) object[2];
    	listagemCodigo = new DataManager().copyColumn(contentString, 4);    
	}
    
    /**
     * Inside a cell panel the GridBagLayout replaces these bounds, so the field's size comes from
     * its preferred width of 10 columns.
     */
    public JTextField initTextField(String text) {
		JTextField textField = new JTextField(text);
    	textField.setHorizontalAlignment(SwingConstants.LEFT);
    	textField.setColumns(10);
    	textField.setBounds(0, 0, 100, 30);
    	return textField;
    }
    
    /**
     * Looks up the row whose column 4 equals the selected code, then copies column 5 into the
     * description and column 0 into the ID. It builds the location from columns 1 to 3; for
     * example, values 1, 2 and 3 give "T1-N2-L3".
     */
    private void updateLoadList() {
    	try {
    		String selectedCod = codComboBox.getSelectedItem().toString();
    		int index = new DataManager().getIndexOfSelectedItem(selectedCod, contentString, 4);
    		descrTxtField.setText(contentString[index][5]);
    		idTxtField.setText(contentString[index][0]);
    		String local = ("T" + contentString[index][1] + 
    				"-N" + contentString[index][2] + 
    				"-L" + contentString[index][3]);
    		localTxtField.setText(local);
    		// Filling the buffers here lets the next Colar click paste the loaded part into any
    		// cell without a Copiar first.
    		descricaoPaste = descrTxtField.getText();
    		codPaste = codComboBox.getSelectedItem().toString();
    		localPaste =  localTxtField.getText();
    		idPaste = idTxtField.getText();    		    	
    	} catch (Exception e) {
    		
    	}    	
    }
    
	/**
	 * Uses the length of the first row for every row, which holds because each label array is a
	 * full nx-by-ny rectangle.
	 */
	private void updateJlabelText(JLabel[][] label, String string) {
		for (int i=0; i<label.length; i++) {
			for (int j=0; j<label[0].length; j++) {		
				label[i][j].setText(string);
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {	
	    // A single right click opens the menu at the pointer, in this panel's coordinates.
	    if (SwingUtilities.isRightMouseButton(e) && e.getClickCount() == 1) {	      
	    	rightClickMenu.show(this , e.getX(), e.getY());	    	
	    }	    
		// A double click is marked consumed and triggers nothing else.
		if((e.getClickCount() == 2) && (!e.isConsumed())){
			e.consume();			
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
	public void actionPerformed(ActionEvent e) {	
		if (e.getActionCommand() == "criarPdf") {
			String[][] descricaoArray = new String[nx][ny];
			String[][] codArray = new String[nx][ny];
			String[][] localArray = new String[nx][ny];
			String[][] idArray = new String[nx][ny];
			
			for (int i=0; i<nx; i++) {
				for (int j=0; j<ny; j++) {		
					// Rows are reversed and columns kept, so row j goes to index ny-j-1. With ny =
					// 7, the top row (j = 0) lands at index 6 and the bottom row (j = 6) at index
					// 0.
					descricaoArray[i][ny-j-1] = descricao[i][j].getText();
					codArray[i][ny-j-1] = cod[i][j].getText();
					localArray[i][ny-j-1] = local[i][j].getText();
					idArray[i][ny-j-1] = id[i][j].getText();
				}
			}
			
			try {
				pdfEtiqueta pdf = new pdfEtiqueta();
				pdf.savePdf();
				// Slot 0 is left empty and slots 1 to 3 take campo2 to campo4; campo1 is not
				// passed.
				String[] labelPdf = new String[4];
				labelPdf[0] = "";
				labelPdf[1] = campo2.getText();
				labelPdf[2] = campo3.getText();
				labelPdf[3] = campo4.getText();
				// If either offset field does not parse as an integer, the exception skips this
				// call and finalizar, and the stack trace is printed.
				pdf.initPdfWritting(descricaoArray, codArray, localArray, idArray, 
						labelPdf, Integer.parseInt(offsetX.getText()), 
						Integer.parseInt(offsetY.getText())
						);
				pdf.finalizar();
			} catch (Exception e2) {
				e2.printStackTrace();
			}					
		} else if (e.getActionCommand() == "atualizarLabel"){
			// Applies the caption fields to all cells: campo1 to the description labels, campo2 to
			// the code labels, campo3 to the location labels and campo4 to the ID labels.
			updateJlabelText(descricaoLabel, campo1.getText());
			updateJlabelText(codLabel, campo2.getText());
			updateJlabelText(localLabel, campo3.getText());
			updateJlabelText(idLabel, campo4.getText());			
		} else if (e.getActionCommand() == "loteEtiquetas"){
			try {
				int totalCaixas = Integer.valueOf(ncaixas.getText());
				int contador = 0;
				// The outer loop runs over rows (descricao[0].length = ny) and the inner loop over
				// columns, so numbering goes left to right across each row. With 5 boxes, row 0
				// gets "1 de 5" to "3 de 5", columns 0 and 1 of row 1 get "4 de 5" and "5 de 5",
				// and every later cell is cleared.
				for (int i=0; i<descricao[0].length; i++) {
					for (int j=0; j<descricao.length; j++) {
						if (contador < totalCaixas) {
							// Every numbered cell repeats the same client and invoice text; only
							// the location field shows the counter, and the ID fields are never
							// touched by the batch.
							descricao[j][i].setText(cliente.getText());
							cod[j][i].setText(nf.getText());
							local[j][i].setText((contador+1) + " de " + ncaixas.getText());
						} else {
							descricao[j][i].setText("");
							cod[j][i].setText("");
							local[j][i].setText("");
						}
						contador++;
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} else if (e.getActionCommand() == "codComboBox") {
			updateLoadList();
		
		} else if (e.getActionCommand() == "Novo Item") {
			mostrarFrameSecundaria();
			
		} else if (e.getActionCommand() == "limparCampos") {
			for (int i=0; i<nx; i++) {
				for (int j=0; j<ny; j++) {			
					// Only the field contents of all 21 cells are cleared; the captions and the
					// paste buffers keep their values.
					descricao[i][j].setText("");
					cod[i][j].setText("");
					local[i][j].setText("");
					id[i][j].setText("");
				}
			}
			
		} else if (e.getActionCommand() == "Cadastro de MP") {
			// Opens the part-table window from the right-click menu item.
			new Form_JanelaSecundaria ("Cadastro de MP", 
					new DataManager().getTABLE_CADASTRO_MP()
					);
		
		} else if (e.getSource() == etiquetaEstoque || e.getSource() == etiquetaCliente) {			
			// Stock preset: description, code, location and ID captions. Client preset: client,
			// invoice and box captions with a dash in the fourth. The presets are applied at once,
			// with no Atualizar click needed.
			if (etiquetaEstoque.isSelected()) {
				campo1.setText("Descr:");
				campo2.setText("Cod: ");
				campo3.setText("Local: ");
				campo4.setText("ID: ");
					
			} else if (etiquetaCliente.isSelected()) {
				campo1.setText("Cliente: ");
				campo2.setText("NF: ");
				campo3.setText("Caixa: ");
				campo4.setText("-");
			}
			updateJlabelText(descricaoLabel, campo1.getText());
			updateJlabelText(codLabel, campo2.getText());
			updateJlabelText(localLabel, campo3.getText());
			updateJlabelText(idLabel, campo4.getText());
		}
		
		
		// Copiar and Colar have no branch in the chain above; this loop, run after every command,
		// handles them.
		for (int i=0; i<nx; i++) {
			for (int j=0; j<ny; j++) {				
				// A buffer never set by a Copiar or a combo load is still null, and
				// JTextField.setText(null) empties the field, so pasting first clears the cell.
				if(e.getActionCommand().equals("Colar i"+i+"j"+j)) {
					cod[i][j].setText(codPaste);
					descricao[i][j].setText(descricaoPaste);
					local[i][j].setText(localPaste);
					id[i][j].setText(idPaste);
				} else if(e.getActionCommand().equals("Copiar i"+i+"j"+j)) {
					// Copies all four fields of the clicked cell into the buffers, replacing
					// anything a combo selection put there.
					codPaste = cod[i][j].getText();
					descricaoPaste = descricao[i][j].getText();
					localPaste = local[i][j].getText();
					idPaste = id[i][j].getText();
				}
			}
		}	
	};
	
	/**
	 * Opens a window that edits the same part table that initStrings reads, so codes added there
	 * can be offered by the combo box once it closes.
	 */
	private void mostrarFrameSecundaria(){
		JFrame frameSecundaria = new JFrame("Listagem de Itens");
		frameSecundaria.setSize(900, 750);
		frameSecundaria.setResizable(false);
		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frameSecundaria.setLocationRelativeTo(null);
		
		Form_TabelaSimplesEdicao editarItens = 
				new Form_TabelaSimplesEdicao(new DataManager().getTABLE_CADASTRO_MP());
		frameSecundaria.getContentPane().add(editarItens);
		frameSecundaria.setVisible(true);
		
		// This replaces the earlier DISPOSE_ON_CLOSE, so the listener below owns closing. It
		// disposes the window and then rebuilds the combo model from the reloaded table.
		frameSecundaria.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frameSecundaria.addWindowListener(new WindowAdapter() {
		    @Override
		    public void windowClosing(WindowEvent e) {
		    	e.getWindow().dispose();
		    	initStrings();    	
		    	DefaultComboBoxModel model = new DefaultComboBoxModel(listagemCodigo);
		        // Clearing the items fires combo actions with no selection, which updateLoadList
		        // absorbs in its catch, before the new model with the reloaded codes is installed.
		        codComboBox.removeAllItems();
		        codComboBox.setModel(model);		
		    }
		});
	}
}
