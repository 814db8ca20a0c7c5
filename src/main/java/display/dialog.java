/*
 * Constructing an instance pops up a JOptionPane message box; the object keeps no state.
 */
package display;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class dialog{
		
	
	public dialog(String mensagem){
		JOptionPane.showMessageDialog(null, mensagem);
	}
  	
	public dialog(JFrame parent, String mensagem, String titulo, int tipo){
		// 0 shows an error box, 1 an information box, any other value shows none.
		if(tipo==0)
			JOptionPane.showMessageDialog(parent,mensagem,titulo, JOptionPane.ERROR_MESSAGE);
		else if(tipo==1)
			JOptionPane.showMessageDialog(parent,mensagem,titulo, JOptionPane.INFORMATION_MESSAGE);		
	}

	
}
