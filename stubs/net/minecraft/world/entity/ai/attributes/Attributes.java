// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Attributes used by the mod; registered as minecraft:&lt;name&gt; where the mod's use names them, else by field name. */
public class Attributes {
    public static final Attribute f_22276_ = register("f_22276_", 20.0); // the living entity's maximum health
    public static final Attribute f_22278_ = register("knockback_resistance", 0.0);
    public static final Attribute f_22279_ = register("movement_speed", 0.1);
    public static final Attribute f_22281_ = register("f_22281_", 0.0);
    public static final Attribute f_22282_ = register("f_22282_", 0.0);
    public static final Attribute f_22283_ = register("f_22283_", 0.0);
    public static final Attribute f_22284_ = register("armor", 0.0);
    public static final Attribute f_22285_ = register("armor_toughness", 0.0);
    public static final Attribute f_22286_ = register("luck", 0.0);

    private static Attribute register(String name, double defaultValue) {
        Attribute a = new Attribute("attribute.name." + name, defaultValue);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("minecraft", name), a);
        return a;
    }
}
