package app.paste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import net.minecraft.init.Blocks;

import app.blockstate.BlockVariant;

public class RegionOpsTest {
	/** height layers of 2 x 2, each cell its own variant */
	private static BlockVariant[][][] column(int height) {
		BlockVariant[][][] region = new BlockVariant[height][2][2];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < 2; x++)
				for (int z = 0; z < 2; z++)
					region[y][x][z] = new BlockVariant(Blocks.STONE, 0);
		return region;
	}

	@Test
	public void sliceKeepsTheLayersInsideTheWorld() {
		// 100 layers from 200: the 56 up to 255 remain
		BlockVariant[][][] tall = column(100);
		Region top = RegionOps.sliceRegion(tall, 200);
		assertEquals(56, top.getExtentZ());
		assertEquals(56, RegionOps.clipRegion(tall, top, 3, 100, 100).getBlocks().length);
		// 10 layers from -6: the 4 from 0 remain, starting at layer 6
		BlockVariant[][][] low = column(10);
		Region bottom = RegionOps.sliceRegion(low, -6);
		assertEquals(6, bottom.getExtentX());
		assertEquals(4, bottom.getExtentZ());
		BlockVariant[][][] clipped = RegionOps.clipRegion(low, bottom, 3, 100, 100).getBlocks();
		for (int y = 0; y < 4; y++)
			for (int x = 0; x < 2; x++)
				for (int z = 0; z < 2; z++)
					assertSame(low[6 + y][x][z], clipped[y][x][z]);
	}
}
