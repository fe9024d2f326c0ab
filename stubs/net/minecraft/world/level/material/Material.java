// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.material;

/** What a block is made of; only whether it is solid is told apart. */
public final class Material {
    public static final Material AIR = new Material(false);
    public static final Material PLANT = new Material(false);
    public static final Material f_76305_ = new Material(false); // a liquid
    public static final Material f_76278_ = new Material(true);
    public static final Material f_76281_ = new Material(true);
    public static final Material f_76287_ = new Material(true);
    public static final Material f_76315_ = new Material(true);

    private final boolean solid;

    private Material(boolean solid) { this.solid = solid; }

    public boolean m_76333_() { return solid; }
}
