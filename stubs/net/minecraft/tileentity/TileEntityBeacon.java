// Stand-in for Minecraft 1.11.2: the tile entity of a beacon.
package net.minecraft.tileentity;

public class TileEntityBeacon extends TileEntityLockable {
    public TileEntityBeacon() {
        super(1, 3);
    }
}
