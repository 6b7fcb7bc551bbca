// Stand-in for Minecraft 1.11.2: the tile entity of a command block.
package net.minecraft.tileentity;

public class TileEntityCommandBlock extends TileEntity {
    private final CommandBlockBaseLogic logic = new CommandBlockBaseLogic();

    /** getCommandBlockLogic */
    public CommandBlockBaseLogic func_145993_a() { return logic; }
}
