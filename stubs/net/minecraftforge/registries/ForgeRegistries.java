// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event", null);
    public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>("fluid", "minecraft:empty");
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block", "minecraft:air");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item", "minecraft:air");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_type", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu", null);
    /**
     * No default is set here, so a missing id gives null, while the game's entity type registry
     * falls back to the pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type", null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect", null);
    /**
     * This holds ParticleOptions, while Forge's particle type registry holds ParticleType values.
     */
    public static final IForgeRegistry<ParticleOptions> PARTICLE_TYPES = new ForgeRegistry<>("particle_type", null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>("attribute", null);

    /** Registries reached by key; in this stand-in the key is the registry itself. */
    public static final class Keys {
        public static final IForgeRegistry<FluidType> FLUID_TYPES = new ForgeRegistry<>("fluid_type", null);
    }

    public static final Supplier<IForgeRegistry<FluidType>> FLUID_TYPES = () -> Keys.FLUID_TYPES;

    /** The order in which the loader fires registration. */
    public static IForgeRegistry<?>[] registrationOrder() {
        return new IForgeRegistry<?>[] {SOUND_EVENTS, Keys.FLUID_TYPES, FLUIDS, BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, MENU_TYPES};
    }
}
