// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

/** A recorded explosion (see Level.explosions); it breaks nothing by itself. */
public class Explosion {
    public final Level level;
    @Nullable public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final BlockInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, BlockInteraction interaction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interaction = interaction;
    }

    public enum BlockInteraction { NONE, BREAK, DESTROY }
}
