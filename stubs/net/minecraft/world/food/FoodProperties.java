// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/** What a food gives: nutrition, saturation modifier, flags, and effects each applied with a probability. */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat, isFast;
    public final boolean isMeat;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(Builder b) {
        nutrition = b.nutrition; saturationModifier = b.saturation; canAlwaysEat = b.alwaysEat; isMeat = b.meat; isFast = b.fast;
        effects = List.copyOf(b.effects);
    }

    public int m_38744_() { return nutrition; }
    public float m_38745_() { return saturationModifier; }
    public boolean m_38746_() { return canAlwaysEat; }
    public boolean m_38748_() { return isFast; }
    /** The effects, each a new instance from its supplier, with its probability. */
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        List<Pair<MobEffectInstance, Float>> list = new ArrayList<>();
        for (Pair<Supplier<MobEffectInstance>, Float> e : effects) list.add(Pair.of(e.getFirst().get(), e.getSecond()));
        return list;
    }

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat, meat, fast;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder m_38758_(float saturationModifier) { this.saturation = saturationModifier; return this; }
        public Builder m_38765_() { alwaysEat = true; return this; }
        public Builder m_38757_() { meat = true; return this; }
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(Pair.of(effect, probability)); return this; }
        public FoodProperties m_38767_() { return new FoodProperties(this); }
    }
}
