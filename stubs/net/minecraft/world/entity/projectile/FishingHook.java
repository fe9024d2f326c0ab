// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A cast hook: it becomes its player's f_36083_ until reeled in. Nothing is ever hooked. */
public class FishingHook extends Projectile {
    public int luck, lureSpeed;
    /** Set when the hook is stuck in a block. */
    public boolean inGround;

    public FishingHook(EntityType<? extends FishingHook> type, Level level) { super(type, level); }

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(EntityType.FISHING_BOBBER, player, level);
        this.luck = luck;
        this.lureSpeed = lureSpeed;
        player.f_36083_ = this;
    }

    /** Reels in: the hook is removed; returns the rod damage: 2 when stuck in a block, else 0 as nothing is caught. */
    public int m_37156_(ItemStack rod) {
        if (owner instanceof Player p && p.f_36083_ == this) p.f_36083_ = null;
        discard();
        return inGround ? 2 : 0;
    }
}
