// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * Does the host's part for a run or a test: loads the mod (once per JVM) as a client would, and gives the
 * run its server.
 */
public final class Host {
    /** The loader runs as the client. */
    private static final Dist DIST = Dist.CLIENT;
    private static boolean loaded, loading;
    private static MinecraftServer server;

    private Host() {
    }

    /**
     * Reads META-INF/mods.toml for the mod id, finds the @Mod class and the @Mod.EventBusSubscriber classes
     * under the classpath root holding it, constructs the mod, registers the subscribers that are for this
     * mod and this side, then fires registration, key mapping registration, client setup and model baking on
     * the mod bus.
     */
    public static synchronized void load() {
        if (loaded || loading) return;
        loading = true;
        try {
            URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("META-INF/mods.toml not on the classpath");
            String id = readModId(toml);
            List<Class<?>> classes = scan(toml);
            Class<?> modClass = null;
            for (Class<?> c : classes) {
                Mod m = c.getAnnotation(Mod.class);
                if (m != null && m.value().equals(id)) modClass = c;
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class found");
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            java.lang.reflect.Constructor<?> ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            ctor.newInstance();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s == null || !(s.modid().isEmpty() || s.modid().equals(id)) || !Arrays.asList(s.value()).contains(DIST)) continue;
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            for (IForgeRegistry<?> r : ForgeRegistries.registrationOrder()) modBus.post(new RegisterEvent(r));
            modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
            modBus.post(new FMLClientSetupEvent());
            Map<ResourceLocation, BakedModel> models = Minecraft.m_91087_().m_91289_().models;
            for (Block block : ForgeRegistries.BLOCKS.getValues()) {
                ResourceLocation key = ForgeRegistries.BLOCKS.getKey(block);
                ResourceLocation texture = new ResourceLocation(key.m_135827_(), "block/" + key.m_135815_());
                for (BlockState state : block.m_49965_().m_61056_())
                    models.put(BlockModelShaper.m_110895_(state), new SimpleBakedModel(state, texture));
            }
            modBus.post(new ModelEvent.BakingCompleted(models));
            loaded = true;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading the mod failed", e);
        } finally {
            loading = false;
        }
    }

    /** The run's server (overworld, nether and end), made once, after the mod is loaded. */
    public static synchronized MinecraftServer server() {
        load();
        if (server == null) server = new MinecraftServer();
        return server;
    }

