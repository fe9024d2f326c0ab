/*
 * Drives the mod's items through Host.use, Host.hit, Host.finishUsing and Host.burnTime in a
 * fixture overworld, then checks what each action left behind: stack damage and tags, spawned
 * entities, effects, attributes, cooldowns, recorded sounds and the player's messages read through
 * texts. The helpers holding, sneaking and count build players and tally entities for the tests.
 * Two items keep their mode in a stateMode field on the shared item object rather than on the
 * stack, so their tests reset it to 0 before counting results.
 */
package com.lordafen.mod.item;

import static com.lordafen.mod.Fixtures.overworld;
import static com.lordafen.mod.Fixtures.texts;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ItemInit;
import com.lordafen.mod.tileentities.BambooAirMissileBlockEntity;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Host;
import org.junit.jupiter.api.Test;

/** Items that act on use or on a hit, run as the host runs them. */
class ItemUseTest {
    /**
     * Each call gets the item from the supplier and puts a new stack of it in the main hand of a
     * new player named "p", so tests never share a stack.
     */
    static ServerPlayer holding(ServerLevel level, Supplier<Item> item) {
        ServerPlayer p = new ServerPlayer(level, "p");
        p.m_21008_(MAIN_HAND, new ItemStack(item.get()));
        return p;
    }

    /**
     * Returns the same player so it can wrap a call inline; the flag stays set until a test clears
     * it, so every later use by that player is a sneaking use too.
     */
    static ServerPlayer sneaking(ServerPlayer p) { p.sneaking = true; return p; }

    /**
     * Compares entity types by identity; the player itself is in level.entities, so it only counts
     * toward its own type.
     */
    static long count(Level level, EntityType<?> type) { return level.entities.stream().filter(e -> e.m_6095_() == type).count(); }

    @Test
    void bambooKnife() {
        ServerLevel level = overworld();
        ServerPlayer p = holding(level, ItemInit.BAMBOO_KNIFE::get), target = new ServerPlayer(level, "t");
        ItemStack knife = p.m_21205_();
        // In normal mode one hit adds 150 to the knife's damage and 3 to the attacker's counter.
        Host.hit(p, target);
        assertEquals(150, knife.m_41773_());
        assertEquals(3, p.f_36078_);
        Host.use(sneaking(p), MAIN_HAND);
        assertTrue(knife.m_41783_().m_128471_("isBruteForce"));
        assertEquals(List.of("item.lordafen.bambooKnife.option.falseBruteForce"), texts(p));
        // In brute-force mode the same hit adds 7500 damage (150 to 7650) and 100 to the attacker
        // (3 to 103), while the target's counter stays 0.
        Host.hit(p, target);
        assertEquals(7650, knife.m_41773_());
        assertEquals(103, p.f_36078_);
        assertEquals(0, target.f_36078_);
    }

    @Test
    void knifeModeToggleAndHitsByNonPlayers() {
        ServerLevel level = overworld();
        ServerPlayer p = holding(level, ItemInit.BAMBOO_KNIFE::get), target = new ServerPlayer(level, "t");
        ItemStack knife = p.m_21205_();
        Creeper creeper = new Creeper(EntityType.CREEPER, level);
        // Calls the item's hit method directly with a creeper as attacker, which skips Host.hit;
        // two normal hits cost 150 each, 300 in all, and only the player target is checked.
        knife.m_41720_().m_7579_(knife, target, creeper);
        knife.m_41720_().m_7579_(knife, new Creeper(EntityType.CREEPER, level), creeper);
        assertEquals(1, target.f_36078_);
        assertEquals(300, knife.m_41773_());
        Host.use(p, MAIN_HAND); // not sneaking: the mode stays
        Host.use(sneaking(p), MAIN_HAND);
        // The flag set on the previous line is still on, so these two uses toggle as well: three
        // toggles leave brute force on, and index 1 holds the second toggle's message because the
        // plain use before them added none.
        Host.use(p, MAIN_HAND);
        Host.use(p, MAIN_HAND);
        assertTrue(knife.m_41783_().m_128471_("isBruteForce"));
        assertEquals("item.lordafen.bambooKnife.option.trueBruteForce", texts(p).get(1));
        // With a creeper attacker a brute-force hit adds 25 to the target (1 to 26) and 7500 to
        // the damage (300 to 7800).
        knife.m_41720_().m_7579_(knife, target, creeper);
        assertEquals(26, target.f_36078_);
        assertEquals(7800, knife.m_41773_());
        knife.m_41720_().m_7579_(knife, target, creeper); // 15300 of 10000: breaks
        // The break is reported for the creeper's main-hand slot, because the creeper is the
        // attacker passed in.
        assertEquals(List.of(EquipmentSlot.MAINHAND), creeper.brokenSlots);
        assertTrue(knife.m_41619_());
    }

