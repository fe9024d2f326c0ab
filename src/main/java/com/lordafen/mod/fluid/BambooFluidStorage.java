/*
 * Provides a FluidTank with a capacity set at construction and no added behaviour.
 */
package com.lordafen.mod.fluid;

import net.minecraftforge.fluids.capability.templates.FluidTank;

public class BambooFluidStorage extends FluidTank {
    public BambooFluidStorage(int capacity) {
        super(capacity);
    }
}
