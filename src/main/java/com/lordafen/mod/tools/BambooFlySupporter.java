/*
 * An armor item that a sneaking use toggles between two states, stored as the boolean "isFly" in
 * the held stack's tag. While the stack is worn with "isFly" set, each armor tick emits particles
 * at the wearer's position. On the server this goes through ServerLevel.m_8767_; elsewhere it uses
 * Level.m_7106_. A plain use equips the stack when its slot is empty. Both elytra hooks report
 * true whatever the tag holds.
 */
package com.lordafen.mod.tools;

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

public class BambooFlySupporter extends ArmorItem implements Vanishable {

    /**
     * Each construction passes this instance and ArmorItem.f_40376_ to DispenserBlock.m_52672_.
     */
    public BambooFlySupporter(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builderIn) {
        super(materialIn,slot, builderIn);
        DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
        
    }

    /**
     * Sneaking takes priority over equipping, so a sneaking use only toggles "isFly" on the held
     * stack and never equips it.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        EquipmentSlot equipmentslottype = LivingEntity.m_147233_(itemstack);
        ItemStack equipped = playerIn.m_6844_(equipmentslottype);
        if (playerIn.m_6047_()) {
            ChangeSetting(playerIn, itemstack);
            return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
        } else if (equipped.m_41619_()) {
            // A copy goes into the slot before the held stack drops to count 0, so the slot does
            // not share the held instance.
            playerIn.m_8061_(equipmentslottype, itemstack.m_41777_());
            itemstack.m_41764_(0);
            return InteractionResultHolder.m_19092_(itemstack, worldIn.m_5776_());
        } else {
            return InteractionResultHolder.m_19100_(itemstack);
        }
    }


    /**
     * The if/else amounts to writing the opposite of the current value. m_41784_ is called on each
     * toggle, so the tag it returns is the one read and written here.
     */
    public void ChangeSetting(Player player, ItemStack itemstack) {
		CompoundTag nbt = itemstack.m_41784_();
		boolean isFly = nbt.m_128471_("isFly");
		if (isFly) {
			nbt.m_128379_("isFly", false);
		} else {
			nbt.m_128379_("isFly", true);
		}
	}

	/**
	 * Neither elytra hook reads "isFly" or the stack, so toggling does not change their result.
	 */
	@Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return true;
    }
	
	@Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        return true;
    }
	
	/**
	 * m_41783_ can return null here, and the null check treats a stack with no tag as "isFly"
	 * false, so no particles are emitted.
	 */
	@Override
    public void onArmorTick(ItemStack stack, Level world, Player entity) {
		CompoundTag nbt = stack.m_41783_();
		boolean isFly = nbt != null && nbt.m_128471_("isFly");
		if (isFly) {
			// The server branch sends three particle types with count 0 and zero offsets. The
			// other branch adds only two types, each with velocity (0, 1, 0).
			if (world instanceof ServerLevel) {
			        ((ServerLevel) world).m_8767_(ParticleTypes.f_123778_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
			        ((ServerLevel) world).m_8767_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
			        ((ServerLevel) world).m_8767_(ParticleTypes.f_123792_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0, 0.0, 0.0, 0.0, 0.0);
			    } else {
			    	world.m_7106_(ParticleTypes.f_123778_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0.0D, 1.0D, 0.0D);
			        world.m_7106_(ParticleTypes.f_123755_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 0.0D, 1.0D, 0.0D);
			    }
		}
	}
    
    
    
}
