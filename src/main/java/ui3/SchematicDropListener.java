/*
 * Hands each dropped file to the local structure cache, which skips non-structure files and
 * already-cached names and saves after each addition.
 */
package ui3;

import app.cache.LocalStructureCache;
import app.swing2.FileDropListener;

import java.io.File;
import java.util.List;

final class SchematicDropListener implements FileDropListener {
	/* (non-Javadoc)
	 * @see app.swing2.FileDropListener#filesDropped(java.util.List)
	 */
	@Override
	public void filesDropped(List<File> files) {
		for (File f : files) {
			LocalStructureCache.addFile(f);
		}
	}
}
