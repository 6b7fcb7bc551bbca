package app.schematic;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.browse.ItemBase;
import app.theme.Theme;
import de.dravonor.ism.StructureData;

/**
 * The user's favourite structures, kept in the mod folder by their url names, which stay the same
 * when a new catalogue numbers the structures anew.
 */
public class Favorites {

	private static final int VERSION = 1;

	/** url name -> structure id, in the order they were added */
	private static final LinkedHashMap<String, Integer> favorites = new LinkedHashMap<>();

	private static File file;

	public static void load() {
		file = new File(Theme.getModDir() + "favorites.txt");
		// Cleared first, so loading again replaces the entries instead of adding to them.
		favorites.clear();
		for (String name : ProjectStore.readEntries(file)) {
			// The id is looked up afresh on every load, because a catalogue may number structures
			// differently.
			int id = StructureData.indexOfName(name);
			// a structure the catalogue no longer has is left out
			if (id >= 0) {
				favorites.put(name, id);
			}
		}
	}

	public static boolean isFavorite(ItemBase item) {
		// Matched by url name, so the stored id plays no part here.
		return favorites.containsKey(StructureData.names.getRow(item.getId()));
	}

	/**
	 * Adds the structure to the favourites, or removes it when it is one.
	 */
	public static void toggleFavorite(ItemBase item) {
		String name = StructureData.names.getRow(item.getId());
		// remove returns null only when the name was absent, so this one call decides the toggle.
		// A favourite added again goes to the end.
		if (favorites.remove(name) == null) {
			favorites.put(name, item.getId());
		}
		// Rewrites the whole list, so load must have set file first.
		ProjectStore.writeEntries(file, new ArrayList<>(favorites.keySet()), VERSION);
	}

	/**
	 * @return url name -> structure id of every favourite
	 */
	public static Map<String, Integer> getFavorites() {
		return favorites;
	}
}
