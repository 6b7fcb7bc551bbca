/*
 * Copies a combo box's selected index into its IndexGroup whenever the combo box reports an item
 * change.
 */
package app.swing2;

import app.swing.StyledComboBox;

import java.awt.event.ItemEvent;

class ComboBoxListener implements ItemStateListener {

    final StyledComboBox comboBox;
    final IndexGroup owner;


    ComboBoxListener(IndexGroup owner, StyledComboBox comboBox) {

        this.owner = owner;
        this.comboBox = comboBox;
    }


    @Override
    public void onItemChanged(ItemEvent e) {

        this.owner.selectedIndex = this.comboBox.getSelectedIndex();
    }
}
