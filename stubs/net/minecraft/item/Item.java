// Stand-in for Minecraft 1.11.2 (with the Forge additions the mod calls): an item, its use and its registry.
package net.minecraft.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

public class Item {
    /** REGISTRY */
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<ResourceLocation, Item>();
    private static final Map<Block, Item> BLOCK_TO_ITEM = new ConcurrentHashMap<Block, Item>();

    static {
        Bootstrap.register();
    }

    private ResourceLocation registryName;
    private String unlocalizedName;
    private CreativeTabs tab;

    /** registers an item under its id and name; an ItemBlock becomes the item of its block */
    public static void registerItem(int id, String name, Item item) {
        item.setRegistryName(name);
        field_150901_e.register(id, item.registryName, item);
        // A block without an ItemBlock gives null from func_150898_a here, where Minecraft gives
        // the air item.
        if (item instanceof ItemBlock)
            BLOCK_TO_ITEM.put(((ItemBlock) item).getBlock(), item);
    }

    /** getItemById */
    public static Item func_150899_d(int id) { return field_150901_e.getObjectById(id); }

    /** getItemFromBlock */
    public static Item func_150898_a(Block block) { return BLOCK_TO_ITEM.get(block); }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() { return "item." + unlocalizedName; }

    public final Item setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return this;
    }

    public final ResourceLocation getRegistryName() { return registryName; }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    /** hitEntity: called when an entity is hit with this item */
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }
}
