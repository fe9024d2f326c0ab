// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.resources.model;

import java.util.List;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** The model the loader bakes for a block state: a full cube, one quad per side showing the block's texture. */
public class SimpleBakedModel implements BakedModel {
    public final BlockState state;
    private final TextureAtlasSprite texture;

    public SimpleBakedModel(BlockState state, ResourceLocation texture) {
        this.state = state;
        this.texture = new TextureAtlasSprite(texture);
    }

    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return side == null ? List.of() : List.of(new BakedQuad(side, texture.name));
    }

    @Override
    public boolean m_7541_() { return true; }

    @Override
    public boolean m_7539_() { return true; }

    @Override
    public boolean m_7547_() { return true; }

    @Override
    public boolean m_7521_() { return false; }

    @Override
    public TextureAtlasSprite m_6160_() { return texture; }

    @Override
    public ItemTransforms m_7442_() { return new ItemTransforms(); }

    @Override
    public ItemOverrides m_7343_() { return new ItemOverrides(); }

    @Override
    public String toString() { return "SimpleBakedModel[" + texture.name + ", " + state + "]"; }
}
