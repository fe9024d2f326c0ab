/*
 * Decorates another BakedModel. Only the model-data form of getQuads can switch models, so callers
 * that use the three-argument form or the item methods always get the wrapped model.
 */
package com.lordafen.mod.impl;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemOverrides;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/**
 * Wraps a secret block's model: with a disguise in the model data it draws the disguise state's
 * quads, otherwise the wrapped model's. Everything else goes to the wrapped model.
 */
public class SecretBlockModel implements BakedModel {
    private final BakedModel model;

    public SecretBlockModel(BakedModel model) {
        this.model = model;
    }

    @Override
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand, ModelData data, @Nullable RenderType renderType) {
        // A data object without an SRM_BLOCKSTATE entry yields null here, which falls through to
        // the wrapped model.
        BlockState mirror = data.get(SecretModelData.SRM_BLOCKSTATE);
        if (mirror != null) {
            // The disguise model is fetched from the client for mirror on each call and queried
            // with ModelData.EMPTY, so this block's data does not reach it; side and renderType
            // are passed through.
            return Minecraft.m_91087_().m_91289_().m_110910_(mirror).getQuads(mirror, side, rand, ModelData.EMPTY, renderType);
        }
        return model.getQuads(state, side, rand, data, renderType);
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
        // This form takes no model data, so it never shows the disguise.
        return model.m_213637_(state, side, rand);
    }

    /**
     * This and the remaining methods delegate unchanged, so every flag, the sprite, the transforms
     * and the overrides come from the wrapped model.
     */
    @Override
    public boolean m_7541_() {
        return model.m_7541_();
    }

    @Override
    public boolean m_7539_() {
        return model.m_7539_();
    }

    @Override
    public boolean m_7547_() {
        return model.m_7547_();
    }

    @Override
    public boolean m_7521_() {
        return model.m_7521_();
    }

    @Override
    public TextureAtlasSprite m_6160_() {
        return model.m_6160_();
    }

    @Override
    public ItemTransforms m_7442_() {
        return model.m_7442_();
    }

    @Override
    public ItemOverrides m_7343_() {
        return model.m_7343_();
    }
}
