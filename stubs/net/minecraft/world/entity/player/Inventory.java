// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet, legs, chest, head), 40 offhand. */
public class Inventory implements Container {
    public final Player f_35978_;
    public final List<ItemStack> items = filled(36), armor = filled(4), offhand = filled(1);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;

    public Inventory(Player player) { this.f_35978_ = player; }

    private static List<ItemStack> filled(int n) { return new ArrayList<>(Arrays.asList(nCopies(n))); }
    private static ItemStack[] nCopies(int n) { ItemStack[] a = new ItemStack[n]; Arrays.fill(a, ItemStack.f_41583_); return a; }

    public int m_6643_() { return 41; }
    public ItemStack m_8020_(int slot) {
        for (List<ItemStack> c : compartments) { if (slot < c.size()) return c.get(slot); slot -= c.size(); }
        return ItemStack.f_41583_;
    }
    public void m_6836_(int slot, ItemStack stack) {
        for (List<ItemStack> c : compartments) { if (slot < c.size()) { c.set(slot, stack == null ? ItemStack.f_41583_ : stack); return; } slot -= c.size(); }
    }
    public ItemStack m_36056_() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.f_41583_; }

    /** First main slot holding the same item with the same tag, or -1. */
    public int m_36030_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.m_41619_() && s.m_41720_() == stack.m_41720_() && Objects.equals(s.m_41783_(), stack.m_41783_())) return i;
        }
        return -1;
    }

    /** Removes this very stack from whichever slot holds it. */
    public void m_36057_(ItemStack stack) {
        for (List<ItemStack> c : compartments)
            for (int i = 0; i < c.size(); i++) if (c.get(i) == stack) { c.set(i, ItemStack.f_41583_); return; }
    }

    public int m_18947_(Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) if (m_8020_(i).m_41720_() == item) n += m_8020_(i).m_41613_();
        return n;
    }

    /** Puts the stack into the first empty main slot (hotbar first); false when the inventory is full. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (items.get(i).m_41619_()) { items.set(i, stack); return true; }
        return false;
    }
}
