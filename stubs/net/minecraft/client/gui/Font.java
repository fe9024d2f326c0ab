// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws no glyphs: every text drawn with it is recorded, in order, in the public list. */
public class Font {
    public final List<String> drawn = new ArrayList<>();
}
