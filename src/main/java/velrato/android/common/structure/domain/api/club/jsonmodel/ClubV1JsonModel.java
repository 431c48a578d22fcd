/*
 * Holds one club from the v1 calls, filled and written by ClubV1JsonModel$$JsonObjectMapper.
 * Opening times come in two forms: hours as a single string, and the openingHours and
 * openingPeriods lists. Position comes under two keys, coordinates and location, which share the
 * nested Coordinates type.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A club as the v1 club calls (search, details) send it.
 */
@JsonObject
public class ClubV1JsonModel {

    /**
     * The mapper reads id with getValueAsInt, so a missing or non-numeric id ends up as 0.
     */
    @JsonField(name = "id")
    public int id;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "logo")
    public String logo;

    @JsonField(name = "app_logo")
    public String appLogo;

    @JsonField(name = "address")
    public String address;

    /**
     * Either coordinates field may be null, and a non-null one may still have null latitude or
     * longitude.
     */
    @JsonField(name = "coordinates")
    public Coordinates coordinates;

    @JsonField(name = "location")
    public Coordinates location;

    @JsonField(name = "email")
    public String email;

    @JsonField(name = "website")
    public String website;

    @JsonField(name = "youtube")
    public String youtube;

    @JsonField(name = "phone")
    public String phone;

    @JsonField(name = "description")
    public String description;

    @JsonField(name = "short_description")
    public String shortDescription;

    @JsonField(name = "hours")
    public String hours;

    @JsonField(name = "opening_hours")
    public List<ClubOpeningPeriodJsonModel> openingHours;

    @JsonField(name = "opening_periods")
    public List<ClubOpeningPeriodJsonModel> openingPeriods;

    @JsonField(name = "services")
    public List<ClubServiceJsonModel> services;

    /**
     * Latitude and longitude as text; callers parse them with Float.valueOf or Double.valueOf.
     */
    public static class Coordinates {
        public String latitude;
        public String longitude;
    }
}
