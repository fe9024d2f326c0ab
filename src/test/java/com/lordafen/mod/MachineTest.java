/*
 * Exercises the mod's machine blocks in a new server level. Blocks are placed directly, fed
 * through Host.hopperInsert from one side, used or broken by a player, and advanced tick by tick
 * with Host.tickBlockEntity. Results are read through Forge's item, energy and fluid capabilities,
 * the saved tag, player messages, and the explosions, entities and particles the level records.
 * Saving is checked by loading one block entity's saved tag into a copy placed in another new
 * level. Loading hand-built tags lets tests start the reactor close to its thresholds without
 * running it there.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.blocks.BambooReactorBlock;
import com.lordafen.mod.container.BambooAirMissileContainer;
import com.lordafen.mod.container.BambooReactorContainer;
import com.lordafen.mod.gui.windows.BambooReactorWindow;
import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ContainerInit;
import com.lordafen.mod.init.FluidInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.tileentities.BambooBarrelBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/** The reactor and its window, the air missile launcher, the barrel and the hyper item storage. */
class MachineTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Every call loads the mod and builds a new server, so each level starts with no entities,
     * explosions or particles.
     */
    static ServerLevel level() { Host.load(); return new MinecraftServer().m_129783_(); }

    static BlockEntity place(Level level, BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        // Returns whatever block entity the level now holds at that position after the block's
        // default state is set.
        return level.m_7702_(pos);
    }

    static ItemStack stack(Item item, int n) { return new ItemStack(item, n); }

    static IItemHandler items(BlockEntity be, Direction side) {
        // orElseThrow makes a missing capability fail the test with an exception instead of
        // returning null.
        return be.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).resolve().orElseThrow();
    }

    static IEnergyStorage energy(BlockEntity be) { return be.getCapability(CapabilityEnergy.ENERGY, null).resolve().orElseThrow(); }

    static String lastMessage(ServerPlayer p) { return p.messages.get(p.messages.size() - 1).getString(); }

    /**
     * Each of the n ticks must report true; a tick that fails stops the test where it happens.
     */
    static void tick(Level level, BlockPos pos, int n) { for (int i = 0; i < n; i++) assertTrue(Host.tickBlockEntity(level, pos)); }

    static long count(Level level, EntityType<?> type) { return level.entities.stream().filter(e -> e.m_6095_() == type).count(); }

    static CompoundTag tag(String... kv) {
        CompoundTag t = new CompoundTag();
        // Keys and integer strings alternate, so an odd number of arguments makes kv[i + 1] run
        // past the end.
        for (int i = 0; i < kv.length; i += 2) t.m_128405_(kv[i], Integer.parseInt(kv[i + 1]));
        return t;
    }

    @Test
    void bambooReactor() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_REACTOR.get());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        // The player is stored on the client singleton so the client window is opened along with
        // the menu; it is cleared again after the window checks.
        Minecraft.m_91087_().f_91074_ = player;
        // Inserting 2 leaves 1 over, so this input slot takes only one, while the reactant is
        // taken in full.
        assertEquals(1, Host.hopperInsert(level, POS, Direction.UP, stack(Items.f_41911_, 2)).m_41613_());
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_REACTANT.get(), 1)).m_41619_());
        player.sneaking = true;
        // A sneaking use toggles the working mode, and the message key ends with the new state.
        Host.useBlock(player, POS);
        assertEquals("block.lordafen.reactorModetrue", lastMessage(player));
        // One working tick consumes both inputs and leaves dust in slot 0 and waste in slot 1.
        tick(level, POS, 1);
        assertSame(ItemInit.BAMBOO_DUST.get(), items(be, null).getStackInSlot(0).m_41720_());
        assertSame(ItemInit.BAMBOO_WASTE.get(), items(be, null).getStackInSlot(1).m_41720_());

        player.sneaking = false;
        // A normal use reports the stored energy: 20025 here is 25 plus one working tick's 20000.
        assertEquals(InteractionResult.SUCCESS, Host.useBlock(player, POS));
        assertEquals("Energy: 20025ProcessLevel: 999", lastMessage(player));
        BambooReactorContainer menu = assertInstanceOf(BambooReactorContainer.class, player.f_36096_);
        // The menu has the reactor's 2 slots followed by the 36 player slots.
        assertEquals(2 + 36, menu.f_38839_.size());
        assertSame(ItemInit.BAMBOO_DUST.get(), menu.m_38853_(0).m_7993_().m_41720_());
        BambooReactorWindow window = assertInstanceOf(BambooReactorWindow.class, Minecraft.m_91087_().f_91080_);
        List<String> drawn = Minecraft.m_91087_().font.drawn;
        // Cleared first so the list holds only the strings drawn by this render.
        drawn.clear();
        window.m_6305_(new PoseStack(), 0, 0, 0);
        // The per-second figure is the per-tick one times 20: 20000 × 20 = 400000.
        assertEquals(List.of("screen.lordafen.bamboo_reactor", "Energy", "20025", "MaxEnergy", "120000000",
                "EnergyGeneratedTick", "20000", "EnergyGeneratedSec", "400000"), drawn);
        window.m_7379_();
        // Closing the window also clears the player's open container.
        assertNull(player.f_36096_);
        Minecraft.m_91087_().f_91074_ = null;

        // Loading these values puts the reactor just below where a single working tick from
        // 107990000 sets off the blast.
        CompoundTag nearFull = tag("energyStored", "107990000", "ProcessTick", "5");
        nearFull.m_128379_("isProcessing", true);
        be.m_142466_(nearFull);
        tick(level, POS, 1);
        Explosion e = level.explosions.get(0);
        // A single explosion of radius 128 at the block's corner, along with 25 entities of each
        // of two types.
        assertEquals(List.of(128f, 0.0, 64.0, 0.0), List.of(e.radius, e.x, e.y, e.z));
        assertEquals(1, level.explosions.size());
        assertEquals(25, count(level, EntityType.f_20465_));
        assertEquals(25, count(level, EntityType.f_20515_));
    }

    @Test
    void reactorWorksOnlyWhenOnWithBothItemsAndAcceptsOnlyItsOwn() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_REACTOR.get());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        // An item the reactor does not take comes back whole (count 1), while the overpowered
        // ingot is accepted.
        assertEquals(1, Host.hopperInsert(level, POS, Direction.UP, stack(Items.f_42410_, 1)).m_41613_());
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_INGOT_OVERPOWERED.get(), 1)).m_41619_());
        tick(level, POS, 1);
        // Even a tick with the reactor off stores 25 energy.
        assertEquals(25, energy(be).getEnergyStored());
        player.sneaking = true;
        Host.useBlock(player, POS);
        tick(level, POS, 1);
        // Turned on with only the ingot, the reactor does no work: the ingot stays in slot 0, and
        // the energy is still 25 when checked below.
        assertSame(ItemInit.BAMBOO_INGOT_OVERPOWERED.get(), items(be, null).getStackInSlot(0).m_41720_());
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_REACTANT.get(), 1)).m_41619_());
        Host.useBlock(player, POS);
        assertEquals("block.lordafen.reactorModefalse", lastMessage(player));
        tick(level, POS, 1);
        assertEquals(25, energy(be).getEnergyStored());
        Host.useBlock(player, POS);
        tick(level, POS, 1);
        // With both inputs and the mode back on, one tick adds 20000 on top of the earlier 25.
        assertEquals(20025, energy(be).getEnergyStored());
    }

    @Test
    void reactorPushesEnergyIntoNeighboursThatTakeIt() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_REACTOR.get());
        BlockEntity up = place(level, POS.m_121945_(Direction.UP), BlockInit.BAMBOO_AIR_MISSILE.get());
        BlockEntity east = place(level, POS.m_121945_(Direction.EAST), BlockInit.BAMBOO_AIR_MISSILE.get());
        place(level, POS.m_121945_(Direction.DOWN), BlockInit.BAMBOO_BARREL.get());
        // The reactor starts with 5000 energy and has two missile launchers beside it, above and
        // to the east, and a barrel below.
        be.m_142466_(tag("energyStored", "5000"));
        tick(level, POS, 1);
        // Each tick gives 1000 to each neighbour that accepts it and nothing to the barrel: 5000 −
        // 2000 = 3000.
        assertEquals(List.of(1000, 1000, 3000), List.of(energy(up).getEnergyStored(), energy(east).getEnergyStored(), energy(be).getEnergyStored()));
        tick(level, POS, 2);
        // On the second tick each launcher gets 1000 more, leaving 1000; on the third only the
        // upper launcher is served before the store runs dry, giving 3000, 2000 and 0, so UP is
        // served before EAST.
        assertEquals(List.of(3000, 2000, 0), List.of(energy(up).getEnergyStored(), energy(east).getEnergyStored(), energy(be).getEnergyStored()));
    }

    @Test
    void reactorCountdownResetsBelowHalfAndRunsOutIntoTheBandsExplosion() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_REACTOR.get());
        CompoundTag low = tag("energyStored", "1000", "ProcessTick", "5", "ReactorMeltdownTick", "5");
        low.m_128379_("isProcessing", true);
        be.m_142466_(low);
        tick(level, POS, 1);
        // At low energy the countdown does not carry on down from 5; it is reset to 1200.
        assertEquals(1200, be.m_187482_().m_128451_("ReactorMeltdownTick"));
        CompoundTag major = tag("energyStored", "96000000", "ProcessTick", "5", "ReactorMeltdownTick", "2");
        major.m_128379_("isProcessing", true);
        // At 96000000 a countdown of 2 passes one tick with no blast and explodes on the second,
        // with radius 32 and 10 entities.
        be.m_142466_(major);
        tick(level, POS, 1);
        assertTrue(level.explosions.isEmpty());
        tick(level, POS, 1);
        assertEquals(List.of(32f), level.explosions.stream().map(e -> e.radius).toList());
        assertEquals(10, count(level, EntityType.f_20465_));
    }

    @Test
    void reactorStateSavesAndLoads() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_REACTOR.get());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        Host.hopperInsert(level, POS, Direction.UP, stack(Items.f_41911_, 1));
        Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_REACTANT.get(), 1));
        player.sneaking = true;
        Host.useBlock(player, POS);
        // Three working ticks give 25 + 3 × 20000 = 60025.
        tick(level, POS, 3);
        BlockEntity copy = place(level(), POS, BlockInit.BAMBOO_REACTOR.get());
        copy.m_142466_(be.m_187482_());
        // The copy's saved tag matches the original's as text, so every saved field comes back
        // unchanged.
        assertEquals(be.m_187482_().toString(), copy.m_187482_().toString());
        assertEquals(60025, energy(copy).getEnergyStored());
        tick(copy.f_58857_, POS, 1);
        // The copy keeps working from the loaded state alone: one more tick gives 80025.
        assertEquals(80025, energy(copy).getEnergyStored());
    }

    @Test
    void reactorParticleHookAddsItsTwoParticlesAtOnePoint() {
        Host.load();
        ClientLevel client = new ClientLevel(Level.f_46428_);
        place(client, POS, BlockInit.BAMBOO_REACTOR.get());
        // The client-side display tick adds exactly two particles, in this order.
        Host.animateTick(client, POS);
        assertEquals(List.of(ParticleTypes.f_123755_, ParticleTypes.f_123744_), client.particles.stream().map(p -> p.type()).toList());
        Level.Particle p = client.particles.get(1);
        // The second particle lies where y − 64 equals z − 0.5, with x in [0.2, 0.8) and y in [64,
        // 64.375).
        assertEquals(p.y() - 64, p.z() - 0.5, 1e-9);
        assertTrue(p.x() >= 0.2 && p.x() < 0.8 && p.y() >= 64 && p.y() < 64.375);
    }

    @Test
    void reactorBrokenWithAPickaxeDropsItselfBesideItsItems() {
        ServerLevel level = level();
        place(level, POS, BlockInit.BAMBOO_REACTOR.get());
        Host.hopperInsert(level, POS, Direction.UP, stack(Items.f_41911_, 1));
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_21008_(InteractionHand.MAIN_HAND, stack(ItemInit.OVERPOWERED_BAMBOO_PICKAXE.get(), 1));
        assertTrue(Host.breakBlock(player, POS));
        // The reactor's own block item drops first, then the stack it held.
        assertEquals(List.of(BlockInit.BAMBOO_REACTOR.get().m_5456_(), Items.f_41911_),
                level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).stack.m_41720_()).toList());
    }

    @Test
    void bambooAirMissile() {
        ServerLevel level = level();
        place(level, POS, BlockInit.BAMBOO_AIR_MISSILE.get());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        Host.useBlock(player, POS);
        BambooAirMissileContainer menu = assertInstanceOf(BambooAirMissileContainer.class, player.f_36096_);
        // The launcher's 2 slots come first, followed by the 36 player slots, under the registered
        // menu type.
        assertEquals(2 + 36, menu.f_38839_.size());
        assertSame(ContainerInit.BAMBOO_AIR_MISSILE_CONTAINER.get(), menu.m_6772_());

        player.setPos(30, 64, 40);
        player.m_21008_(InteractionHand.MAIN_HAND, stack(ItemInit.BAMBOO_BOMB_COORDINATOR.get(), 1));
        // Using the coordinator while standing at (30, 64, 40) writes that target onto it.
        Host.use(player, InteractionHand.MAIN_HAND);
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, player.m_21120_(InteractionHand.MAIN_HAND)).m_41619_());
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_BOMB.get(), 2)).m_41619_());
        player.sneaking = true;
        player.messages.clear();
        Host.useBlock(player, POS);
        // The target is 50 blocks from (0, 64, 0) (a 30–40–50 triangle); the arrive time of 25 is
        // the 500 cruise ticks divided by 20, and launch and landing take 300 and 100 ticks, which
        // are 15 s and 5 s.
        assertEquals(List.of("block.lordafen.airMissileLaunch", "BAMS: (x: 30.0 | y: 64.0 | z: 40.0)\nApproximately Distance: 50 s, "
                + "(include launching time: 15 s, landing time: 5 s)  | Arrive Time: 25"), player.messages.stream().map(Component::getString).toList());
        // The launch spends one of the two bombs.
        assertEquals(1, menu.m_38853_(0).m_7993_().m_41613_());
        tick(level, POS, 300 + 500 + 100);
        assertTrue(level.explosions.isEmpty());
        // Eleven particles per launch tick and twelve per cruise and landing tick: 3300 + 6000 +
        // 1200 = 10500.
        assertEquals(300 * 11 + 500 * 12 + 100 * 12, level.particles.size());
        tick(level, POS, 1);
        Explosion e = level.explosions.get(0);
        // The blast comes on tick 901, with radius 30 at the target and the launching player as
        // its source.
        assertEquals(List.of(30f, 30.0, 64.0, 40.0), List.of(e.radius, e.x, e.y, e.z));
        assertSame(player, e.source);
    }

    static ItemStack coordinator(ServerPlayer player, double x, double y, double z) {
        player.setPos(x, y, z);
        player.m_21008_(InteractionHand.MAIN_HAND, stack(ItemInit.BAMBOO_BOMB_COORDINATOR.get(), 1));
        Host.use(player, InteractionHand.MAIN_HAND);
        // Returns the stack now in hand, which carries the target written by the use.
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void airMissileBoostAboveAMillionCutsTheCruiseToAThirdAndSpendsIt() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_AIR_MISSILE.get());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        Host.hopperInsert(level, POS, Direction.UP, coordinator(player, 30, 64, 40));
        Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_BOMB.get(), 1));
        // Four deposits of 300000 put 1200000 in store, more than a million.
        for (int i = 0; i < 4; i++) energy(be).receiveEnergy(300000, false);
        player.sneaking = true;
        player.messages.clear();
        Host.useBlock(player, POS);
        assertEquals("block.lordafen.airMissileLaunchEnergySupport", player.messages.get(0).getString());
        // With the boost the cruise is a third of 500 ticks, rounded down to 166, and 166 / 20
        // gives an arrive time of 8.
        assertTrue(lastMessage(player).endsWith("Arrive Time: 8"));
        // The boost costs a million: 1200000 − 1000000 = 200000.
        assertEquals(200000, energy(be).getEnergyStored());
        // 300 + 166 + 100 = 566 ticks pass with no blast, and the one explosion comes on the next
        // tick.
        tick(level, POS, 300 + 166 + 100);
        assertTrue(level.explosions.isEmpty());
        tick(level, POS, 1);
        assertEquals(1, level.explosions.size());
    }

    @Test
    void airMissileWithoutBombOrTaggedCoordinatorReportsWhatIsMissing() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_AIR_MISSILE.get());
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.sneaking = true;
        Host.useBlock(player, POS);
        assertEquals("block.lordafen.airMissileLaunchFailedNoBoth", lastMessage(player));
        Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_BOMB_COORDINATOR.get(), 1));
        Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_BOMB.get(), 1));
        // A coordinator that was never used holds no target, so the launch is refused even though
        // a bomb is present.
        Host.useBlock(player, POS);
        assertEquals("block.lordafen.airMissileLaunchFailedNoCoord", lastMessage(player));
        items(be, null).extractItem(0, 1, false);
        items(be, null).extractItem(1, 1, false);
        Host.hopperInsert(level, POS, Direction.UP, coordinator(player, 3, 64, 4));
        Host.useBlock(player, POS);
        // With a target but no bomb the launch fails again, and 1000 ticks later there is still no
        // blast.
        assertEquals("block.lordafen.airMissileLaunchFailedNoAmmo", lastMessage(player));
        tick(level, POS, 1000);
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void bambooBarrel() {
        ServerLevel level = level();
        BlockEntity be = assertInstanceOf(BambooBarrelBlockEntity.class, place(level, POS, BlockInit.BAMBOO_BARREL.get()));
        // From the north, one dry bamboo is taken out of two, another item is refused whole, and
        // the reactant is accepted.
        assertEquals(1, Host.hopperInsert(level, POS, Direction.NORTH, stack(ItemInit.DRY_BAMBOO.get(), 2)).m_41613_());
        assertEquals(1, Host.hopperInsert(level, POS, Direction.NORTH, stack(Items.f_42410_, 1)).m_41613_());
        assertTrue(Host.hopperInsert(level, POS, Direction.NORTH, stack(ItemInit.BAMBOO_REACTANT.get(), 1)).m_41619_());
        IFluidHandler tank = be.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.UP).resolve().orElseThrow();
        // fill returns the amount accepted, so 900 million offered gives 800 million taken.
        assertEquals(800_000_000, tank.fill(new FluidStack(FluidInit.SUPER_FUEL.get(), 900_000_000), FluidAction.EXECUTE));
        assertEquals(1000, tank.drain(1000, FluidAction.EXECUTE).getAmount());
        BlockEntity copy = place(level(), POS, BlockInit.BAMBOO_BARREL.get());
        copy.m_142466_(be.m_187482_());
        FluidStack kept = copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).resolve().orElseThrow().getFluidInTank(0);
        // The copy keeps the fluid and the amount left after the drain, 800000000 − 1000 =
        // 799999000, and both item slots.
        assertEquals(List.of(FluidInit.SUPER_FUEL.get(), 799_999_000), List.of(kept.getFluid(), kept.getAmount()));
        assertSame(ItemInit.DRY_BAMBOO.get(), items(copy, null).getStackInSlot(0).m_41720_());
        assertSame(ItemInit.BAMBOO_REACTANT.get(), items(copy, null).getStackInSlot(1).m_41720_());
    }

    @Test
    void brokenBarrelLeavesTheCapabilitiesANeighbourHoldsEmpty() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_BARREL.get());
        LazyOptional<IItemHandler> held = be.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, Direction.UP);
        LazyOptional<IFluidHandler> tank = be.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, Direction.UP);
        // Handlers taken before the block's removal stop being present afterwards, so a neighbour
        // holding them sees them as empty.
        level.m_7471_(POS, false);
        assertFalse(held.isPresent() || tank.isPresent());
    }

    @Test
    void bambooHyperItemStorage() {
        ServerLevel level = level();
        BlockEntity be = place(level, POS, BlockInit.BAMBOO_HYPER_ITEM_STORAGE.get());
        // Every side, as well as the DOWN side used below, gives the same handler size of 200000
        // slots.
        for (Direction d : Direction.values()) assertEquals(200000, items(be, d).getSlots());
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, stack(Items.f_41911_, 100)).m_41619_());
        assertTrue(Host.hopperInsert(level, POS, Direction.UP, stack(ItemInit.BAMBOO_KNIFE.get(), 2)).m_41619_());
        BlockEntity copy = place(level(), POS, BlockInit.BAMBOO_HYPER_ITEM_STORAGE.get());
        copy.m_142466_(be.m_187482_());
        for (BlockEntity b : List.of(be, copy)) {
            IItemHandler h = items(b, Direction.DOWN);
            // 100 stackable items split into 64 and 36; the two knives fill one slot each, and
            // slot 4 stays empty, both in the original and in the loaded copy.
            assertEquals(List.of(64, 36, 1, 1, 0), List.of(h.getStackInSlot(0).m_41613_(), h.getStackInSlot(1).m_41613_(),
                    h.getStackInSlot(2).m_41613_(), h.getStackInSlot(3).m_41613_(), h.getStackInSlot(4).m_41613_()));
            assertSame(ItemInit.BAMBOO_KNIFE.get(), h.getStackInSlot(3).m_41720_());
        }
    }

    @Test
    void replacingEachMachineDropsItsItemsButTurningTheReactorKeepsThem() {
        ServerLevel level = level();
        List<Block> blocks = List.of(BlockInit.BAMBOO_REACTOR.get(), BlockInit.BAMBOO_AIR_MISSILE.get(),
                BlockInit.BAMBOO_BARREL.get(), BlockInit.BAMBOO_HYPER_ITEM_STORAGE.get());
        List<Item> goods = List.of(Items.f_41911_, ItemInit.BAMBOO_BOMB.get(), ItemInit.BAMBOO_REACTANT.get(), Items.f_42410_);
        for (int i = 0; i < 4; i++) {
            place(level, new BlockPos(4 * i, 64, 0), blocks.get(i));
            // The machines stand 4 blocks apart along x, and each gets one item from above.
            Host.hopperInsert(level, new BlockPos(4 * i, 64, 0), Direction.UP, stack(goods.get(i), 1));
        }
        // Setting a turned state of the same reactor at its position drops nothing, as the empty
        // entity list shows.
        level.m_46597_(POS, blocks.get(0).m_49966_().m_61124_(BambooReactorBlock.FACING, Direction.EAST));
        assertTrue(level.entities.isEmpty());
        for (int i = 0; i < 4; i++) level.m_7471_(new BlockPos(4 * i, 64, 0), false);
        // Removing the machines one by one drops the one item each was given, in placement order.
        assertEquals(goods, level.entities.stream().map(e -> ((ItemEntity) e).stack.m_41720_()).toList());
        Entity drop = level.entities.get(3);
        // The fourth drop appears at the centre of its block (12, 64, 0), offset by 0.5 on each
        // axis.
        assertEquals(List.of(12.5, 64.5, 0.5), List.of(drop.m_20185_(), drop.m_20186_(), drop.m_20189_()));
    }
}
