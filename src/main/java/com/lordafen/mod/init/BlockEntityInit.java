/*
 * Declares the block entity types through a DeferredRegister under the "examplemod" namespace,
 * each tying a block entity constructor to the block it may sit in. Each supplier runs only when
 * the registry event fires, so the BlockInit entries it reads must already be registered by then.
 */
package com.lordafen.mod.init;

import com.lordafen.mod.impl.SecretTileEntity;
import com.lordafen.mod.tileentities.BambooAirMissileBlockEntity;
import com.lordafen.mod.tileentities.BambooAuthenticationBlockEntity;
import com.lordafen.mod.tileentities.BambooBarrelBlockEntity;
import com.lordafen.mod.tileentities.BambooHyperItemStorageBlockEntity;
import com.lordafen.mod.tileentities.BambooReactorBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "examplemod");

    /**
     * Each builder gets a constructor reference and one valid block, then is built with a null
     * argument; the string passed to register becomes the type's id.
     */
    public static final RegistryObject<BlockEntityType<BambooReactorBlockEntity>> BAMBOO_REACTOR = TILE_ENTITIES.register("bamboo_reactor_tile",
            () -> BlockEntityType.Builder.m_155273_(BambooReactorBlockEntity::new, BlockInit.BAMBOO_REACTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<BambooAirMissileBlockEntity>> BAMBOO_AIR_MISSILE = TILE_ENTITIES.register("bamboo_air_missile_tile",
            () -> BlockEntityType.Builder.m_155273_(BambooAirMissileBlockEntity::new, BlockInit.BAMBOO_AIR_MISSILE.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BambooBarrelBlockEntity>> BAMBOO_BARREL = TILE_ENTITIES.register("bamboo_barrel_tile",
            () -> BlockEntityType.Builder.m_155273_(BambooBarrelBlockEntity::new, BlockInit.BAMBOO_BARREL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BambooHyperItemStorageBlockEntity>> BAMBOO_HYPER_ITEM_STORAGE = TILE_ENTITIES.register("bamboo_hyper_item_storage_tile",
            () -> BlockEntityType.Builder.m_155273_(BambooHyperItemStorageBlockEntity::new, BlockInit.BAMBOO_HYPER_ITEM_STORAGE.get()).m_58966_(null));
    /**
     * The authentication entity type binds to the authentication base block, while
     * SecretTileEntity, which extends it, gets its own type below.
     */
    public static final RegistryObject<BlockEntityType<BambooAuthenticationBlockEntity>> BAMBOO_AUTHENTICATION = TILE_ENTITIES.register("bamboo_authentication",
            () -> BlockEntityType.Builder.m_155273_(BambooAuthenticationBlockEntity::new, BlockInit.BAMBOO_AUTHENTICATION_BASE.get()).m_58966_(null));

    /**
     * The constructor reference resolves to the (pos, state) constructor, which reads this same
     * object back. Entities of this type can therefore be created only after registration
     * completes.
     */
    public static final RegistryObject<BlockEntityType<SecretTileEntity>> SECRET_TILE_ENTITY = TILE_ENTITIES.register("secret_tile", () -> BlockEntityType.Builder.m_155273_(SecretTileEntity::new, BlockInit.BAMBOO_TRAP.get()).m_58966_(null));



}
