/*
 * Makes an armor item that can glide like an elytra, with its energy and rocket settings kept in
 * the stack's tag. Using the item moves it into an empty slot; with m_6047_ set, the server
 * instead steps ChangeSetting through the modes kept under "StateMode" and their intervals under
 * "BoostTick". During flight the server runs ExecuteParticle on each tick, which turns yaw into
 * two side offsets through getRatioZ and getRatioX and hands them to ShootParticle. On every 20th
 * tick "energy" is drained or the stack is damaged, and on every BoostTick-th tick a firework
 * rocket is spawned on the wearer.
 */
package com.lordafen.mod.tools;

import com.lordafen.mod.energy.BambooEnergyStorage;
import com.lordafen.mod.init.ItemInit;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class BambooElytra extends ArmorItem implements Vanishable {
	/**
	 * This field sits on the item, not on a stack. Each stack keeps its own energy in its tag
	 * under "energy", which a flight tick loads into this storage and writes back.
	 */
	private final BambooEnergyStorage BE = new BambooEnergyStorage(100000,6000,0,0);
	public BambooElytra(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builderIn) {
		super(materialIn, slot, builderIn);
		DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
	}
	/**
	 * Flight is allowed only while m_41773_ is at least two below m_41776_. With 100 as the second
	 * value, 98 passes and 99 does not.
	 */
	public static boolean isFlyEnabled(ItemStack stack){
		return stack.m_41773_() < stack.m_41776_() -1;
	}

  @Override
  public boolean m_6832_(ItemStack stack, ItemStack repair) {
    return repair.m_41720_() == ItemInit.DRY_BAMBOO.get();
  }

  @Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt){
		return null;
	}
  @Override
	public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
		ItemStack itemstack = playerIn.m_21120_(handIn);
		EquipmentSlot equipmentslottype = LivingEntity.m_147233_(itemstack);
		ItemStack equipped = playerIn.m_6844_(equipmentslottype);
		// With m_6047_ set, the stack is not equipped. The mode advances on the server only, and
		// the client returns the same result without touching the tag.
		if(playerIn.m_6047_()) {
			if(!worldIn.f_46443_)
				ChangeSetting(playerIn, itemstack,true);
			return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
		}else {
			// Equips by copying the stack into the empty slot and then setting the held count to
			// 0, so the item moves rather than duplicating.
			if (equipped.m_41619_()) {
				playerIn.m_8061_(equipmentslottype, itemstack.m_41777_());
				itemstack.m_41764_(0);
				return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
			} else {
				return InteractionResultHolder.m_19100_(itemstack);
			}
		}
	}
  @Override
	public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
		// Flight depends only on isFlyEnabled, not on the stored energy.
		return isFlyEnabled(stack);
	}
  @Override
	public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
		final Level world = entity.f_19853_;
		final CompoundTag nbt = stack.m_41783_();
		// A zero "BoostTick" sends control to the ChangeSetting call below, which stores a
		// non-zero interval.
		final int freeBoostTick = nbt.m_128451_("BoostTick");
		if(!entity.f_19853_.f_46443_){
			ExecuteParticle(entity,world);
		}
		// Energy is settled once per 20 ticks, at flightTicks 19, 39, 59 and so on.
		if(!entity.f_19853_.f_46443_&&(flightTicks+1)%20==0){
			BE.SetEnergy(nbt.m_128451_("energy"));
			// At 25 or less, the stack takes 1 damage instead of being drained, and this repeats
			// every 20 ticks while the value stays that low. Above 25, 100 is taken off and the
			// result is written back to the tag.
			if(BE.getEnergyStored() <=25){
				stack.m_41622_(1, entity, (e) -> e.m_21166_(EquipmentSlot.CHEST));
			}else{
				BE.OnEnergyChange(-100);
				nbt.m_128405_("energy", BE.getEnergyStored());
			}
		}
		if(freeBoostTick!=0){
			// With BoostTick 50, rockets spawn at flightTicks 49, 99, 149 and so on. With
			// Integer.MAX_VALUE, none spawn until flightTicks reaches 2147483646.
			if(!entity.f_19853_.f_46443_&&(flightTicks+1)%freeBoostTick==0) {
				if (!world.f_46443_) {
					FireworkRocketEntity firework = new FireworkRocketEntity(world, entity.m_21205_(), entity);
					world.m_7967_(firework);
				}
			}
		}else{
			// This runs on either side and casts to Player, so a zero interval is replaced on the
			// same tick it is seen.
			ChangeSetting((Player)entity,stack,true);
		}
		return true;
	}

		/**
		 * Runs on every server flight tick. It derives side offsets from yaw and sends particles.
		 */
		void ExecuteParticle(Entity entity, Level world){
			float yawRotation = entity.m_146908_();

			// Reduce the yaw to a positive angle within one turn
			if(yawRotation>0)
			for(;;){
				if(yawRotation-360f>0){
					yawRotation -=360f;
				}else{
					break;
				}
			}
			else{
				// Negative yaw is mirrored, so -30 and 30 give the same offsets. A yaw of 450
				// reduces to 90, while exactly 360 stays 360.
				yawRotation =-yawRotation;
				for(;;){
					if(yawRotation-360f>0){
						yawRotation -=360f;
					}else{
						break;
					}
				}
			}

			float pfZ = getRatioZ(yawRotation);
			// The two offsets always sum to 5: yaw 45 gives pfZ 2.5 and pfX 2.5, and yaw 90 gives
			// pfZ 5 and pfX 0.
			float pfX = getRatioX(getRatioZ(yawRotation));
			ShootParticle(world, (Player) entity ,pfX ,pfZ);
	}
	// Cycles the firework boost interval stored on the item
	public void ChangeSetting(Player player,ItemStack itemstack, boolean isCenterText){
		CompoundTag nbt = itemstack.m_41783_();
		int stateMode = nbt.m_128451_("StateMode");
		// Modes run 0 to 5 with intervals 100, 50, 20, 5 and Integer.MAX_VALUE. Any other mode,
		// including 5, goes back to 0 with 200.
		if(stateMode == 0){
			stateMode = 1;
			nbt.m_128405_("StateMode",stateMode);
			nbt.m_128405_("BoostTick",100);
			itemstack.m_41751_(nbt);
			// Each branch shows its own translation key, and isCenterText is passed straight
			// through to m_5661_.
			player.m_5661_(Component.m_237115_("item.lordafen.bambooElytra.100tick"),isCenterText);
		}else{
			if(stateMode ==1) {
				stateMode =2;
				nbt.m_128405_("StateMode", stateMode);
				nbt.m_128405_("BoostTick",50);
				itemstack.m_41751_(nbt);
				player.m_5661_(Component.m_237115_("item.lordafen.bambooElytra.50tick"),isCenterText);
			}else{
				if(stateMode ==2) {
					stateMode =3;
					nbt.m_128405_("StateMode", stateMode);
					nbt.m_128405_("BoostTick",20);
					itemstack.m_41751_(nbt);
					player.m_5661_(Component.m_237115_("item.lordafen.bambooElytra.20tick"),isCenterText);
				}else{
					if(stateMode ==3) {
						stateMode =4;
						nbt.m_128405_("StateMode", stateMode);
						nbt.m_128405_("BoostTick",5);
						itemstack.m_41751_(nbt);
						player.m_5661_(Component.m_237115_("item.lordafen.bambooElytra.5tick"),isCenterText);
					}else{
						if(stateMode == 4){
							stateMode = 5;
							nbt.m_128405_("StateMode", 5);
							// Integer.MAX_VALUE keeps BoostTick non-zero, so elytraFlightTick does
							// not reset it, yet its modulo test almost never matches.
							nbt.m_128405_("BoostTick", Integer.MAX_VALUE);
							itemstack.m_41751_(nbt);
							player.m_5661_(Component.m_237115_("item.lordafen.bambooElytra.nonBoost"),isCenterText);
						}else{
							// The 200 interval appears only on entering mode 0; the next step from
							// mode 0 stores 100.
							nbt.m_128405_("StateMode",0);
							nbt.m_128405_("BoostTick",200);
							itemstack.m_41751_(nbt);
							player.m_5661_(Component.m_237115_("item.lordafen.bambooElytra.200tick"),isCenterText);
						}
					}
				}
			}
		}
	}
	/**
	 * Sends each particle line to every ServerPlayer in the level, at the wearer's position and at
	 * the two points offset by minus and plus (pfX, 0, pfZ). Nothing is sent when the level is not
	 * a ServerLevel.
	 */
	void ShootParticle(Level world, Entity entity, float pfX,float pfZ){
		if(world instanceof ServerLevel){
			int amount = 2;
			double speed = 1D;
			for(ServerPlayer playerServer :((ServerLevel)world).m_6907_()) {
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123744_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123792_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123744_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123792_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123767_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123767_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123755_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123755_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123815_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123815_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123755_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123744_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123755_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123744_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123783_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123792_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123815_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123767_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123778_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123777_, true, entity.m_20185_() - pfX, entity.m_20186_(), entity.m_20189_() - pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123778_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123777_, true, entity.m_20185_() + pfX, entity.m_20186_(), entity.m_20189_() + pfZ, amount, 0, 0, 0, speed);

				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123778_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
				((ServerLevel) world).m_8624_(playerServer, ParticleTypes.f_123777_, true, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), amount, 0, 0, 0, speed);
			}
		}
	}

	/**
	 * Maps yaw to a side offset between 0 and 5 that rises and falls in 90-degree ramps: 0 gives
	 * 0, 45 gives 2.5, 90 gives 5, 135 gives 2.5, 180 gives 0 and 270 gives 5.
	 */
	float getRatioZ(float rotate){
		float yaw = rotate;
		float pfZ = 0;
		// Both branches reduce the angle the same way; the else branch also covers 0 and negative
		// yaw by mirroring it first.
		if(rotate>0) {
			for (; ; ) {
				if (yaw - 360f > 0) {
					yaw -= 360f;
				} else {
					break;
				}
			}
			// Each quarter divides a span of at most 90 by 18, giving at most 5. A yaw of exactly
			// 360 matches no branch and leaves 0.
			if(yaw<90){
				pfZ = yaw/18;
			}else{
				if(yaw<180){
					pfZ = (90 -(yaw-90))/18;
				}else{
					if(yaw<270){
						pfZ = (yaw-180)/18;
					}else{
						if(yaw<360){
							pfZ = (90 -(yaw-270))/18;
						}
					}
				}
			}

		}else{
			for (yaw= -rotate;; ) {
				if (yaw - 360f > 0) {
					yaw -= 360f;
				} else {
					break;
				}
			}
			if(yaw<90){
				pfZ = yaw/18;
			}else{
				if(yaw<180){
					pfZ = (90 -(yaw-90))/18;
				}else{
					if(yaw<270){
						pfZ = (yaw-180)/18;
					}else{
						if(yaw<360){
							pfZ = (90 -(yaw-270))/18;
						}
					}
				}
			}
		}
		return pfZ;
		}
		/**
		 * Returns 5 - pfZ, so pfZ 1 gives pfX 4.
		 */
		float getRatioX(float pfZ){
		float pfX = 5;
		pfX -= pfZ;
		return pfX;
		}
	}
