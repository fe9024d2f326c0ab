// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

/** Base of block entities: offers no capability unless a subclass does. */
public abstract class CapabilityProvider implements ICapabilityProvider {
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

    /** Called when the holder is removed; a subclass invalidates the optionals it handed out. */
    public void invalidateCaps() { }
}
