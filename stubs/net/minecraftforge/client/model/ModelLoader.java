// Stand-in for Forge: registers item model variants; does nothing here.
package net.minecraftforge.client.model;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    public static void registerItemVariants(Item item, ResourceLocation... names) { }
}
