// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.util.profiling;

import java.util.ArrayDeque;
import java.util.Deque;

/** Keeps the stack of open section names; nothing is timed. */
public class ProfilerFiller {
    public final Deque<String> sections = new ArrayDeque<>();

    public void m_6180_(String name) { sections.push(name); }
    public void m_7238_() { sections.poll(); }
}
