/*
 * Pops up a small window with one bold line of text, centred on the screen, that closes itself.
 * Each constructor sets the optional title, text, display time and text colour, then calls init,
 * which builds, shows and schedules the closing in one step. The no-argument constructor leaves
 * title and text null.
 */
package com.raven.forms.importadados;

import contentManager.DataManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class Frame_Message extends JFrame {

	private JPanel contentPane;
	private String title;
	private String content1;
	/**
	 * Default display time, used as the Swing Timer delay in milliseconds unless a constructor
	 * overrides it.
	 */
	private int timeToShowMessage = new DataManager().getTIME_INFO_MESSAGE_FAST();
	private Color labelTxtColor = Color.black;

	public Frame_Message() {
		init();
	}
	public Frame_Message(String title, String content1) {
		this.title = title;
		this.content1 = content1;

		init();
	}
	public Frame_Message(String title, String content1, int timeToShowMessage) {
		//sobrescreve o timeToShowMessage padrão
		this.title = title;
		this.content1 = content1;
		this.timeToShowMessage = timeToShowMessage;
		
		init();	
	}
	public Frame_Message(String title, String content1, int timeToShowMessage, Color labelTxtColor) {
		//sobrescreve o timeToShowMessage padrão
		this.title = title;
		this.content1 = content1;
		this.timeToShowMessage = timeToShowMessage;
		this.labelTxtColor = labelTxtColor;
		
		init();	
	}
	
	private void init() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// The size must be set before centring, because the centring below reads getWidth and
		// getHeight.
		setBounds(100, 100, 289, 101);
		setTitle(title);
		
		// Get the size of the screen
	    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	    // Determine the new location of the window (centre of the screen)
	    int x = (int) ((dim.getWidth() - this.getWidth()) / 2);
	    // On a 1920x1080 screen: x = (1920 - 289) / 2 = 815 and y = (1080 - 101) / 2 = 489.
	    int y = (int) ((dim.getHeight() - this.getHeight()) / 2);
	    setLocation(x, y);

		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		JLabel lblNewLabel = new JLabel(content1);
		lblNewLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
		lblNewLabel.setBounds(10, 11, 223, 28);
		lblNewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		
		lblNewLabel.setForeground(labelTxtColor);
		contentPane.add(lblNewLabel);
		
		//exibe a mensagem
		this.setVisible(true);
		
		// Fecha a mensagem após o tempo definido
		Timer timer = new Timer(timeToShowMessage, e -> {
			setVisible(false);
			dispose();
		});
		timer.setRepeats(false);
		timer.start();
	}
}
