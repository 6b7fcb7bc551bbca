package app.blockstate;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

import app.paste.Paster;

/**
 * A block state (block and meta) with its states turned for the four paste directions. The table
 * built by initBlocks is ordered by block id, then meta; .str palettes store indices into it.
 */
public class BlockVariant {
	/**
	 * Turn per paste direction, matching Paster's position mapping: 0 a quarter clockwise, 1 half,
	 * 2 a quarter anticlockwise, 3 none.
	 */
	private static final Rotation[] ROTATIONS = {Rotation.CLOCKWISE_90, Rotation.CLOCKWISE_180,
			Rotation.COUNTERCLOCKWISE_90, Rotation.NONE};

	/**
	 * Empty until initBlocks runs. A palette index is only meaningful against the table that
	 * initBlocks built.
	 */
	private static BlockVariant[] variants = new BlockVariant[0];
	private static HashMap<IBlockState, Integer> indices = new HashMap<IBlockState, Integer>();

	// origin and direction of the running paste, set by setCursor
	private static int cursorDir, cursorX, cursorY, cursorZ;

	/**
	 * Indexed by paste direction 0..3, the same index as cursorDir and ROTATIONS.
	 */
	private final IBlockState[] states = new IBlockState[4];
	private int uses;

	public BlockVariant(Block block, int meta) {
		// initBlocks only calls this with a meta the block has already accepted.
		IBlockState state = block.func_176203_a(meta);
		for (int dir = 0; dir < 4; dir++) {
			states[dir] = state.func_185907_a(ROTATIONS[dir]);
		}
	}

	/**
	 * Builds the table from every registered block except air, ids 1..4095 and metas 0..15; a meta
	 * the block rejects, or one giving a state already listed, is skipped.
	 */
	public static void initBlocks() {
		ArrayList<BlockVariant> list = new ArrayList<BlockVariant>();
		HashMap<IBlockState, Integer> map = new HashMap<IBlockState, Integer>();
		// Ids 1..4095 and metas 0..15 give at most 4095 x 16 = 65520 tries.
		for (int id = 1; id < 4096; id++) {
			Block block = Block.func_149729_e(id);
			if (block == Blocks.field_150350_a) {
				continue;
			}
			for (int meta = 0; meta < 16; meta++) {
				IBlockState state;
				try {
					state = block.func_176203_a(meta);
				} catch (IllegalArgumentException e) {
					continue;
				}
				// Several metas can give the same state. Only the first keeps an index, so indices
				// stay dense and in id, then meta, order.
				if (!map.containsKey(state)) {
					map.put(state, list.size());
					list.add(new BlockVariant(block, meta));
				}
			}
		}
		// The previous table stays in use until the loop has finished.
		indices = map;
		variants = list.toArray(new BlockVariant[list.size()]);
	}

	public static BlockVariant[] allVariants() {
		return variants;
	}

	public static void resetUseCounts() {
		for (BlockVariant variant : variants) {
			variant.uses = 0;
		}
	}

	/**
	 * @return -2 for air, -1 for a state not in the table, else its index
	 */
	public static int findIndex(Block block, int meta) {
		if (block == Blocks.field_150350_a) {
			return -2;
		}
		// Looked up by state, so a meta whose state duplicates another gets the index of the first
		// meta that gave that state.
		Integer index = indices.get(block.func_176203_a(meta));
		return index == null ? -1 : index;
	}

	/**
	 * Must be called before placeBlock for each paste. The values are shared by every variant.
	 */
	public static void setCursor(int dir, int x, int y, int z) {
		cursorDir = dir;
		cursorX = x;
		cursorY = y;
		cursorZ = z;
	}

	/**
	 * Only resetUseCounts sets this back to zero.
	 */
	public void addUses(int count) {
		uses += count;
	}

	public int getUseCount() {
		return uses;
	}

	/**
	 * @return the state for each paste direction 0..3
	 */
	public IBlockState[] getStates() {
		return states;
	}

	/**
	 * Writes this state at structure cell (x, y, z) turned about the cursor, straight into the
	 * chunk section, and hands the position to Paster for relighting.
	 */
	public void placeBlock(int x, int y, int z) {
		BlockPos pos;
		// Example for direction 0: cell (1, 0, 2) with the cursor at (10, 64, 10) lands at (8, 64,
		// 11).
		if (cursorDir == 0) {
			pos = new BlockPos(cursorX - z, cursorY + y, cursorZ + x);
		} else if (cursorDir == 1) {
			pos = new BlockPos(cursorX - x, cursorY + y, cursorZ - z);
		} else if (cursorDir == 2) {
			pos = new BlockPos(cursorX + z, cursorY + y, cursorZ - x);
		} else {
			pos = new BlockPos(cursorX + x, cursorY + y, cursorZ + z);
		}
		// a cell above or below the world is left out, as the world's own setter leaves it
		if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) {
			return;
		}
		// Uses the state turned for the same direction as the position mapping above.
		WorldHelper.setBlockState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), states[cursorDir]);
		// Only cells inside heights 0..255 are handed on and counted towards progress.
		Paster.addPosition(pos);
		Paster.incrementProgress();
	}
}
