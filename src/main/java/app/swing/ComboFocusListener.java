/*
 * Opens the combo box's popup list whenever the combo box itself gains keyboard focus; losing
 * focus triggers nothing.
 */
package app.swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ComboFocusListener
        implements FocusListener {
    final StyledComboBox combo;

    ComboFocusListener(StyledComboBox combo) {
        this.combo = combo;
    }

    @Override
    public void focusGained(FocusEvent e) {
        combo.showPopup();
    }

    @Override
    public void focusLost(FocusEvent e) {

    }
}
