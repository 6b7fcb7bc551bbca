// Stand-in for Minecraft 1.11.2: something with item slots and numbered fields.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot; never null, an empty slot holds ItemStack.EMPTY */
    ItemStack func_70301_a(int index);

    /** setInventorySlotContents */
    void func_70299_a(int index, ItemStack stack);

    /** setField */
    void func_174885_b(int id, int value);
}
