package app.mod;

import de.dravonor.ism.ISMMain;

import app.cache.LocalStructureCache;
import lang.Messages;
import app.theme.Theme;
import app.log.ErrorLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Random;

import settings.Settings;

import ui3.OriginalUpdateDialog;
import ui3.SearchFilter;
import ui3.UpdateDialog;

/**
 * Updates, Options, Config, Entry
 */
public class ConfigHolder implements SearchFilter, ModConstants {
	/**
	 * this is only changed when the connection was successful
	 */
	private static boolean updateAvailable = true;
	
	public static boolean debugMode = false;
	
	/**
	 * set when the mod runs inside the game, so closing the window does not exit
	 */
	public static boolean embedded = false;
	
	/**
	 * Sets up the theme, the settings, the language and the local structures and starts the update check
	 */
	public static void init() {
		// The theme has to be applied before getModDir is used below.
		Theme.setIconTheme(new GuiTextureLocation());
		Theme.setUiDefaults(new ModPathProvider());
		Theme.apply();
		
		// mkdirs does nothing when the folder already exists.
		new File(Theme.getModDir() + STRUCTURES_DIR).mkdirs();
		
		//<editor-fold defaultstate="collapsed" desc="settings with footprint">
		
		Settings.addText("MainFrame", "d");
		
		// multi text items (no picker view)
		Settings.addList("ColorScheme", "DarkVader", new String[] {
				//available configs
				"DarkVader", "LightSaber",
		});
		
		Settings.addList("lang", "English", new String[] {
				//available languages
				"English", "German",
		});

		//when to open the window
		Settings.addList("openWin", "start", new String[] {
				//options about opening the window
				"start", "world", "never",
		});

		//what players get an explorer?
		Settings.addList("dropExpl", "anyGM", new String[] {
				//options about giving explorer
				"anyGM", "creative", "noGM",
		});

		Settings.addList("placeQuickly", "auto", new String[] {
				//when to use quickly placing
				"quickly", "auto", "qNever",
		});
		
		//int slide
		Settings.addInt("resQuan", 25);
		// The underscore is only a digit separator; the value is 20000.
		Settings.addInt("placeQuicklyBlks", 20_000);
		
		//boolean
		Settings.addBoolean("flattenArea", true);
		Settings.addBoolean("dropSurvi", true);
		Settings.addBoolean("viewRes", true);
		Settings.addBoolean("viewCre", true);
		Settings.addBoolean("viewStrs", true);
		Settings.addBoolean("viewLocs", true);
		
		//</editor-fold>
		
		//add some custom reactions to specific changes
		Settings.addListener("ColorScheme", new SchemeOptionReload());
		// Listeners are attached after the settings they watch have been added.
		Settings.addListener("lang", new LangOption());
		
		//register the theme setting
		Settings.register(Theme.getThemeSetting());
		Settings.initialize(new File(Theme.getModDir() + "settings.txt"));
		
		// Loaded before the update thread starts, because verify reads "te.skip".
		Messages.load("lang/" + Settings.getString("lang").toLowerCase());
		
		//load local structs
		LocalStructureCache.init();
		
		// The network check runs on its own thread so init does not wait for it.
		new Thread(new UpdateCheckTask()).start();
	}
	
	/**
	 * An IOException is logged and leaves updateAvailable at its previous value, true at startup.
	 */
	static void checkUpdate() {
		try {
			boolean versionFound = fetchVersion();
			// verify also runs when a version line was found; its result is what isEnabled
			// reports.
			updateAvailable = verify(versionFound);
			if (versionFound) {
				// A found version always opens UpdateDialog; OriginalUpdateDialog only appears
				// when none was found and verify failed.
				new UpdateDialog();
			} else if (!updateAvailable) {
				new OriginalUpdateDialog();
			}
		} catch (IOException e1) {
			ErrorLog.log(e1);
		}
	}
	
