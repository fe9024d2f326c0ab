// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

/** A bucket holding the fluid it was built with. */
public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Item.Properties p) {
        super(p);
        this.content = content;
    }

    public Fluid getFluid() { return content; }
}
