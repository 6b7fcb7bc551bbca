package app.cache;

import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.AbstractMap;

import org.junit.Test;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import app.data.StructureImporter;
import app.paste.StandIn;

public class LocalStructureTest {

	@Test
	public void schematicAddedOnTheLocalPagePlacesTheBlocksOfItsSource() throws Exception {
		StandIn.start();
		// Width 3 (x), Height 2, Length 2 (z); index (h * 2 + l) * 3 + w: stone:1, wool:5, glass,
		// air, furnace:3, planks; then dirt, air, torch:5, glowstone, air, cobblestone
		byte[] blocks = {1, 35, 20, 0, 61, 5, 3, 0, 50, 89, 0, 4};
		byte[] data = {1, 5, 0, 0, 3, 0, 0, 0, 5, 0, 0, 0};
		CompoundBinaryTag schematic = CompoundBinaryTag.builder().putShort("Width", (short) 3)
				.putShort("Height", (short) 2).putShort("Length", (short) 2).putString("Materials", "Alpha")
				.putByteArray("Blocks", blocks).putByteArray("Data", data).build();
		File file = new File(File.createTempFile("ism", "").getParentFile(), "tower.schematic");
		BinaryTagIO.writer().writeNamed(new AbstractMap.SimpleEntry<String, CompoundBinaryTag>("Schematic", schematic),
				file.toPath(), BinaryTagIO.Compression.GZIP);

		StructureImporter.importFile(file);
		LocalStructure tower = null;
		for (LocalStructure structure : LocalStructureCache.getStructures())
			if (structure.getName().equals("tower"))
				tower = structure;

		World world = StandIn.newWorld();
		StandIn.place(tower, 3, 20, 64, 30, false, true);
		for (int i = 0; i < blocks.length; i++) {
			int w = i % 3, l = i / 3 % 2, h = i / 6;
			// the length axis runs along -x, the width axis along +z
			BlockPos pos = new BlockPos(20 + 1 - l, 64 + h, 30 + w);
			assertSame("cell " + i, Block.func_149729_e(blocks[i]).func_176203_a(data[i]), world.getBlockState(pos));
		}
	}
}
