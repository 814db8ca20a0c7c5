package com.raven.graphics;

/**
 * Point-in-polygon test used by ShapePol to keep the grid rectangles that fall inside a region.
 */
public class PointInPolygon {

    public static class Point {
        double x, y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Casts a ray from p to the right and counts the crossings with the n edges of the polygon:
     * an odd count means p lies inside.
     */
    public boolean isInside(Point[] polygon, int n, Point p) {
        boolean inside = false;
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = polygon[i], b = polygon[j];
            if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
