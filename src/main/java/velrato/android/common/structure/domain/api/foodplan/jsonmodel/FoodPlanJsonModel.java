package velrato.android.common.structure.domain.api.foodplan.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A food plan as the API sends it. Dates are in seconds; protein, fats and carbs may be null.
 */
@JsonObject
public class FoodPlanJsonModel {

    @JsonField public int id;
    @JsonField public String dietId;
    @JsonField public float prefWeight;
    @JsonField public int calories;
    @JsonField public Integer protein;
    @JsonField public Integer fats;
    @JsonField public Integer carbs;
    @JsonField public int dailyNeed;
    @JsonField public long startDate;
    @JsonField public long endDate;
    @JsonField public int workhours;
    @JsonField public int workdays;
    @JsonField public int sleepTime;
    @JsonField public int activeType;
    @JsonField public int workType;
    @JsonField public long timestampCreated;
    @JsonField public long timestampEdit;
}
