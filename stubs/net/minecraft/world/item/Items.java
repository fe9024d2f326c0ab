// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The few vanilla items the mod names, each registered as minecraft:<name> when this class initialises. */
public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_41911_ = reg("bamboo", new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
    public static final Item f_41937_ = reg("f_41937_", new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));
    public static final Item f_42410_ = reg("apple", new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40755_)));
    public static final Item f_42412_ = reg("arrow", new ArrowItem(new Item.Properties().m_41491_(CreativeModeTab.f_40757_)));
    public static final Item f_42614_ = reg("writable_book", new Item(new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40753_)));
    public static final Item f_42747_ = reg("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41491_(CreativeModeTab.f_40757_).m_41497_(Rarity.UNCOMMON)));

    private static Item reg(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
