/*
 * Filename filter accepting only names ending in .schematic; the directory is ignored and matching
 * is case-sensitive.
 */
package ui3;

import java.io.File;
import java.io.FilenameFilter;

final class SchematicFilter implements FilenameFilter {

	/* (non-Javadoc)
	 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
	 */
	@Override
	public boolean accept(File f, String name) {
		return name.endsWith(".schematic");
	}

}
