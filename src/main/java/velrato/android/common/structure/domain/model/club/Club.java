/*
 * Club profile whose fixed fields are set once in the constructor, plus two parts attached
 * afterwards through setters: the feature settings and the club settings. Opening periods and
 * services are held as JSON model lists and handed out as JSON text through LoganSquare, so
 * getHours and getServices serialize again on each call. Logo URLs are built from the static host
 * name of BaseApplication.app, which must be available before either icon getter runs. Several
 * getters are aliases that return the same field under another name.
 */
package velrato.android.common.structure.domain.model.club;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureSetting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A club the user belongs to. Colours are hex strings without '#'; the location is
 * "latitude,longitude". Opening hours and services are kept as JSON models and stored as JSON text.
 */
public class Club {

    private final long id;
    private final long superclubId;
    private final String urlId;
    private final String name;
    private final String facebookPage;
    private final String proLink;
    private final String description;
    private final String logo;
    private final String printLogo;
    private final String domain;
    private final String logoBg;
    private final String colour;
    private final String gradientStart;
    private final String gradientEnd;
    private final String infoLink;
    private final String classesLink;
    private final String androidApplicationId;
    private final String iosAppId;
    private final List<ClubOpeningPeriodJsonModel> hours;
    private final String hoursNotes;
    private final String countryCode;
    private final String streetName;
    private final String zipcode;
    private final String city;
    private final String website;
    private final String email;
    private final String phone;
    private final String location;
    private final String accentColor;
    private final String formattedAddress;
    private final String lang;
    private final String clubInfoCoverImage;
    private final int portalGroupId;
    private final List<ClubServiceJsonModel> services;
    private final String affiliateShopLink;

    /**
     * Starts as an empty list, so getFeatures is non-null before any setter call.
     */
    private List<ClubFeatureSetting> features = new ArrayList<>();
    /**
     * Has no default: getClubSettings returns null until setSettings is called.
     */
    private ClubSettings settings;

    public Club(long id, long superclubId, String urlId, String name, String facebookPage, String proLink,
                String description, String logo, String printLogo, String domain, String logoBg, String colour,
                String gradientStart, String gradientEnd, String infoLink, String classesLink,
                String androidApplicationId, String iosAppId, List<ClubOpeningPeriodJsonModel> hours,
                String hoursNotes, String countryCode, String streetName, String zipcode, String city,
                String website, String email, String phone, String location, String accentColor,
                String formattedAddress, String lang, String clubInfoCoverImage, int portalGroupId,
                List<ClubServiceJsonModel> services, String affiliateShopLink) {
        this.id = id;
        this.superclubId = superclubId;
        this.urlId = urlId;
        this.name = name;
        this.facebookPage = facebookPage;
        this.proLink = proLink;
        this.description = description;
        this.logo = logo;
        this.printLogo = printLogo;
        this.domain = domain;
        this.logoBg = logoBg;
        this.colour = colour;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.infoLink = infoLink;
        this.classesLink = classesLink;
        this.androidApplicationId = androidApplicationId;
        this.iosAppId = iosAppId;
        // A null list from the caller is replaced by an empty one, so toJson never receives null
        // for hours.
        this.hours = hours != null ? hours : new ArrayList<ClubOpeningPeriodJsonModel>();
        this.hoursNotes = hoursNotes;
        this.countryCode = countryCode;
        this.streetName = streetName;
        this.zipcode = zipcode;
        this.city = city;
        this.website = website;
        this.email = email;
        this.phone = phone;
        this.location = location;
        this.accentColor = accentColor;
        this.formattedAddress = formattedAddress;
        this.lang = lang;
        this.clubInfoCoverImage = clubInfoCoverImage;
        this.portalGroupId = portalGroupId;
        // Same null default as hours, for the benefit of getServices.
        this.services = services != null ? services : new ArrayList<ClubServiceJsonModel>();
        this.affiliateShopLink = affiliateShopLink;
    }

    public long getId() {
        return id;
    }

    public long getSuperclubId() {
        return superclubId;
    }

    /**
     * Returns the same value as getSuperclubId under a second spelling.
     */
    public long getSuperClubId() {
        return superclubId;
    }