    @Test
    void poisonScythe() {
        ServerLevel level = overworld();
        ServerPlayer p = holding(level, ItemInit.POISON_SCYTHE::get), target = new ServerPlayer(level, "t");
        Host.hit(p, target);
        List<MobEffect> kinds = List.of(MobEffects.f_19614_, MobEffects.f_19617_, MobEffects.f_19618_, MobEffects.f_19605_, MobEffects.f_19606_);
        // Comparing with a List checks order as well as membership, so this relies on the effects
        // map keeping the order the effects were applied in.
        assertEquals(kinds, List.copyOf(p.effects.keySet()));
        assertEquals(List.of(40, 100, 100, 100, 100), p.effects.values().stream().map(e -> e.duration).toList());
        assertTrue(p.effects.values().stream().allMatch(e -> e.amplifier == 5));
        assertEquals(List.of(MobEffects.f_19614_), List.copyOf(target.effects.keySet()));
        assertEquals(200, target.effects.get(MobEffects.f_19614_).duration);
        assertEquals(5, target.effects.get(MobEffects.f_19614_).amplifier);
        assertEquals(1, p.m_21205_().m_41773_());
    }

    @Test
    void bambooRepairHammer() {
        ServerPlayer p = holding(overworld(), ItemInit.BAMBOO_REPAIR_HAMMER::get);
        ItemStack hammer = p.m_21205_(), off = new ItemStack(ItemInit.APPLE_KNIFE.get()), inv = new ItemStack(ItemInit.APPLE_KNIFE.get()), apple = new ItemStack(Items.f_42410_);
        for (int i = 0; i < 4; i++) Host.use(p, MAIN_HAND);
        assertEquals(List.of("item.lordafen.repairHammer.repairOffhand", "item.lordafen.repairHammer.repairAll",
                "item.lordafen.repairHammer.repairAllIncludeNonRepairItem", "item.lordafen.repairHammer.repairSelf"), texts(p));
        assertEquals(0, hammer.m_41783_().m_128451_("StateMode"));
        hammer.m_41721_(1000);
        off.m_41721_(500);
        inv.m_41721_(500);
        p.m_21008_(OFF_HAND, off);
        // The knife in slot 5 and the apple in slot 6 show whether a repair reached the inventory;
        // in mode 0 both stay as they were.
        p.m_150109_().m_6836_(5, inv);
        p.m_150109_().m_6836_(6, apple);
        Host.use(sneaking(p), MAIN_HAND);
        // mode 0 repairs the hammer alone: -300 +200
        assertEquals(900, hammer.m_41773_());
        assertEquals(500, inv.m_41773_());
        assertEquals(500, off.m_41773_());
        assertFalse(apple.m_41782_());
    }

