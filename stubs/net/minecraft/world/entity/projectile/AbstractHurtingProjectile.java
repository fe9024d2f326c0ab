// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A projectile fired with a push (dx, dy, dz) from the shooter's position. */
public abstract class AbstractHurtingProjectile extends Projectile {
    public double pushX, pushY, pushZ;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        setRot(shooter.m_146908_(), shooter.m_146909_());
        owner = shooter;
        pushX = dx; pushY = dy; pushZ = dz;
    }
}
