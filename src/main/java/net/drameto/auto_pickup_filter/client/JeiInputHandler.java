package net.drameto.auto_pickup_filter.client;

import dev.architectury.event.events.client.ClientTickEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.drameto.auto_pickup_filter.PickupFilterManager;

import org.lwjgl.glfw.GLFW;

/**
 * Handles key input for toggling items in JEI
 */
public class JeiInputHandler {

    /**
     * Typed as Object so this class links without JEI. It stays null until setJeiRuntime supplies
     * it or the one-time reflective lookup finds it.
     */
    private static Object jeiRuntime = null;
    private static boolean wasIPressed = false;
    /**
     * Set by the first lookup so the reflective scan runs at most once, even when it found
     * nothing.
     */
    private static boolean hasTriedReflection = false;
    private static boolean jeiAvailable;

    static {
        // Probing the API interface by name decides once whether JEI code may be touched;
        // setJeiRuntime and init return early when it is missing.
        try {
            Class.forName("mezz.jei.api.runtime.IJeiRuntime");
            jeiAvailable = true;
        } catch (ClassNotFoundException e) {
            jeiAvailable = false;
        }
    }

    /**
     * Set the JEI runtime reference
     */
    public static void setJeiRuntime(Object runtime) {
        if (!jeiAvailable)
            return;
        jeiRuntime = runtime;
    }

    /**
     * Register JEI input handling with Architectury events
     */
    public static void init() {
        if (!jeiAvailable)
            return;

        // Register client tick event for key handling
        ClientTickEvent.CLIENT_POST.register(client -> {
            if (client.player == null) {
                return;
            }

            tryInitializeJeiRuntime();

            if (jeiRuntime == null) {
                return;
            }

            handleJeiItemClick(client);
        });
    }

    /**
     * Try to initialize JEI runtime reference using reflection
     */
    private static void tryInitializeJeiRuntime() {
        if (jeiRuntime != null)
            return;
        if (hasTriedReflection)
            return;

        // Marked before trying, so a failed or empty lookup is not repeated every tick; after
        // that, only setJeiRuntime can supply the runtime.
        hasTriedReflection = true;

        try {
            try {
                // An upper-case static field name is tried first, then a lower-case one; a field
                // that exists but holds null falls through to the next attempt.
                Class<?> internalClass = Class.forName("mezz.jei.library.runtime.JeiRuntime");

                try {
                    Field instanceField = internalClass.getDeclaredField("INSTANCE");
                    instanceField.setAccessible(true);
                    Object runtime = instanceField.get(null);

                    if (runtime != null) {
                        jeiRuntime = runtime;
                        return;
                    }
                } catch (NoSuchFieldException e) {
                }

                try {
                    Field instanceField = internalClass.getDeclaredField("instance");
                    instanceField.setAccessible(true);
                    Object runtime = instanceField.get(null);

                    if (runtime != null) {
                        jeiRuntime = runtime;
                        return;
                    }
                } catch (NoSuchFieldException e) {
                }
            } catch (ClassNotFoundException e) {
            }

        } catch (Exception e) {
        }
    }

    /**
     * Handle I key detection for JEI item toggling
     */
    private static void handleJeiItemClick(Minecraft client) {
        long windowHandle = client.getWindow().getWindow();

        // Check I key (GLFW.GLFW_KEY_I = 73)
        int iKeyState = GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_I);
        // GLFW reports the live key state, not key events, so edge detection has to be done here
        // by comparing against the previous tick.
        boolean isIPressed = iKeyState == GLFW.GLFW_PRESS;

        // Only trigger on fresh press (not held)
        if (isIPressed && !wasIPressed) {
            tryToggleItemFromJei();
        }

        wasIPressed = isIPressed;
    }

    /**
     * Try to get the hovered item and toggle blacklist status
     */
    private static void tryToggleItemFromJei() {
        try {
            if (jeiRuntime == null)
                return;

            Class<?> runtimeClass = Class.forName("mezz.jei.api.runtime.IJeiRuntime");
            Method getOverlayMethod = runtimeClass.getMethod("getIngredientListOverlay");
            Object overlay = getOverlayMethod.invoke(jeiRuntime);

            if (overlay == null)
                return;

            Class<?> overlayClass = Class.forName("mezz.jei.api.runtime.IIngredientListOverlay");
            Method isDisplayedMethod = overlayClass.getMethod("isListDisplayed");
            Boolean isDisplayed = (Boolean) isDisplayedMethod.invoke(overlay);

            // A hidden list has no hover target, so nothing toggles unless the overlay is shown.
            if (isDisplayed == null || !isDisplayed)
                return;

            // The item-stack ingredient type restricts the lookup under the mouse to item stacks;
            // the instanceof check below skips any other result.
            Class<?> vanillaTypesClass = Class.forName("mezz.jei.api.constants.VanillaTypes");
            Field itemStackField = vanillaTypesClass.getField("ITEM_STACK");
            Object itemStackType = itemStackField.get(null);

            Method getIngredientMethod = overlayClass.getMethod("getIngredientUnderMouse",
                    Class.forName("mezz.jei.api.ingredients.IIngredientType"));
            Object hoveredItem = getIngredientMethod.invoke(overlay, itemStackType);

            // Null, non-stack or empty results are ignored; otherwise the manager adds the item if
            // absent or removes it if present.
            if (hoveredItem instanceof ItemStack stack) {
                if (!stack.isEmpty()) {
                    PickupFilterManager.toggleBlacklist(stack.getItem());
                }
            }
        } catch (Exception e) {
        }
    }
}
