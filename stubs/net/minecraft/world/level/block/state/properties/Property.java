// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A named block-state property with its list of possible values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) { this.name = name; this.values = List.copyOf(values); }

    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }
    /** The value as written in a state's text form (lower case). */
    public String getName(T value) { return value.toString().toLowerCase(java.util.Locale.ROOT); }
    public java.util.Optional<T> getValue(String text) { return values.stream().filter(v -> getName(v).equals(text)).findFirst(); }
    public String toString() { return name; }
}
