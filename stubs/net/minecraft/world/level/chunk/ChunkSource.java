// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.lighting.LevelLightEngine;

public class ChunkSource {
    private final LevelLightEngine lightEngine;

    public ChunkSource(LevelLightEngine lightEngine) { this.lightEngine = lightEngine; }

    public LevelLightEngine m_7827_() { return lightEngine; }
}
