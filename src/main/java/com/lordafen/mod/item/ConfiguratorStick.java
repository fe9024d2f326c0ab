/*
 * Configures other items and blocks through one integer mode kept under StateMode in the stick's
 * own tag. When m_6047_ is true for the player, the air-use method only advances that mode through
 * ChangeSetting. Otherwise it runs the action for the current mode. Modes 0, 1, 3 and 4 act from
 * the air on an elytra or helmet the player holds. Modes 5 to 7 act only on a clicked block: they
 * copy a block's look onto a bamboo trap, or set or clear the owner of an authentication block.
 * Mode 2 has no action in either method.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.blocks.BambooTrapBlock;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.tileentities.BambooAuthenticationBlockEntity;
import com.lordafen.mod.tools.BambooElytra;
import com.lordafen.mod.tools.BambooFlyHelmet;
import com.lordafen.mod.utils.InventoryUltility;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ConfiguratorStick extends Item
{
	/**
	 * maxDamage is applied to the properties before they reach the parent constructor, so the
	 * stick is built with that durability.
	 */
	public ConfiguratorStick(int maxDamage, final Properties properties) {
		super(properties.m_41499_(maxDamage));
		
		
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		
		// Here the click only changes the mode and returns at once, so the new mode's action first
		// runs on the next click made without this condition.
		if (!world.f_46443_ && player.m_6047_()) 
		{
			ChangeSetting(player, itemstack);
			return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
		}
		
		
		if (!world.f_46443_) 
		{
			CompoundTag nbt = itemstack.m_41783_();
			
			int stateMode = nbt.m_128451_("StateMode"); 
			
			// Only modes 0, 1, 3 and 4 have a case here, so in modes 2 and 5 to 7 an air click
			// does nothing and still returns the result below. A stick without StateMode reads as
			// 0.
			switch (stateMode) {
			
			case 0:
				ItemStack item = new ItemStack(ItemInit.BAMBOO_ELYTRA.get());
				
				// Only the first stack of the item in the inventory is changed, and only when
				// one is found.
				if (InventoryUltility.getFirstItem(player, item.m_41720_()) != -1) 
					((BambooElytra)player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, item.m_41720_())).m_41720_()).ChangeSetting(player, player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, item.m_41720_())), false);
				break;
				
			case 1:
				item = new ItemStack(ItemInit.BAMBOO_FLY_HELMET.get());
				
				if (InventoryUltility.getFirstItem(player, item.m_41720_()) != -1) 
					((BambooFlyHelmet)player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, item.m_41720_())).m_41720_()).ChangeSetting(player, player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, item.m_41720_())));
				break;
				
			case 3:
				item = new ItemStack(ItemInit.BAMBOO_REPAIR_HAMMER.get());
				
				// without a repair hammer in the inventory, falls through to the worn elytra
				if (InventoryUltility.getFirstItem(player, item.m_41720_()) != -1) break;
			case 4:
				// This reads the worn chest item, not the inventory, and acts only when that item
				// is a BambooElytra.
				item = player.m_6844_(EquipmentSlot.CHEST);
				if (item.m_41720_() instanceof BambooElytra)
					((BambooElytra)item.m_41720_()).ChangeSetting(player, item, false);
				break;
			}
			
			return InteractionResultHolder.m_19092_(itemstack, world.f_46443_);
		}
		
		// The pass result is returned only when the level flag is true, so every mode's work
		// happens while the flag is false.
		return InteractionResultHolder.m_19098_(itemstack);
	}
	
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		ItemStack itemstack = context.m_43722_();
		Player player = context.m_43723_();

		BlockPos clickedPos = context.m_8083_();
		BlockState blockState = world.m_8055_(clickedPos);
		BlockEntity blockEntity = world.m_7702_(clickedPos);
		
		if (!world.f_46443_) {
			CompoundTag nbt = itemstack.m_41783_();
			
			int stateMode = nbt.m_128451_("StateMode"); 
			
			// Only modes 5, 6 and 7 act on a clicked block, and all of them skip blocks that are
			// not the expected type.
			switch (stateMode) {

			case 5:
				// Mode 5 takes two clicks. Clicking a block that is not a trap stores that block's
				// state in the stick. Clicking a trap afterwards applies the stored state to it.
				// Clicking a trap before any state is stored does nothing.
				if(blockState.m_60734_() instanceof BambooTrapBlock) {
					
					if(nbt.m_128441_("BambooTrapSetupBlock")) {
						BlockState incomingState = NbtUtils.m_129241_(nbt.m_128469_("BambooTrapSetupBlock"));
						String bambooTrapBlockName = blockState.m_60734_().m_49954_().getString();
						((BambooTrapBlock)(blockState).m_60734_()).setupAppearance(clickedPos, world, itemstack, blockState, incomingState);
						
						player.m_5661_(Component.m_237113_(String.format("NBTID: %1$s | %2$s -> %3$s", Block.m_49956_(incomingState), 
								Block.m_49803_(Block.m_49956_(incomingState)).m_60734_().m_49954_().getString(), bambooTrapBlockName)), true);
						
					}
					
					
				} else {
					// Each click on a block that is not a trap overwrites the stored state, so
					// only the last such block is applied.
					nbt.m_128365_("BambooTrapSetupBlock", NbtUtils.m_129202_(blockState));
					itemstack.m_41751_(nbt);
					player.m_5661_(Component.m_237113_(String.format("ID: %1$s | %2$s", Block.m_49956_(blockState), 
							Block.m_49803_(Block.m_49956_(blockState)).m_60734_().m_49954_().getString())), true);
				}
				break;
				
			case 6:
				if(blockState.m_60734_() instanceof BambooTrapBlock) {
					// Mode 6 does not use the stored state. It always applies the block state
					// registered under id 0.
					BlockState incomingState = Block.m_49803_(0);
					String bambooTrapBlockName = blockState.m_60734_().m_49954_().getString();
					((BambooTrapBlock)(blockState).m_60734_()).setupAppearance(clickedPos, world, itemstack, blockState, incomingState);
					
					player.m_5661_(Component.m_237113_(String.format("NBTID: %1$s | %2$s -> %3$s", Block.m_49956_(incomingState), 
							Block.m_49803_(Block.m_49956_(incomingState)).m_60734_().m_49954_().getString(), bambooTrapBlockName)), true);
					
				}
				break;
			case 7:
				// The first player to click an authentication block that has no owner set becomes
				// its owner, using the string id from m_20149_. Later, a player who passes
				// authenticate resets it. Anyone else only gets the wrong-owner message.
				if(blockEntity instanceof BambooAuthenticationBlockEntity authenticateBlockEntity) {
					
					if(!authenticateBlockEntity.isAuthenticationAvailable())
					{
						authenticateBlockEntity.setupAuthentication(player.m_20149_());
						player.m_5661_(Component.m_237115_("item.lordafen.configurator.successSetupAuthenticationAdd"), true);
					}
					else if(authenticateBlockEntity.authenticate(player.m_20149_()))
					{
						authenticateBlockEntity.setupAuthentication("");
						player.m_5661_(Component.m_237115_("item.lordafen.configurator.successSetupAuthenticationRemove"), true);
					} else {
						player.m_5661_(Component.m_237115_("item.lordafen.configurator.failSetupAuthenticationWrongOwner"), true);
					}
					
					
				}
				break;
			}
			
			
		}
		
		
		// The parent's result is returned in every mode and on both sides, even after an action
		// has run.
		return super.m_6225_(context);
	}
	
	/**
	 * Steps the mode through 0 to 7 and then back to 0, and each step shows the message for the
	 * mode just entered. For example, 6 becomes 7 with setupAuthorization, and 7 becomes 0 with
	 * modifyBambooElytra.
	 */
	void ChangeSetting(Player player, ItemStack stack) {

		CompoundTag nbt = stack.m_41783_();
		
		int stateMode = nbt.m_128451_("StateMode");
		
		if (stateMode == 0) {
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.modifyBambooFlyHelmet"), true);
		}
		else if (stateMode == 1) {
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.modifySuperDryBambooBow"), true);
		}
		else if (stateMode == 2) {
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.modifyBambooRepairerHammer"), true);
		}
		else if (stateMode == 3) {
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.modifyBambooElytraMidair"), true);
		}
		else if (stateMode == 4) {
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.setupBambooTrap"), true);
		}
		else if (stateMode == 5) {
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.setupBambooTrapToAirOrDefault"), true);
		}
		else if (stateMode == 6) { 
			stateMode++;
			nbt.m_128405_("StateMode", stateMode);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.setupAuthorization"), true);
		}
		else
		{
			// This else also catches negative or out-of-range values that reach the stored tag,
			// and turns them back into 0.
			nbt.m_128405_("StateMode", 0);
			stack.m_41751_(nbt);
			player.m_5661_(Component.m_237115_("item.lordafen.configurator.modifyBambooElytra"), true);
		}
	}
	
	
}
