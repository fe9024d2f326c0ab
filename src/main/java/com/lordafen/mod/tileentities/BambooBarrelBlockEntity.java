/*
 * Keeps a two-slot item inventory and a BambooFluidStorage for one block, writes both into the
 * block's compound tag and reads them back, and hands them to other code through the Forge item
 * and fluid capabilities. Each slot takes a single item, and only an item that isItemValid accepts
 * for that slot. drops() puts the slots into a SimpleContainer so their contents can be scattered
 * at the block's position.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.fluid.BambooFluidStorage;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.init.ItemInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooBarrelBlockEntity extends BlockEntity {
    /**
     * Built by createHandler, which holds all the slot rules. The LazyOptional below wraps this
     * same instance, so capability users and the save code see the same items.
     */
    private final ItemStackHandler itemHandler = createHandler();
    private final BambooFluidStorage fluid = new BambooFluidStorage(800000000);
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IFluidHandler> fHandler = LazyOptional.of(() -> fluid);

    public BambooBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.BAMBOO_BARREL.get(), pos,state);
    }
    @Override
    public void m_142466_(CompoundTag nbt) {
        // Reads back the "inventory" sub-tag written in m_183515_ below. The fluid storage is given the
        // whole root tag, so any keys it uses sit beside "inventory" and must not share its name.
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        fluid.readFromNBT(nbt);
        super.m_142466_(nbt);

    }

    @Override
    public void m_183515_(CompoundTag compound) {
        compound.m_128365_("inventory", itemHandler.serializeNBT());
        fluid.writeToNBT(compound);
        super.m_183515_(compound);
    }

    private ItemStackHandler createHandler() {
        //Slot 0 holds fuel, slot 1 holds reactant
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {

            }
            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // Slot 0 accepts three fuel items and slot 1 only BAMBOO_REACTANT. Any other slot
                // index, such as 2, is refused.
                return switch (slot) {
                    case 0 -> stack.m_41720_() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() ||
                            stack.m_41720_() == ItemInit.DRY_BAMBOO.get() ||
                            stack.m_41720_() == Items.f_41911_;
                    case 1 -> stack.m_41720_() == ItemInit.BAMBOO_REACTANT.get();

                    default -> false;
                };
            }
            @Override
            public int getSlotLimit(int slot) {
                // Every slot holds at most one item, so inserting a stack of 5 valid items moves 1
                // and returns the other 4.
                return 1;
            }
            @Override
            @Nonnull
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // A refused stack comes back whole, so nothing is inserted whether or not simulate
                // is set.
                if (!isItemValid(slot, stack))
                    return stack;

                return super.insertItem(slot, stack, simulate);
            }


        };
    }
    public void drops() {
        // Fills a container of the same size slot by slot, so the whole inventory can be passed to
        // Containers.m_19002_ at this block's position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }


    @Override
    public void invalidateCaps() {
        // Invalidating both LazyOptionals tells the holders of the item and fluid handlers to drop
        // them once the capabilities are no longer valid.
        super.invalidateCaps();
        iHandler.invalidate();
        fHandler.invalidate();
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side is not checked, so every face and a null side get the same item and fluid
        // handlers.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }

        if (cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return fHandler.cast();
        }
        return super.getCapability(cap, side);
    }


}
