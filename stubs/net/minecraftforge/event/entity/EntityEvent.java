// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityEvent extends net.minecraftforge.eventbus.api.Event {
    private final Entity entity;

    protected EntityEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
