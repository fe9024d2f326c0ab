package com.lordafen.mod.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Fuel item whose getBurnTime returns 2000 for every stack and recipe type; neither argument
 * affects the value.
 */
public class BambooDust extends Item {
	public BambooDust(Properties props) {
		super(props);
	}
	
	@Override
	public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
		return 2000;
	}
}
