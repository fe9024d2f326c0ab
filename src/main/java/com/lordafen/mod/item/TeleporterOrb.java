/*
 * Teleport item with two steps. When m_6047_ is true, m_7203_ stores the player's floored block
 * coordinates in the stack's tag as PositionTeleporterOrb. Otherwise, if that int array exists, it
 * moves the player there with m_6021_, and for a ServerPlayer also through f_8906_.m_9780_ with
 * the current rotation. Both steps run only when m_5776_ is false.
 */
package com.lordafen.mod.item;

import java.util.Collections;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TeleporterOrb extends Item {
    public TeleporterOrb(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
        ItemStack itemstack = playerIn.m_21120_(handIn);
        if (playerIn.m_6047_()) {
            if (!worldIn.m_5776_()) {
                // The block the player stands in is saved, so x = -3.7 is saved as -4 and x = 3.7 as 3.
                int XTele = (int) Math.floor(playerIn.m_20185_());
                int YTele = (int) Math.floor(playerIn.m_20186_());
                int ZTele = (int) Math.floor(playerIn.m_20189_());
                // A new tag replaces the old one, so any other keys are dropped and only the most
                // recent position is kept.
                CompoundTag nbt = new CompoundTag();
                nbt.m_128385_("PositionTeleporterOrb", new int[]{XTele, YTele, ZTele});
                itemstack.m_41751_(nbt);
            }
        } else {
            // A stack may carry a tag without a stored position
            if (itemstack.m_41782_() && itemstack.m_41783_().m_128425_("PositionTeleporterOrb", Tag.TAG_INT_ARRAY)) {
                if (!worldIn.m_5776_()) {
                    int[] coords = fromTag(itemstack.m_41783_(), playerIn);
                    // Arrays shorter than three are ignored, and any entries past the third are
                    // unused.
                    if (coords.length >= 3) {
                        int XTele = coords[0];
                        int YTele = coords[1];
                        int ZTele = coords[2];
                        // The ints go in as whole numbers, so a saved -4 sends the player to x =
                        // -4.0, not to the block centre at -3.5.
                        playerIn.m_6021_(XTele, YTele, ZTele);
                        if (playerIn instanceof ServerPlayer) {
                            ((ServerPlayer) playerIn).f_8906_.m_9780_(XTele, YTele, ZTele, playerIn.m_146908_(), playerIn.m_146909_(), Collections.emptySet());
                        }
                    }
                }
            }
        }
        return InteractionResultHolder.m_19098_(playerIn.m_21120_(handIn));
    }

    /**
     * m_7203_ calls this only after checking that the key holds an int array.
     */
    public int[] fromTag(CompoundTag nbt, Player player) {
        return nbt.m_128465_("PositionTeleporterOrb");
    }

}
