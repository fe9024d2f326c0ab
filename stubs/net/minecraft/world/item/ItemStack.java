// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count and an optional tag. A damageable item's stack keeps its damage in the "Damage" tag from creation on. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike like, int count) {
        this.item = like == null ? null : like.m_5456_();
        this.count = count;
        if (item != null && item.isDamageable(this)) m_41721_(0);
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41620_(int n) {
        int k = Math.min(n, m_41613_());
        ItemStack s = m_41777_();
        s.m_41764_(k);
        m_41774_(k);
        return s;
    }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        s.tag = tag == null ? null : tag.m_6426_();
        return s;
    }
    public int m_41741_() { return m_41720_().m_41459_(); }
    /**
     * Unlike the game, any damageable stack is unstackable here even when undamaged; the game
     * refuses stacking only once the stack is damaged.
     */
    public boolean m_41753_() { return m_41741_() > 1 && !m_41763_(); }

    // tag
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41751_(@Nullable CompoundTag t) {
        tag = t;
        if (item != null && item.isDamageable(this)) m_41721_(m_41773_());
    }
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation k = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", k == null ? "minecraft:air" : k.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    public static ItemStack m_41712_(CompoundTag in) {
        Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (it == null || it == Items.f_41852_) return f_41583_;
        ItemStack s = new ItemStack(it, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) s.m_41751_(in.m_128469_("tag").m_6426_());
        return s;
    }

    // damage
    public boolean m_41763_() { return !m_41619_() && item.isDamageable(this) && !(tag != null && tag.m_128471_("Unbreakable")); }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int d) { m_41784_().m_128405_("Damage", Math.max(0, d)); }
    public int m_41776_() { return m_41619_() ? 0 : item.getMaxDamage(this); }
    /** Adds damage; true when the stack is now broken. */
    public boolean hurt(int amount) {
        // Unlike the game's hurt, Unbreaking is never applied here, so every point of amount is
        // taken.
        if (!m_41763_() || amount <= 0) return false;
        int d = m_41773_() + amount;
        m_41721_(d);
        return d >= m_41776_();
    }
    /** Damages the stack unless on the client or held by a creative player; on breaking calls onBroken, shrinks the stack and resets its damage. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // The item's own damage hook and the broken-item statistic are skipped here; the game runs
        // both.
        if ((entity.f_19853_ != null && entity.f_19853_.f_46443_) || (entity instanceof Player p && p.m_150110_().f_35937_) || !m_41763_()) return;
        if (hurt(amount)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public boolean m_41656_(ItemStack other) { return !other.m_41619_() && other.m_41720_() == m_41720_(); }
    public boolean m_41726_(ItemStack other) { return m_41656_(other); }
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && (a.tag == null ? b.tag == null : a.tag.equals(b.tag));
    }

    public Component m_41786_() {
        CompoundTag d = tag == null ? null : tag.m_128469_("display");
        // Reads Name as plain text; the game stores it as JSON text and parses it back, and
        // m_41714_ here likewise writes plain text.
        return d != null && d.m_128441_("Name") ? Component.m_237113_(d.m_128461_("Name")) : m_41720_().m_7626_(this);
    }
    public ItemStack m_41714_(@Nullable Component name) {
        if (name == null) m_41784_().m_128469_("display").m_128473_("Name");
        else { CompoundTag d = m_41784_().m_128469_("display"); d.m_128359_("Name", name.getString()); tag.m_128365_("display", d); }
        return this;
    }

    // item behaviour through the stack
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    /**
     * Calls the item directly, without the game's adventure-mode block check or use statistic.
     */
    public InteractionResult m_41661_(UseOnContext ctx) { return m_41720_().m_6225_(ctx); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    public void m_41674_(Level level, LivingEntity entity, int timeLeft) { m_41720_().m_5551_(this, level, entity, timeLeft); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public UseAnim m_41780_() { return m_41720_().m_6164_(this); }
    public void m_41640_(LivingEntity target, Player attacker) { m_41720_().m_7579_(this, target, attacker); }
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) { if (!m_41619_()) item.m_6883_(this, level, entity, slot, selected); }

    public String toString() { return m_41613_() + " " + m_41720_(); }
}
