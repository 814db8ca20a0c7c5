/*
 * Renders the plate and mount design screens into off-screen images and checks single pixels for
 * the panel's foreground colour, so the drawing is tested without showing a window. Points come
 * either from the screen's sample table or from values typed into its table before Desenhar is
 * pressed. The empty-panel test only requires that painting throws nothing.
 */
package com.raven.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static support.Ui.click;
import static support.Ui.find;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTable;

import org.junit.Test;

public class GraphicsTest {

    @Test
    public void placaDesignDrawsThePlateOfItsPointTable() {
        Form_PlacaDesign form = new Form_PlacaDesign();
        // The drawing panel is looked up among the screen's components; null means it is not part
        // of the screen.
        DrawingPanel drawing = find(form, DrawingPanel.class);
        assertNotNull("the drawing is shown", drawing);
        // the sample plate is 7000 x 5000: its right edge x = 7000 is drawn 20 + 720 px from the
        // left of the 900 x 900 panel, from its bottom line up to y = 2500
        BufferedImage img = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
        // paint draws the panel into the 900 x 900 image so single pixels can be inspected.
        drawing.paint(img.getGraphics());
        assertEquals(drawing.getForeground().getRGB(), img.getRGB(740, 800));
    }

    @Test
    public void drawingPanelPaintsBeforeItHasPointsAndWithAnEmptyPointList() {
        // The panel is painted first with no points set, then with two empty lists; the test
        // passes if neither paint throws.
        DrawingPanel panel = new DrawingPanel();
        panel.setSize(100, 100);
        Graphics2D g = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
        panel.paint(g);
        panel.updateCoord(new ArrayList<Double>(), new ArrayList<Double>());
        panel.paint(g);
    }

    @Test
    public void designScreensDrawAFullPointTable() {
        // Both design screens get the same table and the same pixel check, so they must place the
        // last point at the same spot.
        for (JPanel form : new JPanel[] { new Form_ACSDesign(), new Form_PlacaDesign() }) {
            JTable table = find(form, JTable.class);
            // 50 points on the diagonal up to (4900, 4900), the last drawn at 20 + 720 px
            for (int l = 0; l < table.getRowCount(); l++) {
                // Columns 1 and 2 of row l both get l × 100, so every point lies on the diagonal.
                table.setValueAt("" + l * 100, l, 1);
                table.setValueAt("" + l * 100, l, 2);
            }
            click(form, "Desenhar");
            DrawingPanel drawing = find(form, DrawingPanel.class);
            BufferedImage img = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
            drawing.paint(img.getGraphics());
            // The pixel at x = 740, y = 160 must be in the foreground colour.
            assertEquals(drawing.getForeground().getRGB(), img.getRGB(740, 160));
        }
    }
}
