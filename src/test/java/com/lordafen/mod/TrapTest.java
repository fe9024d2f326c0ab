/*
 * Tests the configurator stick, the trap base plate, the bamboo trap and the authentication base
 * through Host calls on fixture levels, checking block states, block entities, scheduled ticks,
 * game events, entity positions and messages. Configurator modes are set by writing StateMode on
 * the stack through mode, except where configuratorStick cycles them by sneaking. A trap's
 * disguise is read through its SecretTileEntity and is set either by the configurator or by dress,
 * which calls BambooTrapBlock.setupAppearance directly. fresh builds a block entity in a separate
 * level, so saving, loading and the client update packet can be checked against it.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.blocks.BambooBaseTrapBlock;
import com.lordafen.mod.blocks.BambooTrapBlock;
import com.lordafen.mod.impl.DelegateWorld;
import com.lordafen.mod.impl.DummyIWorld;
import com.lordafen.mod.impl.SecretModelData;
import com.lordafen.mod.impl.SecretTileEntity;
import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.tileentities.BambooAuthenticationBlockEntity;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level.GameEventRecord;
import net.minecraft.world.level.Level.ScheduledTick;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.fml.loading.Host;
import org.junit.jupiter.api.Test;

/** Configurator stick, trap base, bamboo trap and authentication base, as the host runs them. */
class TrapTest {
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /**
     * Prefix of the configurator's message keys.
     */
    static final String C = "item.lordafen.configurator.";
    /**
     * Bedrock's translation key, which the sample and apply messages include.
     */
    static final String BEDROCK = "block.minecraft.bedrock";

    @Test
    void configuratorStick() {
        ServerLevel level = Fixtures.overworld();
        ServerPlayer owner = new ServerPlayer(level, "Steve"), other = new ServerPlayer(level, "Alex");
        ItemStack stick = stick(owner, 0);
        owner.sneaking = true;
        // Eight sneaking uses from mode 0 go once round: the list reports modes 1 to 7 and then
        // mode 0 (modifyBambooElytra), which the StateMode check confirms.
        for (int i = 0; i < 8; i++) Host.use(owner, MAIN);
        owner.sneaking = false;
        assertEquals(List.of(C + "modifyBambooFlyHelmet", C + "modifySuperDryBambooBow", C + "modifyBambooRepairerHammer",
                C + "modifyBambooElytraMidair", C + "setupBambooTrap", C + "setupBambooTrapToAirOrDefault", C + "setupAuthorization",
                C + "modifyBambooElytra"), Fixtures.texts(owner));
        assertEquals(0, stick.m_41783_().m_128451_("StateMode"));

        ItemStack elytra = new ItemStack(ItemInit.BAMBOO_ELYTRA.get()), helmet = new ItemStack(ItemInit.BAMBOO_FLY_HELMET.get());
        ItemStack worn = new ItemStack(ItemInit.BAMBOO_ELYTRA.get());
        owner.m_150109_().m_6836_(5, elytra);
        owner.m_150109_().m_6836_(6, helmet);
        owner.m_8061_(EquipmentSlot.CHEST, worn);
        // One use each in modes 0, 1 and 4; afterwards both elytras hold BoostTick 100 and the
        // helmet has isFly set.
        for (int mode : new int[] {0, 1, 4}) { mode(stick, mode); Host.use(owner, MAIN); }
        assertEquals(100, elytra.m_41783_().m_128451_("BoostTick"));
        assertTrue(helmet.m_41783_().m_128471_("isFly"));
        assertEquals(100, worn.m_41783_().m_128451_("BoostTick"));

        BlockPos sample = new BlockPos(10, 64, 10), trap = new BlockPos(12, 64, 10), base = new BlockPos(14, 64, 10);
        BlockState bedrock = place(level, sample, Blocks.f_50752_.m_49966_());
        place(level, trap, BlockInit.BAMBOO_TRAP.get().m_49966_());
        place(level, base, BlockInit.BAMBOO_AUTHENTICATION_BASE.get().m_49966_());
        // Fixtures.texts does not clear, so the mode messages are dropped here to leave only the
        // ones sent below.
        owner.messages.clear();
        mode(stick, 5);
        // Sampling sends the "ID: <id> | <key>" line; clicking the trap then gives it the sampled
        // state and sends the NBTID line with the trap's key.
        Host.useOn(owner, MAIN, sample);
        Host.useOn(owner, MAIN, trap);
        assertSame(bedrock, disguise(level, trap));
        mode(stick, 6);
        // Mode 6 resets the disguise to air, reported with id 0.
        Host.useOn(owner, MAIN, trap);
        assertSame(Blocks.f_50016_.m_49966_(), disguise(level, trap));
        mode(stick, 7);
        // Alex gets his own configurator in mode 7.
        mode(stick(other, 0), 7);
        // The owner's first click binds him and Alex's click is refused as wrong owner; the
        // owner's second click removes the binding, so no authentication is available.
        Host.useOn(owner, MAIN, base);
        Host.useOn(other, MAIN, base);
        BambooAuthenticationBlockEntity auth = (BambooAuthenticationBlockEntity) level.m_7702_(base);
        assertTrue(auth.authenticate(owner.m_20149_()));
        Host.useOn(owner, MAIN, base);
        assertFalse(auth.isAuthenticationAvailable());
        // The id of the bedrock state as the messages print it.
        int id = Block.m_49956_(bedrock);
        assertEquals(List.of("ID: " + id + " | " + BEDROCK, "NBTID: " + id + " | " + BEDROCK + " -> block.examplemod.bamboo_trap",
                "NBTID: 0 | block.minecraft.air -> block.examplemod.bamboo_trap",
                C + "successSetupAuthenticationAdd", C + "successSetupAuthenticationRemove"), Fixtures.texts(owner));
        assertEquals(List.of(C + "failSetupAuthenticationWrongOwner"), Fixtures.texts(other));
    }

