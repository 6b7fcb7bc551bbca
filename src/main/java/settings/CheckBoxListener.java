/*
 * Copies a check box's selection into its boolean setting each time the box's item state changes.
 */
package settings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.ui.AutoCheckBox;

final class CheckBoxListener implements ItemListener
{
	final String settingKey;
	final AutoCheckBox checkBox;

	CheckBoxListener (String key, AutoCheckBox checkBox)
	{
		settingKey = key;
		this.checkBox = checkBox;
	}

	@Override
	public void itemStateChanged (ItemEvent e)
	{
		// Reads the box rather than the event, so selecting and clearing both write.
		Settings.setBoolean (settingKey, checkBox.isSelected ());
	}
}
