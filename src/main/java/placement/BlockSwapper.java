/*
 * Behaves like BlockPlacer: it captures the state at a position when constructed and writes that
 * captured state back to the same position in place().
 */
package placement;

import app.blockstate.WorldHelper;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class BlockSwapper {
    private BlockPos pos;
    private IBlockState state;

    public BlockSwapper(int x, int y, int z) {
        pos = new BlockPos(x, y, z);
        state = WorldHelper.getBlockState(x, y, z);
    }

    public void place() {
        WorldHelper.getWorld().func_175656_a(pos, state);
    }
}
