/*
 * Sets a check box's selection from a boolean setting after that setting has been reset to its
 * default.
 */
package settings;

import app.ui.AutoCheckBox;

final class CheckBoxUpdater extends SettingListener
{
	final AutoCheckBox checkBox;

	CheckBoxUpdater (AutoCheckBox checkBox)
	{
		this.checkBox = checkBox;
	}

	@Override
	public void onReset (Setting setting)
	{
		checkBox.setSelected (setting.asBoolean ());
	}
}
