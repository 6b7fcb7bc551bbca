// Stand-in for Minecraft 1.11.2: a few sample items under their vanilla ids and names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item APPLE = reg(260, "apple");
    public static final Item DIAMOND = reg(264, "diamond");
    public static final Item IRON_INGOT = reg(265, "iron_ingot");
    public static final Item STICK = reg(280, "stick");
    public static final Item RECORD_13 = reg(2256, "record_13");

    static void init() {
    }

    private static Item reg(int id, String name) {
        Item item = new Item().func_77655_b(name);
        Item.registerItem(id, name, item);
        return item;
    }
}
