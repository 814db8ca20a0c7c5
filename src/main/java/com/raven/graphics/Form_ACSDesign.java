/*
 * Lets the user edit a list of X/Y points in a table and shows them on a DrawingPanel, together
 * with a ShapePol built from those points. initData seeds the table's backing array, and
 * initComponents wraps it in a table model beside the parameter fields and the drawing area.
 * updateCoord turns the table rows plus the offsets into two numeric lists and passes them to the
 * panel. It then builds a new ShapePol from the same lists and the width, height and node-count
 * fields. That recompute runs once at the end of construction, on either button, and on every key
 * release in the offset and node fields.
 */
package com.raven.graphics;

import contentManager.DataManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

import tables.ExcelAdapter;

public class Form_ACSDesign extends JPanel implements ActionListener, KeyListener {
	private JTable table;

	/**
	 * Keeps references to the lists and the ShapePol it is handed; its drawing scale is worked out
	 * during painting from the largest coordinate.
	 */
	private DrawingPanel graphicsPanel;

	/**
	 * Rebuilt from scratch on every recompute, so each holds the table values with the offsets
	 * already added.
	 */
	private List<Double> x ;
	private List<Double> y ;
	
	/**
	 * Added to every X and Y read from the table, which shifts the whole outline without editing
	 * the rows.
	 */
	private double offsetX;
	private double offsetY;
	
	/**
	 * A 50-by-3 grid backing the table model; only columns 1 and 2 of the first rows are seeded,
	 * and column 0 is left as created.
	 */
	private Object[][] coord;
	private String[] header;
	
	private JTextField offsetXtextField;
	private JTextField offsetYtextField;
	/**
	 * Parsed as an int and passed as the last argument of addRectInsideArea.
	 */
	private JTextField nodes;
	/**
	 * The width and height fields get no key listener, so a change in them takes effect only on
	 * the next button press or key release elsewhere.
	 */
	private JTextField widthTextField;
	private JTextField heightTextField;

	/*************************************************************************
	 * Constructor
	 ***********************************************************************/
	public Form_ACSDesign() {
		// initData must run first, because initComponents builds the table model from coord and
		// header.
		initData();
		initComponents();	
	}
	
	/************************************************************************
	 *  Compoenents of the design
	 ************************************************************************/
	private void initComponents() {
		setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel.setBounds(10, 11, 1114, 919);
		panel.setBackground(new Color(242, 242, 242));
		panel.setOpaque(false);
		add(panel);
		panel.setLayout(null);

		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel_1.setBounds(10, 11, 187, 900);
		panel_1.setBackground(new Color(242, 242, 242));
		panel_1.setOpaque(false);
		panel.add(panel_1);
		panel_1.setLayout(null);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 11, 167, 364);
		scrollPane.setBackground(new Color(242, 242, 242));
		scrollPane.setOpaque(false);
		panel_1.add(scrollPane);

		table = new JTable();
		// Set the model
		DefaultTableModel tableModel = new DefaultTableModel(coord,header);
		table.setModel(tableModel);
		scrollPane.setViewportView(table);
		table.setCellSelectionEnabled(true);
		// Allows copy and past in table
		new ExcelAdapter(table);
		
		JButton btnNewButton = new JButton("Desenhar");
		btnNewButton.addActionListener(this);
		// actionPerformed tells the buttons apart by this command string.
		btnNewButton.setActionCommand("desenhar");
		btnNewButton.setBounds(88, 389, 89, 23);
		panel_1.add(btnNewButton);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel_2.setBounds(10, 442, 167, 257);
		panel_2.setBackground(new Color(242, 242, 242));
		panel_2.setOpaque(false);
		panel_1.add(panel_2);
		panel_2.setLayout(null);
		
		
		
		
		JLabel lblNewLabel = new JLabel("offset x");
		lblNewLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNewLabel.setBounds(10, 15, 51, 30);
		panel_2.add(lblNewLabel);
		
		offsetXtextField = new JTextField("0");
		offsetXtextField.setBounds(71, 16, 86, 28);
		// Each released key here triggers a full recompute, so the drawing follows typing.
		offsetXtextField.addKeyListener(this);
		panel_2.add(offsetXtextField);
		offsetXtextField.setColumns(10);
		
		JLabel lblOfsetY = new JLabel("ofset y");
		lblOfsetY.setHorizontalAlignment(SwingConstants.RIGHT);
		lblOfsetY.setBounds(10, 55, 51, 30);
		panel_2.add(lblOfsetY);
		
		offsetYtextField = new JTextField("0");
		offsetYtextField.setColumns(10);
		offsetYtextField.setBounds(71, 56, 86, 28);
		offsetYtextField.addKeyListener(this);
		panel_2.add(offsetYtextField);
		
		
		JButton atualizarBtn = new JButton("Atualizar");
		atualizarBtn.addActionListener(this);
		atualizarBtn.setActionCommand("atualizar");
		atualizarBtn.setBounds(68, 218, 89, 28);
		panel_2.add(atualizarBtn);
		
		JLabel lblNodes = new JLabel("nodes");
		lblNodes.setHorizontalAlignment(SwingConstants.RIGHT);
		lblNodes.setBounds(10, 96, 51, 30);
		panel_2.add(lblNodes);
		
		nodes = new JTextField("20");
		nodes.setColumns(10);
		nodes.setBounds(71, 97, 86, 28);
		nodes.addKeyListener(this);
		panel_2.add(nodes);
		
		JLabel lblWidth = new JLabel("width");
		lblWidth.setHorizontalAlignment(SwingConstants.RIGHT);
		lblWidth.setBounds(10, 137, 51, 30);
		panel_2.add(lblWidth);
		
