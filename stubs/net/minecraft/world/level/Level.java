// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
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
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A level as plain records: block states by position (missing = air), block entities, entities, and
 * public lists of the sounds, particles, explosions, game events, level events and scheduled ticks it was
 * asked for. Nothing moves, burns or lights up by itself.
 */
public abstract class Level implements LevelAccessor {
    private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("the_end"));

    public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count, double speed, @Nullable ServerPlayer to) { }
    public record GameEventRecord(GameEvent event, Vec3 pos, @Nullable Entity entity) { }
    public record LevelEvent(@Nullable Player player, int type, BlockPos pos, int data) { }
    /** type is the Block (or Fluid) whose tick is due after delay ticks. */
    public record ScheduledTick(BlockPos pos, Object type, int delay) { }

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();

    private final RandomSource random = RandomSource.m_216327_();
    private final ChunkSource chunkSource = new ChunkSource(new LevelLightEngine());
    private final LevelTickAccess<Block> blockTicks = (pos, block, delay) -> scheduledTicks.add(new ScheduledTick(pos, block, delay));
    private final LevelTickAccess<Fluid> fluidTicks = (pos, fluid, delay) -> scheduledTicks.add(new ScheduledTick(pos, fluid, delay));
    private final Biome biome = new Biome();
    private final BiomeManager biomeManager = new BiomeManager();
    private final DimensionType dimensionType = new DimensionType();
    private final WorldBorder border = new WorldBorder();
    private final LevelData levelData = new LevelData() { };
    private final RegistryAccess registryAccess = new RegistryAccess() { };
    private final ProfilerFiller profiler = new ProfilerFiller();
    private long subTicks;

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public ProfilerFiller m_46473_() { return profiler; }
    @Nullable public MinecraftServer m_7654_() { return null; }
    public boolean m_5776_() { return f_46443_; }

    // blocks
    public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s == null ? Blocks.f_50016_.m_49966_() : s; }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> predicate) { return predicate.test(m_8055_(pos)); }
    public boolean m_142433_(BlockPos pos, Predicate<FluidState> predicate) { return predicate.test(m_6425_(pos)); }

    /**
     * Replaces the state: the old block's m_6810_ is called with the new state, an entity block's block
     * entity is made (or kept for the same block), and unless flag 16 is given the neighbours' m_7417_
     * shapes are updated (one that turns to air is destroyed, dropping unless flag 32).
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        BlockState old = m_8055_(pos);
        // Unlike the game, this runs the old block's m_6810_ on the client side too, never runs
        // the new block's placement hook, ignores flags 1 and 2, and has no build-range check,
        // lighting or heightmap work.
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        BlockEntity be = blockEntities.get(pos);
        if (state.m_60734_() instanceof EntityBlock eb) {
            if (be != null && old.m_60734_() != state.m_60734_() && be.getType() != null && !be.getType().isValid(state)) { removeBlockEntity(pos); be = null; }
            if (be == null) {
                be = eb.m_142194_(pos, state);
                if (be != null) { be.setLevel(this); blockEntities.put(pos, be); }
            } else be.setBlockState(state);
        } else if (be != null) removeBlockEntity(pos);
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.m_121945_(d);
                BlockState ns = m_8055_(n);
                if (ns.isAir()) continue;
                BlockState shaped = ns.updateShape(d.m_122424_(), state, this, n, pos);
                if (shaped == ns) continue;
                if (shaped.isAir()) m_7740_(n, (flags & 32) == 0, null, recursionLeft - 1);
                else m_6933_(n, shaped, flags & ~32, recursionLeft - 1);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_6933_(pos, state, 3, 512); }
    /**
     * Always leaves air, where the game leaves the block of the fluid that was there, so a removed
     * waterlogged block leaves water.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_6933_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0), 512); }
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }

    /** Sets air; with drop, each item its loot table names is dropped as an item entity at the block's centre. */
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.isAir()) return false;
        if (drop) {
            for (Item item : lootTable(state.m_60734_()))
                if (item != null && item != Items.f_41852_)
                    m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item)));
        }
        return m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    /** The item entries of the block's table, data/<namespace>/loot_tables/blocks/<path>.json on the classpath, each
     *  once (a pool is taken as one roll of one entry); none without a table. A minecraft block gives its own item,
     *  standing in for the game's own tables. */
    private static List<Item> lootTable(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        if (id.m_135827_().equals("minecraft")) return Arrays.asList(block.m_5456_());
        List<Item> out = new ArrayList<>();
        try (InputStream in = Level.class.getClassLoader().getResourceAsStream("data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json")) {
            if (in == null) return out;
            // Entry conditions and functions are not read, so count or silk-touch rules have no
            // effect, and entries of any other type add nothing.
            for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools"))
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                        out.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    /** Neighbour notification: no block here reacts to a neighbour change, so nothing is done. */
    public void m_46672_(BlockPos pos, Block block) { }
    /** Sends a changed block to clients: there are none. */
    public void m_6550_(BlockPos pos, BlockState oldState, BlockState newState) { }
    public void m_186460_(BlockPos pos, Block block, int delay) { blockTicks.schedule(pos, block, delay); }
    public LevelTickAccess<Block> m_183326_() { return blockTicks; }
    public LevelTickAccess<Fluid> m_183324_() { return fluidTicks; }
    public long m_183596_() { return subTicks++; }

    /**
     * The heightmap type is ignored: every stored block counts, so a flower raises MOTION_BLOCKING
     * too, unlike the game's heightmaps.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = m_141937_();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet())
            if (e.getKey().m_123341_() == x && e.getKey().m_123343_() == z) top = Math.max(top, e.getKey().m_123342_() + 1);
        return top;
    }

    // entities
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Entity> m_6249_(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.m_20191_().m_82381_(area) && predicate.test(e)) out.add(e);
        return out;
    }

    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB area, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            T t = test.m_141992_(e);
            if (t != null && e.m_20191_().m_82381_(area) && predicate.test(t)) out.add(t);
        }
        return out;
    }

    public List<Entity> m_45933_(@Nullable Entity except, AABB area) { return m_6249_(except, area, e -> true); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && e.m_20191_().m_82381_(area)) out.add(type.cast(e));
        return out;
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p) out.add(p);
        return out;
    }

    // records
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }
    public void m_6269_(@Nullable Player player, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, at.m_20185_(), at.m_20186_(), at.m_20189_(), sound, source, volume, pitch);
    }
    /**
     * Recorded as a sound with no player; in the game this base method plays nothing, and only the
     * client level plays it.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        m_6263_(null, x, y, z, sound, source, volume, pitch);
    }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Recorded with count 1 and speed 0; in the game only the client level shows particles,
        // and the server ignores this call.
        particles.add(new Particle(particle, x, y, z, xSpeed, ySpeed, zSpeed, 1, 0, null));
    }
    public void m_5898_(@Nullable Player player, int event, BlockPos pos, int data) { levelEvents.add(new LevelEvent(player, event, pos, data)); }
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) { gameEvents.add(new GameEventRecord(event, pos, context.sourceEntity())); }
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) { gameEvents.add(new GameEventRecord(event, Vec3.m_82512_(pos), entity)); }

    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        // Only recorded: nobody is hurt or pushed and no sound plays, unlike the game's explosion.
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    // the rest of the world, kept plain
    public RandomSource m_213780_() { return random; }
    public ChunkSource m_7726_() { return chunkSource; }
    public LevelLightEngine m_5518_() { return chunkSource.m_7827_(); }
    public float m_7717_(Direction direction, boolean shade) { return 1.0F; }
    public LevelData m_6106_() { return levelData; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    public RegistryAccess m_5962_() { return registryAccess; }
    public WorldBorder m_6857_() { return border; }
    /**
     * With create, a new empty chunk on each call, none kept; without it, null, whereas the game
     * returns the loaded chunk.
     */
    @Nullable public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean create) { return create ? new ChunkAccess() : null; }
    public int m_7445_() { return 0; }
    public BiomeManager m_7062_() { return biomeManager; }
    public Holder<Biome> m_203675_(int x, int y, int z) { return Holder.m_205709_(biome); }
    /**
     * Fixed at 63 in every dimension, while the game's Nether uses 32.
     */
    public int m_5736_() { return 63; }
    public DimensionType m_6042_() { return dimensionType; }
}
