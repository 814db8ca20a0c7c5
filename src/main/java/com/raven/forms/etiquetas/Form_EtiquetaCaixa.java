package com.raven.forms.etiquetas;

import contentManager.DataManager;

import aldalin.disp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import pdfbox.pdfEtiquetaEnvioCliente;

/**
 * Shows the stock label panel with a button that writes the client shipping label PDF. The panel
 * listens to its own button.
 */
public class Form_EtiquetaCaixa extends JPanel implements ActionListener {
	private Panel_EtiquetaEstoque panel_EtiquetaEstoque;
	public Form_EtiquetaCaixa() {
		initComponents();
	}

	private void initComponents() {
		setLayout(null);
		
		panel_EtiquetaEstoque = new Panel_EtiquetaEstoque();
		panel_EtiquetaEstoque.setBorder(null);
		panel_EtiquetaEstoque.setBounds(2, 2, 358, 443);
		add(panel_EtiquetaEstoque);
		
		// colocar a cor do plano de fundo do background
		setOpaque(false);
		this.setBackground(new DataManager().getBACKGROUND_COLOR());	
		
		JButton criarPDF = new JButton("Criar PDF");
		// actionPerformed matches on the command string set next, so both strings must stay
		// identical or the button does nothing.
		criarPDF.addActionListener(this);
		criarPDF.setActionCommand("criarPdf");
		// The layout is null, so the bounds place the button. y=455 is below the label panel,
		// which ends at 2+443=445.
		criarPDF.setBounds(271, 455, 89, 23);
		add(criarPDF);
		
	}
	private void criarPDF(){
		DataManager dm = new DataManager();
		List<String[][]> etiquetas = dm.getListOfContentSecundario(dm.getContentSecundarioEtiqueta(), 3);
		for (int i = 0; i < etiquetas.size(); i++) {
			// The typed lines take the place of the template's sample rows: Material those of
			// OBSERVAÇÃO (rows 20-21), Destinatário those of DESTINATÁRIO (rows 4-8).
			List<String[]> linhas = new ArrayList<String[]>(Arrays.asList(etiquetas.get(i)));
			linhas.subList(20, 22).clear();
			linhas.addAll(20, getLinhas(panel_EtiquetaEstoque.getMaterial(), dm.getTAG_SIMPLES()));
			linhas.subList(4, 9).clear();
			linhas.addAll(4, getLinhas(panel_EtiquetaEstoque.getDestinatario(), dm.getTAG_DESTAQUE()));
			etiquetas.set(i, linhas.toArray(new String[0][]));
		}
		new disp(dm.getPATH_ETIQUETAS_ENVIO()  +"/ETIQUETA_ENVIO.pdf");
		new pdfEtiquetaEnvioCliente(dm.getPATH_ETIQUETAS_ENVIO()  +"/ETIQUETA_ENVIO.pdf", etiquetas);
	};
	// One label row per typed line: the first in the given style, the others in TAG_SIMPLES.
	private List<String[]> getLinhas(String texto, String tagPrimeiraLinha) {
		List<String[]> linhas = new ArrayList<String[]>();
		for (String linha : texto.split("\n")) {
			linhas.add(new String[] {linha, linhas.isEmpty() ? tagPrimeiraLinha : new DataManager().getTAG_SIMPLES()});
		}
		return linhas;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "criarPdf"){
			criarPDF();
		}
	}
}
