/*
 * Builds a tab container holding the stock-label form and the customer box-label form, and opens
 * it on the tab whose index the caller passes in.
 */
package com.raven.forms.etiquetas;

import contentManager.DataManager;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Form_TabedPanelEtiquetas extends JPanel{
	public Form_TabedPanelEtiquetas(int tabActive)
	{
		setLayout(null);
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBorder(null);
		tabbedPane.setBounds(10, 11, 1699, 841);
		tabbedPane.setBackground(Color.black);
		add(tabbedPane);
		
		Form_EtiquetaEstoque form_EtiquetaEstoque = new Form_EtiquetaEstoque();
		form_EtiquetaEstoque.setBorder(null);
		tabbedPane.addTab("1-Etiqueta Estoque", form_EtiquetaEstoque);
		
		Form_EtiquetaCaixa form_EtiquetaCaixa = new Form_EtiquetaCaixa();
		
		tabbedPane.addTab("2-Etiqueta Caixa Cliente", form_EtiquetaCaixa);
	
		// Two tabs were added, so 0 opens the stock-label form and 1 the box-label form; -1 leaves
		// no tab selected, and any other value makes JTabbedPane throw.
		tabbedPane.setSelectedIndex(tabActive);
		// colocar a cor do plano de fundo do background
		this.setBackground(new DataManager().getBACKGROUND_COLOR());	
		
		
	}
}
