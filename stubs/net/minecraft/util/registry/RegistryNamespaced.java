// Stand-in for Minecraft 1.11.2: a registry of objects by id and by name.
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byName = new ConcurrentHashMap<K, V>();
    private final Map<V, K> names = new ConcurrentHashMap<V, K>();
    private final Map<Integer, V> byId = new ConcurrentHashMap<Integer, V>();
    private final Map<V, Integer> ids = new ConcurrentHashMap<V, Integer>();
    private final List<V> order = new ArrayList<V>();

    public synchronized void register(int id, K name, V value) {
        byName.put(name, value);
        names.put(value, name);
        byId.put(id, value);
        ids.put(value, id);
        order.add(value);
    }

    /** getNameForObject */
    public K func_177774_c(V value) { return names.get(value); }

    public V getObject(K name) { return byName.get(name); }

    public V getObjectById(int id) { return byId.get(id); }

    /** the id of the object, -1 when not registered */
    public int getIDForObject(V value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    /** the next free id from start on */
    public synchronized int nextFreeId(int start) {
        while (byId.containsKey(start)) start++;
        return start;
    }

    /** in registration order */
    public synchronized Iterator<V> iterator() {
        return new ArrayList<V>(order).iterator();
    }
}
