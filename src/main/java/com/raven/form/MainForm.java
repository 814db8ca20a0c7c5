/*
 * Builds the main window and swaps screens inside it. main first runs two computer checks and
 * exits if either fails, then builds the frame on the Swing event thread. The constructor pairs
 * each menu title with the row of MENU_ITEMS at the same index and enables that menu from the
 * permission at the same index. Every item reports to actionPerformed, which builds a fresh screen
 * and passes it to showForm, the one place the body changes.
 */
package com.raven.form;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import com.raven.forms.avd.Form_DB;
import com.raven.forms.avd.Form_FCX;
import com.raven.forms.avd.Form_Information;
import com.raven.forms.avd.Form_InsumosFornec;
import com.raven.forms.avd.Form_NF;
import com.raven.forms.avd.Form_PC;
import com.raven.forms.avd.Form_Recebimento;
import com.raven.forms.etiquetas.Form_TabedPanelEtiquetas;
import com.raven.forms.importadados.Form_ImportaDadosClientes;
import com.raven.forms.importadados.Form_ImportaDadosFCX;
import com.raven.forms.importadados.Form_ImportaDadosInsumosFornec;
import com.raven.forms.importadados.Form_ImportaDadosPC;
import com.raven.forms.importadados.Form_TabelaSimples;
import com.raven.forms.importadados.Form_TabelaSimplesBatch;
import com.raven.forms.interfaceCalculo.Form_TabedPanelEscolhaAmort;
import com.raven.forms.interfaceCalculoParceiros.Form_EscolhaAmortSimplesParceiros;
import com.raven.graphics.Form_ACSDesign;
import com.raven.graphics.Form_PlacaDesign;

import contentManager.ContentHandler;
import contentManager.DataManager;
import contentManager.authenticator;

/**
 * The program's window: one menu per entry of DataManager.getMENU_TEXT(), enabled by this
 * computer's permissions in USER_PARAM, and one screen at a time shown through showForm.
 */
public class MainForm extends JFrame implements ActionListener {

	/**
	 * Row i holds the items of menu i, so this table needs at least as many rows as getMENU_TEXT
	 * has titles, and each text must equal a case label in actionPerformed.
	 */
	private static final String[][] MENU_ITEMS = {
			{ "Dashboard" },
			{ "Proposta Comercial", "Nota Fiscal", "Cálculo Preço de Venda" },
			{ "Insumos e Fornecedores" },
			{ "Etiqueta Caixa Cliente" },
			{ "Etiqueta Estoque" },
			{ "Recebimentos" },
			{ "Dimensionamento Simplificado", "Base de Inércia", "Simulação Parceiros", "Design ACS", "Design Placa" },
			{ "Tabelas", "Tabelas em Lote", "Banco de Dados CSV", "Dados Clientes", "Dados PC", "Dados FCX",
					"Dados Insumos e Fornecedores" },
			{ "Etiquetas" } };

	/**
	 * A single scroll pane sits in the frame's centre; each screen replaces its viewport view, so
	 * only one screen is shown at a time.
	 */
	private JScrollPane body = new JScrollPane();

	public MainForm() {
		super("AVD");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1400, 900);
		DataManager dm = new DataManager();
		String[] menuText = dm.getMENU_TEXT();
		int[] permissions = new ContentHandler().getUserPermissions();
		JMenuBar menuBar = new JMenuBar();
		// The permissions array also needs an entry for every title; a zero disables the whole
		// menu and any other value enables it.
		for (int i = 0; i < menuText.length; i++) {
			JMenu menu = new JMenu(menuText[i]);
			for (JMenuItem item : dm.getJMenuItem(MENU_ITEMS[i])) {
				item.addActionListener(this);
				menu.add(item);
			}
			menu.setEnabled(permissions[i] != 0);
			menuBar.add(menu);
		}
		setJMenuBar(menuBar);
		getContentPane().add(body, BorderLayout.CENTER);
		// The window starts on the same screen that the Dashboard item opens.
		showForm(new Form_Information());
	}

	public void showForm(Component com) {
		body.setViewportView(com);
		// revalidate lays out the new view and repaint draws it; without them the old screen can
		// stay on show.
		body.revalidate();
		body.repaint();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The folder is read on every action, though only the two sizing screens use it.
		String folder = new DataManager().getFLAG_DIMENSIONAMENTO_SIMPLIFICADO_FOLDER();
		// A command that matches no case leaves the current screen in place. Each match builds a
		// new instance, so a screen's earlier inputs are not kept.
		switch (e.getActionCommand()) {
		case "Dashboard": showForm(new Form_Information()); break;
		case "Proposta Comercial": showForm(new Form_PC(this)); break;
		case "Nota Fiscal": showForm(new Form_NF(this)); break;
		case "Cálculo Preço de Venda": showForm(new Form_FCX()); break;
		case "Insumos e Fornecedores": showForm(new Form_InsumosFornec()); break;
		case "Etiqueta Caixa Cliente": showForm(new Form_TabedPanelEtiquetas(1)); break;
		// This case falls through, so both items open the labels tabs with tab 0.
		case "Etiqueta Estoque":
		case "Etiquetas": showForm(new Form_TabedPanelEtiquetas(0)); break;
		case "Recebimentos": showForm(new Form_Recebimento(this)); break;
		case "Dimensionamento Simplificado": showForm(new Form_TabedPanelEscolhaAmort(folder, 0)); break;
		case "Base de Inércia": showForm(new Form_TabedPanelEscolhaAmort(folder, 1)); break;
		case "Simulação Parceiros": showForm(new Form_EscolhaAmortSimplesParceiros(this)); break;
		case "Design ACS": showForm(new Form_ACSDesign()); break;
		case "Design Placa": showForm(new Form_PlacaDesign()); break;
		case "Tabelas": showForm(new Form_TabelaSimples()); break;
		case "Tabelas em Lote": showForm(new Form_TabelaSimplesBatch()); break;
		case "Banco de Dados CSV": showForm(new Form_DB()); break;
		case "Dados Clientes": showForm(new Form_ImportaDadosClientes()); break;
		case "Dados PC": showForm(new Form_ImportaDadosPC()); break;
		case "Dados FCX": showForm(new Form_ImportaDadosFCX()); break;
		case "Dados Insumos e Fornecedores": showForm(new Form_ImportaDadosInsumosFornec()); break;
		}
	}

	public static void main(String[] args) {
		// Both checks run before any window exists. A failed first check exits silently; a failed
		// second check shows a message first.
		if (!new authenticator().isComputerAllowed()) {
			System.exit(0);
		}
		if (!new ContentHandler().isComputerAllowedToRun()) {
			JOptionPane.showMessageDialog(null, "Computador não autorizado a executar o programa!");
			System.exit(0);
		}
		// The Swing components are built and shown on the event dispatch thread.
		EventQueue.invokeLater(() -> {
			MainForm frame = new MainForm();
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
			frame.setVisible(true);
		});
	}
}
