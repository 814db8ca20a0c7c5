/*
 * Swing panel that paints a plan: an XY axis marker, a centred rectangle scaled from the first row
 * of rectDim, dimension lines labelled with content[1] and content[2], and numAmort small squares
 * split between the rectangle's top and bottom edges. All layout is recomputed on every
 * paintComponent call from the current panel width and height. Intermediate values go into
 * instance fields that later steps of the same call read. Nothing is drawn until the four-argument
 * constructor has supplied a non-null rectDim.
 */
package com.raven.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

import javax.swing.JPanel;

public class plantaAmortecedoresG2D extends JPanel {

	private double[][] rectDim;
	private double[][] mountCoord;
	private String[] content;
	private double xMax = 650;
	private double yMax = 300;
	private double correction = yMax/xMax;
	private double x = 10, y = 10, max_abs, scale;
	private int x0, y0, 
				lengthAxis = 100,
				lengthCenter = 10,
				radiusCircleCenter = 10,
				offset=10, 
				xspan, yspan,
				offsetGerador = 80,
				xspanGerador, yspanGerador;
	private double deltaXGerador, deltaYGerador;
	private int xC, yC, 
				numAmort, 
				offsetLateralAmort = 20, 
				ladoAmortecedor = 20, 
				espacamentoAmort = 0,
				xCM, yCM;
	
	private float[] fl = new float[] { 12 };

