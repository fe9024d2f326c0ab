/*
 * Registers the menu types for the reactor and air missile screens. Each factory rebuilds the menu
 * on the receiving side from a window id, the player inventory and an extra data buffer. It reads
 * the block position from that buffer and gets the level through the inventory's player.
 */
package com.lordafen.mod.init;

import com.lordafen.mod.container.BambooAirMissileContainer;
import com.lordafen.mod.container.BambooReactorContainer;
import com.lordafen.mod.tileentities.BambooReactorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerInit {
    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "examplemod");

    public static final RegistryObject<MenuType<BambooReactorContainer>> BAMBOO_REACTOR_CONTAINER = CONTAINERS.register("bamboo_reactor_container", () ->
            IForgeMenuType.create((windowId, playerInv, data) -> {
                // The sender must write the block position first in the extra data, since it is
                // the only value read from it.
                BlockPos pos = data.m_130135_();
                Level world = playerInv.f_35978_.f_19853_;
                // The cast expects a reactor block entity at that position; any other block entity
                // type there throws ClassCastException, and an empty position passes null on as
                // the tile.
                BambooReactorBlockEntity tile = (BambooReactorBlockEntity) world.m_7702_(pos);
                return new BambooReactorContainer(windowId, world, pos, playerInv, playerInv.f_35978_, tile);
            }));

    public static final RegistryObject<MenuType<BambooAirMissileContainer>> BAMBOO_AIR_MISSILE_CONTAINER = CONTAINERS.register("bamboo_air_missile_container", () ->
            IForgeMenuType.create((windowId, playerInv, data) -> {
                BlockPos pos = data.m_130135_();
                Level world = playerInv.f_35978_.f_19853_;
                // Unlike the reactor menu, this one is built without looking up a block entity.
                return new BambooAirMissileContainer(windowId, world, pos, playerInv, playerInv.f_35978_);
            }));
}
