package com.raven.forms.interfaceCalculo;

import javax.swing.JFrame;

/**
 * Opens a separate, resizable window centred on screen, holding the sizing tabs of the proposal
 * pc with tab inputType (0 Dimensionamento Simplificado, 1 Base de Inércia) selected; the sizing
 * is saved into the proposal's 02_DIMENSIONAMENTO folder.
 */
public class Form_JanelaSecundariaCalculo {

	public Form_JanelaSecundariaCalculo(String pc, int inputType) {
		JFrame frameSecundaria = new JFrame(pc);
		frameSecundaria.setSize(1730, 900);
		frameSecundaria.setResizable(true);
		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frameSecundaria.setLocationRelativeTo(null);
		frameSecundaria.getContentPane().add(new Form_TabedPanelEscolhaAmort(pc, inputType));
		frameSecundaria.setVisible(true);
	}
}
