// Stand-in for Minecraft 1.11.2: the tile entity of a dropper.
package net.minecraft.tileentity;

public class TileEntityDropper extends TileEntityDispenser {
}
