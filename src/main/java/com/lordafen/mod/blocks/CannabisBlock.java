/*
 * A crop block whose collision box rises with its growth stage. Its seed item comes from
 * ItemInit.CANNABIS_SEED, and it refuses to sustain other plants.
 */
package com.lordafen.mod.blocks;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.extensions.IForgeItem;

public class CannabisBlock extends CropBlock implements IForgeItem {

    /**
     * Eight boxes indexed by the age value from m_7959_(), with heights of 4, 8, 10, 12, 14, 16,
     * 18 and 20 pixels. The last two reach above one block, and an age of 8 or more would index
     * past the array.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[] {
            Block.m_49796_(0D, 0D, 0D, 16D, 4D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 8D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 10D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 12D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 14D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 16D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 18D, 16D),
            Block.m_49796_(0D, 0D, 0D, 16D, 20D, 16D),
    };

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
            CollisionContext context) {
        // The age stored in the state picks the box directly, so age 3 gives a 12-pixel-high box.
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    public CannabisBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected ItemLike m_6404_() {
        // Resolves the registry supplier on every call rather than caching the item.
        return ItemInit.CANNABIS_SEED.get();
    }

    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter world, BlockPos pos,
            Direction facing, IPlantable plantable) {
        // No plant can be sustained on this block, whatever the facing or plant.
        return false;
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        // This returns false for every stack.
        return false;
    }

    @Override
    public Item m_5456_() {
        return null;
    }

    @Override
    protected Block m_7374_() {
        return null;
    }
}
