/*
 * After a reset, selects the drop-down entry whose index holds the setting's value, stopping at
 * the first match; with no match the box is left unchanged.
 */
package settings;

import app.ui.DropdownBox;

final class ComboBoxUpdater extends SettingListener
{
	final DropdownBox comboBox;

	ComboBoxUpdater (DropdownBox comboBox)
	{
		this.comboBox = comboBox;
	}

	@Override
	public void onReset (Setting setting)
	{
		for (int i = 0; i < setting.getOptions ().length; i++)
			if (setting.matchesOption (i))
			{
				comboBox.setSelectedIndex (i);
				break;
			}
	}
}
