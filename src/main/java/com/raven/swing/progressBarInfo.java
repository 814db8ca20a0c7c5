/*
 * Shows a small, centred, titled frame with a fixed label, and holds the calling thread for about
 * one second before the constructor returns.
 */
package com.raven.swing;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class progressBarInfo extends JFrame {

	private JPanel contentPane;

	/**
	 * Create the frame.
	 */
	public progressBarInfo() {
		setTitle("Sucesso!");
		
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 377, 123);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		JLabel lblNewLabel = new JLabel("Salvando!");
		lblNewLabel.setBounds(5, 11, 353, 30);
		contentPane.add(lblNewLabel);
		
		// This replaces the 377x123 size set by setBounds, and the position is then reset because
		// setLocationRelativeTo(null) centres the frame.
		setSize(395, 127);
		setLocationRelativeTo(null);
		setVisible(true);
		
		// The loop polls the clock until 1000 ms after start, so the constructor blocks for that
		// second; the frame stays open afterwards because nothing here closes it.
		long start = System.currentTimeMillis();
		long end = start + 1 * 1000;
		while (System.currentTimeMillis() < end) {}
		
	}
}
