// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** A turn about the vertical axis by a number of quarter turns clockwise (seen from above). */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    private static final Direction[] AROUND = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    public Direction m_55954_(Direction d) {
        for (int i = 0; i < 4; i++) if (AROUND[i] == d) return AROUND[(i + ordinal()) % 4];
        return d;
    }
}
