// Stand-in for Minecraft 1.11.2: the item renderer, only as far as its model mesher.
package net.minecraft.client.renderer;

public class RenderItem {
    private final ItemModelMesher mesher = new ItemModelMesher();

    /** getItemModelMesher */
    public ItemModelMesher func_175037_a() { return mesher; }
}