    @Test
    void hammerModesRepairOnlyWhatTheyName() {
        // mode 1: off hand -200 +200; mode 2: damaged off hand -200 +400; mode 3: off hand, apple -200 +400 each; mode 4: nothing
        List<List<Integer>> hammerAndOffHand = List.of(List.of(1200, 300), List.of(1400, 300), List.of(1800, 300), List.of(1000, 500));
        for (int mode = 1; mode <= 4; mode++) {
            // A new level and player for each mode, so damage from the previous mode does not
            // carry over.
            ServerPlayer p = sneaking(holding(overworld(), ItemInit.BAMBOO_REPAIR_HAMMER::get));
            ItemStack hammer = p.m_21205_(), off = new ItemStack(ItemInit.APPLE_KNIFE.get());
            hammer.m_41783_().m_128405_("StateMode", mode);
            hammer.m_41721_(1000);
            off.m_41721_(500);
            p.m_21008_(OFF_HAND, off);
            p.m_150109_().m_6836_(6, new ItemStack(Items.f_42410_));
            Host.use(p, MAIN_HAND);
            // Worked totals: mode 2 gives 1000 + 400 = 1400, mode 3 gives 1000 + 400 + 400 = 1800
            // for the off hand and the apple, and in mode 4 both values stay as set.
            assertEquals(hammerAndOffHand.get(mode - 1), List.of(hammer.m_41773_(), off.m_41773_()), "mode " + mode);
        }
    }

    @Test
    void sickleAndHammer() {
        ServerPlayer p = holding(overworld(), ItemInit.HAMMER::get);
        p.m_21008_(OFF_HAND, new ItemStack(ItemInit.SICKLE.get()));
        Host.use(p, MAIN_HAND);
        assertTrue(p.m_20145_() && p.m_20147_());
        // Using the off-hand sickle with the same pair held turns both flags off again.
        Host.use(p, OFF_HAND);
        assertFalse(p.m_20145_() || p.m_20147_());
    }

    @Test
    void sickleAndHammerPairsAndUndoing() {
        ServerPlayer p = holding(overworld(), ItemInit.SICKLE::get);
        p.m_21008_(OFF_HAND, new ItemStack(ItemInit.SICKLE.get()));
        // Two sickles do not form a pair, so the use changes neither flag.
        Host.use(p, MAIN_HAND);
        assertFalse(p.m_20145_() || p.m_20147_());
        p.m_21008_(OFF_HAND, new ItemStack(ItemInit.HAMMER.get()));
        Host.use(p, MAIN_HAND);
        assertTrue(p.m_20145_() && p.m_20147_());
        p.m_21008_(OFF_HAND, ItemStack.f_41583_);
        p.m_6842_(false); // invulnerable alone is undone too, with no pair held
        // With the off hand empty and one flag already cleared by hand, the use still clears the
        // other one.
        Host.use(p, MAIN_HAND);
        assertFalse(p.m_20145_() || p.m_20147_());
    }

    @Test
    void minecraftItem() {
        ServerLevel level = overworld();
        ServerPlayer p = holding(level, ItemInit.MINECRAFT::get);
        ((MinecraftHmm) ItemInit.MINECRAFT.get()).stateMode = 0;
        p.setPos(4.5, 70, -2.5);
        for (int i = 1; i <= 12; i++) {
            Host.use(p, MAIN_HAND);
            // Uses 1 to 8 spawn nothing; use 9 spawns five TNT at once, and uses 10 to 12 add
            // none, so the count stays 5.
            assertEquals(i >= 9 ? 5 : 0, count(level, EntityType.TNT), "use " + i);
        }
        // Twelve uses produce eleven messages, say1 through say11.
        assertEquals(java.util.stream.IntStream.rangeClosed(1, 11).mapToObj(i -> "item.lordafen.minecraftHmm.say" + i).toList(), texts(p));
        for (Entity e : level.entities)
            if (e instanceof PrimedTnt t) assertTrue(t.fuse == 150 && t.owner == p && t.x == 4.5 && t.y == 70 && t.z == -2.5);
        assertEquals(20, p.m_36335_().cooldowns.get(ItemInit.MINECRAFT.get()));
        // After the cycle the next use starts over at say1, which becomes the twelfth message,
        // index 11.
        Host.use(p, MAIN_HAND); // a new cycle
        assertEquals("item.lordafen.minecraftHmm.say1", texts(p).get(11));
    }

