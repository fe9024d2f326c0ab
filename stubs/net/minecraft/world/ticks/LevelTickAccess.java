// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

@FunctionalInterface
public interface LevelTickAccess<T> {
    void schedule(BlockPos pos, T type, int delay);
}
