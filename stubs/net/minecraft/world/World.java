// Stand-in for Minecraft 1.11.2: a world whose chunks are made on demand, with tile entities.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class World implements IBlockAccess {
    /** isRemote */
    public boolean field_72995_K;
    /** theProfiler */
    public final Profiler field_72984_F = new Profiler();
    /** provider */
    public final WorldProvider field_73011_w = new WorldProvider();

    private final Map<Long, Chunk> chunks = new ConcurrentHashMap<Long, Chunk>();
    private final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<BlockPos, TileEntity>();
    private final IChunkProvider chunkProvider = this::func_72964_e;

    /** getChunkFromChunkCoords: the same chunk for the same coordinates, made when first asked for */
    public Chunk func_72964_e(final int x, final int z) {
        return chunks.computeIfAbsent((long) x << 32 | (z & 0xFFFFFFFFL), k -> new Chunk(this, x, z));
    }

    /** getChunkProvider */
    public IChunkProvider func_72863_F() { return chunkProvider; }

    public IBlockState getBlockState(BlockPos pos) {
        return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4)
                .getBlockState(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    /** setBlockState */
    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    /** setBlockState; false outside the heights 0..255 */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Ignores flags and tells no neighbour; unlike Minecraft, it gives true even when the
        // state was already there.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return false;
        func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4).setBlockState(pos, state);
        return true;
    }

    public int getLightFor(EnumSkyBlock type, BlockPos pos) {
        // Below 0 this gives the default, while Minecraft reads the light at height 0.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return type.field_77198_c;
        ExtendedBlockStorage s = func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4).func_76587_i()[pos.func_177956_o() >> 4];
        int x = pos.func_177958_n() & 15, y = pos.func_177956_o() & 15, z = pos.func_177952_p() & 15;
        return s == null ? type.field_77198_c : type == EnumSkyBlock.SKY ? s.func_76670_c(x, y, z) : s.func_76674_d(x, y, z);
    }

    /** getTileEntity: the tile entity of the block at pos, made when first asked for; null for a block without one */
    public synchronized TileEntity func_175625_s(BlockPos pos) {
        IBlockState state = getBlockState(pos);
        TileEntity te = tileEntities.get(pos);
        if (te == null || te.getBlockType() != state.func_177230_c()) {
            te = state.func_177230_c().createTileEntity(this, state);
            if (te == null) {
                tileEntities.remove(pos);
            } else {
                te.setBlockType(state.func_177230_c());
                tileEntities.put(pos, te);
            }
        }
        return te;
    }

    /** isAreaLoaded: every chunk is there when asked for, so only the heights count */
    public boolean func_175648_a(BlockPos center, int radius, boolean allowEmpty) {
        return center.func_177956_o() + radius >= 0 && center.func_177956_o() - radius < 256;
    }

    /** notifyLightSet */
    public void func_175679_n(BlockPos pos) { }
}
