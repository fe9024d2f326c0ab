// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;

/** One combination of a block's property values; each has a global id (see Block.m_49956_). */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private static final List<BlockState> BY_ID = new ArrayList<>();
    private final int id;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
        synchronized (BY_ID) { id = BY_ID.size(); BY_ID.add(this); }
    }

    /** The global id, given in creation order (see Block.m_49956_). */
    public int id() { return id; }
    /**
     * An id outside the list gives the first state ever built here, which is air only if air's
     * states were built before all others. The game falls back to air's default state.
     */
    public static BlockState byId(int id) { return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : BY_ID.get(0); }

    public Block m_60734_() { return block; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    public boolean isAir() { return block.properties.material == Material.AIR; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        return value.equals(values.get(property)) ? this : block.m_49965_().with(values, property, value);
    }

    public FluidState m_60819_() { return block.getFluidState(this); }
    public Material m_60767_() { return block.properties.material; }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return block.m_7898_(this, level, pos); }
    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }
    public BlockState updateShape(Direction dir, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        return block.m_7417_(this, dir, neighbour, level, pos, neighbourPos);
    }

    public String toString() {
        String s = block.toString();
        return values.isEmpty() ? s : s + values.entrySet().stream().map(e -> e.getKey().getName() + "=" + e.getValue().toString().toLowerCase(java.util.Locale.ROOT)).collect(Collectors.joining(",", "[", "]"));
    }
}
