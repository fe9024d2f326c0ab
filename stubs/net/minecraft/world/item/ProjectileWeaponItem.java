// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A weapon that fires ammunition found by the predicates below. */
public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> f_43005_ = s -> s.m_41720_() instanceof ArrowItem;
    public static final Predicate<ItemStack> f_43006_ = f_43005_.or(s -> {
        ResourceLocation k = ForgeRegistries.ITEMS.getKey(s.m_41720_());
        return k != null && k.m_135815_().equals("firework_rocket");
    });

    public ProjectileWeaponItem(Item.Properties p) { super(p); }

    public Predicate<ItemStack> m_6442_() { return m_6437_(); }
    public abstract Predicate<ItemStack> m_6437_();
    public abstract int m_6615_();
    public int m_6473_() { return 1; }
}
