/*
 * Makes a pressed Enter key act like a click on the given button: doClick fires the button's
 * action listeners as a real click would.
 */
package app.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;

class EnterKeyClicker extends KeyAdapter {
    final AbstractButton button;

    EnterKeyClicker(AbstractButton button) {
        this.button = button;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            button.doClick();
        }
    }
}
