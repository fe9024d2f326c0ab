/*
 * Keeps a SecretData object for one block, saves it under the "secret_data" key and reads it back,
 * and sends it to clients in an update packet. The model data carries data.getBlockState() under
 * SRM_BLOCKSTATE, so rendering can use the block state held there.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.impl.SecretData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

public class BambooTrapBlockEntity extends BlockEntity {
    /**
     * Key under which getModelData publishes the block state held in SecretData.
     */
    public static final ModelProperty<BlockState> SRM_BLOCKSTATE = new ModelProperty<>();
    private final SecretData data = new SecretData(this);

    public BambooTrapBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        // Saved under "secret_data", which m_142466_ below reads back.
        compound.m_128365_("secret_data", data.writeNBT(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        data.readNBT(nbt.m_128469_("secret_data"));
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Reads the update tag with the same code as a saved tag, so that tag must hold the
        // "secret_data" sub-tag.
        m_142466_(tag);
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries SecretData's tag directly, not nested under "secret_data", which is
        // why onDataPacket reads the packet tag without looking up that key.
        return ClientboundBlockEntityDataPacket.m_195642_(this, be -> ((BambooTrapBlockEntity) be).data.writeNBT(new CompoundTag()));
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        data.readNBT(pkt.m_131708_());
    }

    @Override
    @Nonnull
    public ModelData getModelData() {
        // When f_58859_ is set, the inherited model data is returned and SecretData is not read.
        if (f_58859_) return super.getModelData();
        ModelData.Builder builder = ModelData.builder()
                .with(SRM_BLOCKSTATE, data.getBlockState());
        f_58857_.m_8055_(f_58858_);
        return builder.build();
    }

    public SecretData getData() {
        return data;
    }

    @Nullable
    @Override
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
