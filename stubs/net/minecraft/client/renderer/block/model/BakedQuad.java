// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

/** One face of a model: which side it faces and the texture it shows. */
public class BakedQuad {
    public final Direction face;
    public final ResourceLocation texture;

    public BakedQuad(Direction face, ResourceLocation texture) {
        this.face = face;
        this.texture = texture;
    }

    @Override
    public String toString() { return "BakedQuad[" + face + ", " + texture + "]"; }
}
