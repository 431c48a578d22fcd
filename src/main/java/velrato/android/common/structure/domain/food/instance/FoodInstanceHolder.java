/*
 * Adds a FoodInstanceMapper to SelectionHelper; FoodInstanceHolderInjector sets the mapper after
 * construction.
 */
package velrato.android.common.structure.domain.food.instance;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.model.foodinstance.FoodInstanceMapper;

public class FoodInstanceHolder extends SelectionHelper {

    FoodInstanceMapper instanceMapper;

}
