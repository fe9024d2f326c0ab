/*
 * Fuel item whose getBurnTime returns a fixed 100000, whatever stack or recipe type is passed.
 */
package com.lordafen.mod.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class BamCoal extends Item {
	public BamCoal(Properties props) {
		super(props);
	}
	
	@Override
	public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
		return 100000;
	}
}