    @Test
    void witherStaff() {
        ServerLevel level = overworld();
        ServerPlayer p = holding(level, ItemInit.WITHER_STAFF::get);
        ((TNTStaffItem) ItemInit.WITHER_STAFF.get()).stateMode = 0;
        Host.use(p, MAIN_HAND);
        // Index 0 is the player itself, so the skull is the second entity and the total is 2.
        WitherSkull skull = (WitherSkull) level.entities.get(1);
        assertTrue(skull.dangerous && skull.owner == p && skull.speed == 15f);
        assertEquals(2, level.entities.size());
        assertEquals(SoundEvents.f_11857_, level.sounds.get(0).sound());
        assertEquals(50, p.m_36335_().cooldowns.get(ItemInit.WITHER_STAFF.get()));
        // A sneaking use only switches the mode and shows its message; it spawns nothing, so the
        // entity count stays 2.
        Host.use(sneaking(p), MAIN_HAND);
        assertEquals(List.of("item.lordafen.witherStaff.25witherOnly"), texts(p));
        assertEquals(2, level.entities.size());
    }

    @Test
    void witherStaffModesAndWrap() {
        ServerLevel level = overworld();
        ServerPlayer p = holding(level, ItemInit.WITHER_STAFF::get);
        ((TNTStaffItem) ItemInit.WITHER_STAFF.get()).stateMode = 0;
        // Each pass switches mode while sneaking and then fires once: 25 skulls, then 25 primed
        // TNT, then 25 TNT minecarts, then a single skull back in mode 0.
        for (int i = 0; i < 4; i++) {
            p.sneaking = true;
            Host.use(p, MAIN_HAND);
            p.sneaking = false;
            Host.use(p, MAIN_HAND);
        }
        assertEquals(List.of("item.lordafen.witherStaff.25witherOnly", "item.lordafen.witherStaff.tntOnly",
                "item.lordafen.witherStaff.tntMinecartOnly", "item.lordafen.witherStaff.1witherOnly"), texts(p));
        // 25 skulls from the first mode plus 1 from mode 0 give 26.
        assertEquals(26, count(level, EntityType.WITHER_SKULL));
        assertEquals(25, count(level, EntityType.TNT_MINECART));
        assertEquals(25, level.entities.stream().filter(e -> e instanceof PrimedTnt t && t.fuse == 400).count());
        // The eight uses, four switches and four firings, leave eight recorded sounds.
        assertEquals(8, level.sounds.size());
    }

    @Test
    void fuels() {
        // load runs before any burnTime lookup; the expected list matches the five items in the
        // order given.
        Host.load();
        List<Integer> times = java.util.stream.Stream.of(ItemInit.BAMCOAL, ItemInit.SUPERBAMCOAL, ItemInit.BAMBOO_DUST, ItemInit.BAMBOO_REACTANT, ItemInit.BAMBOO_WASTE)
                .map(i -> Host.burnTime(new ItemStack(i.get()), RecipeType.f_44108_)).toList();
        assertEquals(List.of(100000, 480000, 2000, 800000, 2000), times);
    }

