package com.raven.forms.etiquetas;

import contentManager.DataManager;

import aldalin.disp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import pdfbox.pdfEtiquetaEnvioCliente;

/**
 * Shows the stock label panel with a button that writes the client shipping label PDF. The panel
 * listens to its own button.
 */
public class Form_EtiquetaCaixa extends JPanel implements ActionListener {
	public Form_EtiquetaCaixa() {
		initComponents();
	}

	private void initComponents() {
		setLayout(null);
		
		Panel_EtiquetaEstoque panel_EtiquetaEstoque = new Panel_EtiquetaEstoque();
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
		new disp(new DataManager().getPATH_ETIQUETAS_ENVIO()  +"/ETIQUETA_ENVIO.pdf");
		new pdfEtiquetaEnvioCliente(new DataManager().getPATH_ETIQUETAS_ENVIO()  +"/ETIQUETA_ENVIO.pdf");
	};
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand() == "criarPdf"){
			new pdfEtiquetaEnvioCliente(new DataManager().getPATH_ETIQUETAS_ENVIO()  +"/ETIQUETA_ENVIO.pdf");
		}
	}
}
