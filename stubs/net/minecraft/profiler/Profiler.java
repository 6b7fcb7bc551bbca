// Stand-in for Minecraft 1.11.2: the profiler; records nothing.
package net.minecraft.profiler;

public class Profiler {
    /** startSection */
    public void func_76320_a(String name) { }

    /** endSection */
    public void func_76319_b() { }
}
