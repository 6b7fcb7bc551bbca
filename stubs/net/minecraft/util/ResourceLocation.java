// Stand-in for Minecraft 1.11.2: a "namespace:path" name.
package net.minecraft.util;

public class ResourceLocation {
    protected final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.toLowerCase();
        this.path = path.toLowerCase();
    }

    public ResourceLocation(String name) {
        // A leading colon leaves an empty namespace here; Minecraft uses minecraft instead.
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft",
                name.substring(name.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && namespace.equals(((ResourceLocation) o).namespace)
                && path.equals(((ResourceLocation) o).path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
