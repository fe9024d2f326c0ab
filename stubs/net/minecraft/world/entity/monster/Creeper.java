// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    public boolean powered;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    /** Struck by lightning: the creeper becomes powered. */
    public void m_8038_(ServerLevel level, LightningBolt bolt) { powered = true; }
}
