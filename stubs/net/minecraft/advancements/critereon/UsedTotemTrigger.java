// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class UsedTotemTrigger extends ItemTrigger {
    public void m_74431_(ServerPlayer player, ItemStack stack) { fire(player, stack); }
}
