/*
 * A SwordItem whose m_7579_ puts five effects on the attacker and one on the target each time it
 * runs, then calls m_41622_ with 1 on the stack, passing a callback that names the main hand, and
 * returns true.
 */
package com.lordafen.mod.item;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class PoisonScythe extends SwordItem{
    public PoisonScythe(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22284_, new AttributeModifier(f_41374_,
                "Weapon modifier", 1000, AttributeModifier.Operation.ADDITION));
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Every effect gets amplifier 5 and the flags true, false, true. The attacker's first
        // effect lasts 40 ticks and the other four last 100.
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 40, 5, true,
                false, true));
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 5, true,
                false, true));
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 5, true,
                false, true));
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 5, true,
                false, true));
        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 5, true,
                false, true));
        // The target gets the same f_19614_ effect as the attacker's first one, but for 200 ticks
        // instead of 40.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 5, true,
                false, true));
        // When m_41622_ runs this lambda, it receives the attacker and passes
        // EquipmentSlot.MAINHAND to m_21166_.
        stack.m_41622_(1, attacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }
}
