package app.cache;

import java.io.File;

import app.blockstate.SchematicExporter;
import app.mod.ModConstants;
import app.schematic.SchematicPlacement;
import state.StateMap;
import ui3.MainFrame;
import ui3.ProgressManager;

/**
 * A structure file added on the local page. A .schematic is converted into a .str in the cache
 * directory; a .str is read where it lies.
 */
public class LocalStructure extends SchematicPlacement implements ModConstants {

	/**
	 * An entry read back from the cache file.
	 */
	public LocalStructure(StateMap map) {
		// No owning library structure is given, because a local structure belongs to none.
		super(map, null);
	}

	public LocalStructure(File file) {
		// The name is set first because the converted file is named after it.
		setName(LocalStructureCache.nameOf(file));
		if (file.getName().endsWith(SCHEMATIC_EXTENSION)) {
			File strFile = new File(LocalStructureCache.getCacheDir(), getName() + STR_EXTENSION);
			// After conversion the placement reads the .str in the cache, not the .schematic.
			SchematicExporter.exportSchematic(this, file, strFile);
			setPath(strFile.getPath());
		} else {
			setPath(file.getAbsolutePath());
		}
		applyTo(this);
	}

	/**
	 * Selects this structure for placing and opens the placement page.
	 */
	public void reload() {
		ProgressManager.setLocalStructure(this);
		MainFrame.openPageAt(ProgressManager.LOCAL);
	}

	/**
	 * Counts a placement and keeps it in the cache file.
	 */
	@Override
	public void incrementQuantity() {
		super.incrementQuantity();
		// The cache file is saved on every count.
		LocalStructureCache.save();
	}
}
