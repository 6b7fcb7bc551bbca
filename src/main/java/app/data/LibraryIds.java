package app.data;

import java.util.ArrayList;

import app.bits.BitPacker;
import app.schematic.ProjectStore;
import app.schematic.Structure;
import de.dravonor.ism.StructureData;

/**
 * Feeds the library pages: its structures, its collections and their creators.
 */
public class LibraryIds {

	/**
	 * @return the ids of the library structures of one part
	 */
	public static BitPacker structureIds() {
		// Only type 0. A structure whose attribute 6 is neither 0 nor 1 is in neither list.
		return idsOfType(0);
	}

	/**
	 * @return the ids of the library structures of several parts
	 */
	public static BitPacker collectionIds() {
		return idsOfType(1);
	}

	/**
	 * @return the ids of the creators of the library structures, each once
	 */
	public static BitPacker creatorIds() {
		ArrayList<Integer> ids = new ArrayList<>();
		// A creator with several structures is listed once, in the order first seen in the
		// library.
		for (Structure structure : ProjectStore.getStructures()) {
			int id = structure.getProject().getId();
			if (!ids.contains(id)) {
				ids.add(id);
			}
		}
		return pack(ids);
	}

	private static BitPacker idsOfType(int type) {
		ArrayList<Integer> ids = new ArrayList<>();
		for (Structure structure : ProjectStore.getStructures()) {
			// attribute 6 is 1 for a structure of several parts
			if (StructureData.getAttribute(6, structure.getId()) == type) {
				ids.add(structure.getId());
			}
		}
		return pack(ids);
	}

	private static BitPacker pack(ArrayList<Integer> ids) {
		// Copied into a plain array in list order for BitPacker.
		int[] values = new int[ids.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = ids.get(i);
		}
		return new BitPacker(values);
	}
}