	private static boolean fetchVersion() throws IOException {
		URL url = new URL("http://voxel-portal.example/update1.11.2.txt");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The first line that starts with the version and ends in "t" counts as found, and
				// no further lines are read.
				if (line.startsWith("2.0.0 MC-1.11.2") && line.endsWith("t")) {
					return true;
				}
			}
			return false;
		}
	}
	
	private static boolean verify(boolean versionFound) {
		// The "skip" message value bypasses every path check below.
		if (Messages.get("te.skip").equals("skip")) {
			return true;
		}
		
		URL url = ISMMain.class.getProtectionDomain().getCodeSource().getLocation();
		
		final String path = url.getPath();
		
		//dev mode
		if (path.contains("/C:/Users/Alex%20Sample/ISM/")) {
			return true;
		}
		
		// Only a jar path without "ism" makes verify return false.
		if (!path.contains("ism")) {
			return false;
		}
		
		final String dir = getUserDataDir();
		final File file = new File(dir + getVersionKey() + ".txt");
		
		// The marker file is written once, and only when no version line was found.
		if (!versionFound && !file.exists()) {
			{//create a user dir
				new File(dir).mkdirs();
			}
			
			{//create a version file
				try {
					FileWriter writer = new FileWriter(file);
					// Writes one random char in 0 to 254, encoded by FileWriter with the platform
					// charset.
					writer.write((char) new Random().nextInt(255));
					writer.flush();
					writer.close();
				} catch (IOException e) {
					ErrorLog.log(e);
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Builds the marker file name from the version string; the same input always yields the same
	 * name.
	 */
	private static String getVersionKey() {
		//each char of the version is mapped to its mirrored char, even results get their mirror prepended
		char[] chars = new char[] { '1', ' ', '.', 'e', 'i', '0', 'r', 's', 'a', 't', 'o', '2', 'n', '3', 'm', 'c', '8', 'l', 'd', '5', 'u',
				'p', '7', '4', 'v', '6', 'S', '9', 'g', 'y', 'h', 'T', 'M', 'H', 'f', ',', 'F', 'A', 'w', 'C', 'b', 'B', 'k', 'W', 'D', 'P',
				'L', 'j', 'V', 'G', 'J', 'R', 'z', 'E', 'O', 'I', 'x', 'Q', 'N', 'q', 'U', 'Z', 'K', 'X', 'Y', '_', };
		
		HashMap<Character, Character> map = new HashMap<>();
		for (int i = 0; i < chars.length; i++) {
			// Index i pairs with length-1-i, so the map is symmetric: mapping a char twice gives
			// it back.
			map.put(chars[i], chars[chars.length - 1 - i]);
		}
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < "2.0.0 MC-1.11.2".length(); i++) {
			Character c = map.get("2.0.0 MC-1.11.2".charAt(i));
			// Chars missing from the table, such as '-', are kept unchanged.
			if (c == null) {
				c = "2.0.0 MC-1.11.2".charAt(i);
			}
			
			// For an even result, the second lookup yields the source char again, which is written
			// before it.
			if (c % 2 == 0) {
				Character c2 = map.get(c);
				if (c2 == null) {
					c2 = "2.0.0 MC-1.11.2".charAt(i);
				}
				
				sb.append(c2);
			}
			
			sb.append(c);
		}
		
		return sb.toString();
	}
	
	private static String getUserDataDir() {
		// OS type 0 reads the AppData variable; every other type uses the home directory with the
		// same subfolder.
		if (Theme.getOsType() == 0) {
			return System.getenv("AppData") + "/rabc/";
		} else if (Theme.getOsType() == 1) {
			return System.getProperty("user.home") + "/rabc/";
		} else {
			return System.getProperty("user.home") + "/rabc/";
		}
	}

	//<editor-fold defaultstate="collapsed" desc="public methods">

	public static boolean isEnabled() {
		return updateAvailable;
	}

	//</editor-fold>
}
