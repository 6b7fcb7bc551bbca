package app.cache;

import app.theme.Theme;
import state.StateMap;
import app.io.FileWriter;
import app.mod.ModConstants;
import parser.StateParseException;
import parser.StateParser;
import app.schematic.ProjectStore;

import java.io.File;
import java.util.ArrayList;

import ui3.PageResources;
import ui3.MainFrame;

/**
 * manages all structures which are placed into the local structure directory
 */
public class LocalStructureCache implements PageResources, CacheConstants, ModConstants {
	
	/**
	 * internal cache for all local structures
	 */
	private static ArrayList<LocalStructure> structures;
	
	//directory of the local structures inside the mod directory
	private static File cacheDir;
	
	//file storing the cached entries
	private static File cacheFile;
	
	/**
	 * Must run before addFile, contains or save, which all rely on the list and files set here.
	 */
	public static void init() {
		cacheDir = new File(Theme.getModDir() + LOCAL_STRS_DIR);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		
		cacheFile = new File(Theme.getModDir() + "local_strs.txt");
		//load the cached entries, the first line is skipped
		if (cacheFile.exists()) {
			ArrayList<String> cache = FileWriter.read(cacheFile);
			StateParser cacheParser = new StateParser();
			// Capacity leaves out the skipped first line; an empty file gives 0 rather than -1.
			structures = new ArrayList<>(Math.max(cache.size() - 1, 0));
			for (int i = 1; i < cache.size(); ++i) {
				try {
					// A line that fails to parse is logged and skipped, and the remaining lines
					// still load.
					structures.add(new LocalStructure((StateMap) cacheParser.parse(cache.get(i))));
				} catch (StateParseException e) {
					e.printStackTrace();
				}
			}
		} else {
			structures = new ArrayList<>();
		}
		
		//add all files from local_strs folder
		File[] files = cacheDir.listFiles(SCHEMATIC_FILTER);
		// listFiles returns null when the directory cannot be read.
		if (files != null) {
			for (File file : files) {
				// Files already listed in the cache file are skipped by name inside addFile.
				addFile(file);
			}
		}
	}
	
	public static void save() {
		structures.trimToSize();
		
		ProjectStore.saveProjects(cacheFile, structures, 1);
	}
	
	public static void addFile(File file) {
		final String absolutePath = file.getAbsolutePath();
		// Only the two structure extensions are accepted, compared case-sensitively.
		if (!absolutePath.endsWith(SCHEMATIC_EXTENSION) && !absolutePath.endsWith(STR_EXTENSION)) {
			return; //return to only load structures
		}
		// Names are compared without extension, so "a.str" is rejected once "a.schematic" is
		// cached.
		if (contains(file)) {
			return;
		}
		LocalStructure structure = new LocalStructure(file);
		// A .schematic that could not be converted leaves no data file and is not listed.
		if (!new File(structure.getPath()).exists()) {
			return;
		}
		structures.add(structure);
		// The local view is refreshed only while page 8 is the current one.
		if (MainFrame.getCurrentIndex() == 8) {
			MainFrame.refreshLocalView();
		}
		// Every added file triggers a full rewrite of the cache file.
		save();
	}
	
	/**
	 * @return true, if exactly this name is already in the cache
	 */
	public static boolean contains(File file) {
		final String name = nameOf(file);
		for (LocalStructure entry : structures) {
			if (entry.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
	
	public static String nameOf(File file) {
		// Removes every occurrence of both extensions: "house.schematic" gives "house", and
		// "a.str.schematic" gives "a".
		return file.getName().replace(SCHEMATIC_EXTENSION, "").replace(STR_EXTENSION, "");
	}
	
	public static ArrayList<LocalStructure> getStructures() {
		// Returns the live list, so changes by the caller change the cache.
		return structures;
	}
	
	/**
	 * @return directory-file (containing all local structures)
	 */
	public static File getCacheDir() {
		return cacheDir;
	}
	
	/**
	 * @return file storing the cached entries
	 */
	public static File getCacheFile() {
		return cacheFile;
	}
	
}
