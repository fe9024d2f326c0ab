/*
 * Defines a placeable food block that is eaten one bite at a time by right-clicking it. The BITES
 * state counts bites taken, from 0 to 12. Each successful bite feeds a player who passes the eat
 * check, then either advances BITES or, on the bite taken at 12, removes the block, so the block
 * gives 13 bites in all. The outline shrinks from one side as bites are taken, and comparators
 * read the bites left. The block turns to air when the block below stops being solid.
 */
package com.lordafen.mod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TetStickyRiceCakeBlock extends Block {

    /**
     * This is the integer property corresponding to the number of bites already taken from this banh tet block.
     */
    public static final IntegerProperty BITES = IntegerProperty.m_61631_("bites", 0, 12);
    /**
     * The array is indexed by BITES: entry n spans x from n+1 to 15 sixteenths, so each bite trims
     * one pixel off the west side; for example, 4 bites gives a box from x 5 to 15, 8 high and
     * from z 3 to 13.
     */
    protected static final VoxelShape[] SHAPE_BY_BITE = new VoxelShape[]{Block.m_49796_(1, 0, 3, 15, 8, 13), Block.m_49796_(2, 0, 3, 15, 8, 13), Block.m_49796_(3, 0, 3, 15, 8, 13), Block.m_49796_(4, 0, 3, 15, 8, 13), Block.m_49796_(5, 0, 3, 15, 8, 13), Block.m_49796_(6, 0, 3, 15, 8, 13), Block.m_49796_(7, 0, 3, 15, 8, 13), Block.m_49796_(8, 0, 3, 15, 8, 13), Block.m_49796_(9, 0, 3, 15, 8, 13), Block.m_49796_(10, 0, 3, 15, 8, 13), Block.m_49796_(11, 0, 3, 15, 8, 13), Block.m_49796_(12, 0, 3, 15, 8, 13), Block.m_49796_(13, 0, 3, 15, 8, 13), Block.m_49796_(14, 0, 3, 15, 8, 13)};

    public TetStickyRiceCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state can set BITES only because m_7926_ registers the property.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BITES, 0));
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_BITE[state.m_61143_(BITES)];
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client, a successful eat returns SUCCESS at once, and an empty hand returns
        // CONSUME even when eating failed; any other case falls through to the shared call below,
        // which is the only path the server takes.
        if (level.f_46443_) {
            ItemStack itemstack = player.m_21120_(hand);
            if (this.eat(level, pos, state, player).m_19077_()) {
                return InteractionResult.SUCCESS;
            }

            if (itemstack.m_41619_()) {
                return InteractionResult.CONSUME;
            }
        }

        return this.eat(level, pos, state, player);
    }

    private InteractionResult eat(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
        // A player who fails the m_36391_(false) check eats nothing, and the block state stays as
        // it was.
        if (!player.m_36391_(false)) {
            return InteractionResult.PASS;
        } else {
            player.m_36220_(Stats.f_12942_);
            // Each bite passes 12 and 12.5 to the player's food data.
            player.m_36324_().m_38707_(12, 12.5f);
            int bites = state.m_61143_(BITES);
            // At 12 bites the next bite removes the block instead of storing 13, a value BITES
            // cannot hold; flag 3 updates neighbours and sends the change to clients.
            if (bites < 12) {
                level.m_7731_(pos, state.m_61124_(BITES, bites + 1), 3);
            } else {
                level.m_7471_(pos, false);
            }

            return InteractionResult.SUCCESS;
        }
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change below can take away the block's support, and when it does the block
        // becomes air.
        return direction == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // The block counts as supported when the material of the block directly below is solid.
        return level.m_8055_(pos.m_7495_()).m_60767_().m_76333_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BITES);
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // Comparator output is the bites left, from 13 uneaten down to 1 before the last bite.
        return 13 - state.m_61143_(BITES);
    }

    public boolean m_7278_(BlockState state) {
        return true;
    }

    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return true;
    }
}
