package ui3;

import app.paste.StandIn;
import app.schematic.Favorites;
import app.schematic.ProjectStore;
import de.dravonor.ism.StructureData;

/**
 * Test support: the window of the mod with the bundled catalogue, the library and the favourites
 * loaded, as StructureData.main starts them.
 */
public class CatalogueWindow {

	public static void open() throws Exception {
		// every http(s) request goes to a closed local port, so nothing leaves the machine
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			// Port 1 on the loopback address is expected to have no listener, so requests are
			// refused.
			System.setProperty(scheme + ".proxyPort", "1");
		}
		StandIn.start();
		StructureData.loadLang();
		StructureData.loadStrings();
		Favorites.load();
		ProjectStore.load();
	}
}
