package input;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Tells the handler of every insert and removal in a text field's document.
 */
public class DocumentChangeListener implements DocumentListener {
    private final TextChangeHandler handler;

    public DocumentChangeListener(TextChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // A replacement such as setText can send a removal and then an insert, so the handler runs
        // twice.
        handler.onChange();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        handler.onChange();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        // attribute changes leave the text as it is
    }
}
