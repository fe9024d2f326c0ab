// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The effects the mod uses, registered as minecraft:<field name in lower case>. */
public class MobEffects {
    public static final MobEffect f_19595_ = register("f_19595_");
    public static final MobEffect f_19596_ = register("f_19596_");
    public static final MobEffect f_19598_ = register("f_19598_");
    public static final MobEffect f_19599_ = register("f_19599_");
    public static final MobEffect f_19604_ = register("f_19604_");
    public static final MobEffect f_19605_ = register("f_19605_");
    public static final MobEffect f_19606_ = register("f_19606_");
    public static final MobEffect f_19607_ = register("f_19607_");
    public static final MobEffect f_19610_ = register("f_19610_");
    public static final MobEffect f_19611_ = register("f_19611_");
    public static final MobEffect f_19614_ = register("f_19614_");
    public static final MobEffect f_19616_ = register("f_19616_");
    public static final MobEffect f_19617_ = register("f_19617_");
    public static final MobEffect f_19618_ = register("f_19618_");
    public static final MobEffect f_19620_ = register("f_19620_");

    private static MobEffect register(String name) {
        MobEffect e = new MobEffect("minecraft:" + name);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), e);
        return e;
    }
}
