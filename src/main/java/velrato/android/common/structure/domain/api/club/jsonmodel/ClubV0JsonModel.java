/*
 * Describes one club entry in the club list response. ClubApiResponse$$JsonObjectMapper hands each
 * element of that response's "result" array to the mapper LoganSquare provides for this
 * @JsonObject class, and each @JsonField name gives the JSON key for its field. Several values are
 * themselves nested models: hours and services are lists, location and features are objects, and
 * featureKeys is a list of strings. Any key absent from the input leaves its field at the Java
 * default, which is null for references and 0 for the int and long fields.
 */
package velrato.android.common.structure.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A club of the user as the club list sends it.
 */
@JsonObject
public class ClubV0JsonModel {

    /**
     * id, superclubId and clubId are primitives, so a missing key and an explicit 0 look the same
     * to any reader of this object.
     */
    @JsonField(name = "id")
    public long id;

    @JsonField(name = "club_id")
    public int clubId;

    @JsonField(name = "superclub_id")
    public long superclubId;

    @JsonField(name = "url_id")
    public String urlId;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "facebook_page")
    public String facebookPage;

    @JsonField(name = "pro_link")
    public String proLink;

    @JsonField(name = "description")
    public String description;

    @JsonField(name = "logo")
    public String logo;

    @JsonField(name = "print_logo")
    public String printLogo;

    @JsonField(name = "domain")
    public String domain;

    @JsonField(name = "logobg")
    public String logobg;

    @JsonField(name = "colour")
    public String colour;

    @JsonField(name = "gradient_start")
    public String gradientStart;

    @JsonField(name = "gradient_end")
    public String gradientEnd;

    @JsonField(name = "accent_color")
    public String accentColor;

    @JsonField(name = "info_link")
    public String infoLink;

    @JsonField(name = "classes_link")
    public String classesLink;

    @JsonField(name = "android_application_id")
    public String androidApplicationId;

    @JsonField(name = "ios_app_id")
    public String iosAppId;

    /**
     * Here "hours" is a list of opening periods, while ClubV1JsonModel reads a key of the same
     * name as one string and keeps its lists under opening_hours and opening_periods.
     */
    @JsonField(name = "hours")
    public List<ClubOpeningPeriodJsonModel> hours;

    @JsonField(name = "hours_notes")
    public String hoursNotes;

    @JsonField(name = "country_code")
    public String countryCode;

    @JsonField(name = "street_name")
    public String streetName;

    @JsonField(name = "zipcode")
    public String zipcode;

    @JsonField(name = "city")
    public String city;

    @JsonField(name = "website")
    public String website;

    @JsonField(name = "email")
    public String email;

    @JsonField(name = "phone")
    public String phone;

    @JsonField(name = "location")
    public ClubLocationJsonModel location;

    @JsonField(name = "formatted_address")
    public String formattedAddress;

    @JsonField(name = "lang")
    public String lang;

    @JsonField(name = "club_info_cover_image")
    public String clubInfoCoverImage;

    /**
     * portalGroupId is an int like clubId, so it is 0 whenever the key is missing.
     */
    @JsonField(name = "portal_group_id")
    public int portalGroupId;

    @JsonField(name = "services")
    public List<ClubServiceJsonModel> services;

    @JsonField(name = "affiliate_shop_link")
    public String affiliateShopLink;

    @JsonField(name = "features")
    public ClubFeatureJsonModel features;

    @JsonField(name = "feature_keys")
    public List<String> featureKeys;
}
