// Stand-in for Minecraft 1.11.2: what the player may do.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean isCreativeMode;
}
