/*
 * Client-side Forge listeners send every key press and mouse button event through onInput. When no
 * screen is open and the toggleOPArmor key mapping reports a click, onInput toggles the armour
 * through CustomArmor.ArmorToggle and prints a line to standard output.
 */
package com.lordafen.mod.event;

import com.lordafen.mod.init.KeybindInit;
import com.lordafen.mod.tools.CustomArmor;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordafen", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class InputEvents {
    @SubscribeEvent
    public static void onKeyPress(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null) return; // Essentially unreachable
        onInput(minecraft, event.getKey(), event.getAction());
    }

    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft == null) return; // Essentially unreachable
        onInput(minecraft, event.getButton(), event.getAction());
    }

    static void onInput(Minecraft minecraft, int key, int action) {
        // m_90857_ is checked second, so a pending click is taken only when no screen (f_91080_)
        // is open.
        if (minecraft.f_91080_ == null && KeybindInit.toggleOPArmor.m_90857_()) {
            System.out.println("PRESS");
            CustomArmor.ArmorToggle(minecraft);
        }
    }
}
