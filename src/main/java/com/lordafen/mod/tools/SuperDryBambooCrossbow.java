package com.lordafen.mod.tools;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;

public class SuperDryBambooCrossbow extends CrossbowItem {
    /**
     * durability goes to m_41499_ on the builder, as the fishing rod does.
     */
    public SuperDryBambooCrossbow(int durability, Item.Properties builderIn) {
        super(builderIn.m_41499_(durability));
    }
}
