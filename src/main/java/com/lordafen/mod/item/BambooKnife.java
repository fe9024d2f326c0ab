/*
 * Sword item with two hit behaviours, switched by an isBruteForce boolean in the stack's tag.
 * m_7203_ calls ChangeMode to flip that flag when f_46443_ is false and m_6047_ is true. m_7579_
 * reads the flag on every hit to choose the m_6756_ amount and the m_41622_ value.
 */
package com.lordafen.mod.item;

import com.google.common.collect.ImmutableMultimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class BambooKnife extends SwordItem {

    public BambooKnife(Tier toolMaterial, int attackDamage, float attackSpeed, Properties props) {
        super(toolMaterial, attackDamage, attackSpeed, props);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22284_,
                new AttributeModifier(f_41374_, "Weapon modifier", 1000, AttributeModifier.Operation.ADDITION));

    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Because of the else-if, at most one player gets m_6756_: the attacker when it is a
        // Player, otherwise the target when that is a Player. A non-player hitting a non-player
        // gets neither.
        if (stack.m_41783_().m_128471_("isBruteForce")) { 
            if (attacker instanceof Player) {
                ((Player) attacker).m_6756_(100);
            } else if (target instanceof Player) {
                ((Player) target).m_6756_(25);
            }
            // Brute force passes 7500 to m_41622_ against 150 in the other branch, 50 times as
            // much per hit.
            stack.m_41622_(7500, attacker, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });

            // Both branches return true, so the result never depends on the mode.
            return true;
        } else {
            if (attacker instanceof Player) {
                ((Player) attacker).m_6756_(3);
            } else if (target instanceof Player) {
                ((Player) target).m_6756_(1);
            }
            stack.m_41622_(150, attacker, (entity) -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });

            return true;
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_ && player.m_6047_()) {
            ChangeMode(player, player.m_21120_(hand));
        }

        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    public void ChangeMode(Player player, ItemStack itemstack) {
        CompoundTag nbt = itemstack.m_41783_();
        // The new value is the negation of the stored one and is written straight back into the
        // same tag object.
        boolean isBruteForce = !nbt.m_128471_("isBruteForce");

        nbt.m_128379_("isBruteForce", isBruteForce);
        // When the new value is false the trueBruteForce key is shown; when it is true, the
        // falseBruteForce key is shown.
        if (isBruteForce == false) {
            player.m_5661_(Component.m_237115_("item.lordafen.bambooKnife.option.trueBruteForce"), true);
        } else {
            player.m_5661_(Component.m_237115_("item.lordafen.bambooKnife.option.falseBruteForce"), true);
        }
    }
}
