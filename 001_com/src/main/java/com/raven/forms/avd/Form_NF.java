package com.raven.forms.avd;

import javax.swing.JPanel;

import com.raven.form.MainForm;

public class Form_NF extends JPanel {

	public Form_NF(MainForm main) {
	}

	public Form_NF(MainForm main, String pcCode) {
	}
}
