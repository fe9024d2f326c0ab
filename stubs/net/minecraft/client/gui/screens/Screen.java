// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** A screen: set up by Minecraft when opened; drawing records texts in its font. */
public abstract class Screen {
    protected final Component title;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width, height;

    protected Screen(Component title) { this.title = title; }

    /** Called when the screen opens. */
    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        this.width = width;
        this.height = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }

    public void m_7333_(PoseStack poseStack) {
    }

    public boolean m_7043_() { return true; }

    /** Closes this screen. */
    public void m_7379_() { f_96541_.setScreen(null); }

    /** Called when another screen replaces this one or it is closed. */
    public void removed() {
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) { font.drawn.add(text); }

    public static void m_93243_(PoseStack poseStack, Font font, Component text, int x, int y, int color) { font.drawn.add(text.getString()); }

    /** Draws part of the bound texture; nothing is drawn in this stand-in. */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
    }
}
