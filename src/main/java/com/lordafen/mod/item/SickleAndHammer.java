/*
 * Item that, when m_7203_ runs with f_46443_ false, sets m_6842_ and m_20331_ to true on the
 * player if m_20145_ and m_20147_ are both false and the hands hold HAMMER and SICKLE, one in
 * each. If either check is true, it sets both to false. Separately, every call to m_6883_ with
 * that pair in hand calls m_41622_ with 1 on both held stacks.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SickleAndHammer extends Item {

    public SickleAndHammer(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        // Both pairings are tested below, so either hand order matches.
        ItemStack itemstackMainHand = playerIn.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack itemstackOffHand = playerIn.m_21120_(InteractionHand.OFF_HAND);
        if (!worldIn.f_46443_) {
            if(!playerIn.m_20145_() && !playerIn.m_20147_()){
                if(itemstackMainHand.m_41656_(new ItemStack(ItemInit.HAMMER.get())) &&
                        itemstackOffHand.m_41656_(new ItemStack(ItemInit.SICKLE.get()))){
                    playerIn.m_6842_(true);
                    playerIn.m_20331_(true);
                }
                else if(itemstackMainHand.m_41656_(new ItemStack(ItemInit.SICKLE.get())) &&
                    itemstackOffHand.m_41656_(new ItemStack(ItemInit.HAMMER.get()))){
                    playerIn.m_6842_(true);
                    playerIn.m_20331_(true);
                }
            }
            else{
                // This branch needs neither item in hand, so once either check is true, any use of
                // this item sets both flags back to false.
                playerIn.m_6842_(false);
                playerIn.m_20331_(false);
            }
        }
        return InteractionResultHolder.m_19092_(playerIn.m_21120_(handIn), worldIn.f_46443_);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected) {
        Player entityPlayer = (Player) entity;
        ItemStack itemstackOffHand = entityPlayer.m_21206_();
        ItemStack itemstackMainHand = entityPlayer.m_21205_();
        // The two ifs cannot both match in one call, because each needs a different item in the
        // off hand. Each lambda passes the slot its own stack is held in.
        if(itemstackOffHand.m_41656_(new ItemStack(ItemInit.HAMMER.get()))
                && itemstackMainHand.m_41656_(new ItemStack(ItemInit.SICKLE.get()))){
            itemstackOffHand.m_41622_(1, entityPlayer, (holder) -> {
                holder.m_21166_(EquipmentSlot.OFFHAND);
            });
            itemstackMainHand.m_41622_(1, entityPlayer, (holder) -> {
                holder.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        if(itemstackOffHand.m_41656_(new ItemStack(ItemInit.SICKLE.get()))
                && itemstackMainHand.m_41656_(new ItemStack(ItemInit.HAMMER.get()))){
            itemstackOffHand.m_41622_(1, entityPlayer, (holder) -> {
                holder.m_21166_(EquipmentSlot.OFFHAND);
            });
            itemstackMainHand.m_41622_(1, entityPlayer, (holder) -> {
                holder.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
    }


}
