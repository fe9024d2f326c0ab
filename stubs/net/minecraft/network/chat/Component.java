// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.network.chat;

public interface Component {
    ComponentContents m_214077_();
    /** Literal text, or the translation key followed by its arguments (no language files). */
    default String getString() { return m_214077_().text(); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(new ComponentContents.Literal(text)); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(new ComponentContents.Translatable(key, new Object[0])); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(new ComponentContents.Translatable(key, args)); }
}
