// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/** Data kept at a block position; the level sets its level when it places it. */
public abstract class BlockEntity extends net.minecraftforge.common.capabilities.CapabilityProvider {
    private final BlockEntityType<?> type;
    /**
     * Public here; Minecraft declares the level, position and removed flag protected, so outside
     * access compiles only against this stub.
     */
    @Nullable public Level f_58857_;
    public final BlockPos f_58858_;
    public boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        // Kept as given; Minecraft stores an immutable copy of the position.
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState getBlockState() { return blockState; }
    public void setBlockState(BlockState state) { blockState = state; }
    public void setLevel(Level level) { f_58857_ = level; }
    public boolean m_58901_() { return f_58859_; }
    public void setRemoved() { f_58859_ = true; invalidateCaps(); }

    public void m_142466_(CompoundTag tag) { }
    protected void m_183515_(CompoundTag tag) { }
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }
    @Nullable public Packet<?> m_58483_() { return null; }

    // Forge's block entity extensions
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) m_142466_(tag);
    }
    public ModelData getModelData() { return ModelData.EMPTY; }
}
