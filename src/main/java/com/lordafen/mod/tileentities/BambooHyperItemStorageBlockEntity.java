/*
 * Holds a large item inventory for a block and saves it under the "inventory" tag key. The
 * inventory is exposed through the Forge item-handler capability, and drops() copies its contents
 * into a SimpleContainer for Containers.m_19002_. The handler is built once when the object is
 * created, and the same LazyOptional is returned to every caller, so all sides see one shared
 * inventory.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.init.BlockEntityInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooHyperItemStorageBlockEntity extends BlockEntity {
    private final ItemStackHandler itemHandler = createHandler();
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);

    public BambooHyperItemStorageBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.BAMBOO_HYPER_ITEM_STORAGE.get(), pos, state);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // Uses the same "inventory" key that m_183515_ writes, so the two keys must change
        // together.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        super.m_142466_(nbt);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        compound.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(compound);
    }

    private ItemStackHandler createHandler(){
        // There are 200000 slots of up to 999 items each, and every item is accepted. The
        // isItemValid check in insertItem therefore never rejects, and insertion falls through to
        // the default handler.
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
                return 999;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                if (!isItemValid(slot, stack)) {
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    public void drops() {
        // Copies stacks slot by slot into a container of equal size, so with 200000 slots this
        // loop runs 200000 times even when the inventory is mostly empty.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side argument is not consulted here, so the inventory is returned for every face and
        // for a null side.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        return super.getCapability(cap, side);
    }
}
