// Stand-in for Minecraft 1.11.2: a 16x16x16 section of states with block and sky light.
package net.minecraft.world.chunk.storage;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class ExtendedBlockStorage {
    private final IBlockState[] states = new IBlockState[4096];
    private final byte[] blockLight = new byte[4096];
    /**
     * Bytes, not Minecraft's four-bit nibbles.
     */
    private final byte[] skyLight = new byte[4096];

    /**
     * Ignores both arguments and always keeps sky light, which Minecraft omits when storeSkylight
     * is false.
     */
    public ExtendedBlockStorage(int yBase, boolean storeSkylight) {
        Arrays.fill(states, Blocks.field_150350_a.func_176223_P());
    }

    private static int index(int x, int y, int z) {
        return y << 8 | z << 4 | x;
    }

    /** get */
    public IBlockState func_177485_a(int x, int y, int z) { return states[index(x, y, z)]; }

    /** set */
    public void func_177484_a(int x, int y, int z, IBlockState state) { states[index(x, y, z)] = state; }

    /** getExtSkylightValue */
    public int func_76670_c(int x, int y, int z) { return skyLight[index(x, y, z)]; }

    /** getExtBlocklightValue */
    public int func_76674_d(int x, int y, int z) { return blockLight[index(x, y, z)]; }

    /** setExtSkylightValue */
    public void func_76657_c(int x, int y, int z, int value) { skyLight[index(x, y, z)] = (byte) value; }

    /** setExtBlocklightValue */
    public void func_76677_d(int x, int y, int z, int value) { blockLight[index(x, y, z)] = (byte) value; }
}
