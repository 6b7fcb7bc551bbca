/*
 * Focus handler that reports itself inactive and ignores both focus events; the field passed to
 * its constructor is not stored.
 */
package input;

import java.awt.event.FocusEvent;

import app.swing.PlaceholderTextField;

/**
 * Leaves focus handling to the field's placeholder handling.
 */
public class InactiveFocusHandler implements FocusHandler {

    public InactiveFocusHandler(PlaceholderTextField field) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onFocusGained(FocusEvent e) {
    }

    @Override
    public void onFocusLost(FocusEvent e) {
    }
}
