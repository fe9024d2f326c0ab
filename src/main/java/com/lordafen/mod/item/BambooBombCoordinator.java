/*
 * Item that records the player's x, y and z position into its own tag once. When f_46443_ is
 * false, the held stack has no tag and InventoryUltility.checkItem finds the coordinator,
 * addNBTCoordinate picks the target stack. It then stores the list built by createTag under
 * BambooBombCoordinate. m_5812_ returns true exactly when the stack has a tag, so it tracks
 * whether a position has been recorded.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.utils.InventoryUltility;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BambooBombCoordinator extends Item
{
	public BambooBombCoordinator(Properties props) {
		super(props);
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
	// A stack that already has a tag fails this test, so a recorded position is never overwritten
	// by later uses.
	if(!player.f_19853_.f_46443_ && !player.m_21120_(hand).m_41782_() && InventoryUltility.checkItem(player, ItemInit.BAMBOO_BOMB_COORDINATOR.get())) {
			addNBTCoordinate(player);
			player.m_5661_(Component.m_237115_("item.lordafen.bombCoordinator.write"), true);
		}
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}
	
	@Override
	public boolean m_5812_(ItemStack stack) {
		return stack.m_41782_();
	}
	
	public void addNBTCoordinate(Player player) {
		ItemStack coord;
		
		ItemStack coord_main = player.m_21120_(InteractionHand.MAIN_HAND);
		ItemStack coord_off = player.m_21120_(InteractionHand.OFF_HAND);
		
		// The main-hand stack is preferred; the off hand is used only when the main hand holds no
		// untagged coordinator.
		if(coord_main.m_41720_() == this && !coord_main.m_41782_())
			coord = coord_main;
		else if(coord_off != null)
			coord = coord_off;
		else
			coord = null;
		
		// The new tag holds only the BambooBombCoordinate list.
		CompoundTag nbt = new CompoundTag();
		nbt.m_128365_("BambooBombCoordinate", createTag(player));
		
		coord.m_41751_(nbt);
	}
	
	/**
	 * Builds a three-entry list in fixed order, x then y then z, each a compound with one Coord
	 * value. The values come from m_20185_, m_20186_ and m_20189_, so readers must take index 0, 1
	 * and 2 in that order.
	 */
	public ListTag createTag(Player player) {
		ListTag listTag = new ListTag();
		
		for(int i = 0; i < 3; i++) 
		{
			switch(i) {
				case 0:
					CompoundTag xTag = new CompoundTag();
					xTag.m_128347_("Coord", player.m_20185_());
					listTag.add(xTag);
					break;
					
				case 1:
					CompoundTag yTag = new CompoundTag();
					yTag.m_128347_("Coord", player.m_20186_());
					listTag.add(yTag);
					break;
				
				case 2:
					CompoundTag zTag = new CompoundTag();
					zTag.m_128347_("Coord", player.m_20189_());
					listTag.add(zTag);
					break;
			}
		}
		
		return listTag;
	}
}
