// Stand-in for Minecraft 1.11.2: a tile entity with item slots and numbered fields.
package net.minecraft.tileentity;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public abstract class TileEntityLockable extends TileEntity implements IInventory {
    private final ItemStack[] slots;
    private final int[] fields;

    protected TileEntityLockable(int slotCount, int fieldCount) {
        slots = new ItemStack[slotCount];
        Arrays.fill(slots, ItemStack.EMPTY);
        fields = new int[fieldCount];
    }

    public int func_70302_i_() { return slots.length; }

    public ItemStack func_70301_a(int index) { return slots[index]; }

    /**
     * Null becomes EMPTY and the count is not capped; Minecraft rejects null and caps it.
     */
    public void func_70299_a(int index, ItemStack stack) { slots[index] = stack == null ? ItemStack.EMPTY : stack; }

    public void func_174885_b(int id, int value) {
        if (id >= 0 && id < fields.length) fields[id] = value;
    }

    public int getField(int id) { return id >= 0 && id < fields.length ? fields[id] : 0; }
}
