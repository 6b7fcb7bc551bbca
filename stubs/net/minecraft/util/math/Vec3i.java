// Stand-in for Minecraft 1.11.2: an immutable integer position (x, y, z).
package net.minecraft.util.math;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int func_177958_n() { return x; }
    /** getY */
    public int func_177956_o() { return y; }
    /** getZ */
    public int func_177952_p() { return z; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o() && func_177952_p() == v.func_177952_p();
    }

    @Override
    public int hashCode() {
        return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
    }

    @Override
    public String toString() {
        // Minecraft prints ClassName{x=1, y=2, z=3}; this stub prints 1 2 3.
        return func_177958_n() + " " + func_177956_o() + " " + func_177952_p();
    }
}
