package app.schematic;

import java.util.ArrayList;

import app.browse.ItemBase;
import app.browse.TextItem;
import app.mod.ModConstants;
import app.theme.Theme;
import de.dravonor.ism.StructureData;
import state.StateList;
import state.StateMap;

/**
 * A catalogue structure in the user's library, with the pieces chosen from it for placing.
 */
public class Structure implements ModConstants {

	private final ItemBase query;
	private final ArrayList<SchematicPlacement> pieces = new ArrayList<>();

	public Structure(ItemBase query) {
		this.query = query;
	}

	/**
	 * Reads a structure written by toMap; a structure of several parts gets the card of a
	 * collection.
	 */
	Structure(StateMap map) {
		// The map gives the id back as a Long, so it is unboxed and then narrowed to int.
		this(cardOf((int) (long) (Long) map.get("id")));
		for (Object piece : (StateList) map.get("pcs")) {
			pieces.add(new SchematicPlacement((StateMap) piece, this));
		}
	}

	private static ItemBase cardOf(int id) {
		// Attribute 6 is 1 for a structure of several parts, the same test LibraryIds uses.
		return StructureData.getAttribute(6, id) == 1 ? new TextItem(id) : new ItemBase(id);
	}

	StateMap toMap() {
		StateMap map = new StateMap();
		map.put("id", getId());
		StateList list = new StateList();
		for (SchematicPlacement piece : pieces) {
			list.add(piece.toMap());
		}
		map.put("pcs", list);
		return map;
	}

	/**
	 * @param rec one part of the catalogue: block count, dimensions and, for a part of several, its
	 *            name
	 * @return the piece of that name, added first when the structure does not have it yet
	 */
	SchematicPlacement addPiece(String[] rec) {
		SchematicPlacement piece = new SchematicPlacement(rec, this);
		for (SchematicPlacement p : pieces) {
			// Matched by name, with null matching null, so there is at most one unnamed piece.
			if (p.getName() == null ? piece.getName() == null : p.getName().equals(piece.getName())) {
				return p;
			}
		}
		// Each piece is kept in its own file in the structure folder of the mod.
		piece.setPath(Theme.getModDir() + STRUCTURES_DIR + getId() + "_" + pieces.size() + STR_EXTENSION);
		pieces.add(piece);
		return piece;
	}

	public ItemBase getQuery() {
		return query;
	}

	public Project getProject() {
		// A new Project on every call, built from the card's creator id.
		return new Project(query.detail);
	}

	public String getTitle() {
		return query.getTitle();
	}

	public int getId() {
		return query.getId();
	}
}
