// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/** The player's connection: records each teleport it is told to send and moves the player there. */
public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final List<Vec3> teleports = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void m_9780_(double x, double y, double z, float yRot, float xRot, Set<?> relative) {
        teleports.add(new Vec3(x, y, z));
        player.setPos(x, y, z);
        player.setRot(yRot, xRot);
    }
}
