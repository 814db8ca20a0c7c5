/*
 * Holds a dense row-by-column grid of doubles and copies or adds single rows and columns to and
 * from vector objects.
 */
package math;

// m[i][j] i é a quantidade de linhas e j a quantidade de colunas
public class matrix {
	private double m[][];
	
	/**
	 * Keeps the given array itself rather than a copy, so later changes through either reference
	 * are seen by both.
	 */
	public matrix(double m[][]) {
		this.m = m;		
	}

	public matrix(int num_lines, int num_cols) {
		m = new double[num_lines][num_cols];
	}

	public void set_value(int i, int j, double value) {
		m[i][j] = value;
	}
	
	/**
	 * Loops over the matrix rows, so v needs at least length() entries.
	 */
	public void set_col(int col, vector v) {
		for(int i=0; i< m.length; i++) {
			m[i][col] = v.get_value(i);
		}
	}

	public double[][] getM() {
		return m;
	}

	public double get_value(int i, int j) {
		return m[i][j];
	}
	
	public vector get_col(int col) {
		vector v = new vector(m.length);
		for(int i=0; i<v.length(); i++) {
			v.set_value(i, m[i][col]);
		}
		
		return v;
	}
	
	public vector get_line(int line) {
		// Uses the row's own length, so rows of different lengths work.
		vector v = new vector(m[line].length);
		for(int j=0; j<v.length(); j++) {
			v.set_value(j, m[line][j]);
		}
		
		return v;
	}
	
	public void increment(int i, int j, double increment) {
		m[i][j] += increment;
	}
	
	/**
	 * Loops over v's length, so a shorter v updates only the top rows, and a longer one throws.
	 */
	public void increment_in_col(int col, vector v) {
		for(int i=0; i<v.length(); i++) {
			m[i][col] += v.get_value(i);
		}
		
	}
	
	public void increment_in_line(int line, vector v) {
		for(int j=0; j<v.length(); j++) {
			m[line][j] += v.get_value(j);
		}
	}

	public int length() {
		// Retorna o número de linhas da matriz
		return m.length;
	}
	
	/**
	 * Number of columns in row i.
	 */
	public int length(int i) {
		return m[i].length;
	}
}
