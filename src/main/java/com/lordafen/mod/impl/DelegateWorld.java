/*
 * Block view that wraps a BlockGetter and answers block-state and block-entity lookups from
 * SecretBaseBlock mirror data where it exists, otherwise from the wrapped getter. Instances are
 * pooled in a shared static list: getPooled hands one out bound to a getter, release clears it and
 * returns it to the list, and createFunction wraps that borrow-and-release pair around one call.
 * Shading, light and tint queries reach the wrapped getter only when it is also a
 * BlockAndTintGetter.
 */
package com.lordafen.mod.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;

public class DelegateWorld implements BlockAndTintGetter {

    /**
     * Released instances waiting for reuse; every access is synchronized on the list itself.
     */
    private static final List<DelegateWorld> AVAILABLE = new ArrayList<>();

    private BlockAndTintGetter reader;
    /**
     * reader is the same object as world when world is also a BlockAndTintGetter, and null
     * otherwise.
     */
    private BlockGetter world;

    // Reuses a released instance when one is available, otherwise creates a new one
    public static DelegateWorld getPooled(BlockGetter reader) {
        synchronized (AVAILABLE) {
            if (AVAILABLE.isEmpty()) return new DelegateWorld(reader);
            DelegateWorld world = AVAILABLE.remove(0);
            world.use(reader);
            return world;
        }
    }

    /**
     * The returned function borrows a pooled instance for each state, applies func to it, and
     * releases it before returning func's result.
     */
    public static <T> Function<BlockState, T> createFunction(
            BlockGetter reader, BiFunction<DelegateWorld, BlockState, T> func) {
        return mirror -> {
            DelegateWorld pooled = getPooled(reader);
            T ret = func.apply(pooled, mirror);
            pooled.release();
            return ret;
        };
    }

    public DelegateWorld(BlockGetter world) {
        this.use(world);
    }

    private void use(BlockGetter world) {
        this.world = world;
        if (this.world instanceof BlockAndTintGetter) reader = (BlockAndTintGetter) this.world;
        else this.reader = null;
    }

    /**
     * After this, the caller must stop using the instance, since getPooled may rebind it to
     * another getter; until then its lookups hit a null world.
     */
    public void release() {
        synchronized (AVAILABLE) {
            AVAILABLE.add(this);
            this.world = null;
            this.reader = null;
        }
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        // If the mirror's cached block entity is null, map yields an empty Optional and the lookup
        // falls back to the wrapped getter's own entity.
        return SecretBaseBlock.getMirrorData(world, pos)
                .map(SecretData::getTileEntityCache)
                .orElseGet(() -> world.m_7702_(pos));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return SecretBaseBlock.getMirrorState(world, pos).orElseGet(() -> world.m_8055_(pos));
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        // Fluid always comes from the wrapped getter, even at positions whose block state is
        // mirrored.
        return world.m_6425_(pos);
    }

    @Override
    public float m_7717_(Direction direction, boolean shade) {
        // Without a reader, faces are left unshaded.
        return this.reader == null ? 1.0F : this.reader.m_7717_(direction, shade);
    }

    @Override
    public LevelLightEngine m_5518_() {
        if (reader != null) return reader.m_5518_();
        // Light has no fallback value, so a wrapped getter that is not a BlockAndTintGetter makes
        // this throw.
        throw new IllegalStateException(
                "Invalid Call on Delegate World, resulting in a Invalid State. WORLD: " + world.getClass());
    }

    @Override
    public int m_6171_(BlockPos blockPosIn, ColorResolver colorResolverIn) {
        // Tint is 0 when there is no reader.
        return this.reader == null ? 0 : this.reader.m_6171_(blockPosIn, colorResolverIn);
    }

    @Override
    public int m_141928_() {
        return this.world.m_141928_();
    }

    @Override
    public int m_141937_() {
        return this.world.m_141937_();
    }
}
