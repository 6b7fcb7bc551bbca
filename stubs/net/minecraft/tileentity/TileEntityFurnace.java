// Stand-in for Minecraft 1.11.2: the tile entity of a furnace.
package net.minecraft.tileentity;

public class TileEntityFurnace extends TileEntityLockable {
    public TileEntityFurnace() {
        super(3, 4);
    }
}
