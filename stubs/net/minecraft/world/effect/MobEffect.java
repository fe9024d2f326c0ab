// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.effect;

/** An effect kind; known by its registry name. */
public class MobEffect {
    public final String name;

    public MobEffect(String name) { this.name = name; }

    public String toString() { return name; }
}
