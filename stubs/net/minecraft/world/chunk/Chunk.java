// Stand-in for Minecraft 1.11.2: a 16x256x16 column of 16 sections with its height map.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class Chunk {
    /** NULL_BLOCK_STORAGE */
    public static final ExtendedBlockStorage field_186036_a = null;

    private final World world;
    public final int x, z;
    private final ExtendedBlockStorage[] storage = new ExtendedBlockStorage[16];
    /** index z << 4 | x: the first y above the highest block that stops light */
    private final int[] heightMap = new int[256];

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    /** getBlockStorageArray: the chunk's own sections, null where empty */
    public ExtendedBlockStorage[] func_76587_i() { return storage; }

    /** getHeightMap */
    public int[] func_177445_q() { return heightMap; }

    /** canSeeSky */
    public boolean func_177444_d(BlockPos pos) {
        return pos.func_177956_o() >= heightMap[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)];
    }

    public IBlockState getBlockState(int x, int y, int z) {
        ExtendedBlockStorage section = y < 0 || y > 255 ? null : storage[y >> 4];
        return section == null ? Blocks.field_150350_a.func_176223_P() : section.func_177485_a(x & 15, y & 15, z & 15);
    }

    private int opacity(int x, int y, int z) {
        IBlockState state = getBlockState(x, y, z);
        return state.func_177230_c().getLightOpacity(state, world, new BlockPos(x, y, z));
    }

    /** writes the state (y in 0..255) and keeps the height map; returns the old state */
    public synchronized IBlockState setBlockState(BlockPos pos, IBlockState state) {
        int x = pos.func_177958_n() & 15, y = pos.func_177956_o(), z = pos.func_177952_p() & 15;
        IBlockState old = getBlockState(x, y, z);
        ExtendedBlockStorage section = storage[y >> 4];
        if (section == null) {
            // Minecraft returns null here, and also when the state is unchanged; this stub returns
            // the old state.
            if (state.func_177230_c() == Blocks.field_150350_a) return old;
            section = new ExtendedBlockStorage(y >> 4 << 4, !world.field_73011_w.func_177495_o());
            for (int i = 0; i < 4096; i++)
                if ((y >> 4 << 4) + (i >> 8) >= heightMap[(i >> 4 & 15) << 4 | (i & 15)])
                    section.func_76657_c(i & 15, i >> 8, i >> 4 & 15, 15);
            storage[y >> 4] = section;
        }
        section.func_177484_a(x, y & 15, z, state);
        int column = z << 4 | x;
        if (opacity(x, y, z) > 0) {
            if (y >= heightMap[column]) heightMap[column] = y + 1;
        } else if (y == heightMap[column] - 1) {
            int top = y;
            while (top > 0 && opacity(x, top - 1, z) == 0) top--;
            heightMap[column] = top;
        }
        // Unlike Minecraft, no break or add hooks of the blocks run, the tile entity stays, and
        // the chunk is not marked modified.
        return old;
    }

    /** generateSkylightMap: recomputes the height map and lights everything the sky reaches */
    public synchronized void func_76603_b() {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int light = 15;
                heightMap[z << 4 | x] = 0;
                for (int y = 255; y >= 0; y--) {
                    int opacity = opacity(x, y, z);
                    if (opacity > 0 && heightMap[z << 4 | x] == 0) heightMap[z << 4 | x] = y + 1;
                    // Minecraft also takes one off for each transparent block once light is below
                    // 15; here it stays level.
                    light = Math.max(0, light - opacity);
                    if (storage[y >> 4] != null) storage[y >> 4].func_76657_c(x, y & 15, z, light);
                }
            }
        }
    }

    /** setChunkModified */
    public void func_76630_e() { }

    /** checkLight */
    public void func_150809_p() { }
}
