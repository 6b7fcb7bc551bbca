/*
 * Static world access built on one shared world, its chunk provider and one player, so setWorld
 * must run before any block read or write and setPlayer before the player helpers. Block reads go
 * straight to chunk section storage and return the air default state for heights outside the
 * sections or for empty sections. Writes either go through the world or straight into section
 * storage.
 */
package app.blockstate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import lang.Messages;

/**
 * A class for setting blocks in the world using the Minecraft API
 */
public class WorldHelper {
	private static EntityPlayer player;
	private static World world;
	private static IChunkProvider chunkProvider;

	/**
	 * Returns false without a player; otherwise it sends the message looked up under "cha." plus
	 * key.
	 */
	public static boolean sendChatMessage(String key) {
		if (player != null) {
			player.func_146105_b(new TextComponentString(
					Messages.get("cha." + key)), true);
		} else {
			return false;
		}
		return true;
	}

	public static Chunk getChunk(int x, int z) {
		// The arithmetic shift floors, so x = -1 gives chunk -1, not 0.
		return chunkProvider.func_186025_d(x >> 4, z >> 4);
	}

	public static IBlockState getBlockState(int x, int y, int z) {
		ExtendedBlockStorage storags[] = world.func_72964_e(x >> 4, z >> 4)
				.func_76587_i();
		// Section index is y >> 4 and local y is y & 0xF, e.g. y = 70 reads section 4, row 6.
		if (y < 0 || (y >> 4) >= storags.length) {
			return Blocks.field_150350_a.func_176223_P();
		}
		ExtendedBlockStorage storage = storags[y >> 4];
		if (storage != null) {
			return storage.func_177485_a(x & 0xF, y & 0xF, z & 0xF);
		} else {
			return Blocks.field_150350_a.func_176223_P();
		}
	}

	public static Block getBlock(int x, int y, int z) {
		return getBlockState(x, y, z).func_177230_c();
	}

	private static Block getBlockAt(BlockPos pos) {
		return getBlockState(pos.func_177958_n(), pos.func_177956_o(),
				pos.func_177952_p()).func_177230_c();
	}

	public static int getBlockId(int x, int y, int z) {
		IBlockState state = getBlockState(x, y, z);
		// Returns the int that func_176201_c derives from the state, the call the exporter also
		// uses to turn states back into meta values.
		return state.func_177230_c().func_176201_c(state);
	}

	public static void setBlock(int x, int y, int z, Block block) {
		world.func_175656_a(new BlockPos(x, y, z), block.func_176223_P());
	}

	public static void setBlockWithMeta(int x, int y, int z, Block block,
			int meta) {
		world.func_175656_a(new BlockPos(x, y, z), block.func_176203_a(meta));
	}
	
	/**
	 * Writes the state straight into the chunk storage, creating the section if needed.
	 */
	public static void setBlockState(int x, int y, int z, IBlockState state) {
		Chunk chunk = getChunk(x,z);
		ExtendedBlockStorage storage = chunk.func_76587_i()[y >> 4];
		// A missing section is created with base y (y >> 4) << 4, e.g. 64 for y = 70, and stored
		// in the chunk's array so later writes reuse it.
		if (storage == null) {
			ExtendedBlockStorage arr[] = chunk.func_76587_i();
			ExtendedBlockStorage newStorage = new ExtendedBlockStorage(
					(y >> 4) << 4, !world.field_73011_w.func_177495_o());
			arr[y >> 4] = newStorage;
			storage = newStorage;
		}
		// Unlike setBlock and setBlockWithMeta, this does not go through world.func_175656_a.
		storage.func_177484_a(x & 15, y & 15, z & 15, state);
	}

	public static String getBlockName(Block block) {
		// Only the "minecraft:" prefix is removed; other namespaces keep theirs.
		return Block.field_149771_c.func_177774_c(block).toString()
				.replace("minecraft:", "");
	}

	public static String getBlockNameAt(BlockPos pos) {
		return getBlockName(getBlockAt(pos));
	}

	public static String getItemName(Item item) {
		return Item.field_150901_e.func_177774_c(item).toString()
				.replace("minecraft:", "");
	}

	public static int getPlayerRotation() {
		// Yaw in quarter turns, rounded and masked to 0..3, e.g. 100 gives floor(1.61) = 1 and
		// -100 gives floor(-0.61) = -1, so -1 & 3 = 3.
		return MathHelper.func_76128_c(player.field_70177_z * 4.0 / 360.0 + 0.5) & 3;
	}

	public static BlockPos getPlayerPos() {
		BlockPos pos = player.func_180425_c();
		// For an integer c, Math.round(c - 0.5) is c, e.g. 4 gives round(3.5) = 4 and -3 gives
		// round(-3.5) = -3.
		return new BlockPos((int) Math.round(pos.func_177958_n() - 0.5),
				(int) Math.round(pos.func_177956_o() - 0.5),
				(int) Math.round(pos.func_177952_p() - 0.5));
	}

	public static void dropItem(Item item) {
		if (player != null) {
			player.func_145779_a(item, 1);
		}
	}

	public static void setWorld(World world) {
		WorldHelper.world = world;
		// The provider is cached here, so getChunk and setBlockState follow a world change only
		// through this method.
		chunkProvider = WorldHelper.world.func_72863_F();
	}

	public static World getWorld() {
		return world;
	}

	public static void setPlayer(EntityPlayer player) {
		WorldHelper.player = player;
	}

	public static EntityPlayer getPlayer() {
		return player;
	}
}
