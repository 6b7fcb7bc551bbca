// Stand-in for Minecraft 1.11.2: the tile entity of a comparator.
package net.minecraft.tileentity;

public class TileEntityComparator extends TileEntity {
    private int outputSignal;

    /** setOutputSignal */
    public void func_145995_a(int signal) { outputSignal = signal; }

    public int getOutputSignal() { return outputSignal; }
}
