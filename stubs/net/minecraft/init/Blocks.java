// Stand-in for Minecraft 1.11.2: air and a few sample blocks under their vanilla ids and names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockJukebox;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.*;
import net.minecraft.world.World;

import java.util.function.Supplier;

public class Blocks {
    /** AIR */
    public static final Block field_150350_a = reg(0, "air", new Block(Material.AIR));
    public static final Block STONE = reg(1, "stone", new Block(Material.ROCK, 7));
    public static final Block GRASS = reg(2, "grass", new Block(Material.ROCK));
    public static final Block DIRT = reg(3, "dirt", new Block(Material.ROCK, 3));
    public static final Block COBBLESTONE = reg(4, "cobblestone", new Block(Material.ROCK));
    public static final Block PLANKS = reg(5, "planks", new Block(Material.WOOD, 6));
    public static final Block GLASS = reg(20, "glass", new Block(Material.GLASS));
    public static final Block DISPENSER = reg(23, "dispenser", new Tile(Material.ROCK, 16, TileEntityDispenser::new).setTurn(1));
    public static final Block NOTEBLOCK = reg(25, "noteblock", new Tile(Material.WOOD, 1, TileEntityNote::new));
    public static final Block WOOL = reg(35, "wool", new Block(Material.WOOD, 16));
    /**
     * Turn 0: torch facings stay put on rotation, unlike Minecraft.
     */
    public static final Block TORCH = reg(50, "torch", new Block(Material.GLASS, 6).setLightLevel(14));
    /**
     * Turn 0: stair facings stay put on rotation, unlike Minecraft, which turns them.
     */
    public static final Block OAK_STAIRS = reg(53, "oak_stairs", new Block(Material.WOOD, 8));
    public static final Block CHEST = reg(54, "chest", new Tile(Material.WOOD, 6, TileEntityChest::new).setTurn(1));
    public static final Block FURNACE = reg(61, "furnace", new Tile(Material.ROCK, 6, TileEntityFurnace::new).setTurn(1));
    public static final Block STANDING_SIGN = reg(63, "standing_sign", new Tile(Material.GLASS, 16, TileEntitySign::new).setTurn(2));
    public static final Block WALL_SIGN = reg(68, "wall_sign", new Tile(Material.GLASS, 6, TileEntitySign::new).setTurn(1));
    public static final Block JUKEBOX = reg(84, "jukebox", new Tile(Material.WOOD, 2, BlockJukebox.TileEntityJukebox::new));
    public static final Block GLOWSTONE = reg(89, "glowstone", new Block(Material.GLASS).setLightLevel(15));
    public static final Block BREWING_STAND = reg(117, "brewing_stand", new Tile(Material.GLASS, 8, TileEntityBrewingStand::new));
    public static final Block COMMAND_BLOCK = reg(137, "command_block", new Tile(Material.ROCK, 16, TileEntityCommandBlock::new));
    public static final Block BEACON = reg(138, "beacon", new Tile(Material.GLASS, 1, TileEntityBeacon::new).setLightLevel(15));
    public static final Block FLOWER_POT = reg(140, "flower_pot", new Tile(Material.GLASS, 16, TileEntityFlowerPot::new));
    public static final Block SKULL = reg(144, "skull", new Tile(Material.GLASS, 16, TileEntitySkull::new).setTurn(1));
    public static final Block UNPOWERED_COMPARATOR = reg(149, "unpowered_comparator", new Tile(Material.GLASS, 16, TileEntityComparator::new));
    public static final Block HOPPER = reg(154, "hopper", new Tile(Material.GLASS, 16, TileEntityHopper::new).setTurn(1));
    public static final Block DROPPER = reg(158, "dropper", new Tile(Material.ROCK, 16, TileEntityDropper::new).setTurn(1));

    static void init() {
    }

    private static Block reg(int id, String name, Block block) {
        Block.registerBlock(id, name, block);
        Item.registerItem(id, name, new ItemBlock(block).func_77655_b(name));
        return block;
    }

    /** a block with a tile entity of the given class */
    private static final class Tile extends Block {
        private final Supplier<TileEntity> type;

        Tile(Material material, int metaCount, Supplier<TileEntity> type) {
            super(material, metaCount);
            this.type = type;
        }

        @Override
        public TileEntity createTileEntity(World world, IBlockState state) {
            return type.get();
        }
    }
}
