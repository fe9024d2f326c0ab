// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Only the table of dispense behaviours by item is kept; no dispenser is ever placed. */
public abstract class DispenserBlock extends BaseEntityBlock {
    public static final Map<Item, DispenseItemBehavior> BEHAVIOURS = new HashMap<>();

    protected DispenserBlock(Properties properties) { super(properties); }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behaviour) { BEHAVIOURS.put(item.m_5456_(), behaviour); }
}
