/*
 * Tool tiers as enum constants, each storing six constructor values. A getter hands each value
 * back unchanged, with no scaling.
 */
package com.lordafen.mod.tools;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum CustomToolMaterial implements Tier {
    /**
     * Attack damage -0.9999 is below zero, and speed 0.1 is also low.
     */
    BAMBOO(1, 10000, 0.1f, -0.9999F, 100, Ingredient.m_43929_(new ItemLike[]{Items.f_41911_})),
    APPLE(2, 1522, 1f, 5F, 100, Ingredient.m_43929_(new ItemLike[]{Items.f_42410_})
    		),
    POISON_SCYTHE(2, 234, 4f, 5F, 100, Ingredient.m_43929_(new ItemLike[]{ItemInit.DRY_BAMBOO.get()})
    		),
    OVERPOWERED(7, 1000000, 1000f, 1000f, 100, Ingredient.m_43929_(new ItemLike[]{ItemInit.BAMBOO_INGOT_OVERPOWERED.get()})
    		),
    /**
     * Level, speed and damage are all -1, and repair shares OVERPOWERED's ingredient.
     */
    BEDROCK_BREAKER(-1, 1000000, -1f, -1f, 100, Ingredient.m_43929_(new ItemLike[]{ItemInit.BAMBOO_INGOT_OVERPOWERED.get()})
    );
    private final int level;//harvest level
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;

    /**
     * Arguments run level, uses, speed, damage, enchantment value, ingredient, the same order as
     * the constants above.
     */
    private CustomToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability, Ingredient repairMaterial) {
        this.level = harvestLevel;
        this.uses = maxUses;
        this.speed = efficiency;
        this.damage = attackDamage;
        this.enchantmentValue = enchantability;
        this.repairIngredient = repairMaterial;
    }
    /**
     * m_6609_ returns uses, m_6624_ speed, m_6631_ damage, m_6604_ level, m_6601_ enchantment
     * value and m_6282_ the ingredient.
     */
    public int m_6609_() {
        return this.uses;
    }
    public float m_6624_() {
        return this.speed;
    }
    public float m_6631_() {
        return this.damage;
    }
    public int m_6604_() {
        return this.level;
    }
    public int m_6601_() {
        return this.enchantmentValue;
    }
    public Ingredient m_6282_() {
        return this.repairIngredient;
    }


    
}
