/*
 * Builds an NF request from a saved proposal, totals it, and stores and prints it. The constructor
 * loads the box list, builds the three tables and proposes the next NF number; the two-argument
 * constructor then fills the items and client data from the proposal through carregarProposta.
 * calcular rewrites the derived cells and sets valoresInvalidos, which salvarNF checks right after
 * calling it. salvarNF writes a five-element array that carregarNF reads back by the same indices,
 * and criarPdf prints only after a successful save. pcCode is shared state: "-" means no proposal
 * and blocks saving.
 */
package com.raven.forms.avd;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import com.raven.form.MainForm;
import com.raven.forms.importadados.Frame_Message;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.DataObject;
import pdfbox.pdfNF;

/**
 * Requisição de NF of a proposal: its items, its boxes and the data table pdfNF prints. Each NF
 * is the folder NF_<n> of its type's folder, holding NF_<n>.avd and NF_<n>.pdf.
 */
public class Form_NF extends JPanel implements ActionListener {

	// three characters, as getINDEX_TO_START_COPYING_NF_INDEX expects
	private static final String PREFIX_NF = "NF_";
	// Rows of the data table as pdfNF reads them: label in column 1, value in column 2, delivery
	// address in column 4.
	private static final String[] LABELS_DADOS = { "Proposta", "Razão Social", "Contato", "CNPJ", "Logradouro",
			"Número", "CEP", "Bairro", "Município", "UF", "Email", "Fone", "IE", "Transporte", "Prazo", "Pagamento",
			"Observação", "Data de Emissão", "Valor Total", "", "NF", "", "Peso Total [kgf]", "Total de Caixas",
			"Entrega em outro local" };
	// CUSTOMER_LIST column of data rows 1 to 12 (COD, then the order of initStringsDadosCliente)
	private static final int[] COLUNA_CLIENTE = { 1, 2, 3, 4, 10, 11, 6, 7, 12, 8, 13, 9 };

	/**
	 * "-" means no proposal; carregarProposta and carregarNF replace it, and salvarNF refuses to
	 * save while it holds this value.
	 */
	private String pcCode = "-";
	private JTextField pcTextField;
	private JTextField nfTextField;
	private JComboBox<String> tipoComboBox;
	private JComboBox<String> nfComboBox;
	private JTable tabelaPrincipal_01, tabelaPrincipal_02, tabelaSecundaria;
	private DefaultTableModel tableModelPrincipal_01, tableModelPrincipal_02, tableModelSecundario;
	/**
	 * Holds the box name in column 1, the dimension in column 2 and the unit weight in column 3,
	 * which is how calcular looks them up.
	 */
	private String[][] listagemCaixas;
	/**
	 * Written by each calcular run and read by salvarNF just after it, so it always reflects the
	 * table as it was at that call.
	 */
	private boolean valoresInvalidos;

	public Form_NF(MainForm main) {
		// Must come before initComponents, which builds the box column's drop-down from column 1
		// of this list.
		listagemCaixas = new ContentHandler().getContentPrincipal(new DataManager().getTABLE_LISTA_CAIXAS());
		initComponents();
		novaNF();
	}

	public Form_NF(MainForm main, String pcCode) {
		this(main);
		// Runs after the first constructor's novaNF, so the data table ends up with both the NF
		// number and the proposal's data.
		carregarProposta(pcCode);
	}

