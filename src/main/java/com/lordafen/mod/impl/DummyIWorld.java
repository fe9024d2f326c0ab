/*
 * Wraps a LevelAccessor so that block lookups and block placement consult SecretBaseBlock mirror
 * data first, while other queries, sounds, particles, events and tick access pass straight through
 * to the wrapped level. Block-state and block-entity reads return mirrored values when present,
 * and placing a block at a mirrored position updates that position's SecretData instead of the
 * level. Block removal and destruction are refused by returning false. Fluid state is derived from
 * the possibly mirrored block state, so it matches the states this view reports.
 */
package com.lordafen.mod.impl;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.LevelTickAccess;

public class DummyIWorld implements LevelAccessor {

    /**
     * Every call not handled through the mirror goes to this level, which is fixed at
     * construction.
     */
    private final LevelAccessor world;

    public DummyIWorld(LevelAccessor world) {
        this.world = world;
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        // If the mirror's cached block entity is null, map turns it into an empty Optional, so the
        // level's own entity is returned instead.
        return SecretBaseBlock.getMirrorData(world, pos)
                .map(SecretData::getTileEntityCache)
                .orElseGet(() -> world.m_7702_(pos));
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Same priority as block entities: the mirrored state when present, otherwise the level's
        // state.
        return SecretBaseBlock.getMirrorState(world, pos).orElseGet(() -> world.m_8055_(pos));
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        // Goes through this class's own m_8055_ rather than the level, so a mirrored position
        // reports the fluid of its mirrored state.
        return m_8055_(pos).m_60819_();
    }

    @Override
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // At a mirrored position the new state is stored in its SecretData and success is
        // reported. flags and recursionLeft are unused on that path, and the level is not touched.
        Optional<SecretData> data = SecretBaseBlock.getMirrorData(world, pos);
        if (data.isPresent()) {
            data.get().setBlockState(state);
            return true;
        } else {
            return world.m_6933_(pos, state, flags, recursionLeft);
        }
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean dropBlock) {
        // Nothing is removed, and failure is reported for mirrored and ordinary positions alike.
        return false;
    }

    public boolean m_7740_(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        return false;
    }

    @Override
    public long m_183596_() {
        // From here on each method forwards unchanged to the wrapped level. Ticks, level data,
        // chunks, sounds, entities and biomes are therefore the real level's and never consult the
        // mirror.
        return world.m_183596_();
    }

    @Override
    public LevelTickAccess<Block> m_183326_() {
        return world.m_183326_();
    }

    @Override
    public LevelTickAccess<Fluid> m_183324_() {
        return world.m_183324_();
    }

    @Override
    public LevelData m_6106_() {
        return world.m_6106_();
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        return world.m_6436_(pos);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public MinecraftServer m_7654_() {
        return world.m_7654_();
    }

    @Override
    public ChunkSource m_7726_() {
        return world.m_7726_();
    }

    @Override
    public RandomSource m_213780_() {
        return world.m_213780_();
    }

    @Override
    public void m_5594_(
            @org.jetbrains.annotations.Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        world.m_5594_(player, pos, sound, source, volume, pitch);
    }

    @Override
    public void m_7106_(
            ParticleOptions particle,
            double x,
            double y,
            double z,
            double xSpeed,
            double ySpeed,
            double zSpeed) {
        world.m_7106_(particle, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public void m_5898_(@org.jetbrains.annotations.Nullable Player player, int event, BlockPos pos, int data) {
        world.m_5898_(player, event, pos, data);
    }

    @Override
    public void m_214171_(GameEvent pEvent, Vec3 pPosition, GameEvent.Context pContext) {
        world.m_214171_(pEvent, pPosition, pContext);
    }

    @Override
    public void m_142346_(@org.jetbrains.annotations.Nullable Entity entity, GameEvent event, BlockPos pos) {
        world.m_142346_(entity, event, pos);
    }

    @Override
    public RegistryAccess m_5962_() {
        return world.m_5962_();
    }

    @Override
    public float m_7717_(Direction direction, boolean shade) {
        // Shading, lighting and the world border come from the wrapped level without checking
        // mirror data.
        return world.m_7717_(direction, shade);
    }

    @Override
    public LevelLightEngine m_5518_() {
        return world.m_5518_();
    }

    @Override
    public WorldBorder m_6857_() {
        return world.m_6857_();
    }

    @Override
    public List<Entity> m_6249_(@org.jetbrains.annotations.Nullable Entity entity, AABB area, Predicate<? super Entity> predicate) {
        // Entity searches see only the real level; mirrored positions add no entities.
        return world.m_6249_(entity, area, predicate);
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> predicate) {
        return world.m_142425_(test, area, predicate);
    }

    @Override
    public List<? extends Player> m_6907_() {
        return world.m_6907_();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean create) {
        // Chunk access bypasses the mirror, so a chunk fetched here holds the level's stored
        // states rather than what m_8055_ reports.
        return world.m_6522_(x, z, status, create);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        return world.m_6924_(type, x, z);
    }

    @Override
    public int m_7445_() {
        return world.m_7445_();
    }

    @Override
    public BiomeManager m_7062_() {
        return world.m_7062_();
    }

    @Override
    public Holder<Biome> m_203675_(int x, int y, int z) {
        return world.m_203675_(x, y, z);
    }

    @Override
    public boolean m_5776_() {
        return world.m_5776_();
    }

    @Override
    public int m_5736_() {
        return world.m_5736_();
    }

    @Override
    public DimensionType m_6042_() {
        return world.m_6042_();
    }

    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) {
        // This predicate tests the level's own state, not the mirrored one, so at a mirrored
        // position it can disagree with m_8055_.
        return world.m_7433_(pos, predicate);
    }

    @Override
    public boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate) {
        // Likewise, the fluid predicate reads the level directly, while m_6425_ derives fluid from
        // the mirrored state.
        return world.m_142433_(pos, predicate);
    }
}
