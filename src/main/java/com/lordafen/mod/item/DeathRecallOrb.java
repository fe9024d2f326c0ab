package com.lordafen.mod.item;

import java.util.Collections;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DeathRecallOrb extends Item
{

	public DeathRecallOrb(Properties properties)
	{
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
	{
		ItemStack itemstack = player.m_21120_(hand);
		// Teleports only when DeathRecallOrb in the PlayerPersisted compound of the player's
		// persistent data, which a respawn keeps, holds exactly three ints. Any other length
		// records the current position instead and keeps the orb. The stack shrinks by one only
		// after a teleport.
		if(!level.m_5776_())
		{
			CompoundTag nbt = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
			int[] coords = nbt.m_128465_("DeathRecallOrb");
			
			if(coords.length == 3)
			{
				player.m_6021_(coords[0], coords[1], coords[2]);
				if(player instanceof ServerPlayer)
				((ServerPlayer)player).f_8906_.m_9780_(coords[0], coords[1], coords[2], player.m_146908_(), player.m_146909_(), Collections.emptySet());
				itemstack.m_41774_(1);
			} else 
			{
				System.err.print("\n");
				coords = new int[3];
				// The block the player stands in is stored, so x = -3.7 is stored as -4, not -3.
				coords[0] = (int)Math.floor(player.m_20185_());
				coords[1] = (int)Math.floor(player.m_20186_());
				coords[2] = (int)Math.floor(player.m_20189_());
				nbt.m_128385_("DeathRecallOrb", coords);
				player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, nbt);
				coords = nbt.m_128465_("DeathRecallOrb");
			}
			
			

		}
		
		return InteractionResultHolder.m_19098_(player.m_21120_(hand));
	}
	
	/**
	 * Writes the same three-int format that the use method reads, into the same PlayerPersisted
	 * compound.
	 */
	public static void addNBTInventory(Player player) {
		CompoundTag nbt = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
		int[] coords = new int[3];
		coords[0] = (int)Math.floor(player.m_20185_());
		coords[1] = (int)Math.floor(player.m_20186_());
		coords[2] = (int)Math.floor(player.m_20189_());
		nbt.m_128385_("DeathRecallOrb", coords);
		player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, nbt);
	}

}
