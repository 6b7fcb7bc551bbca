package app.swing2;

import app.swing.SliderWidget;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Copies the slider value into the group on every change, including intermediate drag positions.
 */
class SpinnerListener implements ChangeListener {

    final SliderWidget spinner;
    final IndexGroup owner;


    SpinnerListener(IndexGroup owner, SliderWidget spinner) {

        this.owner = owner;
        this.spinner = spinner;
    }


    @Override
    public void stateChanged(ChangeEvent e) {

        // Overwrites the index set by any other member of the same group.
        this.owner.selectedIndex = this.spinner.getValue();
    }
}
