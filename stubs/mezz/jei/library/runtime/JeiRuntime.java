// Stand-in for the JEI mod's runtime: its item list, shown while a container screen is open.
package mezz.jei.library.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.runtime.IIngredientListOverlay;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/** Lists the registered items, then those added at runtime, in a row of cells along the window's top edge */
public final class JeiRuntime implements IJeiRuntime, IIngredientListOverlay, IIngredientManager {
    public static final int CELL = 18;
    private final Minecraft minecraft;
    private final List<Object> ingredients = new ArrayList<>();

    public JeiRuntime(Minecraft minecraft) {
        this.minecraft = minecraft;
        BuiltInRegistries.ITEM.items().forEach(item -> ingredients.add(new ItemStack(item)));
    }

    @Override
    public <V> void addIngredientsAtRuntime(IIngredientType<V> type, Collection<V> added) {
        // The type argument is ignored and the values go to the end of the one list; JEI keeps
        // added ingredients per type.
        ingredients.addAll(added);
    }

    @Override
    public IIngredientListOverlay getIngredientListOverlay() {
        return this;
    }

    @Override
    public boolean isListDisplayed() {
        return minecraft.screen instanceof AbstractContainerScreen;
    }

    @Override
    public <T> T getIngredientUnderMouse(IIngredientType<T> type) {
        double[] x = new double[1];
        double[] y = new double[1];
        GLFW.glfwGetCursorPos(minecraft.getWindow().getWindow(), x, y);
        int cell = (int) Math.floor(x[0] / CELL);
        if (y[0] < 0 || y[0] >= CELL || cell < 0 || cell >= ingredients.size()) {
            return null;
        }
        Object ingredient = ingredients.get(cell);
        return type.getIngredientClass().isInstance(ingredient) ? type.getIngredientClass().cast(ingredient) : null;
    }
}
