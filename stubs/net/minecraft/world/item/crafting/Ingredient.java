// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Matches stacks of any of its items (the empty ingredient matches empty stacks). */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... likes) {
        List<Item> l = new ArrayList<>();
        for (ItemLike i : likes) l.add(i.m_5456_());
        return new Ingredient(l);
    }

    public boolean test(@Nullable ItemStack s) {
        if (s == null) return false;
        return items.isEmpty() ? s.m_41619_() : !s.m_41619_() && items.contains(s.m_41720_());
    }
    public ItemStack[] m_43908_() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }
    public boolean m_43947_() { return items.isEmpty(); }
}
