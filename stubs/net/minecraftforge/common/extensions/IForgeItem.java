// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.common.extensions;

import net.minecraft.world.item.ItemStack;

/** Extra item hooks; Item carries the rest of them itself in this stand-in. */
public interface IForgeItem {
    /** Whether the stack can be repaired (in an anvil or with its repair material). */
    default boolean isRepairable(ItemStack stack) { return false; }
}
