// Stand-in for Minecraft 1.11.2: a block state (a block with its meta).
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.Rotation;

public interface IBlockState {
    /** getBlock */
    Block func_177230_c();

    /** withRotation */
    IBlockState func_185907_a(Rotation rotation);
}
