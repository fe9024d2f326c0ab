/*
 * Soil block that answers both Forge plant hooks with a constant true, whatever state, position,
 * facing or plant is passed in.
 */
package com.lordafen.mod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

/**
 * Soil block: any plant can grow on it and it always counts as fertile.
 */
public class BambooFertlizer extends Block {

    public BambooFertlizer(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos, Direction facing, IPlantable plantable) {
        // Facing and plantable are ignored, so every side and every plant type is sustained alike.
        return true;
    }

    @Override
    public boolean isFertile(BlockState state, BlockGetter world, BlockPos pos) {
        return true;
    }
}