	private void initComponents() {
		DataManager dm = new DataManager();
		setLayout(null);
		setBackground(dm.getBACKGROUND_COLOR());
		setPreferredSize(new Dimension(1460, 720));

		JLabel lblPc = new JLabel("PROPOSTA");
		lblPc.setBounds(10, 10, 80, 25);
		add(lblPc);
		pcTextField = new JTextField(pcCode);
		pcTextField.setEditable(false);
		pcTextField.setBounds(90, 10, 140, 25);
		add(pcTextField);

		JLabel lblTipo = new JLabel("TIPO");
		lblTipo.setBounds(250, 10, 40, 25);
		add(lblTipo);
		// the very Strings of getTIPO_NF_CONTENT, which salvarListagemNF compares with ==
		tipoComboBox = new JComboBox<>(dm.getTIPO_NF_CONTENT());
		tipoComboBox.setBounds(290, 10, 120, 25);
		tipoComboBox.setActionCommand("tipoNF");
		// The listener is added after the model is set, so the initial selection fires nothing;
		// later changes rerun novaNF for the new type's folder.
		tipoComboBox.addActionListener(this);
		add(tipoComboBox);

		JLabel lblNf = new JLabel("NF");
		lblNf.setBounds(430, 10, 30, 25);
		add(lblNf);
		nfTextField = new JTextField();
		nfTextField.setEditable(false);
		nfTextField.setBounds(460, 10, 100, 25);
		add(nfTextField);

		JLabel lblEmitidas = new JLabel("NFs EMITIDAS");
		lblEmitidas.setBounds(575, 10, 95, 25);
		add(lblEmitidas);
		nfComboBox = new JComboBox<>();
		nfComboBox.setBounds(670, 10, 120, 25);
		add(nfComboBox);

		String[][] botoes = { { "Nova NF", "novaNF" }, { "Carregar NF", "carregarNF" }, { "Salvar", "salvar" },
				{ "Criar PDF", "criarPdf" } };
		for (int i = 0; i < botoes.length; i++) {
			JButton botao = new JButton(botoes[i][0]);
			botao.setActionCommand(botoes[i][1]);
			botao.addActionListener(this);
			// Buttons step 130 px from x 810, giving 810, 940, 1070 and 1200.
			botao.setBounds(810 + i * 130, 10, 120, 27);
			add(botao);
		}

		tableModelPrincipal_01 = new DefaultTableModel(dm.getHEADER_TABELA_PRINCIPAL_01_PC(), 0);
		dm.cleanTable(tableModelPrincipal_01, 9);
		tabelaPrincipal_01 = criarTabela(tableModelPrincipal_01, 10, 50, 860, 300);

		tableModelPrincipal_02 = new DefaultTableModel(dm.getHEADER_TABELA_PRINCIPAL_02_PC(), 0);
		dm.cleanTable(tableModelPrincipal_02, 6);
		tabelaPrincipal_02 = criarTabela(tableModelPrincipal_02, 10, 360, 860, 180);
		tabelaPrincipal_02.getColumnModel().getColumn(0)
				.setCellEditor(new DefaultCellEditor(new JComboBox<>(dm.copyCol(listagemCaixas, 1))));

		tableModelSecundario = new DefaultTableModel(new String[] { "", "CAMPO", "DESTINATÁRIO", "", "LOCAL DE ENTREGA" }, 0);
		// The loop below writes rows 0 to 24, so the table must have at least LABELS_DADOS.length
		// rows.
		dm.cleanTable(tableModelSecundario, LABELS_DADOS.length);
		for (int i = 0; i < LABELS_DADOS.length; i++) {
			tableModelSecundario.setValueAt(LABELS_DADOS[i], i, 1);
		}
		// Sets the defaults: row 17 (Data de Emissão) gets today's date and row 24 (Entrega em
		// outro local) gets "Não".
		tableModelSecundario.setValueAt(dm.getTodayDate(), 17, 2);
		tableModelSecundario.setValueAt("Não", 24, 2);
		tabelaSecundaria = criarTabela(tableModelSecundario, 880, 50, 570, 660);
		// Columns 0 and 3 have empty headers and are kept narrow as spacers.
		int[] larguras = { 10, 160, 200, 10, 200 };
		for (int j = 0; j < larguras.length; j++) {
			tabelaSecundaria.getColumnModel().getColumn(j).setPreferredWidth(larguras[j]);
		}
	}

	/**
	 * The panel has a null layout, so the scroll pane is placed only by these bounds; the table is
	 * returned so callers can set its editors and widths.
	 */
	private JTable criarTabela(DefaultTableModel model, int x, int y, int largura, int altura) {
		JTable tabela = new JTable(model);
		tabela.getTableHeader().setReorderingAllowed(false);
		// commits a cell being typed when a button is pressed
		tabela.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		JScrollPane scroll = new JScrollPane(tabela);
		scroll.setBounds(x, y, largura, altura);
		add(scroll);
		return tabela;
	}

	/**
	 * Index 0 selects the product folder; any other index selects the service folder.
	 */
	private String getPastaTipo() {
		return tipoComboBox.getSelectedIndex() == 0 ? new DataManager().getPATH_NF_PRODUTO()
				: new DataManager().getPATH_NF_SERVICO();
	}

	/**
	 * Lists the NFs of the chosen type (newest first) and proposes the next number. getNextNF
	 * throws on an empty folder, so the first NF of a type is NF_1.
	 */
	private void novaNF() {
		String pasta = getPastaTipo();
		new ContentHandler().createNFFolder(pasta);
		String[] listaNF = new ContentHandler().getListOfNF(pasta);
		nfComboBox.setModel(new DefaultComboBoxModel<>(listaNF));
		nfTextField.setText(PREFIX_NF + (listaNF.length == 0 ? 1 : new ContentHandler().getNextNF(pasta)));
		// Row 20 (NF) of the data table carries the number into the saved file and the PDF.
		tableModelSecundario.setValueAt(nfTextField.getText(), 20, 2);
	}

