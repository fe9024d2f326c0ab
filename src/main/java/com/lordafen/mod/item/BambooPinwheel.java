/*
 * Sword item that holds a BambooEnergyStorage built with 100 and 10. Its m_7203_ override hands
 * the held stack back through m_19098_ whether or not m_6047_ is true.
 */
package com.lordafen.mod.item;

import com.google.common.collect.ImmutableMultimap;
import com.lordafen.mod.energy.BambooEnergyStorage;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class BambooPinwheel extends SwordItem {
	/**
	 * The storage is a field of the item object, not of a stack, so every stack of this item uses
	 * the same storage.
	 */
	BambooEnergyStorage storage = new BambooEnergyStorage(100, 10);
	
	public BambooPinwheel(Tier toolMaterial, int attackDamage, float attackSpeed, Properties props) {
		super(toolMaterial, attackDamage, attackSpeed, props);
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		builder.put(Attributes.f_22284_, new AttributeModifier(f_41374_, "Weapon modifier", 1000, AttributeModifier.Operation.ADDITION));
	}
	
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if(player.m_6047_()) {
			
		}
		
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}

}
