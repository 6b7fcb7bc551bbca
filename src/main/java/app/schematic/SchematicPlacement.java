package app.schematic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import state.StateList;
import state.StateMap;
import app.blockstate.Blueprint;
import app.blockstate.SchematicReader;
import app.misc.ByteReader;
import app.paste.Paster;
import builder.Symbols;
import app.log.ErrorLog;
import settings.Settings;
import ui3.Images;

/**
 * A Schematic that can be placed in the world.
 */
public class SchematicPlacement implements Blueprint, Symbols {
	private List<BlankRecord> entries;
	private Structure owner;
	private String name;
	private String path;
	private String dataFile;
	private int quantity;
	private int blockCount;
	private int variantCount;
	private int width;
	private int height;
	private int length;
	private int offsetX;
	private int offsetY;
	private int offsetZ;
	private boolean addMode;

	/**
	 * Every numeric key must be present and hold a Long, because a missing one fails on unboxing.
	 * Without "plc" the placement starts with no entries.
	 */
	public SchematicPlacement(StateMap map, Structure parent) {
		owner = parent;
		StateList arr = (StateList) map.get("plc");
		if (arr == null) {
			entries = new LinkedList<BlankRecord>();
		} else {
			entries = new ArrayList<BlankRecord>(arr.size());
			for (Object obj : arr) {
				entries.add(new BlankRecord((StateMap) obj, this));
			}
		}
		name = (String) map.get("nme");
		path = (String) map.get("pth");
		dataFile = (String) map.get("dat");
		quantity = (int) (long) (Long) map.get("pqu");
		blockCount = (int) (long) (Long) map.get("blk");
		variantCount = (int) (long) (Long) map.get("dbl");
		width = (int) (long) (Long) map.get("wdt");
		height = (int) (long) (Long) map.get("hgt");
		length = (int) (long) (Long) map.get("len");
		offsetX = (int) (long) (Long) map.get("ox");
		offsetY = (int) (long) (Long) map.get("oy");
		offsetZ = (int) (long) (Long) map.get("oz");
		// addMode is true only when the stored value is the Boolean true that toMap writes.
		addMode = Boolean.TRUE.equals(map.get("add"));
	}

	public StateMap toMap() {
		StateMap map = new StateMap();
		// An empty entry list is left out entirely; the map constructor reads a missing "plc" back
		// as an empty list.
		if (entries.size() > 0) {
			StateList arr = new StateList();
			for (BlankRecord record : entries) {
				arr.add(record.toData());
			}
			map.put("plc", arr);
		}
		// A null name is omitted rather than stored.
		if (name != null) {
			map.put("nme", name);
		}
		map.put("pth", path);
		map.put("dat", dataFile);
		map.put("pqu", quantity);
		map.put("blk", blockCount);
		map.put("dbl", variantCount);
		map.put("wdt", width);
		map.put("hgt", height);
		map.put("len", length);
		map.put("ox", offsetX);
		map.put("oy", offsetY);
		map.put("oz", offsetZ);
		map.put("add", addMode);
		return map;
	}

	/**
	 * Constructs a schematic from a record: block count, dimension characters and an optional name.
	 */
	public SchematicPlacement(String[] rec, Structure parent) {
		entries = new LinkedList<BlankRecord>();
		// Here dataFile is the current time formatted by Images.DATE_FORMAT.
		dataFile = Images.DATE_FORMAT.format(new Date());
		owner = parent;
		// rec[0] must parse as a decimal int.
		blockCount = Integer.parseInt(rec[0]);
		// The dimensions are the codes of the first three characters of rec[1], x, y and z.
		width = rec[1].charAt(0);
		height = rec[1].charAt(1);
		length = rec[1].charAt(2);
		if (rec.length == 3) {
			name = rec[2];
		}
	}

	/**
	 * An empty placement, filled later through the setters and applyTo.
	 */
	protected SchematicPlacement() {
		entries = new LinkedList<BlankRecord>();
		dataFile = Images.DATE_FORMAT.format(new Date());
	}

