/*
 * Shows and hides a PlaceholderTextField's placeholder as focus moves, swapping between text and
 * hint colors, fonts and borders from Theme. When the field has an active filter state, both focus
 * events go to that handler instead and none of this styling runs.
 */
package app.swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import app.theme.Theme;

class PlaceholderFocusListener implements FocusListener {
    final PlaceholderTextField textField;

    PlaceholderFocusListener(PlaceholderTextField textField) {
        this.textField = textField;
    }

    @Override
    public void focusGained(FocusEvent e) {
        if (textField.filterState != null && textField.filterState.isActive()) {
            textField.filterState.onFocusGained(e);
        } else {
            // Saved so TextFieldEscapeListener can restore the text from before this edit when
            // Escape is pressed.
            textField.previousText = textField.getText();
            // Text equal to the placeholder counts as empty, even if the user typed it.
            if (textField.alwaysClear || textField.getText().equals(textField.placeholder)) {
                textField.setText("");
                textField.setForeground(Theme.textForeground());
                textField.setFont(Theme.textFont());
            }
            textField.setBackground(Theme.textBackground());
            textField.setBorder(Theme.focusBorder());
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (textField.filterState != null && textField.filterState.isActive()) {
            textField.filterState.onFocusLost(e);
        } else {
            // Only an empty field gets the placeholder back; typed text keeps its text styling.
            if (textField.getText().isEmpty()) {
                textField.setText(textField.placeholder);
                textField.setForeground(Theme.hintForeground());
                textField.setFont(Theme.hintFont());
            }
            textField.setBackground(Theme.hintBackground());
            textField.setBorder(Theme.unfocusBorder());
        }
    }
}
