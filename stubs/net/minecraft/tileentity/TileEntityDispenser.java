// Stand-in for Minecraft 1.11.2: the tile entity of a dispenser.
package net.minecraft.tileentity;

public class TileEntityDispenser extends TileEntityLockable {
    public TileEntityDispenser() {
        super(9, 0);
    }
}
