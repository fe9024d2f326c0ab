// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** Renders nothing: the items shown with the totem-style activation are recorded in the public list. */
public class GameRenderer {
    public final List<ItemStack> activatedItems = new ArrayList<>();

    public void m_109113_(ItemStack stack) { activatedItems.add(stack.m_41777_()); }

    /** The position-and-texture shader; there are no shaders in this stand-in. */
    public static Object m_172817_() { return "position_tex"; }
}
