/*
 * Defines a drinkable item with a 100-tick use. When the use finishes, it records the use for a
 * server player, heals the user and adds 2 health. It then sets many attribute base values to
 * large fixed numbers and sets a flag through a cast to Player. The stack is returned unchanged,
 * so nothing is taken from it here.
 */
package com.lordafen.mod.food;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class GoldenHolyCupFoodItem extends Item {

    public GoldenHolyCupFoodItem(Properties properties) {
        super(properties);
    }

    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only server players fire the advancement trigger and get the use statistic; the health
        // and attribute steps below run for the user either way.
        if (entity instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)entity;
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, stack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        entity.m_5634_(10.0f);
        entity.m_21153_(entity.m_21223_() + 2.0f);

        // m_22100_ replaces the base value outright, so drinking again sets the same numbers
        // instead of adding to them.
        entity.m_21051_(Attributes.f_22276_).m_22100_(2500);
        entity.m_21051_(Attributes.f_22284_).m_22100_(3000); // ARMOR
        entity.m_21051_(Attributes.f_22285_).m_22100_(3000); // ARMOR TOUGHNESS
        entity.m_21051_(Attributes.f_22281_).m_22100_(3000);
        entity.m_21051_(Attributes.f_22282_).m_22100_(3000);
        entity.m_21051_(Attributes.f_22283_).m_22100_(3000);
        entity.m_21051_(Attributes.f_22278_).m_22100_(3000); // KNOCKBACK-RES
        entity.m_21051_(Attributes.f_22286_).m_22100_(3009); // LUCK
        entity.m_21051_(Attributes.f_22279_).m_22100_(2); // MOVEMENT SPEED
        ((Player)entity).f_19794_ = true;
        return stack;
    }

    public int m_8105_(ItemStack stack) {
        // Use lasts 100 ticks, which is five seconds at the normal 20 ticks per second.
        return 100;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

}
