// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.renderer.block;

import java.util.Locale;
import java.util.stream.Collectors;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockModelShaper {
    /** The model location of a block state: the block's id, with its property values (sorted by name) as variant. */
    public static ModelResourceLocation m_110895_(BlockState state) {
        String variant = state.getValues().entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + e.getValue().toString().toLowerCase(Locale.ROOT))
                .sorted().collect(Collectors.joining(","));
        return new ModelResourceLocation(ForgeRegistries.BLOCKS.getKey(state.m_60734_()), variant);
    }
}
