package app.data;

import java.io.File;

import app.cache.LocalStructureCache;

/**
 * Adds files picked in the local page's file chooser to the local structures.
 */
public class StructureImporter {
	public static void importFile(File file) {
		// Nothing is checked here. The file is handed to the cache exactly as picked.
		LocalStructureCache.addFile(file);
	}
}
