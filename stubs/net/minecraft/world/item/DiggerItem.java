// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/** A digging tool: mining speed from the tier, attack damage = modifier plus the tier's bonus; a hit costs 2 durability. */
public class DiggerItem extends TieredItem implements Vanishable {
    protected final float speed;
    private final float attackDamage, attackSpeed;

    protected DiggerItem(float attackDamage, float attackSpeed, Tier tier, Item.Properties p) {
        super(tier, p);
        this.speed = tier.m_6624_();
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    public float getSpeed() { return speed; }
    public float m_40981_() { return attackDamage; }
    public float getAttackSpeed() { return attackSpeed; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
