/*
 * A stone-like block that resists destruction. Entities cannot destroy it, explosion handling is
 * replaced with nothing, and harvesting requires a pickaxe, checked the same way as in FakeBlock.
 */
package com.lordafen.mod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ReinforcedStone extends Block {
    public ReinforcedStone(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEntityDestroy(BlockState state, BlockGetter world, BlockPos pos, Entity entity) {
        // Returns false for every entity and state, so no entity-driven destruction is allowed
        // through this check.
        return false;
    }

    /**
     * The empty body replaces the parent's explosion handling, so the block is not removed when an
     * explosion reaches it.
     */
    @Override
    public void onBlockExploded(BlockState state, Level world, BlockPos pos, Explosion explosion) {
    }

    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only a PickaxeItem whose tier gives m_6604_() of 0 or more can harvest. Every other
        // stack, including empty, returns false.
        if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 0;
        } else
            return false;
    }
}
