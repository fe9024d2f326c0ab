package com.lordafen.mod.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class BambooReactant extends Item {
	public BambooReactant(Properties props) {
		super(props);
	}
	
	/**
	 * Returns 800000 for every stack and recipe type, ignoring both arguments.
	 */
	@Override
	public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
		return 800000;
	}
}
