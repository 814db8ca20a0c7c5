package com.raven.forms.importadados;

import javax.swing.JFrame;

/**
 * Opens a separate, resizable 1200x900 window centred on screen, holding a
 * Form_TabelaSimplesEdicao built from the table argument.
 */
public class Form_JanelaSecundaria {
	public Form_JanelaSecundaria(String title, String table) {
		JFrame frameSecundaria = new JFrame(title);
		// Definir o tamanho da janela
		frameSecundaria.setSize(1200, 900);
		// Definir permissão de redimencionar
		frameSecundaria.setResizable(true);
		// Definir a operação de fechamento padrão (neste caso, fechar apenas esta
		// janela)
		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Centralizar na tela
		frameSecundaria.setLocationRelativeTo(null);

		// ADD TABELA NA TELA OU OS PAINEIS
		frameSecundaria.getContentPane().add(new Form_TabelaSimplesEdicao(table));

		frameSecundaria.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Definir visibilidade
		frameSecundaria.setVisible(true);
	}
}
