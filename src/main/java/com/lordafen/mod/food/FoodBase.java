/*
 * Defines an item whose m_5812_ returns true for every stack, giving it the foil glint.
 */
package com.lordafen.mod.food;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodBase extends Item {
    public FoodBase(Properties properties) {
        super(properties);
    }

    public boolean m_5812_(ItemStack stack) {
       return true;
    }


}