	@Override
	public void placeAt(int x, int y, int z, int rotation, boolean flatten) {
		// Header values are reloaded from the data file first, so Paster and shouldPlaceQuickly
		// see what the file currently holds.
		applyTo(this);
		Paster.start(this, rotation, x, y, z, flatten, shouldPlaceQuickly());
	}

	/**
	 * Reads the header of the blueprint's data file and applies the stored values to it
	 */
	public static void applyTo(Blueprint schematic) {
		// Each field starts with its tag character. The 0xF7 field carries a decimal count parsed
		// from the rest of its text. The other recognised tags carry one value character whose
		// code is used directly, so a code of 12 sets 12. Unrecognised tags are ignored. A missing
		// file changes nothing; an IOException is logged and leaves values already applied in place.
		ByteReader datread = null;
		try {
			datread = schematic.openDataStream();
			if (datread == null) {
				return;
			}

			for (String s : SchematicReader.readEncodedData(datread)) {
				if (s.charAt(0) == '\u00f7') {
					schematic.setBlockCount(Integer.parseInt(s
							.substring(1)));
				} else if (s.charAt(0) == '\u00fd') {
					// The exporter writes its palette size under 0xFD, so variantCount becomes the
					// number of distinct block variants.
					schematic.setVariantCount(s.charAt(1));
				} else if (s.charAt(0) == '\u00fa') {
					// The exporter writes the grid length under 0xFA and the grid width under
					// 0xFC, so width here is the exporter's length axis.
					schematic.setWidth(s.charAt(1));
				} else if (s.charAt(0) == '\u00fb') {
					schematic.setHeight(s.charAt(1));
				} else if (s.charAt(0) == '\u00fc') {
					schematic.setLength(s.charAt(1));
				} else if (s.charAt(0) == '\u00e9') {
					schematic.setOffsetX(s.charAt(1));
				} else if (s.charAt(0) == '\u00ea') {
					schematic.setOffsetY(s.charAt(1));
				} else if (s.charAt(0) == '\u00eb') {
					schematic.setOffsetZ(s.charAt(1));
				}
			}
		} catch (IOException e) {
			ErrorLog.log(e);
		} finally {
			// The stream is null when opening failed or openDataStream returned null, so the close
			// is guarded.
			if (datread != null) {
				try {
					datread.close();
				} catch (IOException e) {
					ErrorLog.log(e);
				}
			}
		}
	}

	public void setOwner(Structure parent) {
		owner = parent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public void incrementQuantity() {
		++quantity;
	}

	@Override
	public void setBlockCount(int blockCount) {
		this.blockCount = blockCount;
	}

	@Override
	public void setVariantCount(int variantCount) {
		this.variantCount = variantCount;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public void setLength(int length) {
		this.length = length;
	}

	@Override
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	@Override
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	@Override
	public void setOffsetZ(int offsetZ) {
		this.offsetZ = offsetZ;
	}

	public Structure getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String getDataFile() {
		return dataFile;
	}

	@Override
	public int getQuantity() {
		return quantity;
	}

	@Override
	public int getBlockCount() {
		return blockCount;
	}

	@Override
	public int getVariantCount() {
		return variantCount;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public int getOffsetX() {
		return offsetX;
	}

	@Override
	public int getOffsetY() {
		return offsetY;
	}

	@Override
	public int getOffsetZ() {
		return offsetZ;
	}

	@Override
	public ByteReader openDataStream() {
		// A missing file is logged and yields null instead of throwing.
		try {
			return new ByteReader(new File(path));
		} catch (FileNotFoundException e) {
			ErrorLog.log(e);
			return null;
		}
	}

	@Override
	public boolean shouldPlaceQuickly() {
		// "quickly" always places quickly, "qNever" never, "auto" below the block limit.
		if (!Settings.getString("placeQuickly").equals("auto")) {
			return Settings.getString("placeQuickly").equals("quickly");
		} else {
			// If the setting cannot be read as an int, the failure is logged and 40000 blocks is
			// used as the limit.
			try {
				return blockCount < Settings.getInt("placeQuicklyBlks");
			} catch (Exception e) {
				ErrorLog.log(e);
				return blockCount < 40000;
			}
		}
	}
}