    @Test
    void bambooTrapBase() {
        ServerLevel level = Fixtures.overworld();
        BlockPos pos = new BlockPos(10, 64, -3);
        Block block = place(level, pos, BlockInit.BAMBOO_TRAP_BASE.get().m_49966_()).m_60734_();
        // An item at 10.3,64.4,-2.2, inside the plate at (10,64,-3).
        ItemEntity item = item(level, 10.3, 64.4, -2.2);
        Host.entityInside(item, pos);
        BlockState on = level.m_8055_(pos);
        // Powered, the plate gives 15 in every direction through m_6378_, and through m_6376_ only
        // upward.
        assertTrue(on.m_61143_(BambooBaseTrapBlock.POWERED));
        for (Direction d : Direction.values()) {
            assertEquals(15, block.m_6378_(on, level, pos, d));
            assertEquals(d == Direction.UP ? 15 : 0, block.m_6376_(on, level, pos, d));
        }
        // The entity is moved to the block's x/z centre on its top: 10.5, 65, -2.5.
        assertEquals(new Vec3(10.5, 65, -2.5), item.m_20182_());
        // One tick is scheduled 20 ticks ahead.
        assertEquals(List.of(new ScheduledTick(pos, block, 20)), level.scheduledTicks);
        Host.runTicks(level, 20);
        // With the item still on the plate, the tick schedules itself again instead of unpowering.
        assertEquals(List.of(new ScheduledTick(pos, block, 20)), level.scheduledTicks);
        item.setPos(20, 64, -3);
        // With the item moved off, the pending tick unpowers on the 20th tick and not before.
        Host.runTicks(level, 19);
        assertTrue(powered(level, pos));
        Host.runTicks(level, 1);
        assertFalse(powered(level, pos));
        // Powering records one event carrying the item; unpowering records one with no entity.
        assertEquals(List.of(new GameEventRecord(GameEvent.f_223702_, Vec3.m_82512_(pos), item),
                new GameEventRecord(GameEvent.f_223703_, Vec3.m_82512_(pos), null)), level.gameEvents);
        assertTrue(level.scheduledTicks.isEmpty());

        ServerPlayer player = new ServerPlayer(level, "Steve");
        // stepOn powers the plate too and centres the player from 10.9,65,-2.1.
        player.setPos(10.9, 65, -2.1);
        Host.stepOn(player, pos);
        assertTrue(powered(level, pos));
        assertEquals(new Vec3(10.5, 65, -2.5), player.m_20182_());
        // A fall of 10 onto the plate leaves m_21223_ at 20.
        Host.fallOn(player, pos, 10);
        assertEquals(20, player.m_21223_());
    }

