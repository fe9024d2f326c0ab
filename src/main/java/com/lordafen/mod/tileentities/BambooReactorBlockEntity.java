/*
 * Runs a generator block that, while switched on, uses one fuel item and one BAMBOO_REACTANT to
 * run 1000 ticks of energy production, swaps them for BAMBOO_DUST and BAMBOO_WASTE, and pushes
 * stored energy to neighbouring blocks. tick calls reactorWorking only while isProcessing is set,
 * which interactReactor toggles, and then always calls SendPower through tickServer. Stored energy
 * drives a meltdown: at nine tenths of the maximum or more the block explodes at once, and between
 * half and nine tenths it explodes once a countdown has run out. The inventory, energy, switch and
 * both counters are saved to and read from the block's compound tag, and items and energy are
 * exposed through Forge capabilities.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.energy.BambooEnergyStorage;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.init.ItemInit;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooReactorBlockEntity extends BlockEntity implements MenuProvider{
    private final ItemStackHandler itemHandler = createHandler();
    /**
     * Energy buffer shared by production, SendPower, the saved tag and the energy capability. Its
     * getMaxEnergyStored value sets the meltdown thresholds.
     */
    private final BambooEnergyStorage BE = new BambooEnergyStorage(120000000,3000000,3000000,25);
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> eHandler = LazyOptional.of(() -> BE);
    /**
     * Ticks of production added for each fuel and reactant pair used. At energyGenerated 20000 per
     * tick, one pair passes 1000 × 20000 = 20,000,000 through OnEnergyChange.
     */
    final static int maxProcessTick = 1000;
    final static int energyGenerated = 20000;
    /**
     * The countdown is reset to this value whenever stored energy is below half of capacity. It
     * only counts down while energy is at least half.
     */
    final static int maxReactorMeltdownTick = 1200;
    /**
     * Remaining production ticks. reactorWorking only adds energy while this is above zero.
     */
    private int processTick;
    private int reactorMeltdownTick;
    /**
     * Changed only by interactReactor. When false, tick skips production and the meltdown checks
     * but still sends power.
     */
    private boolean isProcessing;
    public BambooReactorBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.BAMBOO_REACTOR.get(), pos,state);
    }

    /**
     * These keys must match the ones written in m_183515_ below.
     */
    @Override
    public void m_142466_(CompoundTag nbt) {
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        // Energy is set directly from the saved int rather than added, so the loaded value
        // replaces whatever the storage held.
        BE.SetEnergy(nbt.m_128451_("energyStored"));
        isProcessing = nbt.m_128471_("isProcessing");
        processTick = nbt.m_128451_("ProcessTick");
        reactorMeltdownTick = nbt.m_128451_("ReactorMeltdownTick");

        super.m_142466_(nbt);

    }

    @Override
    public void m_183515_(CompoundTag compound) {
        compound.m_128365_("inventory", itemHandler.serializeNBT());
        compound.m_128405_("energyStored",BE.getEnergyStored());
        compound.m_128379_("isProcessing",isProcessing);
        compound.m_128405_("ProcessTick", processTick);
        compound.m_128405_("ReactorMeltdownTick",reactorMeltdownTick);

        super.m_183515_(compound);
    }
    @Override
    public boolean m_58901_() {
        return f_58859_;
    }
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(f_58857_, f_58858_, inventory);
    }
    public static void tick(Level level,BlockPos pos,BlockState state,BambooReactorBlockEntity pEntity) {
        // Production runs before SendPower, so energy made in this tick can leave in the same
        // tick.
        if (pEntity.isProcessing) {
            pEntity.reactorWorking();
        }
        pEntity.tickServer();
    }
    public void tickServer() {
        SendPower();
    }

    //Pushes stored energy into neighbouring energy receivers, at most 1000 per neighbour per call.
    void SendPower() {
        // An AtomicInteger lets the lambda below lower the remaining amount, which a plain local
        // could not do from inside it. Example: with 2500 stored and three accepting neighbours,
        // they receive 1000, 1000 and 500, and then the loop stops.
        AtomicInteger capacity = new AtomicInteger(BE.getEnergyStored()); // starting capacity
        if (capacity.get() > 0) {
            for (Direction direction : Direction.values()) {
                BlockEntity te = f_58857_.m_7702_(f_58858_.m_121945_(direction));
                if (te != null) {
                    // A neighbour without the energy capability, or one that cannot receive, gives
                    // true, so the loop moves on to the next direction.
                    boolean doContinue = te.getCapability(CapabilityEnergy.ENERGY, direction).map(storage -> {
                        if (storage.canReceive()) {
                            int received = storage.receiveEnergy(Math.min(capacity.get(), 1000), false);
                            capacity.addAndGet(-received);
                            // Only what the neighbour actually accepted is taken out of BE, so a
                            // neighbour that takes 300 of an offered 1000 costs 300.
                            BE.OnEnergyChange(-received);
                            return capacity.get() > 0;
                        } else {
                            return true;
                        }
                    }).orElse(true);

                    if (!doContinue) {
                        return; // No energy left to send. Stop.
                    }
                }
            }
        }
    }
    private ItemStackHandler createHandler() {
        //Slot 0 holds fuel, slot 1 holds reactant
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {

            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                return switch (slot) {
                    // Slot 0 takes three fuel items and slot 1 only BAMBOO_REACTANT.
                    // reactorWorking repeats these item checks before it uses a pair.
                    case 0 -> stack.m_41720_() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() ||
                            stack.m_41720_() == ItemInit.DRY_BAMBOO.get() ||
                            stack.m_41720_() == Items.f_41911_;
                    case 1 -> stack.m_41720_() == ItemInit.BAMBOO_REACTANT.get();

                    default -> false;
                };
            }

            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Override
            @Nonnull
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // An invalid stack is returned unchanged. setStackInSlot does not go through this
                // check, which is how reactorWorking can put BAMBOO_DUST and BAMBOO_WASTE into
                // slots that would refuse them here.
                if (!isItemValid(slot, stack))
                    return stack;

                return super.insertItem(slot, stack, simulate);
            }
        };
    }
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        iHandler.invalidate();
        eHandler.invalidate();
    }
    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        if (cap == CapabilityEnergy.ENERGY) {
            return eHandler.cast();
        }
        return super.getCapability(cap, side);
    }
    /**
     * tick calls this only while isProcessing is true. A new pair is used only when slot 0 holds
     * fuel and slot 1 holds reactant. Because the products then fill both slots, no further pair
     * is taken until they are removed and new items are put in.
     */
    public void reactorWorking() {
        //Get slots
        boolean hasFuelInFirstSlot = itemHandler.getStackInSlot(0).m_41613_() > 0 && (
                itemHandler.getStackInSlot(0).m_41720_() == Items.f_41911_ ||
                        itemHandler.getStackInSlot(0).m_41720_() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() ||
                        itemHandler.getStackInSlot(0).m_41720_() == ItemInit.DRY_BAMBOO.get()
        );
        boolean hasReactantInSecondSlot = itemHandler.getStackInSlot(1).m_41613_() > 0 &&
                itemHandler.getStackInSlot(1).m_41720_() == ItemInit.BAMBOO_REACTANT.get();

        if (hasFuelInFirstSlot && hasReactantInSecondSlot) {
            // The slot limit keeps both stacks at one item, so shrinking by one empties them
            // before the products replace them.
            itemHandler.getStackInSlot(0).m_41774_(1);
            itemHandler.getStackInSlot(1).m_41774_(1);
            // Added rather than set, so ticks left over from an earlier pair are kept. The
            // decrement below runs in the same tick, leaving 999 after a fresh pair.
            processTick += maxProcessTick;
            itemHandler.setStackInSlot(0, new ItemStack(ItemInit.BAMBOO_DUST.get()));
            itemHandler.setStackInSlot(1,new ItemStack(ItemInit.BAMBOO_WASTE.get()));
        }

        if (processTick > 0) {
            processTick--;
            BE.OnEnergyChange(energyGenerated);
            // At or above half the maximum, the countdown falls by one on each production tick.
            // Below half it is refilled to 1200, so after a reset it takes 1200 ticks in a row at
            // or above half to bring it to 0.
            if (BE.getEnergyStored() >= BE.getMaxEnergyStored() * 0.5) {
                reactorMeltdownTick--;
            } else {
                reactorMeltdownTick = maxReactorMeltdownTick;
            }
            // Checked before the countdown, so nine tenths of the maximum or more explodes at
            // once, whatever the countdown shows.
            if (BE.getEnergyStored() >= BE.getMaxEnergyStored() * 0.9) {
                reactorMeltdown(f_58857_, null, f_58858_, ExplosionLevel.IMMEDIATE);
            }
            // Only a countdown of 0 or below reaches the banded checks. Energy at or above nine
            // tenths matches neither band.
            if (reactorMeltdownTick > 0) {
                return;
            }
            // Example with a maximum of 1000: 500 to 749 stored gives MINOR, and 750 to 899 gives
            // MAJOR.
            if (BE.getEnergyStored() >= BE.getMaxEnergyStored() * 0.5 && BE.getEnergyStored() < BE.getMaxEnergyStored() * 0.75) {
                reactorMeltdown(f_58857_, null, f_58858_, ExplosionLevel.MINOR);
            } else if (BE.getEnergyStored() >= BE.getMaxEnergyStored() * 0.75 && BE.getEnergyStored() < BE.getMaxEnergyStored() * 0.9) {
                reactorMeltdown(f_58857_, null, f_58858_, ExplosionLevel.MAJOR);
            }
        } else {
            // Clamps a negative count, such as one read from a saved tag, back to zero.
            processTick = 0;
        }
    }
    public void interactReactor(Player player) {
        // Flips the switch and tells the player the new state: the text of the translation key
        // followed by "true" or "false".
        isProcessing = !isProcessing;

        player.m_5661_(Component.m_237113_(Component.m_237115_("block.lordafen.reactorMode").getString() + isProcessing), true);
    }
    public void lightningHasStruck() {

    }

    public enum ExplosionLevel {
        MINOR,
        MAJOR,
        IMMEDIATE
    }

    /**
     * Each level makes an explosion at pos through this block's own level field, then runs a loop
     * that spawns two entity types there with the given player. IMMEDIATE, MAJOR and MINOR use
     * sizes 128, 32 and 8 with 25, 10 and 3 rounds. Particles are sent only when a player is
     * given, and reactorWorking always passes null.
     */
    public void reactorMeltdown(Level worldIn, Player player, BlockPos pos, ExplosionLevel level) {
        switch (level) {
            case IMMEDIATE -> {
                f_58857_.m_46511_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 128.0f, Explosion.BlockInteraction.DESTROY);
                for (int i = 0; i < 25; i++) {
                    // worldIn is cast to ServerLevel for spawning, so this path needs a
                    // server-side level.
                    EntityType.f_20465_.m_20592_((ServerLevel) worldIn, null, player, pos, MobSpawnType.TRIGGERED, true, true);
                    EntityType.f_20515_.m_20592_((ServerLevel) worldIn, null, player, pos, MobSpawnType.TRIGGERED, true, true);
                    if (player != null) {
                        ((ServerLevel) worldIn).m_8624_((ServerPlayer) player, ParticleTypes.f_123777_, true, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 15, 15, 15, 15, 15);
                    }
                }
            }
            case MAJOR -> {
                f_58857_.m_46511_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 32.0f, Explosion.BlockInteraction.DESTROY);
                for (int i = 0; i < 10; i++) {
                    EntityType.f_20465_.m_20592_((ServerLevel) worldIn, null, player, pos, MobSpawnType.TRIGGERED, true, true);
                    EntityType.f_20515_.m_20592_((ServerLevel) worldIn, null, player, pos, MobSpawnType.TRIGGERED, true, true);
                    if (player != null) {
                        ((ServerLevel) worldIn).m_8624_((ServerPlayer) player, ParticleTypes.f_123777_, true, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 7, 7, 7, 7, 7);
                    }
                }
            }
            case MINOR -> {
                f_58857_.m_46511_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 8.0f, Explosion.BlockInteraction.DESTROY);
                for (int i = 0; i < 3; i++) {
                    EntityType.f_20465_.m_20592_((ServerLevel) worldIn, null, player, pos, MobSpawnType.TRIGGERED, true, true);
                    EntityType.f_20515_.m_20592_((ServerLevel) worldIn, null, player, pos, MobSpawnType.TRIGGERED, true, true);
                    if (player != null) {
                        ((ServerLevel) worldIn).m_8624_((ServerPlayer) player, ParticleTypes.f_123777_, true, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 3, 3, 3, 3, 3);
                    }
                }
            }
        }
    }
    /**
     * Getters over BE and the production fields, giving callers the values needed to show energy
     * and progress.
     */
    public int getEnergy() {
        return BE.getEnergyStored();
    }
    public int getMaxEnergy() {
        return BE.getMaxEnergyStored();
    }
    public int getEnergyCreated() {return  energyGenerated;}
    public int getProcessingTick() {return processTick;}
    public int getMaxProcessingTick() {return maxProcessTick;}
    public boolean getProcessingStatus() {return isProcessing;}

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        return null;
    }

    @Override
    public @Nullable Component m_5446_() {
        return null;
    }
}
