/*
 * Item whose getBurnTime returns the fixed 480000 for every stack and recipe type, including a
 * null one.
 */
package com.lordafen.mod.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class SuperBamCoal extends Item{
    public SuperBamCoal(Properties properties) {
        super(properties);
    }

    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return 480000;
    }
}
