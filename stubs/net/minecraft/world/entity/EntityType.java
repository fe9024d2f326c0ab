// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.entity.vehicle.MinecartTNT;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** An entity type: a name and a factory. Types register into ForgeRegistries.ENTITY_TYPES as minecraft:&lt;name&gt;. */
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", LightningBolt::new);
    public static final EntityType<Mob> f_20515_ = register("f_20515_", (t, l) -> new Mob(t, l) {});
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new);
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new);
    public static final EntityType<PrimedTnt> TNT = register("tnt", PrimedTnt::new);
    public static final EntityType<MinecartTNT> TNT_MINECART = register("tnt_minecart", MinecartTNT::new);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new);
    public static final EntityType<ThrownTrident> TRIDENT = register("trident", ThrownTrident::new);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", FireworkRocketEntity::new);
    public static final EntityType<ThrownEnderpearl> ENDER_PEARL = register("ender_pearl", ThrownEnderpearl::new);
    public static final EntityType<Snowball> SNOWBALL = register("snowball", Snowball::new);
    public static final EntityType<LargeFireball> FIREBALL = register("fireball", LargeFireball::new);
    public static final EntityType<WitherSkull> WITHER_SKULL = register("wither_skull", WitherSkull::new);
    public static final EntityType<FishingHook> FISHING_BOBBER = register("fishing_bobber", FishingHook::new);

    private final EntityFactory<T> factory;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, Object category, boolean serialize, boolean summon, boolean fireImmune,
                      boolean spawnFar, java.util.Set<?> immuneTo, Object dimensions, int trackingRange, int updateInterval) {
        // Every argument except the factory is dropped here, while the game keeps the category,
        // size, fire immunity and tracking settings.
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(factory, null, true, true, false, false, null, null, 0, 0);
        type.descriptionId = "entity.minecraft." + name;
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
            descriptionId = "entity." + String.valueOf(key).replace(':', '.');
        }
        return descriptionId;
    }

    /** Creates an entity of this type, or null when the type has no factory. */
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    /** Creates an entity at the centre of pos and adds it to the level. */
    public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
        T e = m_20615_(level);
        if (e == null) return null;
        // This stub ignores the stack, player, reason and both Y-offset flags. The game applies
        // the stack's name and entity data, runs a mob's spawn setup, and raises the entity when
        // offsetY is set.
        e.setPos(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7967_(e);
        return e;
    }
}
