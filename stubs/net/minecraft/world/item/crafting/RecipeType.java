// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item.crafting;

/** A recipe kind, known by its name (smelting, blasting, smoking, ...). */
public interface RecipeType<T> {
    RecipeType<Object> f_44108_ = m_44119_("smelting");
    RecipeType<Object> f_44109_ = m_44119_("blasting");
    RecipeType<Object> f_44110_ = m_44119_("smoking");

    static <T> RecipeType<T> m_44119_(String name) {
        return new RecipeType<T>() { public String toString() { return name; } };
    }
}
