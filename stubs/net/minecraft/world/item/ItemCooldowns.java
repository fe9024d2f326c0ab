// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

/** A player's item cooldowns: item to ticks, as last set. */
public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new LinkedHashMap<>();

    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
}
