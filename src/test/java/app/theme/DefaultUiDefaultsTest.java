package app.theme;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class DefaultUiDefaultsTest {

	@Test
	public void dataFilesSitInTheAppFolder() {
		DefaultUiDefaults defaults = new DefaultUiDefaults();
		assertEquals(new File(defaults.dataFolder()), defaults.configFile().getParentFile());
		assertEquals(new File(defaults.dataFolder()), defaults.logFile().getParentFile());

		// the mod's folder ends in a separator; the settings are written to getModDir() + "settings.txt"
		DefaultUiDefaults mod = new DefaultUiDefaults() {
			@Override
			public String dataFolderName() {
				return ".minecraft/mods/ism-2/";
			}
		};
		assertEquals(new File(mod.dataFolder() + "settings.txt"), mod.configFile());
	}
}