    @Test
    void bambooTrap() {
        ServerLevel level = Fixtures.overworld();
        ServerPlayer owner = new ServerPlayer(level, "Steve");
        BlockPos sample = new BlockPos(10, 64, 10), trap = new BlockPos(12, 64, 10);
        BlockState bedrock = place(level, sample, Blocks.f_50752_.m_49966_());
        BlockState trapState = place(level, trap, BlockInit.BAMBOO_TRAP.get().m_49966_());
        // Mode 7 on the trap binds Steve as its owner.
        ItemStack stick = stick(owner, 7);
        Host.useOn(owner, MAIN, trap);
        mode(stick, 5);
        // Sample bedrock, then apply it to the trap.
        Host.useOn(owner, MAIN, sample);
        Host.useOn(owner, MAIN, trap);

        owner.setPos(12.2, 64.3, 10.8);
        ItemEntity item = item(level, 12.7, 64.1, 10.2);
        // The bound owner is not moved, yet his entry powers the trap and is the entity of its
        // event; the item after him is centred on top.
        Host.entityInside(owner, trap);
        Host.entityInside(item, trap);
        assertEquals(new Vec3(12.2, 64.3, 10.8), owner.m_20182_());
        assertEquals(new Vec3(12.5, 65, 10.5), item.m_20182_());
        assertTrue(powered(level, trap));
        assertEquals(List.of(new GameEventRecord(GameEvent.f_223702_, Vec3.m_82512_(trap), owner)), level.gameEvents);
        // A single tick 20 ahead, as for the base plate.
        assertEquals(List.of(new ScheduledTick(trap, trapState.m_60734_(), 20)), level.scheduledTicks);

        SecretTileEntity be = (SecretTileEntity) level.m_7702_(trap);
        // The saved tag keeps the disguise under secret_data.state in NbtUtils form.
        CompoundTag saved = be.m_187482_();
        assertEquals(NbtUtils.m_129202_(bedrock), saved.m_128469_("secret_data").m_128469_("state"));
        SecretTileEntity loaded = fresh(trapState), client = fresh(trapState);
        // Loading the tag in another level restores both the disguise and the owner.
        loaded.m_142466_(saved);
        assertSame(bedrock, loaded.getData().getBlockState());
        assertTrue(loaded.authenticate(owner.m_20149_()));
        // The update packet carries the disguise to another block entity the same way.
        client.onDataPacket(null, (ClientboundBlockEntityDataPacket) be.m_58483_());
        assertSame(bedrock, client.getData().getBlockState());

        BlockState shown = level.m_8055_(trap);
        ModelData data = be.getModelData();
        // The model data carries both the disguise and the trap's real state, and the top face is
        // drawn with bedrock's texture.
        assertSame(bedrock, data.get(SecretModelData.SRM_BLOCKSTATE));
        assertSame(shown, data.get(SecretModelData.MODEL_MAP_STATE));
        assertEquals("minecraft:block/bedrock", quads(shown, data));
    }

    @Test
    void authenticationBase() {
        ServerLevel level = Fixtures.overworld();
        ServerPlayer owner = new ServerPlayer(level, "Steve"), other = new ServerPlayer(level, "Alex");
        BlockPos pos = new BlockPos(3, 64, 3);
        BlockState state = place(level, pos, BlockInit.BAMBOO_AUTHENTICATION_BASE.get().m_49966_());
        stick(owner, 7);
        // Binds Steve, so only his m_20149_ value authenticates.
        Host.useOn(owner, MAIN, pos);
        BambooAuthenticationBlockEntity be = (BambooAuthenticationBlockEntity) level.m_7702_(pos);
        assertTrue(be.authenticate(owner.m_20149_()));
        assertFalse(be.authenticate(other.m_20149_()));
        ServerLevel next = Fixtures.overworld();
        // The same state in a new level; loading the saved tag keeps the binding.
        place(next, pos, state);
        BambooAuthenticationBlockEntity loaded = (BambooAuthenticationBlockEntity) next.m_7702_(pos);
        loaded.m_142466_(be.m_187482_());
        assertTrue(loaded.authenticate(owner.m_20149_()));
        assertFalse(loaded.authenticate(other.m_20149_()));
    }

