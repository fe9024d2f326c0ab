/*
 * Declares a block with no behaviour of its own beyond attaching a new
 * BambooAuthenticationBlockEntity at each position where it is placed.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.tileentities.BambooAuthenticationBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BambooAuthenticationBase extends BaseEntityBlock {

    public BambooAuthenticationBase(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * A fresh block entity is made on every call, so nothing is shared between positions.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new BambooAuthenticationBlockEntity(pos, state);
    }
    
}
