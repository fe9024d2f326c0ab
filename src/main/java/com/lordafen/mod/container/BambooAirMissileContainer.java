/*
 * Launcher menu: two slots read from the item handler capability of the block entity at pos,
 * followed by the player's inventory as laid out by BambooReactorContainer.addPlayerInventory.
 */
package com.lordafen.mod.container;

import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ContainerInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The launcher's menu: the bomb slot and the coordinator slot of the launcher at pos, then the
 * player's inventory.
 */
public class BambooAirMissileContainer extends AbstractContainerMenu {
    private final Level world;
    private final BlockPos pos;

    public BambooAirMissileContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player) {
        super(ContainerInit.BAMBOO_AIR_MISSILE_CONTAINER.get(), windowId);
        this.world = world;
        this.pos = pos;
        BlockEntity tileEntity = world.m_7702_(pos);
        // With no block entity at pos, or one without the capability, no launcher slots are added,
        // and the player's slots then start at menu index 0 instead of 2.
        if (tileEntity != null) {
            tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
                m_38897_(new SlotItemHandler(handler, 0, 56, 35));
                m_38897_(new SlotItemHandler(handler, 1, 116, 35));
            });
        }
        BambooReactorContainer.addPlayerInventory(this::m_38897_, playerInventory);
    }

    @Override
    public boolean m_6875_(Player player) {
        // True only while the block at pos is still BAMBOO_AIR_MISSILE; the block is read from the
        // world again on every call.
        return world.m_8055_(pos).m_60734_() == BlockInit.BAMBOO_AIR_MISSILE.get();
    }
}
