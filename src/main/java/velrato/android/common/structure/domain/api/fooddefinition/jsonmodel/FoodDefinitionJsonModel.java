package velrato.android.common.structure.domain.api.fooddefinition.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.domain.api.foodmeal.jsonmodel.FoodMealJsonModel;
import velrato.android.common.structure.domain.api.foodportion.jsonmodel.FoodPortionJsonModel;

import java.util.HashMap;
import java.util.List;

/**
 * A food as the API sends it. nutritionValues maps nutrient codes to amounts ("208" holds the
 * calories); mealProducts maps product ids to the portion used in a meal.
 */
@JsonObject
public class FoodDefinitionJsonModel {

    @JsonField public String id;
    @JsonField public String name;
    @JsonField public String brand;
    @JsonField public String searchField;
    @JsonField public String urlId;
    @JsonField public String image;
    @JsonField public int userIdOwner;
    @JsonField public int groupCode;
    @JsonField public int dbId;
    @JsonField public int type;
    @JsonField public boolean isVerified;
    @JsonField public boolean allowedToAddOrEdit;
    @JsonField public int deleted;
    @JsonField public long timestampEdit;
    @JsonField public HashMap<String, Float> nutritionValues;
    @JsonField public HashMap<String, FoodMealJsonModel> mealProducts;
    @JsonField public List<String> barcodes;
    @JsonField public List<FoodPortionJsonModel> portions;
}
