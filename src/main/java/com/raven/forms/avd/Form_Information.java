/*
 * Panel holding one nested empty panel that has no layout manager.
 */
package com.raven.forms.avd;

import javax.swing.JPanel;

public class Form_Information extends JPanel {


	
	
	public Form_Information() {
		JPanel panel = new JPanel();
		this.add(panel);
		panel.setLayout(null);
		
	}
}
