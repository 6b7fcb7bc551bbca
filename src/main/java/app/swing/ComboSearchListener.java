/*
 * As the bound text field's text changes, selects the first combo item that starts with that text,
 * ignoring case. When selectOnMatch is set, it also swaps the field's border between error and
 * focus styles. It reads and writes the combo's shared flags word.
 */
package app.swing;

import input.TextChangeHandler;
import app.theme.Theme;

class ComboSearchListener
        implements TextChangeHandler {
    final PlaceholderTextField textField;
    final boolean selectOnMatch;
    final StyledComboBox combo;

    ComboSearchListener(StyledComboBox combo, PlaceholderTextField textField, boolean selectOnMatch) {
        this.combo = combo;
        this.textField = textField;
        this.selectOnMatch = selectOnMatch;
    }

    @Override
    public void onChange() {
        // Skipped while another binding listener has suspended syncing.
        if ((combo.flags & StyledComboBox.FLAG_ENABLED) == 0)
            return;
        int index = combo.indexOfPrefix(textField.getText());
        if (index == -1) {
            combo.flags &= ~StyledComboBox.FLAG_MATCHED;
            if (selectOnMatch)
                textField.setBorder(Theme.errorBorder());
        } else {
            // The border is reset only on the step from no match to a match: with items Apple and
            // Banana, typing b and then ba switches it once.
            if ((combo.flags & StyledComboBox.FLAG_MATCHED) == 0) {
                combo.flags |= StyledComboBox.FLAG_MATCHED;
                if (selectOnMatch)
                    textField.setBorder(Theme.focusBorder());
            }
            // suspend syncing so the selection does not overwrite the typed text
            combo.flags &= ~StyledComboBox.FLAG_ENABLED;
            combo.setSelectedIndex(index);
            combo.flags |= StyledComboBox.FLAG_ENABLED;
        }
    }
}
