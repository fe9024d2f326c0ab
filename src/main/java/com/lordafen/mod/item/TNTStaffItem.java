/*
 * Staff with four firing modes held in the stateMode field. Each m_7203_ plays a sound and calls
 * m_41524_ with 50, then, where f_46443_ is false, either advances the mode when m_6047_ is true
 * or fires for the current mode. Mode 0 fires one WitherSkull, mode 1 fires 25, mode 2 makes 25
 * PrimedTnt through summonTNT, and mode 3 makes 25 MinecartTNT through summonTNTMinecart.
 * stateMode lives on the item object, not in any stack's tag.
 */
package com.lordafen.mod.item;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.entity.vehicle.MinecartTNT;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TNTStaffItem extends Item{
    /**
     * Static and shared by all instances. In the code shown it only varies the sound's last
     * argument.
     */
    protected static final Random random = new Random();

    public TNTStaffItem(Properties properties) {
        super(properties);
    }
    /**
     * Starts at 0 and moves 0, 1, 2, 3, then back to 0 through ChangeStateMode.
     */
    int stateMode;

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        // The last argument is 0.4F / (r * 0.4F + 0.8F): r = 0 gives 0.5, and as r nears 1 it
        // drops toward 0.333.
        worldIn.m_6263_(null, playerIn.m_20185_(), playerIn.m_20186_(), playerIn.m_20189_(), SoundEvents.f_11857_, SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
        // Runs on both sides and on every use, mode switches included, before any side check.
        playerIn.m_36335_().m_41524_(this, 50);
        if (!worldIn.f_46443_) {
            if (playerIn.m_6047_()) {
                ChangeStateMode(playerIn);
            }else{
                if(stateMode == 0){
                    WitherSkull witherSkull = new WitherSkull(worldIn, playerIn, 0, 0, 0);
                    witherSkull.m_37629_(true);
                    witherSkull.m_37251_(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 15.0F, 0);
                    worldIn.m_7967_(witherSkull);
                }
                else if(stateMode == 1){
                    // c counts from 1 to 25, so 25 separate skulls are made, each with the same
                    // arguments.
                    int c = 0;
                    while (c < 25) {
                        c +=1;
                        WitherSkull witherSkull = new WitherSkull(worldIn, playerIn, 0, 0, 0);
                        witherSkull.m_37629_(true);
                        witherSkull.m_37251_(playerIn, playerIn.m_146909_(), playerIn.m_146908_(), 0.0F, 15.0F, 0);
                        worldIn.m_7967_(witherSkull);
                    }
                }
                else if(stateMode == 2){
                    int b = 0;
                    while (b < 25) {
                        b +=1;
                        summonTNT(worldIn, playerIn);
                    }
                }else if (stateMode == 3){
                    int c = 0;
                    while (c < 25) {
                        c +=1;
                        summonTNTMinecart(worldIn, playerIn);
                    }
                }
            }
        }
        playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!playerIn.m_150110_().f_35937_) {
            itemstack.m_41774_(0);
        }
        return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
    }

    public void summonTNT(Level worldIn, Player player){
        PrimedTnt tntEntity = new PrimedTnt(worldIn, player.m_20185_(), player.m_20186_(), player.m_20189_(),player);
        // Each TNT gets 400 through m_32085_, and all 25 are placed at the player's own
        // coordinates.
        tntEntity.m_32085_(400);
        tntEntity.m_6842_(true);
        worldIn.m_7967_(tntEntity);
    }

    public void summonTNTMinecart(Level worldIn, Player player){
        // Also placed at the player's position, but unlike summonTNT no owner and no 400 value are
        // passed.
        MinecartTNT tntEntity = new MinecartTNT(worldIn, player.m_20185_(), player.m_20186_(), player.m_20189_());
        tntEntity.m_6842_(true);
        worldIn.m_7967_(tntEntity);
    }

    public void summonChargedCreeper(Level worldIn, Player player){
        EntityType<LightningBolt> lightningType = new EntityType(null, null, canRepair,canRepair,canRepair,canRepair, null, null, stateMode,stateMode);
        LightningBolt lightning = new LightningBolt(lightningType, worldIn);
        EntityType<Creeper> creeperType = new EntityType(null, null, canRepair,canRepair,canRepair,canRepair, null, null, stateMode,stateMode);
        Creeper creeper = new Creeper(creeperType, worldIn);
        creeper.m_6842_(true);
        creeper.m_8038_((ServerLevel) worldIn, lightning);
        worldIn.m_7967_(creeper);
    }

    /**
     * Each call moves one step and sends the message for the mode just chosen: 0 becomes 1 with
     * the 25witherOnly key, and 3 or any value outside 0 to 2 goes back to 0 with 1witherOnly.
     */
    void ChangeStateMode(Player player){
        if(stateMode == 0) {
            stateMode = stateMode + 1;
            player.m_5661_(Component.m_237115_("item.lordafen.witherStaff.25witherOnly"), true);
        }else if(stateMode == 1) {
            stateMode = stateMode + 1;
            player.m_5661_(Component.m_237115_("item.lordafen.witherStaff.tntOnly"), true);
        }else if (stateMode == 2){
            stateMode = stateMode + 1;
            player.m_5661_(Component.m_237115_("item.lordafen.witherStaff.tntMinecartOnly"), true);
        } else{
            stateMode = 0;
            player.m_5661_(Component.m_237115_("item.lordafen.witherStaff.1witherOnly"), true);
        }
    }

}
