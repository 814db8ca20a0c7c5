/*
 * Turns doubles into display strings with DecimalFormat patterns, replaces commas with '.', and
 * prints any magnitude below 1e-3 as "0". The array overloads apply the default "0.000" format to
 * each cell. The Object-table overloads work on a copy_data copy, convert chosen columns through
 * transform.object_to_string, and leave the input table unchanged.
 */
package aldalin;

import java.text.DecimalFormat;

public class decimal_format {
	private DecimalFormat decimal;
	private double ref_sup = new transform().getRef_sup();
	private double ref_inf = new transform().getRef_inf();
	private double value;
	
	public String format(double value, String decimal_format_string) {
		// If the pattern is invalid, the exception is ignored and the literal text "null" is
		// returned.
		String value_formated ="null";
		try {
			decimal = new DecimalFormat(decimal_format_string);
			value_formated = (decimal.format(value));
			// A locale comma decimal separator becomes '.'. Grouping commas that a pattern
			// produces are replaced as well.
			value_formated = value_formated.replace(",", ".");
			// The check runs on the raw value after formatting, so 0.0004 and -0.0009 both give
			// "0" whatever the pattern.
			if(Math.abs(value)<1e-3) value_formated = "0";
		} catch (Exception e) {}
		return value_formated;
	}
	
	public String format(double value) {
		String value_formated ="null";
		try {
			decimal = new DecimalFormat("0.000");
			value_formated = (decimal.format(value));
			value_formated = value_formated.replace(",", ".");
			if(Math.abs(value)<1e-3) value_formated = "0";
		} catch (Exception e) {}
		return value_formated;
	}
	
	/**
	 * Scientific notation with one decimal and a two-digit exponent; for example, 12345 gives
	 * "1.2E04".
	 */
	public String format_pow(double value) {
		String value_formated ="null";
		try {
			decimal = new DecimalFormat("0.0E00");
			value_formated = (decimal.format(value));
			value_formated = value_formated.replace(",", ".");
			if(Math.abs(value)<1e-3) value_formated = "0";
		} catch (Exception e) {}
		return value_formated;
	}
	
	public String[][] format(double[][] a) {
		String[][] s = new String[a.length][a[0].length];
		try {
			for(int i=0; i<s.length; i++) {
				for(int j=0; j<s[0].length; j++) {
					s[i][j] = format(a[i][j]);
				}
			}
			return s;
		} catch (Exception e) {}
		return s;
	}
	
	public String[] format(double[] a) {
		String[] s = new String[a.length];
		try {
			for(int i=0; i<s.length; i++) {
				s[i] = format(a[i]);
			}
			return s;
		} catch (Exception e) {}
		return s;
	}
	
	/**
	 * col[j] is formatted with decimal_format_string[j], so both arrays are paired by position and
	 * need equal length.
	 */
	public Object[][] format(Object[][] a, int[] col, String[] decimal_format_string) {
		Object[][] s = new copy_data().copy(a);
		try {
			for(int i=0; i<s.length; i++) {
				for(int j=0; j<col.length; j++) {
					s[i][col[j]] = new transform().object_to_string(s[i][col[j]], decimal_format_string[j]);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	public Object[][] format(Object[][] a, int col, String decimal_format_string) {
		Object[][] s = new copy_data().copy(a);
		try {
			for(int i=0; i<s.length; i++) {
					s[i][col] = new transform().object_to_string(s[i][col], decimal_format_string);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}
