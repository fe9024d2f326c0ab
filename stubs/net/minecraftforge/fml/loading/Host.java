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
     * mod and this side, then fires registration, client setup and model baking on the mod bus.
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
