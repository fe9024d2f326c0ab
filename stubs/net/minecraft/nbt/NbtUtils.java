// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.nbt;

import net.minecraft.ResourceLocationException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/** Block states as {Name: "ns:path", Properties: {name: value, ...}}. */
public class NbtUtils {
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
        CompoundTag props = new CompoundTag();
        state.getValues().forEach((p, v) -> props.m_128359_(p.getName(), name(p, v)));
        if (!props.m_128456_()) tag.m_128365_("Properties", props);
        return tag;
    }

    public static BlockState m_129241_(CompoundTag tag) {
        if (!tag.m_128425_("Name", Tag.TAG_STRING)) return Blocks.f_50016_.m_49966_();
        Block block;
        // This stub turns an invalid Name into air, unlike Minecraft 1.19.2, which lets the
        // ResourceLocationException propagate.
        try { block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name"))); }
        catch (ResourceLocationException e) { return Blocks.f_50016_.m_49966_(); }
        if (block == null) return Blocks.f_50016_.m_49966_();
        BlockState state = block.m_49966_();
        CompoundTag props = tag.m_128469_("Properties");
        for (String key : props.m_128431_()) {
            Property<?> p = block.m_49965_().getProperty(key);
            // A value the property cannot parse is skipped silently; Minecraft also keeps the
            // state but logs a warning.
            if (p != null) state = with(state, p, props.m_128461_(key));
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.getName((T) v); }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> p, String value) {
        return p.getValue(value).map(v -> state.m_61124_(p, v)).orElse(state);
    }
}
