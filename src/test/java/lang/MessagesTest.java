package lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.theme.DefaultUiDefaults;
import app.theme.Theme;

/**
 * The message table is read from the assets folder of the ui defaults, as the mod sets them.
 */
public class MessagesTest {

	@Test
	public void loadsTheTableAndFallsBackToTheKey() {
		// the mod's ui defaults name "/assets/ism/" as the assets folder
		Theme.setUiDefaults(new DefaultUiDefaults() {
			@Override
			public String assetsPath() {
				return "/assets/ism/";
			}
		});
		// The table is found under the assets folder set above, so setUiDefaults must come first.
		Messages.load("lang/english");

		assertArrayEquals(new String[]{"Update", "Cancel"}, Messages.getAll("bu.upt", "bu.cancel"));
		// values keep their trailing blank, which the callers concatenate with a number
		assertEquals("Page ", Messages.get("rs.Page1"));
		// An unknown key comes back as itself, not null.
		assertEquals("no.such.key", Messages.localize("no.such.key"));
	}
}
