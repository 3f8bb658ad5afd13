// Stand-in for Minecraft's client: its window, its player and the screen it shows.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public LocalPlayer player;
    public Screen screen;
    private final Window window = new Window(854, 480, "Minecraft");

    public Window getWindow() {
        return window;
    }
}
