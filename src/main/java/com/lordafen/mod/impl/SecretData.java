/*
 * Holds a secret block's disguise state. When that state's block is an EntityBlock, it also holds
 * a block entity created for it at the owner's position. The state is saved to and restored from
 * NBT under "state", and restoring also rebuilds the cached entity.
 */
package com.lordafen.mod.impl;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The disguise of a secret block: the block state it shows and, when that state's block has one,
 * a block entity made for it.
 */
public class SecretData {
    private final BlockEntity tileEntity;
    /**
     * Starts as the default state of Blocks.f_50016_ until setBlockState or readNBT replaces it.
     */
    private BlockState blockState = Blocks.f_50016_.m_49966_();
    private BlockEntity tileEntityCache;

    public SecretData(BlockEntity tileEntity) {
        this.tileEntity = tileEntity;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
        // Rebuilt on every set and cleared to null for a block with no entity, so the cache always
        // matches the current state.
        this.tileEntityCache = state.m_60734_() instanceof EntityBlock entityBlock
                ? entityBlock.m_142194_(tileEntity.m_58899_(), state) : null;
    }

    public BlockEntity getTileEntityCache() {
        return tileEntityCache;
    }

    public CompoundTag writeNBT(CompoundTag tag) {
        tag.m_128365_("state", NbtUtils.m_129202_(blockState));
        return tag;
    }

    public void readNBT(CompoundTag tag) {
        setBlockState(NbtUtils.m_129241_(tag.m_128469_("state")));
    }
}
