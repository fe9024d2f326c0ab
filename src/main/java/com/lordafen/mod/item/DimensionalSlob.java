/*
 * Sends the player from the current dimension into the one fixed when the item was made. On the
 * server, it looks up that level and calls changeDimension with a teleporter that adds no
 * overrides. The two calls around it open and close a "portal" section on the level's profiler.
 */
package com.lordafen.mod.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.ITeleporter;

public class DimensionalSlob extends Item {

	ResourceKey<Level> dimension;
	
	public DimensionalSlob(Properties properties, ResourceKey<Level> pDestination) {
		super(properties);
		this.dimension = pDestination;
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		
		// This message goes out on every use and on both sides, before any check is made.
		player.m_5661_(Component.m_237113_(dimension.toString()), true);
		if (!world.f_46443_ && player instanceof ServerPlayer) 
		{
			// Using the item inside its own target dimension only shows a failure message. If the
			// target level cannot be found, nothing happens and no message is sent.
			if(this.dimension != world.m_46472_())
			{
				ServerLevel nextLevel = player.m_20194_().m_129880_(this.dimension);
				
				if (nextLevel != null)
				{
					((ServerPlayer)player).f_19853_.m_46473_().m_6180_("portal");
					((ServerPlayer)player).m_20091_();
					((ServerPlayer)player).changeDimension(nextLevel, new ITeleporter() {
						
					});
					((ServerPlayer)player).f_19853_.m_46473_().m_7238_();
				}
			} 
			else
			{
				player.m_5661_(Component.m_237115_("item.lordafen.dimensionSlob.failToTeleport"), true);
			}
		}
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }
}
