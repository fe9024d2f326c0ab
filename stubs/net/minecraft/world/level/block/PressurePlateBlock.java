// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block;

public class PressurePlateBlock extends BasePressurePlateBlock {
    private final Sensitivity sensitivity;

    public PressurePlateBlock(Sensitivity sensitivity, Properties properties) {
        super(properties);
        this.sensitivity = sensitivity;
    }

    /** What presses the plate: every entity, or living ones only. */
    public enum Sensitivity { EVERYTHING, MOBS }
}
