package com.lordafen.mod.tileentities;

import com.lordafen.mod.init.TileEntityInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Block entity holding one very large inventory, exposed unchanged on every side.
 */
public class BambooHyperItemStorageTileEntity extends TileEntity {
    private final ItemStackHandler itemHandler = createHandler();
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);

    public BambooHyperItemStorageTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public BambooHyperItemStorageTileEntity(){
        this(TileEntityInit.BAMBOO_HYPER_ITEM_STORAGE.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        itemHandler.deserializeNBT(nbt.func_74775_l("inventory"));
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_218657_a("inventory", itemHandler.serializeNBT());
        return super.func_189515_b(compound);
    }

    private ItemStackHandler createHandler(){
        // 200000 slots; serializeNBT writes only non-empty slots, so a mostly empty store saves
        // little data.
        return new ItemStackHandler(200000) {
            @Override
            protected void onContentsChanged(int slot) {

            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {

                return true;
            }

            @Override
            public int getSlotLimit(int slot) {
                // ItemStackHandler uses the smaller of this and the item's own max stack size, so
                // most items still stop at 64 per slot.
                return 999;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // A rejected stack comes back whole, which callers read as nothing inserted;
                // isItemValid here always returns true, so this branch never rejects.
                if (!isItemValid(slot, stack)) {
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }
        };
    }


    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Side is ignored: every face and a null side get the same handler.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        return super.getCapability(cap, side);
    }
}
