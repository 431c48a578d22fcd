/*
 * Adds a FoodInstanceHolder reference to SelectionHelper; FoodMealHolderInjector assigns it after
 * construction.
 */
package velrato.android.common.structure.domain.food.meal;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.food.instance.FoodInstanceHolder;

public class FoodMealHolder extends SelectionHelper {

    FoodInstanceHolder instanceHolder;

}
