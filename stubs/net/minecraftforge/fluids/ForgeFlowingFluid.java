// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;

/** A fluid described by Properties: its type, still and flowing forms, spread settings, block and bucket. */
public abstract class ForgeFlowingFluid extends net.minecraft.world.level.material.FlowingFluid {
    private final Supplier<? extends FluidType> fluidType;
    private final Supplier<? extends Fluid> still, flowing;
    private final Supplier<? extends LiquidBlock> block;
    private final Supplier<? extends Item> bucket;
    private final int slopeFindDistance, levelDecreasePerBlock;

    protected ForgeFlowingFluid(Properties p) {
        fluidType = p.fluidType;
        still = p.still;
        flowing = p.flowing;
        block = p.block;
        bucket = p.bucket;
        slopeFindDistance = p.slopeFindDistance;
        levelDecreasePerBlock = p.levelDecreasePerBlock;
    }

    public FluidType getFluidType() { return fluidType.get(); }

    public Fluid getSource() { return still.get(); }

    public Fluid getFlowing() { return flowing.get(); }

    /**
     * With no bucket set this gives null, where Forge's ForgeFlowingFluid gives Items.AIR.
     */
    public Item getBucket() { return bucket == null ? null : bucket.get(); }

    public LiquidBlock getBlock() { return block == null ? null : block.get(); }

    public int getSlopeFindDistance() { return slopeFindDistance; }

    public int getLevelDecreasePerBlock() { return levelDecreasePerBlock; }

    public abstract boolean isSourceFluid();

    public static class Source extends ForgeFlowingFluid {
        public Source(Properties p) { super(p); }

        @Override
        public boolean isSourceFluid() { return true; }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties p) { super(p); }

        @Override
        public boolean isSourceFluid() { return false; }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        private int slopeFindDistance = 4, levelDecreasePerBlock = 1;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties slopeFindDistance(int distance) { slopeFindDistance = distance; return this; }

        public Properties levelDecreasePerBlock(int decrease) { levelDecreasePerBlock = decrease; return this; }

        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }

        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
    }
}
