/*
 * Key adapter that the combo box registers on itself; it checks each key press for the Enter key
 * code.
 */
package app.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboKeyListener extends KeyAdapter {
    final StyledComboBox combo;

    ComboKeyListener(StyledComboBox combo) {
        this.combo = combo;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {

        }
    }
}