    /** Air modes find their item by item in the whole inventory, whatever its tag, so they act again and again. */
    @Test
    void configuratorAirModesFindTheirItemByItem() {
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Steve");
        ItemStack stick = stick(p, 1), helmet = new ItemStack(ItemInit.BAMBOO_FLY_HELMET.get());
        ItemStack elytra = new ItemStack(ItemInit.BAMBOO_ELYTRA.get()), worn = new ItemStack(ItemInit.BAMBOO_ELYTRA.get());
        ItemStack hammer = new ItemStack(ItemInit.BAMBOO_REPAIR_HAMMER.get());
        // The hammer gets m_41721_(3) before going into slot 7.
        hammer.m_41721_(3);
        p.m_150109_().m_6836_(3, helmet);
        p.m_150109_().m_6836_(4, elytra);
        p.m_150109_().m_6836_(7, hammer);
        p.m_8061_(EquipmentSlot.CHEST, worn);
        Host.use(p, MAIN);
        // Two uses in mode 1 leave isFly false.
        Host.use(p, MAIN);
        assertFalse(helmet.m_41783_().m_128471_("isFly"));
        mode(stick, 0);
        Host.use(p, MAIN);
        Host.use(p, MAIN);
        // Two uses in mode 0 leave the elytra's BoostTick at 50.
        assertEquals(50, elytra.m_41783_().m_128451_("BoostTick"));
        mode(stick, 3);
        Host.use(p, MAIN);
        // While slot 7 holds the hammer, the mode-3 use leaves the worn elytra without BoostTick.
        assertFalse(worn.m_41783_().m_128441_("BoostTick"));
        p.m_150109_().m_6836_(7, ItemStack.f_41583_);
        Host.use(p, MAIN);
        // With slot 7 emptied, the mode-3 use gives the worn elytra BoostTick 100.
        assertEquals(100, worn.m_41783_().m_128451_("BoostTick"));
    }

    /** A trap clicked in mode 5 before any block was sampled is left as it is, with no message. */
    @Test
    void configuratorTrapBeforeAnySample() {
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Steve");
        BlockPos trap = new BlockPos(5, 64, 5);
        place(level, trap, BlockInit.BAMBOO_TRAP.get().m_49966_());
        // The trap starts dressed as bedrock, and the new mode-5 stick has sampled nothing.
        dress(level, trap, Blocks.f_50752_.m_49966_());
        stick(p, 5);
        Host.useOn(p, MAIN, trap);
        assertSame(Blocks.f_50752_.m_49966_(), disguise(level, trap));
        assertTrue(p.messages.isEmpty());
    }

    /** Both plates: a powered plate's entityInside and the trap's stepOn move entities without a second recheck;
     *  the trap spares only its bound owner (through stepOn too), and neither plate hurts a falling entity. */
    @Test
    void plateBranches() {
        ServerLevel level = Fixtures.overworld();
        ServerPlayer owner = new ServerPlayer(level, "Steve");
        BlockPos base = new BlockPos(20, 64, 0), trap = new BlockPos(22, 64, 0);
        place(level, base, BlockInit.BAMBOO_TRAP_BASE.get().m_49966_());
        place(level, trap, BlockInit.BAMBOO_TRAP.get().m_49966_());
        // The first item powers the base and schedules its tick.
        Host.entityInside(item(level, 20.5, 64.5, 0.5), base);
        ItemEntity late = item(level, 20.2, 64.2, 0.2);
        // A later entity on the already powered plate is still centred, but no second tick is
        // scheduled.
        Host.entityInside(late, base);
        assertEquals(new Vec3(20.5, 65, 0.5), late.m_20182_());
        assertEquals(1, level.scheduledTicks.size());

        stick(owner, 7);
        Host.useOn(owner, MAIN, trap);
        owner.setPos(22.1, 65, 0.1);
        // stepOn spares the bound owner but still schedules the trap's tick, making two.
        Host.stepOn(owner, trap);
        assertEquals(new Vec3(22.1, 65, 0.1), owner.m_20182_());
        assertEquals(2, level.scheduledTicks.size());
        ItemEntity stranger = item(level, 22.9, 65, 0.9);
        // An unbound entity stepping on the trap is centred.
        Host.stepOn(stranger, trap);
        assertEquals(new Vec3(22.5, 65, 0.5), stranger.m_20182_());
        // The second mode-7 click unbinds the owner, so the trap now moves him; no further tick is
        // scheduled.
        Host.useOn(owner, MAIN, trap);
        Host.entityInside(owner, trap);
        assertEquals(new Vec3(22.5, 65, 0.5), owner.m_20182_());
        assertEquals(2, level.scheduledTicks.size());
        // A fall of 10 onto either plate leaves m_21223_ at 20.
        Host.fallOn(owner, trap, 10);
        Host.fallOn(owner, base, 10);
        assertEquals(20, owner.m_21223_());
    }

