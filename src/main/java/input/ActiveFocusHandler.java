package input;

import java.awt.event.FocusEvent;

import app.swing.PlaceholderTextField;

/**
 * Keeps the shown value on focus, selected so typing replaces it, and puts it back when the field
 * is left empty.
 */
public class ActiveFocusHandler implements FocusHandler {
    private final PlaceholderTextField field;

    public ActiveFocusHandler(PlaceholderTextField field) {
        this.field = field;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onFocusGained(FocusEvent e) {
        // Saved on every focus gain, so an emptied field reverts to the last text shown.
        field.setPreviousText(field.getText());
        field.selectAll();
    }

    @Override
    public void onFocusLost(FocusEvent e) {
        // Only an empty field is restored; whitespace alone counts as text.
        if (field.getText().isEmpty()) {
            field.setText(field.getPreviousText());
        }
    }
}
