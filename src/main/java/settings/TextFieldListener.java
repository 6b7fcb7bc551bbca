/*
 * Writes a text field's current text to its setting on each change; setText saves only when the
 * value differs.
 */
package settings;

import input.TextChangeHandler;
import app.ui.TextLabel;

final class TextFieldListener implements TextChangeHandler
{
	final Setting setting;
	final TextLabel textField;

	TextFieldListener (Setting setting, TextLabel textField)
	{
		this.setting = setting;
		this.textField = textField;
	}

	@Override
	public void onChange ()
	{
		Settings.setText (setting, textField.getText ());
	}
}
