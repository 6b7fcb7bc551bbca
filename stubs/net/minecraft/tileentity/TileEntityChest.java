// Stand-in for Minecraft 1.11.2: the tile entity of a chest.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntityLockable {
    public TileEntityChest() {
        super(27, 0);
    }
}
