// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

/** Casts a hook, or reels in the one out (costing the durability the hook reports). */
public class FishingRodItem extends Item implements Vanishable {
    public FishingRodItem(Item.Properties p) { super(p); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.f_36083_ != null) {
            if (!level.f_46443_) stack.m_41622_(player.f_36083_.m_37156_(stack), player, p -> p.m_21190_(hand));
        } else if (!level.f_46443_) {
            level.m_7967_(new FishingHook(player, level, 0, 0));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    public int m_6473_() { return 1; }
}
