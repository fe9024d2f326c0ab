// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.LevelTickAccess;

public interface LevelAccessor extends LevelReader {
    long m_183596_();
    LevelTickAccess<Block> m_183326_();
    LevelTickAccess<Fluid> m_183324_();
    LevelData m_6106_();
    DifficultyInstance m_6436_(BlockPos pos);
    @Nullable MinecraftServer m_7654_();
    ChunkSource m_7726_();
    RandomSource m_213780_();
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
    void m_5898_(@Nullable Player player, int event, BlockPos pos, int data);
    void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context);
    /**
     * Abstract in this stub, so each implementation must supply it; in the game's interface this
     * is a default method that forwards to the Vec3 overload above, at the block's centre, with a
     * context holding the entity.
     */
    void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos);
    RegistryAccess m_5962_();
    WorldBorder m_6857_();
    List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate);
    <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> predicate);
    List<? extends Player> m_6907_();
    boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate);
    boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate);
    /** Sets the state; flags as in the game (1 neighbours, 2 clients, 16 no shape updates, ...). */
    boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft);
    boolean m_7471_(BlockPos pos, boolean isMoving);

    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }
}
