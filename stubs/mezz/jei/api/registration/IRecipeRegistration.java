// Stand-in for JEI's IRecipeRegistration: what JEI hands a plug-in to register with.
package mezz.jei.api.registration;

import mezz.jei.api.runtime.IIngredientManager;

public interface IRecipeRegistration {
    IIngredientManager getIngredientManager();
}
