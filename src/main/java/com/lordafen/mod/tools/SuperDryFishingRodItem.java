/*
 * A fishing rod whose use either reels in an existing hook or casts a new one. The choice depends
 * on whether playerIn.f_36083_ is null. Reeling damages the stack by the hook's m_37156_ result.
 * Casting spawns a FishingHook with fixed arguments 25 and 5 and records a stat.
 */
package com.lordafen.mod.tools;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;

public class SuperDryFishingRodItem extends FishingRodItem implements Vanishable {
    /**
     * One static generator is shared by every instance and used only for the sound pitch.
     */
    protected static final Random random = new Random();
     /**
      * durability only reaches m_41499_ on the builder. It never reaches the FishingHook.
      */
     public SuperDryFishingRodItem(int durability, Item.Properties builderIn) {
        // The builder is changed before it reaches the superclass.
        super(builderIn.m_41499_(durability));
    }
    
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        if (playerIn.f_36083_ != null) {
            // Durability loss and hook spawning run only when f_46443_ is false. The sounds and
            // the stat run on both sides.
            if (!worldIn.f_46443_) {
                int damage = playerIn.f_36083_.m_37156_(itemstack);
                // The lambda is given handIn, so m_21190_ targets the hand the rod was used from.
                itemstack.m_41622_(damage, playerIn, (user) -> {
                    user.m_21190_(handIn);
                });
            }
            // Pitch is 0.4 / (r × 0.4 + 0.8) with r in [0, 1), so it stays in (0.333, 0.5]. For
            // example, r = 0.5 gives 0.4 / 1.0 = 0.4.
            worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.f_11939_, SoundSource.NEUTRAL, 1.0F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        } else {
            worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.f_11941_, SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
            if (!worldIn.f_46443_) {
            	worldIn.m_7967_(new FishingHook(playerIn, worldIn, 25, 5));
            }

            playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
    }
    

    /**
     * A fixed 100, not taken from any tier.
     */
    public int m_6473_() {
        return 100;
    }
}
