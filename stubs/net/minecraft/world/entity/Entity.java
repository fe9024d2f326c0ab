// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A record of an entity: type, level, position, motion, rotation, flags, name and saved data. Nothing moves by itself. */
public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    public boolean f_19794_; // no physics
    public boolean f_19811_;
    public double x, y, z;
    public Vec3 motion = new Vec3(0, 0, 0);
    public float yRot, xRot;
    /**
     * Every entity shares this eye height in this stub, while in the game it depends on the entity
     * type and its pose.
     */
    protected float eyeHeight = 0.85f;
    private UUID uuid = UUID.randomUUID();
    public boolean invisible, invulnerable, removed, sneaking, portalCooldown;
    public int fireTicks;
    public Component customName;
    public Entity owner;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public MinecraftServer m_20194_() { return f_19853_ == null ? null : f_19853_.m_7654_(); }
    public CompoundTag getPersistentData() { return persistentData; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(Math.floor(x), Math.floor(y), Math.floor(z)); }
    /**
     * The box is the same 0.6 by 1.8 size for every entity here, while the game sizes it from the
     * entity type's dimensions.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 pos) { setPos(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_6021_(double x, double y, double z) { setPos(x, y, z); }
    /** Moves by the given offset, without collision. */
    public void m_6478_(MoverType type, Vec3 by) { setPos(x + by.f_82479_, y + by.f_82480_, z + by.f_82481_); }

    /** Damage from a fall of the given distance; an entity without health takes none. */
    public boolean causeFallDamage(float distance, float multiplier) { return false; }

    public void m_5997_(double dx, double dy, double dz) { motion = new Vec3(motion.f_82479_ + dx, motion.f_82480_ + dy, motion.f_82481_ + dz); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }

    public UUID m_20148_() { return uuid; }
    public String m_20149_() { return uuid.toString(); }
    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public boolean m_20145_() { return invisible; }
    public void m_6842_(boolean invisible) { this.invisible = invisible; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean m_6047_() { return sneaking; }
    public boolean m_6090_() { return false; }
    public void m_20091_() { portalCooldown = true; }

    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public boolean m_6060_() { return fireTicks > 0; }

    public Component m_7755_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); }
    public Component m_5446_() { return m_7755_(); }
    public void discard() { removed = true; if (f_19853_ != null) f_19853_.removeEntity(this); }

    /** Forge's move to another level: leaves this level and joins the destination at the same position. */
    public Entity changeDimension(ServerLevel destination, net.minecraftforge.common.util.ITeleporter teleporter) {
        // The teleporter is ignored here, and this same object moves with its position kept. In
        // the game, a non-player entity is copied into a new entity in the destination and placed
        // by the teleporter, the old one is removed, and the copy is returned.
        if (f_19853_ != null) f_19853_.removeEntity(this);
        f_19853_ = destination;
        destination.m_7967_(this);
        return this;
    }
}
