/*
 * Copies a slider's current value into its IndexGroup's stored index each time the slider reports
 * a change.
 */
package app.swing2;

import app.swing.SliderWidget;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderListener implements ChangeListener {

    final SliderWidget slider;
    final IndexGroup owner;


    SliderListener(IndexGroup owner, SliderWidget slider) {

        this.owner = owner;
        this.slider = slider;
    }


    @Override
    public void stateChanged(ChangeEvent e) {

        this.owner.selectedIndex = this.slider.getValue();
    }
}
