/*
 * Calls Host.load, then goes through seven registries in a fixed order and prints, for each, how
 * many entries have an m_135827_ other than "minecraft", followed by those ids sorted. The map
 * pairs each printed label with its registry. The list supplies the order, because Map.of gives no
 * iteration order. FLUID_TYPES is read through get(), where the other registries are used
 * directly.
 */
package example;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Does the host's part and no more: loads the mod through the stand-in's loader, then prints what
 * it registered, read from the registries.
 */
public class LoadExample {
    public static void main(String[] args) {
        Host.load();
        Map<String, IForgeRegistry<?>> registries = Map.of(
                "sound events", ForgeRegistries.SOUND_EVENTS, "fluid types", ForgeRegistries.FLUID_TYPES.get(),
                "fluids", ForgeRegistries.FLUIDS, "blocks", ForgeRegistries.BLOCKS, "items", ForgeRegistries.ITEMS,
                "block entity types", ForgeRegistries.BLOCK_ENTITY_TYPES, "menu types", ForgeRegistries.MENU_TYPES);
        for (String name : List.of("sound events", "fluid types", "fluids", "blocks", "items", "block entity types", "menu types")) {
            List<ResourceLocation> ids = registries.get(name).getKeys().stream()
                    .filter(id -> !id.m_135827_().equals("minecraft")).sorted().toList();
            System.out.println(name + ": " + ids.size());
            ids.forEach(id -> System.out.println("  " + id));
        }
    }
}
