// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package com.mojang.blaze3d.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
    public static final int KEY_M = 77;
    private static final Map<Integer, Key> KEYS = new ConcurrentHashMap<>();

    /** The key for a keyboard key code (one Key object per code). */
    public static Key m_84827_(int keyCode, int scanCode) { return KEYS.computeIfAbsent(keyCode, Key::new); }

    public static final class Key {
        private final int value;

        private Key(int value) { this.value = value; }

        public int getValue() { return value; }

        @Override
        public String toString() { return "key.keyboard." + value; }
    }
}
