package com.raven.graphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws the outline from updateCoord and the rectangles from setPanels, scaled, with y pointing
 * up.
 */
public class DrawingPanel extends JPanel {

	private double scale;
	private String text;
	private List<Double> x;
	private List<Double> y;
	private ShapePol panels;

	public DrawingPanel() {
		setBackground(Color.white);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Creates 2DGraphics
		Graphics2D g2d = (Graphics2D) g;

		// Stores the original transform
		AffineTransform old = g2d.getTransform();
		
		// Flips the y axis so it points upwards and moves the origin near the bottom-left corner
		g2d.scale(+1, -1);		

		// After the flip, point (0, 0) lands 20 px from the left and bottom edges, at device (20,
		// height - 20).
		g2d.translate(20, -getHeight()+20);

		// Axis
		drawAxis(g);
		
		// drawCoord must run before drawPanels because it sets scale, which drawPanels passes on
		// for the rectangle coordinates.
		drawCoord(g, g2d);
		
		drawPanels(g, g2d);

		// resets to original transform
		g2d.setTransform(old);
	}

	public void setPanels(ShapePol panels) {
		this.panels = panels;
		
	}

	/*************************************************************************
	 * Draws all panels
	 ***********************************************************************/
	private void drawPanels(Graphics g, Graphics2D g2d) {
		if (panels == null)
			return;

		
		int d = 4;
		int x1 = 0;
		int y1 = 0;
        
		for (int i =  0; i < panels.getNumberOfRects(); i++) {
			double[][] panelsCoord=panels.getRectCoordWithExtraRow(i, scale);
			
			// Stops one row early because each segment also reads row ii + 1. Shared vertices get
			// their circle drawn twice.
			for (int ii =  0; ii < panelsCoord.length-1; ii++ ) {
				
				g.drawLine((int)panelsCoord[ii][0], (int)panelsCoord[ii][1], 
						(int)panelsCoord[ii+1][0], (int)panelsCoord[ii+1][1]);
				
				// x1 and y1 upon g.drawLine so they can be used for the monting points
				x1 =(int) panelsCoord[ii][0];
				y1 =(int) panelsCoord[ii][1];
				
				// Draws mounting points
				Ellipse2D.Double circle = new Ellipse2D.Double(x1 - d / 2, y1 - d / 2, d, d);
				g2d.draw(circle);
				
				x1 =(int) panelsCoord[ii+1][0];
				y1 =(int) panelsCoord[ii+1][1];
				
				// Draws mounting points
				circle = new Ellipse2D.Double(x1 - d / 2, y1 - d / 2, d, d);
				g2d.draw(circle);
				
			}
		}	
	}
	
	private void drawMounts(Graphics g, Graphics2D g2d) {
		// Defines the grid
		double max_dimension = Math.max(getWidth(),  getHeight());
		
		// Sets the dx
		int dx = (int)(max_dimension/40);
		
		int d = 6;
		int x1 = 0;
		int y1 = 0;
        
		// Draws First column
		for (int i = 0; i < 10 ; i++) {
			x1 = dx*i;
			// Draws first line
			for (int j = 0; j < 10; j++) {
				y1 = dx*j;
				
				Ellipse2D.Double circle = new Ellipse2D.Double(x1 - d / 2, y1 - d / 2, d, d);
				g2d.draw(circle);
			}

			
		}
	}

	/**
	 * Draws nothing while x is unset or either list is empty; otherwise x and y must be of equal
	 * length.
	 */
	private void drawCoord(Graphics g, Graphics2D g2d) {
		if (x == null || x.isEmpty() || y == null || y.isEmpty())
			return;
		// Obtain the max dimension
		double max_x = Collections.max(x);
		double max_y = Collections.max(y);
		
		double max_abs = Math.max(max_x, max_y);
		
		double max_dimension = Math.max(getWidth(),  getHeight());
		
		// Fits the largest coordinate into 80% of the larger panel side. For a 900x900 panel and a
		// maximum of 7000, scale is about 0.103, so 7000 maps to 720 px.
		scale = max_dimension / max_abs * 0.8;
		
		int x2 = 0;
		int y2 = 0;

		int r = 4; // point radius

		if (x != null) {

			// Points are joined in order and the last is not joined back to the first, so a closed
			// outline must repeat its first point.
			for (int i = 0; i < x.size() - 1; i++) {
				int x1 = (int) (x.get(i) * scale);
				int y1 = (int) (y.get(i) * scale);
				x2 = (int) (x.get(i + 1) * scale);
				y2 = (int) (y.get(i + 1) * scale);

				 Ellipse2D.Double circle = new Ellipse2D.Double(x1 - r, y1 - r, r * 2, r * 2);
				g2d.fill(circle);
				
				g.drawLine(x1, y1, x2, y2);
			}

			// Fills the last point
			Ellipse2D.Double circle = new Ellipse2D.Double(x2 - 5, y2 - 5 , 10, 10);
			g2d.fill(circle);
		}
	}

	// Axis
	private void drawAxis(Graphics g) {
		int side = 20;
		g.drawLine(-getWidth() / 2, 0, getWidth() / 2, 0);
		g.drawLine(0, -getHeight() / 2, 0, getHeight() / 2);
		g.drawRect(-side / 2, -side / 2, side, side);
	}

	/*****************************************************************
	 * update the coordinates x and y
	 ****************************************************************/
	public void updateCoord(List<Double> x, List<Double> y) {

		this.x = x;
		this.y = y;
		// Repaint, using the same coordinates
		repaint();
	}
}
