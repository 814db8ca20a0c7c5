package com.raven.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static support.Ui.find;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class GraphicsTest {

    @Test
    public void placaDesignDrawsThePlateOfItsPointTable() {
        Form_PlacaDesign form = new Form_PlacaDesign();
        DrawingPanel drawing = find(form, DrawingPanel.class);
        assertNotNull("the drawing is shown", drawing);
        // the sample plate is 7000 x 5000: its right edge x = 7000 is drawn 20 + 720 px from the
        // left of the 900 x 900 panel, from its bottom line up to y = 2500
        BufferedImage img = new BufferedImage(900, 900, BufferedImage.TYPE_INT_RGB);
        drawing.paint(img.getGraphics());
        assertEquals(drawing.getForeground().getRGB(), img.getRGB(740, 800));
    }

    @Test
    public void drawingPanelPaintsBeforeItHasPoints() {
        DrawingPanel panel = new DrawingPanel();
        panel.setSize(100, 100);
        Graphics2D g = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).createGraphics();
        panel.paint(g);
    }
}
