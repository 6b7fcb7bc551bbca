/*
 * Copies one radio button's selection into its BooleanGroup's shared flag on every item event, the
 * radio counterpart of the checkbox listener.
 */
package app.swing2;

import app.swing.RadioWidget;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleButtonListener implements ItemListener {

    final RadioWidget radioButton;
    final BooleanGroup owner;


    ToggleButtonListener(BooleanGroup owner, RadioWidget radioButton) {

        this.owner = owner;
        this.radioButton = radioButton;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {

        this.owner.selected = this.radioButton.isSelected();
    }
}
