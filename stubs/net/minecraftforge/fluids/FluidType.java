// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

/** The physical properties of a fluid (density, light, viscosity, temperature, sounds). */
public class FluidType {
    private final int density, lightLevel, viscosity, temperature;
    private final Map<SoundAction, SoundEvent> sounds;

    /**
     * Never calls initializeClient, while Forge's FluidType constructor calls it on the client, so
     * client extensions a subclass hands over are not collected by this stub.
     */
    public FluidType(Properties properties) {
        density = properties.density;
        lightLevel = properties.lightLevel;
        viscosity = properties.viscosity;
        temperature = properties.temperature;
        sounds = new HashMap<>(properties.sounds);
    }

    public int getDensity() { return density; }

    public int getLightLevel() { return lightLevel; }

    public int getViscosity() { return viscosity; }

    public int getTemperature() { return temperature; }

    public SoundEvent getSound(SoundAction action) { return sounds.get(action); }

    /** Client looks (textures, tint); a subclass hands its extensions to the consumer. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public static final class Properties {
        private int density = 1000, lightLevel, viscosity = 1000, temperature = 300;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        private Properties() {
        }

        public static Properties create() { return new Properties(); }

        public Properties density(int density) { this.density = density; return this; }

        public Properties lightLevel(int lightLevel) { this.lightLevel = lightLevel; return this; }

        public Properties viscosity(int viscosity) { this.viscosity = viscosity; return this; }

        public Properties temperature(int temperature) { this.temperature = temperature; return this; }

        public Properties sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