	private Stroke dashed = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, new float[] { 10 }, 0);
	
	private int offsetCota = 20, 
		tamanhoLinhaLateralCota = 5;
	
	private int gapText = 15;
	
	public plantaAmortecedoresG2D() {

	}

	/**
	 * Keeps the given arrays as they are. Only rectDim[0] and content[1] and content[2] are read
	 * when painting, so content needs at least three entries.
	 */
	public plantaAmortecedoresG2D(double[][] rectDim, double[][] mountCoord, int numAmort, String[] content) {
		this.rectDim = rectDim;
		this.mountCoord = mountCoord;
		this.numAmort = numAmort;
		this.content = content;
	}



	@Override
	protected void paintComponent(Graphics g) { //Main drawing method
		
		// The no-argument constructor leaves rectDim null, which makes the panel draw nothing.
		if(rectDim != null) {
			xspan = this.getWidth();
			yspan = this.getHeight();
			int yCtext = 0;
			
			Graphics2D g2d = (Graphics2D) g;
			

			
			// XY referential
			x0 = offset;
			// Screen y grows downward, so the axis origin sits 10 px above the bottom-left corner
			// and the y axis is drawn upward.
			y0 = this.getHeight() - offset;
			g2d.setColor(Color.RED);
			g2d.drawLine(x0, y0, x0 + lengthAxis, y0);
			g2d.drawString("x", x0 + lengthAxis, y0);
			g2d.setColor(Color.BLUE);
			g2d.drawLine(x0, y0, x0, y0 - lengthAxis);
			g2d.drawString("y", x0, y0 - lengthAxis - 4);
	
			//Equipamento
			xC = xspan/2;
			yC = yspan/2;
			
			//center
			g2d.setColor(Color.BLACK);
			g2d.drawLine(xC - lengthCenter, yC, xC + lengthCenter, yC);
			g2d.drawLine(xC, yC - lengthCenter, xC, yC + lengthCenter);
			Ellipse2D.Double circle = new Ellipse2D.Double(xC - radiusCircleCenter/2, yC - radiusCircleCenter/2, 
	            radiusCircleCenter, radiusCircleCenter);
	        g2d.fill(circle); 
	        
	        
			// Sizes are rounded before scaling. The longer side fills its panel span minus 80 px,
			// but x and y are scaled by different spans, e.g. rectDim[0] {2000, 1000} in a 600x400
			// panel gives 520 by 0.5*320 = 160 px.
			deltaXGerador = (int)  Math.round(this.rectDim[0][0]);
			deltaYGerador = (int)  Math.round(this.rectDim[0][1]);
			xspanGerador = xspan - offsetGerador;
			yspanGerador = yspan - offsetGerador;
			max_abs = Math.max(this.rectDim[0][0], this.rectDim[0][1]);
			
			deltaXGerador = deltaXGerador/max_abs;
			deltaYGerador = deltaYGerador/max_abs;
			deltaXGerador = deltaXGerador*xspanGerador;
			deltaYGerador = deltaYGerador*yspanGerador;
			// The raised flag of draw3DRect takes the panel's focus-traversal-keys setting.
			g2d.draw3DRect(xC -(int) Math.round(deltaXGerador/2), yC -(int) Math.round(deltaYGerador/2), (int) deltaXGerador, (int) deltaYGerador, getFocusTraversalKeysEnabled());
			
			
			//Represent x
			g2d.setColor(Color.black);			
			// The width dimension line sits offsetCota (20 px) above the rectangle's top edge,
			// with 5 px ticks at each end.
			int x2CotexDraw1 = xC -(int) Math.round(deltaXGerador/2);
			int y2CotexDraw1 = yC -(int) Math.round(deltaYGerador/2) - offsetCota;
			int x2CotexDraw2 = xC +(int) Math.round(deltaXGerador/2);
			int y2CotexDraw2 = yC -(int) Math.round(deltaYGerador/2) - offsetCota;
			g2d.drawLine(x2CotexDraw1, y2CotexDraw1, x2CotexDraw2, y2CotexDraw2);
			
			//x start
			g2d.drawLine(xC -(int) Math.round(deltaXGerador/2), yC -(int) Math.round(deltaYGerador/2) - offsetCota - tamanhoLinhaLateralCota, 
						xC -(int) Math.round(deltaXGerador/2), yC -(int) Math.round(deltaYGerador/2) - offsetCota + tamanhoLinhaLateralCota);
			//x end
			g2d.drawLine(xC +(int) Math.round(deltaXGerador/2), yC -(int) Math.round(deltaYGerador/2) - offsetCota - tamanhoLinhaLateralCota, 
						xC +(int) Math.round(deltaXGerador/2), yC -(int) Math.round(deltaYGerador/2) - offsetCota + tamanhoLinhaLateralCota);
			
			//mid draw x
			
			g2d.drawString(this.content[1] + "", 
					xC, 
					yC -(int) Math.round(deltaYGerador/2) - offsetCota - 5);
			
			//Representa Y
			g2d.drawLine(x2CotexDraw1-offsetCota, yC -(int) Math.round(deltaYGerador/2), x2CotexDraw1-offsetCota, yC - 20);

			g2d.drawLine(x2CotexDraw1-offsetCota, yC + 10, x2CotexDraw1-offsetCota, yC +(int) Math.round(deltaYGerador/2));

			g2d.drawLine(xC -(int) Math.round(deltaXGerador/2) - offsetCota - tamanhoLinhaLateralCota, yC -(int) Math.round(deltaYGerador/2), 
					xC -(int) Math.round(deltaXGerador/2) - offsetCota + tamanhoLinhaLateralCota, yC -(int) Math.round(deltaYGerador/2));
			g2d.drawLine(xC -(int) Math.round(deltaXGerador/2) - offsetCota - tamanhoLinhaLateralCota, yC +(int) Math.round(deltaYGerador/2), 
					xC -(int) Math.round(deltaXGerador/2) - offsetCota + tamanhoLinhaLateralCota, yC +(int) Math.round(deltaYGerador/2));
			
			g2d.drawString(this.content[2] + "", 
					xC -(int) Math.round(deltaXGerador/2) - offsetCota - 10, 
					yC);
			
			g2d.setColor(Color.BLACK);
			
			yCtext = yC;
			g2d.drawString("Posicionamento dos amortecedores no equipamento "
					, 130, yspan - 10);
			
			yCtext += gapText;
			// Integer division puts half the squares on each side, so an odd numAmort draws one
			// fewer square.
			int nAmortCadaLado = this.numAmort/2;
			// Spreads the square centres between 20 px margins, e.g. width 520 and numAmort 6
			// gives 3 per side with spacing 240, centres at left+20, left+260 and left+500. With
			// one per side, only i = 0 is used, so that single square sits at the left margin.
			espacamentoAmort = (int) (((deltaXGerador - offsetLateralAmort*2)/(nAmortCadaLado-1)));
			
			
			
			
			yCM = (yC -(int) Math.round(deltaYGerador/2));
			// The counter is shared by both rows, so top squares are P-1 to P-n and bottom squares
			// continue from P-(n+1).
			int contador = 1;
			for(int i = 0; i < nAmortCadaLado; i++) {
				xCM = xC - (int) Math.round(deltaXGerador/2) + espacamentoAmort*i + offsetLateralAmort;

				
				g2d.draw3DRect(xCM - Math.round(ladoAmortecedor/2), yCM - Math.round(ladoAmortecedor/2), ladoAmortecedor, ladoAmortecedor, getFocusTraversalKeysEnabled());
				
				
				// Top-row labels go 30 px below each square's centre, inside the rectangle.
				g2d.drawString("P-" + contador, xCM - Math.round(ladoAmortecedor/2), yCM - Math.round(ladoAmortecedor/2) + 2*ladoAmortecedor);
				contador++;
			}
			
			yCM = (yC +(int) Math.round(deltaYGerador/2));
			for(int i = 0; i < nAmortCadaLado; i++) {
				xCM = xC - (int) Math.round(deltaXGerador/2) + espacamentoAmort*i + offsetLateralAmort;

				
				g2d.draw3DRect(xCM - Math.round(ladoAmortecedor/2), yCM - Math.round(ladoAmortecedor/2), ladoAmortecedor, ladoAmortecedor, getFocusTraversalKeysEnabled());
				
				
				// Bottom-row labels go 15 px above each square's centre, also inside the
				// rectangle.
				g2d.drawString("P-" + contador, xCM - Math.round(ladoAmortecedor/2), -5 + yCM - Math.round(ladoAmortecedor/2));
				contador++;
			}
		}
	}

}
