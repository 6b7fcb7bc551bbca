package app.schematic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.browse.ItemBase;
import app.io.FileWriter;
import app.log.ErrorLog;
import app.theme.Theme;
import de.dravonor.ism.StructureData;
import parser.StateParseException;
import parser.StateParser;
import state.StateMap;
import ui3.MainFrame;
import ui3.ProgressManager;

/**
 * The user's library of catalogue structures, kept in the mod folder. Its files start with a
 * version line, then one entry per line.
 */
public class ProjectStore {

	private static final int VERSION = 1;

	private static final ArrayList<Structure> structures = new ArrayList<>();

	private static File file;

	public static void load() {
		file = new File(Theme.getModDir() + "projects.txt");
		structures.clear();
		StateParser parser = new StateParser();
		for (String line : readEntries(file)) {
			try {
				// A line that fails to parse is logged and dropped, and it is gone from the file
				// after the next save.
				structures.add(new Structure((StateMap) parser.parse(line)));
			} catch (StateParseException e) {
				ErrorLog.log(e);
			}
		}
	}

	/**
	 * Rewrites the whole file from the list in memory.
	 */
	private static void save() {
		ArrayList<String> lines = new ArrayList<>();
		for (Structure structure : structures) {
			lines.add(structure.toMap().encode());
		}
		writeEntries(file, lines, VERSION);
	}

	/**
	 * Writes the version line, then one placement per line.
	 */
	public static void saveProjects(File file, ArrayList<? extends SchematicPlacement> entries, int version) {
		ArrayList<String> lines = new ArrayList<>();
		for (SchematicPlacement entry : entries) {
			lines.add(entry.toMap().encode());
		}
		writeEntries(file, lines, version);
	}

	static void writeEntries(File file, List<String> lines, int version) {
		// Inserts into the list it is given. Both callers in this package pass a list built just
		// for writing.
		lines.add(0, Integer.toString(version));
		FileWriter.writeAll(file, lines, false);
	}

	/**
	 * @return the lines after the version line; none when there is no file yet
	 */
	static List<String> readEntries(File file) {
		if (!file.exists()) {
			return new ArrayList<>();
		}
		ArrayList<String> lines = FileWriter.read(file);
		// min stops an empty file from failing, because subList(0, 0) gives no entries. The result
		// is a view of lines.
		return lines.subList(Math.min(1, lines.size()), lines.size());
	}

	private static Structure find(int id) {
		for (Structure structure : structures) {
			// Each id is in the library at most once, because entries are only added after find
			// misses.
			if (structure.getId() == id) {
				return structure;
			}
		}
		return null;
	}

	public static boolean hasStructure(ItemBase item) {
		return find(item.getId()) != null;
	}

	/**
	 * Adds the structure to the library, or removes it with its pieces when it is there.
	 */
	public static void toggleStructure(ItemBase item) {
		Structure structure = find(item.getId());
		if (structure == null) {
			structures.add(new Structure(item));
		} else {
			// The piece files on disk are left where they are.
			structures.remove(structure);
		}
		save();
	}

	/**
	 * Adds the given parts (records of StructureData.bodies) to the structure in the library, all
	 * of its parts when none is given, and opens the placement page with the last of them.
	 */
	public static void addPieceToStructure(ItemBase item, String... parts) {
		Structure structure = find(item.getId());
		if (structure == null) {
			structure = new Structure(item);
			structures.add(structure);
		}
		if (parts.length == 0) {
			parts = StructureData.bodies.getRow(item.getId()).split("\ufffc");
		}
		SchematicPlacement piece = null;
		// piece ends up as the last part's piece, and that one is opened.
		for (String part : parts) {
			piece = structure.addPiece(part.split("\ufffb"));
		}
		// Saved before the page opens.
		save();
		ProgressManager.setStructure(piece);
		MainFrame.openPageAt(ProgressManager.STRUCTURE);
	}

	/**
	 * @return the library in the order the structures were added
	 */
	public static List<Structure> getStructures() {
		return structures;
	}
}
