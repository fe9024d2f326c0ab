package com.lordafen.mod.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BambooFoodItem extends Item {

    public BambooFoodItem(Properties properties) {
        super(properties);
    }

    // Always render the item with the enchantment glint.
    @Override
    public boolean func_77636_d(ItemStack stack) {
        // The stack is ignored, so every stack of this item glints.
        return true;
    }
}
