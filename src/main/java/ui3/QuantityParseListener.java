/*
 * Copies a changed setting into the slider; a value that is not an integer makes parseInt throw.
 */
package ui3;

import app.ui.AutoSlider;
import settings.Setting;
import settings.SettingListener;

final class QuantityParseListener extends SettingListener
{
	final AutoSlider spinner;

	QuantityParseListener(final AutoSlider spinner)
	{
		this.spinner=spinner;
	}

	@Override
	public void onChanged(final Setting setting)
	{
		spinner.setValue(Integer.parseInt(setting.getValue()));
	}
}
