/*
 * Copies and reshapes numeric and Object tables: whole-array copies, row and column slices,
 * columns picked by index, String-to-double parsing, appending rows, and reading Swing table and
 * text field contents into arrays. The class has no fields, so each call stands alone. Some
 * methods build a new array, while others write into the array they are given and return that same
 * array, so callers must know which they get. On failure, several methods print the stack trace
 * and return a partly filled or null result, some rethrow as IllegalArgumentException, and a few
 * ignore the exception.
 */
package aldalin;

import javax.swing.JTable;
import javax.swing.JTextField;

import math.vector;

import verificadores.verificador_entradas;

public class copy_data {

	/**
	 * Row width comes from m[0], so m needs at least one row and every row at least that many
	 * elements.
	 */
	public double[][] copy(double[][] m) {
		double[][] s = new double[m.length][m[0].length];
		for(int i=0; i<s.length; i++) {
			for(int j=0; j<s[0].length; j++) {
				s[i][j] = m[i][j];
			}
		}
		return s;
	}
	
	public double[] copy(double[] v) {
		double[] s = new double[v.length];
		for(int i=0; i<s.length; i++) {
			s[i] = v[i];
		}
		return s;
	}
	
	/**
	 * Writes value into m from index 0 and returns the same m. If value is longer than m, the
	 * index error is printed and the first m.length elements stay written.
	 */
	public float[] copy_value(float[] m, float[] value) {
		try {
			for(int i=0; i<value.length; i++) m[i] = value[i];
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return m;
	}
	
	/**
	 * Takes columns first_col up to, but not including, last_col; for example, first 1 and last 4
	 * give columns 1, 2 and 3. The allocation is outside the try, so last_col below first_col
	 * throws NegativeArraySizeException to the caller.
	 */
	public double[][] copy_cols_range(double[][] M, int first_col, int last_col) {
		double[][] M_temp = new double[M.length][last_col - first_col];
		try {
			for(int i=0; i<M_temp.length; i++) {
				for(int j=0; j<M_temp[0].length; j++) {
					M_temp[i][j] = M[i][j + first_col];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return M_temp;
	}
	
	/**
	 * An out-of-range col prints the error and returns an array that is still all zeros.
	 */
	public double[] copy_col(double[][] M, int col) {
		double[] v = new double[M.length];
		try {
			for(int i=0; i<v.length; i++) v[i] = M[i][col];

		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}
	
	/**
	 * Copies references only, so the element objects are shared with m.
	 */
	public Object[][] object(Object[][] m) {
		Object[][] s = new Object[m.length][m[0].length];
		for(int i=0; i<s.length; i++) {
			for(int j=0; j<s[0].length; j++) {
				s[i][j] = m[i][j];
			}
		}
		return s;
	}
	
	/**
	 * The length uses the absolute difference, but reading always goes forward from first_col.
	 * Example: first 5 and last 2 read elements 5, 6 and 7. Elements must be Strings. A parse
	 * failure throws.
	 */
	public double[] copy_col(Object[] M, int first_col, int last_col) {
		double[] s = null;
		try {
			s = new double[Math.abs(last_col - first_col)];
			for(int i=0; i<s.length; i++) s[i] = Double.parseDouble((String) M[first_col + i]);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		return s;
	}
	
	/**
	 * Row length is taken from row 0, not from row line.
	 */
	public double[] copy_line(double[][] M, int line) {
		double[] s = new double[M[0].length];
		for(int j=0; j<M[0].length; j++) s[j] = M[line][j];
		return s;
	}
	
	/**
	 * Copies entrada rows first_line to last_line - 1 into saida from row 0, so first 2 and last 5
	 * fill saida rows 0, 1 and 2. The caller allocates saida with at least last_line - first_line
	 * rows. The same saida is returned.
	 */
	public double[][] copy_lines_range(double[][] entrada, double[][] saida, int first_line, int last_line) {
		try {
			for(int i=first_line; i<last_line; i++) {
				for(int j=0; j<entrada[0].length; j++) {
					saida[i - first_line][j] = entrada[i][j];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
	
	public Object[][] copy_lines_range(Object[][] entrada, Object[][] saida, int first_line, int last_line) {
		try {
			for(int i=first_line; i<last_line; i++) {
				for(int j=0; j<entrada[0].length; j++) {
					saida[i - first_line][j] = entrada[i][j];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
		
	/**
	 * Writes entrada columns first_col to last_col - 1 into saida columns 0 onward, for every
	 * entrada row.
	 */
	public Object[][] copy_cols_range(Object[][] entrada, Object[][] saida, int first_col, int last_col) {
		try {
			for(int i=0; i<entrada.length; i++) {
				for(int j=first_col; j<last_col; j++) {
					saida[i][j - first_col] = entrada[i][j]; 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
	
	/**
	 * On any failure, such as an index past a row's end, the input array itself is returned
	 * instead of a copy.
	 */
	public Object[][] copy_selected_cols(Object[][] entrada, int[] index) {
		try {
			Object[][] s = new Object[entrada.length][index.length];
			for(int i=0; i<s.length; i++) {
				for(int j=0; j<index.length; j++) {
					s[i][j] = entrada[i][index[j]];
				}
			}
			return s;
		} catch (Exception e) {
			return entrada;
		}
	}
	
	/**
	 * Each cell goes through transform.to_double. There is no try, so conversion errors reach the
	 * caller.
	 */
	public double[][] copy_cols_range_2(Object[][] entrada, int first_col, int last_col) {
		double[][] s = new double[entrada.length][last_col - first_col];
		for(int i=0; i<entrada.length; i++) {
			for(int j=first_col; j<last_col; j++) {
				s[i][j - first_col] = new transform().to_double(entrada[i][j]); 
			}
		}
		return s;
	}
	
	public double[][] copy_cols_range_2(Object[][] entrada, int[] index) {
		double[][] s = new double[entrada.length][index.length];
		for(int i=0; i<entrada.length; i++) {
			for(int j=0; j<index.length; j++) {
				s[i][j] = new transform().to_double(entrada[i][index[j]]); 
			}
		}
		return s;
	}
	
	/**
	 * Length uses the absolute difference, but reading goes forward from first_col. After a
	 * failure, the remaining elements stay 0.
	 */
	public double[] copy_range(Object[] entrada, int first_col, int last_col) {
		double[] s = new double[Math.abs(last_col - first_col)];
		try {
			for(int i=0; i<s.length; i++) {
				s[i] = new transform().to_double(entrada[i + first_col]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	
	/**
	 * Keeps columns 0 to last_col - 1. With a negative last_col, the width is |last_col| but the
	 * copy loop runs zero times, so every cell stays null.
	 */
	public Object[][] copy_cols_range(Object[][] entrada, int last_col) {
		Object[][] s = new Object[entrada.length][Math.abs(last_col)];
		try {
			s = copy_cols_range(entrada, s, 0, last_col);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Stops without a message at the first row too short for col. Rows before it are already set,
	 * and the same array is returned.
	 */
	public Object[][] copy_value_to_col(Object[][] entrada, int col, String value) {
		try {
			for(int i=0; i<entrada.length; i++) entrada[i][col] = value;
		} catch (Exception e) {}
		return entrada;
	}
	
	/**
	 * Keeps only the rows whose indices find.get_index_non_null_line returns, in that order, with
	 * the row count taken from find.num_non_null_line. If either call fails, null is returned.
	 */
	public Object[][] copy_line_non_null(Object[][] entrada) {
		Object[][] saida = null;
		try {
			int cols = entrada[0].length;
			int lines = new find().num_non_null_line(entrada);
			int[] index_non_null_value = new find().get_index_non_null_line(entrada);
			saida = new Object[lines][cols];
			for(int i=0; i<lines; i++) {
				for(int j=0; j<cols; j++) {
					saida[i][j] = entrada[index_non_null_value[i]][j];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
	
	/**
	 * Puts anexo rows first, then entrada rows; for example, 2 anexo rows and 3 entrada rows give
	 * 5 rows, with entrada at rows 2 to 4. Width comes from anexo[0]. If verificador_entradas
	 * reports anexo row 0 as null, entrada itself is returned. If it reports entrada as empty,
	 * only anexo is copied.
	 */
	public Object[][] append(Object[][] anexo, Object[][] entrada) {
		Object[][] saida = null;
		int l=0;		
		try {
			if(new verificador_entradas().is_line_null(anexo, 0)==false) {			
				if(new verificador_entradas().is_object_empty(entrada)==false) l = entrada.length;			
				saida = new Object[l + anexo.length][anexo[0].length];
				for(int i=0; i<anexo.length; i++) {
					for(int j=0; j<anexo[0].length; j++) {
						saida[i][j] = anexo[i][j];
					}
				}
				
				for(int i=0; i<l; i++) {
					for(int j=0; j<anexo[0].length; j++) {
						saida[i + anexo.length][j] = entrada[i][j];
					}
				}
			}else {
				saida = entrada;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
	
	/**
	 * Order is the reverse of append: entrada rows first, then anexo rows, with width taken from
	 * entrada[0]. Any failure returns entrada unchanged.
	 */
	public Object[][] append_all(Object[][] anexo, Object[][] entrada) {
		Object[][] saida = null;		
		try {
			saida = new Object[entrada.length + anexo.length][entrada[0].length];
			for(int i=0; i<entrada.length; i++) {
				for(int j=0; j<entrada[0].length; j++) {
					saida[i][j] = entrada[i][j];
				}
			}		
			for(int i=0; i<anexo.length; i++) {
				for(int j=0; j<entrada[0].length; j++) {
					saida[i+entrada.length][j] = anexo[i][j];
				}
			}
		} catch (Exception e) {
			saida = entrada;
		}
		return saida;
	}
	
	/**
	 * Overwrites column col of entrada in place. It stops without a message if anexo is shorter
	 * than entrada.
	 */
	public double[][] append(double[][] entrada, double[] anexo, int col) {
		try {
			for(int i=0; i<entrada.length; i++) {
				entrada[i][col] = anexo[i];
			}
		} catch (Exception e) {}
		return entrada;
	}
	
	/**
	 * The result has entrada's length. The first anexo.length slots come from anexo and the rest
	 * from entrada at the same index; for example, {1,2} and {7,8,9} give {1,2,9}.
	 */
	public double[] merge(double[] anexo, double[] entrada) {
		double[] s = new double[entrada.length];
		try {
			for(int i=0; i<anexo.length; i++) s[i] = anexo[i];
			for(int i=anexo.length; i<entrada.length; i++) s[i] = entrada[i];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * JTable.getValueAt takes view indices, so cells come out in the table's current displayed row
	 * and column order.
	 */
	public Object[][] copy_data_from_table_to_object(JTable table) {
		Object[][] saida = null;
		int lines = table.getRowCount();
		int cols = table.getColumnCount();
		try {
			saida = new Object[lines][cols];
			for(int i=0; i<lines; i++) {
				for(int j=0; j<cols; j++) {
					saida[i][j] = table.getValueAt(i, j);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
	
	/**
	 * Row count follows saida.length. Each entrada cell must be a parseable String, otherwise
	 * IllegalArgumentException wraps the cause.
	 */
	public double[][] copy_data_from_object_to_matrix(Object[][] entrada, int col_entrada_to_copy, double[][] saida, int col_saida_to_copy) {
		try {
			for(int i=0; i<saida.length; i++) saida[i][col_saida_to_copy] = Double.parseDouble((String)entrada[i][col_entrada_to_copy]);
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		return saida;
	}
		
	public double[][] copy_cols_range(Object[][] entrada, int first_col, int last_col) {
		double[][] saida = null;
		try {
			int l = entrada.length;
			saida = new double[l][last_col - first_col];
			for(int i=0; i<l; i++) {
				for(int j=first_col; j<last_col; j++) {
					saida[i][j-first_col] = Double.parseDouble((String) entrada[i][j]);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		return saida;
	}
		
	/**
	 * A non-String cell raises ClassCastException; the error is printed and the later slots stay
	 * null.
	 */
	public String[] copy_data_from_object_to_string(Object[][] entrada, int col) {
		String[] saida = null;
		try {
			int l = entrada.length;
			saida = new String[l];
			for(int i=0; i<l; i++) saida[i] = (String) entrada[i][col];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
	
	public double[][] copy_col_from_matrix_to_matrix(double[][] entrada, int col_entrada, double[][] saida, int col_saida) {
		try {
			for(int i=0; i<saida.length; i++) saida[i][col_saida] = entrada[i][col_entrada];
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return saida;
	}
		
	/**
	 * Reads only the first last_index fields, which must exist in text_field.
	 */
	public String[] get_string(JTextField[] text_field, int last_index) {
		String[] s = new String[last_index];
		for(int i=0; i<s.length; i++) {
			s[i] = text_field[i].getText();
		}
		return s;
	}
	
	public Object[] copy_data_from_jtextfield(JTextField[] text_field) {
		Object[] s = new Object[text_field.length];
		for(int i=0; i<text_field.length; i++) {
			s[i] = text_field[i].getText();
		}
		return s;
	}

	/**
	 * col is 1-based: the new value goes to index col - 1 and later columns shift right. For
	 * example, width 4 and col 3 give m[0], m[1], value, m[2], m[3].
	 */
	public Object[][] add_value(Object[][] m, String value, int col) {
		Object[][] s = new Object[m.length][m[0].length + 1];
		for(int i=0; i<s.length; i++) {
			for(int j=0; j<col - 1; j++) {
				s[i][j] = m[i][j];
			}
			s[i][col - 1] = value;
			for(int j=col; j<s[0].length; j++) {
				s[i][j] = m[i][j - 1];
			}
		}
		return s;
	}
	
	/**
	 * Appends v as a new last column, so v needs at least m.length elements.
	 */
	public double[][] add_value(double[][] m, double[] v) {
		double[][] s = new double[m.length][m[0].length + 1];
		for(int i=0; i<s.length; i++) {
			for(int j=0; j<m[0].length; j++) s[i][j] = m[i][j];
			
			s[i][s[0].length - 1] = v[i];
		}
		return s;
	}
	
	/**
	 * Cells matching none of the three codes stay 0, the same as the first code. Because equals is
	 * called on the cell, a null cell throws.
	 */
	public double[] get_value(Object[][] m, int col) {
		double[] s = new double[m.length];
		// maps the category codes of the column to numeric values
		for(int i=0; i<s.length; i++) {
			if(m[i][col].equals("XX")==true) s[i] = 0;
			else if(m[i][col].equals("YY")==true) s[i] = 1;
			else if(m[i][col].equals("ZZ")==true) s[i] = 2;
		}
		return s;
	}
	
	public Object[][] set_value(Object[][] m, String value, int col) {
		for(int i=0; i<m.length; i++) {
			m[i][col] = value;
		}
		return m;
	}
	
	/**
	 * Any unparseable string aborts the whole conversion with IllegalArgumentException.
	 */
	public double[] copy_data_from_string(String[] s) {
		double[] v = new double[s.length];
		try {
			for(int i=0; i<v.length; i++) v[i] = Double.parseDouble(s[i]);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		return v;
	}
	
	public String[] copy_data_from_object(Object[] m) {
		String[] s = new String[m.length];
		try {
			for(int i=0; i<s.length; i++) {
				s[i] = (String) m[i];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Pads every cell with spaces up to the longest string in the whole table, so "ab" and "abcd"
	 * become "ab  " and "abcd". A null cell throws.
	 */
	public String[][] set_string(String[][] e) {
		String[][] s = new String[e.length][e[0].length];
		int max_num_caract = 0;
		for(int i=0; i<e.length; i++) {
			for(int j=0; j<e[0].length; j++) {
				max_num_caract = Math.max(max_num_caract, e[i][j].length());
			}
		}
		for(int i=0; i<e.length; i++) {
			for(int j=0; j<e[0].length; j++) {
				s[i][j] = e[i][j];
				if(e[i][j].length()<max_num_caract) {
					for(int j2=e[i][j].length(); j2<max_num_caract; j2++) {
						s[i][j] += " ";
					}
				}
			}
		}
		return s;
	}
	

	/**
	 * If the lengths differ, or a copy fails, an error message goes to disp and a zero matrix with
	 * ent_1.length rows is returned.
	 */
	public double[][] getSaida(double[] ent_1, double[] ent_2) {
		int num_col = 2;
		double[][] saida = new double[ent_1.length][num_col];
		try {
			if(ent_1.length==ent_2.length) {
				for(int i=0; i<ent_1.length; i++) {
					saida[i][0] = ent_1[i];
					saida[i][1] = ent_2[i];
				}
			}else {
				new disp("ERRO! OS VETORES DE ENTRADA S\ufffdO DE TAMANHOS DIFERENTES!");
			}
		} catch (Exception e) {
			new disp("ERRO! OS VETORES DE ENTRADA S\ufffdO DE TAMANHOS DIFERENTES!");
		}
		return saida;
	}
	
	public double[] get_row(double[][] m, int row) {
		double[] s = new double[m[0].length];
		for(int j=0; j<s.length; j++) {
			s[j] = m[row][j];
		}
		return s;
	}
	
	/**
	 * Builds a vector of length last_index - first_index holding v[first_index] to v[last_index -
	 * 1].
	 */
	public vector from_double(double[] v, int first_index, int last_index) {
		vector s = new vector(last_index - first_index);
		for(int i=first_index; i<last_index; i++) {
			s.set_value(i - first_index, v[i]);
		}
		return s;
	}
	
	/**
	 * Fills column col in place and returns the same matrix.
	 */
	public double[][] set_col_equal(double[][] m, int col, double value) {
		for(int i=0; i<m.length; i++) {
			m[i][col] = value;
		}
		return m;
	}
	
	public double[][] set_col_equal(double[][] m, int col, double[] v) {
		for(int i=0; i<m.length; i++) {
			m[i][col] = v[i];
		}
		return m;
	}
	
	/**
	 * Row width is taken from row 0. The row is overwritten in place.
	 */
	public double[][] set_line_equal(double[][] m, int i, double value) {
		for(int j=0; j<m[0].length; j++) {
			m[i][j] = value;
		}
		return m;
	}
	
	/**
	 * Copies references only, so element objects are shared with a.
	 */
	public Object[][] copy(Object[][] a) {
		Object[][] s = new Object[a.length][a[0].length];
		for(int i=0; i<s.length; i++) {
			for(int j=0; j<s[0].length; j++) {
				s[i][j] = a[i][j];
			}
		}
		return s;
	}
	
}
