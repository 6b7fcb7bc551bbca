/*
 * While binding is enabled, keeps a bound text field and its combo box in step on focus changes:
 * entering the field opens the popup, and leaving it closes the popup.
 */
package app.swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ComboTextFocusListener
        implements FocusListener {
    final PlaceholderTextField textField;
    final StyledComboBox combo;

    ComboTextFocusListener(StyledComboBox combo, PlaceholderTextField textField) {
        this.combo = combo;
        this.textField = textField;
    }

    @Override
    public void focusLost(FocusEvent e) {
        if ((combo.flags & StyledComboBox.FLAG_ENABLED) != 0) {
            combo.hidePopup();
            // Replaces any partial typed text with the full text of the selected item, so the
            // field shows Banana after ba was typed.
            textField.setText(combo.getSelectedItem().toString());
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        if ((combo.flags & StyledComboBox.FLAG_ENABLED) != 0)
            combo.showPopup();
    }
}
