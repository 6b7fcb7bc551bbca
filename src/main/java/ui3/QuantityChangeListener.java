/*
 * Writes the slider's current value to the resQuan integer setting on every change event, so the
 * setting follows the control.
 */
package ui3;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.ui.AutoSlider;
import settings.Settings;

final class QuantityChangeListener implements ChangeListener {
	final AutoSlider spinner;
	QuantityChangeListener(AutoSlider spinner) {
		this.spinner = spinner;
	}

	@Override
	public void stateChanged(ChangeEvent event) {
		Settings.setInt("resQuan", spinner.getValue());
	}
}
