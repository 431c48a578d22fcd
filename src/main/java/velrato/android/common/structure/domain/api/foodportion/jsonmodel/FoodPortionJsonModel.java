package velrato.android.common.structure.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A portion of a food as the API sends it. Inside a food's portion map the id comes from the map
 * key instead.
 */
@JsonObject
public class FoodPortionJsonModel {

    @JsonField public int id;
    @JsonField public String name;
    @JsonField public Integer weight;
    @JsonField public Double amount;
    @JsonField public String unit;
    @JsonField(name = "default") public boolean isDefault;
}
