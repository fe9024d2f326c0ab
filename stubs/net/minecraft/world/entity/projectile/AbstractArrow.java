// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    public Pickup f_36705_ = Pickup.DISALLOWED;
    public double baseDamage = 2.0;
    public boolean crit;
    public int knockback;
    public byte pierceLevel;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        super(type, shooter, level);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public void m_36762_(boolean crit) { this.crit = crit; }
    public double m_36789_() { return baseDamage; }
    public void m_36781_(double damage) { baseDamage = damage; }
    public void m_36735_(int knockback) { this.knockback = knockback; }
    public void m_36767_(byte pierceLevel) { this.pierceLevel = pierceLevel; }
}
