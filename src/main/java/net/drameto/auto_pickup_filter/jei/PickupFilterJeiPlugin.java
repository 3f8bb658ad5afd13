/*
 * Registers a JEI plugin under a fixed id, adds an empty item-stack list during recipe
 * registration, and hands the JEI runtime to JeiInputHandler once JEI makes it available, so
 * client input code can reach JEI after startup.
 */
package net.drameto.auto_pickup_filter.jei;

import java.util.Collections;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.drameto.auto_pickup_filter.client.JeiInputHandler;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class PickupFilterJeiPlugin implements IModPlugin {

    private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath("auto_pickup_filter", "jei_plugin");

    @Override
    public @NotNull ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        registration.getIngredientManager().addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, Collections.emptyList());
    }

    @Override
    public void onRuntimeAvailable(@NotNull IJeiRuntime jeiRuntime) {
        // This is where the handler receives the runtime; it arrives only after JEI finishes
        // loading, not at mod construction.
        JeiInputHandler.setJeiRuntime(jeiRuntime);
    }
}
