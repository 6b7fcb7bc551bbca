package settings;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

final class RadioGroupListener implements ItemStateListener
{
	final Setting setting;
	final int index;

	RadioGroupListener (Setting setting, int index)
	{
		this.setting = setting;
		this.index = index;
	}

	@Override
	public void onItemChanged (ItemEvent e)
	{
		// Fires only when this button is selected, so only the chosen option is written.
		Settings.setText (setting, setting.getOptions ()[index]);
	}
}
