/*
 * Writes the combo box's selected item into the bound text field when ComboItemListener reports a
 * selection change.
 */
package app.swing;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

class ComboTextSyncListener
        implements ItemStateListener {
    final PlaceholderTextField textField;
    final StyledComboBox combo;

    ComboTextSyncListener(StyledComboBox combo, PlaceholderTextField textField) {
        this.combo = combo;
        this.textField = textField;
    }

    @Override
    public void onItemChanged(ItemEvent event) {
        if ((combo.flags & StyledComboBox.FLAG_ENABLED) != 0) {
            // Clearing FLAG_ENABLED first makes ComboSearchListener skip any change event from
            // this write.
            combo.flags &= ~StyledComboBox.FLAG_ENABLED;
            textField.setText(combo.getSelectedItem().toString());
            combo.flags |= StyledComboBox.FLAG_ENABLED;
        }
    }
}
