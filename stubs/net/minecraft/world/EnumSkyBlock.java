// Stand-in for Minecraft 1.11.2: the two kinds of light with their default level.
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY(15), BLOCK(0);

    /** defaultLightValue */
    public final int field_77198_c;

    EnumSkyBlock(int value) {
        field_77198_c = value;
    }
}