	private void carregarProposta(String pc) {
		Object[] arquivoPC = new DataObject(new ContentHandler().getPCFilePath(pc)).loadTable();
		// Values of the proposal's secondary table are read from column 4.
		String[][] secundarioPC = (String[][]) arquivoPC[3];
		new DataManager().setTableModelContentNF((String[][]) arquivoPC[2], tableModelPrincipal_01);

		// Row 0 of that table holds the client key passed to getDadosCliente.
		String[] cliente = new ContentHandler().getDadosCliente(secundarioPC[0][4]);
		// Data row i+1 takes CUSTOMER_LIST column COLUNA_CLIENTE[i]; for i = 3, row 4 (Logradouro)
		// takes column 10.
		for (int i = 0; i < COLUNA_CLIENTE.length; i++) {
			tableModelSecundario.setValueAt(cliente[COLUNA_CLIENTE[i]], i + 1, 2);
		}
		tableModelSecundario.setValueAt(pc, 0, 2);
		tableModelSecundario.setValueAt(secundarioPC[5][4], 13, 2); // transporte
		tableModelSecundario.setValueAt(secundarioPC[3][4], 14, 2); // prazo
		tableModelSecundario.setValueAt(secundarioPC[6][4], 15, 2); // pagamento (CONDICAO_PGTO)
		tableModelSecundario.setValueAt(secundarioPC[11][4], 16, 2); // observação
		pcCode = pc;
		pcTextField.setText(pc);
		// Totals are recomputed from the loaded items rather than taken from the proposal.
		calcular();
	}

	/**
	 * VALOR TOT is recomputed as QTDE x VALOR UNIT in plain dot-decimal numbers, which pdfNF
	 * formats (the proposal's "R$ ..." text does not parse). A box takes its dimension and unit
	 * weight from LISTAGEM_CAIXAS; the sums go to data rows 22 and 23.
	 */
	private void calcular() {
		DataManager dm = new DataManager();
		double valorTotal = 0;
		valoresInvalidos = false;
		// Example: QTDE "3" and VALOR UNIT "12.5" put "37.50" in VALOR TOT and add 37.5 to the
		// total.
		for (int i = 0; i < tableModelPrincipal_01.getRowCount(); i++) {
			try {
				double vlrTot = Double.parseDouble(tableModelPrincipal_01.getValueAt(i, 2).toString())
						* Double.parseDouble(tableModelPrincipal_01.getValueAt(i, 4).toString());
				// Locale.US keeps the dot decimal that Double.parseDouble reads back; a comma
				// locale would write "37,50".
				tableModelPrincipal_01.setValueAt(String.format(Locale.US, "%.2f", vlrTot), i, 5);
				valorTotal += vlrTot;
			} catch (Exception e) {
				// A row that fails only because a cell is blank or null is skipped without setting
				// the flag; non-blank text that does not parse sets it.
				if (invalido(tableModelPrincipal_01.getValueAt(i, 2)) || invalido(tableModelPrincipal_01.getValueAt(i, 4))) {
					valoresInvalidos = true;
				}
			}
		}
		double numCaixas = 0, pesoTotal = 0;
		for (int i = 0; i < tableModelPrincipal_02.getRowCount(); i++) {
			// This line runs outside the try, so every box row needs a non-null column 0.
			String caixa = tableModelPrincipal_02.getValueAt(i, 0).toString();
			tableModelPrincipal_02.setValueAt(dm.vLookUp(caixa, listagemCaixas, 1, 2, tableModelPrincipal_02.getValueAt(i, 1).toString()), i, 1);
			tableModelPrincipal_02.setValueAt(dm.vLookUp(caixa, listagemCaixas, 1, 3, tableModelPrincipal_02.getValueAt(i, 3).toString()), i, 3);
			try {
				// Example: 4 boxes of 2.5 kgf give "10.00" in column 4. A row whose quantity or
				// weight does not parse is left out of both sums and does not set
				// valoresInvalidos.
				double qtde = Double.parseDouble(tableModelPrincipal_02.getValueAt(i, 2).toString());
				double peso = qtde * Double.parseDouble(tableModelPrincipal_02.getValueAt(i, 3).toString());
				tableModelPrincipal_02.setValueAt(String.format(Locale.US, "%.2f", peso), i, 4);
				numCaixas += qtde;
				pesoTotal += peso;
			} catch (Exception e) {
			}
		}
		tableModelSecundario.setValueAt(dm.formatAsMoney(valorTotal), 18, 2);
		tableModelSecundario.setValueAt(String.format(Locale.US, "%.2f", pesoTotal), 22, 2);
		// %.0f rounds the count, so 4.0 shows as "4".
		tableModelSecundario.setValueAt(String.format(Locale.US, "%.0f", numCaixas), 23, 2);
	}

