/*
 * Runs a launcher block that turns a bomb item and a coordinator item into a queued strike. Fire
 * uses up one bomb and reads the target from the coordinator's tag through loadTagFromCoordinator
 * and fromTag. It then sets the flight time from the distance and the stored energy and appends a
 * BombQueue entry. Each tick walks the queue and moves each entry through three counted phases: a
 * climb above the block, a level flight toward the target and a descent onto it. During these
 * phases it sends particles to players at the current point. Once all three counters reach zero
 * the entry explodes at the target and leaves the queue.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.energy.BambooEnergyStorage;
import com.lordafen.mod.externalUtils.LeanTween;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.TileEntityInit;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class BambooAirMissileTileEntity extends TileEntity implements ITickableTileEntity {
    private final ItemStackHandler itemHandler = createHandler();
    /**
     * Energy buffer that sets the flight speed. Firing compares it against ENERGY_USAGE, it is
     * saved and loaded under the energy key, and it is exposed as the energy capability.
     */
    private final BambooEnergyStorage BE = new BambooEnergyStorage(3000000, 300000, 0, 0);
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> eHandler = LazyOptional.of(() -> BE);
    /**
     * Ticks of level flight per block of straight-line distance. A 100-block target gives 1000
     * ticks, or 333 when the launch is energy-boosted.
     */
    static final int bombTickPerBlockDistance = 10;

    /**
     * Length of the climb phase in ticks, which is 15 seconds at 20 ticks per second. Firing also
     * divides it by 100 to get the boost divisor of 3.
     */
    static final int launchingTick = 300;
    /**
     * Length of the descent phase in ticks, shown to the player as 5 seconds.
     */
    static final int landingTick = 100;
    static final int maxTimeBetweenlaunchTick = 20;

    /**
     * Energy taken per boosted launch. The stored amount must be strictly greater than this, so
     * exactly 1000000 still gives the slow flight.
     */
    static final int ENERGY_USAGE = 1000000;

    /**
     * Strikes in flight, in launch order. Only Firing adds to this list and only ExplodeBomb
     * removes from it, and the list is not written to NBT.
     */
    ArrayList<BombQueue> bombQueue = new ArrayList<>();

    public BambooAirMissileTileEntity(TileEntityType<?> tileEntityTypeIn) { super(tileEntityTypeIn); }
    public BambooAirMissileTileEntity() { this(TileEntityInit.BAMBOO_AIR_MISSILE.get()); }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt)
    {
        // Restores the inventory and energy under the same keys the save method writes; queued
        // strikes are not part of the saved data.
        itemHandler.deserializeNBT(nbt.func_74775_l("inventory"));
        BE.SetEnergy(nbt.func_74762_e("energy"));
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound)
    {
        // Stores the two slots under inventory and the energy amount under energy, then lets the
        // base class add its own data.
        compound.func_218657_a("inventory", itemHandler.serializeNBT());
        compound.func_74768_a("energy", BE.getEnergyStored());
        return super.func_189515_b(compound);
    }

    private ItemStackHandler createHandler()
    {
        // Two slots: slot 0 holds bombs and slot 1 holds one coordinator. Content changes trigger
        // no extra work.
        return new ItemStackHandler(2) {
            @Override
            protected void onContentsChanged(int slot)
            {

            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack)
            {
                // Any slot index other than 0 or 1 falls through to the final return and accepts
                // nothing.
                switch(slot){
                    case 0:
                        return stack.func_77973_b() == ItemInit.BAMBOO_BOMB.get();
                    case 1:
                        return stack.func_77973_b() == ItemInit.BAMBOO_BOMB_COORDINATOR.get();
                }
                return false;
            }

            @Override
            public int getSlotLimit(int slot) {
                // The bomb slot allows up to 1000; the coordinator slot and any other index allow
                // 1.
                switch(slot){
                    case 0:
                        return 1000;
                    case 1:
                        return 1;
                }

                return 1;
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate)
            {
                // A wrong item is rejected by returning the whole stack unchanged, so nothing is
                // inserted.
                if(!isItemValid(slot,stack)) return stack;

                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    @Override
    public void invalidateCaps()
    {
        super.invalidateCaps();
        // Invalidating both holders tells anything that cached the item or energy capability that
        // it is no longer valid.
        iHandler.invalidate();
        eHandler.invalidate();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        // The same two handlers are returned for every side, including a null side.
        if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return iHandler.cast();
        }
        if (cap == CapabilityEnergy.ENERGY) {
            return eHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Per-tick driver. The entry's phase is chosen by which counter is still positive, checked in
     * the order climb, flight, landing. An entry with all three counters at zero explodes.
     */
    @Override
    public void func_73660_a() {
        for(BombQueue bq : bombQueue){
            if(bq.launchingTickRemaining > 0){
                bq.launchingTickRemaining--;
                int particleX = this.func_174877_v().func_177958_n();
                // Climb height: progress is 1 minus remaining/300, so 150 ticks left gives 0.5.
                // That progress is eased over the range 0 to 255 and added to the block's Y, while
                // X and Z stay at the block.
                int particleY = (int) (this.func_174877_v().func_177956_o() + LeanTween.easeInOutExpo(1f-((float)bq.launchingTickRemaining/launchingTick),0f,255f,1f));
                int particleZ = this.func_174877_v().func_177952_p();

                // Particles are sent only on the server world, but the counter above is
                // decremented on any side.
                if(field_145850_b instanceof ServerWorld){
                    int count = 4;
                    double speed = 1f;

                    // Every player in the world gets the same burst at the computed point: four
                    // particles per call with zero spread and the long-distance flag set.
                    for(ServerPlayerEntity playerServer : ((ServerWorld)field_145850_b).func_217369_A()) {
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197594_E, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_218418_af, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197626_s, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                    }
                }
            }
            else if(bq.bombTickArrival > 0){
                bq.bombTickArrival--;
                // Level flight: progress is 1 minus remaining/max. With max 1000 and 250 left, the
                // point is 75% of the way from the block to the target in X and Z, held 255 blocks
                // above the block. An entry with max 0 never enters this branch, so the division
                // never sees zero.
                int particleX = (int) LeanTween.easeLerpLinear(1f-((float)bq.bombTickArrival/bq.maxBombTickArrival), this.func_174877_v().func_177958_n(), (float) bq.destinationX, 1f);
                int particleY = this.func_174877_v().func_177956_o() + 255;
                int particleZ =  (int) LeanTween.easeLerpLinear(1f-((float)bq.bombTickArrival/bq.maxBombTickArrival), this.func_174877_v().func_177952_p(), (float) bq.destinationZ, 1f);

                if(field_145850_b instanceof ServerWorld){
                    int count = 4;
                    double speed = 1f;

                    for(ServerPlayerEntity playerServer : ((ServerWorld)field_145850_b).func_217369_A()) {
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197594_E, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_218418_af, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_218417_ae, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197627_t, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                    }
                }
            }
            else if(bq.landingTickRemaining > 0) {
                bq.landingTickRemaining--;
                int particleX = (int) bq.destinationX;
                // Descent: the eased value over 0 to 255 is subtracted from destinationY + 255.
                // The point therefore falls from 255 blocks above the target toward the target as
                // the 100 ticks run out.
                int particleY = (int) (bq.destinationY + 255 - LeanTween.easeInOutExpo(1f-((float)bq.landingTickRemaining/landingTick), 0f, 255f, 1f));
                int particleZ = (int) bq.destinationZ;

                if(field_145850_b instanceof ServerWorld){
                    int count = 4;
                    double speed = 1f;

                    for(ServerPlayerEntity playerServer : ((ServerWorld)field_145850_b).func_217369_A()) {
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197631_x, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197609_b, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197594_E, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_218418_af, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_218417_ae, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerWorld)field_145850_b).func_195600_a(playerServer, ParticleTypes.field_197626_s, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                    }
                }
            }
            else{
                // removes bq from the list, so iteration must stop here
                ExplodeBomb(bq);
                // Entries after the exploded one are not advanced on this tick and continue on the
                // next.
                break;
            }
        }
    }

    /**
     * Creates a block-breaking explosion at the target, with the firing player as source and the
     * entry's strength, then drops the entry from the queue.
     */
    void ExplodeBomb(BombQueue bombQueue){
        field_145850_b.func_217385_a(bombQueue.user, bombQueue.destinationX, bombQueue.destinationY, bombQueue.destinationZ, bombQueue.bombStrength, Explosion.Mode.DESTROY);
        this.bombQueue.remove(bombQueue);
    }


    /**
     * Checks both slots, then either queues a strike or tells the player which item is missing. A
     * coordinator without a tag counts as missing.
     */
    void Firing(PlayerEntity player){
        //the coordinator's tag holds a list of {Coord} entries: X, Y, Z
        boolean hasAmmoInFirstSlot = itemHandler.getStackInSlot(0).func_190916_E() > 0 && itemHandler.getStackInSlot(0).func_77973_b() == ItemInit.BAMBOO_BOMB.get();
        boolean hasCoordInSecondSlot = itemHandler.getStackInSlot(1).func_190916_E() > 0 && itemHandler.getStackInSlot(1).func_77973_b() == ItemInit.BAMBOO_BOMB_COORDINATOR.get() && itemHandler.getStackInSlot(1).func_77978_p() != null;

        if(hasAmmoInFirstSlot && hasCoordInSecondSlot){
            // The bomb is used up before the target is read, so a coordinator whose tag lacks
            // coordinates still costs a bomb.
            itemHandler.getStackInSlot(0).func_190918_g(1);

            BombQueue bq = loadTagFromCoordinator(itemHandler.getStackInSlot(1).func_77978_p(), player);
            // Boosted path: with enough energy the flight time is divided by 3 (300/100) and a
            // change of -ENERGY_USAGE is passed to OnEnergyChange. Otherwise the flight takes the
            // full 10 ticks per block.
            if(BE.getEnergyStored() > ENERGY_USAGE){
                // For a distance of 50, the boosted flight is 10*50/3 = 166.67, truncated to 166
                // ticks.
                bq.bombTickArrival = (int) (bombTickPerBlockDistance * bq.distanceToCoordinate / (launchingTick / 100d));
                bq.maxBombTickArrival = (int) (bombTickPerBlockDistance * bq.distanceToCoordinate / (launchingTick / 100d));

                player.func_146105_b(new StringTextComponent(new TranslationTextComponent("block.lordafen.airMissileLaunchEnergySupport").getString()), true);

                BE.OnEnergyChange(-ENERGY_USAGE);
            }
            else{
                // Unboosted, a distance of 50 gives 500 ticks of flight.
                bq.bombTickArrival = (int) (bombTickPerBlockDistance * bq.distanceToCoordinate);
                bq.maxBombTickArrival = (int) (bombTickPerBlockDistance * bq.distanceToCoordinate);

                player.func_146105_b(new StringTextComponent(new TranslationTextComponent("block.lordafen.airMissileLaunch").getString()), true);
            }

            // Chat summary with the coordinates, the distance truncated to whole blocks, and the
            // fixed climb and descent lengths in seconds (15 and 5). It also shows the flight
            // ticks divided by 20 and truncated, so 166 ticks shows 8.
            player.func_146105_b(new StringTextComponent(String.format("BAMS: (x: %1$s | y: %2$s | z: %3$s)\nApproximately Distance: %4$s s, (include launching time: %5$s s, landing time: %6$s s)  | Arrive Time: %7$s", bq.destinationX, bq.destinationY, bq.destinationZ, (int)(bq.distanceToCoordinate), launchingTick / 20, landingTick / 20, (int)(bq.maxBombTickArrival / 20d))), false);
            // The entry is queued last, so the first tick that reaches it starts the climb.
            bombQueue.add(bq);
        }
        else if(hasAmmoInFirstSlot && !hasCoordInSecondSlot){
            // Each failure message goes to the action bar, since the flag is true, and leaves both
            // slots untouched.
            player.func_146105_b(new StringTextComponent(new TranslationTextComponent("block.lordafen.airMissileLaunchFailedNoCoord").getString()), true);
        }
        else if(!hasAmmoInFirstSlot && hasCoordInSecondSlot){
            player.func_146105_b(new StringTextComponent(new TranslationTextComponent("block.lordafen.airMissileLaunchFailedNoAmmo").getString()), true);
        }
        else{
            player.func_146105_b(new StringTextComponent(new TranslationTextComponent("block.lordafen.airMissileLaunchFailedNoBoth").getString()), true);
        }
    }

    /**
     * Public entry point; all launch logic lives in Firing.
     */
    public void Fire(PlayerEntity player){
        Firing(player);
    }

    /**
     * Expects a list (tag type 9) named BambooBombCoordinate whose entries are compounds (type
     * 10). Without that list, it returns a default BombQueue with no user and zero target and
     * distance.
     */
    public BombQueue loadTagFromCoordinator(CompoundNBT nbt, PlayerEntity player) {
        if (nbt.func_150297_b("BambooBombCoordinate", 9)) {
            ListNBT listBombCoord = nbt.func_150295_c("BambooBombCoordinate", 10);
            return fromTag(listBombCoord, player);
        } else {
            return new BombQueue();
        }
    }

    public BombQueue fromTag(ListNBT list, PlayerEntity player) {
        BombQueue bq = new BombQueue();
        bq.user = player;
        // Trace: entries 5, 70, -20 give X=5, Y=70, Z=-20. A single entry 5 sets all three axes to
        // 5, and entries past index 2 are ignored.
        for(int k = 0; k < list.size(); k++) {
            CompoundNBT compoundnbt = list.func_150305_b(k);
            // cases fall through; later entries overwrite the following axes
            switch(k){
                case 0:
                    bq.destinationX = compoundnbt.func_74769_h("Coord");
                case 1:
                    bq.destinationY = compoundnbt.func_74769_h("Coord");
                case 2:
                    bq.destinationZ =  compoundnbt.func_74769_h("Coord");
                    break;
            }
        }

        // Straight-line distance from the block to the target: a block at 0,64,0 and a target at
        // 30,64,40 give 50.
        bq.distanceToCoordinate = Math.sqrt(Math.pow(this.func_174877_v().func_177958_n() - bq.destinationX, 2) + Math.pow(this.func_174877_v().func_177956_o() - bq.destinationY, 2) + Math.pow(this.func_174877_v().func_177952_p() - bq.destinationZ, 2));
        return bq;
    }

    /**
     * One strike in flight. As an inner class it takes the outer launchingTick and landingTick as
     * its starting counters, and the tick method decrements the three counters in turn.
     */
    public class BombQueue{
        public PlayerEntity user;
        public double destinationX;
        public double destinationY;
        public double destinationZ;

        public double distanceToCoordinate;

        public int bombTickArrival;
        public int maxBombTickArrival;

        /**
         * Explosion power handed to the world explosion in ExplodeBomb.
         */
        public float bombStrength = 30f;
        public int launchingTickRemaining = launchingTick;
        public int landingTickRemaining = landingTick;
    }
}
