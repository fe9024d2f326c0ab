// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

/** One registry: insertion-ordered id -> value and value -> id; a missing id gives the default entry, if any. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public final String name;
    private final String defaultKey;
    private final Map<String, V> byKey = new LinkedHashMap<>();
    private final Map<String, ResourceLocation> keys = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name, String defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        // There is no lock check, so entries can be added at any time, while Forge rejects entries
        // registered after the registry is locked.
        String k = key.toString();
        if (byKey.containsKey(k)) throw new IllegalStateException("Duplicate registration " + k + " in " + name);
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + name + ": " + k);
        byKey.put(k, value);
        keys.put(k, key);
        byValue.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V v = key == null ? null : byKey.get(key.toString());
        return v != null || defaultKey == null ? v : byKey.get(defaultKey);
    }

    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key.toString()); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byKey.values()); }

    @Override
    public Set<ResourceLocation> getKeys() { return new LinkedHashSet<>(keys.values()); }

    @Override
    public Iterator<V> iterator() { return getValues().iterator(); }

    @Override
    public String toString() { return "Registry[" + name + "]"; }
}
