// Stand-in for Forge: puts the mod's blocks and items into the game's registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;

public class GameRegistry {
    /** blocks get ids from 4000 on; an ItemBlock gets its block's id, other items ids from 4096 on */
    public static <K> K register(K object) {
        if (object instanceof Block) {
            Block block = (Block) object;
            Block.registerBlock(Block.field_149771_c.nextFreeId(4000), block.getRegistryName().toString(), block);
        } else {
            Item item = (Item) object;
            int id = item instanceof ItemBlock ? Block.func_149682_b(((ItemBlock) item).getBlock())
                    : Item.field_150901_e.nextFreeId(4096);
            Item.registerItem(id, item.getRegistryName().toString(), item);
        }
        return object;
    }

    /**
     * Only Items work here; a Block throws ClassCastException, unlike Forge.
     */
    public static <K> K register(K object, ResourceLocation name) {
        ((Item) object).setRegistryName(name.toString());
        return register(object);
    }
}
