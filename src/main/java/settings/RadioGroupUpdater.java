/*
 * After a reset, selects the group button at the index of the first option equal to the setting's
 * value.
 */
package settings;

import app.ui.AutoRadioButton;

final class RadioGroupUpdater extends SettingListener
{
	final AutoRadioButton[] radioButtons;

	RadioGroupUpdater (AutoRadioButton[] radioButtons)
	{
		this.radioButtons = radioButtons;
	}

	@Override
	public void onReset (Setting setting)
	{
		for (int i = 0; i < setting.getOptions ().length; i++)
			if (setting.matchesOption (i))
			{
				// The button array must have at least as many entries as the options array.
				radioButtons[i].withSelected ();
				break;
			}
	}
}
