package app.paste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

import app.cache.LocalStructure;
import settings.Settings;

public class PasterTest {
	/**
	 * 2 x 2 x 3 (x, y, z): layer 0 holds three stone along z at x 0, then a furnace facing north,
	 * air and planks:1 at x 1; layer 1 holds only glowstone at (1, 1, 1).
	 */
	private static File house;

	@BeforeClass
	public static void setUp() throws Exception {
		StandIn.start();
		String palette = "" + StandIn.variant(Blocks.STONE, 0) + StandIn.variant(Blocks.FURNACE, 2)
				+ StandIn.variant(Blocks.GLOWSTONE, 0) + StandIn.variant(Blocks.PLANKS, 1);
		String body = "\1\3\2" + "\3\0\5" + "\1\0\3" + "\0\4\0";
		house = StandIn.writeStr("house", 2, 2, 3, 6, palette, body, "\0\0");
	}

	@Test
	public void strIsPlacedQuicklyAndSlowlyTurnedForEachDirection() throws Exception {
		// world offsets of the furnace (1,0,0), the planks (1,0,2) and the glowstone (1,1,1) per
		// direction, and the furnace's facing: north 2 turned a quarter clockwise per step is east 5,
		// south 3, west 4
		int[][] furnace = {{0, 0, 1}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}};
		int[][] planks = {{-2, 0, 1}, {-1, 0, -2}, {2, 0, -1}, {1, 0, 2}};
		int[][] glowstone = {{-1, 1, 1}, {-1, 1, -1}, {1, 1, -1}, {1, 1, 1}};
		int[] facing = {5, 3, 4, 2};
		for (boolean quickly : new boolean[] {true, false}) {
			for (int dir = 0; dir < 4; dir++) {
				World world = StandIn.newWorld();
				StandIn.place(new LocalStructure(house), dir, 100, 64, 100, false, quickly);
				String run = (quickly ? "quickly" : "slowly") + ", direction " + dir;
				assertSame(run, Blocks.FURNACE.func_176203_a(facing[dir]), world.getBlockState(at(furnace[dir])));
				assertSame(run, Blocks.PLANKS.func_176203_a(1), world.getBlockState(at(planks[dir])));
				BlockPos light = at(glowstone[dir]);
				assertSame(run, Blocks.GLOWSTONE.func_176223_P(), world.getBlockState(light));
				assertEquals(run, 6, countBlocks(world));
				if (!quickly) {
					assertEquals(run, 15, world.getLightFor(EnumSkyBlock.BLOCK, light));
					assertEquals(run, 14, world.getLightFor(EnumSkyBlock.BLOCK, light.func_177984_a()));
				}
			}
		}
	}

	@Test
	public void flattenClearsTheBoxBeforePlacing() throws Exception {
		World world = StandIn.newWorld();
		for (int x = 99; x <= 102; x++)
			for (int z = 99; z <= 103; z++)
				world.func_175656_a(new BlockPos(x, 64, z), Blocks.DIRT.func_176223_P());
		StandIn.place(new LocalStructure(house), 3, 100, 64, 100, true, true);
		assertSame(Blocks.field_150350_a, world.getBlockState(new BlockPos(101, 64, 101)).func_177230_c());
		assertSame(Blocks.DIRT, world.getBlockState(new BlockPos(102, 64, 101)).func_177230_c());
		assertSame(Blocks.DIRT, world.getBlockState(new BlockPos(101, 64, 103)).func_177230_c());
	}

	@Test
	public void beaconChestAndFlowerPotContentsComeBack() throws Exception {
		String palette = "" + StandIn.variant(Blocks.CHEST, 2) + StandIn.variant(Blocks.FLOWER_POT, 0)
				+ StandIn.variant(Blocks.BEACON, 0);
		// beacon (type 1) at (0,0,2): primary effect 1, secondary 10, 4 levels; chest (type 3) at
		// (0,0,0): slot 0 five stone, slot 26 three diamonds; flower pot (type 8) at (0,0,1) holding
		// planks:2; then the end of the chain
		String tiles = "\0" + "\1\1" + "\0\0\2" + "\1\n\4" + "\3\1" + "\0\0\0" + "\2" + "\0\1\5\0"
				+ "\u001a\u0108\3\0" + "\u0008\1" + "\0\0\1" + "\5\2" + "\0";
		File file = StandIn.writeStr("chest", 1, 1, 3, 3, palette, "\2\3\4", tiles);
		World world = StandIn.newWorld();
		StandIn.place(new LocalStructure(file), 0, 10, 70, 10, false, true);
		TileEntityChest chest = (TileEntityChest) world.func_175625_s(new BlockPos(10, 70, 10));
		assertEquals("5xminecraft:stone@0", chest.func_70301_a(0).toString());
		assertSame(Items.DIAMOND, chest.func_70301_a(26).func_77973_b());
		assertEquals(3, chest.func_70301_a(26).getCount());
		TileEntityFlowerPot pot = (TileEntityFlowerPot) world.func_175625_s(new BlockPos(9, 70, 10));
		ItemStack flower = pot.getFlowerItemStack();
		assertEquals("1xminecraft:planks@2", flower.toString());
		TileEntityBeacon beacon = (TileEntityBeacon) world.func_175625_s(new BlockPos(8, 70, 10));
		assertEquals(4, beacon.getField(0));
		assertEquals(1, beacon.getField(1));
		assertEquals(10, beacon.getField(2));
	}

	@Test
	public void automaticModePlacesQuicklyBelowTheBlockLimit() throws Exception {
		LocalStructure structure = new LocalStructure(house);
		Settings.setText("placeQuickly", "auto");
		Settings.setInt("placeQuicklyBlks", 7);
		assertTrue(structure.shouldPlaceQuickly());
		Settings.setInt("placeQuicklyBlks", 6);
		assertFalse(structure.shouldPlaceQuickly());
	}

	@Test
	public void strReachingAboveTheWorldIsPlacedSlowlyUpToTheTop() throws Exception {
		World world = StandIn.newWorld();
		StandIn.place(new LocalStructure(house), 3, 100, 255, 100, false, false);
		assertEquals(3, Paster.stage);
		assertSame(Blocks.PLANKS.func_176203_a(1), world.getBlockState(new BlockPos(101, 255, 102)));
	}

	@Test
	public void strCutShortInItsTileSectionStillFinishes() throws Exception {
		// a chest section that announces one chest and ends
		File file = StandIn.writeStr("cut", 1, 1, 1, 1, "" + StandIn.variant(Blocks.CHEST, 2), "\2", "\0\3\1");
		World world = StandIn.newWorld();
		StandIn.place(new LocalStructure(file), 0, 10, 70, 10, false, true);
		assertEquals(3, Paster.stage);
		assertSame(Blocks.CHEST, world.getBlockState(new BlockPos(10, 70, 10)).func_177230_c());
	}

	private static BlockPos at(int[] offset) {
		return new BlockPos(100 + offset[0], 64 + offset[1], 100 + offset[2]);
	}

	private static int countBlocks(World world) {
		int count = 0;
		for (int x = 95; x <= 105; x++)
			for (int y = 60; y <= 70; y++)
				for (int z = 95; z <= 105; z++)
					if (world.getBlockState(new BlockPos(x, y, z)).func_177230_c() != Blocks.field_150350_a)
						count++;
		return count;
	}
}
