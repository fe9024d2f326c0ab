/*
 * A full-cube block that works like a pressure plate and a gate at once. Its output lives only in
 * the POWERED flag, which reads as 15 or 0. The flag is recomputed from the entities inside
 * TOUCH_AABB. On the server, m_7892_ and m_141947_ run the same check: while the stored signal is
 * 0 they call checkPressed, and any entity the BambooAuthenticationBlockEntity at the position
 * does not accept is put back at the centre of the top face. m_213897_ reruns checkPressed while
 * the block is powered, so the flag clears once nothing is detected. setupAppearance and
 * doSetBlock copy a block state into the SecretData of a SecretTileEntity.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.impl.DummyIWorld;
import com.lordafen.mod.impl.SecretBaseBlock;
import com.lordafen.mod.tileentities.BambooAuthenticationBlockEntity;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BambooTrapBlock extends SecretBaseBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * POWERED is the only stored signal. getSignalForState maps true to 15 and false to 0, and
     * setSignalForState stores any signal above 0 as true, so strengths between 1 and 14 are never
     * kept.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;
    public static final IntegerProperty MOISTURE = BlockStateProperties.f_61423_;
    /**
     * The detection box is in block-local units: 0.125 to 0.875 on x and z, and 0 to 1.25 on y. An
     * entity standing up to a quarter block above the top still counts, while one on the outer
     * eighth of the edge does not. getSignalStrength shifts the box to the block's position.
     */
    protected static final AABB TOUCH_AABB = new AABB(0.125D, 0.0D, 0.125D, 0.875D, 1.25,
            0.875D);
    /**
     * The constructor always sets this to EVERYTHING, so getSignalStrength takes the all-entities
     * branch and its MOBS and default branches are not reached.
     */
    private final PressurePlateBlock.Sensitivity sensitivity;

    public BambooTrapBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.sensitivity = PressurePlateBlock.Sensitivity.EVERYTHING;
    }

    /**
     * Update the provided state given the provided neighbor facing and neighbor
     * state, returning a new state. For example, fences make their connections to
     * the passed in state if possible, and wet concrete powder immediately returns
     * its solidified counterpart. Note that this method should ideally consider
     * only the specific face passed in.
     */
    public net.minecraft.world.level.block.state.BlockState m_7417_(net.minecraft.world.level.block.state.BlockState state,
                                                                    net.minecraft.core.Direction direction,
                                                                    net.minecraft.world.level.block.state.BlockState neighborState,
                                                                    net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos,
                                                                    net.minecraft.core.BlockPos neighborPos) {
        // Delegates unchanged to the parent, so neighbour changes do not touch FACING or POWERED
        // here.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public boolean m_7420_(net.minecraft.world.level.block.state.BlockState state,
                           net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
        return true;
    }

    @Override
    public boolean canSustainPlant(net.minecraft.world.level.block.state.BlockState state,
                                   net.minecraft.world.level.BlockGetter world, net.minecraft.core.BlockPos pos,
                                   net.minecraft.core.Direction facing, net.minecraftforge.common.IPlantable plantable) {
        return true;
    }

    @Override
    public boolean isFertile(net.minecraft.world.level.block.state.BlockState state,
                             net.minecraft.world.level.BlockGetter world, net.minecraft.core.BlockPos pos) {
        return true;
    }

    public boolean canHarvestBlock(net.minecraft.world.level.block.state.BlockState state,
                                   net.minecraft.world.level.BlockGetter world, net.minecraft.core.BlockPos pos,
                                   net.minecraft.world.entity.player.Player player) {
        // Harvesting needs the stack from player.m_150109_().m_36056_() to be a TieredItem whose
        // tier gives m_6604_() of at least 1. Any other item, including an empty hand, gives
        // false.
        if (player.m_150109_().m_36056_().m_41720_() instanceof TieredItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 1;
        } else
            return false;
    }

    @Override
    public void m_213897_(net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.server.level.ServerLevel level,
            net.minecraft.core.BlockPos pos,
            net.minecraft.util.RandomSource random) {
        // Only a powered state triggers a recheck here, so an unpowered block does no entity scan.
        // The entity is null because no single entity caused this call, which is why checkPressed
        // accepts @Nullable.
        int signal = this.getSignalForState(state);
        if (signal > 0) {
            this.checkPressed(null, level, pos, state, signal);
        }
    }

    @Override
    public net.minecraft.world.InteractionResult m_6227_(net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.world.level.Level level,
            net.minecraft.core.BlockPos pos,
            net.minecraft.world.entity.player.Player player,
            net.minecraft.world.InteractionHand hand,
            net.minecraft.world.phys.BlockHitResult hit) {
        ItemStack itemstack = player.m_21120_(hand);
        if (!level.f_46443_) {
        }
        // Returns PASS in every case, on either side.
        return InteractionResult.PASS;
    }

    public void setupAppearance(net.minecraft.core.BlockPos offFace,
            net.minecraft.world.level.Level world, net.minecraft.world.item.ItemStack itemstack,
            net.minecraft.world.level.block.state.BlockState baseState,
            @javax.annotation.Nullable net.minecraft.world.level.block.state.BlockState incomingState) {
        // Starts from whatever is actually at offFace.
        net.minecraft.world.level.block.state.BlockState placedOnStateRaw = world.m_8055_(offFace);
        net.minecraft.world.level.block.entity.BlockEntity placedOnTileEntity = world
                .m_7702_(offFace);
        // When offFace already holds a SecretTileEntity, the state and cached block entity kept in
        // its SecretData replace the raw ones. Copying one of these blocks therefore copies the
        // stored appearance rather than the wrapper block.
        if (placedOnTileEntity instanceof com.lordafen.mod.impl.SecretTileEntity secretTileEntity) {
            com.lordafen.mod.impl.SecretData data = secretTileEntity.getData();

            placedOnStateRaw = data.getBlockState();
            placedOnTileEntity = data.getTileEntityCache();
        }

        // A non-null incomingState overrides both the raw and the SecretData state.
        net.minecraft.world.level.block.state.BlockState placedOnState = incomingState == null ? placedOnStateRaw : incomingState;
        // Both position arguments are offFace, so baseState is written at offFace itself and the
        // appearance is stored there.
        this.doSetBlock(world, offFace, offFace, baseState, placedOnState,
                placedOnTileEntity);
    }

    protected boolean doSetBlock(net.minecraft.world.level.Level world,
            net.minecraft.core.BlockPos pos, net.minecraft.core.BlockPos placedOn,
            net.minecraft.world.level.block.state.BlockState state,
            net.minecraft.world.level.block.state.BlockState placedOnState,
            net.minecraft.world.level.block.entity.BlockEntity placedOnTileEntity) {

        // The base state must be written before setData, because setData looks up the block entity
        // at pos and needs the new block already in place.
        world.m_7731_(pos, state, 11);

        // The stored appearance is first passed through Block.m_49931_ for pos, using a
        // DummyIWorld wrapped around the real level.
        placedOnState = net.minecraft.world.level.block.Block.m_49931_(placedOnState,
                new DummyIWorld(world), pos);

        // Only the state reaches SecretData. If the block entity at pos is not a SecretTileEntity,
        // nothing is recorded, yet doSetBlock still returns true.
        this.setData(world, pos, placedOnState, placedOnTileEntity);

        world.m_7726_().m_7827_().m_7174_(pos);
        return true;
    }

    protected void setData(net.minecraft.world.level.Level world,
            net.minecraft.core.BlockPos pos,
            net.minecraft.world.level.block.state.BlockState placedOnState,
            net.minecraft.world.level.block.entity.BlockEntity placedOnTileEntity) {
        net.minecraft.world.level.block.entity.BlockEntity te = world.m_7702_(pos);
        if (te instanceof com.lordafen.mod.impl.SecretTileEntity secretTileEntity) {
            com.lordafen.mod.impl.SecretData data = secretTileEntity.getData();
            data.setBlockState(placedOnState);
        }
    }

    public void m_142072_(net.minecraft.world.level.Level level, BlockState state, net.minecraft.core.BlockPos pos,
                       net.minecraft.world.entity.Entity entity, float fallDistance) {
    }

    @Override
    public net.minecraft.world.level.block.RenderShape m_7514_(
            net.minecraft.world.level.block.state.BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * A full 0–16 cube on every axis.
     */
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 16, 16);

    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos,
            CollisionContext context) {
        // Returns the same full cube for every state and position.
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state and sets only FACING, so POWERED, SNOWY and MOISTURE keep
        // their default values on placement.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING changes under rotation; the other properties carry over.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is expressed through the rotation that the mirror gives for the current
        // FACING.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING and POWERED are read and written elsewhere in this class, so they must be
        // registered here. super then adds whatever the parent declares.
        builder.m_61104_(FACING);
        builder.m_61104_(POWERED);
        builder.m_61104_(SNOWY);
        builder.m_61104_(MOISTURE);
        super.m_7926_(builder);
    }

    @Override
    public boolean m_7357_(net.minecraft.world.level.block.state.BlockState state,
                           net.minecraft.world.level.BlockGetter world, net.minecraft.core.BlockPos pos,
                           net.minecraft.world.level.pathfinder.PathComputationType type) {
        // Returns true for every PathComputationType, regardless of state or position.
        return true;
    }

    public void m_7892_(net.minecraft.world.level.block.state.BlockState state,
                        net.minecraft.world.level.Level level,
                        net.minecraft.core.BlockPos pos,
                        net.minecraft.world.entity.Entity entity) {
        // All of the work, including signal changes and moving entities, happens only when
        // level.f_46443_ is false.
        if (!level.f_46443_) {
            int signal = this.getSignalForState(state);
            // checkPressed runs only from an unpowered state. Once the block is powered, m_213897_
            // takes over rechecking and clearing the signal.
            if (signal == 0) {
                this.checkPressed(entity, level, pos, state, signal);
            }
            BlockEntity bEntity = level.m_7702_(pos);
            BambooAuthenticationBlockEntity bAuthEntity = null;
            if (bEntity instanceof BambooAuthenticationBlockEntity authBlockEntity) {
                bAuthEntity = authBlockEntity;
            }

            // Anything not authenticated by the block entity is put back on top of the block
            if (bAuthEntity == null || !bAuthEntity.isAuthenticationAvailable()
                    || !bAuthEntity.authenticate(entity.m_20149_())) {
                // Players and other entities use different movement calls but reach the same
                // point. For example, a block at (10, 64, -3) sends them to (10.5, 65, -2.5).
                if (entity instanceof net.minecraft.world.entity.player.Player player) {
                    player.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_() + 1,
                            pos.m_123343_() + 0.5);
                } else {
                    entity.m_146884_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1,
                            pos.m_123343_() + 0.5));
                }
            }
        }
    }

    @Override
    public void m_141947_(net.minecraft.world.level.Level level,
                          net.minecraft.core.BlockPos pos,
                          net.minecraft.world.level.block.state.BlockState state,
                          net.minecraft.world.entity.Entity entity) {
        // The parent runs first. The body below duplicates m_7892_, so any change to the gate
        // logic must be made in both places.
        super.m_141947_(level, pos, state, entity);
        {
            if (!level.f_46443_) {
                int signal = this.getSignalForState(state);
                if (signal == 0) {
                    this.checkPressed(entity, level, pos, state, signal);
                }
                BlockEntity bEntity = level.m_7702_(pos);
                BambooAuthenticationBlockEntity bAuthEntity = null;
                if (bEntity instanceof BambooAuthenticationBlockEntity authBlockEntity) {
                    bAuthEntity = authBlockEntity;
                }

                if (bAuthEntity == null || !bAuthEntity.isAuthenticationAvailable()
                        || !bAuthEntity.authenticate(entity.m_20149_())) {
                    if (entity instanceof net.minecraft.world.entity.player.Player player) {
                        player.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_() + 1,
                                pos.m_123343_() + 0.5);
                    } else {
                        entity.m_146884_(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1,
                                pos.m_123343_() + 0.5));
                    }
                }
            }
        }
    }

    protected void checkPressed(@Nullable Entity entity, Level level, BlockPos pos,
                                BlockState state, int signal) {
        // signal is the stored level; newSignal is what is present now. Both are 0 or 15.
        int newSignal = this.getSignalStrength(level, pos);
        boolean wasPowered = signal > 0;
        boolean isPowered = newSignal > 0;
        // The state is written, neighbours are notified and m_6550_ is given the old and new
        // states only when the level actually changed. Repeated calls with an unchanged result
        // write nothing.
        if (signal != newSignal) {
            BlockState blockstate = this.setSignalForState(state, newSignal);
            level.m_7731_(pos, blockstate, 2);
            this.updateNeighbours(level, pos);
            level.m_6550_(pos, state, blockstate);
        }

        // Game events fire only on transitions. A stored 15 with nothing detected gives newSignal
        // 0 and emits f_223703_, and 0 to 15 emits f_223702_. Equal values emit nothing.
        if (!isPowered && wasPowered) {
            level.m_142346_(entity, GameEvent.f_223703_, pos);
        } else if (isPowered && !wasPowered) {
            level.m_142346_(entity, GameEvent.f_223702_, pos);
        }

        // Runs on every call that finds the block powered, not only on the rising edge, passing
        // this block and getPressedTime() to level.m_186460_ at a copy of pos.
        if (isPowered) {
            level.m_186460_(new BlockPos(pos), this, this.getPressedTime());
        }

    }

    protected int getSignalStrength(Level level, BlockPos pos) {
        // Offsets the block-local box to world coordinates for this position.
        AABB aabb = TOUCH_AABB.m_82338_(pos);
        List<? extends Entity> list;
        switch (this.sensitivity) {
        case EVERYTHING:
            list = level.m_45933_(null, aabb);
            break;
        case MOBS:
            list = level.m_45976_(LivingEntity.class, aabb);
            break;
        default:
            return 0;
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Entity entity = (Entity) iterator.next();
            // Returns 15 as soon as one entity in the box gives m_6090_() as false. Entities for
            // which it returns true are ignored, and an empty list falls through to 0.
            if (!entity.m_6090_()) {
                return 15;
            }
        }

        return 0;
    }

    protected int getSignalForState(BlockState state) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    protected BlockState setSignalForState(BlockState state, int signal) {
        return state.m_61124_(POWERED, signal > 0);
    }

    /**
     * Notifies around pos and around pos.m_7495_(). Both are needed because m_6376_ emits only
     * when the direction is UP.
     */
    protected void updateNeighbours(Level level, BlockPos pos) {
        level.m_46672_(pos, this);
        level.m_46672_(pos.m_7495_(), this);
    }

    protected int getPressedTime() {
        // The delay, 20, handed to m_186460_ on every powered check.
        return 20;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Emits the stored 15 or 0 in every direction.
        return this.getSignalForState(state);
    }

    @Override
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Emits only when the direction is Direction.UP and 0 otherwise. For example, a powered
        // block gives 15 for UP and 0 for NORTH.
        return direction == Direction.UP ? this.getSignalForState(state) : 0;
    }

    @Override
    public boolean m_7899_(BlockState state) {
        // Always true, independent of state.
        return true;
    }
}
