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

public class CD_RItem extends Item {

    public CD_RItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack handItem = player.m_21120_(hand);

        // Changes happen only while f_46443_ is false, so a single side edits the inventory and
        // the disc.
        if (!player.f_19853_.f_46443_) {
            // A disc that holds a CDInventory list is restored first and only then given an empty
            // tag, so its backup is read before it is dropped.
            if (handItem.m_41782_() && handItem.m_41783_().m_128441_("CDInventory")) {
                loadTag(handItem.m_41783_(), player);
                handItem.m_41751_(new CompoundTag());
                player.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.read"), true);
            } else if (InventoryUltility.checkItem(player, ItemInit.CD_R.get())) {
                addNBTInventory(player);
                player.m_5661_(Component.m_237115_("item.lordafen.inventory_backup.write"), true);
            }
        }
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41782_();
    }

    public void addNBTInventory(Player player) {
        // The disc stack is looked up after createTag has spent the spare disc, so the tag goes
        // onto a disc that stays in the inventory.
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("CDInventory", createTag(player));
        ItemStack cd_r = player.m_150109_().m_8020_(InventoryUltility.getFirstItem(player, ItemInit.CD_R.get()));
        cd_r.m_41751_(nbt);
    }

    // Saves every stack but the discs that stay into the list and takes it out of the inventory; one spare disc is used up
    public ListTag createTag(Player player) {
        ListTag listnbt = new ListTag();
        boolean isCostDisc = false;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack itemstack = player.m_150109_().m_8020_(i);
            if (!itemstack.m_41619_()) {
                // With more than one disc, the first disc stack met that holds no backup loses one item
                // and stays in its slot; a disc stack that holds every disc left stays too. Discs that stay are not saved.
                if (itemstack.m_41656_(new ItemStack(ItemInit.CD_R.get())) && !itemstack.m_41782_() && player.m_150109_().m_18947_(ItemInit.CD_R.get()) > 1 && !isCostDisc) {
                    itemstack.m_41774_(1);
                    isCostDisc = true;
                    continue;
                } else if (!(itemstack.m_41656_(new ItemStack(ItemInit.CD_R.get()))) || !(player.m_150109_().m_18947_(ItemInit.CD_R.get()) == itemstack.m_41613_()))
                    player.m_150109_().m_36057_(itemstack);
                else
                    continue;
                CompoundTag compoundnbt = new CompoundTag();
                // Slot is saved as a byte and fromTag masks it with 255, so slot 200 stored as -56
                // reads back as 200.
                compoundnbt.m_128344_("Slot", (byte) i);
                itemstack.m_41739_(compoundnbt);
                listnbt.add(compoundnbt);
            }
        }
        return listnbt;
    }

    public void loadTag(CompoundTag nbt, Player player) {
        // Every slot's current stack is passed to m_7197_ before fromTag empties all slots.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            player.m_7197_(player.m_150109_().m_8020_(i), false, true);
        }

        if (nbt.m_128425_("CDInventory", Tag.TAG_LIST)) {
            fromTag(nbt.m_128437_("CDInventory", Tag.TAG_COMPOUND), player);
        }
    }

    public void fromTag(ListTag list, Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        }

        // Entries whose slot is outside the inventory are skipped. A repeated slot keeps the later
        // entry.
        for (int k = 0; k < list.size(); k++) {
            CompoundTag compoundnbt = list.m_128728_(k);
            int slot = compoundnbt.m_128445_("Slot") & 255;
            if (slot >= 0 && slot < player.m_150109_().m_6643_()) {
                player.m_150109_().m_6836_(slot, ItemStack.m_41712_(compoundnbt));
            }
        }
    }
}
