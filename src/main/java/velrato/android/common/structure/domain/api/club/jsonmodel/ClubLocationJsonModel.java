/*
 * A pair of coordinates held as doubles and bound to the latitude and longitude keys; both default
 * to 0.0 when absent.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Where a club is.
 */
@JsonObject
public class ClubLocationJsonModel {

    @JsonField(name = "latitude")
    public double latitude;

    @JsonField(name = "longitude")
    public double longitude;
}
