/*
 * Holds one on/off flag per club feature, each bound to a JSON key by its annotation.
 * ClubFeatureJsonModel$$JsonObjectMapper reads and writes these flags, and
 * ClubV0JsonModel$$JsonObjectMapper nests the object under the features key.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The features a club has switched on.
 */
@JsonObject
public class ClubFeatureJsonModel {

    /**
     * All flags are primitive booleans, so there is no unknown state: an absent or null key reads
     * as false.
     */
    @JsonField(name = "qr_codes")
    public boolean qrCodes;

    @JsonField(name = "community")
    public boolean community;

    @JsonField(name = "challenges")
    public boolean challenges;

    @JsonField(name = "progress_tracker")
    public boolean progressTracker;

    @JsonField(name = "training")
    public boolean training;

    @JsonField(name = "club_plans")
    public boolean clubPlans;

    @JsonField(name = "platform_plans")
    public boolean platformPlans;

    @JsonField(name = "plan_creation")
    public boolean planCreation;

    @JsonField(name = "custom_home_screen")
    public boolean customHomeScreen;

    @JsonField(name = "nutrition")
    public boolean nutrition;

    @JsonField(name = "extra_calories")
    public boolean extraCalories;

    @JsonField(name = "club_finder")
    public boolean clubFinder;
}
