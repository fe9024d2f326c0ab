/*
 * Item that serves as furnace fuel, giving the same burn time no matter which recipe type asks.
 */
package com.lordafen.mod.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class BambooWaste extends Item {

    public BambooWaste(Properties properties) {
        super(properties);
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        // 2000 ticks, enough for ten standard 200-tick smelts.
        return 2000;
    }

}
