// Stand-in for Minecraft 1.11.2: the tile entity of a skull.
package net.minecraft.tileentity;

public class TileEntitySkull extends TileEntity {
    private int type, rotation;

    /** setType */
    public void func_152107_a(int type) { this.type = type; }

    /** setSkullRotation */
    public void func_145903_a(int rotation) { this.rotation = rotation; }

    public int getSkullType() { return type; }

    public int getSkullRotation() { return rotation; }
}
