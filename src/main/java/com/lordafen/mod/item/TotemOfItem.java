/*
 * Saves a player's inventory into a stack's NBT and later writes it back when that stack is used.
 * addNBTInventory stores the list built by createTag under the EmergencyInventory key. m_7203_
 * looks for that key, passes the tag to loadTag and then calls m_41774_ with 1. loadTag first
 * hands every slot's stack to m_7197_, and then fromTag empties all slots and puts each saved
 * stack back at its recorded index.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TotemOfItem extends Item {

        public TotemOfItem(Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {

            ItemStack itemuse = player.m_21120_(hand);

            // Only a stack holding an EmergencyInventory list restores anything and is consumed.
            // Any other is returned unchanged.
            if (itemuse.m_41782_() && itemuse.m_41783_().m_128441_("EmergencyInventory")) {
                loadTag(itemuse.m_41783_(), player);
                itemuse.m_41774_(1);
            }
            return  InteractionResultHolder.m_19096_(player.m_21120_(hand));
        }

        @Override
        public boolean m_5812_(ItemStack stack) {
        return stack.m_41782_();
    }

    public static void addNBTInventory(Player player, ItemStack stackAdd) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("EmergencyInventory", createTag(player));
        stackAdd.m_41751_(tag);
    }

    public static ListTag createTag(Player player) {

        ListTag listnbt = new ListTag();

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {

            ItemStack stack = player.m_150109_().m_8020_(i);

            // Empty slots, and stacks that m_41656_ matches against a new EMERGENCY_BACKUP stack,
            // are left out of the saved list.
            if (stack.m_41619_() || stack.m_41656_(new ItemStack(ItemInit.EMERGENCY_BACKUP.get())))
                continue;

            // This runs before m_41739_, so the saved tag reflects the stack as it is after this
            // call.
            player.m_150109_().m_36057_(stack);
            CompoundTag compoundnbt = new CompoundTag();
            // The index is stored as a signed byte, so slot 200 is written as -56; fromTag reads
            // it back and masks it with & 255 to get 200 again.
            compoundnbt.m_128344_("Slot", (byte) i);
            stack.m_41739_(compoundnbt);
            listnbt.add(compoundnbt);


        }
        return listnbt;
    }



    public void loadTag(CompoundTag tag, Player player) {

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {

            player.m_7197_(player.m_150109_().m_8020_(i), false, true);

        }

        {
            // A missing key restores nothing.
            if (tag.m_128425_("EmergencyInventory", Tag.TAG_LIST))
                fromTag(tag.m_128437_("EmergencyInventory", Tag.TAG_COMPOUND), player);
        }

    }


    public void fromTag(ListTag list, Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            // Slots that have no entry in the list therefore end up holding f_41583_ rather than
            // whatever loadTag left there.
            player.m_150109_().m_6836_(i, ItemStack.f_41583_);
        }
        for (int j = 0; j < list.size(); j++) {

            CompoundTag compoundnbt = list.m_128728_(j);
            int slot = compoundnbt.m_128445_("Slot") & 255;

            // Entries whose index is beyond the current inventory size are skipped.
            if (slot >= 0 && slot < player.m_150109_().m_6643_()) {
                player.m_150109_().m_6836_(slot, ItemStack.m_41712_(compoundnbt));
            }
        }
    }
}
