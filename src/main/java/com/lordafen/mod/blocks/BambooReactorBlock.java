/*
 * A full-cube directional block that hosts a BambooReactorBlockEntity, opens its menu, shows
 * particles and drives the entity's per-tick update. On the server side, using the block passes a
 * sneaking player to interactReactor. Any other player gets a BambooReactorContainer opened
 * through a MenuProvider built around the world, position and entity, followed by a status message
 * with the entity's energy and processing tick. m_142354_ hooks the static
 * BambooReactorBlockEntity.tick into level ticking only for the BAMBOO_REACTOR type. m_6810_ calls
 * drops() on the entity when the block is replaced by a different block.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.container.BambooReactorContainer;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.tileentities.BambooReactorBlockEntity;

import net.minecraft.util.RandomSource;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

public class BambooReactorBlock extends BaseEntityBlock {

    /**
     * The only property this block registers, so every state is fully described by this direction.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BambooReactorBlock(BlockBehaviour.Properties properties){
        super(properties);
    }
    /**
     * Shared full-block shape returned by m_5940_ for every state, independent of FACING.
     */
    private static final VoxelShape SHAPE =
            Block.m_49796_(0,0,0,16,16,16);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The placed state is the default state with FACING taken from the context's m_8125_
        // direction after m_122424_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is rewritten; the rotated direction comes from applying pRotation to the
        // current one.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Harvesting is judged solely by the item in the m_36056_ slot; non-pickaxes, including an
        // empty hand, return false.
        ItemStack stack = player.m_150109_().m_36056_();
        Item item = stack.m_41720_();
        if (item instanceof PickaxeItem) {
            // For example, a pickaxe tier with m_6604_ of 1 is refused, and one with 2 is
            // accepted.
            return ((PickaxeItem) item).m_43314_().m_6604_() >= 2;
        }
        return false;
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // get the tile entity from world location pos
        if (!worldIn.f_46443_) {
            // The instanceof check means a missing or foreign block entity skips both branches and
            // falls through to the final return.
            BlockEntity tileEntity = worldIn.m_7702_(pos);
            if (tileEntity instanceof BambooReactorBlockEntity) {
                // A sneaking player only triggers interactReactor; no menu opens, and the method
                // reaches the final return instead of SUCCESS.
                if (player.m_6047_()){
                    ((BambooReactorBlockEntity) tileEntity).interactReactor(player);
                   }else{
                    MenuProvider containerProvider = createContainerProvider(worldIn, pos, (BambooReactorBlockEntity)tileEntity);
                    if (player instanceof ServerPlayer) {
                        // The block entity's position is sent along with the menu so the client
                        // side can find the same entity.
                        NetworkHooks.openScreen(((ServerPlayer) player), containerProvider, tileEntity.m_58899_());
                        // Energy and tick are read just after the screen opens; for example,
                        // energy 500 and tick 20 produce the text Energy: 500ProcessLevel: 20.
                        int energy = ((BambooReactorBlockEntity) tileEntity).getEnergy();
                        int process = ((BambooReactorBlockEntity) tileEntity).getProcessingTick();
                        player.m_5661_(Component.m_237113_("Energy: " + energy + "ProcessLevel: " + process),true);
                        return InteractionResult.SUCCESS;
                    } else {
                        // Inside the server branch, a player that is not a ServerPlayer ends here
                        // with an exception instead of a result.
                        throw new IllegalStateException("Our Container provider is missing!");
                    }}
            }
        }
        // Reached on the client, for a sneaking player, or when the entity type does not match;
        // the result depends on m_5776_.
        return InteractionResult.m_19078_(worldIn.m_5776_());
    }
    /**
     * Each provider keeps the worldIn, pos and entity captured at use time. The title is a
     * translation key, and windowId is passed through as the menu id.
     */
    private MenuProvider createContainerProvider(Level worldIn, BlockPos pos,BambooReactorBlockEntity entity) {
        return new MenuProvider() {
            @Override
            public Component m_5446_() {
                return Component.m_237115_("screen.lordafen.bamboo_reactor");
            }
            @Override
            public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player playerEntity) {
                // The container receives the captured entity object directly, along with the world
                // and position it sits at.
                return new BambooReactorContainer(windowId, worldIn, pos, playerInventory, playerEntity,entity);
            }
        };
    }
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change of block, not of FACING, triggers drops(), and it runs before super while
        // the entity is still in the level.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BambooReactorBlockEntity) {
                ((BambooReactorBlockEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }
    /**
     * Client-only hook: each call draws two random numbers and places two particles at the same
     * point in the block.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // With a block at 10, 64, 10 and both random draws 0.5, the particles sit at 10.5,
        // 64.1875, 10.6875.
        double x = pos.m_123341_() + 0.5D;
        double y = pos.m_123342_();
        double z = pos.m_123343_() + 0.5D;

        // horizontalOffset lies in [-0.3, 0.3) around the centre. For example, a nextDouble of
        // 0.5 gives 0.
        double horizontalOffset = random.nextDouble() * 0.6D - 0.3D;
        // the vertical offset is reused for the z axis
        double verticalOffset = random.nextDouble() * 6.0D / 16.0D;
        // verticalOffset lies in [0, 0.375), up to 6/16 of a block. y starts at the bottom face and z at the
        // centre, so z spans the centre to 0.875. Both particles share one point and have zero
        // velocity.
        level.m_7106_(ParticleTypes.f_123755_, x + horizontalOffset, y + verticalOffset, z + verticalOffset, 0.0D, 0.0D, 0.0D);
        level.m_7106_(ParticleTypes.f_123744_, x + horizontalOffset, y + verticalOffset, z + verticalOffset, 0.0D, 0.0D, 0.0D);
    }
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call makes a fresh entity bound to the given pos and state; the menu, tick and
        // drops() paths above all act on it.
        return new BambooReactorBlockEntity(pos, state);
    }
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is attached only when the type matches BAMBOO_REACTOR. The lambda forwards to
        // the static tick.
        return m_152132_(type, BlockEntityInit.BAMBOO_REACTOR.get(),
                (lvl, pos, st, be) -> BambooReactorBlockEntity.tick(lvl, pos, st, be));
    }
}
