/*
 * After a reset, shows the setting's restored value as the text field's placeholder.
 */
package settings;

import app.ui.TextLabel;

final class TextFieldUpdater extends SettingListener
{
	final TextLabel textField;

	TextFieldUpdater (TextLabel textField)
	{
		this.textField = textField;
	}

	@Override
	public void onReset (Setting setting)
	{
		textField.withPlainPlaceholder (setting.getValue ());
	}
}
