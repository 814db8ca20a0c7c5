/*
 * Opens a centred 500x500 frame with a progress bar that starts at 0 and shows its text. Callers
 * then move the bar with setValue and close the window with closeWindow, which disposes the frame.
 */
package com.raven.swing;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class quickMessageProgressBar {


	public JFrame frame;
	public ProgressBarCustom progressBar;

	public quickMessageProgressBar(String title, String messagem) {
		frame = new JFrame(title);
		progressBar = new ProgressBarCustom();
		progressBar.setValue(0);
		progressBar.setStringPainted(true);
		JPanel panel = new JPanel();
		panel.add(progressBar);
		// The panel sits in the PAGE_START region, so the bar keeps its preferred size at the top
		// of the frame instead of stretching to fill it.
		frame.add(panel, BorderLayout.PAGE_START);
		
		frame.setSize(500, 500);
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frame.setLocationRelativeTo(null);
		
	}
	
	public void setValue(int i) {
		progressBar.setValue(i);
	}
	
	public void closeWindow() {
		frame.dispose();
	}
	

}
