// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A projectile records its owner and the speed and inaccuracy it was shot with; its motion points where it was aimed. */
public abstract class Projectile extends Entity {
    public float speed, inaccuracy;
    public boolean shot;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    /** Starts at the shooter's eyes (less 0.1), owned by the shooter. */
    protected Projectile(EntityType<? extends Projectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        owner = shooter;
    }

    public void m_6686_(double dx, double dy, double dz, float speed, float inaccuracy) {
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len > 0) { dx /= len; dy /= len; dz /= len; }
        motion = new Vec3(dx * speed, dy * speed, dz * speed);
        this.speed = speed;
        this.inaccuracy = inaccuracy;
        shot = true;
        setRot((float) Math.toDegrees(Math.atan2(dx, dz)), (float) Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /** Shoots along the direction given by the rotations (degrees). */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double r = Math.PI / 180;
        double dx = -Math.sin(yRot * r) * Math.cos(xRot * r), dy = -Math.sin((xRot + roll) * r), dz = Math.cos(yRot * r) * Math.cos(xRot * r);
        m_6686_(dx, dy, dz, speed, inaccuracy);
    }
}
