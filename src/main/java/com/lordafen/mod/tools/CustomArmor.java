package com.lordafen.mod.tools;

import com.lordafen.mod.init.ItemInit;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Effects depend on the wearer's f_36078_ and on a per-player entry in playersArmorToggle.
 */
public class CustomArmor extends ArmorItem {
	/**
	 * This belongs to the item, not the wearer, so every player wearing this item shares one
	 * value. Whether the leggings earn is kept per stack, under isStartEarnExp in its tag.
	 */
	public boolean isSpectating;
	public Entity entities;
	/**
	 * Keyed by m_20148_(). ArmorToggle writes from the client player and ArmorTick reads only for
	 * ServerPlayer, so both see one map only when they run in one JVM, on two threads.
	 */
	public static Map<UUID, Boolean> playersArmorToggle = new ConcurrentHashMap<>();
	/**
	 * An absent entry is first seeded with false, so the first call turns it on.
	 */
	public static void ArmorToggle(Minecraft mc) {
		if (!playersArmorToggle.containsKey(mc.f_91074_.m_20148_())) {
			playersArmorToggle.put(mc.f_91074_.m_20148_(), false);
		}
		playersArmorToggle.put(mc.f_91074_.m_20148_(),
		!playersArmorToggle.get(mc.f_91074_.m_20148_()));
		
	}
	public CustomArmor(ArmorMaterial materialIn, EquipmentSlot slot, Item.Properties builderIn) {
		super(materialIn, slot, builderIn);
	}
	
	@Override
	public void onArmorTick(ItemStack stack, Level world, Player entity) {
		ArmorTick(stack, world, entity);
	}
	
	void ArmorTick(ItemStack stack, Level world, Player entity) {
		if(entity instanceof ServerPlayer) {
	    	// An absent entry counts as off.
	    	boolean isArmorWorking = playersArmorToggle.containsKey(entity.m_20148_())
	    			&&playersArmorToggle.get(entity.m_20148_());
	    	// The level is read once, as the tick began. Below 6 the leggings give m_6756_(1) every
	    	// tick even with the toggle off. The inner check against 25 is always true here.
	    	int expLevel = entity.f_36078_;
	    	if(expLevel<6) {
	    		stack.m_41784_().m_128379_("isStartEarnExp", true);
	    		if(stack.m_41720_() == ItemInit.EXPERIENCE_LEGGINGS.get()) {
	    			if(entity.f_36078_ < 25)
		    			{
		    				if (stack.m_41784_().m_128471_("isStartEarnExp"))
		    					entity.m_6756_(1);
		    			}
	    		else
		    			stack.m_41784_().m_128379_("isStartEarnExp", false);
	    		}
	    	}
	    	// This needs both 6 or more and the toggle on. Otherwise the else clears all four
	    	// abilities flags, which also happens at every value below 6, unless f_35937_ shows
	    	// a creative player, whose flags come from the game mode.
	    	if(
			expLevel>5 && isArmorWorking)
	    		{
	        		// For each slot, the matching item sets its flags and any other piece in that
	        		// slot clears them.
	        		EquipmentSlot slot = LivingEntity.m_147233_(stack);
	        		System.err.print(slot+"\n");
	        		if (stack.m_41720_() == ItemInit.X_RAY_HELMET.get()
	        				&& slot==EquipmentSlot.HEAD)
	        		{
	        			System.err.print(entity.f_19811_+"//\n");
	        			entity.f_19794_ = true;
	        			entity.f_19811_=true;
	        			entity.m_150110_().f_35936_ = true;
	        			entity.m_150110_().f_35935_ = true;
	        			// Called after every change to m_150110_() fields.
	        			entity.m_6885_();
        				entity.m_6756_(-1);
        				System.err.print("//\n");
	        		}
	        		else if (slot==EquipmentSlot.HEAD)
	        		{	entity.f_19794_ = false;
	        			entity.f_19811_=false;
	        			entity.m_150110_().f_35935_ = false;
	        			entity.m_150110_().f_35936_ = false;
	        			entity.m_6885_();
	        			System.err.print("?\n");
	        			
	        		}
	        		if (stack.m_41720_() == ItemInit.INVULNERABLE_CHESTPLATE.get()
	        				&& slot==EquipmentSlot.CHEST)
	        		{
	        			entity.m_150110_().f_35934_ = true;
	        			entity.m_6885_();
        				// Costs m_6756_(-2) per tick while worn, compared with -1 for the helmet
        				// and boots.
        				entity.m_6756_(-2);
	        		}
	        		else if (slot==EquipmentSlot.CHEST)
	        		{
	        			entity.m_150110_().f_35934_ = false;
	        			entity.m_6885_();
	        		}
	        		if(stack.m_41720_() == ItemInit.EXPERIENCE_LEGGINGS.get()
	        				&& slot==EquipmentSlot.LEGS)
	        		{
	        			if(entity.f_36078_ < 25)
		    			{
		    				if (stack.m_41784_().m_128471_("isStartEarnExp"))
		    					entity.m_6756_(1);
		    			}
		    			else
		    				stack.m_41784_().m_128379_("isStartEarnExp", false);
		    		}
	        		else if (slot==EquipmentSlot.LEGS)
	        		{
	        		}
	        		if (stack.m_41720_() == ItemInit.HOVER_BOOTS.get() && slot==EquipmentSlot.FEET)
	        		{
	        			entity.m_150110_().f_35936_ = true;
	        			entity.m_150110_().f_35935_ = true;
	    				entity.m_6885_();
	    				entity.m_6756_(-1);

	        		} else if(slot==EquipmentSlot.FEET) {
	        			entity.m_150110_().f_35935_ = false;
	        			entity.m_150110_().f_35936_ = false;
	    				entity.m_6885_();	
	    				// Set only when a non-hover piece is in the feet slot.
	    				entity.f_20887_ = 100.0f;
	    			}

	            } else if (!entity.m_150110_().f_35937_) {
	            	entity.m_150110_().f_35936_ = false;
	            	entity.m_150110_().f_35934_ = false;
	            	entity.m_150110_().f_35935_ = false;
	            	entity.m_150110_().f_35937_ = false;
	            	entity.m_6885_();
	           }
		}
	}
}
