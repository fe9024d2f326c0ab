// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

/** A player: a name, an inventory (which holds the hand and armour slots), abilities, experience levels, food,
 *  cooldowns, and public records of the messages sent to it and the stats awarded. */
public abstract class Player extends LivingEntity {
    /** The compound of the persistent data that a respawned player keeps (Forge). */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public int f_36078_; // experience level
    public FishingHook f_36083_;
    /** Every message sent (m_5661_ and m_213846_), in order, and whether it went to the action bar. */
    public final List<Component> messages = new ArrayList<>();
    public final List<Boolean> messageOverlay = new ArrayList<>();
    /** Stats awarded, in order (a stat object or a custom stat's ResourceLocation). */
    public final List<Object> stats = new ArrayList<>();
    public int abilityUpdates;
    /** The open menu (set by NetworkHooks.openScreen); null when none is open. */
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.eyeHeight = 1.62f;
    }

    public Inventory m_150109_() { return inventory; }
    /** Closes the open menu. */
    public void m_6915_() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; }
    public Abilities m_150110_() { return abilities; }
    public void m_6885_() { abilityUpdates++; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_36391_(boolean ignoreHunger) { return abilities.f_35934_ || ignoreHunger || foodData.foodLevel < 20; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    public void m_6756_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }

    public void m_36246_(Object stat) { stats.add(stat); }
    public void m_36220_(ResourceLocation stat) { stats.add(stat); }

    public void m_5661_(Component message, boolean actionBar) { messages.add(message); messageOverlay.add(actionBar); }
    public void m_213846_(Component message) { m_5661_(message, false); }
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        f_19853_.m_6263_(null, x, y, z, sound, source, volume, pitch);
    }

    @Override
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(name); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (stack == null) stack = ItemStack.f_41583_;
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.m_20749_(), stack);
        }
    }

    /** Ammunition for a projectile weapon: an arrow in a hand, then in the inventory, else a new arrow in creative. */
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem)) return ItemStack.f_41583_;
        for (InteractionHand hand : InteractionHand.values())
            if (m_21120_(hand).m_41720_() instanceof ArrowItem) return m_21120_(hand);
        for (int i = 0; i < inventory.m_6643_(); i++)
            if (inventory.m_8020_(i).m_41720_() instanceof ArrowItem) return inventory.m_8020_(i);
        return abilities.f_35937_ ? new ItemStack(Items.f_42412_) : ItemStack.f_41583_;
    }

    /** Throws the stack into the level as an item entity at eye height. */
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(f_19853_, x, m_20188_() - 0.3, z, stack);
        item.m_32010_(40);
        f_19853_.m_7967_(item);
        return item;
    }

    public void m_36321_() { fallFlying = false; }
    public void m_36320_() { fallFlying = true; }
    public boolean m_36319_() {
        if (fallFlying || abilities.f_35935_) return false;
        m_36320_();
        return true;
    }
}
