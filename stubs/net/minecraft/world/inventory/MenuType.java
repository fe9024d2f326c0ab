// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

/** A kind of menu, holding the factory that builds it. */
public class MenuType<T extends AbstractContainerMenu> implements net.minecraftforge.common.extensions.IForgeMenuType<T> {
    private final MenuSupplier<T> constructor;
    private final IContainerFactory<T> factory;

    public MenuType(MenuSupplier<T> constructor) { this.constructor = constructor; this.factory = null; }
    public MenuType(IContainerFactory<T> factory) { this.constructor = (id, inv) -> factory.create(id, inv, null); this.factory = factory; }

    public T m_39985_(int containerId, Inventory inventory) { return constructor.m_39994_(containerId, inventory); }
    /** Builds the menu with the extra data the server sent (factories that take it), else as above. */
    public T create(int containerId, Inventory inventory, FriendlyByteBuf data) {
        return factory != null ? factory.create(containerId, inventory, data) : m_39985_(containerId, inventory);
    }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int containerId, Inventory inventory);
    }
}