    /** The disguise as the world views and the model see it, and how it is shaped by its neighbours' disguises. */
    @Test
    void disguiseViewsAndModel() {
        ServerLevel level = Fixtures.overworld();
        BlockPos trap = new BlockPos(7, 64, 7), lower = trap.m_7495_(), plain = new BlockPos(9, 64, 7);
        BlockState auth = BlockInit.BAMBOO_AUTHENTICATION_BASE.get().m_49966_(), bedrock = Blocks.f_50752_.m_49966_();
        BlockState trapState = place(level, trap, BlockInit.BAMBOO_TRAP.get().m_49966_());
        place(level, plain, auth);
        dress(level, trap, auth);
        // The view shows the disguise as the trap's state and builds a new block entity of the
        // disguise's type; a plain position passes the level's own entity through.
        DelegateWorld view = new DelegateWorld(level);
        assertSame(auth, view.m_8055_(trap));
        assertInstanceOf(BambooAuthenticationBlockEntity.class, view.m_7702_(trap));
        assertNotSame(level.m_7702_(trap), view.m_7702_(trap));
        assertSame(level.m_7702_(plain), view.m_7702_(plain));

        DummyIWorld dummy = new DummyIWorld(level);
        // The write at the trap stays inside the dummy, while the write at the plain position
        // reaches the level.
        dummy.m_7731_(trap, bedrock, 3);
        dummy.m_7731_(plain, bedrock, 3);
        assertSame(trapState, level.m_8055_(trap));
        assertSame(bedrock, dummy.m_8055_(trap));
        assertSame(bedrock, level.m_8055_(plain));

        // Wheat at age 5 as a disguise.
        BlockState wheat = Blocks.f_50092_.m_49966_().m_61124_(CropBlock.AGE, 5);
        // Over a trap base the wheat disguise is kept.
        place(level, lower, BlockInit.BAMBOO_TRAP_BASE.get().m_49966_());
        dress(level, trap, wheat);
        assertSame(wheat, disguise(level, trap));
        // Over a trap disguised as bedrock, the same wheat is refused and the disguise becomes
        // air.
        place(level, lower, trapState);
        dress(level, lower, bedrock);
        dress(level, trap, wheat);
        assertSame(Blocks.f_50016_.m_49966_(), disguise(level, trap));

        // With empty model data the trap draws its own texture.
        assertEquals("examplemod:block/bamboo_trap", quads(trapState, ModelData.EMPTY));
    }

    private static ItemStack stick(Player p, int mode) {
        ItemStack stick = new ItemStack(ItemInit.BAMBOO_CONFIGURATOR_STICK.get());
        // Only the main hand is set; the off hand is left as it was.
        p.m_21008_(MAIN, stick);
        return mode(stick, mode);
    }

    private static ItemStack mode(ItemStack stick, int mode) {
        // Writes StateMode straight into the stack's tag, skipping the sneaking cycle.
        stick.m_41783_().m_128405_("StateMode", mode);
        return stick;
    }

    private static BlockState place(ServerLevel level, BlockPos pos, BlockState state) {
        // Returns the state so callers can keep it for identity checks.
        level.m_46597_(pos, state);
        return state;
    }

    private static BlockState disguise(ServerLevel level, BlockPos pos) {
        return ((SecretTileEntity) level.m_7702_(pos)).getData().getBlockState();
    }

    /** The trap at pos takes the given disguise, as the configurator gives it. */
    private static void dress(ServerLevel level, BlockPos pos, BlockState disguise) {
        BlockState state = level.m_8055_(pos);
        ((BambooTrapBlock) state.m_60734_()).setupAppearance(pos, level, ItemStack.f_41583_, state, disguise);
    }

    private static boolean powered(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_61143_(BambooBaseTrapBlock.POWERED);
    }

    private static ItemEntity item(ServerLevel level, double x, double y, double z) {
        // A dry bamboo item entity is added to the level.
        ItemEntity item = new ItemEntity(level, x, y, z, new ItemStack(ItemInit.DRY_BAMBOO.get()));
        level.m_7967_(item);
        return item;
    }

    /** A trap's block entity in a level of another server (as a load or a client would have it). */
    private static SecretTileEntity fresh(BlockState trapState) {
        // Each call builds a new fixture level, so this entity shares no state with the one the
        // test saved from.
        ServerLevel level = Fixtures.overworld();
        place(level, new BlockPos(0, 70, 0), trapState);
        return (SecretTileEntity) level.m_7702_(new BlockPos(0, 70, 0));
    }

    /** The texture of the top face the baked model of a state draws with the given model data. */
    private static String quads(BlockState state, ModelData data) {
        var model = Minecraft.m_91087_().m_91289_().m_110910_(state);
        // Asks for the top-face quads with a new RandomSource and the given data; exactly one quad
        // is expected.
        var quads = model.getQuads(state, Direction.UP, RandomSource.m_216327_(), data, null);
        assertEquals(1, quads.size());
        return quads.get(0).texture.toString();
    }
}
