// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt();
    int nextInt(int bound);
    long nextLong();
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();
    double nextGaussian();
    static RandomSource m_216327_() { return new JavaRandom(new Random().nextLong()); }
    class JavaRandom extends Random implements RandomSource { JavaRandom(long seed) { super(seed); } }
}
