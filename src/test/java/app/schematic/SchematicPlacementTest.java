package app.schematic;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import net.minecraft.init.Blocks;

import app.cache.LocalStructure;
import app.paste.StandIn;
import parser.StateParser;
import state.StateMap;

public class SchematicPlacementTest {

	@Test
	public void addModeComesBackFromItsSavedLine() throws Exception {
		String line = "{\"pth\":\"a.str\",\"dat\":\"d\",\"pqu\":0,\"blk\":1,\"dbl\":1,\"wdt\":1,\"hgt\":1,\"len\":1,"
				+ "\"ox\":0,\"oy\":0,\"oz\":0,\"add\":true}";
		SchematicPlacement placement = new SchematicPlacement((StateMap) new StateParser().parse(line), null);
		assertEquals(true, placement.toMap().get("add"));
	}

	@Test
	public void aPlacementWhoseFileIsGoneOrEmptyKeepsItsSizes() throws Exception {
		StandIn.start();
		File file = StandIn.writeStr("gone", 2, 3, 4, 1, "" + StandIn.variant(Blocks.STONE, 0), "\2", "\0\0");
		LocalStructure structure = new LocalStructure(file);
		new FileOutputStream(file).close();
		SchematicPlacement.applyTo(structure);
		file.delete();
		SchematicPlacement.applyTo(structure);
		assertEquals(2, structure.getWidth());
		assertEquals(3, structure.getHeight());
		assertEquals(4, structure.getLength());
	}
}
