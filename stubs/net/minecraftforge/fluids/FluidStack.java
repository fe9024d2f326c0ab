// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

/** An amount (millibuckets) of one fluid; no fluid or no amount is empty. */
public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0);
    private final Fluid fluid;
    private int amount;

    /**
     * A null fluid is accepted here and makes an empty stack, while Forge's FluidStack throws on a
     * null fluid.
     */
    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() { return fluid; }

    public int getAmount() { return isEmpty() ? 0 : amount; }

    public void setAmount(int amount) {
        if (this == EMPTY) throw new IllegalStateException("Can't modify the empty stack");
        this.amount = amount;
    }

    public boolean isEmpty() { return fluid == null || amount <= 0; }

    /**
     * Ignores NBT tags, which Forge's isFluidEqual also compares, and gives false whenever this
     * stack is empty.
     */
    public boolean isFluidEqual(FluidStack other) { return !isEmpty() && other != null && fluid == other.fluid; }

    public FluidStack copy() { return isEmpty() ? EMPTY : new FluidStack(fluid, amount); }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        ResourceLocation key = isEmpty() ? null : ForgeRegistries.FLUIDS.getKey(fluid);
        nbt.m_128359_("FluidName", key == null ? "minecraft:empty" : key.toString());
        nbt.m_128405_("Amount", getAmount());
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        String name = nbt.m_128461_("FluidName");
        if (name.isEmpty()) return EMPTY;
        Fluid f = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(name));
        FluidStack s = new FluidStack(f, nbt.m_128451_("Amount"));
        return s.isEmpty() ? EMPTY : s;
    }

    @Override
    public String toString() { return isEmpty() ? "FluidStack.EMPTY" : amount + " x " + ForgeRegistries.FLUIDS.getKey(fluid); }
}
