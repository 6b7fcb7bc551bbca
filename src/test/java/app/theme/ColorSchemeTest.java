/*
 * Registers the ColorScheme list setting with a listener that calls Theme.reload and backs the
 * settings with a temporary file. It then checks that a button's foreground and the frame's
 * background follow each scheme as the setting is switched back and forth.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

import app.layout.ComponentBounds;
import app.ui.AutoButton;
import settings.Setting;
import settings.SettingListener;
import settings.Settings;
import ui2.BaseFrame;

/**
 * Switching the ColorScheme setting re-themes the open frame and its registered widgets.
 */
public class ColorSchemeTest {

	@Test
	public void switchingSchemeRecoloursStyledWidgets() throws Exception {
		// as ConfigHolder.init registers the scheme and SchemeOptionReload reacts to it
		Settings.addList("ColorScheme", "DarkVader", "DarkVader", "LightSaber");
		Settings.addListener("ColorScheme", new SettingListener() {
			@Override
			public void onChanged(Setting setting) {
				Theme.reload();
			}
		});
		// A fresh temp file holds no stored value, so the first asserts expect the DarkVader
		// default.
		File file = File.createTempFile("settings", ".txt");
		file.deleteOnExit();
		Settings.initialize(file);

		BaseFrame frame = new BaseFrame(400, 300, false) {
			@Override
			public void setup(BaseFrame parent) {
			}
		};
		AutoButton text = new AutoButton(ComponentBounds.create(frame, "[[p,[[p")).withPlainText("some text");

		assertEquals(new DarkVaderTheme().shadowColor(), text.getForeground());
		assertEquals(new DarkVaderTheme().secondaryBackground(), frame.getBackground());

		// setText fires the listener, so the reload has already run when the next assertions read
		// the colours.
		Settings.setText("ColorScheme", "LightSaber");
		assertEquals(new LightSaberTheme().shadowColor(), text.getForeground());
		assertEquals(new LightSaberTheme().secondaryBackground(), frame.getBackground());

		Settings.setText("ColorScheme", "DarkVader");
		assertEquals(new DarkVaderTheme().shadowColor(), text.getForeground());
		frame.dispose();
	}
}
