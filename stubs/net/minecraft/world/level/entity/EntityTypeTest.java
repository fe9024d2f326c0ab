// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

/** Picks out entities of one kind: the entity as T, or null. */
@FunctionalInterface
public interface EntityTypeTest<B, T extends B> {
    @Nullable T m_141992_(B entity);
}
