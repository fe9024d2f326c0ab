// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;

/** Posted when a player releases a drawn bow; cancelable, and a listener may change the charge. */
public class ArrowLooseEvent extends LivingEvent {
    public final ItemStack bow;
    public final Level level;
    public final boolean hasAmmo;
    private int charge;

    public ArrowLooseEvent(Player player, ItemStack bow, Level level, int charge, boolean hasAmmo) {
        super(player);
        this.bow = bow;
        this.level = level;
        this.charge = charge;
        this.hasAmmo = hasAmmo;
    }

    @Override
    public boolean isCancelable() { return true; }

    public int getCharge() { return charge; }

    public void setCharge(int charge) { this.charge = charge; }
}
