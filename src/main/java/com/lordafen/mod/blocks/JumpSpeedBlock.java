/*
 * A plain block with no behaviour of its own; everything comes from the Properties passed to the
 * constructor and from Block.
 */
package com.lordafen.mod.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class JumpSpeedBlock extends Block {
    public JumpSpeedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
