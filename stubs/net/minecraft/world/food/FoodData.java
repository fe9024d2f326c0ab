// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.food;

/** Hunger (0-20) and saturation (never above the hunger level). */
public class FoodData {
    public int foodLevel = 20;
    public float saturationLevel = 5.0f;

    /** Eats food worth the given nutrition with the given saturation modifier. */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.max(0, Math.min(foodLevel + nutrition, 20));
        saturationLevel = Math.max(0, Math.min(saturationLevel + nutrition * saturationModifier * 2.0f, foodLevel));
    }
}