    /** A press of a keyboard key on the client: counts it on the key mappings bound to it, then posts the key event. */
    public static void keyPress(int keyCode) {
        load();
        KeyMapping.click(InputConstants.m_84827_(keyCode, 0));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(keyCode, 1));
    }

    /** One tick of a player's worn armour: each piece's onArmorTick, feet to head. */
    public static void armorTick(net.minecraft.world.entity.player.Player player) {
        for (net.minecraft.world.item.ItemStack s : List.copyOf(player.m_150109_().armor))
            if (!s.m_41619_()) s.m_41720_().onArmorTick(s, player.f_19853_, player);
    }

    /** Up to the given ticks of gliding (flight ticks counted from 0): each tick the glide goes on only while the chest
     *  item can fly and its flight tick holds. Gives the ticks run. */
    public static int glide(net.minecraft.world.entity.LivingEntity entity, int ticks) {
        int t = 0;
        for (; t < ticks && entity.m_21255_(); t++) {
            net.minecraft.world.item.ItemStack chest = entity.m_6844_(net.minecraft.world.entity.EquipmentSlot.CHEST);
            entity.fallFlying = chest.m_41720_().canElytraFly(chest, entity) && chest.m_41720_().elytraFlightTick(chest, entity, t);
        }
        return t;
    }

    /** A player's use of the stack in a hand, in the air (through ItemStack's use, as the game calls it); as the game
     *  does, the returned stack goes into the hand when it is another stack or its count or damage changed. */
    public static net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> use(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        net.minecraft.world.item.ItemStack stack = player.m_21120_(hand);
        int count = stack.m_41613_(), damage = stack.m_41773_();
        var result = stack.m_41682_(player.f_19853_, player, hand);
        net.minecraft.world.item.ItemStack out = result.m_19095_();
        if (out != stack || out.m_41613_() != count || out.m_41773_() != damage)
            player.m_21008_(hand, out.m_41619_() ? net.minecraft.world.item.ItemStack.f_41583_ : out);
        return result;
    }

    /** Lets go of the item in use (as the game does on releasing the use key) after holding it the given ticks:
     *  the item's releaseUsing (m_5551_) gets the ticks left of its use duration. */
    public static void release(net.minecraft.world.entity.LivingEntity entity, int ticksHeld) {
        entity.releaseUsingItem(ticksHeld);
    }

    /** A player's use of the stack in a hand on the top face of the block at pos. */
    public static net.minecraft.world.InteractionResult useOn(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand, net.minecraft.core.BlockPos pos) {
        var hit = new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.m_82512_(pos), net.minecraft.core.Direction.UP, pos, false);
        var ctx = new net.minecraft.world.item.context.UseOnContext(player, hand, hit);
        return ctx.m_43722_().m_41661_(ctx);
    }

    /** A player's hit on a living entity with the main-hand stack. */
    public static void hit(net.minecraft.world.entity.player.Player attacker, net.minecraft.world.entity.LivingEntity target) {
        attacker.m_21205_().m_41640_(target, attacker);
    }

    /** The end of an item's use when its use duration has run out: the item's finishUsing, whose stack goes into the hand. */
    public static void finishUsing(net.minecraft.world.entity.LivingEntity entity) {
        if (entity.usingHand == null) return;
        net.minecraft.world.item.ItemStack out = entity.useItem.m_41671_(entity.f_19853_, entity);
        if (out != entity.useItem) entity.m_21008_(entity.usingHand, out);
        entity.usingHand = null;
        entity.useItem = null;
    }

    /** A furnace's reading of a stack's burn time (Forge's hook): the item's own; -1 (no own value) gives 0, as the
     *  stand-in has no vanilla fuel table. */
    public static int burnTime(net.minecraft.world.item.ItemStack stack, net.minecraft.world.item.crafting.RecipeType<?> type) {
        return stack.m_41619_() ? 0 : Math.max(0, stack.m_41720_().getBurnTime(stack, type));
    }

    /** A player's use (right click) of the block at pos, with the main hand, on its top face. */
    public static net.minecraft.world.InteractionResult useBlock(net.minecraft.world.entity.player.Player player, net.minecraft.core.BlockPos pos) {
        BlockState state = player.f_19853_.m_8055_(pos);
        var hit = new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.m_82512_(pos), net.minecraft.core.Direction.UP, pos, false);
        return state.m_60734_().m_6227_(state, player.f_19853_, pos, player, net.minecraft.world.InteractionHand.MAIN_HAND, hit);
    }

    /** One game tick of the block entity at pos, through the ticker its block gives for its type; false if none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean tickBlockEntity(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
        var be = level.m_7702_(pos);
        BlockState state = level.m_8055_(pos);
        if (be == null || !(state.m_60734_() instanceof net.minecraft.world.level.block.EntityBlock eb)) return false;
        net.minecraft.world.level.block.entity.BlockEntityTicker ticker = eb.m_142354_(level, state, be.getType());
        if (ticker == null) return false;
        ticker.m_155252_(level, pos, state, be);
        return true;
    }

    /** A hopper pushing the stack into the block at pos from the given side: slot by slot through the item handler; gives what is left. */
    public static net.minecraft.world.item.ItemStack hopperInsert(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos, net.minecraft.core.Direction side, net.minecraft.world.item.ItemStack stack) {
        var handler = level.m_7702_(pos).getCapability(net.minecraftforge.items.CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).resolve().orElseThrow();
        for (int i = 0; i < handler.getSlots() && !stack.m_41619_(); i++) stack = handler.insertItem(i, stack, false);
        return stack;
    }

    /** The client's display tick of the block at pos (its particle hook). */
    public static void animateTick(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_214162_(state, level, pos, level.m_213780_());
    }

    /** A player's death: health 0, then LivingDeathEvent on the Forge bus; a cancel keeps the player alive, else
     *  every stack of the inventory is dropped into the level. True when the player died. */
    public static boolean die(net.minecraft.world.entity.player.Player player) {
        load();
        player.m_21153_(0);
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(player))) return false;
        var inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            if (!inv.m_8020_(i).m_41619_()) player.m_7197_(inv.m_8020_(i), true, false);
            inv.m_6836_(i, net.minecraft.world.item.ItemStack.f_41583_);
        }
        return true;
    }

    /** The game's respawn of a dead player: a new server player of the same name and UUID in the overworld, whose
     *  persistent data keeps only the old player's PlayerPersisted compound (restoreFrom); the old player leaves its
     *  level. Gives the new player. */
    public static net.minecraft.server.level.ServerPlayer respawn(net.minecraft.server.level.ServerPlayer dead) {
        dead.discard();
        var player = new net.minecraft.server.level.ServerPlayer(dead.m_20194_().m_129783_(), dead.name);
        player.restoreFrom(dead);
        return player;
    }

    /** A mob's spawn where it stands: LivingSpawnEvent (SpecialSpawn) on the Forge bus; true if cancelled. */
    public static boolean spawn(net.minecraft.world.entity.Mob entity) {
        load();
        return MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingSpawnEvent.SpecialSpawn(entity, entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
    }

    /** A player breaking the block at pos: what its loot table names drops only if the block lets the player harvest it (Forge's canHarvestBlock). */
    public static boolean breakBlock(net.minecraft.world.entity.player.Player player, net.minecraft.core.BlockPos pos) {
        var level = player.f_19853_;
        BlockState state = level.m_8055_(pos);
        return level.m_7740_(pos, state.m_60734_().canHarvestBlock(state, level, pos, player), player, 512);
    }

    /** A player's pick-block (middle click) on the block at pos. */
    public static net.minecraft.world.item.ItemStack pickBlock(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().getCloneItemStack(level, pos, state);
    }

    /** An entity found inside the block at pos during a game tick: the block's entityInside. */
    public static void entityInside(net.minecraft.world.entity.Entity entity, net.minecraft.core.BlockPos pos) {
        BlockState state = entity.f_19853_.m_8055_(pos);
        state.m_60734_().m_7892_(state, entity.f_19853_, pos, entity);
    }

    /** An entity walking on the block at pos: the block's stepOn. */
    public static void stepOn(net.minecraft.world.entity.Entity entity, net.minecraft.core.BlockPos pos) {
        BlockState state = entity.f_19853_.m_8055_(pos);
        state.m_60734_().m_141947_(entity.f_19853_, pos, state, entity);
    }

    /** An entity landing on the block at pos after a fall of the given distance: the block's fallOn. */
    public static void fallOn(net.minecraft.world.entity.Entity entity, net.minecraft.core.BlockPos pos, float distance) {
        BlockState state = entity.f_19853_.m_8055_(pos);
        state.m_60734_().m_142072_(entity.f_19853_, state, pos, entity, distance);
    }

    /** The given game ticks of a level: each tick every scheduled block tick comes one tick nearer (its record in
     *  scheduledTicks then holds the ticks left); a due one leaves the list and, if its block is still there, runs
     *  the block's scheduled tick (m_213897_). */
    public static void runTicks(net.minecraft.server.level.ServerLevel level, int ticks) {
        var list = level.scheduledTicks;
        for (int t = 0; t < ticks; t++) {
            List<net.minecraft.world.level.Level.ScheduledTick> due = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                var s = list.get(i);
                if (!(s.type() instanceof Block)) continue;
                if (s.delay() <= 1) { due.add(s); list.remove(i--); }
                else list.set(i, new net.minecraft.world.level.Level.ScheduledTick(s.pos(), s.type(), s.delay() - 1));
            }
            for (var s : due) {
                BlockState state = level.m_8055_(s.pos());
                if (state.m_60734_() == s.type()) state.m_60734_().m_213897_(state, level, s.pos(), level.m_213780_());
            }
        }
    }

    private static String readModId(URL toml) throws IOException {
        try (InputStream in = toml.openStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!m.find()) throw new IllegalStateException("No modId in " + toml);
            return m.group(1);
        }
    }

    /** The classes under the root that holds mods.toml, the stand-in's own packages left out. */
    private static List<Class<?>> scan(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            JarURLConnection conn = (JarURLConnection) toml.openConnection();
            try (JarFile jar = conn.getJarFile()) {
                for (JarEntry e : Collections.list(jar.entries())) names.add(e.getName());
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (var files = Files.walk(root)) {
                files.filter(Files::isRegularFile).forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
            }
        }
        List<Class<?>> out = new ArrayList<>();
        ClassLoader loader = Host.class.getClassLoader();
        for (String n : names) {
            if (!n.endsWith(".class") || n.startsWith("net/minecraft/") || n.startsWith("net/minecraftforge/") || n.startsWith("com/mojang/")) continue;
            try {
                out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            } catch (LinkageError | ClassNotFoundException ignored) {
                // a class that cannot be loaded here holds no annotation the loader could use
            }
        }
        out.sort(Comparator.comparing(Class::getName));
        return out;
    }
}
