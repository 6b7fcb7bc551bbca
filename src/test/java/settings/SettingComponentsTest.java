/*
 * Registers four settings on a temp file once for the class. It then makes a checkbox, a radio
 * group, a text field and a combo box through SettingComponents and checks both directions: a
 * widget change is stored, and Settings.resetKeys puts the default back into the widget. Every
 * test ends with resetKeys on its own key, since the settings and frame are shared.
 */
package settings;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import app.layout.ComponentBounds;
import app.ui.AutoCheckBox;
import app.ui.AutoRadioButton;
import app.ui.DropdownBox;
import app.ui.TextLabel;
import ui2.BaseFrame;

/**
 * Widgets made by SettingComponents write their setting, and a reset of the setting shows in the
 * widget again.
 */
public class SettingComponentsTest {
	/**
	 * One frame, never shown, is shared by every test as the parent of the widgets.
	 */
	private static BaseFrame frame;

	@BeforeClass
	public static void setUp() throws Exception {
		Settings.addBoolean("flattenArea", true);
		Settings.addList("ColorScheme", "DarkVader", "DarkVader", "LightSaber");
		Settings.addInt("placeQuicklyBlks", 20000);
		// The list setting takes its key, the default "auto", then the options quickly, auto and
		// qNever.
		Settings.addList("placeQuickly", "auto", "quickly", "auto", "qNever");
		File file = File.createTempFile("settings", ".txt");
		file.deleteOnExit();
		Settings.initialize(file);
		frame = new BaseFrame(400, 300, false) {
			@Override
			public void setup(BaseFrame parent) {
			}
		};
	}

	@Test
	public void checkBoxAndSettingFollowEachOther() {
		AutoCheckBox box = SettingComponents.createCheckBox("flattenArea", ComponentBounds.create(frame, "[[p,[[p"));
		assertEquals(true, box.isSelected());

		box.setSelected(false);
		assertEquals(false, Settings.getBoolean("flattenArea"));

		Settings.resetKeys("flattenArea");
		assertEquals(true, box.isSelected());
	}

	@Test
	public void radioGroupWritesOnlyTheSelectedOption() {
		AutoRadioButton[] buttons = SettingComponents.createRadioButtons("ColorScheme",
				ComponentBounds.create(frame, "[[p,[[<40>p"), "][p,||p");
		assertEquals(true, buttons[0].isSelected());

		// selecting the second button deselects the first; only the selected option is stored
		buttons[1].setSelected(true);
		// The stored value is the option's text, not its index.
		assertEquals("LightSaber", Settings.getString("ColorScheme"));

		Settings.resetKeys("ColorScheme");
		assertEquals(true, buttons[0].isSelected());
	}

	@Test
	public void textFieldShowsTheValue() {
		TextLabel field = SettingComponents.createTextField("placeQuicklyBlks", ComponentBounds.create(frame, "[[100,[[<80>30"));
		assertEquals("20000", field.getText());

		Settings.setInt("placeQuicklyBlks", 500);
		Settings.resetKeys("placeQuicklyBlks");
		assertEquals("20000", field.getText());
	}

	@Test
	public void comboBoxStartsFromTheStoredValue() {
		Settings.setText("placeQuickly", "qNever");
		DropdownBox box = SettingComponents.createComboBox("placeQuickly", ComponentBounds.create(frame, "[[p,[[<120>30"));
		// The box starts from the stored qNever, which is index 2 of quickly, auto, qNever, not
		// from the default.
		assertEquals(2, box.getSelectedIndex());

		box.setSelectedIndex(0);
		assertEquals("quickly", Settings.getString("placeQuickly"));

		Settings.resetKeys("placeQuickly");
		// The reset restores "auto", which is index 1.
		assertEquals(1, box.getSelectedIndex());
	}
}
