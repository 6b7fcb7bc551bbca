// Stand-in for Minecraft 1.11.2: the extra data of a block.
package net.minecraft.tileentity;

import net.minecraft.block.Block;

public class TileEntity {
    private Block blockType;

    public Block getBlockType() { return blockType; }

    public void setBlockType(Block block) { blockType = block; }
}
