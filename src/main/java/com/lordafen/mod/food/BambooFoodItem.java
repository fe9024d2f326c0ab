package com.lordafen.mod.food;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BambooFoodItem extends Item {
    public BambooFoodItem(Properties properties) {
        super(properties);
    }
    /**
     * Every stack renders with the enchantment glint.
     */
    public boolean m_5812_(ItemStack stack) {
        // whether the item has the effect or not
        return true;
    }


}
