// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_223702_ = new GameEvent("block_activate"), f_223703_ = new GameEvent("block_deactivate");
    private final String name;
    public GameEvent(String name) { this.name = name; }
    public String toString() { return "GameEvent[" + name + "]"; }

    public record Context(Entity sourceEntity, BlockState affectedState) {}
}
