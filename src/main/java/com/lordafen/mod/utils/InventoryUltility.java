package com.lordafen.mod.utils;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

/**
 * Inventory lookups by item, over every slot of the player's inventory.
 */
public class InventoryUltility {

    /**
     * The first slot holding the item, or -1 when none does.
     */
    public static int getFirstItem(Player player, Item item) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41720_() == item) {
                return i;
            }
        }
        return -1;
    }

    public static boolean checkItem(Player player, Item item) {
        return getFirstItem(player, item) != -1;
    }
}
