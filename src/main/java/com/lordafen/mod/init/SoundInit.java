/*
 * Declares the mod's sound events through one deferred register under the lordafen namespace. Each
 * static field is created by registerSound, which uses SOUNDS, so SOUNDS must be declared above
 * those fields: Java runs static initializers top to bottom.
 */
package com.lordafen.mod.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit 
{
	public final static DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lordafen");
	
	public static final RegistryObject<SoundEvent> SOUND_13 = registerSound("ambient.13");

	public static final RegistryObject<SoundEvent> SOUND_HUANROSE = registerSound("ambient.eathuanrose");

	
	/**
	 * The registry name and the sound location share one name, so ambient.13 becomes
	 * lordafen:ambient.13.
	 */
	public static RegistryObject<SoundEvent> registerSound(String name){
		// The supplier defers building the SoundEvent until the register fires, and the lambda
		// captures name so each entry keeps its own location.
		return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("lordafen", name)));
	}
}
