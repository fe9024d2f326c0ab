// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.renderer;

/** A render layer; nothing is rendered in this stand-in. */
public class RenderType {
}
