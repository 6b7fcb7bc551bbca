package settings;

import javax.swing.ButtonGroup;

import app.layout.ComponentBounds;
import app.ui.AutoCheckBox;
import app.ui.AutoRadioButton;
import app.ui.DropdownBox;
import app.ui.TextLabel;
import style.Tooltip;
import lang.Messages;

/**
 * Utility for creating swing components that are linked to settings.
 */
public class SettingComponents implements SettingKeys
{
	/**
	 * Creates a {@link AutoCheckBox} with the given key and sets it as the value handler.
	 *
	 * @param key the key that is linked to the created check box
	 * @param textComponentBounds the location and size of the new check box
	 * @return a new {@link AutoCheckBox} that is linked to the given key
	 */
	public static AutoCheckBox createCheckBox (String key, ComponentBounds textComponentBounds)
	{
		// The cast picks the String overload.
		return createCheckBox (key, textComponentBounds, (String)null);
	}

	/**
	 * Creates a {@link AutoCheckBox} with the given key and sets it as the value handler.
	 *
	 * @param key the key that is linked to the created check box
	 * @param textComponentBounds the location and size of the new check box
	 * @param text the tool tip for the new check box or <code>null</code> for default tool tip
	 * @return a new {@link AutoCheckBox} that is linked to the given key
	 */
	public static AutoCheckBox createCheckBox (String key, ComponentBounds textComponentBounds, String text)
	{
		Setting setting = Settings.getSetting (key);
		setting.checkType (TYPE_BOOLEAN);

		// The box starts from the current value, and the tool tip falls back to the message keyed
		// "se." plus the setting key.
		AutoCheckBox textComponent = new AutoCheckBox (textComponentBounds, setting.asBoolean (), null);
		if (text == null) textComponent.withPlainText (Messages.get ("se." + key));
		else textComponent.withPlainText (text);

		// Clicks write to the setting, and resets write back to the box, so box and setting stay
		// in step both ways.
		textComponent.addItemListener (new CheckBoxListener (key, textComponent));
		setting.addListener (new CheckBoxUpdater (textComponent));

		return textComponent;
	}

	/**
	 * Creates a {@link TextLabel} and sets it as a value handler for the set key.
	 *
	 * @param key the key that is linked to the created text label
	 * @param textComponentBounds the location and size for the new text label
	 * @return a new {@link TextLabel} that is linked to the gven key
	 */
	public static TextLabel createTextField (String key, ComponentBounds textComponentBounds)
	{
		return createTextField (key, textComponentBounds, null);
	}

	/**
	 * Creates a {@link TextLabel} and sets it as a value handler for the set key.
	 *
	 * @param key the key that is linked to the created text label
	 * @param textComponentBounds the location and size for the new text label
	 * @param text The tool tip text. If <code>null</code> the default tool tip is used
	 * @return a new {@link TextLabel} that is linked to the gven key
	 */
	public static TextLabel createTextField (String key, ComponentBounds textComponentBounds, String text)
	{
		Setting setting = Settings.getSetting (key);

		// Text and integer settings are both accepted; for any other type checkType throws naming
		// integer as the expected type.
		if (setting.getType() != TYPE_INTEGER && setting.getType() != TYPE_TEXT)
			setting.checkType (TYPE_INTEGER);

		TextLabel textComponent = new TextLabel (textComponentBounds);

		if (text == null) textComponent.withPlainPlaceholderAndTip (setting.getValue(),
			new Tooltip (Messages.get ("se." + key)));
		else textComponent.withPlainPlaceholderAndTip (setting.getValue(), new Tooltip (text));

		// Edits are stored as raw text, so an integer setting can receive text that getInt later
		// fails to parse.
		textComponent.withChangeListener (new TextFieldListener (setting, textComponent));
		setting.addListener (new TextFieldUpdater (textComponent));

		return textComponent;
	}

	/**
	 * Creates a {@link AutoRadioButton} for each option of the given key.
	 *
	 * @param key the key that is linked to the created radio buttons
	 * @param firstButtonBounds the location and size of the first button
	 * @param nextButtonMirror the location and size that is applied to all radio buttons after the first.
	 *                         It is parsed relative to the previously created button
	 * @return an array of new {@link AutoRadioButton}'s. It has the same length as the options array of the given key
	 */
	public static AutoRadioButton[] createRadioButtons (String key, ComponentBounds firstButtonBounds,
																											String nextButtonMirror)
	{
		return createRadioButtons (key, firstButtonBounds, nextButtonMirror, null);
	}

