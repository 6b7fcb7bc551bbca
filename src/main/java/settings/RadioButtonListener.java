/*
 * Writes one radio button's option to its list setting when the button's selection listener fires.
 */
package settings;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

final class RadioButtonListener implements ItemStateListener
{
	final Setting setting;
	final int index;

	RadioButtonListener (Setting setting, int index)
	{
		this.setting = setting;
		this.index = index;
	}

	@Override
	public void onItemChanged (ItemEvent e)
	{
		// Writes this button's option when it is selected.
		Settings.setText (setting, setting.getOptions ()[index]);
	}
}
