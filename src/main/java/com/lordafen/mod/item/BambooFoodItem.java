package com.lordafen.mod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BambooFoodItem extends Item {

    public BambooFoodItem(Properties properties) {
        super(properties);
    }

    // Always render the item with the enchantment glint.
    @Override
    public boolean m_5812_(ItemStack stack) {
        // The stack is ignored, so every stack of this item glints.
        return true;
    }
}
