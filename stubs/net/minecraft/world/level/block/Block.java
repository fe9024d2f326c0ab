// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

/** A block: its states (from m_7926_), each with a global id in creation order (air's default state is id 0). */
public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private static final VoxelShape FULL = m_49796_(0, 0, 0, 16, 16, 16);
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        Blocks.bootstrap(); // the vanilla blocks, air first, take the first ids
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        defaultState = f_49792_.m_61090_();
    }

    public static int m_49956_(@Nullable BlockState state) { return state == null ? 0 : state.id(); }
    public static BlockState m_49803_(int id) { return BlockState.byId(id); }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** The state as its neighbours would shape it: m_7417_ asked once for each side. */
    public static BlockState m_49931_(BlockState state, LevelAccessor level, BlockPos pos) {
        BlockState s = state;
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            s = s.updateShape(d, level.m_8055_(n), level, pos, n);
        }
        return s;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /**
     * Every state collides as a full cube here, even air and blocks made without collision; the
     * game gives those an empty shape.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return FULL; }
    @Nullable public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public FluidState getFluidState(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) { }
    /** An entity landing on the block takes its fall damage. */
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) { entity.causeFallDamage(fallDistance, 1.0F); }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { }

    public Item m_5456_() { return Item.m_41439_(this); }
    /** The stack a player's pick-block (middle click) gives for this block. */
    public net.minecraft.world.item.ItemStack getCloneItemStack(BlockGetter level, BlockPos pos, BlockState state) { return new net.minecraft.world.item.ItemStack(this); }
    public String m_7705_() {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
        return key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }
    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); }

    // Forge's block extensions
    public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) { return !properties.requiresCorrectToolForDrops; }
    public boolean canEntityDestroy(BlockState state, BlockGetter level, BlockPos pos, Entity entity) { return true; }
    /**
     * Only sets air; Forge then also calls wasExploded.
     */
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) { level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    /**
     * Always false, so no plant ever survives here; Forge checks the soil against the plant type.
     */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) { return false; }
    /**
     * Always false; Forge calls moist farmland fertile.
     */
    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) { return false; }

    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }
}
