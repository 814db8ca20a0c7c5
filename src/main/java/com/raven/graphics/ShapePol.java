/*
 * Builds and stores a list of polygon cells, each an array of [x, y] rows, that tile an area with
 * equal width-by-height cells. The grid methods get a column and row count, either passed in or
 * derived from the bounding box of a region's border points, and call a per-cell method for each
 * (column, row) pair. The plain path stores the four corners of each cell. The nNodes path samples
 * points along the cell's edges and keeps only those that PointInPolygon.isInside accepts for the
 * border polygon. Each path ends in addRectByCoords appending to rectList, which getNumberOfRects
 * and getRectCoordWithExtraRow read back by index.
 */
package com.raven.graphics;

import java.util.ArrayList;
import java.util.List;

public class ShapePol {

	/**
	 * Each entry is an array of [x, y] rows in insertion order; plain cells hold four corners
	 * counter-clockwise from (x, y), sampled cells hold a variable number of points.
	 */
	public List<double[][]> rectList = new ArrayList<>();
	public List<Double> rectParam;
	
	public ShapePol() {
		
	}
	
	/**
	 * Produces 5 columns by 6 rows, so 30 cells of 1200 by 1250 starting at the origin.
	 */
	public void createSampleGrid() {
		double x = 0.0;
		double y = 0.0;
		double width = 1200.0;
		double heigth = 1250.0;
		int nx = 5;
		int ny = 6;
		
		addRectByQuantitiesInEachDirection(x, y, width, heigth, nx, ny);
	}
	
	/**
	 * Both lists must be non-empty, and y must be at least as long as x, because the loop indexes
	 * y with x's size.
	 */
	public void addRectInsideArea(List<Double> x, List<Double> y, double width, double height, int nNodes) {
		/*Calculates the range of discretization in each direction*/
		double minX = x.get(0);
		double maxX = x.get(0);
		double minY = y.get(0);
		double maxY = y.get(0);
		for (int i = 0; i < x.size(); i++) {
			minX = Math.min(minX, x.get(i));
			minY = Math.min(minY, y.get(i));
			maxX = Math.max(maxX, x.get(i));
			maxY = Math.max(maxY, y.get(i));
		}
		double rangeX = maxX - minX;
		double rangeY = maxY - minY;
		
		
		/*Calculation of number of quadrilaterals discretization in each directiion*/
		int nx = (int) Math.ceil((rangeX/width));
		int ny = (int) Math.ceil((rangeY/height));
		
		// The original border lists are passed on so each cell can be clipped against the region
		// polygon.
		addRectByQuantitiesInEachDirection(x, y, minX, minY, width, height, nx, ny, nNodes);
		
	}

	public void addRectByLeftCoornerSidesAndDiscretization(List<Double> xRegionBorders, List<Double> yRegionBorders, double x, double y, double width, double height, int nNodes) {
		
		int nRegionCorners = xRegionBorders.size();
		PointInPolygon.Point[] polygon1 = new PointInPolygon.Point[nRegionCorners];
		for (int i = 0; i < nRegionCorners; i++) {
		    polygon1[i] = new PointInPolygon.Point(xRegionBorders.get(i), yRegionBorders.get(i));
		}
	
		
		
		/*Coordinates to create four lines to identify the discretization space
		 * {x,y}--->{x+width, y--->{x+width, y+ height--->{x,y+height}
		 * ^                                              |
		 * |______________________________________________|
		 * */
		double corners[][] = new double[5][2];//Five corners, repeating the initial node at the end of corners' array to close the contour
		int index = 0;
		corners[index][0] = x;
		corners[index][1] = y;
		index++;
		corners[index][0] = x + width;
		corners[index][1] = y;
		index++;
		corners[index][0] = x + width;
		corners[index][1] = y + height;
		index++;
		corners[index][0] = x;
		corners[index][1] = y + height;
		index++;
		corners[index][0] = x;
		corners[index][1] = y;
		index++;
		
		List<Double> xcoord = new ArrayList<>();
		List<Double> ycoord = new ArrayList<>();
		for (int j = 0; j < corners.length - 1; j++) {//Four sides, using the repetition of the initial node at the end of corners' array
			// Each side is split into nNodes-1 steps, e.g. nNodes 3 and width 10 gives dx 5 and
			// samples at x and x+5 on the bottom side.
			double dx = (corners[j+1][0] - corners[j][0])/(nNodes-1);
			double dy = (corners[j+1][1] - corners[j][1])/(nNodes-1);
			
			// The end point of a side is left out because it is the start of the next side, so
			// 4*(nNodes-1) points are tested in all.
			for(int i = 0; i < nNodes - 1; i++) {
				double xCoordToCheck = corners[j][0] + dx*i;
				double yCoordToCheck = corners[j][1] + dy*i;
				PointInPolygon.Point currentPoint = new PointInPolygon.Point(xCoordToCheck,yCoordToCheck);
				
				if(new PointInPolygon().isInside(polygon1, nRegionCorners, currentPoint)) {
					xcoord.add(xCoordToCheck);
					ycoord.add(yCoordToCheck);
				}
			}
		}
		
		//garantir que adicionará em caso de 100% dos pontos dentro da região
		double numMax = nNodes * 4 - 4;
		double estimatedArea = ((double)xcoord.size())/numMax;

		double ref = 0.0;
		// With nNodes above 2, a cell with no sampled point inside is skipped; otherwise only the
		// inside points are stored, so a cell may have fewer than four vertices.
		if (nNodes  > 2 && (estimatedArea <= ref)) {
			return;
		}
		
		double rectCoords[][] = new double[xcoord.size()][2];
		for (int i = 0; i < rectCoords.length; i++) {
			rectCoords[i][0] = xcoord.get(i);
			rectCoords[i][1] = ycoord.get(i);
		}
		addRectByCoords(rectCoords);	
		
	}
	
