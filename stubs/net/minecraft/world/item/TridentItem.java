// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.level.Level;

/** Readied while used; released after 10 ticks or more it is thrown: 1 durability, a ThrownTrident, and it leaves the inventory. */
public class TridentItem extends Item implements Vanishable {
    public TridentItem(Item.Properties p) { super(p); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41773_() >= stack.m_41776_() - 1) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Riptide is ignored here: there is no riptide launch, no throw sound and no use
        // statistic, and the throw speed is always 2.5.
        if (!(entity instanceof Player player) || m_8105_(stack) - timeLeft < 10) return;
        if (level.f_46443_) return;
        boolean creative = player.m_150110_().f_35937_;
        stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        ThrownTrident trident = new ThrownTrident(level, player, stack);
        trident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 2.5f, 1.0f);
        if (creative) trident.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
        level.m_7967_(trident);
        if (!creative) player.m_150109_().m_36057_(stack);
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
    public int m_8105_(ItemStack stack) { return 72000; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPEAR; }
    public int m_6473_() { return 1; }
}
