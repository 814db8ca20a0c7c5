/*
 * Index lookups and filtering helpers for numeric vectors, matrices and table-like Object and
 * String arrays. Search methods scan in index order and keep the first hit, returning -1 or an
 * empty array when nothing qualifies. Most clear_ methods work in two passes: they overwrite
 * unwanted entries of the input with a marker value ref derived from max_abs, then copy every
 * non-marker entry into a new, smaller array, so the array passed in is altered. The class holds
 * no state, and methods create fresh find, MathFunction, verificador_entradas or copy_data
 * instances per call.
 */
package aldalin;

import math.MathFunction;

import verificadores.verificador_entradas;

public class find {

    /**
     * Two passes: the first counts non-zero entries to size the result exactly, the second stores
     * their positions in ascending order; for {0, 3.5, 0, -1} the result is {1, 3}, and an
     * all-zero or empty vector gives an empty array.
     */
    public int[] get_index_non_zero_value(double[] v) {
        int index_count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] != 0.0) {
                index_count++;
            }
        }
        int[] index_vector = new int[index_count];
        index_count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] != 0.0) {
                index_vector[index_count] = i;
                index_count++;
            }
        }
        return index_vector;
    }

    /**
     * Same two-pass scheme as the double version, for int vectors.
     */
    public int[] get_index_non_zero_value(int[] v) {
        int index_count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] != 0) {
                index_count++;
            }
        }
        int[] index_vector = new int[index_count];
        index_count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] != 0) {
                index_vector[index_count] = i;
                index_count++;
            }
        }
        return index_vector;
    }

    /**
     * True when every entry of the given row is 0.0; the column count is read from row 0, so rows
     * are taken to share that length.
     */
    public boolean get_zero_line(double[][] matrix, int line) {
        boolean t = true;
        for (int j = 0; j < matrix[0].length; j++) {
            if (matrix[line][j] != 0.0) {
                t = false;
                break;
            }
        }
        return t;
    }

    public boolean get_zero_col(double[][] matrix, int col) {
        boolean t = true;
        for (int i = 0; i < matrix.length; i++) {
            if (matrix[i][col] != 0) {
                t = false;
                break;
            }
        }
        return t;
    }

    /**
     * Returns the first row whose every cell equals the empty string, or -1; a null cell is not
     * equal to "" and so makes its row non-empty.
     */
    public int get_index_null_line(Object[][] data) {
        int l_nula = -1;
        for (int i = 0; i < data.length; i++) {
            l_nula = i;
            for (int j = 0; j < data[0].length; j++) {
                if (!"".equals(data[i][j])) {
                    l_nula = -1;
                    break;
                }
            }
            if (l_nula != -1) {
                break;
            }
        }
        return l_nula;
    }

    public int[] get_index_non_null_line(Object[][] data) {
        // Sized by num_non_null_line, which applies the same is_line_null test, so the loop below
        // writes exactly that many indices.
        int[] index = new int[new find().num_non_null_line(data)];
        int count = 0;
        for (int i = 0; i < data.length; i++) {
            if (!new verificador_entradas().is_line_null(data, i)) {
                index[count] = i;
                count++;
            }
        }
        return index;
    }

    public int num_non_null_line(Object[][] data) {
        int n = 0;
        // If the scan throws, the stack trace is printed and the count reached so far is returned.
        try {
            for (int i = 0; i < data.length; i++) {
                if (!new verificador_entradas().is_line_null(data, i)) {
                    n++;
                }
            }
            return n;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return n;
    }

    /**
     * Counts rows whose cell at col is neither null nor the empty string.
     */
    public int num_non_null_line(String[][] s, int col) {
        int n = 0;
        try {
            for (int i = 0; i < s.length; i++) {
                if (s[i][col] != null) {
                    if (!s[i][col].equals("")) {
                        n++;
                    }
                }
            }
            return n;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return n;
    }

    //Retorna os indices (line,col) do maior componente não na diagonal, em módulo
    public int[] get_index_max_out_diagonal(double[][] d) {
        int[] index = new int[2];
        int l = d.length;
        int c = d[0].length;
        // The search starts from (0,1), so d needs at least two columns; the strict comparison
        // keeps the earliest position in row-major order on ties, so equal largest magnitudes at
        // (0,1) and (1,0) give {0, 1}.
        double max_value = Math.abs(d[0][1]);
        index[0] = 0;
        index[1] = 1;
        for (int i = 0; i < l; i++) {
            for (int j = 0; j < c; j++) {
                if (i != j) {
                    if (max_value < Math.abs(d[i][j])) {
                        max_value = Math.abs(d[i][j]);
                        index[0] = i;
                        index[1] = j;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Exact equality search returning the first matching index or -1; unlike get_index, no
     * tolerance is applied.
     */
    public int get_index_value(double[] v, double value) {
        int index = -1;
        try {
            for (int i = 0; i < v.length; i++) {
                if (v[i] == value) {
                    index = i;
                    break;
                }
            }
            return index;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    public boolean esta_contido(int j, int[] index) {
        boolean t = false;
        for (int i = 0; i < (index.length); i++) {
            if (j == index[i]) {
                t = true;
                break;
            }
        }
        return t;
    }

    //retorna o índice deste valor no vetor passado
    public int get_index(double value, double[] v) {
        int index = -1;
        //Tolerância calculada
        int n = 4;
        // Tolerances go from tightest to loosest, each relative to the largest magnitude in v:
        // with max_abs 100 they are 0.001, 0.002, 0.01 and 0.2, so a value 0.005 away from an
        // entry is first matched in the third pass; within a pass the lowest index wins.
        double[] t = {1e5, 5e4, 1e4, 500};
        double max_value = new MathFunction().max_abs(v);
        // With max_abs 0 every tolerance would be 0 and the strict comparison could never hold, so
        // -1 is returned without searching.
        if (max_value != 0) {
            for (int k = 0; k < n; k++) {
                double tolerancia = max_value / t[k];
                for (int i = 0; i < v.length; i++) {
                    if (Math.abs(v[i] - value) < tolerancia) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    //ID encontrado, não gastar processamento inutilmente
                    break;
                }
            }
        } else {
            index = -1;
            return index;
        }
        return index;
    }

    public double[][] clear_null_cols(double[][] m) {
        // Columns whose max_col_abs is below 1e-12 count as null and are overwritten in m itself
        // with ref, so the copy pass can recognise and skip them.
        double tolerancia = (double) 1e-12;
        double ref = 2 * new MathFunction().max_abs(m);
        int num_null_cols = 0;
        for (int j = 0; j < m[0].length; j++) {
            if (new MathFunction().max_col_abs(m, j) < tolerancia) {
                //Nesta faixa o valor é nulo
                num_null_cols++;
                for (int i = 0; i < m.length; i++) {
                    m[i][j] = ref;
                }
            }
        }
        // Width is the original width minus the null columns counted above; kept columns stay in
        // their original order.
        double[][] s = new double[m.length][m[0].length - num_null_cols];
        int count = 0;
        for (int j = 0; j < m[0].length; j++) {
            if (!new verificador_entradas().is_vector_equal(new copy_data().copy_col(m, j), ref)) {
                for (int i = 0; i < m.length; i++) {
                    s[i][count] = m[i][j];
                }
                count++;
            }
        }
        return s;
    }

    public double[][] clear_repeated_cols2(double[][] m) {
        // ref, twice max_abs, marks removed columns; it is forced to 1 for an all-zero m so a zero
        // column is not taken for a marked one.
        double ref = 2 * new MathFunction().max_abs(m);
        if (ref == 0) {
            ref = 1;
        }
        int count = 0;
        int num_repeated_cols = 0;
        for (int j = 0; j < m[0].length; j++) {
            double[] col_temp1 = new copy_data().copy_col(m, j);
            if (!new verificador_entradas().is_vector_equal(col_temp1, ref)) {
                //Ignora colunas já marcadas para remoção
                count = 0;
                // Scans every column including j; the first match is j itself, since any earlier
                // copy would already have marked it, and later columns equal to it or to its
                // negation are marked with ref, so columns a, -a, b leave a and b.
                for (int j2 = 0; j2 < m[0].length; j2++) {
                    double[] col_temp2 = new copy_data().copy_col(m, j2);
                    if (new verificador_entradas().is_vector_equal(col_temp1, col_temp2) || new verificador_entradas().is_vector_equal(col_temp1, new MathFunction().produto(col_temp2, -1.0))) {
                        count++;
                        if (count > 1) {
                            m = new copy_data().set_col_equal(m, j2, ref);
                            num_repeated_cols++;
                        }
                    }
                }
            }
        }
        // Copies the unmarked columns, in order, into an array narrowed by the number of marked
        // ones.
        double[][] s = new double[m.length][m[0].length - num_repeated_cols];
        count = 0;
        for (int j = 0; j < m[0].length; j++) {
            if (!new verificador_entradas().is_vector_equal(new copy_data().copy_col(m, j), ref)) {
                s = new copy_data().set_col_equal(s, count, new copy_data().copy_col(m, j));
                count++;
            }
        }
        return s;
    }

    public double[] clear_repeated_values(double[] v) {
        //Remove qualquer elemento que seja repetido
        double ref = 2 * new MathFunction().max_abs(v);
        if (ref == 0) {
            ref = 1;
        }
        int count = 0;
        int num_repeated_elements = 0;
        // Each unmarked value marks every later copy with ref, so first occurrences survive: for
        // {3, 1, 3, 1} with ref 6, i = 0 marks v[2], i = 1 marks v[3], giving {3, 1}; v keeps the
        // markers.
        for (int i = 0; i < v.length; i++) {
            double value_temp = v[i];
            if (value_temp != ref) {
                count = 0;
                for (int j = 0; j < v.length; j++) {
                    if (value_temp == v[j]) {
                        count++;
                        if (count > 1) {
                            num_repeated_elements++;
                            v[j] = ref;
                        }
                    }
                }
            }
        }
        double[] s = new double[v.length - num_repeated_elements];
        count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] != ref) {
                s[count] = v[i];
                count++;
            }
        }
        return s;
    }

    /**
     * Int counterpart of the double version, with the same first-occurrence rule and in-place
     * marking of index.
     */
    public int[] clear_repeated_values(int[] index) {
        //Remove qualquer elemento que seja repetido
        int ref = 2 * new MathFunction().max_abs(index);
        if (ref == 0) {
            ref = 1;
        }
        int count = 0;
        int num_repeated_elements = 0;
        for (int i = 0; i < index.length; i++) {
            int value_temp = index[i];
            if (value_temp != ref) {
                count = 0;
                for (int j = 0; j < index.length; j++) {
                    if (value_temp == index[j]) {
                        count++;
                        if (count > 1) {
                            num_repeated_elements++;
                            index[j] = ref;
                        }
                    }
                }
            }
        }
        int[] s = new int[index.length - num_repeated_elements];
        count = 0;
        for (int i = 0; i < index.length; i++) {
            if (index[i] != ref) {
                s[count] = index[i];
                count++;
            }
        }
        return s;
    }

    public int[] clear_value(int[] v, int value) {
        //Remove todas as ocorrências do valor passado
        int ref = 2 * new MathFunction().max_abs(v);
        // Matches of value are replaced in v by ref, then every non-ref entry is copied, so v is
        // altered as well.
        int count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] == value) {
                v[i] = ref;
                count++;
            }
        }
        int[] s = new int[v.length - count];
        count = 0;
        for (int i = 0; i < v.length; i++) {
            if (v[i] != ref) {
                s[count] = v[i];
                count++;
            }
        }
        return s;
    }

    public Object[][] clear_selected_cols(Object[][] entrada, int[] index) {
        try {
            // Width assumes each entry of index names a distinct existing column; for width 5 and
            // index {1, 3}, columns 0, 2 and 4 remain. On any exception the trace is printed and
            // entrada is returned unchanged.
            Object[][] s = new Object[entrada.length][entrada[0].length - index.length];
            int count = 0;
            for (int j = 0; j < entrada[0].length; j++) {
                if (!new find().esta_contido(j, index)) {
                    for (int i = 0; i < s.length; i++) {
                        s[i][count] = entrada[i][j];
                    }
                    count++;
                }
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entrada;
    }
    
    /**
     * Longest string in the block from (line, col) to the last row and column, with row width
     * taken from row 0; 0 when the block is empty.
     */
    public int get_max_string_length(String[][] s, int line, int col) {
        int max_l = 0;
        for (int i = line; i < s.length; i++) {
            for (int j = col; j < s[0].length; j++) {
                max_l = Math.max(max_l, s[i][j].length());
            }
        }
        return max_l;
    }
    
    public int get_max_string_length(String[][] s, int col) {
        int max_l = 0;
        for (int i = 0; i < s.length; i++) {
           max_l = Math.max(max_l, s[i][col].length());
        }
        return max_l;
    }

    //Devolve index to col de maior valor absoluto em m da linha i
    public int get_index_max_abs_line(double[][] m, int i) {
        //Encontra o maior valor absoluto na linha i
        double max_line_abs = new MathFunction().max_line_abs(m, i);
        // Returns the first column whose magnitude equals the row maximum; index stays 0 if none
        // matches exactly.
        int index = 0;
        for (int j = 0; j < m[0].length; j++) {
            if (Math.abs(m[i][j]) == max_line_abs) {
                index = j;
                //Deve sair aqui apenas para não duplicar o valor
                break;
            }
        }
        return index;
    }
}
