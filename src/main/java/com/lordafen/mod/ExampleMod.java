/*
 * Mod entry point. The constructor attaches each init class's register to this mod's event bus and
 * subscribes three listeners. One of them, clientSetup, ties the reactor menu type to
 * BambooReactorWindow as its screen.
 */
package com.lordafen.mod;

import com.lordafen.mod.gui.windows.BambooReactorWindow;
import com.lordafen.mod.impl.SecretModelHandler;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ContainerInit;
import com.lordafen.mod.init.FluidInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.KeybindInit;
import com.lordafen.mod.init.SoundInit;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lordafen")
public class ExampleMod {

    public ExampleMod() {
        // Every register and listener below goes on this loading context's mod event bus, not on
        // MinecraftForge.EVENT_BUS.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemInit.ITEMS.register(bus);
        BlockInit.BLOCKS.register(bus);
        BlockEntityInit.TILE_ENTITIES.register(bus);
        ContainerInit.CONTAINERS.register(bus);
        FluidInit.FLUIDS.register(bus);
        FluidInit.FLUID_TYPES.register(bus);
        SoundInit.SOUNDS.register(bus);
        bus.addListener(this::clientSetup);
        bus.addListener(SecretModelHandler::onModelBaked);
        bus.addListener(KeybindInit::register);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        // Runs only for client setup, so the screen factory is bound only on the client. The menu
        // type is taken from its ContainerInit holder through get().
        MenuScreens.m_96206_(ContainerInit.BAMBOO_REACTOR_CONTAINER.get(), BambooReactorWindow::new);
    }
}
