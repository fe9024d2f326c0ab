// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    public MutableComponent(ComponentContents contents) { this.contents = contents; }
    public ComponentContents m_214077_() { return contents; }
    /** Its contents' form, e.g. translation{key='...', args=[]} or literal{...}; getString() gives the text. */
    public String toString() { return m_214077_().toString(); }
}
