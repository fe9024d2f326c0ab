package com.lordafen.mod;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.Host;

/** Shared test fixtures. */
public final class Fixtures {
    private Fixtures() {
    }

    /** The overworld of a fresh server (so its record lists start empty), the mod loaded. */
    public static ServerLevel overworld() {
        Host.load();
        return new MinecraftServer().m_129783_();
    }

    /** The texts of the messages sent to a player, in order. */
    public static List<String> texts(Player p) {
        return p.messages.stream().map(Component::getString).toList();
    }
}
