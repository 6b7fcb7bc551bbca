// Stand-in for Minecraft 1.11.2: the tile entity of a hopper.
package net.minecraft.tileentity;

public class TileEntityHopper extends TileEntityLockable {
    public TileEntityHopper() {
        super(5, 0);
    }
}
