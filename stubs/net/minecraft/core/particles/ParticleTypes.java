// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = reg("f_123744_"), f_123755_ = reg("f_123755_"), f_123767_ = reg("f_123767_"),
        f_123777_ = reg("f_123777_"), f_123778_ = reg("f_123778_"), f_123783_ = reg("f_123783_"), f_123792_ = reg("f_123792_"),
        f_123812_ = reg("f_123812_"), f_123813_ = reg("f_123813_"), f_123815_ = reg("f_123815_");

    private static SimpleParticleType reg(String path) {
        SimpleParticleType t = new SimpleParticleType();
        net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.register(new net.minecraft.resources.ResourceLocation(path), t);
        return t;
    }
}
