// Stand-in for Minecraft 1.11.2: fills the block and item registries once.
package net.minecraft.init;

public class Bootstrap {
    private static boolean done;

    public static synchronized void register() {
        if (done) return;
        done = true;
        Blocks.init();
        Items.init();
    }
}
