// Stand-in for Minecraft 1.11.2: an item with its count and damage.
package net.minecraft.item;

import net.minecraft.init.Blocks;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);

    private final Item item;
    private final int count;
    private final int damage;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public boolean isEmpty() {
        // Unlike Minecraft, a damage value outside -32768..65535 does not make the stack empty
        // here.
        return item == null || item == Item.func_150898_a(Blocks.field_150350_a) || count <= 0;
    }

    /** getItem; the air item for an empty stack */
    public Item func_77973_b() { return isEmpty() ? Item.func_150898_a(Blocks.field_150350_a) : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public int getMetadata() { return damage; }

    @Override
    public String toString() { return getCount() + "x" + func_77973_b().getRegistryName() + "@" + damage; }
}
