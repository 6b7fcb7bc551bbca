// Stand-in for Minecraft 1.11.2: the kind of world (an overworld, with sky).
package net.minecraft.world;

public class WorldProvider {
    protected boolean hasNoSky;

    /** getHasNoSky */
    public boolean func_177495_o() { return hasNoSky; }
}
