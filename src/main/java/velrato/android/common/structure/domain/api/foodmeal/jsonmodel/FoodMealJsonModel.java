package velrato.android.common.structure.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One product of a meal: which portion of it and how much.
 */
@JsonObject
public class FoodMealJsonModel {

    @JsonField public int portionId;
    @JsonField public double amount;
    @JsonField public double weight;
}