	/**
	 * Blank or null counts as valid, so empty rows pass; "12,5" is invalid because parseDouble
	 * needs a dot.
	 */
	private boolean invalido(Object valor) {
		if (valor == null || valor.toString().trim().isEmpty()) {
			return false;
		}
		try {
			Double.parseDouble(valor.toString());
			return false;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	private boolean salvarNF() {
		if (pcCode.equals("-")) {
			new Frame_Message("Erro", "Nenhuma proposta escolhida!", new DataManager().getTIME_INFO_MESSAGE_SLOW(),
					new DataManager().getCOLOR_RED_INFO_MESSAGE());
			return false;
		}
		// Recomputed here so the saved totals and the flag match what is on screen now.
		calcular();
		if (valoresInvalidos) {
			new Frame_Message("Erro", "Quantidade ou valor unitário inválido!", new DataManager().getTIME_INFO_MESSAGE_SLOW(),
					new DataManager().getCOLOR_RED_INFO_MESSAGE());
			return false;
		}
		DataManager dm = new DataManager();
		String nf = nfTextField.getText();
		// Example: NF_3 of the product type goes to the NF_3 subfolder of the product folder.
		String pastaNF = getPastaTipo() + "/" + nf;
		// Taken after calcular so rows 18, 22 and 23 hold the new totals.
		String[][] dados = dm.getData(tabelaSecundaria);
		new ContentHandler().createNFFolder(pastaNF);
		// the five-argument saveTable keeps a String[] last, too small for the 25 x 5 data table
		new DataObject(pastaNF + "/" + nf + dm.getAVD_EXTENSION_01()).saveTable(
				new Object[] { nf, pcCode, dm.getData(tabelaPrincipal_01), dm.getData(tabelaPrincipal_02), dados });
		// Form_Recebimento reads the bare number, the CONDICAO_PGTO value and the dd/MM/yy date
		new ContentHandler().salvarListagemNF(pcCode, nf.substring(PREFIX_NF.length()), dados[15][2], dados[17][2],
				(String) tipoComboBox.getSelectedItem());
		// Reloaded so the NF just saved appears among the emitted ones.
		nfComboBox.setModel(new DefaultComboBoxModel<>(new ContentHandler().getListOfNF(getPastaTipo())));
		new Frame_Message("Salvar", nf + " salva!");
		// Returns true only after every write above has run, and criarPdf depends on this.
		return true;
	}

	private void carregarNF() {
		String nf = (String) nfComboBox.getSelectedItem();
		// The path uses the currently selected type, the same one that filled nfComboBox.
		Object[] arquivoNF = new DataObject(getPastaTipo() + "/" + nf + "/" + nf + new DataManager().getAVD_EXTENSION_01())
				.loadTable();
		// Elements 1 to 4 are read in the order salvarNF writes them; element 0 is not read.
		pcCode = (String) arquivoNF[1];
		pcTextField.setText(pcCode);
		nfTextField.setText(nf);
		DataManager dm = new DataManager();
		dm.replaceDataOfTable(tableModelPrincipal_01, (String[][]) arquivoNF[2]);
		dm.replaceDataOfTable(tableModelPrincipal_02, (String[][]) arquivoNF[3]);
		// Cells are restored as saved. calcular is not rerun, so the totals stay as they were
		// stored.
		dm.replaceDataOfTable(tableModelSecundario, (String[][]) arquivoNF[4]);
	}

	private void criarPdf() {
		// Saving first means the PDF is built from the same tables as the .avd, and nothing is
		// printed when a save is refused.
		if (salvarNF()) {
			DataManager dm = new DataManager();
			String nf = nfTextField.getText();
			// The PDF is written beside the .avd, in the NF's own folder.
			new pdfNF(dm.getData(tabelaPrincipal_01), dm.getData(tabelaPrincipal_02), dm.getData(tabelaSecundaria),
					getPastaTipo() + "/" + nf + "/" + nf + dm.getPDF_EXTENSION());
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// == matches only the literal Strings given to setActionCommand. Choosing a type also
		// proposes a new number but leaves the tables as they are.
		if (e.getActionCommand() == "novaNF" || e.getActionCommand() == "tipoNF") {
			novaNF();
		} else if (e.getActionCommand() == "carregarNF") {
			carregarNF();
		} else if (e.getActionCommand() == "salvar") {
			salvarNF();
		} else if (e.getActionCommand() == "criarPdf") {
			criarPdf();
		}
	}
}
