/*
 * Builds a JFreeChart XY line chart for one series, wraps it in a ChartPanel, and can also write
 * the chart to a PNG file. Both constructors set the labels and series, then call initUI, which
 * runs createDataset, then createChart, then builds the panel. The chart and panel are built only
 * once, there, and both are shared. getChartPanel resizes that one panel and hands it out.
 * saveChartImage draws the chart at its own pixel size, apart from the panel's size.
 */
package com.raven.charts;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class Form_ChartLineWindow {
  
    
    private XYSeries series;
    private XYDataset dataset;
    private JFreeChart chart;
    private ChartPanel chartPanel;

    /**
     * Default labels used by the no-argument constructor; the other constructor overwrites all
     * four, even with null.
     */
    private String title = "Título";
    private String xLabel = "Eixo x";
    private String yLabel = "Eixo y";
    private String seriesName = "Nome da série";
    
    
    public Form_ChartLineWindow() {

        initUI();
    }
    
    /**
     * A null series is allowed: createDataset then builds a sample series named seriesName.
     */
    public Form_ChartLineWindow(String title, String xLabel, String yLabel, String seriesName, XYSeries series) {

        this.title =title;
        this.xLabel =xLabel;
        this.yLabel =yLabel;
        this.seriesName =seriesName;
        this.series =series;
        
        initUI();
    }

    private void initUI() {

        // The order is needed: createChart needs the dataset, and the ChartPanel needs the
        // finished chart.
        dataset = createDataset();
        chart = createChart(dataset);
        chartPanel = new ChartPanel(chart);
        // These bounds only take effect when the panel is added to a container with no layout
        // manager.
        chartPanel.setBounds(10, 5, 300, 300);
        chartPanel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        chartPanel.setBackground(Color.WHITE);
    }

    private XYDataset createDataset() {
    	// sample data when no series was supplied
    	if (series == null) {
	        // The fallback is stored in the field, so later calls see this two-point series
	        // instead of null.
	        series = new XYSeries(seriesName);
	        series.add(18, 567);
	        series.add(50, 2350);
        }
        
        XYSeriesCollection dataset = new XYSeriesCollection();
        dataset.addSeries(series);
        
        return dataset;
    }

    private JFreeChart createChart(final XYDataset dataset) {
        
        // The three flags turn the legend off, tooltips on and URLs off.
        JFreeChart chart = ChartFactory.createXYLineChart(title,
                xLabel, yLabel, dataset, PlotOrientation.VERTICAL, false, true, false);

        XYPlot plot = chart.getXYPlot();

        // Replaces the factory's renderer. Only series index 0 is styled, with a blue 2-pixel
        // line, and point shapes are hidden so just lines are drawn.
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
        renderer.setSeriesPaint(0, Color.BLUE);
        renderer.setSeriesStroke(0, new BasicStroke(2.0f));
        renderer.setBaseShapesVisible(false);

        plot.setRenderer(renderer);
        plot.setBackgroundPaint(Color.white);

        plot.setRangeGridlinesVisible(true);
        plot.setRangeGridlinePaint(Color.BLACK);

        plot.setDomainGridlinesVisible(true);
        plot.setDomainGridlinePaint(Color.BLACK);

        // Replaces the factory's title with the same text in bold 15-point Arial.
        chart.setTitle(new TextTitle(title,
                new Font("Arial", Font.BOLD, 15)));

        return chart;
    } 
    
    /**
     * Each call resizes and returns the same panel instance, so the last caller's size wins.
     */
    public ChartPanel getChartPanel(int width, int height) {
    	chartPanel.setSize(width,height);
    	return this.chartPanel;
    	
    }
    
    public void saveChartImage(String chartFile) {
        try {
            // Always 350 x 350 pixels, whatever the panel size. An open or write failure is
            // rethrown as IllegalArgumentException with the IOException as cause.
            BufferedImage chartImage = this.chart.createBufferedImage(350, 350);
            // try-with-resources closes the stream even when ImageIO.write throws.
            try (OutputStream out = new FileOutputStream(chartFile)) {
                ImageIO.write(chartImage, "png", out);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed writing chartFile ("+chartFile+").", e);
        }
    }
    
    /**
     * Same as the fixed-size overload, but the caller picks the pixel size.
     */
    public void saveChartImage(String chartFile, int width, int height) {
        try {
            BufferedImage chartImage = this.chart.createBufferedImage(width, height);
            try (OutputStream out = new FileOutputStream(chartFile)) {
                ImageIO.write(chartImage, "png", out);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed writing chartFile ("+chartFile+").", e);
        }
    }

    
}
