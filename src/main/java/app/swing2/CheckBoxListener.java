package app.swing2;

import app.swing.CheckBoxWidget;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckBoxListener implements ItemListener {

    final CheckBoxWidget checkBox;
    final BooleanGroup owner;


    CheckBoxListener(BooleanGroup owner, CheckBoxWidget checkBox) {

        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {

        // Reads the box itself, so both select and deselect events store its current state.
        this.owner.selected = this.checkBox.isSelected();
    }
}
