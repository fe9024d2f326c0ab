/*
 * Runs a reactor that turns one fuel item plus one reactant into a run of 1000 working calls, each
 * passing energyGenerated to OnEnergyChange on its energy storage. func_73660_a drives it: when
 * isProcessing is on it calls reactorWorking, then it always calls tickServer, which offers stored
 * energy to the tile entities found in each Direction. High stored energy relative to
 * getMaxEnergyStored() leads to reactorMeltdown at one of three ExplosionLevel values.
 * interactReactor toggles isProcessing. Inventory, stored energy, isProcessing, processTick and
 * reactorMeltdownTick are all written to the tag and read back on load.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.energy.BambooEnergyStorage;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.TileEntityInit;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooReactorTileEntity extends TileEntity implements ITickableTileEntity {

    private final ItemStackHandler itemHandler = createHandler();

    private final BambooEnergyStorage BE = new BambooEnergyStorage(120000000, 3000000, 3000000, 25);

    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> eHandler = LazyOptional.of(() -> BE);

    /**
     * The number of reactorWorking calls granted for each consumed pair of fuel and reactant.
     */
    final static int maxProcessTick = 1000;

    /**
     * This amount is passed to OnEnergyChange on every working call, so one pair yields 1000 ×
     * 20000 = 20,000,000.
     */
    final static int energyGenerated = 20000;
    /**
     * Value the meltdown countdown is refilled to whenever stored energy is below half the
     * maximum.
     */
    final static int maxReactorMeltdownTick = 1200;
    /**
     * Remaining working calls. reactorWorking clamps zero or negative values back to 0.
     */
    private int processTick;

    /**
     * Counts down while stored energy is at or above half the maximum. The MINOR and MAJOR levels
     * can fire only once it is no longer above zero.
     */
    private int reactorMeltdownTick;

    private boolean isProcessing;

    public enum ExplosionLevel {
        MINOR, MAJOR, IMMEDIATE
    }

    public BambooReactorTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    public BambooReactorTileEntity(){
        this(TileEntityInit.BAMBOO_REACTOR.get());
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        itemHandler.deserializeNBT(nbt.func_74775_l("inventory"));
        // These keys must match the ones func_189515_b writes. Energy is restored through
        // SetEnergy rather than through the IEnergyStorage methods.
        BE.SetEnergy(nbt.func_74762_e("energyStored"));
        this.isProcessing = nbt.func_74767_n("isProcessing");
        this.processTick = nbt.func_74762_e("ProcessTick");
        this.reactorMeltdownTick = nbt.func_74762_e("ReactorMeltdownTick");
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        compound.func_218657_a("inventory", itemHandler.serializeNBT());
        compound.func_74768_a("energyStored", BE.getEnergyStored());
        compound.func_74757_a("isProcessing",this.isProcessing);
        compound.func_74768_a("ProcessTick",this.processTick);
        compound.func_74768_a("ReactorMeltdownTick",this.reactorMeltdownTick);
        return super.func_189515_b(compound);
    }

    public boolean func_145837_r(){
        return this.field_145846_f;
    }

    @Override
    public void func_73660_a() {
        // reactorWorking runs before tickServer, so energy added during this call can be sent out
        // in the same call.
        if (this.isProcessing){
            reactorWorking();
        }
        tickServer();
    }

    public void tickServer(){
        SendPower();
    }

    void SendPower(){
        // AtomicInteger gives the lambda below a mutable running total, which a plain local int
        // cannot provide because lambdas capture only effectively final locals.
        AtomicInteger capacity = new AtomicInteger(BE.getEnergyStored());
        if (capacity.get() > 0){
            // Tile entities are visited in Direction.values() order, and each one that can receive
            // is offered at most 1000. The loop stops once the running total hits zero. For
            // example, with 2500 stored and three receivers that take everything, they get 1000,
            // 1000 and 500, and any later sides get nothing.
            for (Direction direction : Direction.values()){
                TileEntity te = this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(direction));
                if (te != null){
                    boolean doContinue = te.getCapability(CapabilityEnergy.ENERGY,direction).map(storage ->{
                        if (storage.canReceive()){
                            // The false argument makes the transfer real. Only the amount the
                            // receiver reports as accepted is subtracted and passed, negated, to
                            // OnEnergyChange.
                            int receive = storage.receiveEnergy(Math.min(capacity.get(),1000),false);
                            capacity.addAndGet(-receive);
                            BE.OnEnergyChange(-receive);
                            return capacity.get() > 0;
                        }else {
                            return true;
                        }
                    }).orElse(true);
                    if (!doContinue){
                        return;
                    }
                }
            }
        }
    }

    private ItemStackHandler createHandler(){
        // Slot 0 accepts BAMBOO_INGOT_OVERPOWERED, DRY_BAMBOO or Items.field_222068_kQ, and slot 1
        // accepts only BAMBOO_REACTANT, with one item per slot. reactorWorking checks for the same
        // items before consuming them.
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot) {

            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                switch (slot){
                    case 0:
                        return stack.func_77973_b() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() || stack.func_77973_b() == ItemInit.DRY_BAMBOO.get() || stack.func_77973_b() == Items.field_222068_kQ;
                    case 1:
                        return stack.func_77973_b() == ItemInit.BAMBOO_REACTANT.get();
                    default:
                        return false;
                }
            }

            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                if (!isItemValid(slot, stack)){
                    return stack;
                }
                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        iHandler.invalidate();
        // Both shared LazyOptionals are invalidated, so holders of the item or energy handler drop
        // it when the block entity goes away.
        eHandler.invalidate();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        if (cap == CapabilityEnergy.ENERGY){
            return eHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    public void reactorWorking(){
        // setStackInSlot, which this method uses below, does not go through isItemValid. A slot
        // can therefore hold other items such as BAMBOO_DUST, which is why the item checks here
        // matter.
        boolean hasFuelInFirstSlot = this.itemHandler.getStackInSlot(0).func_190916_E() > 0 && (this.itemHandler.getStackInSlot(0).func_77973_b() == Items.field_222068_kQ || this.itemHandler.getStackInSlot(0).func_77973_b() == ItemInit.BAMBOO_INGOT_OVERPOWERED.get() || this.itemHandler.getStackInSlot(0).func_77973_b() == ItemInit.DRY_BAMBOO.get());
        boolean hasReactantInSecondSlot = this.itemHandler.getStackInSlot(1).func_190916_E() > 0 && this.itemHandler.getStackInSlot(1).func_77973_b() == ItemInit.BAMBOO_REACTANT.get();
        // After consuming, the slots are overwritten with BAMBOO_DUST and BAMBOO_WASTE, which fail
        // the checks above, so no new pair is taken until both are replaced. A new pair taken
        // while running adds to what is left, so 400 becomes 1400.
        if (hasFuelInFirstSlot && hasReactantInSecondSlot) {
            this.itemHandler.getStackInSlot(0).func_190918_g(1);
            this.itemHandler.getStackInSlot(1).func_190918_g(1);
            this.processTick+= maxProcessTick;
            this.itemHandler.setStackInSlot(0,new ItemStack(ItemInit.BAMBOO_DUST.get()));
            this.itemHandler.setStackInSlot(1,new ItemStack(ItemInit.BAMBOO_WASTE.get()));
        }
        if (this.processTick > 0){
            this.processTick--;
            BE.OnEnergyChange(energyGenerated);
            // The countdown runs only while getEnergyStored() is at least half of
            // getMaxEnergyStored(); below half it is refilled to maxReactorMeltdownTick.
            if (BE.getEnergyStored() >= BE.getMaxEnergyStored()*0.5){
                reactorMeltdownTick--;
            }else {
                reactorMeltdownTick = maxReactorMeltdownTick;
            }
            // This check comes before the countdown test, so at 90% or more of
            // getMaxEnergyStored() IMMEDIATE fires on every working call, regardless of
            // reactorMeltdownTick.
            if (this.BE.getEnergyStored() >= this.BE.getMaxEnergyStored()*0.9){
                reactorMeltdown(this.field_145850_b,null,this.field_174879_c, ExplosionLevel.IMMEDIATE);
            }

            // When energy is below half, the countdown was just refilled to 1200, so this returns.
            // MINOR and MAJOR need the countdown to fall to zero while energy stays at or above
            // half.
            if (reactorMeltdownTick > 0){
                return;
            }
            // The bands are fractions of getMaxEnergyStored(): [50%, 75%) gives MINOR and [75%,
            // 90%) gives MAJOR, and at 90% or more neither matches. The countdown is not refilled
            // here, so the chosen level repeats on each call until energy falls below half.
            if (this.BE.getEnergyStored() >= this.BE.getMaxEnergyStored()*0.5 && this.BE.getEnergyStored() <  this.BE.getMaxEnergyStored()*0.75){
                reactorMeltdown(this.field_145850_b,null,this.field_174879_c, ExplosionLevel.MINOR);
            }else if (this.BE.getEnergyStored() >= this.BE.getMaxEnergyStored()*0.75 && this.BE.getEnergyStored() <  this.BE.getMaxEnergyStored()*0.9){
                reactorMeltdown(this.field_145850_b,null,this.field_174879_c, ExplosionLevel.MAJOR);
            }

        }else {
            // Reached only when processTick is zero or negative, so a negative loaded value does
            // not linger.
            this.processTick = 0;
        }

    }

    public void interactReactor(PlayerEntity player){
        // Only toggles the flag. A run in progress is paused rather than cleared, because
        // processTick keeps its value while isProcessing is false.
        this.isProcessing = !this.isProcessing;
        player.func_146105_b(new StringTextComponent(new TranslationTextComponent("block.examplemod.reactorMode").getString()+this.isProcessing),true);
    }

    public void lightningHasStruck(){

    }

    public void reactorMeltdown(World worldIn, @Nullable PlayerEntity player, BlockPos pos, ExplosionLevel explosionLevel){
        // The three levels differ only in scale. The float passed with Explosion.Mode.DESTROY is
        // 8, 32 or 128, the loop runs 3, 10 or 25 times, and the five trailing numbers of the
        // particle call are 3, 7 or 15. reactorWorking always passes a null player, so the
        // particle call is skipped there, and it passes this.field_145850_b as worldIn, so both
        // calls use the same world.
        switch (explosionLevel){
            case MINOR:
                this.field_145850_b.func_217385_a(null,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),8.0f, Explosion.Mode.DESTROY);
                for (int i = 0; i < 3; ++i) {
                    EntityType.field_200728_aG.func_220331_a((ServerWorld) worldIn, null, player, pos, SpawnReason.TRIGGERED, true, true);
                    EntityType.field_200735_aa.func_220331_a((ServerWorld) worldIn, null, player, pos, SpawnReason.TRIGGERED, true, true);
                    if (player!=null){
                        ((ServerWorld) worldIn).func_195600_a((ServerPlayerEntity) player, ParticleTypes.field_218417_ae,true,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),3,3.0,3.0,3.0,3.0);
                    }
                }
                break;
            case MAJOR:
                this.field_145850_b.func_217385_a(null,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),32.0f, Explosion.Mode.DESTROY);
                for (int i = 0; i < 10; ++i) {
                    EntityType.field_200728_aG.func_220331_a((ServerWorld) worldIn, null, player, pos, SpawnReason.TRIGGERED, true, true);
                    EntityType.field_200735_aa.func_220331_a((ServerWorld) worldIn, null, player, pos, SpawnReason.TRIGGERED, true, true);
                    if (player!=null){
                        ((ServerWorld) worldIn).func_195600_a((ServerPlayerEntity) player, ParticleTypes.field_218417_ae,true,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),7,7.0,7.0,7.0,7.0);
                    }
                }
                break;
            case IMMEDIATE:
                this.field_145850_b.func_217385_a(null,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),128.0f, Explosion.Mode.DESTROY);
                for (int i = 0; i < 25; ++i) {
                    EntityType.field_200728_aG.func_220331_a((ServerWorld) worldIn, null, player, pos, SpawnReason.TRIGGERED, true, true);
                    EntityType.field_200735_aa.func_220331_a((ServerWorld) worldIn, null, player, pos, SpawnReason.TRIGGERED, true, true);
                    if (player!=null){
                        ((ServerWorld) worldIn).func_195600_a((ServerPlayerEntity) player, ParticleTypes.field_218417_ae,true,pos.func_177958_n(),pos.func_177956_o(),pos.func_177952_p(),15,15.0,15.0,15.0,15.0);
                    }
                }
                break;
        }

    }

    /**
     * These accessors report reactor state. getEnergyCreated returns the per-call amount of 20000,
     * not a running total.
     */
    public int getEnergy(){
        return this.BE.getEnergyStored();
    }

    public int getMaxEnergy(){
        return this.BE.getMaxEnergyStored();
    }

    public int getEnergyCreated(){
        return energyGenerated;
    }

    public int getProcessingTick(){
        return processTick;
    }
    public int getMaxProcessingTick(){
        return maxProcessTick;
    }
    public boolean getProcessingStatus(){
        return isProcessing;
    }
}
