/*
 * Bamboo authentication block entity that also carries a SecretData object, which it saves under
 * the "secret_data" key and syncs to clients. Chunk sync sends the full saved tag through m_5995_
 * and reads it back in handleUpdateTag. Block-update packets carry only the SecretData tag. Its
 * model data exposes the stored block state for rendering.
 */
package com.lordafen.mod.impl;

import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.tileentities.BambooAuthenticationBlockEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class SecretTileEntity extends BambooAuthenticationBlockEntity {
  private final SecretData data;

   public SecretTileEntity(BlockPos pos, BlockState state) {
      this(BlockEntityInit.SECRET_TILE_ENTITY.get(), pos, state);
   }

   public SecretTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
      super(type, pos, state);
      // Each entity creates its own SecretData and passes itself in, so the final field is set
      // before any load call can reach it.
      this.data = new SecretData(this);
   }

   public void m_183515_(CompoundTag compound) {
      compound.m_128365_("secret_data", this.data.writeNBT(new CompoundTag()));
      super.m_183515_(compound);
   }

   public void m_142466_(CompoundTag nbt) {
      this.data.readNBT(nbt.m_128469_("secret_data"));
      super.m_142466_(nbt);
   }

   /**
    * Sends the full save output, secret data included, so handleUpdateTag can pass it straight
    * back into the load method.
    */
   public CompoundTag m_5995_() {
      return this.m_187482_();
   }

   public void handleUpdateTag(CompoundTag tag) {
      this.m_142466_(tag);
   }

   @Nullable
   public ClientboundBlockEntityDataPacket getUpdatePacket() {
     // Only the SecretData tag goes into the packet, so onDataPacket reads it directly rather than
     // under the "secret_data" key.
     return ClientboundBlockEntityDataPacket.m_195642_(this, (blockEntity) -> {
         return this.data.writeNBT(new CompoundTag());
      });
   }

   public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
      this.data.readNBT(pkt.m_131708_());
   }

   @Nonnull
   public ModelData getModelData() {
      // When the f_58859_ flag is set, no world lookup is made and the parent's model data is
      // returned instead.
      if (this.f_58859_) {
         return super.getModelData();
      } else {
         ModelData.Builder builder = ModelData.builder().with(SecretModelData.SRM_BLOCKSTATE, this.data.getBlockState());
         // Asks the block at this entity's own position to add extra properties, but only when
         // that block is a SecretBaseBlock.
         BlockState state = this.f_58857_.m_8055_(this.f_58858_);
         if (state.m_60734_() instanceof SecretBaseBlock) {
            ((SecretBaseBlock)state.m_60734_()).applyExtraModelData(this.f_58857_, this.f_58858_, state, builder);
         }

         return builder.build();
      }
   }

   public SecretData getData() {
      return this.data;
   }

   @Nullable
   public Packet m_58483_() {
      return this.getUpdatePacket();
   }
}
