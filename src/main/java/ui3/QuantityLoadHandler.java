/*
 * Pushes a changed setting's value into the slider. The value must parse as an int, or parseInt
 * throws.
 */
package ui3;

import app.ui.AutoSlider;
import settings.Setting;
import settings.SettingListener;

final class QuantityLoadHandler extends SettingListener {
	final AutoSlider spinner;
	QuantityLoadHandler(AutoSlider spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onChanged(Setting setting) {
		spinner.setValue(Integer.parseInt(setting.getValue()));
	}
}