    @Test
    void foodsAndGoldenHolyCup() {
        ServerPlayer p = holding(overworld(), ItemInit.BAMBOO_RICE::get);
        Host.use(p, MAIN_HAND);
        // Starting to eat sets a 32-tick use; finishUsing then completes it without ticking.
        assertEquals(32, p.useItemRemaining);
        Host.finishUsing(p);
        assertEquals(9, p.effects.size());
        assertEquals(25, p.effects.get(MobEffects.f_19616_).amplifier);
        assertTrue(p.m_21205_().m_41619_());
        p.m_21008_(MAIN_HAND, new ItemStack(ItemInit.GOLDEN_HOLY_CUP.get()));
        // Health is set to 5 so the rise to 17 after drinking, a gain of 12, can be seen.
        p.m_21153_(5);
        Host.use(p, MAIN_HAND);
        assertEquals(100, p.useItemRemaining);
        assertEquals(UseAnim.DRINK, p.useItem.m_41780_());
        Host.finishUsing(p);
        assertEquals(17, p.m_21223_());
        List<Attribute> attrs = List.of(Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22285_, Attributes.f_22281_, Attributes.f_22282_,
                Attributes.f_22283_, Attributes.f_22278_, Attributes.f_22286_, Attributes.f_22279_);
        // Each value is compared in the order of the attrs list above.
        assertEquals(List.of(2500.0, 3000.0, 3000.0, 3000.0, 3000.0, 3000.0, 3000.0, 3009.0, 2.0), attrs.stream().map(a -> p.m_21051_(a).m_22115_()).toList());
        assertTrue(p.f_19794_);
        // Unlike the rice, the cup is not used up: the stack still holds 1.
        assertEquals(1, p.m_21205_().m_41613_());
    }

    @Test
    void foodsAsTheHostReadsThem() {
        ServerLevel level = overworld();
        List<Supplier<Item>> foods = List.of(ItemInit.BAMBOO_RICE::get, ItemInit.CANNABIS_CIGARETTE::get, ItemInit.SUPER_RICH_CALORIED_NUTRITION_BAR::get,
                ItemInit.COMPRESSED_BAMBOO_SAPLING::get, ItemInit.GOLDEN_HOLY_CUP::get);
        List<String> read = foods.stream().map(f -> {
            FoodProperties food = f.get().m_41473_();
            ServerPlayer full = holding(level, f); // food level 20: only always-edible food starts
            Host.use(full, MAIN_HAND);
            // Each entry reads nutrition, saturation, effect count, whether a use began on a full
            // player (usingHand non-null), then m_38748_ and m_5812_.
            return food.m_38744_() + " " + food.m_38745_() + " " + food.m_38749_().size() + " " + (full.usingHand != null) + " "
                    + food.m_38748_() + " " + f.get().m_5812_(full.m_21205_());
        }).toList();
        assertEquals(List.of("15 18.5 10 true false true", "-1 -1.0 5 true false true", "200 1000.0 0 false false true",
                "25 40.0 0 false false true", "2 3.0 6 true false true"), read);
    }

    @Test
    void teleporterOrb() {
        ServerPlayer p = sneaking(holding(overworld(), ItemInit.TELEPORTER_ORB::get));
        p.setPos(-3.7, 64, 3.7);
        Host.use(p, MAIN_HAND);
        // A sneaking use stores the floored block position: -3.7 becomes -4 and 3.7 becomes 3,
        // while 64 stays 64.
        assertArrayEquals(new int[]{-4, 64, 3}, p.m_21205_().m_41783_().m_128465_("PositionTeleporterOrb"));
        p.sneaking = false;
        p.setPos(100, 80, 100);
        p.setRot(90, 30);
        Host.use(p, MAIN_HAND);
        // A plain use moves the player to the stored integers exactly, not to block centres, with
        // one teleport recorded and the rotation unchanged.
        assertEquals(List.of(-4.0, 64.0, 3.0), List.of(p.x, p.y, p.z));
        assertEquals(1, p.f_8906_.teleports.size());
        assertEquals(List.of(90f, 30f), List.of(p.m_146908_(), p.m_146909_()));
    }

    @Test
    void teleporterOrbWithoutAWholePosition() {
        ServerPlayer p = holding(overworld(), ItemInit.TELEPORTER_ORB::get);
        p.setPos(7, 70, 7);
        // The first use has nothing stored and does not move the player.
        Host.use(p, MAIN_HAND);
        p.m_21205_().m_41784_().m_128385_("PositionTeleporterOrb", new int[]{1, 2});
        // A stored array of only two values also does not move the player, and no teleport is
        // recorded.
        Host.use(p, MAIN_HAND);
        assertEquals(List.of(7.0, 70.0, 7.0), List.of(p.x, p.y, p.z));
        assertTrue(p.f_8906_.teleports.isEmpty());
    }

