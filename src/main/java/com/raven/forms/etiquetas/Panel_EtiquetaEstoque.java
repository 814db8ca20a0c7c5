/*
 * Lays out, with absolute positions, a bordered panel with two labelled text panes whose raw text
 * the label form reads back.
 */
package com.raven.forms.etiquetas;

import contentManager.DataManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;

/**
 * Fixed form with recipient and material text areas, read back through getDestinatario and
 * getMaterial.
 */
public class Panel_EtiquetaEstoque extends JPanel {
	/**
	 * Recipient text; Form_EtiquetaCaixa splits it on "\n" into one label row per line.
	 */
	private JTextPane textPane;
	/**
	 * Material text, split per line in the same way.
	 */
	private JTextPane textPane_1;

	public Panel_EtiquetaEstoque() {
		setBorder(null);
		
		initComponents();
	}
	public void initComponents() {
		setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		// The inner panel ends at x 355 and y 433, so it fits inside the 358 by 443 bounds
		// Form_EtiquetaCaixa gives this panel.
		panel.setBounds(10, 11, 345, 422);
		panel.setOpaque(false);
		
		this.setOpaque(false);
		this.setBackground(new DataManager().getBACKGROUND_COLOR());	
		
		add(panel);
		panel.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("Destinat\u00e1rio");
		lblNewLabel.setBounds(10, 23, 119, 14);
		panel.add(lblNewLabel);
		
		textPane = new JTextPane();
		textPane.setBounds(10, 44, 325, 106);
		panel.add(textPane);
		
		JLabel lblMaterial = new JLabel("Material");
		lblMaterial.setBounds(10, 174, 46, 14);
		panel.add(lblMaterial);
		
		textPane_1 = new JTextPane();
		textPane_1.setBounds(10, 190, 325, 106);
		panel.add(textPane_1);
	}
	public String getDestinatario() {
		return textPane.getText();
	}
	public String getMaterial() {
		return textPane_1.getText();
	}
}
