/*
 * Plain item whose overridden stack check answers true for every stack, whatever it holds.
 */
package com.lordafen.mod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CannabisCigarette extends Item {

    public CannabisCigarette(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
