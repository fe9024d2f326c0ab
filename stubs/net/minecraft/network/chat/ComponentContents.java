// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface ComponentContents {
    String text();

    record Literal(String text) implements ComponentContents {
        public String toString() { return "literal{" + text + "}"; }
    }

    record Translatable(String key, Object[] args) implements ComponentContents {
        public String text() {
            return args.length == 0 ? key : key + " " + Arrays.stream(args)
                .map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).collect(Collectors.joining(" "));
        }
        public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
    }
}
