/*
 * A plain block whose only custom rule is that harvesting requires a pickaxe. The check reads the
 * same inventory stack as the other blocks here.
 */
package com.lordafen.mod.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FakeBlock extends Block {

    public FakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        // Only a PickaxeItem whose tier gives m_6604_() of 0 or more qualifies. Any other item, or
        // an empty hand, fails.
        if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem) {
            return tieredItem.m_43314_().m_6604_() >= 0;
        } else
            return false;
    }
}