    /**
     * Zero means no parent club: superclubId 0 gives false, and any other value, negatives
     * included, gives true.
     */
    public boolean hasSuperClubId() {
        return superclubId != 0;
    }

    public String getUrlId() {
        return urlId;
    }

    public String getName() {
        return name;
    }

    public String getFacebookPage() {
        return facebookPage;
    }

    public String getFacebookUrl() {
        return facebookPage;
    }

    public String getProLink() {
        return proLink;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrintLogo() {
        return printLogo;
    }

    /**
     * The logo as a club app logo thumbnail on the static host.
     */
    public String getIconUrl() {
        // With logo "a.png" and static host H, this gives "H/thumb/clubapplogo/l/a.png".
        return getThumbUrl(logo);
    }

    /**
     * True only when printLogo is neither null nor empty; without this check,
     * getAlternativeIconUrl would build a URL ending in "null" or in the bare directory path.
     */
    public boolean hasAlternativeIcon() {
        return !TextUtils.isEmpty(printLogo);
    }

    /**
     * The print logo as a club app logo thumbnail on the static host.
     */
    public String getAlternativeIconUrl() {
        return getThumbUrl(printLogo);
    }

    public String getDomain() {
        return domain;
    }

    public String getLogoBg() {
        return logoBg;
    }

    public String getLogoBackground() {
        return logoBg;
    }

    public String getColour() {
        return colour;
    }

    public String getColor() {
        return colour;
    }

    public String getGradientStart() {
        return gradientStart;
    }

    public String getGradientEnd() {
        return gradientEnd;
    }

    public String getInfoLink() {
        return infoLink;
    }

    public String getClassesLink() {
        return classesLink;
    }

    public String getAndroidApplicationId() {
        return androidApplicationId;
    }

    public String getIosAppId() {
        return iosAppId;
    }

    /**
     * The opening periods as JSON text, null when they cannot be written.
     */
    public String getHours() {
        // Serializes on each call, so the text follows the list's current contents; an IOException
        // becomes null rather than being thrown.
        return toJson(hours, ClubOpeningPeriodJsonModel.class);
    }

    public String getOpeningHoursJson() {
        return getHours();
    }

    public String getOpeningPeriodsJson() {
        return getHours();
    }

    public String getHoursNotes() {
        return hoursNotes;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getCity() {
        return city;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public String getSupportEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getLang() {
        return lang;
    }

    public String getClubInfoCoverImage() {
        return clubInfoCoverImage;
    }

    public int getPortalGroupId() {
        return portalGroupId;
    }

    /**
     * The services as JSON text, null when they cannot be written.
     */
    public String getServices() {
        // Like getHours, this serializes the list again on each call.
        return toJson(services, ClubServiceJsonModel.class);
    }

    public String getAffiliateShopLink() {
        return affiliateShopLink;
    }

    public String getNeoHealthAffiliateClubShopLink() {
        return affiliateShopLink;
    }

    public List<ClubFeatureSetting> getFeatures() {
        return features;
    }

    public List<ClubFeatureSetting> getFeatureSettings() {
        return features;
    }

    /**
     * A null argument becomes a new empty list, which keeps getFeatures non-null. A non-null list
     * is stored as given, so later edits by the caller show through.
     */
    public void setFeatures(List<ClubFeatureSetting> features) {
        this.features = features != null ? features : new ArrayList<ClubFeatureSetting>();
    }

    public ClubSettings getClubSettings() {
        return settings;
    }

    /**
     * Stored as given, null included, with no empty default as there is for features.
     */
    public void setSettings(ClubSettings settings) {
        this.settings = settings;
    }

    private static String getThumbUrl(String fileName) {
        // Reads the host from the static BaseApplication.app on each call, so that field must be
        // set before either icon getter runs. fileName is appended without any check or encoding.
        return BaseApplication.app.getStaticHostname() + "/thumb/clubapplogo/l/" + fileName;
    }

    /**
     * Shared by getHours and getServices. The class argument lets LoganSquare pick the mapper for
     * the element type, because the list's generic type is erased at run time.
     */
    private static <T> String toJson(List<T> models, Class<T> modelClass) {
        try {
            return LoganSquare.serialize(models, modelClass);
        } catch (IOException e) {
            // Callers get null instead of an exception and cannot tell a write failure apart from
            // missing data.
            return null;
        }
    }
}
