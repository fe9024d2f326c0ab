/*
 * Armor materials defined as enum constants, each holding a fixed set of stats. Each getter
 * returns one constructor argument unchanged, except durability. Durability multiplies a shared
 * per-slot base by the constant's multiplier.
 */
package com.lordafen.mod.tools;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SuppressWarnings("deprecation")
public enum CustomArmorMaterial implements ArmorMaterial {
	/**
	 * Protection of 255 in all four slots, with toughness 256000 and knockback resistance 1600.
	 */
	OVERPOWERED("overpowered_bamboo", 4000, new int[] { 255, 255, 255, 255 }, 100,
			SoundEvents.f_11679_, 256000f, 1600f, Ingredient.m_43929_(
					new ItemLike[] { ItemInit.BAMBOO_INGOT_OVERPOWERED.get() })),

	/**
	 * OP and UTILITIES have the empty repair ingredient, which matches no repair item.
	 */
	OP("op", 1564, new int[] { 0, 0, 0, 0 }, 100,
			SoundEvents.f_11679_, 0f, 0f, Ingredient.f_43901_),

	/**
	 * The int literals 122 and 255 widen to float for toughness and knockback resistance.
	 */
	UTILITIES("utilities", 1564, new int[] { 3, 6, 4, 2 }, 100,
			SoundEvents.f_11679_, 122, 255, Ingredient.f_43901_),
	/**
	 * Protection per slot index 0 to 3 is 1, 2, 3, 1, and the enchantment value is 2.
	 */
	TET("tet_clothes", 600, new int[] { 1, 2, 3, 1 }, 2,
			SoundEvents.f_11674_, 4, 3, Ingredient.m_43929_(
					new ItemLike[] { Items.f_41937_ })),
	;
	/**
	 * Each slot has base 4, so durability comes out as 4 times durabilityMultiplier in every slot.
	 */
	private static final int[] HEALTH_PER_SLOT = new int[]{4, 4, 4, 4};
	private final String name;
	private final int durabilityMultiplier;
	private final int[] slotProtections;
	private final int enchantmentValue;
	private final SoundEvent sound;
	private final float toughness;
	private final float knockbackResistance;
	private final Ingredient repairIngredient;

	/**
	 * The protection array is stored by reference, not copied, and must have four entries.
	 */
	private CustomArmorMaterial(String nameIn, int maxDamageFactor, int[] armoredDamageReductionAmountForSlotGiven,
			int enchantabilityGiven, SoundEvent soundEventGiven, float givenIncreaseToughness, float armorKnockbackResistance,
			Ingredient givenRepairItem) {
		this.name = nameIn;
		this.durabilityMultiplier = maxDamageFactor;
		this.slotProtections = armoredDamageReductionAmountForSlotGiven;
		this.enchantmentValue = enchantabilityGiven;
		this.sound = soundEventGiven;
		this.toughness = givenIncreaseToughness;
		this.knockbackResistance = armorKnockbackResistance;
		this.repairIngredient = givenRepairItem;

	}

	@Override
	public int m_7366_(EquipmentSlot equipmentSlotIn) {
		// For example, TET gives 4 × 600 = 2400. Any index from m_20749_ outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return HEALTH_PER_SLOT[equipmentSlotIn.m_20749_()] * this.durabilityMultiplier;
	}

	@Override
	public int m_7365_(EquipmentSlot equipmentSlotIn) {
		// This uses the same slot index as durability, read directly from the constant's array.
		return this.slotProtections[equipmentSlotIn.m_20749_()];
	}

	@Override
	public int m_6646_() {
		return this.enchantmentValue;
	}
	
	@Override
	public SoundEvent m_7344_() {
		return this.sound;
	}

	@Override
	public Ingredient m_6230_() {
		return this.repairIngredient;
	}

	@OnlyIn(Dist.CLIENT)
	public String m_6082_() {
		return this.name;
	}

	@Override
	public float m_6651_() {
		return this.toughness;
	}

	@Override
	public float m_6649_() {
		return this.knockbackResistance;
	}
}
