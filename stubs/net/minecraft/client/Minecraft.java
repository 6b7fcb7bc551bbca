// Stand-in for Minecraft 1.11.2: the client, only as far as the model registration chain.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderItem;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final RenderItem renderItem = new RenderItem();

    /** getMinecraft */
    public static Minecraft func_71410_x() { return INSTANCE; }

    /** getRenderItem */
    public RenderItem func_175599_af() { return renderItem; }
}
