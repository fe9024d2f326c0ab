/*
 * Backs up a player's inventory into a list tag on the used stack and later puts it back. On the
 * side where f_46443_ is false, m_7203_ either restores, through loadTag then fromTag, when the
 * stack holds a NetheriteSSDInventory key, or else saves, through addNBTInventory and createTag,
 * if InventoryUltility.checkItem passes for NETHERITE_SSD. Each list entry is one stack's tag plus
 * a Slot byte, so fromTag can put each stack back at the index it was read from.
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

public class NetheriteSSDItem extends Item {

    public NetheriteSSDItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        // Both branches are skipped when f_46443_ on the player's level is true, and the stack is
        // then returned untouched.
        if(!playerIn.f_19853_.f_46443_){
            // Reading takes priority over writing. If the stack holds a NetheriteSSDInventory list,
            // this use restores and never saves.
            if (itemstack.m_41782_() && itemstack.m_41783_().m_128441_("NetheriteSSDInventory")){
                loadTag(itemstack.m_41783_(), playerIn);
                // The tag is replaced by an empty one after restoring, so m_128441_ no longer
                // finds the key and the next use takes the write branch.
                itemstack.m_41751_(new CompoundTag());
                playerIn.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.read"), true);
            } else if(InventoryUltility.checkItem(playerIn, ItemInit.NETHERITE_SSD.get())){
                addNBTInventory(playerIn, itemstack);
                playerIn.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.write"), true);
            }
        }
        return InteractionResultHolder.m_19092_(playerIn.m_21120_(handIn), world.f_46443_);

    }

    /**
     * True for any stack with a tag at all, including the empty tag left behind after a restore.
     */
    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return itemStack.m_41782_();
    }

    public void addNBTInventory(Player player, ItemStack itemstack){
        // The list goes to the used stack, so another SSD's saved list is left as it is.
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("NetheriteSSDInventory", createTag(player) );
        itemstack.m_41751_(nbt);
    }

    public ListTag createTag(Player player) {
        ListTag listnbt = new ListTag();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack itemstack = player.m_150109_().m_8020_(i);
            // m_41656_ compares each stack against a fresh NETHERITE_SSD stack, so matching
            // stacks, the one in use included, are never written to the list.
            if (!itemstack.m_41619_() && !itemstack.m_41656_(new ItemStack(ItemInit.NETHERITE_SSD.get()))) {
                player.m_150109_().m_36057_(itemstack);
                CompoundTag compoundnbt = new CompoundTag();
                compoundnbt.m_128344_("Slot", (byte)i);
                itemstack.m_41739_(compoundnbt);
                listnbt.add(compoundnbt);
            }
        }

        return listnbt;
    }

    public void loadTag(CompoundTag nbt, Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            // m_7197_ is handed every slot's stack before fromTag resets the slots.
            player.m_7197_(player.m_150109_().m_8020_(i), false, true);
        }


        if(nbt.m_128425_("NetheriteSSDInventory", Tag.TAG_LIST)) {
            fromTag(nbt.m_128437_("NetheriteSSDInventory", Tag.TAG_COMPOUND), player);
        }
    }

    public void fromTag(ListTag tag, Player player) {


        // Every slot is set to ItemStack.f_41583_ first, so a slot with no entry in the list ends
        // up holding that rather than its earlier stack.
        for(int i = 0; i < player.m_150109_().m_6643_(); ++i) {
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        }


        for(int k = 0; k < tag.size(); ++k) {
            CompoundTag compoundnbt = tag.m_128728_(k);
            // Slot comes back as a signed byte, and & 255 undoes the cast made in createTag: slot
            // 200 is stored as -56, and -56 & 255 gives 200. Entries past the current inventory
            // size are skipped.
            int slot = compoundnbt.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < player.m_150109_().m_6643_()) {
                player.m_150109_().m_6836_(slot, ItemStack.m_41712_(compoundnbt));
            }
        }

    }

}
