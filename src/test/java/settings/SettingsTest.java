/*
 * Checks that a blank line between entries is skipped and that "t" reads as a true boolean.
 */
package settings;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Settings read back what their file holds.
 */
public class SettingsTest {

	@Test
	public void blankLinesInTheFileAreSkipped() throws Exception {
		Settings.addInt("speed", 1);
		Settings.addBoolean("flattenArea", false);
		File file = File.createTempFile("settings", ".txt");
		file.deleteOnExit();
		// Both values differ from the registered defaults, so the asserts show the file was read.
		Files.write(file.toPath(), "speed=5\n\nflattenArea=t\n".getBytes());

		Settings.initialize(file);
		assertEquals(5, Settings.getInt("speed"));
		assertEquals(true, Settings.getBoolean("flattenArea"));
	}
}
