// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.common.util;

/** Decides where an entity lands when it changes dimension; with no overrides it keeps its position (see Entity.changeDimension). */
public interface ITeleporter {
}
