// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 >= x2 || y1 >= y2 || z1 >= z2 ? List.of() : List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }
}
