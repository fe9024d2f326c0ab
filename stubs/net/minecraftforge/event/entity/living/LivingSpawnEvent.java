// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

/** Posted on the Forge bus when a mob spawns in a level (through one of the concrete kinds). */
public abstract class LivingSpawnEvent extends LivingEvent {
    private final LevelAccessor level;
    private final double x, y, z;

    protected LivingSpawnEvent(Mob entity, LevelAccessor level, double x, double y, double z) {
        super(entity);
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LevelAccessor getLevel() { return level; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    /** A spawn that a listener may cancel. */
    public static class SpecialSpawn extends LivingSpawnEvent {
        public SpecialSpawn(Mob entity, LevelAccessor level, double x, double y, double z) { super(entity, level, x, y, z); }

        @Override
        public boolean isCancelable() { return true; }
    }
}
