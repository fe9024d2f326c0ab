/*
 * Serves as the factory for the ContainerType made in TeleporterContainer's static block. Each
 * create call builds a new TeleporterContainer from the given id, inventory and extra data.
 */
package com.lordafen.mod.stuffForGui;

import com.lordafen.mod.container.TeleporterContainer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;

public class TeleporterContainerFactory implements IContainerFactory {


    @Override
    public TeleporterContainer create(int id, PlayerInventory inv, PacketBuffer extraData) {
        return new TeleporterContainer(id, inv, extraData);
    }
}
