/*
 * Tiered item that repairs stacks by lowering their m_41773_ value and pays for it with m_41622_
 * on itself, offset by an energy store. When f_46443_ is false, a use with m_6047_ true applies
 * the repair chosen by StateMode. A use with m_6047_ false cycles StateMode through
 * ChangeStateMode. Energy drawn from the storage lowers the hammerDamageValue charged for each
 * repair.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.energy.BambooEnergyStorage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;

public class BambooRepairerHammer extends TieredItem {	
	/**
	 * Held on the item object, so all stacks of this item share one energy store.
	 */
	private final BambooEnergyStorage storage = new BambooEnergyStorage(20000, 1000, 0, 100);
	
	public BambooRepairerHammer(Tier toolMaterial, Properties props) {
		super(toolMaterial, props.m_41499_(toolMaterial.m_6609_()));
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if(!level.f_46443_) {
			ItemStack itemstack = player.m_21120_(hand);

			if(player.m_6047_()) {
			int energyAbsorpable = 0;
			if(storage.IsAcceptEnergy(-200)) {
				// At most 200 energy is taken, and never more than is stored. With 150 stored,
				// energyAbsorpable is 150 and hammerDamageValue is 50; with 500 stored it is 200
				// and the value is 0. If IsAcceptEnergy(-200) is false, the full 200 is charged.
				energyAbsorpable = Math.max(0, Math.min(200, storage.getEnergyStored()));
			}
			
			int hammerDamageValue = 200 - energyAbsorpable;
			// The energy is removed before any repair runs, even if the chosen mode then finds
			// nothing to repair.
			storage.OnEnergyChange(-energyAbsorpable);
			CompoundTag nbt = itemstack.m_41783_();
			int stateMode = nbt.m_128451_("StateMode");
			
			switch(stateMode) {
				//Repair self
				case 0:
				if(!itemstack.m_41619_() && itemstack.m_41768_()) {
					// Mode 0 lowers the hammer's own m_41773_ by 300 before charging
					// hammerDamageValue through m_41622_.
					itemstack.m_41721_(itemstack.m_41773_() - 300);
					itemstack.m_41622_(hammerDamageValue, player, (entity) -> {});
				}
				break;
						
				//Repair offhand
				case 1:
				ItemStack targetStack = player.m_21120_(InteractionHand.OFF_HAND);
				
				if(!targetStack.m_41619_() && targetStack.m_41768_()) {
					// Mode 1 lowers the off-hand stack's m_41773_ by 200 and charges the hammer
					// once.
					targetStack.m_41721_(targetStack.m_41773_() - 200);
					itemstack.m_41622_(hammerDamageValue, player, (entity) -> {});
				}
				break;
						
				//Repair all but not non repair item
				case 2:
					// Mode 2 walks every inventory slot. It skips empty stacks, stacks where
					// m_41768_ is false and stacks matching the hammer by m_41656_, and charges
					// twice hammerDamageValue per repaired stack. For example, five such stacks
					// with no energy cost 5 × 400 = 2000.
					for(int i = 0; i < player.m_150109_().m_6643_(); ++i) {
					targetStack = player.m_150109_().m_8020_(i);
					if(!targetStack.m_41619_() && targetStack.m_41768_() && !itemstack.m_41656_(targetStack)) {
						targetStack.m_41721_(targetStack.m_41773_() - 200);
						itemstack.m_41622_(hammerDamageValue * 2, player, (entity) -> {});
					}
				}
				break;
						
			// Mode 3 drops the m_41768_ check, so every non-empty stack except those matching the
			// hammer by m_41656_ is lowered by 200. With no break, it falls through into default
			// and returns from there.
			case 3:
						
				//Repair all
				for(int i = 0; i < player.m_150109_().m_6643_(); ++i) {
					targetStack = player.m_150109_().m_8020_(i);
					if (!targetStack.m_41619_() && !itemstack.m_41656_(targetStack)) {
						targetStack.m_41721_(targetStack.m_41773_() - 200);
						itemstack.m_41622_(hammerDamageValue * 2, player, (entity) -> {});
					}
				}
				
				default:
					// A StateMode outside 0 to 3 also returns here without repairing, after the
					// energy has already been drawn.
					return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
				}
			} else {
				this.ChangeStateMode(player, itemstack);
			}
		}

		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
	}

	/**
	 * Cycles StateMode 0 to 1 to 2 to 3 and back to 0, sending the message for the new mode. Any
	 * value other than 0, 1 or 2, including an out-of-range one, resets to 0.
	 */
	void ChangeStateMode(Player player, ItemStack stack) {
		CompoundTag nbt = stack.m_41783_();
		int stateMode = nbt.m_128451_("StateMode");
		
		if(stateMode == 0)
		{
			stateMode++;
			
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.repairHammer.repairOffhand"), true);
		} else if(stateMode == 1) {
			stateMode++;
			
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.repairHammer.repairAll"), true);
		} else if(stateMode == 2) {
			stateMode++;
			
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.repairHammer.repairAllIncludeNonRepairItem"), true);
		} else {
			nbt.m_128405_("StateMode", 0);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.repairHammer.repairSelf"), true);
		}
	}
}
