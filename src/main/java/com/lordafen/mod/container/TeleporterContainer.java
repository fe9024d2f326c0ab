/*
 * A container built from a player's inventory and an optional packet buffer that carries a block
 * position. It records the player, the player's world and that position's x, y, z, and holds an
 * empty item handler. Its map of custom slots is exposed through the Supplier interface. The
 * container type is made once in a static block around TeleporterContainerFactory, whose create
 * method calls back into this constructor.
 */
package com.lordafen.mod.container;

import com.google.common.base.Supplier;
import com.lordafen.mod.stuffForGui.TeleporterContainerFactory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TeleporterContainer extends Container implements Supplier<Map<Integer, Slot>> {
	public World world;
	public PlayerEntity entity;
	public int x, y, z;
	private IItemHandler internal;
	private Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * The static block sets this before any constructor can run, so super never receives null.
	 */
	private static ContainerType<TeleporterContainer> containerType = null;
	private boolean bound = false;

	static {
		containerType = new ContainerType<>(new TeleporterContainerFactory());
	}

	public TeleporterContainer(int id , PlayerInventory inv, PacketBuffer extraData) {
		super(containerType, id);
		// The owning player of the inventory supplies both the entity and its world.
		this.entity = inv.field_70458_d;
		this.world = inv.field_70458_d.field_70170_p;
		// A zero-slot handler, so internal never holds an item.
		this.internal = new ItemStackHandler(0);
		// With no extra data, x, y and z keep their default of 0.
		if (extraData != null) {
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

	}

	@Override
	public Map<Integer, Slot> get() {

		// Returns the live map itself, not a copy, and nothing in this class fills it.
		return customSlots;
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {

		return true;
	}
}
