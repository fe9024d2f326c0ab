// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package com.mojang.blaze3d.vertex;

/** The transform stack handed to drawing calls; nothing is transformed in this stand-in. */
public class PoseStack {
}
