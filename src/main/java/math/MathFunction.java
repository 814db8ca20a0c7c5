package math;

import aldalin.copy_data;
import aldalin.disp;
import aldalin.find;

public class MathFunction {
	
	/**
	 * Samples the transmissibility curve from 0 to 5*fn in n equal steps. Column 0 holds the
	 * frequency, column 1 holds Tr and column 2 holds 1 - Tr. For example, n = 101 gives a step of
	 * fn/20. n must be at least 2: with n = 1 the step is fmax/0, and row 0 gets Infinity*0, which
	 * is NaN.
	 */
	public double[][] getTrCurve(double k,double m, double zeta, int n){
		double fn = this.fn(k, m);
		double fmax = 5*fn;
		double[][] transmi = new double[n][3];
		double do_fmax = (double)fmax/(double)(n-1);
		for(int i = 0;i < n;i++){
			transmi[i][0] = do_fmax*(double)(i);
			transmi[i][1] = this.getTr2(fn, transmi[i][0], zeta);
			transmi[i][2] = 1 - transmi[i][1];
		}
		
		return transmi;
	}
	
	/**
	 * fn = sqrt(9810*k/m) / (2*pi). For example, k = 1 and m = 9810 give 1/(2*pi), which is about
	 * 0.159.
	 */
	public double fn(double k, double m){
		double fn = Math.sqrt(9810*k/m)/(2*Math.PI);
		return fn;
	}
	
	public double d(double k, double f){
		return f/k;
	}
	
