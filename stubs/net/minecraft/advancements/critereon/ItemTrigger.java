// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Stand-in base: a trigger records each firing (player and a copy of the stack) for runs and tests. */
public class ItemTrigger {
    public record Fired(ServerPlayer player, ItemStack stack) {}
    public final List<Fired> fired = new ArrayList<>();
    protected void fire(ServerPlayer player, ItemStack stack) { fired.add(new Fired(player, stack.m_41777_())); }
}
