/*
 * A client-side screen for a TeleportContainer that draws a centred 176 by 166 background, four
 * text labels, three text fields for X, Y and Z, and a Teleport button. func_231158_b_ creates the
 * fields and the button and stores each field in the shared TeleporterGui.guistate map under
 * "text:X", "text:Y" and "text:Z". The render, tick and key methods dereference those fields, so
 * they depend on that method having run first. Pressing the button sends a TeleporterButton with
 * id 0 and the screen's x, y, z to the server, then calls
 * TeleporterSlotChangedMessage.handleButtonAction locally with the same values.
 */
package com.lordafen.mod.gui.windows;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.lordafen.mod.ExampleMod;
import com.lordafen.mod.container.TeleportContainer;
import com.lordafen.mod.gui.guis.TeleporterGui;
import com.lordafen.mod.stuffForGui.TeleporterButton;
import com.lordafen.mod.stuffForGui.TeleporterSlotChangedMessage;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TeleporterGuiWindow extends ContainerScreen<TeleportContainer> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as TeleporterGui.guistate, so the fields stored here are
	 * reachable from there.
	 */
	private static final HashMap guistate = TeleporterGui.guistate;
	TextFieldWidget X;
	TextFieldWidget Y;
	TextFieldWidget Z;

	public TeleporterGuiWindow(TeleportContainer container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// The panel size is used both for centring and as the texture size when the background is
		// drawn.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
		this.entity = inventory.field_70458_d;


	}

	private static final ResourceLocation texture = new ResourceLocation("lordafen:textures/gui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY , float partialTicks) {
		// The fields are drawn last, after the inherited screen and func_230459_a_, so they are
		// painted over both.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
		X.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Y.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		Z.func_230430_a_(ms, mouseX, mouseY, partialTicks);

	}

	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_229267_b_(texture);
		// Centres the panel: if field_230708_k_ is 480, left = (480 - 176) / 2 = 152, and top is
		// found the same way with 166.
		int left = (this.field_230708_k_ - this.field_146999_f) / 2;
		int top = (this.field_230709_l_ - this.field_147000_g) / 2;
		// Draws the whole image from UV 0,0, treating it as exactly 176 by 166.
		this.func_238463_a_(ms, left, top, 0.0F, 0.0F, this.field_146999_f, this.field_147000_g,
						this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int scanCode, int modifiers) {
		// Key 256 is consumed here and never reaches the text fields or the inherited handler.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// The first field whose func_230999_j_ check passes, in X, Y, Z order, gets the key, and
		// its result is returned as is. The inherited handler runs only when no field passes.
		if (X.func_230999_j_())
			return X.func_231046_a_(key, scanCode, modifiers);
		if (Y.func_230999_j_())
			return Y.func_231046_a_(key, scanCode, modifiers);
		if (Z.func_230999_j_())
			return Z.func_231046_a_(key, scanCode, modifiers);
		return super.func_231046_a_(key, scanCode, modifiers);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();

		// Each field is ticked after the screen's own tick.
		X.func_146178_a();
		Y.func_146178_a();
		Z.func_146178_a();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// All four labels share one colour value and are drawn with field_230712_o_, the same font
		// the text fields use.
		this.field_230712_o_.func_238421_b_(ms, "Teleporter Wand", 4, 5, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "X: ", 12, 30, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Y: ", 11, 52, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "Z: ", 10, 73, -12829636);
	}

	@Override
	public void func_231175_as__() {
		super.func_231175_as__();
		// Passes false when the screen closes, reversing the true passed in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The button sits at offset 102, 135 from the panel's corner and is 67 by 20.
		this.func_230480_a_(
						new Button(this.getGuiLeft() + 102, this.getGuiTop() + 135, 67, 20, new StringTextComponent("Teleport"), e -> {
							ExampleMod.PACKET_HANDLER.sendToServer(new TeleporterButton(0, x, y, z));
							// Runs the same action on the client with the same arguments, after
							// the packet is sent.
							TeleporterSlotChangedMessage.handleButtonAction(entity, 0, x, y, z);
						}));
		// Every call builds new fields, replacing both these references and the guistate entries,
		// so the new fields start empty. Field tops step 28, 48, 68 from the panel top.
		X = new TextFieldWidget(this.field_230712_o_, this.getGuiLeft() + 31, this.getGuiTop() + 28, 120, 20 ,new StringTextComponent(""));
		guistate.put("text:X", X);
		X.func_146203_f(32767);
		this.field_230705_e_.add(X);
		Y = new TextFieldWidget(this.field_230712_o_, this.getGuiLeft() + 31, this.getGuiTop() + 48, 120, 20, new StringTextComponent(""));
		guistate.put("text:Y", Y);
		Y.func_146203_f(32767);
		this.field_230705_e_.add(Y);
		Z = new TextFieldWidget(this.field_230712_o_, this.getGuiLeft() + 31, this.getGuiTop() + 68, 120, 20, new StringTextComponent(""));
		guistate.put("text:Z", Z);
		Z.func_146203_f(32767);
		this.field_230705_e_.add(Z);
	}
}
