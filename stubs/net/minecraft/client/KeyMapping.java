// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraftforge.client.settings.KeyConflictContext;

/** A named key binding; each press of its key is counted until the game consumes it. */
public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name, category;
    public final KeyConflictContext context;
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Key key, String category) {
        this.name = name;
        this.context = context;
        this.key = key;
        this.category = category;
        synchronized (ALL) {
            ALL.removeIf(k -> k.name.equals(name));
            ALL.add(this);
        }
    }

    /** Counts one press on every mapping bound to the key. */
    public static void click(InputConstants.Key key) {
        synchronized (ALL) {
            for (KeyMapping k : ALL) if (k.key == key) k.clickCount++;
        }
    }

    /** Consumes one counted press; false when none is left. */
    public boolean m_90857_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() { return key; }
}
