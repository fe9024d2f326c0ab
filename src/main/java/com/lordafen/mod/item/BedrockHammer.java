package com.lordafen.mod.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * Pickaxe that also breaks bedrock: a use on bedrock destroys it and costs 1 durability. On any
 * other block it is a plain pickaxe.
 */
public class BedrockHammer extends PickaxeItem {

    public BedrockHammer(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (level.m_8055_(pos).m_60734_() != Blocks.f_50752_) {
            return super.m_6225_(context);
        }
        if (!level.f_46443_) {
            level.m_46961_(pos, false);
            context.m_43722_().m_41622_(1, context.m_43723_(), (player) -> player.m_21190_(context.m_43724_()));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
