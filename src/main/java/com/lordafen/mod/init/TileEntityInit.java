/*
 * Registers the mod's five tile entity types under the "examplemod" namespace through one
 * DeferredRegister. Each entry gives it a supplier that builds a TileEntityType from a tile entity
 * constructor and one block from BlockInit, so nothing is built until registration runs.
 */
package com.lordafen.mod.init;

import com.lordafen.mod.tileentities.BambooAirMissileTileEntity;
import com.lordafen.mod.tileentities.BambooBarrelTileEntity;
import com.lordafen.mod.tileentities.BambooHyperItemStorageTileEntity;
import com.lordafen.mod.tileentities.BambooMultiTemperatureTileEntity;
import com.lordafen.mod.tileentities.BambooReactorTileEntity;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntityInit 
{
	/**
	 * Its suppliers run only after this register is attached to the mod event bus; until then
	 * get() on the fields below fails.
	 */
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = 
			DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "examplemod");
	
	/**
	 * BlockInit.BAMBOO_REACTOR.get() is called inside the supplier, so that block must already be
	 * registered when tile entity types are; the same holds for each entry below.
	 */
	public static final RegistryObject<TileEntityType<BambooReactorTileEntity>> BAMBOO_REACTOR = 
    		TILE_ENTITIES.register("bamboo_reactor_tile", () -> TileEntityType.Builder.func_223042_a(
    				BambooReactorTileEntity::new, BlockInit.BAMBOO_REACTOR.get()
    				).func_206865_a(null));
	
	public static final RegistryObject<TileEntityType<BambooAirMissileTileEntity>> BAMBOO_AIR_MISSILE = 
    		TILE_ENTITIES.register("bamboo_air_missile_tile", () -> TileEntityType.Builder.func_223042_a(
    				BambooAirMissileTileEntity::new, BlockInit.BAMBOO_AIR_MISSILE.get()
    				).func_206865_a(null));
	
	public static final RegistryObject<TileEntityType<BambooBarrelTileEntity>> BAMBOO_BARREL = 
    		TILE_ENTITIES.register("bamboo_barrel_tile", () -> TileEntityType.Builder.func_223042_a(
    				BambooBarrelTileEntity::new, BlockInit.BAMBOO_BARREL.get()
    				).func_206865_a(null));
	
	public static final RegistryObject<TileEntityType<BambooHyperItemStorageTileEntity>> BAMBOO_HYPER_ITEM_STORAGE = 
    		TILE_ENTITIES.register("bamboo_hyper_item_storage_tile", () -> TileEntityType.Builder.func_223042_a(
    				BambooHyperItemStorageTileEntity::new, BlockInit.BAMBOO_HYPER_ITEM_STORAGE.get()
    				).func_206865_a(null));
	
	/**
	 * The path is used exactly as written in this type's registry id; BambooMultiTemperatureBlock
	 * reaches the type through this field, not the string.
	 */
	public static final RegistryObject<TileEntityType<BambooMultiTemperatureTileEntity>> BAMBOO_MULTI_TEMPERATURE = 
    		TILE_ENTITIES.register("bamboo_multi_temparature_tile", () -> TileEntityType.Builder.func_223042_a(
    				BambooMultiTemperatureTileEntity::new, BlockInit.BAMBOO_MULTI_TEMPERATURE.get()
    				).func_206865_a(null));
}
