package com.lordafen.mod.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

/**
 * Holds the mod's key mappings; toggleOPArmor stays null until register runs when the client's key
 * mappings are registered.
 */
public class KeybindInit 
{

	public static KeyMapping toggleOPArmor;
	
	public static void register(RegisterKeyMappingsEvent event) 
	{
		toggleOPArmor = create("toggleOPArmor", KeyConflictContext.IN_GAME, InputConstants.m_84827_(InputConstants.KEY_M, 8000));
		event.register(toggleOPArmor);
	}

	/**
	 * Prefixes name with key.lordafen. and files every mapping under one shared category.
	 */
	private static KeyMapping create(String name, KeyConflictContext keyConflictContext, InputConstants.Key keycode) {
		return new KeyMapping("key.lordafen." + name, keyConflictContext, keycode, "key.category.lordafen");
	}
}
