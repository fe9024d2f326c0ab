/*
 * Runs a launcher block that turns one bomb item and target coordinates from a coordinator item
 * into a timed strike. Fire hands the player to Firing, which checks both inventory slots and
 * spends one bomb. Firing then builds a BombQueue entry from the coordinator's tag and can spend
 * stored energy to make the flight three times shorter. The static tick walks the shared bombQueue
 * list and moves each entry through launch, flight and landing phases, sending particles to each
 * player on the server, then calls ExplodeBomb, which detonates at the target and removes the
 * entry. Inventory and energy are saved to and loaded from NBT and exposed as Forge capabilities.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.energy.BambooEnergyStorage;
import com.lordafen.mod.externalUtils.LeanTween;
import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.init.ItemInit;

import java.util.ArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class BambooAirMissileBlockEntity extends BlockEntity {
    /**
     * Two slots: slot 0 takes only bamboo bombs, up to 1000, and slot 1 takes only a single bomb
     * coordinator, as set up in createHandler.
     */
    private final ItemStackHandler itemHandler = createHandler();
    /**
     * Energy buffer read by Firing; a launch made with more than ENERGY_USAGE stored gets a
     * shorter flight and deducts that amount.
     */
    private final BambooEnergyStorage BE = new BambooEnergyStorage(3000000, 300000, 0,0);
    private final LazyOptional<IItemHandler> iHandler = LazyOptional.of(() -> itemHandler);
    private final LazyOptional<IEnergyStorage> eHandler = LazyOptional.of(() -> BE);
    /**
     * Flight ticks per block of straight-line distance before any energy speedup; a 30-block
     * target gives 300 ticks, or 100 with energy.
     */
    final static int bombTickPerBlockDistance = 10;
    /**
     * Ticks each bomb spends in the rising phase; reported to the player as 300/20 = 15 s.
     */
    final static int launchingTick = 300;
    /**
     * Ticks of the descending phase before the explosion; reported as 100/20 = 5 s.
     */
    final static int landingTick = 100;
    final static int maxTimeBetweenlaunchTick = 20;
    /**
     * Energy deducted per boosted launch; Firing needs strictly more than this stored, so exactly
     * 1,000,000 does not boost.
     */
    final static int ENERGY_USAGE = 1000000;
    /**
     * In-flight bombs: Firing appends them, tick advances them and ExplodeBomb removes them.
     */
    ArrayList<BombQueue> bombQueue = new ArrayList<>();

    public BambooAirMissileBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.BAMBOO_AIR_MISSILE.get(), pos, state);
    }

    @Override
    public void m_142466_(CompoundTag nbt){
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        // A missing energy key reads as 0.
        BE.SetEnergy(nbt.m_128451_("energy"));
        super.m_142466_(nbt);
    }

    @Override
    public void m_183515_(CompoundTag compound){
        // Writes the same two keys that the load method reads back.
        compound.m_128365_("inventory", itemHandler.serializeNBT());
        compound.m_128405_("energy", BE.getEnergyStored());
        super.m_183515_(compound);
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(2) {

            @Override
            protected void onContentsChanged(int slot) {
            }

            @Override
            public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
                // Slot 0 accepts only bamboo bombs and slot 1 only bomb coordinators; any other
                // slot index accepts nothing.
                switch (slot) {
                    case 0:
                        return stack.m_41720_() == ItemInit.BAMBOO_BOMB.get();
                    case 1:
                        return stack.m_41720_() == ItemInit.BAMBOO_BOMB_COORDINATOR.get();
                    default:
                        return false;
                }
            }

            @Override
            public int getSlotLimit(int slot) {
                // Slot 0 holds up to 1000 bombs; the coordinator slot and any other index hold
                // one.
                switch (slot){
                    case 0:
                        return 1000;
                    case 1:
                        return 1;
                    default:
                        return 1;
                }
            }

            @Nonnull
            @Override
            public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
                // An invalid stack is handed back whole, so nothing is inserted and the caller
                // keeps the full stack; valid stacks follow the base handler's insertion rules.
                if (!isItemValid(slot, stack)) {
                    return stack;
                }

                return super.insertItem(slot, stack, simulate);
            }
        };
    }

    /**
     * Copies each slot's stack into a temporary container and scatters those items at the block
     * position.
     */
    public void drops(){
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i=0; i<itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public void invalidateCaps() {
        // Invalidating both lazy handlers tells holders that the inventory and energy can no
        // longer be reached through them.
        super.invalidateCaps();
        iHandler.invalidate();
        eHandler.invalidate();
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Both capabilities are served for every side, including a null side; other capabilities
        // fall through to the base class.
        if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY){
            return iHandler.cast();
        }
        else if(cap == CapabilityEnergy.ENERGY){
            return eHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    /**
     * Gives each queued bomb it reaches one step of its current phase. Launch runs while
     * launchingTickRemaining > 0, then flight while bombTickArrival > 0, then landing while
     * landingTickRemaining > 0, and after that the bomb explodes. Counters drop on every call, but
     * particles are sent only when the level is a ServerLevel.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BambooAirMissileBlockEntity entity) {

        for(BombQueue bq : entity.bombQueue){
            if(bq.launchingTickRemaining>0) {

                bq.launchingTickRemaining--;
                int particleX = entity.m_58899_().m_123341_();
                // Launch progress rises from 1/300 after the first decrement to 1 at the last, and
                // the eased offset of up to 255 lifts the particles straight above the launcher.
                int particleY = (int) ((entity.m_58899_().m_123342_()) + LeanTween.easeInOutExpo((1.0f - (float) bq.launchingTickRemaining / launchingTick), 0, 255.0f, 1.0f));
                int particleZ = entity.m_58899_().m_123343_();

                // Particles go to every player in the level one by one, with count 4, no spread
                // and speed 1.
                if (entity.f_58857_ instanceof ServerLevel) {
                    int count = 4;
                    double speed = 1f;
                    for (ServerPlayer playerServer : ((ServerLevel) entity.f_58857_).m_6907_()) {
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123755_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123778_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123812_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                    }
                }
            }
            else if(bq.bombTickArrival>0){
                bq.bombTickArrival--;

                // Flight progress is 1 - remaining/max; with max 100 it is 0.01 after the first
                // decrement and 1 when remaining hits 0, sliding X and Z linearly from the
                // launcher to the target. This branch runs only while bombTickArrival > 0, and
                // that counter starts equal to maxBombTickArrival, so the divisor is positive
                // here.
                int particleX = (int) LeanTween.easeLerpLinear(1.0f-(float)(bq.bombTickArrival) / bq.maxBombTickArrival, entity.m_58899_().m_123341_(), (float) bq.destinationX, 1.0f);
                // The flight stays at a fixed height 255 blocks above the launcher, not above the
                // target.
                int particleY = entity.m_58899_().m_123342_() + 255;
                int particleZ = (int) LeanTween.easeLerpLinear(1.0f-(float)(bq.bombTickArrival) / bq.maxBombTickArrival, entity.m_58899_().m_123343_(), (float) bq.destinationZ, 1.0f);

                if (entity.f_58857_ instanceof ServerLevel) {
                    int count = 4;
                    double speed = 1f;
                    for (ServerPlayer playerServer : ((ServerLevel) entity.f_58857_).m_6907_()) {
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123755_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123778_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123777_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123813_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                    }
                }
            }
            else if(bq.landingTickRemaining>0){
                bq.landingTickRemaining--;

                int particleX = (int) ((bq.destinationX));
                // The descent starts 255 blocks above the target Y and eases down toward it as
                // landingTickRemaining counts from 100 to 0.
                int particleY = (int) ((bq.destinationY) + 255-LeanTween.easeInOutExpo((1.0f - (float) bq.landingTickRemaining / landingTick), 0, 255.0f, 1.0f));
                int particleZ = (int) ((bq.destinationZ));

                if (entity.f_58857_ instanceof ServerLevel) {
                    int count = 4;
                    double speed = 1f;
                    for (ServerPlayer playerServer : ((ServerLevel) entity.f_58857_).m_6907_()) {
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123744_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123792_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123755_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123778_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);

                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123777_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                        ((ServerLevel) entity.f_58857_).m_8624_(playerServer, ParticleTypes.f_123812_, true, particleX, particleY, particleZ, count, 0, 0, 0, speed);
                    }
                }
            }
            else{
                // The bomb is removed from the list, so iteration must stop here
                entity.ExplodeBomb(bq);
                // Bombs later in the list are not advanced this tick and continue on the next
                // call, so at most one bomb explodes per tick.
                break;
            }
        }
    }

    /**
     * Per-launch record: who fired, the target coordinates, the straight-line distance and the
     * remaining ticks of each phase. As an inner class it is created through a launcher instance,
     * which also supplies the launch and landing defaults.
     */
    public class BombQueue{
        public Player user;
        public double destinationX;
        public double destinationY;
        public double destinationZ;
        /**
         * Euclidean distance in blocks from the launcher to the target, set in fromTag.
         */
        public double distanceToCoordinate;
        public int bombTickArrival;
        /**
         * Starting flight length, kept so tick can compute progress while bombTickArrival counts
         * down.
         */
        public int maxBombTickArrival;
        /**
         * Explosion power passed on by ExplodeBomb.
         */
        public float bombStrength = 30;
        public int launchingTickRemaining = launchingTick;
        public int landingTickRemaining = landingTick;
    }

    void ExplodeBomb(BombQueue bombQueue){
        // Explodes at the target, with the launching player as the source and block-destroying
        // interaction.
        this.f_58857_.m_46511_(bombQueue.user, bombQueue.destinationX, bombQueue.destinationY, bombQueue.destinationZ, bombQueue.bombStrength, Explosion.BlockInteraction.DESTROY);

        // Removes this entry from the same list that tick is iterating over.
        this.bombQueue.remove(bombQueue);
    }

    void Firing(Player player){
        // Both checks read the live stack in each slot; the coordinator must also carry an NBT
        // tag, because its coordinates come from that tag.
        boolean hasAmmoInFirstSlot = this.itemHandler.getStackInSlot(0).m_41613_() > 0 && this.itemHandler.getStackInSlot(0).m_41720_() == ItemInit.BAMBOO_BOMB.get();
        boolean hasCoordInSecondSlot = this.itemHandler.getStackInSlot(1).m_41613_() > 0 && this.itemHandler.getStackInSlot(1).m_41720_() == ItemInit.BAMBOO_BOMB_COORDINATOR.get() && this.itemHandler.getStackInSlot(1).m_41783_() != null;
        if(hasAmmoInFirstSlot && hasCoordInSecondSlot){
            // The bomb is taken from slot 0 before the energy check, so every launch costs one
            // bomb whether or not it is boosted.
            this.itemHandler.getStackInSlot(0).m_41774_(1);

            BombQueue bq = loadTagFromCoordinator(itemHandler.getStackInSlot(1).m_41783_(), player);

            // Boosted flight: with more than ENERGY_USAGE stored, travel ticks are a third of
            // normal; 45 blocks gives (int)(10*45/3.0) = 150 ticks instead of 450.
            if(BE.getEnergyStored()>ENERGY_USAGE) {
                bq.bombTickArrival = (int) ((bombTickPerBlockDistance * bq.distanceToCoordinate / 3.0));
                bq.maxBombTickArrival = (int) ((bombTickPerBlockDistance * bq.distanceToCoordinate / 3.0));
                player.m_5661_(Component.m_237113_(Component.m_237115_("block.lordafen.airMissileLaunchEnergySupport").getString()), true);
                BE.OnEnergyChange(-ENERGY_USAGE);
            }
            else {
                // Unboosted flight is 10 ticks per block, truncated; 12.7 blocks gives 127 ticks.
                bq.bombTickArrival = (int) (bombTickPerBlockDistance * bq.distanceToCoordinate);
                bq.maxBombTickArrival = (int) (bombTickPerBlockDistance * bq.distanceToCoordinate);
                player.m_5661_(Component.m_237113_(Component.m_237115_("block.lordafen.airMissileLaunch").getString()), true);
            }

            // Times are whole seconds from integer division by 20 ticks, and the distance is cut
            // to whole blocks; 150 flight ticks is reported as 7.
            player.m_5661_(Component.m_237113_(String.format("BAMS: (x: %1$s | y: %2$s | z: %3$s)\n" +
                            "Approximately Distance: %4$s s, (include launching time: %5$s s, landing time: %6$s s) " +
                            " | Arrive Time: %7$s",
                    bq.destinationX, bq.destinationY, bq.destinationZ,(int)bq.distanceToCoordinate, launchingTick/20, landingTick/20, bq.maxBombTickArrival/20)), false);
            // From here tick advances the entry, starting with the 300-tick launch.
            bombQueue.add(bq);
        }
        else if(hasAmmoInFirstSlot && !hasCoordInSecondSlot){
            // Each missing requirement gets its own status message, and nothing is consumed or
            // queued.
            player.m_5661_(Component.m_237113_(Component.m_237115_("block.lordafen.airMissileLaunchFailedNoCoord").getString()), true);
        }
        else if(!hasAmmoInFirstSlot && hasCoordInSecondSlot){
            player.m_5661_(Component.m_237113_(Component.m_237115_("block.lordafen.airMissileLaunchFailedNoAmmo").getString()), true);
        }
        else{
            player.m_5661_(Component.m_237113_(Component.m_237115_("block.lordafen.airMissileLaunchFailedNoBoth").getString()), true);
        }
    }

    public void Fire(Player player){
        Firing(player);
    }

    /**
     * Reads the coordinator's BambooBombCoordinate list of compound tags. Without that list it
     * returns a bare BombQueue with no user, target 0,0,0 and distance 0, so Firing sets its
     * flight ticks to 0 and tick skips the flight phase.
     */
    public BombQueue loadTagFromCoordinator(CompoundTag nbt, Player player){
        if(nbt.m_128425_("BambooBombCoordinate", Tag.TAG_LIST)){
            return fromTag(nbt.m_128437_("BambooBombCoordinate", Tag.TAG_COMPOUND), player);
        }
        return new BombQueue();
    }

    /**
     * Sets the user and takes the "Coord" double from the compounds at list positions 0 to 2 for
     * the target coordinates, ignoring any further entries. It then computes the straight-line
     * distance from this block.
     */
    public BombQueue fromTag(ListTag list, Player player){
        BombQueue bq = new BombQueue();
        bq.user = player;
        for (int k = 0; k < list.size(); ++k)
        {
            CompoundTag coordTag = list.m_128728_(k);
            switch(k)
            {
                case 0:
                    bq.destinationX = coordTag.m_128459_("Coord");
                case 1:
                    bq.destinationY = coordTag.m_128459_("Coord");
                case 2:
                    bq.destinationZ = coordTag.m_128459_("Coord");

                default:
                    break;
            }
        }

        // Uses the block's integer coordinates; a launcher at 0,64,0 and a target at 30,64,40 give
        // sqrt(900+1600) = 50 blocks.
        bq.distanceToCoordinate = Math.sqrt(Math.pow(this.m_58899_().m_123341_() - bq.destinationX, 2)+Math.pow(this.m_58899_().m_123342_() - bq.destinationY, 2)+Math.pow(this.m_58899_().m_123343_() - bq.destinationZ, 2));

        return bq;
    }
}
