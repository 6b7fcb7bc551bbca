// Stand-in for Minecraft 1.11.2: the tile entity of a flower pot.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityFlowerPot extends TileEntity {
    private ItemStack stack = ItemStack.EMPTY;

    /** setItemStack */
    public void func_190614_a(ItemStack stack) { this.stack = stack; }

    public ItemStack getFlowerItemStack() { return stack; }
}
