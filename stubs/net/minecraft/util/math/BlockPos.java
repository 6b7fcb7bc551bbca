// Stand-in for Minecraft 1.11.2: a block position with its neighbours and the mutable and pooled forms.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    private BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    /** up */
    public BlockPos func_177984_a() { return offset(0, 1, 0); }
    /** down */
    public BlockPos func_177977_b() { return offset(0, -1, 0); }
    /** north */
    public BlockPos func_177978_c() { return offset(0, 0, -1); }
    /** south */
    public BlockPos func_177968_d() { return offset(0, 0, 1); }
    /** west */
    public BlockPos func_177976_e() { return offset(-1, 0, 0); }
    /** east */
    public BlockPos func_177974_f() { return offset(1, 0, 0); }

    public static class MutableBlockPos extends BlockPos {
        protected int x, y, z;

        public MutableBlockPos() {
            super(0, 0, 0);
        }

        @Override public int func_177958_n() { return x; }
        @Override public int func_177956_o() { return y; }
        @Override public int func_177952_p() { return z; }

        /** setPos */
        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        /** setPos */
        public MutableBlockPos func_189533_g(Vec3i v) {
            return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
        }

        /** move */
        public MutableBlockPos func_189536_c(EnumFacing f) {
            return func_181079_c(x + f.func_82601_c(), y + f.func_96559_d(), z + f.func_82599_e());
        }
    }

    public static final class PooledMutableBlockPos extends MutableBlockPos {
        private static final List<PooledMutableBlockPos> POOL = new ArrayList<PooledMutableBlockPos>();

        private PooledMutableBlockPos() {
        }

        /** retain: takes a position from the pool */
        public static PooledMutableBlockPos func_185346_s() {
            synchronized (POOL) {
                // Unlike Minecraft, which resets a reused position to 0 0 0, this returns it with
                // its old coordinates.
                if (!POOL.isEmpty()) return POOL.remove(POOL.size() - 1);
            }
            return new PooledMutableBlockPos();
        }

        /** release: gives the position back to the pool */
        public void func_185344_t() {
            synchronized (POOL) {
                // There is no released flag, so releasing twice pools the same object twice;
                // Minecraft's retain skips any entry not marked released.
                if (POOL.size() < 100) POOL.add(this);
            }
        }

        @Override public PooledMutableBlockPos func_181079_c(int x, int y, int z) { return (PooledMutableBlockPos) super.func_181079_c(x, y, z); }
        @Override public PooledMutableBlockPos func_189533_g(Vec3i v) { return (PooledMutableBlockPos) super.func_189533_g(v); }
        @Override public PooledMutableBlockPos func_189536_c(EnumFacing f) { return (PooledMutableBlockPos) super.func_189536_c(f); }
    }
}
