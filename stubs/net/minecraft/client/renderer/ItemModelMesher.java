// Stand-in for Minecraft 1.11.2: binds item models; does nothing here.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * register stores nothing here, unlike Minecraft, which binds the model.
 */
public class ItemModelMesher {
    /** register */
    public void func_178086_a(Item item, int meta, ModelResourceLocation model) { }
}
