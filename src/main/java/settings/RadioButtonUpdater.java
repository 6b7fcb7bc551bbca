/*
 * After a reset, selects one radio button if the setting now holds that button's option; otherwise
 * the button is left as it is.
 */
package settings;

import app.ui.AutoRadioButton;

final class RadioButtonUpdater extends SettingListener
{
	final int index;
	final AutoRadioButton radioButton;

	RadioButtonUpdater (int index, AutoRadioButton radioButton)
	{
		this.index = index;
		this.radioButton = radioButton;
	}

	@Override
	public void onReset (Setting setting)
	{
		if (setting.matchesOption (index)) radioButton.withSelected ();
	}
}
