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
     * Indexed by BITES; each bite moves the min-x edge one pixel east, e.g. bite 0 spans x 1..15
     * and bite 3 spans x 4..15, always 8 tall and z 3..13.
     */
    protected static final VoxelShape[] SHAPE_BY_BITE = new VoxelShape[]{Block.m_49796_(1, 0, 3, 15, 8, 13), Block.m_49796_(2, 0, 3, 15, 8, 13), Block.m_49796_(3, 0, 3, 15, 8, 13), Block.m_49796_(4, 0, 3, 15, 8, 13), Block.m_49796_(5, 0, 3, 15, 8, 13), Block.m_49796_(6, 0, 3, 15, 8, 13), Block.m_49796_(7, 0, 3, 15, 8, 13), Block.m_49796_(8, 0, 3, 15, 8, 13), Block.m_49796_(9, 0, 3, 15, 8, 13), Block.m_49796_(10, 0, 3, 15, 8, 13), Block.m_49796_(11, 0, 3, 15, 8, 13), Block.m_49796_(12, 0, 3, 15, 8, 13), Block.m_49796_(13, 0, 3, 15, 8, 13), Block.m_49796_(14, 0, 3, 15, 8, 13)};

    public TetStickyRiceCakeBlock(BlockBehaviour.Properties p_50629_) {
        super(p_50629_);
        // A newly placed block starts uneaten.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BITES, Integer.valueOf(0)));
    }

    public VoxelShape m_5940_(BlockState p_50637_, BlockGetter p_50638_, BlockPos p_50639_, CollisionContext p_50640_) {
        // The BITES value is used directly as the index, so the array must keep an entry for every
        // value from 0 to 12.
        return SHAPE_BY_BITE[p_50637_.m_61143_(BITES)];
    }

    public InteractionResult m_6227_(BlockState p_50643_, Level p_50644_, BlockPos p_50645_, Player p_50646_, InteractionHand p_50647_, BlockHitResult p_50648_) {
        // On the client, a successful bite returns SUCCESS, and an empty hand returns CONSUME even
        // when the player cannot eat.
        if (p_50644_.f_46443_) {
            ItemStack itemstack = p_50646_.m_21120_(p_50647_);
            if (this.eat(p_50644_, p_50645_, p_50643_, p_50646_).m_19077_()) {
                return InteractionResult.SUCCESS;
            }

            if (itemstack.m_41619_()) {
                return InteractionResult.CONSUME;
            }
        }

        return this.eat(p_50644_, p_50645_, p_50643_, p_50646_);
    }

    private InteractionResult eat(LevelAccessor p_50631_, BlockPos p_50632_, BlockState p_50633_, Player p_50634_) {
        // Eating is refused with PASS when the player is not hungry, so a full player cannot use
        // up the block.
        if (!p_50634_.m_36391_(false)) {
            return InteractionResult.PASS;
        } else {
            p_50634_.m_36220_(Stats.f_12942_);
            // Every bite gives the same food and saturation, whatever the bite count.
            p_50634_.m_36324_().m_38707_(12, 12.5f);
            int i = p_50633_.m_61143_(BITES);
            // Bites 0 to 11 advance the state, and the bite taken at 12 removes the block, giving
            // 13 bites per block.
            if (i < 12) {
                // Flag 3 notifies neighbours and sends the new state to clients.
                p_50631_.m_7731_(p_50632_, p_50633_.m_61124_(BITES, Integer.valueOf(i + 1)), 3);
            } else {
                p_50631_.m_7471_(p_50632_, false);
            }

            return InteractionResult.SUCCESS;
        }
    }

    public BlockState m_7417_(BlockState p_50651_, Direction p_50652_, BlockState p_50653_, LevelAccessor p_50654_, BlockPos p_50655_, BlockPos p_50656_) {
        // The block turns to air only when the block below changes and it can no longer survive.
        return p_50652_ == Direction.DOWN && !p_50651_.m_60710_(p_50654_, p_50655_) ? Blocks.f_50016_.m_49966_() : super.m_7417_(p_50651_, p_50652_, p_50653_, p_50654_, p_50655_, p_50656_);
    }

    public boolean m_7898_(BlockState p_50658_, LevelReader p_50659_, BlockPos p_50660_) {
        // The block survives only on top of a block whose material is solid.
        return p_50659_.m_8055_(p_50660_.m_7495_()).m_60767_().m_76333_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_50663_) {
        p_50663_.m_61104_(BITES);
    }

    public int m_6782_(BlockState p_50641_, Level p_50642_, BlockPos p_50643_) {
        // Comparator output is the bites left, from 13 uneaten down to 1 before the last bite.
        return 13 - p_50641_.m_61143_(BITES);
    }

    /**
     * Always true, so comparators read the value computed above.
     */
    public boolean m_7278_(BlockState p_152317_) {
        return true;
    }

    public boolean m_7357_(BlockState p_50670_, BlockGetter p_50671_, BlockPos p_50672_, PathComputationType p_50673_) {
        return true;
    }
}
