// Stand-in for Minecraft 1.11.2: the tile entity of a note block.
package net.minecraft.tileentity;

public class TileEntityNote extends TileEntity {
    /** note */
    public byte field_145879_a;
    /** previousRedstoneState */
    public boolean field_145880_i;
}
