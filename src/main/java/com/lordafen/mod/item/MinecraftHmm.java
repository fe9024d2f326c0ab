/*
 * Gives a scripted series of chat lines, one per use. The step reached is kept in a single int
 * field on the item object, not in any stack's tag, so it is not saved with a stack. Each use
 * applies the item to the player's m_36335_ tracker with 20 and records a stat. Only the server
 * side advances the step. On the ninth line, five primed TNT entities appear at the player's
 * position.
 */
package com.lordafen.mod.item;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MinecraftHmm extends Item {
	
	/**
	 * Every use of this item object advances this same counter, whichever stack or player triggers
	 * it.
	 */
	int stateMode;

	public MinecraftHmm(Properties properties) {
		super(properties);
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		player.m_36335_().m_41524_(this, 20);
		if(!level.f_46443_)
		{
			ChangeStateMode(player);
		}
		
		player.m_36246_(Stats.f_12982_.m_12902_(this));
		
		if(!player.m_150110_().f_35937_)
			itemstack.m_41774_(0);
		
		return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
	}
	
	
	void ChangeStateMode(Player player) {

		// Steps 0 to 10 each send the matching say line and move on. At 11 the counter returns to
		// 0 without a message. So a full cycle takes 12 uses, and the thirteenth use shows say1
		// again.
		if (stateMode == 0) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say1"), false);
		}
		else if (stateMode == 1) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say2"), false);
		}
		else if (stateMode == 2) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say3"), false);
		}
		else if (stateMode == 3) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say4"), false);
		}
		else if (stateMode == 4) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say5"), false);
		}
		else if (stateMode == 5) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say6"), false);
		}
		else if (stateMode == 6) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say7"), false);
		}
		else if (stateMode == 7) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say8"), false);
		}
		else if (stateMode == 8) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say9"), false);
			
			// All five come from the same position, because summonTNT reads the player's
			// coordinates on every call.
			for(int count = 0; count < 5; count++) {
				summonTNT(player.f_19853_, player);
			}
		}
		else if (stateMode == 9) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say10"), false);
		}
		else if (stateMode == 10) {
			stateMode++;
			player.m_5661_(Component.m_237115_("item.lordafen.minecraftHmm.say11"), false);
		}
		else
		{
			stateMode = 0;
		}
	}
	
	/**
	 * Creates a primed TNT at the player's current coordinates with the player as its source,
	 * calls m_32085_ with 150, and adds it to the level.
	 */
	public void summonTNT(Level level, Player player) {
		PrimedTnt tntEntity = new PrimedTnt(level, player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
		tntEntity.m_6842_(true);
		tntEntity.m_32085_(150);
		level.m_7967_(tntEntity);
	}

}
