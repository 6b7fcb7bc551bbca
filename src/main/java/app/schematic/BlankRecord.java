package app.schematic;

import state.StateMap;

/**
 * One entry of a placement's "plc" list, kept as read and written back unchanged.
 */
public class BlankRecord {
	private final StateMap data;

	public BlankRecord(StateMap data, SchematicPlacement owner) {
		this.data = data;
	}

	public StateMap toData() {
		// The map as it was read in, returned unchanged for writing back.
		return data;
	}
}
