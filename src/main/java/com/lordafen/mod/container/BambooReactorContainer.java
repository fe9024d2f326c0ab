/*
 * Reactor menu: two slots from the block entity's item handler capability, then 36 player slots
 * from addPlayerInventory, which the launcher menu reuses. The energy getters read the block
 * entity on each call, so BambooReactorWindow sees current values while the menu is open.
 */
package com.lordafen.mod.container;

import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ContainerInit;
import com.lordafen.mod.tileentities.BambooReactorBlockEntity;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The reactor's menu: its fuel and reactant slots, then the player's inventory. The energy numbers
 * are read from the block entity for BambooReactorWindow.
 */
public class BambooReactorContainer extends AbstractContainerMenu {
    private final BambooReactorBlockEntity tileEntity;
    private final Level world;
    private final BlockPos pos;

    public BambooReactorContainer(int windowId, Level world, BlockPos pos, Inventory playerInventory, Player player, BambooReactorBlockEntity tileEntity) {
        super(ContainerInit.BAMBOO_REACTOR_CONTAINER.get(), windowId);
        this.tileEntity = tileEntity;
        this.world = world;
        this.pos = pos;
        // Unlike the launcher menu, this has no null check: tileEntity must be non-null, or this
        // call throws a NullPointerException.
        tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(handler -> {
            m_38897_(new SlotItemHandler(handler, 0, 56, 35));
            m_38897_(new SlotItemHandler(handler, 1, 116, 35));
        });
        addPlayerInventory(this::m_38897_, playerInventory);
    }

    /**
     * The 27 main slots from y 84, then the hotbar at y 142, as the texture lays them out.
     */
    static void addPlayerInventory(Consumer<Slot> addSlot, Inventory playerInventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The player index col + row * 9 + 9 skips the nine hotbar slots. For example, row
                // 1, col 2 is index 20, placed at x 44, y 102.
                addSlot.accept(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit at y 142 and are added after the 27 main slots, so they
            // become menu slots 29 to 37 when both reactor slots exist.
            addSlot.accept(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public int getEnergy() {
        return tileEntity.getEnergy();
    }

    public int getMaxEnergy() {
        return tileEntity.getMaxEnergy();
    }

    public int getEnergyGenerated() {
        return tileEntity.getEnergyCreated();
    }

    @Override
    public boolean m_6875_(Player player) {
        return world.m_8055_(pos).m_60734_() == BlockInit.BAMBOO_REACTOR.get();
    }
}
