/*
 * Drives the mod's death handling and its backup items through Host's load, die, respawn and use
 * entry points, then reads back what those calls leave behind. The checks cover slot contents,
 * item entities in the level, the player's persisted data, messages, effects and sounds. Each
 * player comes from its own new server, so its level's entity list and its message list start
 * empty. The helpers place stacks in numbered slots and turn results into plain strings,
 * slot-number lists from the saved tag lists, and message texts, so every assertion compares
 * simple values.
 */
package com.lordafen.mod;

import static org.junit.jupiter.api.Assertions.*;

import com.lordafen.mod.init.ItemInit;
import java.util.List;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Death handling and the inventory backups, through the host's death, respawn and use entry points. */
class DeathAndBackupTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /**
     * Used only as filler for the backups to save; through at() their registry paths read as
     * "apple" and "arrow".
     */
    private static final Item APPLE = Items.f_42410_, ARROW = Items.f_42412_;

    /**
     * The position is set exactly as given; the recall tests rely on fractional coordinates being
     * floored per axis, so 10.7 becomes 10 and -3.7 becomes -4.
     */
    private static ServerPlayer player(double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(new MinecraftServer().m_129783_(), "steve");
        p.setPos(x, y, z);
        return p;
    }

    /**
     * Returns the very stack it placed, so a test can watch that object's count, damage or tag
     * change in place after later Host calls.
     */
    private static ItemStack put(ServerPlayer p, int slot, Item item, int count) {
        ItemStack s = new ItemStack(item, count);
        p.m_150109_().m_6836_(slot, s);
        return s;
    }

    /** What a slot holds, as "count item", or "empty". */
    private static String at(ServerPlayer p, int slot) {
        ItemStack s = p.m_150109_().m_8020_(slot);
        // Shows the registry path without its namespace, which is why a modded stack prints as "2
        // cd_r".
        return s.m_41619_() ? "empty" : s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_();
    }

    private static List<ItemStack> dropped(ServerPlayer p) {
        // Collects the stacks of all item entities in the player's level in the order they were
        // added, so the disk that is dropped first comes first in the list.
        return p.f_19853_.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).stack).toList();
    }

    private static List<Integer> slots(ListTag list) {
        // The "Slot" byte is masked with 255 so it reads as 0 to 255 rather than as a signed byte;
        // slot 40, for example, stays 40.
        return list.stream().map(t -> ((net.minecraft.nbt.CompoundTag) t).m_128445_("Slot") & 255).toList();
    }

    private static List<String> messages(ServerPlayer p) { return p.messages.stream().map(c -> c.getString()).toList(); }

    @Test
    void deathRecallOrb() {
        // Registers the mod before any of its items are looked up, which is why every test starts
        // with this call.
        Host.load();
        ServerPlayer dead = player(10.7, 64.2, -3.7);
        // The death goes ahead (true), and the spot recorded on the dead player has to carry over
        // to the respawned one for the orb to find it.
        assertTrue(Host.die(dead));
        ServerPlayer p = Host.respawn(dead);
        ItemStack orb = put(p, 0, ItemInit.DEATH_RECALL_ORB.get(), 2);
        // With a death spot recorded, a use teleports to the floored coordinates (10.7, 64.2, -3.7
        // give 10, 64, -4), sends exactly one teleport and spends one of the two orbs.
        Host.use(p, MAIN);
        assertEquals(List.of(10.0, 64.0, -4.0), List.of(p.m_20185_(), p.m_20186_(), p.m_20189_()));
        assertEquals(1, p.f_8906_.teleports.size());
        assertEquals(1, orb.m_41613_());
    }

    @Test
    void totemOfBamboo() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        // The effect starts at amplifier 9 for 100 ticks, yet it ends up as 9000/4, so the totem's
        // version replaces the stronger one instead of keeping it.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 9));
        ItemStack totem = put(p, 39, ItemInit.TOTEM_OF_BAMBOO.get(), 2);
        put(p, 0, APPLE, 3);
        // False means the totem cancelled the death: one totem is spent, the apples in slot 0 stay
        // where they are and health is set to 20.
        assertFalse(Host.die(p));
        assertEquals(1, totem.m_41613_());
        assertEquals("3 apple", at(p, 0));
        assertEquals(20.0F, p.m_21223_());
        // The keys are compared as a list, so this checks the order in which the five effects are
        // applied, not just which ones are present.
        assertEquals(List.of(MobEffects.f_19605_, MobEffects.f_19596_, MobEffects.f_19617_, MobEffects.f_19607_, MobEffects.f_19606_),
                List.copyOf(p.effects.keySet()));
        assertEquals(List.of("9000/4", "9000/4", "8000/2", "8000/0", "8000/3"),
                p.effects.values().stream().map(e -> e.duration + "/" + e.amplifier).toList());
        assertEquals(List.of(SoundEvents.f_12513_, SoundEvents.f_11664_), p.f_19853_.sounds.stream().map(Level.Sound::sound).toList());
    }

    @Test
    void emergencyBackup() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        put(p, 0, APPLE, 5);
        put(p, 8, ItemInit.EMERGENCY_BACKUP.get(), 1);
        put(p, 40, ARROW, 16);
        // The death is not cancelled, and the written backup is the only item entity: its list
        // holds slots 0 and 40 but not slot 8, where the backup itself sat.
        assertTrue(Host.die(p));
        List<ItemStack> drops = dropped(p);
        ItemStack backup = drops.get(0);
        assertEquals(List.of(ItemInit.EMERGENCY_BACKUP.get()), drops.stream().map(ItemStack::m_41720_).toList());
        assertEquals(List.of(0, 40), slots(backup.m_41783_().m_128437_("EmergencyInventory", 10)));
        // m_5812_ is true for a backup that holds a snapshot; a later test shows it is false for
        // one that was never written.
        assertTrue(backup.m_41720_().m_5812_(backup));
        p.m_150109_().m_6836_(0, backup); // picked up again, into the first free slot
        // The use restores each saved stack to its recorded slot, overwriting the backup in slot
        // 0, and uses the backup up to a count of 0.
        Host.use(p, MAIN);
        assertEquals("5 apple", at(p, 0));
        assertEquals("16 arrow", at(p, 40));
        assertEquals(0, backup.m_41613_());
    }

    @Test
    void hddSsdNetheriteSsdCdR() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        ItemStack hdd = put(p, 0, ItemInit.HDD.get(), 1);
        put(p, 5, APPLE, 5);
        put(p, 40, ARROW, 16);
        // The first use writes: slots 5 and 40 are saved and cleared, while the HDD stays in hand
        // and takes 1 damage.
        Host.use(p, MAIN);
        assertSame(hdd, p.m_21120_(MAIN));
        assertEquals("empty|empty", at(p, 5) + "|" + at(p, 40));
        assertEquals(List.of(5, 40), slots(hdd.m_41783_().m_128437_("HDDInventory", 10)));
        assertEquals(1, hdd.m_41773_());
        // This stack is added after the write, so it is not part of the backup.
        ItemStack bamboo = put(p, 7, Items.f_41911_, 2);
        // The second use reads: the saved stacks go back to 5 and 40, while the HDD and then the
        // unsaved stack from slot 7 become item entities, and the drive reaches 2 damage.
        Host.use(p, MAIN);
        assertEquals(List.of(hdd, bamboo), dropped(p));
        assertEquals("empty|5 apple|empty|16 arrow", at(p, 0) + "|" + at(p, 5) + "|" + at(p, 7) + "|" + at(p, 40));
        assertEquals(2, hdd.m_41773_());
        assertFalse(hdd.m_41720_().m_5812_(hdd));
        assertEquals(List.of("item.lordafen.inventory_backup.write", "item.lordafen.inventory_backup.read"), messages(p));
        // The write message is sent with the overlay flag set and the read message without it.
        assertEquals(List.of(true, false), p.messageOverlay);
    }

    // ---- the branches death handling and the backups rest on ----

    @Test
    void recallOrbUseWithNothingRecordedRecordsWhereThePlayerStands() {
        Host.load();
        ServerPlayer p = player(-3.7, 70.9, 5.2);
        ItemStack orb = put(p, 0, ItemInit.DEATH_RECALL_ORB.get(), 1);
        // With no death recorded, a use stores the current floored block position (-3.7, 70.9, 5.2
        // give -4, 70, 5) as an int array under "DeathRecallOrb" in the persisted compound; no orb
        // is spent and there is no teleport.
        Host.use(p, MAIN);
        assertArrayEquals(new int[] {-4, 70, 5}, p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128465_("DeathRecallOrb"));
        assertEquals(1, orb.m_41613_());
        assertTrue(p.f_8906_.teleports.isEmpty());
    }

    @Test
    void totemOfBambooIsFoundInAnySlotAndALastOneIsUsedUp() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        ItemStack totem = put(p, 40, ItemInit.TOTEM_OF_BAMBOO.get(), 1);
        // The totem is found in slot 40 and its last one is used up, so the second death finds
        // none and goes ahead.
        assertFalse(Host.die(p));
        assertTrue(totem.m_41619_());
        assertTrue(Host.die(p));
    }

    @Test
    void onlyTheFirstBackupIsWrittenAndAnUntaggedOneDoesNothing() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        // With slot 2 selected, the first backup is the one in hand.
        p.m_150109_().selected = 2;
        ItemStack first = put(p, 2, ItemInit.EMERGENCY_BACKUP.get(), 1), second = put(p, 6, ItemInit.EMERGENCY_BACKUP.get(), 1);
        put(p, 4, APPLE, 1);
        // Using a backup that was never written does nothing: the apple stays put, and the backup
        // is neither spent nor dropped.
        Host.use(p, MAIN);
        assertEquals("1 apple", at(p, 4));
        assertEquals(1, first.m_41613_());
        assertFalse(first.m_41720_().m_5812_(first));
        assertTrue(dropped(p).isEmpty());
        // Only the backup in the earlier slot, slot 2, receives the snapshot, listing slot 4 but
        // neither backup slot; the one in slot 6 keeps no tag, and both drop in slot order.
        Host.die(p);
        assertEquals(List.of(4), slots(first.m_41783_().m_128437_("EmergencyInventory", 10)));
        assertNull(second.m_41783_());
        assertEquals(List.of(first, second), dropped(p));
    }

    @Test
    void ssdWearsOnWritesOnlyKeepsItsDamageOnReadAndWarnsWhenWornOut() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        ItemStack ssd = put(p, 0, ItemInit.SSD.get(), 1), spare = put(p, 3, ItemInit.SSD.get(), 1);
        put(p, 5, APPLE, 5);
        // The write saves every other occupied slot, including the spare SSD in slot 3, clears
        // them and costs 1 damage.
        Host.use(p, MAIN);
        assertEquals(List.of(3, 5), slots(ssd.m_41783_().m_128437_("SSDInventory", 10)));
        assertEquals("empty|empty", at(p, 3) + "|" + at(p, 5));
        assertEquals(1, ssd.m_41773_());
        // The read drops the used SSD, puts the spare back in slot 3 and the apples in slot 5,
        // leaves the damage at 1 and removes the saved list from the tag.
        Host.use(p, MAIN);
        assertEquals(List.of(ssd), dropped(p));
        assertSame(ItemInit.SSD.get(), p.m_150109_().m_8020_(3).m_41720_());
        assertEquals("5 apple", at(p, 5));
        assertEquals(1, ssd.m_41773_());
        assertFalse(ssd.m_41783_().m_128441_("SSDInventory"));
        // At damage 254 a use saves nothing: the apples stay, the damage stays at 254, and the
        // third message, after the write and read messages, is the worn-out warning.
        spare.m_41721_(254);
        p.m_150109_().m_6836_(0, spare);
        Host.use(p, MAIN);
        assertEquals("5 apple", at(p, 5));
        assertEquals(254, spare.m_41773_());
        assertEquals("item.lordafen.inventory_backup.worn_out_warning", messages(p).get(2));
    }

    @Test
    void netheriteSsdWritesIntoTheUsedSsdKeepsAnotherSsdsBackupAndReadsBack() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        // Slot 1 is selected, so the first write runs from the disk in slot 1.
        p.m_150109_().selected = 1;
        ItemStack held = put(p, 4, ItemInit.NETHERITE_SSD.get(), 1), first = put(p, 1, ItemInit.NETHERITE_SSD.get(), 1);
        put(p, 2, APPLE, 5);
        Host.use(p, MAIN);
        put(p, 3, ARROW, 16);
        p.m_150109_().selected = 4;
        // Each write leaves out the other netherite SSD: the first list holds only slot 2, and the
        // held disk saves only slot 3, without taking or overwriting the first disk's backup.
        Host.use(p, MAIN);
        assertEquals(List.of(2), slots(first.m_41783_().m_128437_("NetheriteSSDInventory", 10)));
        assertEquals(List.of(3), slots(held.m_41783_().m_128437_("NetheriteSSDInventory", 10)));
        assertEquals("empty|empty", at(p, 2) + "|" + at(p, 3));
        // The read brings the arrows back, and afterwards m_41782_ is false on the held disk.
        Host.use(p, MAIN);
        assertEquals("16 arrow", at(p, 3));
        assertFalse(held.m_41782_());
        assertEquals(List.of(true, true, true), p.messageOverlay);
    }

    @Test
    void netheriteSsdWithOnlyANameWrites() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        // The name gives the stack a tag that holds only the display name, and this still counts
        // as blank: the use writes instead of reading.
        ItemStack ssd = put(p, 0, ItemInit.NETHERITE_SSD.get(), 1).m_41714_(Component.m_237113_("Mine"));
        put(p, 2, APPLE, 5);
        Host.use(p, MAIN);
        assertEquals(List.of(2), slots(ssd.m_41783_().m_128437_("NetheriteSSDInventory", 10)));
        assertEquals("empty", at(p, 2));
        assertTrue(dropped(p).isEmpty());
    }

    @Test
    void ssdKeepsTheUsedDiskWhenAnotherSitsInAnEarlierSlot() {
        Host.load();
        ServerPlayer q = player(0, 64, 0);
        q.m_150109_().selected = 3;
        ItemStack held = put(q, 3, ItemInit.SSD.get(), 1);
        put(q, 0, ItemInit.SSD.get(), 1);
        put(q, 5, APPLE, 5);
        // The SSD in slot 0 comes before the held one, yet the held disk stays in hand and saves
        // slot 0 along with the apples.
        Host.use(q, MAIN);
        assertSame(held, q.m_21120_(MAIN));
        assertEquals(List.of(0, 5), slots(held.m_41783_().m_128437_("SSDInventory", 10)));
        assertEquals("empty|empty", at(q, 0) + "|" + at(q, 5));
    }

    @Test
    void cdRWriteUsesOneSpareDiscOrKeepsALastDiscAndAReadGivesNoDiscBack() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        ItemStack discs = put(p, 0, ItemInit.CD_R.get(), 2);
        put(p, 3, APPLE, 5);
        // With two discs in the stack, the write costs one disc and puts the backup on the stack
        // that is left.
        Host.use(p, MAIN);
        assertEquals(1, discs.m_41613_());
        assertEquals(List.of(3), slots(discs.m_41783_().m_128437_("CDInventory", 10)));
        assertEquals("empty", at(p, 3));
        // The read drops the whole disc stack and gives no disc back to slot 0; the dropped stack
        // then fails the m_41782_ check.
        Host.use(p, MAIN);
        assertEquals("empty|5 apple", at(p, 0) + "|" + at(p, 3));
        assertEquals(List.of(discs), dropped(p));
        assertFalse(discs.m_41782_());

        ServerPlayer q = player(0, 64, 0);
        ItemStack only = put(q, 0, ItemInit.CD_R.get(), 1);
        put(q, 3, APPLE, 5);
        // A single disc is not spent; the backup goes onto that same stack, which stays in hand.
        Host.use(q, MAIN);
        assertSame(only, q.m_21120_(MAIN));
        assertEquals(List.of(3), slots(only.m_41783_().m_128437_("CDInventory", 10)));
        assertEquals("empty", at(q, 3));
    }

    @Test
    void cdRBackupGoesOntoTheDiscsLeftAfterTheSpareIsUsedUp() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        put(p, 0, ItemInit.CD_R.get(), 1);
        ItemStack kept = put(p, 1, ItemInit.CD_R.get(), 2);
        put(p, 5, APPLE, 5);
        // The held single disc is used up, and the backup goes onto the stack of two in slot 1,
        // whose count stays 2.
        Host.use(p, MAIN);
        assertEquals("empty|2 cd_r|empty", at(p, 0) + "|" + at(p, 1) + "|" + at(p, 5));
        assertEquals(List.of(5), slots(kept.m_41783_().m_128437_("CDInventory", 10)));
        p.m_150109_().selected = 1;
        Host.use(p, MAIN);
        assertEquals("empty|5 apple", at(p, 1) + "|" + at(p, 5));
        assertEquals(List.of(kept), dropped(p));
    }

    @Test
    void cdRWriteSpendsNoDiscThatHoldsABackup() {
        Host.load();
        ServerPlayer p = player(0, 64, 0);
        ItemStack saved = put(p, 0, ItemInit.CD_R.get(), 1);
        put(p, 3, APPLE, 5);
        Host.use(p, MAIN);
        ItemStack blank = put(p, 1, ItemInit.CD_R.get(), 1);
        put(p, 4, ARROW, 16);
        p.m_150109_().selected = 1;
        // Writing from the blank disc saves the disc in slot 0 as ordinary content along with the
        // arrows, and the written disc is not spent (count still 1).
        Host.use(p, MAIN);
        assertEquals(List.of(0, 4), slots(blank.m_41783_().m_128437_("CDInventory", 10)));
        assertEquals(1, saved.m_41613_());
        // This use reads the blank disc's backup, which puts the saved disc back in slot 0 so that
        // it can then be read to restore the apples.
        Host.use(p, MAIN);
        p.m_150109_().selected = 0;
        Host.use(p, MAIN);
        assertEquals("5 apple", at(p, 3));
    }
}
