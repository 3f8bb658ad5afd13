// Stand-in for JEI's IIngredientListOverlay: the item list JEI shows beside a screen.
package mezz.jei.api.runtime;

import mezz.jei.api.ingredients.IIngredientType;

public interface IIngredientListOverlay {
    boolean isListDisplayed();

    /** The ingredient of that type under the mouse, or null */
    <T> T getIngredientUnderMouse(IIngredientType<T> type);
}
