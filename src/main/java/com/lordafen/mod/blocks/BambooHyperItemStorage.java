/*
 * A full-cube block that stores a FACING direction in its state and owns a
 * BambooHyperItemStorageBlockEntity at its position. Placement sets FACING from the placement
 * context, and rotation and mirroring transform that stored direction. m_7926_ must register
 * FACING, or the m_61124_ calls that set it would have no property to write. When the block at the
 * position is replaced by a different block, m_6810_ asks the block entity to drop its contents
 * before the base removal runs. canHarvestBlock limits harvesting to pickaxes whose tier level is
 * 2 or higher.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.tileentities.BambooHyperItemStorageBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BambooHyperItemStorage extends BaseEntityBlock {

    /**
     * FACING is the only property this block adds to its state, so its states differ only in this
     * direction.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BambooHyperItemStorage(BlockBehaviour.Properties properties){
        super(properties);
    }
    /**
     * One shared shape spanning 0 to 16 on every axis; m_5940_ returns it for every state and
     * position, whatever FACING holds.
     */
    private static final VoxelShape SHAPE =
            Block.m_49796_(0,0,0,16,16,16);

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Starts from the default state and replaces FACING with the context's m_8125_ direction
        // passed through m_122424_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only the stack in the slot m_36056_ reports is checked; any item that is not a
        // PickaxeItem, an empty hand included, yields false.
        ItemStack stack = player.m_150109_().m_36056_();
        Item item = stack.m_41720_();
        if (item instanceof PickaxeItem) {
            // For example, a tier whose m_6604_ is 1 fails, while 2 or 3 passes.
            return ((PickaxeItem) item).m_43314_().m_6604_() >= 2;
        }
        return false;
    }
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Comparing blocks rather than whole states means a change to FACING alone keeps the block
        // entity and its contents; only a swap to another block triggers drops().
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BambooHyperItemStorageBlockEntity) {
                ((BambooHyperItemStorageBlockEntity) blockEntity).drops();
            }
        }
        // drops() runs before super, so the block entity is still in the level when it is looked
        // up.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BambooHyperItemStorageBlockEntity(pos, state);
    }

}
