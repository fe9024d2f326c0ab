// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraftforge.client.event;

/** Posted on the Forge bus for raw key and mouse button input. */
public abstract class InputEvent extends net.minecraftforge.eventbus.api.Event {
    private final int action;

    protected InputEvent(int action) { this.action = action; }

    /** 1 press, 0 release, 2 repeat. */
    public int getAction() { return action; }

    public static class Key extends InputEvent {
        private final int key;

        public Key(int key, int action) {
            super(action);
            this.key = key;
        }

        public int getKey() { return key; }
    }

    public static class MouseButton extends InputEvent {
        private final int button;

        public MouseButton(int button, int action) {
            super(action);
            this.button = button;
        }

        public int getButton() { return button; }
    }
}
