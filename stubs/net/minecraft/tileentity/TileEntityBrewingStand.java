// Stand-in for Minecraft 1.11.2: the tile entity of a brewing stand.
package net.minecraft.tileentity;

public class TileEntityBrewingStand extends TileEntityLockable {
    public TileEntityBrewingStand() {
        super(5, 2);
    }
}
