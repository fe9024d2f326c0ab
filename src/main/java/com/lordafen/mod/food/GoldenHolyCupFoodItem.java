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

    public GoldenHolyCupFoodItem(Properties p_40991_) {
        super(p_40991_);
    }

    public boolean m_5812_(ItemStack p_41453_) {
        return true;
    }

    /**
     * Runs when the drink finishes; the stack is returned without being shrunk here.
     */
    public ItemStack m_5922_(ItemStack p_41409_, Level p_41410_, LivingEntity p_41411_) {
        // The advancement trigger and use statistic apply only to server-side players.
        if (p_41411_ instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)p_41411_;
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, p_41409_);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // Healing runs before the attribute changes below, so it is capped by the maximum health
        // in force at this moment.
        p_41411_.m_5634_(10.0f);
        p_41411_.m_21153_(p_41411_.m_21223_() + 2.0f);

        // These set base values rather than adding modifiers, so drinking again leaves the same
        // values instead of stacking.
        p_41411_.m_21051_(Attributes.f_22276_).m_22100_(2500);
        p_41411_.m_21051_(Attributes.f_22284_).m_22100_(3000); // ARMOR
        p_41411_.m_21051_(Attributes.f_22285_).m_22100_(3000); // ARMOR TOUGHNESS
        p_41411_.m_21051_(Attributes.f_22281_).m_22100_(3000);
        p_41411_.m_21051_(Attributes.f_22282_).m_22100_(3000);
        p_41411_.m_21051_(Attributes.f_22283_).m_22100_(3000);
        p_41411_.m_21051_(Attributes.f_22278_).m_22100_(3000); // KNOCKBACK-RES
        p_41411_.m_21051_(Attributes.f_22286_).m_22100_(3009); // LUCK
        p_41411_.m_21051_(Attributes.f_22279_).m_22100_(2); // MOVEMENT SPEED
        ((Player)p_41411_).f_19794_ = true;
        return p_41409_;
    }

    public int m_8105_(ItemStack p_41454_) {
        // 100 ticks, about five seconds at 20 ticks per second.
        return 100;
    }

    public UseAnim m_6164_(ItemStack p_41452_) {
        return UseAnim.DRINK;
    }

}
