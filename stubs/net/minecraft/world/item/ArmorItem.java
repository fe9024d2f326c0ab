// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Armour for one slot of an ArmorMaterial; its max damage defaults to the material's durability for that slot. */
public class ArmorItem extends Item {
    public static final DispenseItemBehavior f_40376_ = new DispenseItemBehavior() {};
    private final EquipmentSlot slot;
    private final ArmorMaterial material;
    private final int defense;
    private final float toughness, knockbackResistance;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties p) {
        super(p.m_41499_(material.m_7366_(slot)));
        this.material = material;
        this.slot = slot;
        this.defense = material.m_7365_(slot);
        this.toughness = material.m_6651_();
        this.knockbackResistance = material.m_6649_();
    }

    public EquipmentSlot m_40402_() { return slot; }
    public ArmorMaterial m_40401_() { return material; }
    public int m_40404_() { return defense; }
    public float m_40405_() { return toughness; }
    public float getKnockbackResistance() { return knockbackResistance; }
    public int m_6473_() { return material.m_6646_(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return material.m_6230_().test(repair) || super.m_6832_(stack, repair); }

    /** Puts a copy into the armour slot when that slot is empty and empties the held stack. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!player.m_6844_(slot).m_41619_()) return InteractionResultHolder.m_19100_(stack);
        player.m_8061_(slot, stack.m_41777_());
        stack.m_41764_(0);
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
