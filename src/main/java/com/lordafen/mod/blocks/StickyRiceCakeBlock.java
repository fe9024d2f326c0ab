package com.lordafen.mod.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The plain sticky rice cake, eaten in bites like the TET one.
 */
public class StickyRiceCakeBlock extends TetStickyRiceCakeBlock {

    public StickyRiceCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
