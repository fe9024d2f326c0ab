// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

/** An item kind: its Properties and the default behaviour of every overridable method. */
public class Item implements ItemLike, net.minecraftforge.common.extensions.IForgeItem {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /**
     * The UUID is hashed from a fixed name, while the game uses fixed literal UUIDs for its base
     * attack-damage and attack-speed modifiers; the speed id below is built the same way.
     */
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("stand-in base attack damage".getBytes());
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("stand-in base attack speed".getBytes());
    final Properties properties;
    protected final boolean canRepair;

    public Item(Properties p) { this.properties = p; this.canRepair = p.canRepair; }

    public static Item m_41439_(Block block) { Item i = BY_BLOCK.get(block); return i == null ? Items.f_41852_ : i; }
    public Item m_5456_() { return this; }

    // properties
    public int m_41459_() { return properties.maxStackSize; }
    public int m_41462_() { return properties.maxDamage; }
    public boolean m_41465_() { return properties.maxDamage > 0; }
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }
    public boolean m_41472_() { return properties.food != null; }
    @Nullable public FoodProperties m_41473_() { return properties.food; }
    public boolean m_41475_() { return properties.fireResistant; }
    public Rarity m_41460_(ItemStack stack) { return properties.rarity; }
    @Nullable public CreativeModeTab m_41471_() { return properties.tab; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return properties.craftingRemainder != null; }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return properties.craftingRemainder == null ? ItemStack.f_41583_ : new ItemStack(properties.craftingRemainder); }
    public boolean isRepairable(ItemStack stack) { return canRepair && isDamageable(stack); }

    public String m_5524_() {
        ResourceLocation k = ForgeRegistries.ITEMS.getKey(this);
        return k == null ? "item.unregistered" : "item." + k.m_135827_() + "." + k.m_135815_();
    }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
    /**
     * Gives the full registry key (namespace and path), or Object's default text when the item is
     * unregistered, whereas the game's item gives only the path.
     */
    public String toString() { ResourceLocation k = ForgeRegistries.ITEMS.getKey(this); return k == null ? super.toString() : k.toString(); }

    // behaviour defaults
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        if (!player.m_36391_(properties.food.m_38746_())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    /** Eats a food item: nutrition and saturation, its effects, and one item used up (kept in creative). */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = properties.food;
        if (food == null) return stack;
        // Unlike the game's eating, no eating or burp sound, no item-used statistic and no eat
        // game event happen here; only the hunger and saturation values, the effects and the
        // shrink are applied.
        if (entity instanceof Player p) p.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
        // Effect chances are rolled with ThreadLocalRandom, not the entity's own random source as
        // in the game; a chance of 1 or more always applies, and a null effect is skipped.
        if (!level.f_46443_) for (Pair<MobEffectInstance, Float> e : food.m_38749_())
            if (e.getFirst() != null && (e.getSecond() >= 1f || ThreadLocalRandom.current().nextFloat() < e.getSecond())) entity.m_7292_(e.getFirst());
        if (!(entity instanceof Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
    public int m_8105_(ItemStack stack) { return properties.food == null ? 0 : properties.food.m_38748_() ? 16 : 32; }
    public UseAnim m_6164_(ItemStack stack) { return properties.food == null ? UseAnim.NONE : UseAnim.EAT; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public boolean m_5812_(ItemStack stack) { return stack.m_41782_() && !stack.m_41783_().m_128437_("Enchantments", 10).isEmpty(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; }
    public int m_6473_() { return 0; }
    // Forge item hooks
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return -1; }
    public void onArmorTick(ItemStack stack, Level level, Player player) {}
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }
    @Nullable public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) { return null; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item craftingRemainder;
        CreativeModeTab tab;
        Rarity rarity = Rarity.COMMON;
        FoodProperties food;
        boolean fireResistant, canRepair = true;

        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
        public Properties m_41487_(int n) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = n; return this;
        }
        public Properties m_41499_(int n) { return maxDamage == 0 ? m_41503_(n) : this; }
        public Properties m_41503_(int n) { maxDamage = n; maxStackSize = 1; return this; }
        public Properties m_41495_(Item item) { craftingRemainder = item; return this; }
        public Properties m_41491_(CreativeModeTab tab) { this.tab = tab; return this; }
        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties setNoRepair() { canRepair = false; return this; }
    }
}
