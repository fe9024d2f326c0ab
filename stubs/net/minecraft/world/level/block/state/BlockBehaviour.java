// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;

/** A block's settings and the default of every per-state behaviour a block can override. */
public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) { return state; }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    /**
     * These two answer only from the block's collision setting and ignore the state, the level,
     * the position and the path type. The game's versions test the state's shape at the given
     * position instead.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !properties.hasCollision; }
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) { return !properties.hasCollision; }
    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }
    public boolean m_7278_(BlockState state) { return false; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public boolean m_7899_(BlockState state) { return false; }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }

    /** Called when the state at pos is replaced: a block entity goes when its block is replaced by another block. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (this instanceof EntityBlock && newState.m_60734_() != this) level.removeBlockEntity(pos);
    }

    public static class Properties {
        public Material material;
        public float destroyTime, explosionResistance, friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public boolean hasCollision = true, requiresCorrectToolForDrops;

        public static Properties m_60939_(Material material) {
            Properties p = new Properties();
            p.material = material;
            return p;
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.properties, p = m_60939_(o.material);
            p.destroyTime = o.destroyTime; p.explosionResistance = o.explosionResistance;
            p.friction = o.friction; p.speedFactor = o.speedFactor; p.jumpFactor = o.jumpFactor;
            p.lightEmission = o.lightEmission; p.hasCollision = o.hasCollision;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            return p;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
        public Properties m_60911_(float friction) { this.friction = friction; return this; }
        public Properties m_60956_(float speedFactor) { this.speedFactor = speedFactor; return this; }
        public Properties m_60967_(float jumpFactor) { this.jumpFactor = jumpFactor; return this; }
        public Properties m_60910_() { this.hasCollision = false; return this; }
        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }
    }
}
