/*
 * Registers three custom fluids, each a source/flowing pair plus a fluid type, through two
 * deferred registers keyed to one mod namespace. Static fields initialise top to bottom: the fluid
 * and type registry objects are created first, then the Properties objects that link each type,
 * source, flowing fluid, block and bucket. The fluid suppliers read those Properties only when the
 * registry runs them, by which point class initialisation has finished. The helper methods build
 * textures, type properties and flow settings so the three fluids differ only in their numbers.
 */
package com.lordafen.mod.init;

import com.mojang.math.Vector3f;
import com.lordafen.mod.fluid.BaseFluidType;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FluidInit {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "examplemod");

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "examplemod");

    // Properties are defined further down, so the lambdas refer to them through the class name
    public static final RegistryObject<FlowingFluid> SUPER_FUEL = registerFluid("super_fuel",
            () -> new ForgeFlowingFluid.Source(FluidInit.SUPER_FUEL_PROPERTIES));
    /**
     * Source and flowing variants share the same Properties object, which is how each finds its
     * counterpart and its fluid type.
     */
    public static final RegistryObject<FlowingFluid> SUPER_FUEL_FLOWING = registerFluid("super_fuel_flowing",
            () -> new ForgeFlowingFluid.Flowing(FluidInit.SUPER_FUEL_PROPERTIES));

    public static final RegistryObject<FlowingFluid> SUPERHOT_LIQUID = registerFluid("superhot_liquid",
            () -> new ForgeFlowingFluid.Source(FluidInit.SUPERHOT_LIQUID_PROPERTIES));
    public static final RegistryObject<FlowingFluid> SUPERHOT_LIQUID_FLOWING = registerFluid("superhot_liquid_flowing",
            () -> new ForgeFlowingFluid.Flowing(FluidInit.SUPERHOT_LIQUID_PROPERTIES));

    public static final RegistryObject<FlowingFluid> SUPERCOLD_LIQUID = registerFluid("supercold_liquid",
            () -> new ForgeFlowingFluid.Source(FluidInit.SUPERCOLD_LIQUID_PROPERTIES));
    public static final RegistryObject<FlowingFluid> SUPERCOLD_LIQUID_FLOWING = registerFluid("supercold_liquid_flowing",
            () -> new ForgeFlowingFluid.Flowing(FluidInit.SUPERCOLD_LIQUID_PROPERTIES));

    /**
     * A type may reuse its source fluid's name because fluids and fluid types live in separate
     * registries; still and flowing use the same texture here.
     */
    public static final RegistryObject<FluidType> SUPER_FUEL_TYPE = registerFluidType("super_fuel",
            getFluidTexture("water_still"), getFluidTexture("water_still"),
            getFluidTexture("water_overlay"), 684592076,
            getFluidTypes(5, 8, 3, SoundEvents.f_12537_, 2612));

    public static final RegistryObject<FluidType> SUPERHOT_LIQUID_TYPE = registerFluidType("superhot_liquid",
            getFluidTexture("water_still"), getFluidTexture("water_still"),
            getFluidTexture("water_overlay"), 684592076,
            getFluidTypes(3, 3, 7, SoundEvents.f_12537_, 250000));

    public static final RegistryObject<FluidType> SUPERCOLD_LIQUID_TYPE = registerFluidType("supercold_liquid",
            getFluidTexture("water_still"), getFluidTexture("water_still"),
            getFluidTexture("water_overlay"), 684592076,
            getFluidTypes(3, 3, 7, SoundEvents.f_12537_, 1));

    /**
     * These must stay below the registry objects they read, since a static field referenced before
     * its initialiser runs is still null. Super fuel searches 3 blocks for a downhill path and
     * loses 4 levels per block, so it spreads less far than the superhot fluid's 1 per block.
     */
    public static final ForgeFlowingFluid.Properties SUPER_FUEL_PROPERTIES = getFluidProperties(SUPER_FUEL_TYPE, SUPER_FUEL, SUPER_FUEL_FLOWING, 3, 4, BlockInit.SUPER_FUEL_BLOCK, ItemInit.SUPER_FUEL_BUCKET);
    public static final ForgeFlowingFluid.Properties SUPERHOT_LIQUID_PROPERTIES = getFluidProperties(SUPERHOT_LIQUID_TYPE, SUPERHOT_LIQUID, SUPERHOT_LIQUID_FLOWING, 5, 1, BlockInit.SUPERHOT_LIQUID, ItemInit.SUPERHOT_LIQUID_BUCKET);
    public static final ForgeFlowingFluid.Properties SUPERCOLD_LIQUID_PROPERTIES = getFluidProperties(SUPERCOLD_LIQUID_TYPE, SUPERCOLD_LIQUID, SUPERCOLD_LIQUID_FLOWING, 5, 3, BlockInit.SUPERCOLD_LIQUID, ItemInit.SUPERCOLD_LIQUID_BUCKET);

    /**
     * A location without a namespace falls back to the default one, so "water_still" becomes
     * "block/water_still" among the base game's textures.
     */
    public static ResourceLocation getFluidTexture(String fluid)
    {
        return new ResourceLocation("block/" + fluid);
    }

    /**
     * Arguments are positional, so for super fuel 5, 8, 3, 2612 set density, light level,
     * viscosity and temperature; the sound is tied to the action looked up under the name "drink".
     */
    public static FluidType.Properties getFluidTypes(int density, int luminosity, int viscosity, SoundEvent sound, int temperature)
    {
        return FluidType.Properties.create().density(density).lightLevel(luminosity).viscosity(viscosity)
                .sound(SoundAction.get("drink"), sound).temperature(temperature);
    }

    /**
     * Block and bucket are wrapped in fresh suppliers so their registry objects are resolved only
     * when the fluid asks for them, after those registries have filled.
     */
    public static ForgeFlowingFluid.Properties getFluidProperties(RegistryObject<FluidType> type, RegistryObject<FlowingFluid> still, RegistryObject<FlowingFluid> flowing, int slopeFind, int levelDecPerBlock, RegistryObject<LiquidBlock> block, RegistryObject<Item> bucket)
    {
        return new ForgeFlowingFluid.Properties(type, still, flowing)
                .slopeFindDistance(slopeFind)
                .levelDecreasePerBlock(levelDecPerBlock)
                .block(() -> block.get())
                .bucket(() -> bucket.get());
    }
    private static <T extends Fluid> RegistryObject<T> registerFluid(String name, Supplier<T> sup)
    {
        return FLUIDS.register(name, sup);
    }
    /**
     * The supplier captures every argument and builds the BaseFluidType only when the register
     * fires; the vector divides each component by 255, giving values between 0 and 1, such as
     * 224/255 ≈ 0.88.
     */
    private static <T extends FluidType>RegistryObject<FluidType> registerFluidType(String name, ResourceLocation stillTexture, ResourceLocation flowingTexture, ResourceLocation overlayTexture, int color, FluidType.Properties properties)
    {
        return FLUID_TYPES.register(name, () -> new BaseFluidType(stillTexture, flowingTexture, overlayTexture, color, new Vector3f(224f / 255f, 56f / 255f, 208f / 255f), properties));
    }

}
