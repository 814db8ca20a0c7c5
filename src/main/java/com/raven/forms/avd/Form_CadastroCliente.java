package com.raven.forms.avd;

import com.raven.forms.importadados.Frame_Message;

import contentManager.ContentHandler;
import contentManager.DataManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import tables.AutoCompleteComboBox;

/**
 * Registers and edits the clients of CUSTOMER_LIST. Form_PC shows it in its own 1300x450 window
 * and reloads its company list when that window is closed.
 */
public class Form_CadastroCliente extends JPanel implements ActionListener {

	// Indices of the fields shown as combo boxes, in the column order of CUSTOMER_LIST
	private static final int MUNICIPIO = 7, UF = 12, INDICACAO = 14;

	private String[] titulos;
	private JComponent[] campos;
	private AutoCompleteComboBox clienteComboBox;

	public Form_CadastroCliente() {
		initComponents();
		novoCliente();
	}

	private void initComponents() {
		setBackground(new DataManager().getBACKGROUND_COLOR());
		setLayout(null);

		// uma coluna por campo de CUSTOMER_LIST: COD, os 13 campos do cadastro e INDICAÇÃO,
		// na ordem em que saveDadosCliente grava a linha
		ContentHandler ch = new ContentHandler();
		ch.initStringsDadosCliente();
		String cod[] = {"COD"};
		String indicacao[] = {"INDICA\u00c7\u00c3O"};
		titulos = new DataManager().mergeStrings(new DataManager().mergeStrings(cod, ch.getHeadersTitle()), indicacao);

		JPanel dadosPanel = new JPanel();
		dadosPanel.setLayout(null);
		dadosPanel.setOpaque(false);
		dadosPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		dadosPanel.setBounds(10, 11, 1060, 310);
		add(dadosPanel);

		campos = new JComponent[titulos.length];
		for (int i = 0; i < titulos.length; i++) {
			int x = i < 8 ? 10 : 530; // 8 campos na coluna da esquerda, 7 na da direita
			int y = 15 + 36 * (i % 8);

			JLabel label = new JLabel(titulos[i]);
			label.setHorizontalAlignment(SwingConstants.TRAILING);
			label.setBounds(x, y, 110, 25);
			dadosPanel.add(label);

			if (i == MUNICIPIO) {
				campos[i] = new AutoCompleteComboBox(ch.getContentPrincipal(new DataManager().getTABLE_CIDADES(), 1));
			} else if (i == UF) {
				campos[i] = new AutoCompleteComboBox(ch.getContentPrincipal(new DataManager().getTABLE_ESTADOS(), 1));
			} else if (i == INDICACAO) {
				campos[i] = new AutoCompleteComboBox(new DataManager().copyCol(ch.getContentPrincipalIndicacao(), 1));
			} else {
				JTextField textField = new JTextField();
				textField.setHorizontalAlignment(SwingConstants.LEFT);
				textField.setColumns(10);
				campos[i] = textField;
			}
			campos[i].setBounds(x + 120, y, 370, 25);
			dadosPanel.add(campos[i]);
		}
		// o código vem de "Novo" ou do cliente escolhido
		((JTextField) campos[0]).setEditable(false);

		JPanel codJPanel = new JPanel();
		codJPanel.setLayout(null);
		codJPanel.setOpaque(false);
		codJPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		codJPanel.setBounds(1080, 11, 194, 75);
		add(codJPanel);

		JLabel lblCliente = new JLabel("CLIENTE");
		lblCliente.setHorizontalAlignment(SwingConstants.LEFT);
		lblCliente.setBounds(10, 8, 174, 25);
		codJPanel.add(lblCliente);

		clienteComboBox = new AutoCompleteComboBox(ch.getListagemClientes());
		clienteComboBox.setBounds(10, 38, 174, 25);
		clienteComboBox.addActionListener(this);
		clienteComboBox.setActionCommand("clienteComboBox");
		codJPanel.add(clienteComboBox);

		JPanel botoes_panel = new JPanel();
		botoes_panel.setLayout(null);
		botoes_panel.setOpaque(false);
		botoes_panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		botoes_panel.setBounds(1080, 96, 194, 82);
		add(botoes_panel);

		JButton btnNovo = new JButton("Novo");
		btnNovo.setBounds(10, 11, 174, 27);
		btnNovo.addActionListener(this);
		btnNovo.setActionCommand("novo");
		botoes_panel.add(btnNovo);

		JButton btnSalvar = new JButton("Salvar");
		btnSalvar.setBounds(10, 45, 174, 27);
		btnSalvar.addActionListener(this);
		btnSalvar.setActionCommand("salvar");
		botoes_panel.add(btnSalvar);
	}

	/**
	 * Clears the fields and gives the next client code, the one saveDadosCliente gives the new
	 * client's folder.
	 */
	private void novoCliente() {
		clienteComboBox.setSelectedIndex(-1);
		String[] dados = new String[campos.length];
		dados[0] = new DataManager().getPREFIX_CLIENTE() + (new ContentHandler().getLastClienteFolder() + 1);
		mostrarDados(dados);
	}

	private void carregarCliente() {
		// só carrega um cliente da lista (um texto digitado que não está na lista é ignorado)
		if (clienteComboBox.getSelectedIndex() >= 0) {
			mostrarDados(new ContentHandler().getDadosCliente(clienteComboBox.getSelectedItem().toString()));
		}
	}

	private void mostrarDados(String[] dados) {
		for (int i = 0; i < campos.length; i++) {
			String valor = dados[i] == null ? "" : dados[i];
			if (campos[i] instanceof JTextField) {
				((JTextField) campos[i]).setText(valor);
			} else {
				((AutoCompleteComboBox) campos[i]).setSelectedItem(valor);
			}
		}
	}

	private void salvarCliente() {
		String[] dados = new String[campos.length];
		for (int i = 0; i < campos.length; i++) {
			if (campos[i] instanceof JTextField) {
				dados[i] = ((JTextField) campos[i]).getText();
			} else {
				dados[i] = ((AutoCompleteComboBox) campos[i]).getText();
			}
		}

		if (dados[1].trim().isEmpty()) {
			new Frame_Message("Info", "Preencha o campo EMPRESA!", new DataManager().getTIME_INFO_MESSAGE_SLOW(), new DataManager().getCOLOR_WARNING_INFO_MESSAGE());
			return;
		}

		new ContentHandler().saveDadosCliente(dados);
		new Frame_Message("Salvo", "Cliente salvo com sucesso!");

		// a lista passa a ter o cliente salvo, já escolhido (o modelo é trocado sem recarregar)
		DefaultComboBoxModel<String> model = new DefaultComboBoxModel<>(new ContentHandler().getListagemClientes());
		model.setSelectedItem(dados[1]);
		clienteComboBox.setModel(model);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "clienteComboBox") {
			carregarCliente();
		} else if (e.getActionCommand() == "novo") {
			novoCliente();
		} else if (e.getActionCommand() == "salvar") {
			salvarCliente();
		}
	}
}