	/**
	 * Cria discretização espacial apenas com o retângulo.
	 */
	public void addRectInsideArea(List<Double> x, List<Double> y, double width, double height) {
		/*Calculates the range of discretization in each direction*/
		double minX = x.get(0);
		double maxX = x.get(0);
		double minY = y.get(0);
		double maxY = y.get(0);
		for (int i = 0; i < x.size(); i++) {
			minX = Math.min(minX, x.get(i));
			minY = Math.min(minY, y.get(i));
			maxX = Math.max(maxX, x.get(i));
			maxY = Math.max(maxY, y.get(i));
		}
		double rangeX = maxX - minX;
		double rangeY = maxY - minY;
		
		
		/*Calculation of number of quadrilaterals discretization in each directiion*/
		int nx = (int) Math.ceil((rangeX/width));
		int ny = (int) Math.ceil((rangeY/height));
		
		addRectByQuantitiesInEachDirection(minX, minY, width, height, nx, ny);
	}

	/**
	 * Cell (i, j) starts at x + width*i, y + height*j, so columns run along x and rows along y.
	 */
	public void addRectByQuantitiesInEachDirection(double x, double y, double width, double height, int nx, int ny) {
		for (int i = 0; i < nx; i++) {
			for(int j = 0; j < ny; j++) {
				addRectByLeftCoornerSides(x + width*i, y + height*j, width, height);
			}
		}
	}
	
	public void addRectByQuantitiesInEachDirection(List<Double> xRegionBorders, List<Double> yRegionBorders, double x, double y, double width, double height, int nx, int ny, int nNodes) {
		for (int i = 0; i < nx; i++) {
			for(int j = 0; j < ny; j++) {
				addRectByLeftCoornerSidesAndDiscretization(xRegionBorders, yRegionBorders, x + width*i, y + height*j, width, height, nNodes);	
			}
		}
	}

	public void addRectByLeftCoornerSides(double x, double y, double width, double height) {
		double corners[][] = new double[4][2]; 
		int index = 0;
		corners[index][0] = x;
		corners[index][1] = y;
		index++;
		corners[index][0] = x + width;
		corners[index][1] = y;
		index++;
		corners[index][0] = x + width;
		corners[index][1] = y + height;
		index++;
		corners[index][0] = x;
		corners[index][1] = y + height;
		index++;
		addRectByCoords(corners);
		
	}

	public void addRectByCoords(double[][] corners) {
		rectList.add(corners);
	}

	public int getNumberOfRects() {
		return rectList.size();
	}

	/**
	 * Returns a new array, so scaling leaves the stored cell unchanged; four stored corners become
	 * five rows.
	 */
	public double[][] getRectCoordWithExtraRow(int index, double scale) {
		double[][] coordTemp = rectList.get(index);
		double[][] coord = new double[coordTemp.length + 1][2];
		for (int i = 0; i < coordTemp.length; i++) {
			coord[i][0] = coordTemp[i][0] * scale;
			coord[i][1] = coordTemp[i][1] * scale;
		}

		// Copying the first vertex to the end closes the outline for drawing.
		coord[coordTemp.length][0] = coord[0][0];
		coord[coordTemp.length][1] = coord[0][1];
		
		return coord;

	}
}
