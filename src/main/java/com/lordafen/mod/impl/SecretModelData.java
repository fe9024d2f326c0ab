/*
 * Declares two model-property keys that hold block states; SecretTileEntity fills SRM_BLOCKSTATE
 * when it builds model data.
 */
package com.lordafen.mod.impl;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelProperty;

public class SecretModelData {

    public static final ModelProperty<BlockState> SRM_BLOCKSTATE = new ModelProperty<>();
    public static final ModelProperty<BlockState> MODEL_MAP_STATE = new ModelProperty<>();
}
