/*
 * A container with no slots, built under the type from ContainerInit.TELEPORTER_CONTAINER and the
 * id it is given.
 */
package com.lordafen.mod.container;

import com.lordafen.mod.init.ContainerInit;

import net.minecraft.entity.player.PlayerEntity;

public class TeleportContainer extends net.minecraft.inventory.container.Container {

    public TeleportContainer(int id) {
        super(ContainerInit.TELEPORTER_CONTAINER.get(), id);

    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        // Answers true for any player, with no distance or state check.
        return true;


    }
}
