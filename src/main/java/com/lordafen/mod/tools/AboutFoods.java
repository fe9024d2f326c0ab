/*
 * Defines fixed food settings as constants, each built once through a FoodProperties.Builder chain
 * that ends in m_38767_. Effects are passed as suppliers, so each call makes a new
 * MobEffectInstance, and every effect here is given chance 1.0F.
 */
package com.lordafen.mod.tools;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class AboutFoods {
    /**
     * Every MobEffectInstance in this class takes duration in ticks, then amplifier, then ambient
     * true, visible false and icon true. For example, 32000 ticks is 1600 seconds at 20 ticks per
     * second, and amplifier 5 shows as level VI.
     */
    public static final FoodProperties BAMBOO_RICE =  new FoodProperties.Builder().m_38760_(15).m_38758_(18.5f).effect(()-> new MobEffectInstance(MobEffects.f_19605_,32000,5,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19606_,6000,5,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19598_,6000,0,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19617_,2400,3,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19616_,4800,25,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19618_,2400,3,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19605_,32000,5,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19595_,1200,75,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19611_,32000,5,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19596_,1200,5,true,false,true),1.0F).m_38765_().m_38767_();
    public static final FoodProperties COMPRESSED_BAMBOO_SAPLING = new FoodProperties.Builder().m_38760_(25).m_38758_(40f).m_38767_();
    /**
     * Only this constant adds m_38757_ to its chain, and like COMPRESSED_BAMBOO_SAPLING it carries
     * no effects.
     */
    public static final FoodProperties SUPER_NUTRITION_BAR = new FoodProperties.Builder().m_38760_(200).m_38758_(1000f).m_38757_().m_38767_();

    /**
     * Passes -1 to both m_38760_ and m_38758_. Four of its five effects last 128 ticks, which is
     * 6.4 seconds, at amplifier 1.
     */
    public static final FoodProperties CANNABIS_CIGARETTE = new FoodProperties.Builder()
            .m_38760_(-1).m_38758_(-1f)
            .effect(()-> new MobEffectInstance(MobEffects.f_19604_,2400,5,true,false,true),1.0F)
            .effect(()-> new MobEffectInstance(MobEffects.f_19610_,128,1,true,false,true),1.0F)
            .effect(()-> new MobEffectInstance(MobEffects.f_19599_,128,1,true,false,true),1.0F)
            .effect(()-> new MobEffectInstance(MobEffects.f_19614_,128,1,true,false,true),1.0F)
            .effect(()-> new MobEffectInstance(MobEffects.f_19620_,128,1,true,false,true),1.0F)
            .m_38765_().m_38767_();

    /**
     * Durations here run from 31200 to 36000 ticks, about 26 to 30 minutes, with amplifiers as
     * high as 50.
     */
    public static final FoodProperties GOLDEN_HOLY_CUP = new FoodProperties.Builder().m_38760_(2).m_38758_(3f).effect(()-> new MobEffectInstance(MobEffects.f_19606_,36000,6,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19598_,36000,5,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19617_,32400,14,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19616_,34800,50,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19618_,32400,15,true,false,true),1.0F).effect(()-> new MobEffectInstance(MobEffects.f_19596_,31200,21,true,false,true),1.0F).m_38765_().m_38767_();
}
