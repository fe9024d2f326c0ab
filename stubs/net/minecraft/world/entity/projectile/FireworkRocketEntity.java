// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
    public ItemStack stack = ItemStack.f_41583_;
    public LivingEntity attachedTo;
    public boolean shotAtAngle;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); }

    /** A rocket that boosts the entity it is attached to (elytra flight). */
    public FireworkRocketEntity(Level level, ItemStack stack, LivingEntity attachedTo) {
        this(EntityType.FIREWORK_ROCKET, level);
        setPos(attachedTo.m_20185_(), attachedTo.m_20186_(), attachedTo.m_20189_());
        this.stack = stack.m_41777_();
        this.attachedTo = attachedTo;
        owner = attachedTo;
    }

    public FireworkRocketEntity(Level level, ItemStack stack, Entity shooter, double x, double y, double z, boolean shotAtAngle) {
        this(EntityType.FIREWORK_ROCKET, level);
        setPos(x, y, z);
        this.stack = stack.m_41777_();
        this.shotAtAngle = shotAtAngle;
        owner = shooter;
    }
}
