/*
 * Stores the player's whole inventory inside the drive's stack tag, and later puts it back. When
 * the stack has no HDDInventory list, a use records every other non-empty stack with its slot and
 * removes it from the inventory. When the list is present, a use drops the current stacks, clears
 * all slots, restores each recorded stack to its slot, and wipes the tag. Each server-side use
 * also damages the drive by one.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.utils.InventoryUltility;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HDDItem extends Item {

	public HDDItem(Properties properties) {
		super(properties);
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack handItem = player.m_21120_(hand);

		if (!player.f_19853_.f_46443_) {
			// The damage is read before the tag is replaced and written back afterwards, so wiping
			// the saved inventory does not undo the drive's wear.
			if (m_5812_(handItem)) {
				loadTag(handItem.m_41783_(), player);
				int damage = handItem.m_41773_();
				handItem.m_41751_(new CompoundTag());
				handItem.m_41721_(damage);
				player.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.read"), false);
			}
			else if (!m_5812_(handItem) && InventoryUltility.checkItem(player, ItemInit.HDD.get())) {
				addNBTInventory(player, handItem);
				player.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.write"), true);
			}	handItem.m_41622_(1, player, owner -> owner.m_21190_(hand)); 
			
			
		}
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
	}

	public boolean m_5812_(ItemStack stack) {
		
		// The list's entries are read back as compounds in loadTag.
		return stack.m_41783_().m_128425_("HDDInventory", Tag.TAG_LIST);
	}
	public void addNBTInventory(Player player, ItemStack itemstack) {
		CompoundTag nbt = itemstack.m_41783_();

		nbt.m_128365_("HDDInventory", createTag(player));
		itemstack.m_41751_(nbt);
	}
	
	public ListTag createTag(Player player) {
		ListTag listnbt = new ListTag();
		
		for (int slot = 0; slot < player.m_150109_().m_6643_(); ++slot) {
    		ItemStack itemstack = player.m_150109_().m_8020_(slot);
    		// Stacks of the same item as a fresh HDD are skipped, so the drive never stores
    		// itself. Each recorded stack is then passed to m_36057_ on the inventory.
    		if (!itemstack.m_41619_() && !itemstack.m_41726_(new ItemStack(ItemInit.HDD.get()))) {
    			CompoundTag compoundnbt = new CompoundTag();
    			// The slot is kept as a byte, and fromTag masks it with 255. For example, slot 200
    			// is stored as -56 and read back as 200.
    			compoundnbt.m_128344_("Slot", (byte) slot);
    			itemstack.m_41739_(compoundnbt);
    			listnbt.add(compoundnbt);
    			player.m_150109_().m_36057_(itemstack);
    		}
    	}
		
		return listnbt;
	}
	
	public void loadTag(CompoundTag nbt, Player player) {
		
		for (int slot = 0; slot < player.m_150109_().m_6643_(); ++slot) {
			// Every current stack goes to m_7197_ before the restore, so the player's present
			// items are dealt with rather than just overwritten.
			player.m_7197_(player.m_150109_().m_8020_(slot), false, true);
			
 		}
		
		if (nbt.m_128425_("HDDInventory", Tag.TAG_LIST)) {
			fromTag(nbt.m_128437_("HDDInventory", Tag.TAG_COMPOUND), player);
			 
			 
		}
		

	}

	public void fromTag(ListTag tag, Player player) {
		
		for (int slot = 0; slot < player.m_150109_().m_6643_(); ++slot) {
			// Every slot is set to empty first, so slots missing from the list end up empty.
			player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
 		}
		
		for (int index = 0; index < tag.size(); ++index) {
			CompoundTag compoundnbt = tag.m_128728_(index);
			int slot = compoundnbt.m_128445_("Slot") & 255;
			// Entries whose slot does not fit the current inventory size are skipped.
			if (slot >= 0 && slot < player.m_150109_().m_6643_()) {
				player.m_150109_().m_6836_(slot, ItemStack.m_41712_(compoundnbt));
			}
		}

	}
}
