/*
 * Forge mod entry point that creates one block and two items at class load and registers them in
 * pre-initialisation. On the client it then binds inventory models to them during initialisation.
 * Pre-initialisation first loads StructureData and registers a world event handler. Parallel
 * object and name arrays drive both phases, so index i of items must match index i of itemNames,
 * and likewise for blocks.
 */
package de.dravonor.ism;

import app.blockstate.BlockVariant;
import app.mod.ConfigHolder;
import app.mod.StructureBlock;
import app.mod.WorldEventHandler;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = ISMMain.MOD_ID, name = ISMMain.MOD_NAME, version = ISMMain.MOD_VERSION, acceptedMinecraftVersions = "[1.11.2]")
public class ISMMain
{
    public static final Block  structureBlock = new StructureBlock();
    public static final String MOD_ID         = "ism";
    public static final String MOD_NAME       = "Instant Structures Mod (ISM)";
    public static final String MOD_VERSION    = "2.0.0" + " MC-" + "1.11.2";

    public static final Item explorerItem = new ExplorerAction();
    private static final Item placerItem  = new PlacerAction();

    /**
     * Built during class loading, before preInit runs, so registerItem can put every item in this
     * tab.
     */
    private static final CreativeTabs creativeTab = new ModCreativeTab(ISMMain.MOD_ID);

    /**
     * An object and the name at the same index form one registration; the name becomes part of the
     * registry and model paths.
     */
    public static final Block[] blocks     = new Block[]{ ISMMain.structureBlock };
    public static final Item[]  items      = new Item[]{ ISMMain.explorerItem, ISMMain.placerItem };
    public static final String[] blockNames = new String[]{ "area" };
    public static final String[] itemNames  = new String[]{ "explorer", "placer" };

    @Mod.Instance(ISMMain.MOD_ID)
    public static ISMMain sInstance;

    @Mod.EventHandler
    public void preInit(final FMLPreInitializationEvent event)
    {
        System.out.println("preInit: Start");
        // The embedded flag is set, then structure data and block variants are initialised, all
        // before the event handler and any registration.
        ConfigHolder.embedded = true;
        StructureData.main((String[])null);
        BlockVariant.initBlocks();
        FMLCommonHandler.instance().bus().register(new WorldEventHandler());
        for (int i = 0; i < items.length; ++i)
            registerItem(items[i], itemNames[i]);
        for (int i = 0; i < blocks.length; ++i)
            registerBlock(blocks[i], blockNames[i]);
        System.out.println("preInit: End");
    }

    @Mod.EventHandler
    public void init(final FMLInitializationEvent event)
    {
        // The model mesher comes from the client Minecraft instance, so this phase runs only on
        // the client side.
        if (event.getSide() == Side.CLIENT) {
            final ItemModelMesher mesher
                    = Minecraft.func_71410_x().func_175599_af().func_175037_a();
            for (int i = 0; i < items.length; ++i)
                registerModel(mesher, items[i], itemNames[i], "item_");
            // Blocks are bound through the ItemBlock that registerBlock registered for them.
            for (int i = 0; i < blocks.length; ++i)
                registerModel(mesher, Item.func_150898_a(blocks[i]), blockNames[i], "block_");
        }
    }

    /**
     * Registers the block as ism:block_<name>, for example ism:block_area, plus an ItemBlock under
     * the same resource location so the block has an item form.
     */
    public static void registerBlock(final Block block, final String name)
    {
        block.func_149663_c("block_" + name);
        block.setRegistryName(MOD_ID + ":" + "block_" + name);
        GameRegistry.register(block);
        GameRegistry.register(new ItemBlock(block), new ResourceLocation(MOD_ID, "block_" + name));
    }

    /**
     * Puts the item in the mod's creative tab and registers it as ism:item_<name>, for example
     * ism:item_explorer.
     */
    public static void registerItem(final Item item, final String name)
    {
        item.func_77637_a(creativeTab);
        item.func_77655_b("item_" + name);
        item.setRegistryName(MOD_ID + ":" + "item_" + name);
        GameRegistry.register(item);
    }

    /**
     * Binds metadata 0 of the item to the inventory variant of ism:<type><name>; the block gives
     * ism:block_area.
     */
    private static void registerModel(final ItemModelMesher mesher, final Item item,
            final String name, final String modelType)
    {
        final ModelResourceLocation model = new ModelResourceLocation(MOD_ID + ":" + modelType +
                name, "inventory");
        ModelLoader.registerItemVariants(item, new ResourceLocation[]{ model });
        mesher.func_178086_a(item, 0, model);
    }
}
