// Stand-in for Minecraft 1.11.2 (with the Forge additions the mod calls): a block with its states, light and registry.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Bootstrap;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    /** REGISTRY; unknown ids and names give air */
    public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c =
            new RegistryNamespacedDefaultedByKey<ResourceLocation, Block>(new ResourceLocation("air"));

    static {
        Bootstrap.register();
    }

    private final IBlockState[] states;
    protected int lightOpacity;
    protected int lightValue;
    private ResourceLocation registryName;
    private String unlocalizedName;
    /** how a turn changes the meta: 0 not at all, 1 a facing in meta & 7 (2..5 = north, south, west, east), 2 in 16 steps */
    private int turn;
    private static final int[] CLOCKWISE = { 2, 5, 3, 4 };

    public Block(Material material) {
        this(material, 1);
    }

    /** a block with the metas 0 .. metaCount-1 */
    public Block(Material material, int metaCount) {
        states = new IBlockState[metaCount];
        for (int i = 0; i < metaCount; i++)
            states[i] = new State(this, i);
        lightOpacity = material.isOpaque() ? 255 : 0;
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final int meta;

        State(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        public Block func_177230_c() { return block; }

        /**
         * Minecraft's base Block returns the state unturned; here turn decides. For turn 1, meta
         * 11 (8|3) with CLOCKWISE_90 finds 3 at index 2 and gives 12.
         */
        public IBlockState func_185907_a(Rotation rotation) {
            int steps = rotation.ordinal();
            int facing = meta & 7;
            if (block.turn == 2)
                return block.func_176203_a((meta + 4 * steps) & 15);
            if (block.turn == 1 && facing >= 2 && facing <= 5) {
                int i = 0;
                while (CLOCKWISE[i] != facing) i++;
                return block.func_176203_a(meta & 8 | CLOCKWISE[(i + steps) % 4]);
            }
            return this;
        }

        @Override
        public String toString() { return block.registryName + "[" + meta + "]"; }
    }

    /** registers a block under its id and "minecraft:" name */
    public static void registerBlock(int id, String name, Block block) {
        block.setRegistryName(name);
        field_149771_c.register(id, block.registryName, block);
    }

    /** getBlockById */
    public static Block func_149729_e(int id) { return field_149771_c.getObjectById(id); }

    /** getIdFromBlock */
    public static int func_149682_b(Block block) { return field_149771_c.getIDForObject(block); }

    /** getDefaultState */
    public IBlockState func_176223_P() { return states[0]; }

    /** getStateFromMeta: the same state object for the same meta */
    public IBlockState func_176203_a(int meta) {
        // This stub throws on an out-of-range meta, unlike Minecraft's base Block, which returns
        // the default state.
        if (meta < 0 || meta >= states.length)
            throw new IllegalArgumentException("Don't know how to convert " + meta + " to a state of " + registryName);
        return states[meta];
    }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) { return ((State) state).meta; }

    /** setUnlocalizedName */
    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public final Block setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return this;
    }

    public final ResourceLocation getRegistryName() { return registryName; }

    public Block setTurn(int turn) {
        this.turn = turn;
        return this;
    }

    public Block setLightLevel(int level) {
        lightValue = level;
        return this;
    }

    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return lightOpacity; }

    public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return lightValue; }

    /** the block's tile entity, null for a block without one */
    public TileEntity createTileEntity(World world, IBlockState state) { return null; }
}
