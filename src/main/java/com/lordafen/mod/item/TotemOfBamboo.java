/*
 * Provides an item class plus a static handler, UseTotem, that a death-event listener can call to
 * keep an entity alive. The handler casts its entity to Player and LivingEntity without checks, so
 * passing a non-player throws ClassCastException. It plays two sounds, makes two calls on the
 * entity and applies five effects on whichever side runs it. Only a ServerPlayer gets the stat
 * award, the advancement trigger and the event cancellation.
 */
package com.lordafen.mod.item;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class TotemOfBamboo extends Item {
    public TotemOfBamboo(Item.Properties properties) {
        super(properties);
    }

    /**
     * Effects last 9000 ticks (450 seconds at 20 ticks per second) or 8000 ticks (400 seconds),
     * and amplifiers count from 0, so an amplifier of 4 means level V.
     */
    public static void UseTotem(Entity player, LivingDeathEvent event,ItemStack item){
        if (((Player)player).f_19853_.f_46443_) {
            Minecraft minecraft = Minecraft.m_91087_();
            minecraft.f_91063_.m_109113_(item);
        }
        ((Player)player).m_6330_(SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.0F);
        ((Player)player).m_6330_(SoundEvents.f_11664_, SoundSource.PLAYERS, 1.0F, 1.0F);
        ((LivingEntity) player).m_21153_(20.0F);
        ((LivingEntity) player).m_21219_();
        ((LivingEntity) player).m_7292_(new MobEffectInstance(MobEffects.f_19605_, 9000, 4));
        ((LivingEntity) player).m_7292_(new MobEffectInstance(MobEffects.f_19596_, 9000, 4));
        ((LivingEntity) player).m_7292_(new MobEffectInstance(MobEffects.f_19617_, 8000, 2));
        ((LivingEntity) player).m_7292_(new MobEffectInstance(MobEffects.f_19607_, 8000, 0));
        ((LivingEntity) player).m_7292_(new MobEffectInstance(MobEffects.f_19606_, 8000, 3));
        if (player instanceof ServerPlayer serverplayer) {
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(ItemInit.TOTEM_OF_BAMBOO.get()));
            CriteriaTriggers.f_10551_.m_74431_(serverplayer, item);
            // Cancelling the LivingDeathEvent is what stops the death, and that happens only here,
            // for a server player.
            event.setCanceled(true);
            System.err.print("WWTF");
        }
    }
}
