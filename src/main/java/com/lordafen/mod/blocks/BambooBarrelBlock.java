/*
 * Block backed by a BambooBarrelBlockEntity. m_142194_ creates one entity per placed block, and
 * m_6810_ asks that entity to drop its items before the removal goes on to the superclass.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.tileentities.BambooBarrelBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block of the bamboo barrel, whose items are spilled when the block is replaced.
 */
public class BambooBarrelBlock extends BaseEntityBlock {

    public BambooBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // MODEL draws the block's baked model; without this override, BaseEntityBlock would leave
        // the block invisible.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Blocks are compared, not states, so a state change on the same block keeps the items;
        // only a different block, air included, spills them.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof BambooBarrelBlockEntity) {
                ((BambooBarrelBlockEntity) blockEntity).drops();
            }
        }
        // super runs after the drop, so the entity is still at pPos when drops() reads it.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BambooBarrelBlockEntity(pos, state);
    }
}
