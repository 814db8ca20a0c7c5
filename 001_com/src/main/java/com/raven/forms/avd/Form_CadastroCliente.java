package com.raven.forms.avd;

import javax.swing.JPanel;

public class Form_CadastroCliente extends JPanel {

	public Form_CadastroCliente() {
	}
}
