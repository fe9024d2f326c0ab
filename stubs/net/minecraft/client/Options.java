// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client;

/** The client's options; keyMappings is the list the controls screen shows and options.txt saves. */
public class Options {
    public KeyMapping[] f_92059_ = new KeyMapping[0];
}
