/*
 * JUnit tests for the armour items, each driven through Host. Players are built wearing items in
 * their armour slots. Key M presses, armour ticks, item uses and glides are then simulated, and
 * the tests check abilities, experience level, stack NBT, damage, rockets, particles and messages.
 * The M toggle is kept per player in CustomArmor.playersArmorToggle, and tests that press M first
 * point the client's local player at the player concerned.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.init.KeybindInit;
import com.lordafen.mod.tools.CustomArmor;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** OP armour and key M, bamboo elytra, fly helmet and fly supporter. */
class ArmourTest {

    @SafeVarargs
    private static ServerPlayer player(ServerLevel level, RegistryObject<Item>... worn) {
        ServerPlayer p = new ServerPlayer(level, "Alex");
        for (RegistryObject<Item> item : worn) p.m_8061_(((net.minecraft.world.item.ArmorItem) item.get()).m_40402_(), new ItemStack(item.get()));
        return p;
    }

    @SafeVarargs
    private static ServerPlayer player(RegistryObject<Item>... worn) {
        Host.load();
        // Calls Host.load first and takes the level from a new MinecraftServer. A second player
        // sharing that level is made through the other overload, passing the first player's
        // f_19853_.
        return player(new MinecraftServer().m_129783_(), worn);
    }

    /** The local player of the client, with no screen open. */
    private static void local(ServerPlayer p) {
        Minecraft.m_91087_().f_91074_ = p;
        Minecraft.m_91087_().f_91080_ = null;
    }

    /**
     * Messages recorded on p, turned into strings in the order they were sent.
     */
    private static List<String> texts(ServerPlayer p) { return p.messages.stream().map(Component::getString).toList(); }

    @Test
    void opArmourAndKeyM() {
        ServerPlayer p = player(ItemInit.X_RAY_HELMET, ItemInit.INVULNERABLE_CHESTPLATE, ItemInit.EXPERIENCE_LEGGINGS, ItemInit.HOVER_BOOTS);
        local(p);
        p.f_36078_ = 30;
        Host.keyPress(InputConstants.KEY_M);
        Host.armorTick(p);
        Abilities a = p.m_150110_();
        // One press and one tick set all five flags.
        assertTrue(p.f_19794_ && p.f_19811_ && a.f_35935_ && a.f_35936_ && a.f_35934_);
        assertEquals(26, p.f_36078_); // boots 1, chestplate 2, helmet 1; no gain from the leggings at 25 or more

        // A second press turns the toggle off: the next tick clears the three ability flags and
        // takes no level.
        Host.keyPress(InputConstants.KEY_M);
        Host.armorTick(p);
        assertFalse(a.f_35935_ || a.f_35936_ || a.f_35934_);
        assertEquals(26, p.f_36078_);
    }

