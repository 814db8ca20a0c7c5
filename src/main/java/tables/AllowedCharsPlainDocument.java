package tables;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that refuses typed or pasted text holding a character not in allowed.
 */
public class AllowedCharsPlainDocument extends PlainDocument {

    private final String allowed;

    public AllowedCharsPlainDocument(String allowed) {
        this.allowed = allowed;
    }

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str == null) return;
        for (char c : str.toCharArray()) {
            if (allowed.indexOf(c) < 0) return;
        }
        super.insertString(offs, str, a);
    }
}
