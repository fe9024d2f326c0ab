/*
 * Plain item type that only passes its properties on to Item.
 */
package com.lordafen.mod.item;

import net.minecraft.world.item.Item;

public class NormalItemBase extends Item {
    public NormalItemBase(Properties properties) {
        super(properties);
    }
}
