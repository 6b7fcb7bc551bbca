// Stand-in for Minecraft 1.11.2: a block material.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false);
    public static final Material ROCK = new Material(true);
    public static final Material WOOD = new Material(true);
    public static final Material GLASS = new Material(false);
    /** IRON */
    public static final Material field_151573_f = new Material(true);

    private final boolean opaque;

    /**
     * Minecraft's Material takes a map colour here, not opacity.
     */
    public Material(boolean opaque) {
        this.opaque = opaque;
    }

    public boolean isOpaque() { return opaque; }
}
