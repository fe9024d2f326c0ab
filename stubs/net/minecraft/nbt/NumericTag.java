// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.nbt;

/** Byte, short, int, long, float and double tags in one class (type id kept). */
public class NumericTag implements Tag {
    public final byte type;
    public final Number value;
    public NumericTag(int type, Number value) { this.type = (byte) type; this.value = value; }
    public byte m_7060_() { return type; }
    public Tag m_6426_() { return this; }
    public boolean equals(Object o) { return o instanceof NumericTag n && n.type == type && n.value.equals(value); }
    public int hashCode() { return value.hashCode() * 31 + type; }
    public String toString() { return value + (type == 1 ? "b" : type == 2 ? "s" : type == 4 ? "L" : type == 5 ? "f" : type == 6 ? "d" : ""); }
}
