// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;

/** Light is not simulated: a recheck of a block does nothing. */
public class LevelLightEngine {
    public void m_7174_(BlockPos pos) { }
}
