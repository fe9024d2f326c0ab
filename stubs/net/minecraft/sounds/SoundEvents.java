// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11664_ = reg("f_11664_"), f_11665_ = reg("f_11665_"), f_11674_ = reg("f_11674_"),
        f_11679_ = reg("f_11679_"), f_11687_ = reg("f_11687_"), f_11857_ = reg("f_11857_"), f_11939_ = reg("f_11939_"),
        f_11941_ = reg("f_11941_"), f_12513_ = reg("f_12513_"), f_12517_ = reg("f_12517_"), f_12518_ = reg("f_12518_"),
        f_12519_ = reg("f_12519_"), f_12520_ = reg("f_12520_"), f_12537_ = reg("f_12537_");

    private static SoundEvent reg(String path) {
        SoundEvent e = new SoundEvent(new ResourceLocation(path));
        ForgeRegistries.SOUND_EVENTS.register(e.m_11660_(), e);
        return e;
    }
}
