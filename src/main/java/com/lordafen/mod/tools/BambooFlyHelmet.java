/*
 * Makes an armor item whose tag flag "isFly" controls what it does while worn. Using it moves it
 * into an empty slot; with m_6047_ set, it flips the flag through ChangeSetting instead. On each
 * armor tick with the flag set, onArmorTick runs a fixed sequence on the player and puts out
 * particles. The elytra hooks always allow gliding and do nothing per tick, so the flag and
 * onArmorTick carry all of the item's behaviour.
 */
package com.lordafen.mod.tools;

import com.lordafen.mod.init.ItemInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class BambooFlyHelmet extends ArmorItem implements Vanishable {
	public BambooFlyHelmet(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builderIn) {
		super(materialIn, slot, builderIn);
		DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
	}

  @Override
  public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
    ItemStack itemstack = playerIn.m_21120_(handIn);
    EquipmentSlot equipmentslottype = LivingEntity.m_147233_(itemstack);
    ItemStack equipped = playerIn.m_6844_(equipmentslottype);
    // Without m_6047_, a copy of the stack goes into an empty slot and the held count drops to 0;
    // an occupied slot leaves everything as it was.
    if(!playerIn.m_6047_()){
      if (equipped.m_41619_()) {
        playerIn.m_8061_(equipmentslottype, itemstack.m_41777_());
        itemstack.m_41764_(0);
        return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
      } else {
        return InteractionResultHolder.m_19100_(itemstack);
      }
    }else{
      // There is no side check here, unlike BambooElytra, so the flag flips on whichever side runs
      // this.
      ChangeSetting(playerIn,itemstack);
      return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
    }
  }

  // Toggles the flight flag stored on the item
  public void ChangeSetting(Player player,ItemStack itemstack){
    CompoundTag nbt = itemstack.m_41783_();
    // Flips "isFly": true becomes false, and anything else becomes true.
    boolean isFly = nbt.m_128471_("isFly");
    if(isFly){
      nbt.m_128379_("isFly",false);
    }else{
      nbt.m_128379_("isFly",true);
    }
  }

  @Override
  public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
		// Gliding is always allowed, and the flight tick below changes nothing, with none of
		// BambooElytra's energy or rocket logic.
		return true;
	}
  @Override
	public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
    return true;
	}
  @Override
	public void onArmorTick(ItemStack stack, Level world, Player entity) {
    CompoundTag nbt = stack.m_41783_();
    boolean isFly = nbt.m_128471_("isFly");

    // The item check limits the effect to the BAMBOO_FLY_HELMET registration, so any other item
    // built from this class does nothing even with the flag set.
    if(isFly&&stack.m_41720_() == ItemInit.BAMBOO_FLY_HELMET.get()) {
      // The sequence runs only while m_21255_ is false, and it sets f_20887_ to 46.0 between the
      // first call and the other two.
      if (!entity.m_21255_() ) {
        entity.m_36321_();
        entity.f_20887_ = 46.0f;
        entity.m_36320_();
        entity.m_36319_();
      }

      // On a ServerLevel, three particle types are sent through m_8767_ with every trailing
      // argument 0. Any other level adds two of them itself, with 0.1 as the middle motion value.
      if (world instanceof ServerLevel) {
        ((ServerLevel) world).m_8767_(ParticleTypes.f_123778_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0, 0, 0, 0);
        ((ServerLevel) world).m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0, 0, 0, 0);
        ((ServerLevel) world).m_8767_(ParticleTypes.f_123792_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0, 0, 0, 0);
      } else {
        world.m_7106_(ParticleTypes.f_123778_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0.1, 0);
        world.m_7106_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0.1, 0);
      }
    }
	}
}
