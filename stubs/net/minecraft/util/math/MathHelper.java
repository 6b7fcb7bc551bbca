// Stand-in for Minecraft 1.11.2: math helpers.
package net.minecraft.util.math;

public class MathHelper {
    /** floor */
    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
