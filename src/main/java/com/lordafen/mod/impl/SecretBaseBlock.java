/*
 * Block whose entity is a SecretTileEntity. The static helpers read that entity's SecretData and
 * disguise state from any BlockGetter, and applyExtraModelData adds the block's own state to a
 * model data builder.
 */
package com.lordafen.mod.impl;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/**
 * A block whose SecretTileEntity holds the state it disguises itself as.
 */
public class SecretBaseBlock extends BaseEntityBlock {

    public SecretBaseBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new SecretTileEntity(pos, state);
    }

    public static Optional<SecretData> getMirrorData(BlockGetter world, BlockPos pos) {
        // Any block entity at pos other than a SecretTileEntity, or none at all, gives
        // Optional.empty().
        return world.m_7702_(pos) instanceof SecretTileEntity tileEntity ? Optional.of(tileEntity.getData()) : Optional.empty();
    }

    public static Optional<BlockState> getMirrorState(BlockGetter world, BlockPos pos) {
        // Empty in the same cases. Otherwise it returns the data's current state, which SecretData
        // starts as the default state of Blocks.f_50016_.
        return getMirrorData(world, pos).map(SecretData::getBlockState);
    }

    /**
     * The block's own state goes to the model under MODEL_MAP_STATE.
     */
    public void applyExtraModelData(BlockGetter world, BlockPos pos, BlockState state, ModelData.Builder builder) {
        builder.with(SecretModelData.MODEL_MAP_STATE, state);
    }
}
