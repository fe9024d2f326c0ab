// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

/** Placement at the clicked block when it is air, else at the block next to the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relative;
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_(), ctx.m_43722_(), ctx.m_43718_());
        this.replaceClicked = ctx.m_43725_().m_8055_(ctx.m_8083_()).m_60734_() == Blocks.f_50016_;
        this.relative = replaceClicked ? ctx.m_8083_() : ctx.m_8083_().m_121945_(ctx.m_43719_());
    }

    public BlockPos m_8083_() { return relative; }
    public boolean m_7058_() { return replaceClicked; }
    public boolean m_7059_() { return replaceClicked || m_43725_().m_8055_(relative).m_60734_() == Blocks.f_50016_; }
}
