package com.lordafen.mod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.TridentItem;

public class BambooTrident extends TridentItem {
    /**
     * durability goes to m_41499_ on the builder, as the fishing rod does.
     */
    public BambooTrident(int durability, Item.Properties builderIn) {
        super(builderIn.m_41499_(durability));
    }
}
