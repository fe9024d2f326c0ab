// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.core.BlockPos;

/** A first-in first-out queue of the values written, read back in the same order. */
public class FriendlyByteBuf {
    private final Deque<Object> data = new ArrayDeque<>();
    public FriendlyByteBuf m_130064_(BlockPos pos) { data.add(pos); return this; }
    public BlockPos m_130135_() { return (BlockPos) data.remove(); }
}
