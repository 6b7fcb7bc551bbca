// Stand-in for Minecraft 1.11.2: a registry that gives its default object for an unknown id or name.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
    private final K defaultName;

    public RegistryNamespacedDefaultedByKey(K defaultName) {
        this.defaultName = defaultName;
    }

    /**
     * A null name throws here; Minecraft gives the default object.
     */
    @Override
    public V getObject(K name) {
        V v = super.getObject(name);
        return v == null ? super.getObject(defaultName) : v;
    }

    @Override
    public V getObjectById(int id) {
        V v = super.getObjectById(id);
        return v == null ? super.getObject(defaultName) : v;
    }
}
