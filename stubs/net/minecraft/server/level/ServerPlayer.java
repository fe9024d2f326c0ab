// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

/** A server player for runs and tests: new ServerPlayer(level, name) puts the player into that level. */
public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        level.m_7967_(this);
    }

    /** What a respawned player takes from the one that died (Forge's restoreFrom): the UUID and, of the persistent
     *  data, only the compound under PERSISTED_NBT_TAG. */
    public void restoreFrom(ServerPlayer that) {
        setUUID(that.m_20148_());
        if (that.getPersistentData().m_128441_(PERSISTED_NBT_TAG))
            getPersistentData().m_128365_(PERSISTED_NBT_TAG, that.getPersistentData().m_128469_(PERSISTED_NBT_TAG));
    }
}
