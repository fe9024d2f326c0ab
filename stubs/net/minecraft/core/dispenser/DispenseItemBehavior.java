// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.core.dispenser;

/** What a dispenser does with an item (only registered here, never run by the stand-in). */
public interface DispenseItemBehavior {
}
