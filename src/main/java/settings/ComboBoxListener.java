/*
 * Writes the option chosen in a drop-down box to its list setting whenever the selection changes.
 */
package settings;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;
import app.ui.DropdownBox;

final class ComboBoxListener implements ItemStateListener
{
	final Setting setting;
	final DropdownBox comboBox;

	ComboBoxListener (Setting setting, DropdownBox comboBox)
	{
		this.setting = setting;
		this.comboBox = comboBox;
	}

	@Override
	public void onItemChanged (ItemEvent e)
	{
		// The selected index picks the setting's own option string, not the shown label, so the
		// box items must follow the option order.
		Settings.setText (setting, setting.getOptions ()[comboBox.getSelectedIndex ()]);
	}
}
