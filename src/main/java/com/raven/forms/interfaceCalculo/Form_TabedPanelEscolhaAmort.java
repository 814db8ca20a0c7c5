/*
 * Hosts two forms in a tabbed pane, titled "1-Dimensionamento Simplificado" and "2-Base
 * Antivibratória", and hands both the same folderToSave. The caller picks which tab opens first
 * through tabActive.
 */
package com.raven.forms.interfaceCalculo;

import contentManager.DataManager;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Form_TabedPanelEscolhaAmort extends JPanel {
	
	// Create the panel
	// Cria os paineis

	public Form_TabedPanelEscolhaAmort(String folderToSave, int tabActive) {
		
		/***************************************************************************
		 *                     	  CONFIGURATION OF MAIN PANEL
		 **************************************************************************/
		// Set the layout
		setLayout(null);
		
		// Set the Tabpane
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBorder(null);
		// Absolute bounds are required because setLayout(null) leaves all placement to the
		// children, so the tabbed pane stays fixed at 1699 by 841 pixels and does not resize with
		// this panel.
		tabbedPane.setBounds(10, 11, 1699, 841);
		tabbedPane.setBackground(Color.BLACK);
		add(tabbedPane);
		
		/***************************************************************************
		 *                     	CONFIGURATION OF FIRST PANEL
		 **************************************************************************/
		Form_EscolhaAmortSimples escolhaAmortTp = new Form_EscolhaAmortSimples(folderToSave);
		escolhaAmortTp.setBorder(null);
		// Adding order fixes each tab's index: this form is index 0.
		tabbedPane.addTab("1-Dimensionamento Simplificado", null,
				escolhaAmortTp, null);
		
		/***************************************************************************
		 *                     	CONFIGURATION OF SECOND PANEL
		 **************************************************************************/		
		Form_EscolhaBaseInercia basesTranslatadas = new Form_EscolhaBaseInercia(folderToSave);
		tabbedPane.addTab("2-Base Antivibrat\u00f3ria", null, basesTranslatadas, null);
		
	    // tabActive is a zero-based index into the two tabs added above, so 0 opens the first form
	    // and 1 the second. JTabbedPane throws IndexOutOfBoundsException for values below -1 or
	    // above 1.
	    tabbedPane.setSelectedIndex(tabActive);
		setBackground(new DataManager().getBACKGROUND_COLOR());
		
	}
}