    @Test
    void bambooElytra() {
        ServerPlayer p = player();
        p.setPos(10.5, 80, -3.5);
        p.setRot(126, -10);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.BAMBOO_ELYTRA.get()));
        // Using the elytra returns CONSUME, empties the hand and moves the item to the chest slot.
        assertEquals(InteractionResult.CONSUME, Host.use(p, InteractionHand.MAIN_HAND).m_19089_());
        assertTrue(p.m_21205_().m_41619_());
        ItemStack chest = p.m_6844_(EquipmentSlot.CHEST);
        assertSame(ItemInit.BAMBOO_ELYTRA.get(), chest.m_41720_());

        p.m_36320_();
        // After m_36320_, Host.glide(p, 100) must return 100 and leave the player gliding.
        assertEquals(100, Host.glide(p, 100));
        assertTrue(p.m_21255_());
        assertEquals(100, chest.m_41783_().m_128451_("BoostTick")); // BoostTick 0 moved on to the first setting
        assertEquals(5, chest.m_41773_()); // ticks 19, 39, 59, 79, 99 with no energy
        List<FireworkRocketEntity> rockets = p.f_19853_.entities.stream()
                .filter(e -> e instanceof FireworkRocketEntity).map(e -> (FireworkRocketEntity) e).toList();
        // A single rocket in 100 ticks at BoostTick 100, attached to the player.
        assertEquals(1, rockets.size());
        assertSame(p, rockets.get(0).attachedTo);

        List<Level.Particle> particles = p.f_19853_.particles;
        // 24 particles a tick for the only player in the level, over 100 ticks.
        assertEquals(100 * 24, particles.size());
        Level.Particle first = particles.get(0);
        // From the position (10.5, 80, -3.5) and rotation (126, -10), the first particle lies at x
        // 8.5, z -6.5 — offsets of -2 and -3 — at the same height, with count 2.
        assertEquals(List.of(ParticleTypes.f_123744_, 8.5, 80.0, -6.5, 2), List.of(first.type(), first.x(), first.y(), first.z(), first.count()));
        assertSame(p, first.to());
        assertEquals(List.of("item.lordafen.bambooElytra.100tick"), texts(p)); // no flight text on the action bar
    }

    @Test
    void flyHelmetAndFlySupporter() {
        ServerPlayer p = player();
        // A sneaking use sets isFly on the held stack; the standing use that follows moves the
        // item to its armour slot and empties the hand.
        for (RegistryObject<Item> item : List.of(ItemInit.BAMBOO_FLY_HELMET, ItemInit.BAMBOO_FLY_SUPPORTER)) {
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
            p.sneaking = true;
            Host.use(p, InteractionHand.MAIN_HAND);
            assertTrue(p.m_21205_().m_41783_().m_128471_("isFly"));
            p.sneaking = false;
            Host.use(p, InteractionHand.MAIN_HAND);
            assertTrue(p.m_21205_().m_41619_());
        }
        ItemStack helmet = p.m_6844_(EquipmentSlot.HEAD), supporter = p.m_6844_(EquipmentSlot.CHEST);
        assertSame(ItemInit.BAMBOO_FLY_HELMET.get(), helmet.m_41720_());
        assertSame(ItemInit.BAMBOO_FLY_SUPPORTER.get(), supporter.m_41720_());

        // With both pieces worn and flagged, one armour tick starts gliding.
        Host.armorTick(p);
        assertTrue(p.m_21255_());
        // 46.0 with the helmet and supporter both active, against 0.02 when only the helmet acts.
        assertEquals(46.0f, p.f_20887_);
        assertEquals(List.of(ParticleTypes.f_123778_, ParticleTypes.f_123755_, ParticleTypes.f_123792_,
                ParticleTypes.f_123778_, ParticleTypes.f_123755_, ParticleTypes.f_123792_),
                p.f_19853_.particles.stream().map(Level.Particle::type).toList()); // supporter (chest) ticks before helmet
        assertTrue(p.messages.isEmpty());

        // One point of damage short of the maximum, the supporter still keeps a 50-tick glide
        // going, and the helmet still allows elytra flight.
        supporter.m_41721_(supporter.m_41776_() - 1);
        assertEquals(50, Host.glide(p, 50));
        assertTrue(p.m_21255_());
        assertTrue(helmet.m_41720_().canElytraFly(helmet, p));
    }

    // The key M route and the level rules of the armour

    @Test
    void keyMIsHandedToTheClientsKeyMappings() {
        Host.load();
        // After loading, toggleOPArmor is among the client's f_92059_ mappings.
        assertTrue(List.of(Minecraft.m_91087_().f_91066_.f_92059_).contains(KeybindInit.toggleOPArmor));
    }

    @Test
    void keyMTakenOnlyWithNoScreenOpenAndMouseButtonsGoTheSameWay() {
        ServerPlayer p = player();
        local(p);
        // With a screen open, the M press is not taken, so the player has no toggle entry at all.
        Minecraft.m_91087_().f_91080_ = new Screen(Component.m_237113_("chat")) { };
        Host.keyPress(InputConstants.KEY_M);
        assertNull(CustomArmor.playersArmorToggle.get(p.m_20148_()));

        Minecraft.m_91087_().f_91080_ = null;
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton(0, 1)); // takes the press still counted on M
        assertEquals(Boolean.TRUE, CustomArmor.playersArmorToggle.get(p.m_20148_()));
    }

    @Test
    void opArmourNeedsSixLevelsAndTheToggle() {
        ServerPlayer p = player(ItemInit.X_RAY_HELMET);
        local(p);
        Abilities a = p.m_150110_();
        // Six levels with both flags set and the toggle off: one tick clears the flags and costs
        // nothing.
        p.f_36078_ = 6;
        a.f_35935_ = a.f_35936_ = true;
        Host.armorTick(p); // toggle not yet on
        assertFalse(a.f_35935_ || a.f_35936_);
        assertEquals(6, p.f_36078_);

        Host.keyPress(InputConstants.KEY_M);
        // With the toggle on at level 6, the flags are set and the helmet takes one level, from 6
        // to 5.
        Host.armorTick(p);
        assertTrue(a.f_35935_ && a.f_35936_);
        assertEquals(5, p.f_36078_);
        a.f_35934_ = true;
        Host.armorTick(p); // under 6: all cleared, no cost
        assertFalse(a.f_35935_ || a.f_35936_ || a.f_35934_);
        assertEquals(5, p.f_36078_);
    }

    @Test
    void opArmourLeavesACreativePlayersAbilitiesAndTakesNoRepairItem() {
        ServerPlayer p = player(ItemInit.X_RAY_HELMET);
        Abilities a = p.m_150110_();
        a.f_35934_ = a.f_35936_ = a.f_35937_ = true; // creative, toggle off
        // No local player and no key press here; all three flags remain set after the tick.
        Host.armorTick(p);
        assertTrue(a.f_35934_ && a.f_35936_ && a.f_35937_);

        ItemStack helmet = p.m_6844_(EquipmentSlot.HEAD);
        // DRY_BAMBOO is not accepted by the helmet's m_6832_.
        assertFalse(helmet.m_41720_().m_6832_(helmet, new ItemStack(ItemInit.DRY_BAMBOO.get())));
    }

    @Test
    void experienceLeggingsGiveALevelBelowSixAndWithTheToggleBelowTwentyFive() {
        ServerPlayer p = player(ItemInit.EXPERIENCE_LEGGINGS);
        local(p);
        p.f_36078_ = 5;
        Host.armorTick(p);
        assertEquals(6, p.f_36078_); // toggle off, below 6
        Host.armorTick(p);
        // At 6 with the toggle off, no further level is given.
        assertEquals(6, p.f_36078_);

        Host.keyPress(InputConstants.KEY_M);
        Host.armorTick(p);
        // With the toggle on, the gain goes past 6: from 6 to 7.
        assertEquals(7, p.f_36078_);
        p.f_36078_ = 5;
        p.m_150110_().f_35934_ = true;
        Host.armorTick(p); // the level is read once: one level, and under 6 the flags are cleared
        assertEquals(6, p.f_36078_);
        assertFalse(p.m_150110_().f_35934_);
        // From 24, two ticks give one level and stop at 25.
        p.f_36078_ = 24;
        Host.armorTick(p);
        Host.armorTick(p);
        assertEquals(25, p.f_36078_);

        // A second wearer in the same level; the press after local(other) goes to other's toggle
        // entry.
        ServerPlayer other = player((ServerLevel) p.f_19853_, ItemInit.EXPERIENCE_LEGGINGS);
        local(other);
        Host.keyPress(InputConstants.KEY_M);
        other.f_36078_ = 5;
        Host.armorTick(other);
        Host.armorTick(p); // p stops at 25; the other wearer goes on earning
        Host.armorTick(other);
        // other goes 5, 6, 7 over its two ticks, while p holds at 25.
        assertEquals(List.of(25, 7), List.of(p.f_36078_, other.f_36078_));
    }

    // Elytra: use, settings and boost interval

    @Test
    void elytraUseFailsOnATakenSlotAndSneakingUseCyclesTheBoost() {
        // The chest slot is already taken by the fly supporter.
        ServerPlayer p = player(ItemInit.BAMBOO_FLY_SUPPORTER);
        ItemStack elytra = new ItemStack(ItemInit.BAMBOO_ELYTRA.get());
        p.m_21008_(InteractionHand.MAIN_HAND, elytra);
        // FAIL, and the very same elytra stack stays in the hand.
        assertEquals(InteractionResult.FAIL, Host.use(p, InteractionHand.MAIN_HAND).m_19089_());
        assertSame(elytra, p.m_21205_());

        // Six sneaking uses step BoostTick through 100, 50, 20, 5 and Integer.MAX_VALUE, then back
        // to 200. Each use sends one message keyed to the new setting, and the chest slot keeps
        // the supporter.
        p.sneaking = true;
        int[] boost = new int[6];
        for (int i = 0; i < 6; i++) {
            Host.use(p, InteractionHand.MAIN_HAND);
            boost[i] = elytra.m_41783_().m_128451_("BoostTick");
        }
        assertArrayEquals(new int[]{100, 50, 20, 5, Integer.MAX_VALUE, 200}, boost);
        assertEquals(List.of("100tick", "50tick", "20tick", "5tick", "nonBoost", "200tick").stream().map(s -> "item.lordafen.bambooElytra." + s).toList(), texts(p));
        assertSame(ItemInit.BAMBOO_FLY_SUPPORTER.get(), p.m_6844_(EquipmentSlot.CHEST).m_41720_());
    }

    @Test
    void elytraFiresEveryBoostTickAndSendsTrailsToEveryPlayer() {
        ServerPlayer p = player(ItemInit.BAMBOO_ELYTRA);
        ServerPlayer other = player((ServerLevel) p.f_19853_);
        ItemStack chest = p.m_6844_(EquipmentSlot.CHEST);
        // BoostTick 5 over 20 ticks gives 20 / 5 = 4 rockets.
        chest.m_41783_().m_128405_("BoostTick", 5);
        p.m_36320_();
        Host.glide(p, 20);
        assertEquals(4, p.f_19853_.entities.stream().filter(e -> e instanceof FireworkRocketEntity).count());
        // Each player in the level gets 24 particles per tick: 20 × 24 = 480 go to other, and 20 ×
        // 48 = 960 in all.
        assertEquals(20 * 24, p.f_19853_.particles.stream().filter(x -> x.to() == other).count());
        assertEquals(20 * 48, p.f_19853_.particles.size());

        // At Integer.MAX_VALUE nothing is fired, so the count stays at the earlier 4.
        chest.m_41783_().m_128405_("BoostTick", Integer.MAX_VALUE);
        Host.glide(p, 20);
        assertEquals(4, p.f_19853_.entities.stream().filter(e -> e instanceof FireworkRocketEntity).count());
    }

    @Test
    void elytraEnergyIsKeptOnEachStack() {
        ServerPlayer p = player(ItemInit.BAMBOO_ELYTRA);
        ServerPlayer other = player((ServerLevel) p.f_19853_, ItemInit.BAMBOO_ELYTRA);
        ItemStack charged = p.m_6844_(EquipmentSlot.CHEST), empty = other.m_6844_(EquipmentSlot.CHEST);
        // 125 energy on this stack's NBT; the other player's elytra has none.
        charged.m_41783_().m_128405_("energy", 125); // as saved on the stack
        for (ServerPlayer flier : List.of(p, other)) {
            flier.m_36320_();
            Host.glide(flier, 20);
        }
        // 20 ticks use 100 energy, 5 a tick, leaving 25. The charged stack takes no damage, while
        // the empty one takes 1, as at tick 19 in bambooElytra.
        assertEquals(25, charged.m_41783_().m_128451_("energy"));
        assertEquals(List.of(0, 1), List.of(charged.m_41773_(), empty.m_41773_()));
    }

    // Fly helmet and supporter: the isFly flag and gliding already under way

    @Test
    void flyHelmetActsOnlyWithIsFlyAndStartsNoGlideUnderWay() {
        ServerPlayer p = player(ItemInit.BAMBOO_FLY_HELMET, ItemInit.BAMBOO_FLY_SUPPORTER);
        // Neither piece has isFly: no glide starts and no particles appear.
        Host.armorTick(p);
        assertFalse(p.m_21255_());
        assertTrue(p.f_19853_.particles.isEmpty());

        // isFly is set on the helmet only, with gliding already started through m_36320_ before
        // the tick.
        p.m_6844_(EquipmentSlot.HEAD).m_41783_().m_128379_("isFly", true);
        p.m_36320_();
        Host.armorTick(p);
        // Only the helmet acts: 0.02 instead of 46.0, and its 3 particles alone.
        assertEquals(0.02f, p.f_20887_);
        assertEquals(3, p.f_19853_.particles.size());
    }
}
