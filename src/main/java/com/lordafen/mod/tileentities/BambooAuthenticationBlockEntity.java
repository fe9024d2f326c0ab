/*
 * Keeps a player UUID string as the owner of an authentication block. setupAuthentication stores
 * it, and authenticate compares an interacting UUID against it, running onAuthenticateSuccess on a
 * match. The value is saved under "OwnerUUID", loaded back, and sent to clients through the update
 * tag.
 */
package com.lordafen.mod.tileentities;

import com.lordafen.mod.init.BlockEntityInit;
import com.lordafen.mod.tileentities.interfaces.IAuthentication;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BambooAuthenticationBlockEntity extends BlockEntity implements IAuthentication {
    /**
     * Starts empty, so isAuthenticationAvailable is false until setupAuthentication stores an
     * owner.
     */
    public String UUIDPlayerOwner = new String();
    public BambooAuthenticationBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.BAMBOO_AUTHENTICATION.get(), pos, state);
    }

    public BambooAuthenticationBlockEntity(BlockEntityType<?> tileEntityType, BlockPos pos, BlockState state) {
        super(tileEntityType, pos, state);
    }

    @Override
    public void m_183515_(CompoundTag compound){
        super.m_183515_(compound);

        compound.m_128359_("OwnerUUID", UUIDPlayerOwner);
        System.err.print(UUIDPlayerOwner+"\n");
    }

    @Override
    public void m_142466_(CompoundTag nbt){
        super.m_142466_(nbt);

        // A missing key reads as an empty string, which leaves the block unowned.
        UUIDPlayerOwner = nbt.m_128461_("OwnerUUID");
        System.err.print(UUIDPlayerOwner+"\nv");
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
    }

    @Override
    public void onAuthenticateSuccess(){

    }

    @Override
    public boolean authenticate(String interactionUUID){
        // Matching is exact, case-sensitive string equality.
        boolean authenticated = UUIDPlayerOwner != null && interactionUUID.equals(UUIDPlayerOwner);
        if(authenticated)
        {
            onAuthenticateSuccess();
        }
        return authenticated;
    }

    @Override
    public void setupAuthentication(String interactionUUID){
        UUIDPlayerOwner = interactionUUID;
        this.m_187482_();
    }

    @Override
    public boolean isAuthenticationAvailable(){
        return UUIDPlayerOwner != null && !UUIDPlayerOwner.isEmpty();
    }
}
