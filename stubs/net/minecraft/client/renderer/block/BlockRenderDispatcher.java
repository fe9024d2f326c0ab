// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.renderer.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/** Holds the baked model of every block state, by model location (filled when the loader bakes models). */
public class BlockRenderDispatcher {
    public final Map<ResourceLocation, BakedModel> models = new LinkedHashMap<>();

    public BakedModel m_110910_(BlockState state) { return models.get(BlockModelShaper.m_110895_(state)); }
}
