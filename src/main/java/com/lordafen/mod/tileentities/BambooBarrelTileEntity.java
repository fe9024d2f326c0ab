/*
 * Holds a barrel block's two single-item slots and a fluid store, exposes both as Forge
 * capabilities on every side, and saves both with the block. Slot 0 accepts three specific items
 * and slot 1 only the reactant. There is no tick, so nothing here moves items or fluid on its own.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.fluid.BambooFluidStorage;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.TileEntityInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooBarrelTileEntity extends TileEntity {
    private final ItemStackHandler itemHandler = createHandler();
    /**
     * Fluid store built with 800000000 as its argument; it reads and writes its own entries in the
     * block's tag.
     */
    private final BambooFluidStorage fluid = new BambooFluidStorage(800000000);
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IFluidHandler> fHandler = LazyOptional.of(() -> fluid);

    public BambooBarrelTileEntity(TileEntityType<?> tileEntityTypeIn) { super(tileEntityTypeIn); }
    public BambooBarrelTileEntity() { this(TileEntityInit.BAMBOO_BARREL.get()); }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        itemHandler.deserializeNBT(nbt.func_74775_l("inventory"));
        // The fluid store reads from the same compound that the save method writes it into, so its
        // keys sit beside the inventory key.
        fluid.readFromNBT(nbt);
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        compound.func_218657_a("inventory", itemHandler.serializeNBT());
        fluid.writeToNBT(compound);
        return super.func_189515_b(compound);
    }

    private ItemStackHandler createHandler()
    {
        // Two slots of one item each; content changes trigger no extra work.
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot)
            {

            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack)
            {
                // Slot 0 accepts any of three items and slot 1 only the reactant; any other index
                // accepts nothing.
                switch(slot){
                    case 0:
                        return stack.func_77973_b() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() || stack.func_77973_b() == ItemInit.DRY_BAMBOO.get() || stack.func_77973_b() == Items.field_222068_kQ;
                    case 1:
                        return stack.func_77973_b() == ItemInit.BAMBOO_REACTANT.get();
                }
                return false;
            }

            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
            {
                // Wrong items are handed back whole, so nothing is inserted.
                if(!isItemValid(slot,stack)) return stack;

                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        // The same handlers answer for every side, including a null side.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return fHandler.cast();
        }
        return super.getCapability(cap, side);
    }
}