    @Test
    void dimensionalTeleporters() {
        ServerLevel overworld = overworld();
        ServerLevel nether = overworld.m_7654_().m_129880_(Level.f_46429_);
        ServerPlayer p = holding(overworld, ItemInit.NETHER_TELEPORTER::get);
        Host.use(p, MAIN_HAND);
        // The message is the target dimension key's string form.
        assertEquals(List.of(Level.f_46429_.toString()), texts(p));
        assertSame(nether, p.f_19853_);
        // The player is moved from the overworld's entity list to the nether's.
        assertTrue(nether.entities.contains(p) && !overworld.entities.contains(p));
        assertTrue(nether.m_46473_().sections.isEmpty());
    }

    @Test
    void teleporterToTheLevelOneIsIn() {
        ServerLevel overworld = overworld();
        ServerPlayer p = holding(overworld, ItemInit.OVERWORLD_TELEPORTER::get);
        Host.use(p, MAIN_HAND);
        // Asking to go to the level one is already in shows the key, then failToTeleport, and
        // leaves the player where it was.
        assertEquals(List.of(Level.f_46428_.toString(), "item.lordafen.dimensionSlob.failToTeleport"), texts(p));
        assertSame(overworld, p.f_19853_);
    }

    @Test
    void bambooBombCoordinator() {
        ServerPlayer p = holding(overworld(), ItemInit.BAMBOO_BOMB_COORDINATOR::get);
        p.setPos(10.5, 70, -20.25);
        Host.use(p, MAIN_HAND);
        CompoundTag tag = p.m_21205_().m_41783_();
        // 10 is the NBT compound type id; the coordinate is written as a list of three compounds.
        assertEquals(3, tag.m_128437_("BambooBombCoordinate", 10).size());
        // Reading the tag back through the missile block entity gives the player's exact position,
        // fractions included.
        var target = new BambooAirMissileBlockEntity(new BlockPos(0, 64, 0), BlockInit.BAMBOO_AIR_MISSILE.get().m_49966_()).loadTagFromCoordinator(tag, p);
        assertEquals(List.of(10.5, 70.0, -20.25), List.of(target.destinationX, target.destinationY, target.destinationZ));
        assertEquals(List.of("item.lordafen.bombCoordinator.write"), texts(p));
    }

    @Test
    void taggedCoordinatorIsKept() {
        ServerPlayer p = holding(overworld(), ItemInit.BAMBOO_BOMB_COORDINATOR::get);
        ItemStack coord = p.m_21205_();
        assertFalse(coord.m_41720_().m_5812_(coord));
        ListTag old = new ListTag();
        old.add(new CompoundTag());
        coord.m_41784_().m_128365_("BambooBombCoordinate", old);
        Host.use(p, MAIN_HAND);
        // The same list object is still stored, so an existing coordinate is not overwritten, and
        // no message is sent.
        assertSame(old, coord.m_41783_().m_128437_("BambooBombCoordinate", 10));
        assertTrue(p.messages.isEmpty());
        assertTrue(coord.m_41720_().m_5812_(coord));
    }

    @Test
    void coordinatorUsedFromTheOffHandIsTheOneTagged() {
        ServerPlayer p = holding(overworld(), ItemInit.DRY_BAMBOO::get);
        ItemStack coord = new ItemStack(ItemInit.BAMBOO_BOMB_COORDINATOR.get());
        p.m_21008_(OFF_HAND, coord);
        // Using the off hand tags the off-hand coordinator, and the main-hand item gets no tag.
        Host.use(p, OFF_HAND);
        assertTrue(coord.m_41783_().m_128441_("BambooBombCoordinate"));
        assertFalse(p.m_21205_().m_41782_());
    }
}