	// ENCONTRA O MAIOR VALOR DE UM VETOR
	public double max(double[] v){
		double max = v[0];
			
		try{
			for(int i = 0;i < v.length;i++){
				max = Math.max(max, v[i]);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
	
	// ENCONTRA O MAIOR VALOR ABSOLUTO DE DUAS MATRIZES
	public double[][] max_abs(double[][] m1,double[][] m2){
		double[][] s = new double[m1.length][m1[0].length];
		
		for(int i = 0;i < s.length;i++){
			for(int j = 0;j < s[0].length;j++){
				s[i][j] = Math.max(Math.abs(m1[i][j]),Math.abs(m2[i][j]));
			}
		}
		return s;
	}
	// ENCONTRA O MAIOR VALOR DE LINHA
	public double[] max_line(double[][] m){
		double[] s = new double[m.length];
		
		for(int i = 0;i < m.length;i++){
			for(int j = 0;j < m[0].length;j++){
				s[i] = Math.max(s[i], m[i][j]);
			}
		}
		return s;
	}
	
	// ENCONTRA O MAIOR VALOR ABSOLUTO DE LINHA DE UMA MATRIZ
	public double[] max_line_abs(double[][] m){
		m = this.abs(m);
		double[] s = new double[m.length];
		
		for(int i = 0;i < m.length;i++){
			for(int j = 0;j < m[0].length;j++){
				s[i] = Math.max(s[i], m[i][j]);
			}
		}
		return s;
	}
	
	// ENCONTRA O MENOR VALOR DE LINHA DE UMA MATRIZ
	public double[] min_line(double[][] m){
		double[] s = new double[m.length];
		
		for(int i = 0;i < m.length;i++){
			s[i] = m[i][0];
			for(int j = 0;j < m[0].length;j++){
				s[i] = Math.min(s[i], m[i][j]);
			}
		}
		return s;
	}
	
	// ENCONTRA O MENOR VALOR ABSOLUTO DE UMA MATRIZ 2D
	public double min_abs(double[][] m){
		double min_abs = Math.abs(m[0][0]);
		
		for(int i = 0;i < m.length;i++){
			for(int j = 0;j < m[0].length;j++){
				min_abs = Math.min(min_abs, Math.abs(m[i][j]));
			}
		}
		return min_abs;
	}
	
	// ENCONTRA O INDICE DO MENOR DE UM VETOR
	public int indexMin(double[] v){
		double minimo = this.min(v);
		int i;
		for(i = 0;i < v.length;i++)
			if(v[i] == minimo)
				return i;
		return -1;
	}
	
	// ENCONTRA O MENOR VALOR DE UM VETOR
	public double min(double[] v){
		// v[0] is read outside the try, so an empty array throws to the caller.
		double min = v[0];
		try{
			for(int i = 0;i < v.length;i++){
				min = Math.min(min, v[i]);
			}
		}catch(Exception e){}
		return min;
	}
	
	// ENCONTRA O MENOR VALOR ABSOLUTO DE UM VETOR
	public double min_abs(double[] v){
		double min_abs = Math.abs(v[0]);
		
		for(int i = 0;i < v.length;i++){
			min_abs = Math.min(min_abs, Math.abs(v[i]));
		}
		return min_abs;
	}
	
	// ENCONTRA O MAXIMO VALOR ABSOLUTO DE UM VETOR DE INTEIROS
	public int max_abs(int[] v){
		int max_abs = 0;
		
		for(int i = 0;i < v.length;i++){
			if(max_abs < Math.abs(v[i]))
				max_abs = Math.abs(v[i]);
		}
		
		return max_abs;
	}
	
	// ENCONTRA O MAXIMO VALOR ABSOLUTO DE UM VETOR
	public double max_abs(double[] v){
		double max_abs = 0;
		
		for(int i = 0;i < v.length;i++){
			if(max_abs < Math.abs(v[i]))
				max_abs = Math.abs(v[i]);
		}
		
		return max_abs;
	}
	
	
	// ENCONTRA O MAXIMO VALOR ABSOLUTO DE UMA MATRIZ DE DOUBLES
	public double max_abs(double[][] m){
		double max_abs = 0;
		
		for(int i = 0;i < m.length;i++){
			for(int j = 0;j < m[0].length;j++){
				if(max_abs < Math.abs(m[i][j]))
					max_abs = Math.abs(m[i][j]);
			}
		}
		
		return max_abs;
	}
	
	// ENCONTRA O MAIOR VALOR DE UMA COLUNA ESPECIFICA DE UMA MATRIZ
	public double max_col(double[][] m,int j){
		double max = m[0][j];
		
		try{
			for(int i = 0;i < m.length;i++){
				max = Math.max(max, m[i][j]);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
	
	// ENCONTRA O MAIOR VALOR ABSOLUTO DE LINHA ESPECIFICA DE UMA MATRIZ
	public double max_line_abs(double[][] m,int i){
		double max = Math.abs(m[i][0]);
			
		try{
			for(int j = 0;j < m[0].length;j++){
				max = Math.max(max, Math.abs(m[i][j]));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
	
	// ENCONTRA O MAIOR VALOR ABSOLUTO DE UMA COLUNA ESPECIFICA DE UMA MATRIZ
	public double max_col_abs(double[][] m,int j){
		double max = Math.abs(m[0][j]);
			
		try{
			for(int i = 0;i < m.length;i++){
				max = Math.max(max, Math.abs(m[i][j]));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
	
	// ENCONTRA O MAIOR VALOR DE UMA COLUNA ESPECIFICA DE UMA MATRIZ
	public double max(double[][] m,int j){
		double max = m[0][j];
		
		try{
			for(int i = 0;i < m.length;i++){
				max = Math.max(max, m[i][j]);
			}
		}catch(Exception e){}
		return max;
	}
		
	// ENCONTRA O MENOR VALOR DE UMA COLUNA ESPECIFICA DE UMA MATRIZ
	public double min(double[][] m,int j){
		double min = m[0][j];
		
		try{
			for(int i = 0;i < m.length;i++){
				min = Math.min(min, m[i][j]);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return min;
	}
	
	// ENCONTRA O MAIOR VALOR DE UMA MATRIZ DE DUAS DIMENSOES
	public double max(double[][] m){
		double max = 0;
		
		try{
			for(int j = 0;j < m[0].length;j++){
				max = Math.max(max, new MathFunction().max_col(m,j));
			}
		}catch(Exception e){}
		return max;
	}
	
	// SOMA OS ELEMENTOS DE UM VETOR
	public double sum(double[] v){
		double sum = 0;
		
		try{
			for(int i = 0;i < v.length;i++){
				sum = sum + v[i];
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return sum;
	}
	
	/**
	 * Each cell must be a String holding a number. The first cell that fails stops the loop, and
	 * the sum so far is returned.
	 */
	public double sum(Object[][] m, int col){
		double sum = 0;
		
		try{
			for(int i = 0;i < m.length;i++){
				sum = sum + Double.parseDouble((String) m[i][col]);
			}
		}catch(Exception e){}
		return sum;
	}
	
	/**
	 * last_col is exclusive. For example, (2, 5) sums columns 2, 3 and 4.
	 */
	public double[] sum(Object[][] m, int first_col, int last_col){
		double[] sum = this.zeros(last_col-first_col);
		
		for(int i = 0; i < sum.length;i++){
			sum[i] = this.sum(m, first_col+i);
		}
		
		return sum;
	}
	
	// SOMA OS ELEMENTOS DE UM VETOR E RETORNA A SOMA
	public double sum(String[] s){
		double sum = 0;
		
		try{
			for(int i = 0;i < s.length;i++){
				sum += Double.parseDouble(s[i]);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return sum;
	}
	
	// ELEVA EACH ELEMENTO DE UM VETOR DE STRINGS A UM DETERMINADO EXPOENTE E SOMA SEUS ELEMENTOS 
	public double sum(String[] s, double pow){
		double sum = 0;
		
		try{
			for(int i = 0;i < s.length;i++){
				sum += Math.pow(Double.parseDouble(s[i]),pow);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return sum;
	}
	
	// SOMA OS ELEMENTOS DE UMA COLUNA ESPECIFICA
	public double sum(double[][] a, int col){
		double sum = 0;
		
		try{
			for(int i = 0;i < a.length;i++){
				sum += a[i][col];
			}
		}catch(Exception e){}
		return sum;
	}
	

	// MULTIPLY EACH ELEMENT OF VECTOR BY A CONSTANT VALUE AND RETURNS THE NEW VECTOR 
	public double[] produto(double[] v, double value){
		double[] s = new double[v.length];
		
		try{
			for(int i = 0;i < s.length;i++){
				s[i] = v[i]*value;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
	
	// MULTIPLY EACH ELEMENT OF MATRIX BY A CONSTANT VALUE AND RETURNS THE NEW MATRIX 
		public double[][] produto(double[][] v, double value){
			double[][] s = new double[v.length][v[0].length];
			
			try{
				for(int i = 0;i < s.length;i++){
					for(int j = 0; j < s[0].length;j++){
						s[i][j] = v[i][j]*value;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return s;
		}
	
	// MULTIPLICA CADA COLUNA DA MATRIZ A PELO VETOR v
	public double[][] produto_col(double[][] A, double[] v) {
		int l = A.length;
		int c = A[0].length;
		
		try{
			for(int j = 0;j < c;j++){
				for(int i = 0;i < l;i++){
					A[i][j] = A[i][j]*v[j];
				}
			}
		}catch(Exception e){}
		
		return A;
	}
	
	// RETORNA O PRODUTO ENTRE DOIS VETORES
	public double[] produto(double[] a, double[] b){
		double[] s = new double[a.length];
		for(int i = 0;i < s.length;i++){
			s[i] = a[i]*b[i];
		}
		return s;
	}
	
	// RETORNA O PRODUTO ESCALAR DE UM VETOR (v) POR OUTRO
	public double produto_escalar(double[] v, double[] w){
		double result = 0;
		
		try{
			for(int i = 0;i < w.length;i++){
				result = result + v[i]*w[i];
			}
		}catch(Exception e){ e.printStackTrace();}
		return result;
	}
	
	// SUBTRAI DOIS VETORES, RETORNANDO UM VETOR v-w
	public double[] diff(double[] v, double[] w){
		double[] s = null;
		
		try{
			s = new double[v.length];
			for(int i = 0;i < s.length;i++){
				s[i] = v[i] - w[i];
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Subtracts b[j] from column j of every row.
	 */
	public double[][] diff(double[][] a, double[] b){
		double[][] s = new double[a.length][a[0].length];
		
		for(int i = 0;i < s.length;i++){
			for(int j = 0;j < s[0].length;j++){
				s[i][j] = a[i][j] - b[j];
			}	
		}
		
		return s;
	}
	
	// CALCULA A DERIVADA DE uma funcao DADO O VETOR DE ORDENADAS E ABCISSAS 
	public double[] deriv(double[] y, double[] x){
		double[] result = null;
		
		try{
			result = new double[x.length - 1];
			for(int i = 0;i < result.length;i++){
				result[i] = (y[i+1]-y[i])/(x[i+1]-x[i]); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	// RETORNA O VETOR DE 0 ATE O INDEX_F
	public double[] get_range(double[] v, int index_f){
		double[] result = null;
		
		if(index_f < 0){
			new disp("\ufffdNDICE FINAL MENOR QUE ZERO!");
		}
		else{
			try{
				result = new double[index_f];
				for(int i = 0;i < result.length;i++){
					result[i] = v[i];
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}
	
	// CRIA UM VETOR LINEARMENTE ESPACADO DADO A INCIAL E A FINAL
	public double[] linspace(double initial_value, double final_value, int length){
		double [] result = new double[length];
		double step = (final_value - initial_value)/(length-1);
	
		result[0] = initial_value;
		result[length-1] = final_value;
		
		for(int i = 1;i < result.length-1;i++){
			result[i] = result[i-1] + step;
		}
		
		return result;
	}
	
	public Object[] ones_object(int length){
		Object[] s = new Object[length];
		
		for(int i = 0;i < s.length;i++)
			s[i] = "1";
		
		return s;
	}
	
	// CRIA UM VETOR preenchido por 1's
	public double[] ones(int length){
		double[] result = null;
		
		try{
			result = new double[length];
			for(int i = 0;i < result.length;i++){
				result[i] = 1;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	// CRIA UMA MATRI/VETOR (n x 1) PREENIDA POR ZERO'S
	public double[] zeros(int n){
		double[] s = new double[n];
		
		for(int i = 0;i < n;i++)
			s[i] = 0.0;
		
		return s;
	}
	
	// CRIA UMA MATRIZ DE OBJETOS (l x k) PREENCHIDA POR "0"
		public Object[][] zeros_object(int l, int k){
			Object[][] s = new Object[l][k];
			
			for(int i = 0;i < l;i++)
				for(int j = 0;j < k;j++)
					s[i][j] = "0";
				
			return s;
		}

	// CRIA UMA MATRIZ (n x m) preenchida por zeros
	public double[][] zeros(int l, int k){
		double[][] s = new double[l][k];
		
		for(int i = 0;i < s.length;i++)
			for(int j = 0;j < s[0].length;j++)
				s[i][j] = 0.0;
				
		return s;
	}
	
	// RETORNA UMA MATRIZ DE IDENTIDADE DE TAMANHO nxn
	public double[][] eye(int n){
		double[][] eye = null;
		
		try{
			eye = zeros(n,n);
			for(int i = 0;i < eye.length;i++){
				eye[i][i] = 1;
			}
		}catch(Exception e){ e.printStackTrace();}
		
		return eye;
	}	
	
	// RETORNA UM VETOR COM A DIAGONAL PRINCIPAL DE UMA MATRIZ
	public double[] diag(double[][] a){
		double[] v = new double[a.length];
		
		try{
			for(int i = 0;i < v.length;i++){
				v[i] = a[i][i];
			}	
		}catch(Exception e){}
		return v;
	}
	
	// EXECUTA UMA OPERACAO DE Math.pow COM CADA ELEMENTO DE v
	public double[] pow(double[] v, double pow){
		double[] s = new double[v.length];
		try{
			for(int i = 0;i < v.length;i++)	
				s[i] = Math.pow(v[i], pow);
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Works in place: the input array is overwritten and returned.
	 */
	public float[] pow(float[] v, double pow){
		
		try{
			for(int i = 0;i < v.length;i++)	
				v[i] = (float)Math.pow(v[i], pow);
		}catch(Exception e){
			e.printStackTrace();
		}
		return v;
	}
	
	// CALCULA O DECIBEL DE CADA ELEMENTO DO VETOR
	public double[] get_decibel(double[] v){
		
		try{
			for(int i = 0;i < v.length;i++)	
				v[i] = 20*Math.log10(v[i]);
		}catch(Exception e){
			e.printStackTrace();
		}
		return v;
	}
	
	
	
	/**
	 * Starts at 0, so the result is never above 0.
	 */
	public float get_min(float[][] coord, int col){
		float min = 0f;
		
		try{
			for(int i = 0;i < coord.length;i++){
				min = Math.min(coord[i][col],min);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return min;
	}
	
	/**
	 * Starts at 0, so the result is never below 0.
	 */
	public float get_max(float[][] coord, int col){
		float max = 0f;
		
		try{
			for(int i = 0;i < coord.length;i++){
				max = Math.max(coord[i][col],max);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
	
	// ENCONTRA O MAXIMO VALOR DE UMA MATRIZ (X,Y,Z)
	public float get_max(float[][] coord){
		float max = 0f;
		
		try{
			for(int i = 0;i < coord.length;i++){
				for(int j = 0;j < coord[0].length;j++){
					max = Math.max(coord[i][j],max);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
		
	public float get_max(float[] coord){
		float max = 0f;
		try{
			for(int i = 0;i < coord.length;i++){
				max = Math.max(coord[i],max);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return max;
	}
	
	// NORMALZIA UM VETOR
	public double[] normalize(double[] coord, double ref){
		try{
			for(int i = 0;i < coord.length;i++){
				coord[i] = coord[i]/ref;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return coord;
	}
	/**
	 * Only column col is filled. Every other column of the result is 0.
	 */
	public double[][] normalize(double[][] m,double ref,int col){
		double[][] m_temp = new double[m.length][m[0].length];
				
		try{
			for(int i = 0;i < m.length;i++){
				m_temp[i][col] = m[i][col]/ref;
			}
		}catch(Exception e){
			
		}
		return m_temp;
	}
	public double[][] normalize_max_line(double[][] m){
		double[][] m_temp = new double[m.length][m[0].length];
		
		for(int i = 0;i < m.length;i++){
			double max_line = this.max_line_abs(m, i);
			for(int j = 0;j < m[0].length;j++){
				m_temp[i][j] = m[i][j]/max_line;
			}
		}
		return m_temp;
	}
	
	public double[] normalize_max_line(double[] v){
		double[] m_temp = new double[v.length];
		
		double max_line = this.max_abs(v);
		for(int i = 0;i < v.length;i++)
			m_temp[i] = v[i]/max_line;
		
		return m_temp;
	}
	public double[][] normalize_max_col(double[][] m){
		double[][] m_temp = new double[m.length][m[0].length];
		
		for(int j = 0;j < m_temp[0].length;j++){
			double max_col = this.max_col_abs(m, j);
			for(int i = 0;i < m_temp.length;i++){
				m_temp[i][j] = m[i][j]/max_col;
			}
		}
		return m_temp;
	}
	public double[][] normalize(double[][] m,double ref){
		double[][] m_temp = new double[m.length][m[0].length];
				
		try{
			for(int i = 0;i < m.length;i++){
				for(int j = 0;j < m[0].length;j++){
					m_temp[i][j] = m[i][j]/ref;
				}
			}
		}catch(Exception e){
			
		}
		return m_temp;
	}
	
	// ESCALA UMA MATRIZ DIVIDINDO PELO SEU MAXIMO E MULTIPLICANDO POR ref
	public float[][] get_transf_matrix(float[][] coord, int ref){
		float max = this.get_max(coord);
		float[][] coord_temp = new float[coord.length][coord[0].length];
		
		try{
			for(int i = 0;i < coord.length;i++){
				for(int j = 0;j < coord[0].length;j++){
					coord_temp[i][j] = (coord[i][j]/max)*ref;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return coord_temp;
	}
	
	// ESCALA UM VETOR DIVIDINDO PELO SEU MAXIMO E MULTIPLICANDO POR ref
		public float[] get_transf_vector(float[] weight, float ref){
			float max = this.get_max(weight);
			float[] weight_temp = new float[weight.length];
			
			try{
				for(int i = 0;i < weight.length;i++){
					weight_temp[i] = (weight[i]/max)*ref;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return weight_temp;
		}
	// RETORNA UMA MATRIZ TRANSPOSTA DE UMA PASSADA
	public double[][] transpor(double[][] a){
		double[][] a_transposta = new double[a[0].length][a.length];
		
		try{
			for(int i = 0;i < a_transposta.length;i++){
				for(int j = 0;j < a_transposta[0].length;j++){
					a_transposta[i][j] = a[j][i];
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return a_transposta;
	}
		
	// CALCULA O PRODUTO ENTRE DUAS MATRIZES e RETORNA A MATRIZ PRODUTO
	public double[][] product(double[][] a, double[][] b){
		double[][] c = null;
	
		if(a[0].length == b.length){
			c = new double[a.length][b[0].length];
			for(int i = 0;i < c.length;i++){
				for(int j = 0;j < c[0].length;j++){
					for(int k = 0;k < a[0].length;k++){
						c[i][j] = c[i][j] + a[i][k]*b[k][j];
					}
				}
			}	
		}else{
			new disp("O NUMERO DE COLUNAS DE a DEVE SER IGUAL AO NUMERO DE LINHAS DE b");
		}	
		return c;
	}
	
	// MULTIPLICA UMA MATRIZ POR UM VETOR
	public double[] product(double[][] a, double[] x){
		double[]  b = new double[a.length];

		try{
			for(int i = 0;i < a.length;i++){
				for(int j = 0;j < a[0].length;j++){
					b[i] = b[i] + a[i][j]*x[j];
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return b;
	}
	
	// MULTIPLICA UM VETOR POR UMA MATRIZ
		public double[] product(double[] x, double[][] a){
			double[]  b = new double[a[0].length];

			try{
				for(int i = 0;i < a[0].length;i++){
					for(int j = 0;j < a.length;j++){
						b[i] = b[i] + a[j][i]*x[j];
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return b;
		}
	
	// ENCONTRA A DIRECAO DO PICO DA DIAGONAL PRINCIPAL DE UMA MATRIZ
	public int[] get_index_max_diag(double[][] m_linha){
		double[][] m = new copy_data().copy(m_linha);
		int[] index = new int[m[0].length];
		
		for(int i = 0;i < index.length;i++){
			index[i] = new find().get_index_max_abs_line(m,i);
			m = new copy_data().set_line_equal(m,i,0.0);
		}
		
		return index;
	}
	
	/**
	 * Selection by repeated minimum: each chosen slot in the copy is overwritten with
	 * 2*max_abs(v), so later rounds skip it. For example, v = {3, -1, 2} gives max_v = 6 and
	 * returns {1, 2, 0}.
	 */
	public int[] get_index_sort(double[] v){
		int[] index = new int[v.length];
		double[] s = new copy_data().copy(v);
		double max_v = 2*this.max_abs(v);
		
		try{
			for(int i = 0;i < index.length;i++){
				index[i] = new find().get_index_value(s,min(s));
				s[index[i]] = max_v;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return index;
	}
	
	// ORDENA O VETOR v
	public double[] sort(double[] v){
		double[] v_l = new double[v.length];
		int[] index = this.get_index_sort(v);
		for(int i = 0;i < index.length;i++)
			v_l[i] = v[index[i]];
		
		return v_l;
	}
	public double[] sort(double[] v,int[] index ){
		double[] s = new double[v.length];
		for(int i = 0;i < s.length;i++)
			s[i] = v[index[i]];
		return s;
	}
	
	public double[] sort_inv(double[] v){
		double[] s = new double[v.length];
		int l = v.length;
		for(int i = 0;i < s.length;i++)
			s[l-i-1] = v[i];
		
		return s;
	}
		
	/**
	 * Reorders columns: column j of the result is column index[j] of m.
	 */
	public double[][] sort(double[][] m, int[] index){
		double[][] s = new double[m.length][m[0].length];
		
		try{
			for(int j = 0;j < s[0].length;j++){
				for(int i = 0;i < s.length;i++){
					s[i][j] = m[i][index[j]];
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
	
	// RETORNA O VALOR NEGATIVO DE UM NUMERO EM TEXTO
	public Object inv_value(Object n){
		Object s = (String.valueOf(-Double.parseDouble((String)n)));
		return s;
	}
	
	// INVERSE A DIAGONAL DE UMA MATRIZ
	public double[][] inv_diag_matrix(double[][] m){
		double[][] s = eye(m.length);
		
		try{
			if(m.length == m[0].length){
				for(int i = 0;i < s.length;i++){
					s[i][i] = 1/m[i][i];
				}
			}else{
				new disp("A MATRIZ DEVE SER QUADRADA PARA SE CALCULAR A INVERSA!");
			}
		}catch(Exception e){}
		
		return s;
	}
	
	public int[] sort_inv(int[] v){
		int[] s = new int[v.length];
		try{
			for(int i = 0;i < s.length;i++){
				s[s.length-i-1] = v[i];
			}
		}catch(Exception e){ e.printStackTrace();	}
		return s;
	}
	
	// RETORNA A SOMA DO PRODUTO DE a E b
	public double get_sum_product(double[] a, double[] b){
		double c = 0;
		
		try{
			for(int i = 0;i < b.length;i++){
				c = a[i]*b[i] + c;
			}
		}catch(Exception e){e.printStackTrace();	}
		return c;
	}
		
	// RETORNA O PRODUTO DE a E b
	public double[][] get_product(double[] a, double[] b){
		double[][] c = new double[a.length][b.length];
		
		for(int i = 0;i < c.length;i++){
			for(int j = 0;j < c[0].length;j++){
				c[i][j] = a[i]*b[j];
			}
		}
		return c;
	}
	/**
	 * Dot product of column col_a of a with column col_b of b. It runs over the rows of b.
	 */
	public double get_product(double[][] a, int col_a, double[][] b, int col_b){
		double sum = 0;
		
		try{
			for (int i = 0;i < b.length;i++) {
				sum = sum + a[i][col_a]*b[i][col_b];
			}
		}catch (Exception e){e.printStackTrace();}
		return sum;
	}
	
	// CALCULA O PRODUTO VETORIAL DE DOIS VETORES
	public double[] cross_product(double[] a, double[] b){
		double[] s = new double[a.length];
		
		if(a.length == 3 && b.length == 3){
			try{
				s[0] = a[1]*b[2]-a[2]*b[1];
				s[1] = a[2]*b[0]-a[0]*b[2];
				s[2] = a[0]*b[1]-a[1]*b[0];
			}catch(Exception e){}
		}else{
			new disp("OS VETORES DEVEM SER DO MESMO TAMANHO!");
			new disp("metodo: cross_product classe: math_function");
		}
		return s;
	}
	
	// INICIALIZA UMA MATRIZ VAZIA DE OBJETOS
	public Object[][] object_vazio(int lines, int cols){
		Object[][] saida = null;
		
		try{
			saida = new Object[lines][cols];
			for(int i = 0;i < lines;i++){
				for(int j = 0;j < cols;j++){
					saida[i][j] = "";
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return saida;
	}
	
	// INICIALIZA UM VETOR VAZIO DE OBJETOS
		public Object[] object_vazio(int lines){
			Object[] saida = null;
			
			try{
				saida = new Object[lines];
				for(int i = 0;i < lines;i++){
						saida[i] = "";
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			return saida;
		}
	
	// RESOLVE A EQUACAO Ax = B
	public double[] solve_system_old(double[][] A, double[] B){
		double[][] a;
		a = new copy_data().copy(A);
		double[] b = new copy_data().copy(B);
		double[] x = null;
		
		try{
			int l_a = a.length+1;
			double[][] a_aux = new double[l_a-1][l_a];
			
			for(int i = 0;i < l_a-1;i++){
				for(int j = 0;j < l_a-1;j++){
					a_aux[i][j] = a[i][j];
				}
				a_aux[i][l_a-1] = b[i];
			}
			double pivot_temp;
			for(int i = 0;i < l_a -2;i++){
				pivot_temp = a_aux[i][i];
				
				for(int j = 0;j < l_a;j++){
					a_aux[i][j] = (a_aux[i][j])/pivot_temp;
				}
				for(int k = i+1;k < l_a-1;k++){
					pivot_temp = a_aux[k][i];
					if(a_aux[k][i] != 0){
						for(int j = 0;j < l_a;j++){
							a_aux[k][j] = a_aux[k][j]/pivot_temp -a_aux[i][j];
						}
					}
				}
			}
			for(int i = 0;i < l_a-1; i++){
				b[i] = a_aux[i][l_a-1];
			}
			for(int i = 0;i < a.length;i++){
				for(int j = 0;j < a[0].length;j++){
					a[i][j] = a_aux[i][j];
				}
			}
			l_a = l_a-1;
			x = new double[l_a];
			x[l_a-1] = b[l_a-1]/a[l_a-1][l_a-1];
			double c_aux;
			for(int i = l_a-2;i > (-1);i--){
				c_aux = 0;
				for(int j = l_a-1;j > i;j--){
					c_aux = a[i][j]*x[j] + c_aux;
				}
				x[i] = (b[i] - c_aux)/a[i][i];
			}
			
		}catch(Exception e){
			e.printStackTrace();
			x = null;
			System.out.println("SISTEMA LINEAR SEM SOLU\ufffd\ufffdO!");
		}
		
		return x;
	}
	
	// NORMALIZA uma MATRIZ PELO PICO
	public double[][] normalize_max_global(double[][] A){
		double[][] norm_v = null;
		
		try{
			int l = A.length;
			int c = A[0].length;
			norm_v = new double[l][c];
			double max = new MathFunction().max_abs(A);
			for(int j = 0;j < c;j++){
				for(int i = 0;i < l;i++){
					norm_v[i][j] = A[i][j]/max;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return norm_v;
	}
	
	// RETORNA UMA MATRIZ DE COLUNAS NAO NULAS
	public double[][] get_non_zero_col(double[][] m){
		double[][] s = new double[m.length][this.get_num_non_zero_col(m)];
		int count = 0;
		for(int j = 0;j < m[0].length;j++){
			if(!this.is_col_zero(m,j)){
				for(int i = 0;i < s.length;i++)
					s[i][count] = m[i][j];
				count++;
			}
		}
		return s;
	}
	
	public int get_num_non_zero_col(double[][] m){
		int count = 0;
		for(int j = 0;j < m[0].length;j++){
			if(!this.is_col_zero(m,j)){
				count++;
			}
		}
		return count;
	}
	
	// RETORNA VERDADEIRO SE A COLUNA E TODA ZERO
	public boolean is_col_zero(double[][] m, int col){
		boolean t = true;
		
		try{
			for(int i = 0;i < m.length;i++){
				if(m[i][col] != 0){
					t = false; return t;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return t;
	}
	
	// RETORNA UMA MATRIZ SE ALGUM DE SEUS ELEMENTOS SE TORNAM ZERO SE O MODULO DO ELEMENTO E MENOR QUE DETERMINADO REF  
	public double[][] set_to_zero(double[][] A,double ref){
		for(int i = 0;i < A.length;i++){
			for(int j = 0;j < A[0].length;j++){
				if(Math.abs(A[i][j]) < Math.abs(ref))
					A[i][j] = 0;
			}
		}
		return A;
	}
	
	// FAZ A ANALISE DE AUTOVALORES de uma matriz m xm
	public Object[] eig(double[][] d){
		Object[] s = new Object[2];
		
		try{
			int num_iteracoes = 100;
			int num_eig_vector = d.length;
			int[] index_max_out_diagonal = new int[2];
			double epsilon = 0.005;
			double[] eig_value = this.zeros(num_eig_vector);
			double[][] eig_vector = this.eye(num_eig_vector);
			// An exactly diagonal input skips the rotations. Its diagonal is then used directly as
			// the eigenvalues, and the identity supplies the vectors.
			if(!this.is_diag(d)){
				// COMECO DO JACOBI ROTATION
				for(int i = 0;i < num_iteracoes;i++){
					// VERFICA AS CONDICOES DE PARADA
					index_max_out_diagonal = new find().get_index_max_out_diagonal(d);
					int r = index_max_out_diagonal[0];
					int c = index_max_out_diagonal[1];
					// Stops when the largest off-diagonal term is below 0.005 in absolute value.
					// After 100 rotations it stops regardless and uses the current diagonal.
					if(Math.abs(d[r][c]) < epsilon){
						new disp("Solucao autovalores convergiu em " + (i+1) + " iteracoes");
						break;
					}
					// CALCULA A MATRIZ de rotacao
					double theta = 0.5*Math.atan2(2*d[r][c], d[r][r]-d[c][c]);
					double[][] R = this.eye(num_eig_vector);
					R[r][r] = Math.cos(theta);
					R[c][c] = Math.cos(theta);
					R[c][r] = Math.sin(theta);
					R[r][c] = -Math.sin(theta);
					
					// CALCULA O S = R(transposta)*D*R
					d = this.product(this.product(this.transpor(R),d),R);
					
					// ATUALIZO A MATRIZ AUTOVETORES
					eig_vector = new MathFunction().product(eig_vector, R);
				}
			}
			// ORDENO AUTOVALORES E AUTOVETORES
			eig_value = this.diag(d);
			// get_index_sort gives ascending order and sort_inv reverses it, so index[0] points at
			// the largest eigenvalue. The same index reorders the vector columns, which keeps each
			// vector beside its value.
			int[] index = this.get_index_sort(this.diag(d));
			index = this.sort_inv(index);
			eig_value = this.sort(this.diag(d),index);
			eig_vector = this.sort(eig_vector,index);
			eig_vector = this.norm(eig_vector);
			
			s[0] = eig_value;
			s[1] = eig_vector;
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
			
	}
	
	// ORTOGONALIZA VETORES
	public double[][] ortogonalizar(double[][] B){
		double[][] v = this.zeros(B.length,B[0].length);
		
		try{
			for(int i = 0;i < B.length;i++){
				for(int j = 0;j < B[0].length;j++){
					v[j][i] = B[j][i];
				}
				for(int j = 0;j < i;j++){
					for(int j2 = 0;j2 < v[0].length;j2++){
						v[j2][i] = v[j2][i] - v[j2][j]*this.get_product(B, i, v, j)/this.get_product(v, j, v, j);
					}
				}
			}	
		}catch(Exception e){
			e.printStackTrace();
		}
		return v;
	}
	
	// CRITERIO DE PARADA SE AS DIRECOES DO VETORES SAO IGUAIS
	public boolean is_direction_equal(double[] dir1, double[] dir2){
		boolean t = dir1.length == dir2.length;
		for(int i = 0;t && i < dir2.length;i++){
			if(Math.abs(dir1[i]) != Math.abs(dir2[i])){
				t = false;
				break;
			}
		}
		return t;
	}
	
	// CALCULA O VALOR ABSOLUTO DE UMA MATRIZ
	public double[][] abs(double[][] m){
		double[][] s = new double[m.length][m[0].length];
		
		for(int i = 0;i < m.length;i++){
			for(int j = 0;j < m[0].length;j++){
				s[i][j] = Math.abs(m[i][j]);
			}
		}
		return s;
	}
	
	// RETORNA VERDADEIRO SE MATRIZ FOR DIAGONAL
	public boolean is_diag(double[][] m){
		boolean t = true;
		
		for(int i = 0;i < m.length;i++){
			for(int j = 0;j < m.length;j++){
				if(i != j)
					if(m[i][j] != 0){
						t = false;
						break;
					}
			}
			if(!t){
				break;
			}
		}
		return t;
	}
	
	// RETORNA UMA MATRIZ DE DIAGONAL v
	public double[][] set_diag(double[] v){
		double[][] s = this.eye(v.length);
		
		try{
			for(int i = 0;i < s.length;i++){
				s[i][i] = v[i];
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return s;
	}
	
	// SOMA DUAS PARCELAS DE fun A1 sen(ft+phi1) + A2 sen(ft + phi2)
	public double[] sum_sin(double A1, double phi1, double A2, double phi2){
		double real, im;
		double[] s = new double[2];
		
		// A single nonzero term is returned as given. It skips the thresholds below and never
		// flips sign.
		if(A1 == 0 && A2 == 0){
			s[0] = 0;
			s[1] = 0;
		}
		else if(A1 == 0){
			s[0] = phi2;
			s[1] = A2;
		}
		else if(A2 == 0){
			s[0] = phi1;
			s[1] = A1;
		}
		else{
			im = A1*Math.sin(phi1-(Math.PI/2)) + A2*Math.sin(phi2-(Math.PI/2));
			real = A1*Math.cos(phi1-(Math.PI/2)) + A2*Math.cos(phi2-(Math.PI/2));
			// RETORNA A FASE DE ACORDO COM UMA FUNCAO COSSENO
			s[0] = Math.atan2(im, real)+(Math.PI/2);

			s[1] = Math.sqrt(Math.pow(im,2)+Math.pow(real,2));
			// Amplitudes under 0.001 collapse to zero, with phase 0.
			if(Math.abs(s[1])< 0.001){
				s[0] = 0;
				s[1] = 0;
			}
			// A phase within 0.01 of pi becomes 0 with a negated amplitude, since sin(x + pi) =
			// -sin(x).
			if(Math.abs(s[0]-Math.PI)<0.01){
				s[0] = 0;
				s[1] = -s[1];
			}
		}
		return s;
	}
	
	// CALCULA A DECOMPOSICAO CHOLESKY DE A e A RETORNA!!!!!!!!!!!
	public double[][] chol(double [][] m){
		int N = m.length;
		double [][] L = new double [N][N];
		double sum;
		 
		if (!this.isSquare(m))
			throw new RuntimeException("Matrix is not square");
		
		if (!this.isSymmetric(m))
			throw new RuntimeException("Matrix is not symmetric");
	
		for (int i = 0; i<N; i++){
			for (int j = 0; j <= i; j++){
				sum = 0;
				for (int k = 0; k<j; k++) {
					sum += L[i][k]*L[j][k];
				}
				if (i == j) {
					L[i][i] = Math.sqrt(m[i][i] - sum);
				}
				else{
					L[i][j] = 1/L[j][j]*(m[i][j]-sum);
				}
			}
			if (!(L[i][i] > 0)) {
				throw new RuntimeException("Matrix not positive definite");
			}
		}
		// The result is the transpose of the lower factor L. It is therefore upper triangular,
		// with U^T*U = m.
		L = this.transpor(L);
		return L;
	}
	
	// CALCULA A NORMA DE CADA COLUNA
	public double[][] norm(double[][] m){
		double norm = 0;
		double[][] s = new double[m.length][m[0].length];
		
		for(int j = 0;j < m[0].length;j++){
			norm = 0;
			for(int i = 0;i < m.length;i++){
				norm += Math.pow(m[i][j],2);
			}
			norm = Math.sqrt(norm);
			for(int i = 0;i < m.length;i++){
				s[i][j] = m[i][j]/norm;
			}
		}
		return s;
	}
	
	// CALCULA A NORMA DE UM VETOR!
	public double norm(double[] v){
		double norm = 0;
	
		try{
 			for(int i = 0;i < v.length;i++){
				norm += Math.pow(v[i],2);
			}
		}catch(Exception e){}
		
		norm = Math.sqrt(norm);
		return norm;
	}
	
	/**
	 * Uses exact equality, so round-off from earlier arithmetic makes a matrix non-symmetric.
	 */
	public boolean isSymmetric(double [][] A) {
		int N = A.length;
		 
		for (int i = 0; i<N; i++) {
			for (int j = 0; j<i; j++) {
				if (A[i][j] != A[j][i]) {
					return false;
				}
			} 
		}
		return true;
	}
	
	public boolean isSquare(double [][] A) {
		int N = A.length;
			
		for (int i = 0; i<N; i++) {
			if (A[i].length != N) {
				return false;
			} 
		}
		return true;
	}
	
	// RETORNA A COORDENADA DE UMA MATRIZ NX4, ONDE a 4 COLUNA SAO AS MASSAS ou um peso que
	// deve ser aplicado as coordenadas x,y,z
	public double[] get_cg(double[][] coord){
		double[][] coord_temp = new double[coord.length][3];
		double[] s = new double[4];
		
		s[3] = this.sum(coord,3);
		for(int i = 0;i < coord_temp.length;i++){
			for(int j = 0;j < coord_temp[0].length;j++){
				coord_temp[i][j] = (coord[i][j]*coord[i][3]);
			}
		}
		for(int i = 0;i < s.length-1;i++){
			s[i] = this.sum(coord_temp,i)/s[3];
		}
		
		return s;
	}
	
	public double[] sin(double[] alpha){
		double[] s = new double[alpha.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.sin(alpha[i]);
		return s;
	}
	public double[] cos(double[] alpha){
		double[] s = new double[alpha.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.cos(alpha[i]);
		return s;
	}
	
	public double[] sin(double[] alpha, double phase_angle){
		double[] s = new double[alpha.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.sin(alpha[i] + phase_angle);
		return s;
	}
	public double[] cos(double[] alpha, double phase_angle){
		double[] s = new double[alpha.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.cos(alpha[i] + phase_angle);
		return s;
	}
	
	public double[] toDegree(double[] phi){
		double[] s = new double[phi.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.toDegrees(phi[i]);
		return s;
	}
	
	public double[] toRadians(double[] phi){
		double[] s = new double[phi.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.toRadians(phi[i]);
		return s;
	}
	
	public double[] round(double[] v){
		double[] s = new double[v.length];
		for(int i = 0;i < s.length;i++)
			s[i] = Math.round(v[i]);
		return s;
	}
	
	public double[] sum(double[] v1, double[] v2){
		if(v1.length != v2.length){
			new disp("OS VETORES DEVEM SER DO MESMO TAMANHO!");
			new disp("metodo: sum classe: math_function");
			return null;
		}
		double[] s = new double[v1.length];
		try{
			for(int i = 0;i < s.length;i++){
				s[i] = v1[i]+v2[i];
			}
		}catch(Exception e){}
		return s;
	}
	
	
	/**
	 * The amplitude of each row is its maximum from max_line, which starts at 0. Rows with
	 * amplitude at most 1/20 of the largest get phase 0. For example, a largest amplitude of 10
	 * gives a cut-off of 0.5. The other rows get asin(m[i][0]/A[i]) in degrees, between -90 and
	 * 90.
	 */
	public double[] get_phase_angle(double[][] m){
		double[] A = new MathFunction().max_line(m);
		double[] phi = new double[m.length];
		double ref = this.max_abs(A)/20;
		for(int i = 0;i < phi.length;i++){
			if(Math.abs(A[i]) > ref){
				phi[i] = Math.toDegrees(Math.asin(m[i][0]/A[i]));
			}
			else{
				phi[i] = 0.0;
			}
		}	
		return phi;
	}
	
	// RETORNA VERDADEIRO SE OS VETORES SAO IGUAIS
	public boolean is_equal(double[] v1, double[] v2){
		boolean t = v1.length == v2.length;
		
		double ref = Math.min(this.min_abs(v1), this.min_abs(v2))/10.0;
		
		for(int i = 0;t && i < v2.length;i++){
	            if(v1[i] != v2[i]){
	                t = false;
	                break;
	            }
		}
		return t;
	}
	
	// RETORNA OS LIMITES DE X, Y E Z
	public double[][] get_lim(double[][] m){
		double[][] s = new double[3][2];
		
		for(int i = 0;i < s.length; i++){
			s[i][0] = this.min(m,i);
			s[i][1] = this.max(m,i);
		}
		
		return s;
	}
	
	// COMPARA UMA MATRIZ OBTENDO SEUS LIMITES REFERENCIAS!
	public double[][] get_lim(double[][] ref_temp, double[][] ref_base){
		for(int i = 0;i < ref_temp.length;i++){
			ref_base[i][0] = Math.min(ref_temp[i][0], ref_base[i][0]);
			ref_base[i][1] = Math.max(ref_temp[i][1], ref_base[i][1]);
		}
		return	ref_base;
	}
	
	// RETORNA UM VETOR DE BOOLEAN DOS TAMANHO FORNECIDO
	public boolean[] get_boolean(int num_lines, boolean value){
		boolean[] v = new boolean[num_lines];
		for(int i = 0;i < v.length;i++){
			v[i] = value;	
		}
		return v;
	}
	
	/**
	 * Isolation is 1 - Tr, with the 0.02 damping used by getTr(fe, k, m). Above r = sqrt(2) it is
	 * positive, and near resonance it is strongly negative.
	 */
	public double getIsolacao(double fe, double k, double m){
		try{
			return 1-this.getTr(fe, k, m);
		}catch(Exception e){
			return 0;
		}	
	}
	
	/**
	 * Tr = sqrt(1 + (2*zeta*r)^2) / sqrt((1 - r^2)^2 + (2*zeta*r)^2), with r = fe/fn. At r = 0, Tr
	 * = 1. At r = sqrt(2), Tr = 1 for any zeta. At r = 1 with zeta = 0.05, Tr = sqrt(1.01)/0.1,
	 * which is about 10.05.
	 */
	public double getTr2(double fn, double fe, double zeta){
		try{
			double r = fe/fn;
			double n1 = Math.sqrt((1+Math.pow(2*zeta*r,2)));	
			double d1 = Math.pow(1-Math.pow(r, 2),2);
			double d2 = Math.pow(2*zeta*r,2);
			double d3 = Math.sqrt(d1+d2);
			double tr = n1/d3;
			return tr;
		}catch(Exception e){
			return 0;
		}
	}
	
	/**
	 * Same formula as getTr2, but with zeta fixed at 0.04.
	 */
	public double getTr(double fn, double fe){
		try{
			double zeta = 0.04;
			double r = fe/fn;
			double n1 = Math.sqrt((1+Math.pow(2*zeta*r,2)));	
			double d1 = Math.pow(1-Math.pow(r, 2),2);
			double d2 = Math.pow(2*zeta*r,2);
			double d3 = Math.sqrt(d1+d2);
			double tr = n1/d3;
			return tr;
		}catch(Exception e){
			return 0;
		}
	}
	
	/**
	 * Same formula, but fn comes from k and m through fn(), and zeta is fixed at 0.02. The
	 * argument order is (fe, k, m), not (k, m, fe).
	 */
	public double getTr(double fe, double k, double m){
		try{
			double fn = this.fn(k, m);
			k = 9810*k;
			double zeta = 0.02;
			double r = fe/fn;
			double n1 = Math.sqrt((1+Math.pow(2*zeta*r,2)));	
			double d1 = Math.pow(1-Math.pow(r, 2),2);
			double d2 = Math.pow(2*zeta*r,2);
			double d3 = Math.sqrt(d1+d2);
			double tr = n1/d3;
			return tr;
		}catch(Exception e){
			return 0;
		}
	}
}
