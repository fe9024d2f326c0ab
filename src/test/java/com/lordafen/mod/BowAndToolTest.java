/*
 * Tests the mod's bow, fishing rod, hammer, tiers and armour against fresh server levels. holding
 * places an item in a new player's main hand. Host.use and Host.release simulate drawing and
 * letting go, and shot lists the projectiles the level then holds. The bow keeps its mode as the
 * int "StateMode" in the stack tag: sneaking use advances it, and release fires by it. Optional
 * per-count inaccuracy lives in a "SETTING_ITEM_SETTINGS" sub-tag. Tool and armour stats are
 * checked against tables of expected values.
 */
package com.lordafen.mod;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.init.BlockInit;
import com.lordafen.mod.init.ItemInit;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** Super dry bamboo bow, crossbow, trident and fishing rod, bedrock hammer, tiers and armour. */
class BowAndToolTest {

    /**
     * Each call builds a new server level, so every player starts with no entities, sounds or
     * particles in its world.
     */
    private static ServerPlayer holding(Item item) {
        ServerPlayer player = new ServerPlayer(new MinecraftServer().m_129783_(), "Archer");
        player.m_21008_(MAIN_HAND, new ItemStack(item));
        return player;
    }

    /**
     * Keeps only Projectile entities, in the level's own order.
     */
    private static List<Projectile> shot(Level level) {
        return level.entities.stream().filter(Projectile.class::isInstance).map(Projectile.class::cast).toList();
    }

