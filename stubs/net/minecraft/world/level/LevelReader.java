// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    @Nullable ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean create);
    int m_6924_(Heightmap.Types type, int x, int z);
    int m_7445_();
    BiomeManager m_7062_();
    Holder<Biome> m_203675_(int x, int y, int z);
    boolean m_5776_();
    int m_5736_();
    DimensionType m_6042_();

    default int m_6171_(BlockPos pos, ColorResolver resolver) {
        return resolver.m_130045_(m_203675_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_203334_(), pos.m_123341_(), pos.m_123343_());
    }
    /**
     * Both heights are fixed here (384 tall, bottom at -64) whatever the dimension; the game reads
     * them from the dimension type.
     */
    default int m_141928_() { return 384; }
    default int m_141937_() { return -64; }
}
