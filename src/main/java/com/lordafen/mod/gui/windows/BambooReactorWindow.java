/*
 * Client screen for a BambooReactorContainer that draws a texture as its background and overlays
 * text with the container's energy, maximum energy, and energy generated per tick and per second.
 * Each render calls m_7333_, then the superclass render, then m_7025_, in that order.
 */
package com.lordafen.mod.gui.windows;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.lordafen.mod.container.BambooReactorContainer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BambooReactorWindow extends AbstractContainerScreen<BambooReactorContainer> {
    /**
     * The texture is resolved under namespace lordafen at textures/guis/bamboo_reactor.png and is
     * bound to texture slot 0 in the background pass.
     */
    private final ResourceLocation GUI = new ResourceLocation("lordafen", "textures/guis/bamboo_reactor.png");

    public BambooReactorWindow(BambooReactorContainer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();

    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        this.m_7025_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void m_7027_(PoseStack matrixStack, int mouseX, int mouseY) {
        // The title is drawn in red (0xf00000) at (2,2), and every other label is white.
        this.m_93236_(matrixStack, this.f_96547_, Component.m_237115_("screen.lordafen.bamboo_reactor").getString(), 2, 2, 0xf00000);
        m_93243_(matrixStack, this.f_96547_, Component.m_237115_("Energy"), 2, 40, 0xffffff);
        // Numbers become text by concatenation with an empty string, and each value sits 10 pixels
        // below its label.
        m_93236_(matrixStack, this.f_96547_, this.f_97732_.getEnergy()+"", 2, 50, 0xffffff);
        m_93243_(matrixStack, this.f_96547_, Component.m_237115_("MaxEnergy"), 2, 60, 0xffffff);
        m_93236_(matrixStack, this.f_96547_, this.f_97732_.getMaxEnergy()+"", 2, 70, 0xffffff);
        m_93243_(matrixStack, this.f_96547_, Component.m_237115_("EnergyGeneratedTick"), 100, 5, 0xffffff);
        m_93236_(matrixStack, this.f_96547_, this.f_97732_.getEnergyGenerated()+"", 100, 15, 0xffffff);
        m_93243_(matrixStack, this.f_96547_, Component.m_237115_("EnergyGeneratedSec"), 100, 25, 0xffffff);
        // The per-tick value is multiplied by 20, the game's tick rate, so 5 per tick shows as
        // 100.
        m_93236_(matrixStack, this.f_96547_, (this.f_97732_.getEnergyGenerated()*20)+"", 100, 35, 0xffffff);
    }

    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int x, int y) {
        // Sets the shader from GameRenderer::m_172817_ and a plain white tint, so the texture
        // keeps its own colours, then binds GUI to slot 0 before the blit.
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, GUI);
        int left = this.getGuiLeft();
        int top = this.getGuiTop();
        // Copies a getXSize() by getYSize() region from the texture's corner (u=0, v=0) to
        // getGuiLeft(), getGuiTop().
        this.m_93228_(matrixStack, left, top, 0, 0, this.getXSize(), this.getYSize());
    }

    @Override
    public boolean m_7043_() {
        // Always false for this screen, whatever the container state.
        return false;
    }

    @Override
    public void m_7379_() {
        // Runs m_6915_ on f_96541_.f_91074_ before the superclass version runs.
        this.f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