    @Test
    void superDryBambooBow() {
        Host.load();
        ServerPlayer player = holding(ItemInit.SUPER_DRY_BAMBOO_BOW.get());
        ItemStack bow = player.m_21205_();
        Level level = player.f_19853_;
        String[] labels = {"fireworkMode", "tridentMode", "tridentAndFollowMode", "enderPearlMode", "snowballMode",
                "fireballMode", "25arrow", "100arrow", "25firework", "100firework", "25trident", "100trident",
                "25enderPearl", "100enderPearl", "25snowball", "100snowball", "25fireball", "100fireball", "normalMode"};
        // Sneaking use only cycles the mode. After the i-th use the mode is (i + 1) % 19, and the
        // message names the mode just chosen: the first use sets mode 1 with "fireworkMode", and
        // the 19th returns to mode 0 with "normalMode".
        player.sneaking = true;
        for (int i = 0; i < 19; i++) {
            assertEquals(InteractionResult.CONSUME, Host.use(player, MAIN_HAND).m_19089_());
            assertEquals((i + 1) % 19, bow.m_41783_().m_128451_("StateMode"));
            assertEquals("item.lordafen.bambooBow.option." + labels[i], player.messages.get(i).getString());
        }
        // Cycling modes never starts drawing the bow.
        assertNull(player.useItem);

        player.sneaking = false;
        Host.use(player, MAIN_HAND);
        assertSame(bow, player.useItem);
        // A 20-tick release in mode 0 fires one flaming critical arrow with speed 15, knockback 15
        // and no spread. It costs the bow 1 durability and plays two sounds and two particle
        // kinds, in that order.
        Host.release(player, 20);
        List<Projectile> shot = shot(level);
        assertEquals(1, shot.size());
        Arrow arrow = assertInstanceOf(Arrow.class, shot.get(0));
        assertSame(player, arrow.owner);
        assertTrue(arrow.crit);
        assertEquals(3.0, arrow.m_36789_());
        assertEquals(15, arrow.knockback);
        assertTrue(arrow.m_6060_());
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.f_36705_);
        assertEquals(15f, arrow.speed);
        assertEquals(0f, arrow.inaccuracy);
        assertEquals(1, bow.m_41773_());
        assertEquals(List.of(SoundEvents.f_11687_, SoundEvents.f_11665_), level.sounds.stream().map(Level.Sound::sound).toList());
        assertEquals(List.of(ParticleTypes.f_123778_, ParticleTypes.f_123755_), level.particles.stream().map(Level.Particle::type).toList());
    }

    @Test
    void crossbowTridentAndFishingRod() {
        Host.load();
        assertInstanceOf(CrossbowItem.class, ItemInit.SUPER_DRY_BAMBOO_CROSSBOW.get());
        assertInstanceOf(TridentItem.class, ItemInit.BAMBOO_TRIDENT.get());
        // The crossbow and trident both have 32767 durability.
        assertEquals(32767, new ItemStack(ItemInit.SUPER_DRY_BAMBOO_CROSSBOW.get()).m_41776_());
        assertEquals(32767, new ItemStack(ItemInit.BAMBOO_TRIDENT.get()).m_41776_());

        ServerPlayer player = holding(ItemInit.SUPER_DRY_FISHING_ROD.get());
        ItemStack rod = player.m_21205_();
        Level level = player.f_19853_;
        // The first use casts a hook owned by the player, with luck 25 and lure speed 5.
        assertEquals(InteractionResult.CONSUME, Host.use(player, MAIN_HAND).m_19089_());
        FishingHook hook = player.f_36083_;
        assertEquals(List.of(hook), shot(level));
        assertSame(player, hook.owner);
        assertEquals(25, hook.luck);
        assertEquals(5, hook.lureSpeed);

        // With the hook grounded, the next use reels it in. That clears the player's hook, removes
        // the entity and costs the rod 2 durability.
        hook.inGround = true;
        Host.use(player, MAIN_HAND);
        assertNull(player.f_36083_);
        assertTrue(shot(level).isEmpty());
        assertEquals(2, rod.m_41773_());
        assertEquals(List.of(SoundEvents.f_11941_, SoundEvents.f_11939_), level.sounds.stream().map(Level.Sound::sound).toList());
        assertEquals(100, rod.m_41720_().m_6473_());
    }

    @Test
    void bedrockBreakingHammer() {
        Host.load();
        ServerPlayer player = holding(ItemInit.BEDROCK_BREAKING_NETHERITE_HAMMER.get());
        Level level = player.f_19853_;
        // The bedrock sits at y -64. Using the hammer on it clears the block and costs the hammer
        // 1 durability.
        BlockPos pos = new BlockPos(3, -64, 5);
        level.m_46597_(pos, Blocks.f_50752_.m_49966_());
        assertEquals(InteractionResult.CONSUME, Host.useOn(player, MAIN_HAND, pos));
        assertTrue(level.m_8055_(pos).isAir());
        assertEquals(1, player.m_21205_().m_41773_());
    }

    @Test
    void tiersAndArmour() {
        Host.load();
        // item: durability, harvest level, speed, damage bonus, enchantment value
        Object[][] tools = {
                {ItemInit.BAMBOO_KNIFE, 10000, 1, 0.1f, -0.9999f, 100},
                {ItemInit.APPLE_KNIFE, 1522, 2, 1f, 5f, 100},
                {ItemInit.POISON_SCYTHE, 234, 2, 4f, 5f, 100},
                {ItemInit.OVERPOWERED_BAMBOO_SWORD, 1000000, 7, 1000f, 1000f, 100},
                {ItemInit.OVERPOWERED_BAMBOO_AXE, 1000000, 7, 1000f, 1000f, 100},
                {ItemInit.OVERPOWERED_BAMBOO_PICKAXE, 1000000, 7, 1000f, 1000f, 100},
                {ItemInit.OVERPOWERED_BAMBOO_SPADE, 1000000, 7, 1000f, 1000f, 100},
                {ItemInit.OVERPOWERED_BAMBOO_HOE, 1000000, 7, 1000f, 1000f, 100},
                {ItemInit.BEDROCK_BREAKING_NETHERITE_HAMMER, 1000000, 7, 1000f, 1000f, 100},
                {ItemInit.BAMBOO_REPAIR_HAMMER, 10000, 1, 0.1f, -0.9999f, 100}};
        // Row layout follows the comment above. Speed is checked both on the tier and, for
        // diggers, on the item. The damage bonus is only checked when the tool is a SwordItem or a
        // DiggerItem.
        for (Object[] row : tools) {
            TieredItem tool = (TieredItem) ((RegistryObject<?>) row[0]).get();
            String at = tool.toString();
            assertEquals(row[1], new ItemStack(tool).m_41776_(), at);
            assertEquals(row[2], tool.m_43314_().m_6604_(), at);
            assertEquals(row[3], tool.m_43314_().m_6624_(), at);
            if (tool instanceof SwordItem sword) assertEquals(row[4], sword.m_43299_(), at);
            if (tool instanceof DiggerItem digger) {
                assertEquals(row[3], digger.getSpeed(), at);
                assertEquals(row[4], digger.m_40981_(), at);
            }
            assertEquals(row[5], tool.m_6473_(), at);
        }
        // armour: durability, defense, toughness, knockback resistance, enchantment value
        Object[][] armour = {
                {ItemInit.OVERPOWERED_BAMBOO_HAT, 16000, 255, 256000f, 1600f, 100},
                {ItemInit.X_RAY_HELMET, 6256, 0, 0f, 0f, 100},
                {ItemInit.BAMBOO_FLY_HELMET, 6256, 2, 122f, 255f, 100},
                {ItemInit.TET_HAT, 2400, 1, 4f, 3f, 2}};
        // Same pattern for armour, with durability read from a stack and the other stats read from
        // the item.
        for (Object[] row : armour) {
            ArmorItem piece = (ArmorItem) ((RegistryObject<?>) row[0]).get();
            String at = piece.toString();
            assertEquals(row[1], new ItemStack(piece).m_41776_(), at);
            assertEquals(row[2], piece.m_40404_(), at);
            assertEquals(row[3], piece.m_40405_(), at);
            assertEquals(row[4], piece.getKnockbackResistance(), at);
            assertEquals(row[5], piece.m_6473_(), at);
        }
    }

    // Bow: each mode fires its kind, count and speed; inaccuracy is the stored deep setting, else 0, 5 or 45
    @Test
    void bowModesFireTheirProjectilesWithDefaultOrStoredAccuracy() {
        Host.load();
        Object[][] modes = { // kind, count, speed
                {Arrow.class, 1, 15f}, {FireworkRocketEntity.class, 1, 17f}, {ThrownTrident.class, 1, 14.5f}, {null, 0, 0f},
                {ThrownEnderpearl.class, 1, 8f}, {Snowball.class, 1, 8f}, {LargeFireball.class, 1, 5f},
                {Arrow.class, 25, 15f}, {Arrow.class, 100, 15f}, {FireworkRocketEntity.class, 25, 17f},
                {FireworkRocketEntity.class, 100, 17f}, {ThrownTrident.class, 25, 14.5f}, {ThrownTrident.class, 100, 14.5f},
                {ThrownEnderpearl.class, 25, 8f}, {ThrownEnderpearl.class, 100, 8f}, {Snowball.class, 25, 8f},
                {Snowball.class, 100, 8f}, {LargeFireball.class, 25, 5f}, {LargeFireball.class, 100, 5f}};
        // All 19 modes run twice, once without stored settings and once with them. Each pass gets
        // a new player and level, so projectiles from earlier modes are not counted.
        for (boolean stored : new boolean[]{false, true}) {
            for (int mode = 0; mode < 19; mode++) {
                ServerPlayer player = holding(ItemInit.SUPER_DRY_BAMBOO_BOW.get());
                ItemStack bow = player.m_21205_();
                // The mode is written straight into the tag, so no sneak cycling is needed.
                bow.m_41783_().m_128405_("StateMode", mode);
                if (stored) {
                    CompoundTag settings = new CompoundTag();
                    settings.m_128405_("oneShotAccuracy", 7);
                    settings.m_128405_("twentyFiveShotAccuracy", 11);
                    settings.m_128405_("hundredShotAccuracy", 13);
                    bow.m_41783_().m_128365_("SETTING_ITEM_SETTINGS", settings);
                }
                Host.use(player, MAIN_HAND);
                Host.release(player, 20);
                int count = (int) modes[mode][1];
                // Inaccuracy depends on the shot count. For example, a 25-shot mode expects 5 by
                // default or 11 with settings. Mode 3 has count 0 and fires nothing, so its value
                // is never compared.
                float accuracy = count == 1 ? (stored ? 7 : 0) : count == 25 ? (stored ? 11 : 5) : (stored ? 13 : 45);
                List<Projectile> shot = shot(player.f_19853_);
                String at = "mode " + mode + (stored ? " stored" : "");
                assertEquals(count, shot.size(), at);
                for (Projectile p : shot) {
                    assertSame(modes[mode][0], p.getClass(), at);
                    assertSame(player, p.owner, at);
                    assertEquals(modes[mode][2], p.speed, at);
                    assertEquals(accuracy, p.inaccuracy, at);
                }
                // Only arrow modes wear the bow, one point per arrow; the 100-arrow mode costs 100
                // durability.
                assertEquals(modes[mode][0] == Arrow.class ? count : 0, bow.m_41773_(), at);
            }
        }
    }

    // Bow mode 3: the player is pushed and moved along the look; nothing is shot
    @Test
    void bowRiptideModeLaunchesThePlayer() {
        Host.load();
        ServerPlayer player = holding(ItemInit.SUPER_DRY_BAMBOO_BOW.get());
        player.m_21205_().m_41783_().m_128405_("StateMode", 3);
        player.setPos(1, 70, 2);
        // A pitch of -30 faces 30 degrees upward with yaw 0, so no sideways motion is expected.
        player.setRot(0, -30);
        Host.use(player, MAIN_HAND);
        Host.release(player, 20);
        assertTrue(shot(player.f_19853_).isEmpty());
        // With a scale of 3, up = sin 30° × 3 = 1.5 and ahead = cos 30° × 3 ≈ 2.598. Motion is
        // three times these (4.5, 7.794), and the position moves 25 times them, to y = 107.5 and z
        // ≈ 66.95.
        double up = Math.sin(Math.toRadians(30)) * 3, ahead = Math.cos(Math.toRadians(30)) * 3;
        assertEquals(0, player.motion.f_82479_, 1e-4);
        assertEquals(up * 3, player.motion.f_82480_, 1e-4);
        assertEquals(ahead * 3, player.motion.f_82481_, 1e-4);
        assertEquals(1, player.m_20185_(), 1e-4);
        assertEquals(70 + up * 25, player.m_20186_(), 1e-3);
        assertEquals(2 + ahead * 25, player.m_20189_(), 1e-3);
        // Mode 3 also sets 500 spin-attack ticks and plays one sound at volume 1.2 and pitch 4.0.
        assertEquals(500, player.autoSpinAttackTicks);
        Level.Sound riptide = player.f_19853_.sounds.get(0);
        assertEquals(SoundEvents.f_12519_, riptide.sound());
        assertEquals(1.2f, riptide.volume());
        assertEquals(4.0f, riptide.pitch());
    }

    // Bow: a release under 0.1 power (2 ticks) does nothing; 3 ticks fires at 15 times the power
    @Test
    void bowReleaseUnderATenthOfPowerFiresNothing() {
        Host.load();
        ServerPlayer player = holding(ItemInit.SUPER_DRY_BAMBOO_BOW.get());
        Level level = player.f_19853_;
        Host.use(player, MAIN_HAND);
        // Two ticks give less than 0.1 power, so nothing is shot, played or spent.
        Host.release(player, 2);
        assertTrue(shot(level).isEmpty());
        assertTrue(level.sounds.isEmpty());
        assertTrue(level.particles.isEmpty());
        assertEquals(0, player.m_21205_().m_41773_());

        Host.use(player, MAIN_HAND);
        Host.release(player, 3);
        assertEquals(1, shot(level).size());
        // Three ticks give power 0.1075, and the arrow leaves at 15 × 0.1075 = 1.6125.
        assertEquals(15f * 0.1075f, shot(level).get(0).speed, 1e-5);
    }

    // Bedrock hammer: on any other block the hammer is a plain pickaxe
    @Test
    void bedrockHammerOnABedrockHardStoneBreaksNothing() {
        Host.load();
        ServerPlayer player = holding(ItemInit.BEDROCK_BREAKING_NETHERITE_HAMMER.get());
        Level level = player.f_19853_;
        BlockPos pos = new BlockPos(0, 60, 0);
        level.m_46597_(pos, BlockInit.REINFORCED_STONE_BEDROCK.get().m_49966_());
        // Bedrock-hard reinforced stone is not bedrock: the hammer passes, and the block and the
        // hammer's durability stay unchanged.
        assertEquals(InteractionResult.PASS, Host.useOn(player, MAIN_HAND, pos));
        assertSame(BlockInit.REINFORCED_STONE_BEDROCK.get(), level.m_8055_(pos).m_60734_());
        assertEquals(0, player.m_21205_().m_41773_());
    }

    // Armour durability and defense are read per slot (feet, legs, chest, head)
    @Test
    void armourDefenseFollowsTheSlot() {
        Host.load();
        // The list order boots, pants, shirt, hat matches EquipmentSlot values 2 to 5 (feet, legs,
        // chest, head). Each piece has 2400 durability, and defense runs 1, 2, 3, 1.
        List<Supplier<Item>> tet = List.of(ItemInit.TET_BOOTS::get, ItemInit.TET_PANTS::get, ItemInit.TET_SHIRT::get, ItemInit.TET_HAT::get);
        int[] defense = {1, 2, 3, 1};
        for (int i = 0; i < 4; i++) {
            ArmorItem piece = (ArmorItem) tet.get(i).get();
            assertEquals(EquipmentSlot.values()[i + 2], piece.m_40402_());
            assertEquals(defense[i], piece.m_40404_(), piece.toString());
            assertEquals(2400, new ItemStack(piece).m_41776_());
        }
        // The elytra gives 4 defense, and the overpowered boots have 16000 durability.
        assertEquals(4, ((ArmorItem) ItemInit.BAMBOO_ELYTRA.get()).m_40404_());
        assertEquals(16000, new ItemStack(ItemInit.OVERPOWERED_BAMBOO_BOOTS.get()).m_41776_());
    }
}
