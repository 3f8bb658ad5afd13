package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.Minecraft;
import net.drameto.auto_pickup_filter.PickupFilterManager;

import org.lwjgl.glfw.GLFW;

/**
 * Handles the Shift+I temporary override keybind
 */
public class KeybindHandler {
    /**
     * Register event handlers for temporary override functionality
     */
    public static void init() {
        ClientTickEvent.CLIENT_POST.register(client -> {
            if (client.player == null) {
                return;
            }

            handleTemporaryOverride(client);
        });
    }

    /**
     * Handle Shift+I keypress for temporary override
     */
    private static void handleTemporaryOverride(Minecraft client) {
        // Disable override when any screen is open
        if (client.screen != null) {
            PickupFilterManager.setTemporaryOverride(false);
            return;
        }

        long windowHandle = client.getWindow().getWindow();

        // Check for Shift key states (left and right)
        boolean shiftPressed = GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS ||
                GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;

        // Check I key (GLFW.GLFW_KEY_I = 73)
        boolean iPressed = GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_I) == GLFW.GLFW_PRESS;

        // Override is active when BOTH shift and I are held
        boolean overrideActive = shiftPressed && iPressed;

        // Set every tick, so releasing either key turns the override off on the next tick.
        PickupFilterManager.setTemporaryOverride(overrideActive);
    }
}
