/*
 * Item whose m_7203_ opens a screen through NetworkHooks.openScreen when the player is a
 * ServerPlayer, passing a BlockPos built from the player's coordinates. On any other player object
 * it only returns the held stack.
 */
package com.lordafen.mod.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class TeleporterWand extends Item{
    public TeleporterWand(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn){
        if(playerIn instanceof ServerPlayer serverPlayer) {
            BlockPos _bpos = new BlockPos(playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_());
            // A new anonymous MenuProvider is built on each use.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    // m_237113_ is given the plain string teleporterGui, not a translation key
                    // like the message keys in the other items.
                    return Component.m_237113_("teleporterGui");
                }

                @Override
                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    return null;
                }
            }, _bpos);
        }
        return InteractionResultHolder.m_19098_(playerIn.m_21120_(handIn));
    }
}
