package app.swing2;

import app.swing.RadioWidget;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Writes the checkbox state straight into the group's field, so the last toggled member decides
 * the stored value.
 */
class CheckBoxListener implements ItemListener {

    final RadioWidget checkBox;
    final BooleanGroup owner;


    CheckBoxListener(BooleanGroup owner, RadioWidget checkBox) {

        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {

        // Reads the widget rather than the event, so selection and deselection are both handled
        // alike.
        this.owner.selected = this.checkBox.isSelected();
    }
}
