// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.effect;

/** An effect given to an entity: kind, duration in ticks, amplifier and display flags. */
public class MobEffectInstance {
    public final MobEffect effect;
    public final int duration, amplifier;
    public final boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true, true); }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
        this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }

    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
