package verificadores;

import display.dialog;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class verificador_entradas {
	/**
	 * Returns the first index in [i0, fim) whose text fails to parse, or -1. Any exception,
	 * including an index past the array end, is reported as that index.
	 */
	public int verificar_jtextfield(JTextField textfield[], int i0, int fim){
		int c = -1; //indica o indice na qual ocorre o erro caso não retorne -1
		for(int i = i0; i < fim; i++){
			try{
				// The comparison only forces parsing. Text such as "NaN" parses and is accepted,
				// since only an exception marks an error.
				if( (Double.parseDouble(textfield[i].getText())) == Double.parseDouble(textfield[i].getText()) ){ }//to avoid displayed warning
			}
			catch(Exception erro){
				c = i;
				break;
			}
		}
		return c;
	}
	
	/**
	 * Only "" counts as empty here; a single space passes, unlike in is_string_empty. labelfield
	 * needs at least as many entries as textfield.
	 */
	public boolean is_jtextfield_empty(JTextField textfield[], JLabel labelfield[]){
		//verifica conteúdo dos componentes jtextfield se eh vazio ou não

		boolean t = false;
		for(int i = 0; i < textfield.length; i++){
			if(textfield[i].getText().equals("")){
				new dialog("Conte\ufffddo do campo "+labelfield[i].getText()+" Vazio! Imposs\ufffdvel continuar!");
				t = true;
				break;
			}
		}
		return t;
	}
	
	//verifica string se eh null ou vazia
	public boolean is_string_null(String s){
		return is_string_empty(s);
	}
	
	//verifica componente jtextfield se eh vazio ou não
	public boolean is_field_empty(JTextField[] textfield, int i){
		boolean c = false;
		try{
			if(textfield[i].getText() == null){c = true;} //é null
			else if((textfield[i].getText()).equals("")){c = true;} //é ""
		}
		catch(Exception e){c = false;}
		return c; //c = true: null or "" , c = false: contém valor
	}
	
	//verifica se todos os componentes jtextfield são vazios
	public boolean is_field_empty(JTextField[] textfield){
		boolean c = true;
		try{
			for(int i = 0; i < textfield.length; i++){
				if(!is_string_empty(textfield[i].getText())){
					c = false;
					break;
				}
				textfield[i].setText("");
			}
		}
		catch(Exception e){c = false;}
		return c;
	}
	
	//verifica componentes jtextfield se eh vazio ou não a partir de um indice
	public boolean is_field_empty2(JTextField[] textfield, int i0){
		boolean c = true;
		try{
			for(int i = i0; i < textfield.length; i++){
				if(!is_string_empty(textfield[i].getText())){
					c = false;
					break;
				}
			}
		}
		catch(Exception e){c = false;}
		if (c) {
			for(int i = i0; i < textfield.length; i++) {
				textfield[i].setText("");
			}
		}
		return c;
	}
	
	//verifica se eh vazia a object bidimensional
	public boolean is_object_empty(Object[][] data){
		boolean t = true; //se mantém true ent eh vazio
		if(data != null){
			for(int i = 0; i < data.length; i++){
				if(!is_line_null(data, i)){
					t = false;
					break;
				}
			}
		}
		return t;
	}
	//verifica se todos os elementos são vazios
	public boolean is_object_empty(Object[] data){
		boolean t = true; //se mantém true ent eh vazio
		if(data != null){
			for(int i = 0; i < data.length; i++){
				if(!is_object_empty(data[i])){
					t = false;
					break;
				}
			}
		}
		return t;
	}
	
	//verifica se conteúdo da tabela é um valor numérico!
	public int[] verificar_object(Object[][] data, int i0, int fim){
		int c[] = {-1, -1}; //indica o indice na qual ocorre o erro caso não retorne -1
		for(int i = 0; i < data.length; i++){
			if(!new verificador_entradas().is_line_null(data, i)){ //verifica se eh uma linha nula ou nao
				if (fim < data[0].length) { // 1° - verifica campos iguais a null
					if (data[i][fim] =="" || data[i][fim] == null) {
						c[0] = i;
						c[1] = fim;
						break;
					}
				}
				for(int j = i0; j < fim; j++){ // 2° - verifica campos não numéricos
					try{
						if((Double.parseDouble((String)data[i][j])) == (Double.parseDouble((String)data[i][j]))){ }//to avoid displayed warning
					}
					catch(Exception erro){
						c[0] = i;
						c[1] = j;
						break;
					}
				}
				if(c[0] != -1){break;}
			}
		}
		return c;
	}
	
	//verifica se há casela vazia na coluna dada
	public int[] verificar_object(Object[][] data, int fim){
		int c[] = {-1, -1}; //indica o indice na qual ocorre o erro caso não retorne -1
		for(int i = 0; i < data.length; i++){
				if(!new verificador_entradas().is_line_null(data, i)){
					try{
						if(is_object_empty(data[i][fim])){
							c[0] = i;
							c[1] = fim;
							break;
						}
					}
					catch(Exception e){}
				}
			}
		return c;
	}
	
	//verifica se conteúdo de object eh vazio ou não por casela
	public boolean is_object_empty(Object[][] data, int i, int j){
		boolean c = false;
		try{
			c = is_object_empty(data[i][j]);
		}
		catch(Exception e){c = false;}
		return c;
	}

	//verifica se conteúdo de object eh vazio ou não por casela
	public boolean is_object_empty(Object data) {
		boolean c = false;
		try {
			if ( (data == null) || (data=="") || (data.equals("")) ) {c=true;} //é vazio
		}
		catch (Exception e) {c=false;}
		return c;
	}
	
	/**
	 * Width is taken from data[0]. A null cell, an out-of-range row or an empty array throws,
	 * which makes the row count as not null.
	 */
	public boolean is_line_null(Object[][] data, int i){
		boolean check = true;
		try{
			for(int j = 0; j < data[0].length; j++){
				if(!(data[i][j].equals(""))){
					check = false;
					break;
				}
			}
		}
		catch(Exception e){check = false;}
		return check;
	}
	
	
	//verifica se a string é numérica!
	public boolean is_convertible_to_number(String s){
		boolean check = true;
		try{
			if((Double.parseDouble(s)) == (Double.parseDouble(s))){} //to avoid displayed warning
		}
		catch(Exception erro){check = false;}
		return check;
	}
	
	//verifica se conteúdo text_field[i] é um valor numérico!
	public boolean is_convertible_to_number(JTextField[] text_field, JLabel[] label, String message1, String message2){
		boolean check = true;
		for(int i = 0; i < label.length; i++){
			if(!is_convertible_to_number(text_field[i].getText())){
				new dialog(message1+" "+label[i].getText()+" "+message2);
				text_field[i].requestFocus();
				check = false;
				break;
			}
		}
		return check;
	}
	
	//verifica se conteúdo text_field[i] é um valor numérico!
	public boolean is_convertible_to_number(JTextField[] text_field, JLabel[] label, int i0, String message1, String message2){
		boolean check = true;
		for(int i = i0; i < label.length; i++){
			if(!is_convertible_to_number(text_field[i].getText())){
				new dialog(message1+" "+label[i].getText()+" "+message2);
				text_field[i].requestFocus();
				check = false;
				break;
			}
		}
		return check;
	}
	
	//retorna o numero de casas selecionadas
	public int get_num_selected_check_box(JCheckBox[] check_box){
		int count = 0;
		for(int i = 0; i < check_box.length; i++){
			if(check_box[i].isSelected()){count = count + 1;}
		}
		return count;
	}
	
	//retorna os indices selecionadas
	public int[] get_index_selected_check_box(JCheckBox[] check_box){
		// Never returns null; it returns {-1} when nothing is selected.
		int index[] = null;
		if(get_num_selected_check_box(check_box) > 0){
			index = new int[get_num_selected_check_box(check_box)];
			int count = 0;
			for(int i = 0; i < check_box.length; i++){
				if(check_box[i].isSelected()){
					index[count] = i; 
					count = count + 1;
				}
			}
			return index;
		}
		else{
			index = new int[1]; 
			index[0] = -1; //vetor vazio!
			return index;
		}
	}
	
	//verifica se a string é vazia
	public boolean is_string_empty(String s){
		boolean t = false;
		try{
			// null, "" and one space count as empty; two spaces do not.
			if(s == null || s.equals("") || s.equals(" ") || s=="" || s==" "){
				t = true;
			}
		}
		catch(Exception e){}
		return t;
	}
	
	//verifica se dois vetores são iguais
	public boolean is_vector_equal(double v1[], double v2[]){
		boolean t = v1.length == v2.length;
		for(int i = 0; t && i < v1.length; i++){
			if(v1[i] != v2[i]){
				t = false;
				break;
			}
		}
		return t;
	}
	
	//verifica se vetor eh constante igual a dada
	public boolean is_vector_equal(double v1[], double v2){
		boolean t = true;
		for(int i = 0; i < v1.length; i++){
			if(v1[i] != v2){
				t = false;
				break;
			}
		}
		return t;
	}
	
	//verifica se vetor eh nulo ou não
	public boolean is_zero_vector(double[] direction_peso) {
		boolean t = true;
		for (int i=0; i<direction_peso.length; i++) {
			if (direction_peso[i] != 0) {
				t = false;
				break;
			}
		}
		return t;
	}

	/**
	 * Returns true for empty and one-element arrays. A null element after index 0 throws.
	 */
	public boolean is_all_elements_equal(Object[] v) {
		boolean t = true;
		for (int i=1; i<v.length; i++) {
			if (!v[i].equals(v[0])) {
				t = false;
				break;
			}
		}
		return t;
	}
	
}
