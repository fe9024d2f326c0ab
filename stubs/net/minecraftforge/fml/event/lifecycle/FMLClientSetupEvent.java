// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.fml.event.lifecycle;

/** Posted on the mod bus after registration, for client-only setup. */
public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