	/**
	 * Creates a {@link AutoRadioButton} for each option of the given key.
	 *
	 * @param key the key that is linked to the created radio buttons
	 * @param firstButtonBounds the location and size of the first button
	 * @param nextButtonMirror the location and size that is applied to all radio buttons after the first.
	 *                         It is parsed relative to the previously created button
	 * @param tooltips the tool tips for each radio button or <code>null</code> for default tool tips
	 * @return an array of new {@link AutoRadioButton}'s. It has the same length as the options array of the given key
	 */
	public static AutoRadioButton[] createRadioButtons (String key, ComponentBounds firstButtonBounds,
																											String nextButtonMirror, String[] tooltips)
	{
		Setting setting = Settings.getSetting (key);
		setting.checkType (TYPE_LIST);

		String[] options = setting.getOptions ();
		// Requires at least one option and, when tooltips are given, one tooltip per option.
		if (options == null || options.length == 0 || (tooltips != null && tooltips.length != options.length))
			throw new IllegalArgumentException ("too few arguments for setting: " + key);

		ButtonGroup buttonGroup = new ButtonGroup();

		AutoRadioButton[] buttons = new AutoRadioButton[options.length];
		for (int i = 0; i < options.length; i++)
		{
			// Each later button is placed relative to the one before it, so buttons must be built
			// in order.
			buttons[i] = new AutoRadioButton (i == 0 ? firstButtonBounds :
				ComponentBounds.parse (nextButtonMirror, buttons[i - 1]), buttonGroup);
			// At most one button matches the current value; if none matches, none is selected.
			buttons[i].setSelected (setting.matchesOption (i));

			// Default tool tips are keyed by the option text, not the setting key.
			if (tooltips == null) buttons[i].withPlainText (Messages.get ("se." + options[i]));
			else buttons[i].withPlainText (tooltips[i]);

			buttons[i].addSelectionListener (new RadioGroupListener (setting, i));
		}

		// One updater for the whole group reselects the matching button after a reset.
		setting.addListener (new RadioGroupUpdater (buttons));

		return buttons;
	}

	/**
	 * Creates a {@link AutoRadioButton} for the option at the given index of the given key.
	 *
	 * @param key the key that is linked to the created radio button
	 * @param index the index to choose which option is used
	 * @param bounds the location and size of the new button
	 * @param buttonGroup the button group the new button is added to
	 * @return a new {@link AutoRadioButton} that was created with the given key and option index
	 */
	public static AutoRadioButton createRadioButton (String key, ComponentBounds bounds, int index, ButtonGroup
		buttonGroup)
	{
		return createRadioButton (key, bounds, index, buttonGroup, null);
	}

	/**
	 * Creates a {@link AutoRadioButton} for the option at the given index of the given key.
	 *
	 * @param key the key that is linked to the created radio button
	 * @param index the index to choose which option is used
	 * @param bounds the location and size of the new button
	 * @param buttonGroup the button group the new button is added to
	 * @param tooltip tool tip for the new radio button or <code>null</code> for default tool tip
	 * @return a new {@link AutoRadioButton} that was created with the given key and option index
	 */
	public static AutoRadioButton createRadioButton (String key, ComponentBounds bounds, int index,
																								 ButtonGroup buttonGroup, String tooltip)
	{
		Setting setting = Settings.getSetting (key);
		setting.checkType (TYPE_LIST);

		String[] options = setting.getOptions ();
		// Only the upper bound is checked; a negative index fails later on the array access.
		if (options.length <= index) throw new IllegalArgumentException ("too few arguments for setting: " +
			key + ", " + index);

		AutoRadioButton radioButton = new AutoRadioButton (bounds, buttonGroup);
		radioButton.setSelected (setting.matchesOption (index));

		if (tooltip == null) radioButton.withPlainText (Messages.get ("se." + options[index]));
		else radioButton.withPlainText (tooltip);

		radioButton.addSelectionListener (new RadioButtonListener (setting, index));

		// Each single button gets its own updater, which selects it only if its own option
		// matches.
		setting.addListener (new RadioButtonUpdater (index, radioButton));

		return radioButton;
	}

	/**
	 * Creates a Dropdown box (combo box) with the given key and sets it as the value handler.
	 *
	 * @param key the key that is linked to the created combo box
	 * @param textComponentBounds the location and size of the new combo box
	 * @return a new {@link DropdownBox} that is linked to the given key
	 */
	public static DropdownBox createComboBox (String key, ComponentBounds textComponentBounds)
	{
		return createComboBox (key, textComponentBounds, (String[])null);
	}

	/**
	 * Creates a Dropdown box (combo box) with the given key and sets it as the value handler.
	 *
	 * @param key the key that is linked to the created combo box
	 * @param textComponentBounds the location and size of the new combo box
	 * @param options the texts of the options of the combo box. If <code>null</code> default texts are used
	 * @return a new {@link DropdownBox} that is linked to the given key
	 */
	public static DropdownBox createComboBox (String key, ComponentBounds textComponentBounds, String[] options)
	{
		Setting setting = Settings.getSetting (key);
		setting.checkType (TYPE_LIST);

		// Custom labels must match the option count one to one, since selection index maps
		// straight to options.
		if (options != null && options.length != setting.getOptions ().length)
			throw new IllegalArgumentException ("too few arguments for setting: " + key);

		if (options == null)
		{
			// Default labels are looked up with "se." plus each option text.
			options = new String[setting.getOptions ().length];
			for (int i = 0; i < options.length; i++)
				options[i] = Messages.get ("se." + setting.getOptions ()[i]);
		}

		DropdownBox textComponent = new DropdownBox (textComponentBounds,  options);
		// The box starts from the current value, selected as after a reset, before the listener
		// could write it back.
		ComboBoxUpdater updater = new ComboBoxUpdater (textComponent);
		updater.onReset (setting);
		textComponent.withItemListener (new ComboBoxListener (setting, textComponent));
		setting.addListener (updater);

		return textComponent;
	}
}
