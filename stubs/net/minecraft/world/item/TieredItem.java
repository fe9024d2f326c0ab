// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

/** An item made of a Tier; its max damage defaults to the tier's uses. */
public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Item.Properties p) {
        super(p.m_41499_(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier m_43314_() { return tier; }
    public int m_6473_() { return tier.m_6601_(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return tier.m_6282_() != null && tier.m_6282_().test(repair); }
}
