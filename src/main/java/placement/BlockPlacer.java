/*
 * Snapshots one block position's state when constructed and writes that same state back there when
 * place() is called, through WorldHelper's world.
 */
package placement;

import app.blockstate.WorldHelper;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class BlockPlacer {
    private BlockPos pos;
    private IBlockState state;

    public BlockPlacer(int x, int y, int z) {
        pos = new BlockPos(x, y, z);
        state = WorldHelper.getBlockState(x, y, z);
    }

    public void place() {
        WorldHelper.getWorld().func_175656_a(pos, state);
    }
}
