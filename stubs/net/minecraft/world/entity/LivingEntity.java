// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Adds health (bounded by the maximum-health attribute), effects, attributes, hand and armour slots and item use. */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] slots = new ItemStack[EquipmentSlot.values().length];
    /** Slots whose item broke (m_21166_ / m_21190_), in order. */
    public final List<EquipmentSlot> brokenSlots = new ArrayList<>();
    private float health;
    public float f_20887_ = 0.02f;
    public boolean fallFlying;
    public int autoSpinAttackTicks;
    public InteractionHand usingHand;
    public ItemStack useItem;
    public int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        java.util.Arrays.fill(slots, ItemStack.f_41583_);
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }

    /** A fall of more than 3 blocks takes one health point per block beyond them (times the multiplier). */
    @Override
    public boolean causeFallDamage(float distance, float multiplier) {
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0 || invulnerable) return false;
        m_21153_(health - damage);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.effect);
        if (old != null && old.amplifier > effect.amplifier) return false;
        effects.put(effect.effect, effect);
        return true;
    }
    public boolean m_21219_() { boolean any = !effects.isEmpty(); effects.clear(); return any; }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots[slot.ordinal()]; }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { slots[slot.ordinal()] = stack == null ? ItemStack.f_41583_ : stack; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    public void m_21166_(EquipmentSlot slot) { brokenSlots.add(slot); }
    public void m_21190_(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public boolean m_21255_() { return fallFlying; }
    public void m_204079_(int ticks) { autoSpinAttackTicks = ticks; }

    /** Starts using the item in the hand for its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || usingHand != null) return;
        usingHand = hand;
        useItem = stack;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }
    public InteractionHand m_7655_() { return usingHand == null ? InteractionHand.MAIN_HAND : usingHand; }
    /** Lets go of the item in use after it was held for the given ticks: the item's releaseUsing gets the remaining ticks. */
    public void releaseUsingItem(int ticksHeld) {
        if (usingHand == null) return;
        useItem.m_41720_().m_5551_(useItem, f_19853_, this, useItemRemaining - ticksHeld);
        usingHand = null;
        useItem = null;
    }
}
