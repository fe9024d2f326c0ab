// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/** The few vanilla blocks the mod names, each registered as minecraft:<name>; air is made first, so its default state gets id 0. */
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(Properties.m_60939_(Material.AIR).m_60910_()));
    public static final Block f_50752_ = reg("bedrock", new Block(Properties.m_60939_(Material.f_76278_).m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50092_ = reg("wheat", new CropBlock(Properties.m_60939_(Material.PLANT).m_60910_()));

    /** Makes sure this class has initialised (called before any other block takes its state ids). */
    static void bootstrap() { }

    private static Block reg(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
