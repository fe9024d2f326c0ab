/*
 * Tests the multipurpose stick and the advanced configurator stick by driving them through Host
 * calls (use, use on a block, hit) on a fixture overworld. Each test then checks blocks, entities,
 * sounds, stack tags and the messages each player received. A sneaking use advances the held
 * item's StateMode by one, so a test reaches a mode by counting sneaking uses from the mode it is
 * in: the multipurpose stick wraps after 17 modes, the configurator after two. texts drains both
 * message lists, so each assertion sees only what was sent since the previous drain, and configure
 * runs the configurator's full read, book edit and write cycle to set one deep setting.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.SoundInit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Host;
import org.junit.jupiter.api.Test;

/** Multipurpose stick and advanced configurator stick, used as the host uses them. */
class StickTest {
    /**
     * hold always puts the item being exercised in MAIN and the item it works on (a book, a target
     * stick, a bow) in OFF.
     */
    static final InteractionHand MAIN = InteractionHand.MAIN_HAND, OFF = InteractionHand.OFF_HAND;
    /**
     * Message key prefixes; the expected lists below append a key suffix to them.
     */
    static final String MPS = "item.lordafen.multipurposeStick.", ACS = "item.lordafen.advancedconfigurator.";

    @Test
    void multipurposeStickAreaModes() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack stick = stick(p);
        // Seventeen sneaking uses go once round the whole cycle. Each use reports the mode it
        // enters, so the list runs from mode 1 (clearerNoDrop) to mode 16 (locking) and ends back
        // at mode 0 (clearer); every later count uses this order, e.g. five uses from 0 reach
        // copyAndPaste.
        sneakUses(p, 17);
        assertEquals(List.of(MPS + "clearerNoDrop", MPS + "clearerSilkTouch", MPS + "builder3d", MPS + "builder3dNoDrop",
                MPS + "copyAndPaste", MPS + "spawnerLightning", MPS + "spawnerChosenEntity", MPS + "teleporterAllPlayer",
                MPS + "teleporterAllItem", MPS + "teleporterAllEntity", MPS + "specificPlayer", MPS + "specificEntity",
                MPS + "speciesEntity", MPS + "chooseEntityByHit", MPS + "playSound", MPS + "locking", MPS + "clearer"), texts(p));
        // After the full cycle the stored mode has wrapped back to 0.
        assertEquals(0, stick.m_41783_().m_128451_("StateMode"));
        // mode 0: from, to, then the box is destroyed with drops
        set(p, 0, 64, 0, gold()); set(p, 1, 65, 1, diamond());
        // The first click sets the from corner and the second the to corner, each with a message;
        // the third click runs the action, and its position plays no part in this mode.
        click(p, 0, 64, 0); click(p, 1, 65, 1); click(p, 9, 9, 9);
        assertEquals(List.of("-: X: 0;Y: 64;Z: 0", "--: X: 1;Y: 65;Z: 1"), texts(p));
        // Both blocks of the box are removed, so the level's blocks map is left empty.
        assertTrue(p.f_19853_.blocks.isEmpty());
        // Mode 0 drops each removed block as an item at its block centre, e.g. (1,65,1) gives
        // 1.5,65.5,1.5.
        assertEquals(List.of("fake_gold_block@0.5,64.5,0.5", "fake_diamond_block@1.5,65.5,1.5"), drops(p));
        // mode 5: copy a box across x = 0, paste into a wider box: the overlap is copied
        sneakUses(p, 5); texts(p);
        set(p, -1, 64, 5, gold()); set(p, 0, 64, 5, diamond()); set(p, 1, 64, 5, gold());
        click(p, -1, 64, 5); click(p, 1, 64, 5);
        // Sneaking turns the next clicks into paste corners instead of copy corners.
        p.sneaking = true;
        click(p, 20, 64, 5); click(p, 23, 64, 5);
        assertEquals(List.of("C: 50%: X: -1;Y: 64;Z: 5", "C: 100%: X: 1;Y: 64;Z: 5", "P: 50%: X: 20;Y: 64;Z: 5", "P: 100%: X: 23;Y: 64;Z: 5"), texts(p));
        // The copy is 3 blocks wide (x -1..1) and the paste box 4 wide (x 20..23): the three
        // copied blocks land from x 20 and the fourth position stays air.
        assertEquals(List.of(gold(), diamond(), gold(), air()), row(p, 20, 64, 5, 4));
    }

    @Test
    void multipurposeStickOtherModes() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack stick = stick(p);
        // The teleport modes below act only within this radius of the player.
        configure(p, stick, "teleportRadius", "8");
        p.setPos(100, 64, 100);
        Creeper hit = creeper(p, 103, 64, 100);
        p.sneaking = true;
        // A sneaking hit stores the creeper's name even though the stick is in mode 0.
        Host.hit(p, hit);
        p.sneaking = false;
        assertEquals("entity.minecraft.creeper", stick.m_41783_().m_128461_("EntityNameToTeleport"));
        assertEquals("minecraft:creeper:entity.minecraft.creeper", texts(p).get(0));
        // From mode 0, seven uses reach spawnerChosenEntity; texts drops the mode message.
        sneakUses(p, 7); texts(p);
        // The stored entity type is spawned at the clicked block's x/z centre and at the block's
        // own y, giving 101.5, 64, 97.5.
        click(p, 101, 64, 97);
        // Index 2 follows the player (0) and the hit creeper (1) in the level's entity list.
        Entity spawned = p.f_19853_.entities.get(2);
        assertEquals(EntityType.CREEPER, spawned.m_6095_());
        assertEquals(new Vec3(101.5, 64, 97.5), spawned.m_20182_());
        // Five more uses reach mode 12 (specificEntity in the list above).
        sneakUses(p, 5); texts(p);
        Host.use(p, MAIN);
        // Both creepers lie about 3 blocks from (100,64,100), inside the radius of 8, so both are
        // moved onto the player.
        assertEquals(p.m_20182_(), hit.m_20182_());
        assertEquals(p.m_20182_(), spawned.m_20182_());
        assertEquals(List.of("entity.minecraft.creeper"), texts(p));
    }

    @Test
    void advancedConfiguratorStick() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack conf = new ItemStack(ItemInit.BAMBOO_ADVANCED_CONFIGURATOR_STICK.get());
        ItemStack target = new ItemStack(ItemInit.MULTIPURPOSE_STICK.get()), book = book("old", "page 2");
        hold(p, conf, target);
        // In mode 0 the configurator reads the off-hand item's settings into RawSettings as
        // key=value lines; comparing as a set ignores line order.
        Host.use(p, MAIN);
        assertEquals(Set.of("fastPaste=false", "shiftToCopy=false", "spawnerModeAmount=0", "teleportRadius=0"),
                Set.of(conf.m_41783_().m_128461_("RawSettings").split("\n")));
        // With two modes, each single sneaking use toggles between reading (0) and writing (1);
        // the message list below records every toggle.
        sneakUses(p, 1);
        hold(p, conf, book);
        // Writing to a book replaces only its first page with RawSettings, as the page 2 check
        // shows.
        Host.use(p, MAIN);
        // Edits the written text as a player would, changing two values.
        String page = page(book, 0).replace("teleportRadius=0", "teleportRadius=8").replace("fastPaste=false", "fastPaste=true");
        assertEquals("page 2", page(book, 1));
        // A new book holding only the edited page; reading it in mode 0 replaces RawSettings.
        book = book(page);
        sneakUses(p, 1);
        hold(p, conf, book);
        Host.use(p, MAIN);
        sneakUses(p, 1);
        hold(p, conf, target);
        Host.use(p, MAIN);
        assertEquals(List.of(ACS + "readSettingsFromItemCompleted", ACS + "writeDeepSettingsToItem", ACS + "writeSettingsToBookCompleted",
                ACS + "readDeepSettingsFromItem", ACS + "readSettingsFromBookCompleted", ACS + "writeDeepSettingsToItem",
                ACS + "writeSettingsToItemCompleted"), texts(p));
        // The text written back arrives typed: teleportRadius as an int and the two flags as
        // booleans.
        CompoundTag s = ((com.lordafen.mod.item.BaseSettingItem) target.m_41720_()).getSettingFromItemStack(target);
        assertEquals(8, s.m_128451_("teleportRadius"));
        assertTrue(s.m_128471_("fastPaste"));
        assertFalse(s.m_128471_("shiftToCopy"));
    }

    // ---- multipurpose stick: area modes ----

    @Test
    void fillModesOneToFourKeepOrDropAndFill() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        stick(p);
        // Each pass advances one mode, so the loop runs modes 1 to 4 in order.
        for (int mode = 1; mode <= 4; mode++) {
            sneakUses(p, 1);
            // Item entities from the previous pass are removed so drops reports only this pass.
            p.f_19853_.entities.removeIf(e -> e instanceof ItemEntity);
            set(p, 0, 64, 0, diamond()); set(p, 0, 65, 0, gold());
            // Corner, corner, then a click on the diamond block: in the fill modes this third
            // click chooses the block the box is filled with.
            click(p, 0, 64, 0); click(p, 0, 65, 0); click(p, 0, 64, 0);
            List<BlockState> column = List.of(p.f_19853_.m_8055_(new BlockPos(0, 64, 0)), p.f_19853_.m_8055_(new BlockPos(0, 65, 0)));
            List<String> drops = drops(p);
            switch (mode) {
                // Mode 1 clears the box with no drops.
                case 1 -> { assertEquals(List.of(air(), air()), column); assertEquals(List.of(), drops); }
                case 2 -> {
                    assertEquals(List.of(air(), air()), column);
                    // Mode 2 drops at the block's corner, e.g. 0.0,64.0,0.0, not at its centre.
                    assertEquals(List.of("fake_diamond_block@0.0,64.0,0.0", "fake_gold_block@0.0,65.0,0.0"), drops);
                    // Every item entity left in the level has a pickup delay of 10.
                    assertTrue(p.f_19853_.entities.stream().allMatch(e -> !(e instanceof ItemEntity i) || i.pickupDelay == 10));
                }
                // Mode 3 fills with diamond and drops both replaced blocks at their centres; mode
                // 4 fills with no drops.
                case 3 -> { assertEquals(List.of(diamond(), diamond()), column);
                    assertEquals(List.of("fake_diamond_block@0.5,64.5,0.5", "fake_gold_block@0.5,65.5,0.5"), drops); }
                default -> { assertEquals(List.of(diamond(), diamond()), column); assertEquals(List.of(), drops); }
            }
        }
    }

    @Test
    void pasteNeedsACopyAndFastPasteAndShiftToCopyChangeTheClicks() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack stick = stick(p);
        // The five mode messages stay queued, so noValidCopyBlock is the sixth text, at index 5.
        sneakUses(p, 5);
        p.sneaking = true;
        // A sneaking click in mode 5 is a paste, refused since nothing has been copied.
        click(p, 0, 64, 0);
        p.sneaking = false;
        assertEquals(MPS + "noValidCopyBlock", texts(p).get(5));
        configure(p, stick, "fastPaste", "true");
        set(p, 3, 64, 0, gold()); set(p, 2, 65, 1, diamond());
        // Copy box x 2..3, y 64..65, z 0..1, with min corner (2,64,0).
        click(p, 3, 64, 0); click(p, 2, 65, 1);
        p.sneaking = true;
        // With fastPaste one sneaking click pastes the whole copy with its min corner on the
        // clicked block: gold at (3,64,0) has offset (1,0,0) and lands at (11,70,10).
        click(p, 10, 70, 10);
        assertEquals(gold(), p.f_19853_.m_8055_(new BlockPos(11, 70, 10)));
        assertEquals(diamond(), p.f_19853_.m_8055_(new BlockPos(10, 71, 11)));
        // Two originals plus two copies; the air cells of the copied box add nothing.
        assertEquals(4, p.f_19853_.blocks.size());
        configure(p, stick, "shiftToCopy", "true");
        p.sneaking = true;
        // With shiftToCopy the sneaking clicks set the copy corners instead, here both on one
        // block, so the copy is that single diamond.
        click(p, 2, 65, 1); click(p, 2, 65, 1);
        p.sneaking = false;
        // A plain click now pastes, adding one block.
        click(p, 30, 64, 30);
        assertEquals(diamond(), p.f_19853_.m_8055_(new BlockPos(30, 64, 30)));
        assertEquals(5, p.f_19853_.blocks.size());
    }

    @Test
    void pasteAfterOnlyTheFirstCopyCornerIsRefused() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack stick = stick(p);
        configure(p, stick, "fastPaste", "true");
        sneakUses(p, 5); texts(p);
        // Only the first copy corner is set (C: 50%), so even a fast paste is refused.
        click(p, 0, 64, 0);
        p.sneaking = true;
        click(p, 10, 70, 10);
        assertEquals(List.of("C: 50%: X: 0;Y: 64;Z: 0", MPS + "noValidCopyBlock"), texts(p));
    }

    // ---- multipurpose stick: other modes ----

    @Test
    void lightningCountFollowsSpawnerModeAmount() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack stick = stick(p);
        // Six uses reach spawnerLightning.
        sneakUses(p, 6);
        // With spawnerModeAmount still 0 this click makes one bolt; after it is set to 3 the next
        // click makes three, four in all.
        click(p, 4, 64, 4);
        configure(p, stick, "spawnerModeAmount", "3");
        click(p, 4, 64, 4);
        List<Entity> bolts = p.f_19853_.entities.stream().filter(e -> e.m_6095_() == EntityType.f_20465_).toList();
        assertEquals(4, bolts.size());
        // The last bolt sits at the block's x/z centre and at y 64.
        assertEquals(new Vec3(4.5, 64, 4.5), bolts.get(3).m_20182_());
    }

    @Test
    void teleportModesPickTheirTargets() {
        Host.load();
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Alex"), bob = new ServerPlayer(level, "Bob"), cid = new ServerPlayer(level, "Cid");
        ItemStack stick = stick(p);
        configure(p, stick, "teleportRadius", "8");
        // Bob and Cid are far outside the radius of 8; only Bob is hit and stored below.
        p.setPos(100, 64, 100); bob.setPos(0, 64, 0); cid.setPos(0, 64, 9);
        Creeper near1 = creeper(p, 103, 64, 100), near2 = creeper(p, 100, 64, 104), far = creeper(p, 100, 64, 140);
        ItemEntity item = new ItemEntity(level, 98, 64, 100, new ItemStack(Items.f_42410_));
        level.m_7967_(item);
        Vec3 here = p.m_20182_();
        // Mode 14 stores each hit target: Bob as the player name and near1 as the entity name.
        sneakUses(p, 14);
        Host.hit(p, bob); Host.hit(p, near1);
        sneakUses(p, 14);                    // 11: the named player, wherever he is
        Host.use(p, MAIN);
        // Bob is moved onto the player from 100 blocks away, while Cid stays put.
        assertEquals(List.of(here, new Vec3(0, 64, 9)), List.of(bob.m_20182_(), cid.m_20182_()));
        // Bob's move goes through f_8906_, whose teleports list records the one destination.
        assertEquals(List.of(here), bob.f_8906_.teleports);
        sneakUses(p, 2);                     // 13: the first named entity in the radius
        Host.use(p, MAIN);
        // near1 and near2 are both creepers within the radius, but only near1 moves.
        assertEquals(List.of(here, new Vec3(100, 64, 104)), List.of(near1.m_20182_(), near2.m_20182_()));
        sneakUses(p, 13);                    // 9: item entities in the radius
        Host.use(p, MAIN);
        // Only the item entity moves; near2, though in range, stays.
        assertEquals(List.of(here, new Vec3(100, 64, 104)), List.of(item.m_20182_(), near2.m_20182_()));
        sneakUses(p, 1);                     // 10: every entity in the radius
        Host.use(p, MAIN);
        // near2, 4 blocks away, moves; far, 40 blocks away, and Cid at 0,64,9 stay.
        assertEquals(List.of(here, new Vec3(100, 64, 140), new Vec3(0, 64, 9)), List.of(near2.m_20182_(), far.m_20182_(), cid.m_20182_()));
        sneakUses(p, 15);                    // 8: every player of the level
        Host.use(p, MAIN);
        // This mode moves Cid however far away he is.
        assertEquals(here, cid.m_20182_());
    }

    @Test
    void hitStoresOnlyInMode14OrSneaking() {
        Host.load();
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Alex"), bob = new ServerPlayer(level, "Bob");
        ItemStack stick = stick(p);
        // In mode 0 without sneaking a hit stores nothing and sends nothing.
        Host.hit(p, bob);
        assertEquals(List.of(), texts(p));
        assertFalse(stick.m_41783_().m_128441_("PlayerNameToTeleport"));
        sneakUses(p, 14); texts(p);
        Host.hit(p, bob);
        assertEquals("literal{Bob}", stick.m_41783_().m_128461_("PlayerNameToTeleport"));
        // Hitting a player in mode 14 sends his name twice and stores no entity name.
        assertEquals(List.of("literal{Bob}", "literal{Bob}"), texts(p));
        assertFalse(stick.m_41783_().m_128441_("EntityNameToTeleport"));
    }

    @Test
    void bookPagesSetNamesSoundAndSecurityMessage() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack stick = stick(p);
        // Each page is "[tag]value"; a mode-0 use with the book in the off hand stores the text
        // after the first ']' under the paired key.
        String[][] cases = {{"[Player]Bob", "PlayerNameToTeleport"}, {"[Entity]entity.minecraft.creeper", "EntityNameToTeleport"},
                {"[Sound]lordafen:ambient.13", "SoundToPlay"}, {"[SecurityMessage]Hands off", "SecurityMessage"}};
        for (String[] c : cases) {
            hold(p, stick, book(c[0]));
            Host.use(p, MAIN);
            assertEquals(c[0].substring(c[0].indexOf(']') + 1), stick.m_41783_().m_128461_(c[1]));
            // Exactly one message is sent, not as an overlay, and its text is the page itself.
            assertEquals(List.of(false), p.messageOverlay);
            assertEquals(List.of(c[0]), texts(p));
        }
    }

    @Test
    void soundModePlaysTheSetSoundOrTheTwoOwnAtEveryPlayer() {
        Host.load();
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Alex"), bob = new ServerPlayer(level, "Bob");
        bob.setPos(10, 64, 20);
        ItemStack stick = stick(p);
        // Fifteen uses reach playSound; with no SoundToPlay set, each player gets SOUND_HUANROSE
        // then SOUND_13, so two players give four entries.
        sneakUses(p, 15);
        Host.use(p, MAIN);
        assertEquals(List.of(SoundInit.SOUND_HUANROSE.get(), SoundInit.SOUND_13.get(), SoundInit.SOUND_HUANROSE.get(), SoundInit.SOUND_13.get()),
                level.sounds.stream().map(s -> s.sound()).toList());
        // Entry 3 is Bob's second sound, played at his block centre: (10,64,20) gives
        // 10.5,64.5,20.5.
        assertEquals(List.of(10.5, 64.5, 20.5), List.of(level.sounds.get(3).x(), level.sounds.get(3).y(), level.sounds.get(3).z()));
        level.sounds.clear();
        // This use stores the sound name from the book; together with the next empty-handed use it
        // adds just two entries, both SOUND_13.
        hold(p, stick, book("[Sound]lordafen:ambient.13"));
        Host.use(p, MAIN);
        hold(p, stick, ItemStack.f_41583_);
        Host.use(p, MAIN);
        assertEquals(List.of(SoundInit.SOUND_13.get(), SoundInit.SOUND_13.get()), level.sounds.stream().map(s -> s.sound()).toList());
    }

    @Test
    void soundNamedByNoValidIdPlaysNothing() {
        Host.load();
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Alex");
        ItemStack stick = stick(p);
        hold(p, stick, book("[Sound]No such sound"));
        Host.use(p, MAIN);
        hold(p, stick, ItemStack.f_41583_);
        // After an invalid name is stored, mode 15 plays neither it nor the two default sounds.
        sneakUses(p, 15);
        Host.use(p, MAIN);
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void lockedStickRefusesOthersUntilItsOwnerUnlocks() {
        Host.load();
        ServerLevel level = Fixtures.overworld();
        ServerPlayer p = new ServerPlayer(level, "Alex"), bob = new ServerPlayer(level, "Bob");
        ItemStack stick = stick(p);
        // The book sets SecurityMessage, the text shown to other players who use the stick.
        hold(p, stick, book("[SecurityMessage]Hands off"));
        Host.use(p, MAIN);
        hold(p, stick, ItemStack.f_41583_);
        sneakUses(p, 16); texts(p);
        // In mode 16 the owner's use locks the stick.
        Host.use(p, MAIN);
        assertEquals(List.of(MPS + "locked"), texts(p));
        // Bob holds the very same ItemStack, so he shares its tag, mode and lock.
        hold(bob, stick, ItemStack.f_41583_);
        bob.sneaking = true;
        // Bob's sneaking use shows the message and leaves the mode at 16; a use on a block fails
        // with the same message.
        Host.use(bob, MAIN);
        assertEquals(InteractionResult.FAIL, Host.useOn(bob, MAIN, new BlockPos(0, 64, 0)));
        assertEquals(List.of("Hands off", "Hands off"), texts(bob));
        assertEquals(16, stick.m_41783_().m_128451_("StateMode"));
        // The owner's second use unlocks the stick.
        Host.use(p, MAIN);
        assertEquals(List.of(MPS + "unlocked"), texts(p));
        // bob.sneaking is still true, so this use now advances the mode, wrapping from 16 to 0.
        Host.use(bob, MAIN);
        assertEquals(0, stick.m_41783_().m_128451_("StateMode"));
    }

    // ---- advanced configurator stick ----

    @Test
    void writingWithNothingReadIsRefused() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack conf = new ItemStack(ItemInit.BAMBOO_ADVANCED_CONFIGURATOR_STICK.get()), target = new ItemStack(ItemInit.MULTIPURPOSE_STICK.get());
        hold(p, conf, target);
        sneakUses(p, 1); texts(p);
        // A write in mode 1 with nothing read yet is refused and leaves the target without
        // SETTING_ITEM_SETTINGS.
        Host.use(p, MAIN);
        assertEquals(List.of(ACS + "invalidSetting"), texts(p));
        assertFalse(target.m_41783_().m_128441_("SETTING_ITEM_SETTINGS"));
    }

    @Test
    void writingIntoABookWithNoPagesAddsThePage() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack conf = new ItemStack(ItemInit.BAMBOO_ADVANCED_CONFIGURATOR_STICK.get()), book = book();
        hold(p, conf, new ItemStack(ItemInit.MULTIPURPOSE_STICK.get()));
        Host.use(p, MAIN);
        sneakUses(p, 1); texts(p);
        hold(p, conf, book);
        // The book from book() has no pages; the write adds page 0 holding RawSettings.
        Host.use(p, MAIN);
        assertEquals(conf.m_41783_().m_128461_("RawSettings"), page(book, 0));
        assertEquals(List.of(ACS + "writeSettingsToBookCompleted"), texts(p));
    }

    @Test
    void bowSettingsAndStoredSettingsReadBackAsWritten() {
        Host.load();
        ServerPlayer p = new ServerPlayer(Fixtures.overworld(), "Alex");
        ItemStack bow = new ItemStack(ItemInit.SUPER_DRY_BAMBOO_BOW.get()), stick = new ItemStack(ItemInit.MULTIPURPOSE_STICK.get());
        // Each configure call leaves its target with one edited setting.
        configure(p, bow, "twentyFiveShotAccuracy", "7");
        configure(p, stick, "shiftToCopy", "true");
        ItemStack conf = new ItemStack(ItemInit.BAMBOO_ADVANCED_CONFIGURATOR_STICK.get());
        hold(p, conf, bow);
        Host.use(p, MAIN);
        assertEquals(Set.of("oneShotAccuracy=0", "twentyFiveShotAccuracy=7", "hundredShotAccuracy=0"), Set.of(conf.m_41783_().m_128461_("RawSettings").split("\n")));
        hold(p, conf, stick);
        // Reading a second item replaces RawSettings entirely: no bow keys remain.
        Host.use(p, MAIN);
        assertEquals(Set.of("fastPaste=false", "shiftToCopy=true", "spawnerModeAmount=0", "teleportRadius=0"), Set.of(conf.m_41783_().m_128461_("RawSettings").split("\n")));
    }

    // ---- fixtures ----

    static ItemStack stick(Player p) {
        // A new stack in the main hand with an empty off hand.
        ItemStack stick = new ItemStack(ItemInit.MULTIPURPOSE_STICK.get());
        hold(p, stick, ItemStack.f_41583_);
        return stick;
    }

    static void hold(Player p, ItemStack main, ItemStack off) { p.m_21008_(MAIN, main); p.m_21008_(OFF, off); }

    static void sneakUses(Player p, int n) {
        p.sneaking = true;
        // Each sneaking use advances the held item's mode by one; sneaking is reset afterwards, so
        // later clicks are plain unless a test sets it again.
        for (int i = 0; i < n; i++) Host.use(p, MAIN);
        p.sneaking = false;
    }

    /**
     * The InteractionResult is dropped; a test that needs it calls Host.useOn directly.
     */
    static void click(Player p, int x, int y, int z) { Host.useOn(p, MAIN, new BlockPos(x, y, z)); }

    static void set(Player p, int x, int y, int z, BlockState s) { p.f_19853_.m_46597_(new BlockPos(x, y, z), s); }

    static BlockState gold() { return BlockInit.FAKE_GOLD_BLOCK.get().m_49966_(); }
    static BlockState diamond() { return BlockInit.FAKE_DIAMOND_BLOCK.get().m_49966_(); }
    static BlockState air() { return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(); }

    static List<BlockState> row(Player p, int x, int y, int z, int n) {
        List<BlockState> out = new ArrayList<>();
        // Reads n positions along +x, e.g. n 4 from x 20 covers x 20..23.
        for (int i = 0; i < n; i++) out.add(p.f_19853_.m_8055_(new BlockPos(x + i, y, z)));
        return out;
    }

    static Creeper creeper(Player p, double x, double y, double z) {
        // The creeper joins the level's entity list, so list indexes follow creation order.
        Creeper c = EntityType.CREEPER.m_20615_(p.f_19853_);
        c.setPos(x, y, z);
        p.f_19853_.m_7967_(c);
        return c;
    }

    /** Non-empty item entities as "item@x,y,z". */
    static List<String> drops(Player p) {
        // Item entities with empty stacks are skipped; each item is named by its registry path
        // alone, without namespace, e.g. fake_gold_block.
        return p.f_19853_.entities.stream().filter(e -> e instanceof ItemEntity i && !i.stack.m_41619_()).map(e -> {
            ItemEntity i = (ItemEntity) e;
            return net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(i.stack.m_41720_()).m_135815_() + "@" + i.m_20185_() + "," + i.m_20186_() + "," + i.m_20189_();
        }).toList();
    }

    /** The texts of the messages sent since the last call, which clears them. */
    static List<String> texts(Player p) {
        // Fixtures.texts only reads, so both lists are cleared here to give the next call a fresh
        // start.
        List<String> out = Fixtures.texts(p);
        p.messages.clear();
        p.messageOverlay.clear();
        return out;
    }

    static ItemStack book(String... pages) {
        ItemStack book = new ItemStack(Items.f_42614_);
        ListTag list = new ListTag();
        // Pages go into a "pages" list in the given order; with no arguments the list is empty.
        for (String s : pages) list.add(StringTag.m_129297_(s));
        book.m_41784_().m_128365_("pages", list);
        return book;
    }

    /**
     * Reads the i-th string of the same pages list that book builds.
     */
    static String page(ItemStack book, int i) { return book.m_41783_().m_128437_("pages", 8).m_128778_(i); }

    /** Sets one deep setting as a player would: the advanced configurator reads the item, its text goes into a book that
     *  the player edits, then the configurator reads the book and writes it into the item. */
    static void configure(Player p, ItemStack target, String key, String value) {
        // The player's hands are saved so the call leaves them as it found them.
        ItemStack conf = new ItemStack(ItemInit.BAMBOO_ADVANCED_CONFIGURATOR_STICK.get()), main = p.m_21205_(), off = p.m_21206_();
        hold(p, conf, target);
        // Sneaking is turned off so this first use reads (mode 0) rather than advancing the new
        // configurator's mode.
        p.sneaking = false;
        Host.use(p, MAIN);
        // Replaces the key's whole value up to the end of its line, e.g. "teleportRadius=0"
        // becomes "teleportRadius=8"; key is used as a regular expression.
        String raw = conf.m_41783_().m_128461_("RawSettings").replaceAll(key + "=[^\n]*", key + "=" + value);
        hold(p, conf, book(raw));
        Host.use(p, MAIN);
        // One sneaking use moves the configurator to mode 1, so the next use writes.
        sneakUses(p, 1);
        hold(p, conf, target);
        Host.use(p, MAIN);
        hold(p, main, off);
        // Drops the configurator's messages so callers see none of them.
        texts(p);
    }
}
