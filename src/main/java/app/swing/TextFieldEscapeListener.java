/*
 * Lets Escape abandon an edit in a PlaceholderTextField and move focus away from it.
 */
package app.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TextFieldEscapeListener extends KeyAdapter {
    final PlaceholderTextField textField;

    TextFieldEscapeListener(PlaceholderTextField textField) {
        this.textField = textField;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // A previousText equal to the placeholder restores an empty field, which
            // PlaceholderFocusListener can then refill with the placeholder.
            textField.setText((textField.previousText.equals(textField.placeholder)) ? "" : textField.previousText);
            textField.getParent().requestFocus();
        }
    }
}
