// Stand-in for Minecraft 1.11.2: the player's 36 item slots, slot 0 in the hand.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    private final ItemStack[] slots = new ItemStack[36];
    public int currentItem;

    public InventoryPlayer() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    /**
     * 36 here; Minecraft also counts armour and offhand slots.
     */
    public int func_70302_i_() { return slots.length; }

    public ItemStack func_70301_a(int index) { return slots[index]; }

    public void func_70299_a(int index, ItemStack stack) { slots[index] = stack == null ? ItemStack.EMPTY : stack; }

    public void func_174885_b(int id, int value) { }

    /** addItemStackToInventory: puts the stack into the first empty slot */
    public boolean addItemStackToInventory(ItemStack stack) {
        // No merging into matching stacks, unlike Minecraft.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].isEmpty()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemStack getCurrentItem() { return slots[currentItem]; }
}
