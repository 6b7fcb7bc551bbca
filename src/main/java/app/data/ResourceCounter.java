package app.data;

import java.util.Map;

import app.schematic.Favorites;

/**
 * Feeds the favourites page.
 */
public class ResourceCounter {

	/**
	 * @return url name -> structure id of every favourite
	 */
	public static Map<String, Integer> getFavorites() {
		// Returns the map Favorites keeps, not a copy, so later toggles show through it.
		return Favorites.getFavorites();
	}
}
