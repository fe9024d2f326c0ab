// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package com.mojang.math;

public class Vector3f {
    private final float x, y, z;
    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
