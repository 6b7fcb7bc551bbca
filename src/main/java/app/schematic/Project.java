package app.schematic;

import de.dravonor.ism.StructureData;

/**
 * A creator of catalogue structures.
 */
public class Project {

	private final int id;

	/**
	 * A catalogue row, as ItemBase.detail gives it.
	 */
	public Project(int id) {
		this.id = id;
	}

	/**
	 * @return the creator's row in the catalogue
	 */
	public int getId() {
		return id;
	}

	public String getName() {
		return StructureData.getKey(id);
	}

	/**
	 * @return the normalized key that finds the creator again (StructureData.indexOfKey)
	 */
	public String getUnitKey() {
		return StructureData.normalizeKey(StructureData.keys.getRow(id));
	}
}
