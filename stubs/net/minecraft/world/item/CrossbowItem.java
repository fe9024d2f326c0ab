// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

/** Loads one projectile after 25 ticks of use (tag "Charged", list "ChargedProjectiles"); the next use fires it. */
public class CrossbowItem extends ProjectileWeaponItem implements Vanishable {
    public CrossbowItem(Item.Properties p) { super(p); }

    public static boolean isCharged(ItemStack stack) { return stack.m_41783_() != null && stack.m_41783_().m_128471_("Charged"); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (isCharged(stack)) {
            ListTag shots = stack.m_41784_().m_128437_("ChargedProjectiles", 10);
            if (!level.f_46443_) for (int i = 0; i < shots.size(); i++) {
                ItemStack ammo = ItemStack.m_41712_(shots.m_128728_(i));
                // Any ammo that is not an arrow item, such as a firework rocket, fires here as a
                // plain arrow, without Piercing or the crossbow hit sound that the game's crossbow
                // gives.
                ArrowItem kind = (ArrowItem) (ammo.m_41720_() instanceof ArrowItem ? ammo.m_41720_() : Items.f_42412_);
                AbstractArrow arrow = kind.m_6394_(level, ammo, player);
                arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, 3.15f, 1.0f);
                if (player.m_150110_().f_35937_) arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                level.m_7967_(arrow);
                stack.m_41622_(1, player, p -> p.m_21190_(hand));
            }
            stack.m_41784_().m_128379_("Charged", false);
            stack.m_41784_().m_128365_("ChargedProjectiles", new ListTag());
            return InteractionResultHolder.m_19096_(stack);
        }
        if (player.m_6298_(stack).m_41619_() && !player.m_150110_().f_35937_) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Quick Charge and Multishot are ignored here, unlike the game, so the wait stays at 25
        // ticks, only one projectile is stored, and no loading sounds play.
        if (!(entity instanceof Player player) || isCharged(stack) || m_8105_(stack) - timeLeft < 25) return;
        boolean creative = player.m_150110_().f_35937_;
        ItemStack ammo = player.m_6298_(stack);
        if (ammo.m_41619_() && !creative) return;
        ItemStack shot = ammo.m_41619_() ? new ItemStack(Items.f_42412_) : creative ? ammo.m_41777_() : ammo.m_41620_(1);
        shot.m_41764_(1);
        if (ammo.m_41619_() && !creative) player.m_150109_().m_36057_(ammo);
        ListTag shots = new ListTag();
        shots.add(shot.m_41739_(new CompoundTag()));
        stack.m_41784_().m_128365_("ChargedProjectiles", shots);
        stack.m_41784_().m_128379_("Charged", true);
    }

    public int m_8105_(ItemStack stack) { return 28; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.CROSSBOW; }
    public Predicate<ItemStack> m_6442_() { return f_43006_; }
    public Predicate<ItemStack> m_6437_() { return f_43005_; }
    public int m_6615_() { return 8; }
}
