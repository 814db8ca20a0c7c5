/*
 * Wraps a double array with indexed access and delegates dot products, cross products and sums to
 * MathFunction.
 */
package math;

public class vector {
	private double v[];
	
	public vector(double v[]) {
		this.v = v;		
	}
	
	public vector(double v1, double v2, double v3) {
		v = new double[3];
		
		v[0] = v1;
		v[1] = v2;
		v[2] = v3;
	}
	
	public vector(int n) {
		this.v = new double[n];
	}
	
	/**
	 * Leaves the array null, so length() and element access throw until another constructor is
	 * used.
	 */
	public vector() {
		
	}
	
	public void set_value(int i, double value) {
		v[i] = value;
	}
	
	public double get_value(int i) {
		return v[i];
	}
	
	public double[] getV() {
		return v;
	}
	
	/**
	 * The operations read only their two arguments, never this instance's own values.
	 */
	public double dot_product(vector v1, vector v2) {
		return new MathFunction().produto_escalar(v1.getV(), v2.getV());
	}
	
	public vector cross_product(vector v1, vector v2) {
		return new vector(new MathFunction().cross_product(v1.getV(), v2.getV()));
	}
	
	public vector sum(vector v1, vector v2) {
		return new vector(new MathFunction().sum(v1.getV(), v2.getV()));
	}

	public int length() {
		return v.length;
	}
	
}
