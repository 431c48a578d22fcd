package velrato.android.common.structure.domain.api.foodinstance.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A logged food as the API sends it. Times are in seconds; deleted is 1 for a deleted entry.
 */
@JsonObject
public class FoodInstanceJsonModel {

    @JsonField public long instId;
    @JsonField public String foodId;
    @JsonField public long date;
    @JsonField public long timestampEdit;
    @JsonField public int portionId;
    @JsonField public Double amount;
    @JsonField public long eaten;
    @JsonField public long eattime;
    @JsonField public Double weight;
    @JsonField public int deleted;
    @JsonField public String clientId;
}
