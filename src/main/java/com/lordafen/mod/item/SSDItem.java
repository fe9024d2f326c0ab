/*
 * Durability-limited inventory backup kept under the SSDInventory key, next to any other data in
 * the stack's tag. On the side where f_46443_ is false, m_7203_ restores through loadTag and
 * fromTag when m_5812_ finds a saved list. Otherwise, while m_41776_ minus m_41773_ is above 1, it
 * saves through addNBTInventory if InventoryUltility.checkItem passes for SSD, and calls m_41622_
 * with 1. At 1 or less it only sends a worn-out message.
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

public class SSDItem extends Item {
    protected boolean isSure = false;
    public SSDItem(Properties properties) {
        super(properties);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        if(!playerIn.f_19853_.f_46443_){
            if (m_5812_(itemstack)){
                loadTag(itemstack.m_41783_(), playerIn);
                // The m_41773_ value is read before the tag is replaced and set again through
                // m_41721_ afterwards, so the reset does not lose it.
                int damage = itemstack.m_41773_();
                itemstack.m_41751_(new CompoundTag());
                itemstack.m_41721_(damage);
                playerIn.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.read"), false);
            } else if(m_5812_(itemstack) == false && (itemstack.m_41776_() - itemstack.m_41773_()) > 1){
                if(InventoryUltility.checkItem(playerIn, ItemInit.SSD.get())){
                    addNBTInventory(playerIn, itemstack);
                    playerIn.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.write"), true);
                }
                // This runs even when checkItem fails and nothing is written.
                itemstack.m_41622_(1, playerIn, (entity) -> {
                    entity.m_21190_(handIn);
                });
            }else if(m_5812_(itemstack) == false){
                playerIn.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.worn_out_warning"), true);
            }
        }
        return InteractionResultHolder.m_19092_(playerIn.m_21120_(handIn), world.f_46443_);

    }

    /**
     * True only when the tag holds SSDInventory as a list tag. The same check chooses the restore
     * branch in m_7203_.
     */
    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return itemStack.m_41783_().m_128425_("SSDInventory", Tag.TAG_LIST);
    }

    public void addNBTInventory(Player player, ItemStack itemstack){
        // The stack's existing tag is reused rather than replaced, so other keys already on it are
        // kept.
        CompoundTag nbt = itemstack.m_41783_();
        nbt.m_128365_("SSDInventory", createTag(player, itemstack));
        itemstack.m_41751_(nbt);
    }

    public ListTag createTag(Player player, ItemStack disk) {
        ListTag listnbt = new ListTag();
        // Only the used disk is left out. Any other SSD stacks are saved like other items.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack itemstack = player.m_150109_().m_8020_(i);
            if (!itemstack.m_41619_() ) {
                // != compares object references, so an equal SSD stack in another slot is still
                // saved. Only the very stack in use is skipped.
                if(itemstack != disk){
                    CompoundTag compoundnbt = new CompoundTag();
                    compoundnbt.m_128344_("Slot", (byte)i);
                    itemstack.m_41739_(compoundnbt);
                    listnbt.add(compoundnbt);
                    player.m_150109_().m_36057_(itemstack);
                }
            }
        }

        return listnbt;
    }

    public void loadTag(CompoundTag nbt, Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            player.m_7197_(player.m_150109_().m_8020_(i), false, true);
        }

        if(nbt.m_128425_("SSDInventory", Tag.TAG_LIST)) {
            fromTag(nbt.m_128437_("SSDInventory", Tag.TAG_COMPOUND), player);
        }
    }

    public void fromTag(ListTag tag, Player player) {


        // Every slot is reset to ItemStack.f_41583_ before entries are placed, so slots missing
        // from the list end up holding that.
        for(int i = 0; i < player.m_150109_().m_6643_(); ++i) {
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        }


        for(int k = 0; k < tag.size(); ++k) {
            CompoundTag compoundnbt = tag.m_128728_(k);
            // & 255 maps the signed byte back to 0 to 255. For example, a stored -56 gives 200.
            int slot = compoundnbt.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < player.m_150109_().m_6643_()) {
                player.m_150109_().m_6836_(slot, ItemStack.m_41712_(compoundnbt));
            }
        }

    }


}
