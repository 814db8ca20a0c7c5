package tables;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * Editable combo box that completes the typed text to the first item starting with it (case
 * ignored), leaving the completed part selected so typing goes on over it.
 */
public class AutoCompleteComboBox extends JComboBox<String> {

    public AutoCompleteComboBox(String[] items) {
        super(items);
        setEditable(true);
        final JTextComponent editor = (JTextComponent) getEditor().getEditorComponent();
        editor.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                char c = e.getKeyChar();
                if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c)) return;
                String typed = editor.getText();
                for (int i = 0; i < getItemCount(); i++) {
                    String item = getItemAt(i);
                    if (item != null && typed.length() > 0 && item.toLowerCase().startsWith(typed.toLowerCase())) {
                        editor.setText(item);
                        editor.select(typed.length(), item.length());
                        return;
                    }
                }
            }
        });
    }

    public AutoCompleteComboBox(Object[] items) {
        this(toStrings(items));
    }

    public AutoCompleteComboBox(List<String> items) {
        this(items.toArray(new String[0]));
    }

    private static String[] toStrings(Object[] items) {
        String[] strings = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            strings[i] = String.valueOf(items[i]);
        }
        return strings;
    }

    /** The text shown or typed in the box. */
    public String getText() {
        return ((JTextComponent) getEditor().getEditorComponent()).getText();
    }
}