		widthTextField = new JTextField("1200");
		widthTextField.setColumns(10);
		widthTextField.setBounds(71, 138, 86, 28);
		panel_2.add(widthTextField);
		
		JLabel lblHeight = new JLabel("height");
		lblHeight.setHorizontalAlignment(SwingConstants.RIGHT);
		lblHeight.setBounds(10, 178, 51, 30);
		panel_2.add(lblHeight);
		
		heightTextField = new JTextField("1250");
		heightTextField.setColumns(10);
		heightTextField.setBounds(71, 179, 86, 28);
		panel_2.add(heightTextField);
		

		graphicsPanel = new DrawingPanel();
		graphicsPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		// Both sides are 900 pixels, so DrawingPanel scales by 900 / largest coordinate * 0.8.
		// With the seeded points this is 900 / 7000 * 0.8 ≈ 0.103, putting X = 7000 at about 720
		// pixels.
		graphicsPanel.setBounds(207, 11, 900, 900);
		panel.add(graphicsPanel);
		

 	
		setBackground(new Color(242, 242, 242));
		setOpaque(false);
		
		// Runs last so every field and the drawing panel already exist, and the seeded outline
		// shows as soon as the form opens.
		updateCoord();
	}
	private void initData() {
		// Initializes Header
		header = new String[] { "Ponto", "X", "Y" };

		// Defines the size of the coordenates array
		coord = new DataManager().getMatrizObjectOfEmptyStrings(50,3);
		
		// Initializates the coordinates
		int shape = 1;
        
		if (shape == 1) {
			// Seeds six vertices of an L-shaped outline, (0,0), (7000,0), (7000,2500),
			// (5000,2500), (5000,5000) and (0,5000). The first point is not repeated, so
			// DrawingPanel draws five segments between them.
			int line = 0;
			coord[line][1] = "0";
			coord[line][2] = "0";
			line++;

			coord[line][1] = "7000";
			coord[line][2] = "0";
			line++;

			coord[line][1] = "7000";
			coord[line][2] = "2500";
			line++;

			coord[line][1] = "5000";
			coord[line][2] = "2500";
			line++;

			coord[line][1] = "5000";
			coord[line][2] = "5000";
			line++;

			coord[line][1] = "0";
			coord[line][2] = "5000";
			line++;
		} else {
			String x1 = "5000";
			String y1 = "2500";
			String x2 = "3000";
			String y2 = "4000";

			int line = 0;

			coord[line][1] = "0";
			coord[line][2] = "0";
			line++;

			coord[line][1] = "9884";
			coord[line][2] = "0";
			line++;

			coord[line][1] = "10269";
			coord[line][2] = "3801";
			line++;

			coord[line][1] = "8334";
			coord[line][2] = "3801";
			line++;

			coord[line][1] = "8334";
			coord[line][2] = "4484";
			line++;

			coord[line][1] = "10269";
			coord[line][2] = "4484";
			line++;

			coord[line][1] = "8728";
			coord[line][2] = "12265";
			line++;

			coord[line][1] = "6943";
			coord[line][2] = "11550";
			line++;

			coord[line][1] = "400";
			coord[line][2] = "9188";
			line++;

			coord[line][1] = "400";
			coord[line][2] = "5965";
			line++;

			coord[line][1] = "0";
			coord[line][2] = "5965";
			line++;

			coord[line][1] = "0";
			coord[line][2] = "0";
			line++;

		}		
	}
	
	/*************************************************************************
	 * Update the coordinates on drawingPanel
	 ***********************************************************************/
	public void updateCoord() {
		try {
			
			// The offsets are parsed first: any text that is not a number throws here, and the
			// catch leaves the previous drawing as it was.
			offsetX = Double.parseDouble(offsetXtextField.getText());
			offsetY = Double.parseDouble(offsetYtextField.getText());
			
			// Convert the table content to numeric values
			x = new ArrayList<>();
			y = new ArrayList<>();
			
			int l = 0;
			
			// Cria as listas x e y
			while (l < table.getRowCount() && !table.getValueAt(l, 1).toString().isEmpty()) {
				// Rows are read until the table ends or a row's X cell is empty, with a filled X
				// and an empty Y making parseDouble throw. For example, offset x = 100 turns the
				// row (7000, 0) into (7100, 0).
				x.add(offsetX + Double.parseDouble(table.getValueAt(l, 1).toString()));
				y.add(offsetY + Double.parseDouble(table.getValueAt(l, 2).toString()));
				
				l++;
			}
			
			// DrawingPanel stores the lists and calls repaint, which only queues a paint. The
			// ShapePol set a few lines below is therefore drawn in that same paint.
			graphicsPanel.updateCoord(x, y);
			
			// Adds mounts in ShapePol
			ShapePol panels = new ShapePol();
			
			// Width, height and node count are parsed only here. Bad text in any of them throws
			// after the new coordinates were already sent, so the outline updates while the
			// previous ShapePol stays.
			panels.addRectInsideArea(x, y, Double.parseDouble(widthTextField.getText()),
					 Double.parseDouble(heightTextField.getText()), Integer.parseInt(nodes.getText().toString()));
			
			graphicsPanel.setPanels(panels);
		} catch (Exception e) {};
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Both commands lead to the same recompute.
		if (e.getActionCommand() == "desenhar") {
			updateCoord();
		} else if (e.getActionCommand() == "atualizar") {
			updateCoord();
		}
		
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Also fires for keys that leave the text unchanged, such as arrows. Partial input like
		// "-" fails to parse and keeps the last good drawing.
		updateCoord();
		
	}
}
