/*
 * Builds a read-only, word-wrapping text area inside a scroll pane and a bordered panel, then
 * offers methods that append lines, separators and padded tables to it. The constructor first
 * creates components according to type, then configures them. Type 0 places the panel in its own
 * fixed-size window, with an optional row of buttons laid out by GridBag beneath the text. Type 1
 * builds only the panel, which a caller obtains through get_panel to place elsewhere. The chart
 * setters at the end only store values in fields.
 */
package display;

import aldalin.decimal_format;
import aldalin.find;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class text_area implements ActionListener{

	/**
	 * text_area_frame is created only when type is 0, so get_text_area_frame and set_frame_title
	 * rely on that type.
	 */
	private JFrame text_area_frame, main_frame;
	private JPanel text_area_panel;
	private JScrollPane scroll_pane;
	private JTextArea area;
	/**
	 * 0 selects a standalone window and 1 selects the embeddable panel only.
	 */
	private int type;
	private JButton[] button;
	/**
	 * The constructor replaces these labels with its argument, which may be null to mean no
	 * buttons.
	 */
	private String[] button_text={"botao 1","botao 2","botao 3"};
	/**
	 * Both window branches size the frame to width+50 by heigth+60, which is 850 by 560.
	 */
	private int width=800,heigth=500;
	private GridBagConstraints cgridbag;
	private JPanel panel_grid;
	
	//dados da janela dos gráficos
	private double[] t;
	private double[][] u;
	private String[] series_name;
	private String[] axis_label;
	private String title_chart; 
	/**
	 * Only add_separator checks this flag; add_text_separator and add_separator_with_text always
	 * write.
	 */
	private boolean separator_enable=true;
	
	
	/**
	 * Creation must come before configuration, because configurar_variaveis and
	 * configurar_layout_frame use the components made in inicializar_variaveis.
	 */
	public text_area(JFrame main_frame, int type, String[] button_text){
		this.main_frame=main_frame;
		this.type=type;
		this.button_text=button_text;
		inicializar_variaveis();
		configurar_variaveis();
	}
	
	//ação performada para os buttons
	public void actionPerformed(ActionEvent e){
		
		
		
		
	}
	
	private void inicializar_variaveis(){
		
		
		if(type==0){ // Bloco de Notas
			text_area_frame=new JFrame();
			text_area_panel=new JPanel();
			scroll_pane=new JScrollPane();
			area=new JTextArea();
			
			// The array, the constraints and the grid panel exist only when labels are given, and
			// configurar_layout_frame depends on them.
			if(button_text!=null){
				button=new JButton[button_text.length];
				cgridbag=new GridBagConstraints();
				panel_grid= new JPanel(new GridBagLayout());
			}
		}
		else if(type==1){ // Gráfico
			// No frame is made here; the panel is meant to be embedded by the caller.
			text_area_panel=new JPanel();
			scroll_pane=new JScrollPane();
			area=new JTextArea();
		}
		
		
	}
	
	
	private void configurar_variaveis(){
		
		if(type==0){
			//variavel principal para todos os outros
			text_area_panel.setLayout(new BorderLayout());
			text_area_panel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
			//backgroung color é defauld
			
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			area.setBorder(BorderFactory.createEmptyBorder(8,8,8,8));
			area.setEditable(false);
			scroll_pane.getViewport().add(area);
			text_area_panel.add(scroll_pane);
			
			// Without buttons the panel goes straight into the frame; otherwise it is wrapped in
			// the grid panel first.
			if(button_text==null){
				text_area_frame.add(text_area_panel); 
				text_area_frame.setResizable(false);
				text_area_frame.setSize(width+50,heigth+60);
				text_area_frame.setLocationRelativeTo(null);
				text_area_frame.setVisible(true);
			}
			else{
				//chama a funcao de layout
				configurar_layout_frame();
			}
		}
		else if(type==1){
			text_area_panel.setLayout(new BorderLayout());
			text_area_panel.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
			//backgroung color é defauld
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			area.setBorder(BorderFactory.createEmptyBorder());
			area.setEditable(false);
			scroll_pane.getViewport().add(area);
			text_area_panel.add(scroll_pane);
			
			// The area is sized directly because no frame sizes it in this mode.
			area.setSize(width,heigth);
		}		
	}
	
	private void configurar_layout_frame(){
		// Each button's action command is its own label, so a listener can tell the buttons apart
		// by text.
		for(int i=0;i<button.length;i++){
			button[i]=new JButton(button_text[i]);
			button[i].addActionListener(this);
			button[i].setActionCommand(button_text[i]);
		}
		
		
		// o painel de texto
		cgridbag.insets = new Insets(0,0,0,0); 
		cgridbag.fill=GridBagConstraints.BOTH; 
		cgridbag.anchor = GridBagConstraints.FIRST_LINE_START;
		cgridbag.gridx = 0; 
		cgridbag.gridy = 0; 
		// The internal padding is 770 by 400, and gridwidth spans every button column so the text
		// sits over the whole row.
		cgridbag.ipadx = width-30; 
		cgridbag.ipady = heigth-100; 
		cgridbag.weighty = 0.0;
		cgridbag.weightx = 0.0; 
		cgridbag.gridwidth = button_text.length;  
		panel_grid.add(text_area_panel, cgridbag);
		
		// os botoes
		cgridbag.insets = new Insets(10,0,0,0); 
		cgridbag.fill = GridBagConstraints.NONE;
		cgridbag.ipadx = 0;
		cgridbag.ipady = 10;
		cgridbag.weighty = 0.0;
		// Equal weights share any extra horizontal space evenly among the button columns.
		cgridbag.weightx = 4.0;
		cgridbag.gridx = 0; 
		// GridBag places rows by relative order and gives empty rows no height, so row 20 simply
		// lands directly under row 0.
		cgridbag.gridy = 20; 
		cgridbag.gridwidth = 1;		
		
		for(int i=0;i<button_text.length;i++){
			panel_grid.add(button[i], cgridbag);
			// Each button goes into the next column of the same row.
			cgridbag.gridx++;
		}
		
		text_area_frame.add(panel_grid);
		text_area_frame.setResizable(false);
		text_area_frame.setSize(width+50,heigth+60);
		text_area_frame.setLocationRelativeTo(null);
		text_area_frame.setVisible(true);		
	}
	
	//-----------------------------------------------------------funcoes
	
	public void add_text_separator(){
		area.append("\n"+"---------------------------------------"+"\n");
	}
	
	public void add_text(){
		area.append("\n");
	}
	
	public void add_text(String frase){
		area.append(frase+"\n");
	}
	public void add_text(double frase){
		area.append(frase+"\n");
	}
	public void add_text(double frase,int a){
		area.append(frase+"\n");
	}
	
	public void add_text(double v[]){
		for(int i=0;i<v.length;i++){
			// Each value is formatted with the pattern "0.0000" and written on its own line.
			area.append(new decimal_format().format(v[i],"0.0000")+"  ");
			area.append("\n");
		}
	}
	
	public void add_text(double v[][]){
		for(int i=0;i<v.length;i++){
			// The column count is taken from the first row, so every row needs at least that many
			// cells.
			for(int j=0;j<v[0].length;j++){
				area.append(new decimal_format().format(v[i][j])+"  ");
			}
			area.append("\n");
		}
	}
	
	public void add_text(String[][] s){
		for(int i=0;i<s.length;i++){
			for(int j=0;j<s[0].length;j++){
				area.append(s[i][j]+"    ");
			}
			area.append("\n");
		}
	}
	
	public void add_text(String[][] s,String titulo,String separator){
		add_separator();
		area.append(titulo+"\n");
		for(int i=0;i<s.length;i++){
			for(int j=0;j<s[0].length;j++){
				area.append(s[i][j]+separator);
			}
			area.append("\n");
		}
	}
	
	public void add_separator(){
		if(separator_enable){
			area.append("------------------------------------------------------------------------------------------");
			area.append("\n");
		}
	}
	
	public void add_separator_with_text(String label){
		area.append("------------------------------------------"+label+"----------------------------------------------");
		area.append("\n");
	}
	
	/**
	 * Cells are padded in place, which changes the caller's array: the first column is padded on
	 * the right to max_l_amrt, and the other columns on the left to l_ref. For example, with l_ref
	 * 6, "3.5" becomes "   3.5".
	 */
	public void add_table1(String[][] s,String title){
		add_separator();
		area.append(title);
		area.append("\n");
		int l_ref=new find().get_max_string_length(s,1,1);
		int max_l_amrt=new find().get_max_string_length(s,0);
		
		//////LINHA DOS CABECARIOS
		for(int j=0;j<s[0].length;j++){
			if(j==0){
				while(s[0][j].length()<max_l_amrt) s[0][j]=s[0][j]+" ";
			}
			else{
				 while(s[0][j].length()<l_ref) s[0][j]=" "+s[0][j];
			}
			area.append(s[0][j]+"  ");
		} 
		
		area.append("\n");
		
		// Data rows start at index 1 and follow the same padding rule as the header row.
		for(int i=1;i<s.length;i++){
			for(int j=0;j<s[0].length;j++){
				if(j==0){
					while(s[i][j].length()<max_l_amrt) s[i][j]=s[i][j]+" ";
				}
				else{
					 while(s[i][j].length()<l_ref) s[i][j]=" "+s[i][j];
				}
				area.append(s[i][j]+"  ");
			}
			area.append("\n");			
		}
	}
	
	
	
	/**
	 * For type 1 this is the only way to reach the built component.
	 */
	public JPanel get_panel(){
		return text_area_panel;
	}
	public JFrame get_text_area_frame(){
		return text_area_frame;
	}
	
	public void set_frame_title(String title){
		text_area_frame.setTitle(title);
	}
	
	//--------------------------------------------------metodos para o grafico
	
	public void setT(double[] t) {
		this.t = t;
	}
	public void setU(double[][] u) {
		this.u = u;
	}
	public void setSeries_name(String[] series_name) {
		this.series_name = series_name;
	}
	public void setAxis_label(String[] axis_label) {
		this.axis_label = axis_label;
	}
	public void setTitle(String title) {
		this.title_chart = title;
	}
	public void setSeparator_enable(boolean separator_enable) {
		this.separator_enable = separator_enable;
	}
	
	
		
	
}
