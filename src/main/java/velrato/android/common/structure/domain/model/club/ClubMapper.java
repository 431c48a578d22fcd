/*
 * Converts club records between three forms: JSON models from the API, the Club domain object, and
 * rows of a local table read through a Cursor or written as ContentValues. fromJson turns a JSON
 * model into a Club and attaches its feature settings through the injected settingsMapper,
 * toContentValues flattens a Club into column values, and fromCursor rebuilds a Club from a row.
 * Colours change form at the table boundary: parseColor stores them as packed ARGB ints and
 * formatHex reads them back as six-digit hex text, so colours read from the table carry no "#" or
 * alpha.
 */
package velrato.android.common.structure.domain.model.club;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.db.CursorHelper;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;
import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV0JsonModel;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClubMapper extends BaseTable
        implements BaseTable.CursorMapper, BaseTable.JsonMapper2<ClubV0JsonModel, Club> {

    /**
     * Set by ClubMapperMembersInjector, not by a constructor; fromJson dereferences it, so a
     * ClubMapper built with plain new and never injected fails there with a NullPointerException.
     */
    ClubFeatureMapper settingsMapper;

    /**
     * Maps each model in turn, so the result keeps the input's size and order; an empty list gives
     * an empty list and a null list throws.
     */
    @Override
    public List<Club> fromJsonList(List<ClubV0JsonModel> jsonModels) {
        List<Club> models = new ArrayList<>();
        for (int i = 0; i < jsonModels.size(); i++) {
            models.add(fromJson(jsonModels.get(i)));
        }
        return models;
    }

    public Club fromJson(ClubV0JsonModel clubV0JsonModel) {
        String location = null;
        // Location is flattened to "latitude,longitude" text, e.g. 52.37 and 4.89 give
        // "52.37,4.89"; with no location object the Club gets null.
        if (clubV0JsonModel.location != null) {
            location = String.valueOf(clubV0JsonModel.location.latitude) + ","
                    + String.valueOf(clubV0JsonModel.location.longitude);
        }

        Club club = new Club(clubV0JsonModel.id, clubV0JsonModel.superclubId, clubV0JsonModel.urlId,
                clubV0JsonModel.name, clubV0JsonModel.facebookPage, clubV0JsonModel.proLink, clubV0JsonModel.description,
                clubV0JsonModel.logo, clubV0JsonModel.printLogo, clubV0JsonModel.domain, clubV0JsonModel.logobg,
                clubV0JsonModel.colour, clubV0JsonModel.gradientStart, clubV0JsonModel.gradientEnd, clubV0JsonModel.infoLink,
                clubV0JsonModel.classesLink, clubV0JsonModel.androidApplicationId, clubV0JsonModel.iosAppId, clubV0JsonModel.hours,
                clubV0JsonModel.hoursNotes, clubV0JsonModel.countryCode, clubV0JsonModel.streetName, clubV0JsonModel.zipcode,
                clubV0JsonModel.city, clubV0JsonModel.website, clubV0JsonModel.email, clubV0JsonModel.phone,
                location, clubV0JsonModel.accentColor, clubV0JsonModel.formattedAddress, clubV0JsonModel.lang,
                clubV0JsonModel.clubInfoCoverImage, clubV0JsonModel.portalGroupId, clubV0JsonModel.services, clubV0JsonModel.affiliateShopLink);
        // Feature flags are not constructor arguments, so they are derived from the same JSON
        // model and set once the Club exists.
        club.setFeatures(settingsMapper.toClubFeatures(clubV0JsonModel));
        return club;
    }

    /**
     * Keys are the table's column names and must match the names fromCursor reads back; a column
     * added here also needs a read there, or its value is lost on the round trip.
     */
    public ContentValues toContentValues(Club club) {
        ContentValues values = new ContentValues();
        values.put("id", club.getId());
        values.put("superclub_id", club.getSuperclubId());
        values.put("url_id", club.getUrlId());
        values.put("name", club.getName());
        values.put("domain", club.getDomain());
        values.put("description", club.getDescription());
        values.put("logo", club.getLogo());
        values.put("print_logo", club.getPrintLogo());
        values.put("logobg", club.getLogoBg());
        values.put("classes_link", club.getClassesLink());
        values.put("info_link", club.getInfoLink());
        values.put("hours", club.getHours());
        values.put("hours_notes", club.getHoursNotes());
        values.put("facebook_page", club.getFacebookPage());
        values.put("pro_link", club.getProLink());
        values.put("website", club.getWebsite());
        values.put("email", club.getEmail());
        values.put("club_info_cover_image", club.getClubInfoCoverImage());
        values.put("location", club.getLocation());
        values.put("formatted_address", club.getFormattedAddress());
        values.put("street_name", club.getStreetName());
        values.put("city", club.getCity());
        values.put("zipcode", club.getZipcode());
        values.put("country_code", club.getCountryCode());
        values.put("phone", club.getPhone());
        values.put("lang", club.getLang());
        values.put("android_application_id", club.getAndroidApplicationId());
        values.put("ios_app_id", club.getIosAppId());
        values.put("portal_group_id", club.getPortalGroupId());
        values.put("services", club.getServices());
        // The four colours go through parseColor, so the table holds ints rather than the strings
        // the Club carries; a value that fails to parse is stored as black.
        values.put("colour", parseColor(club.getColour()));
        values.put("gradient_start", parseColor(club.getGradientStart()));
        values.put("gradient_end", parseColor(club.getGradientEnd()));
        values.put("accent_color", parseColor(club.getAccentColor()));
        values.put("affiliate_shop_link", club.getAffiliateShopLink());
        return values;
    }

    // Falls back to black when the colour can't be parsed.
    private int parseColor(String colorString) {
        try {
            // A three-character value is expanded digit by digit: "abc" becomes
            // "#aabbcc".
            if (colorString.length() == 3){
                colorString = "" + colorString.charAt(0) + colorString.charAt(0) + colorString.charAt(1)
                        + colorString.charAt(1) + colorString.charAt(2) + colorString.charAt(2);
            }
            // The prefix is added only when missing, so "ff0000" and "#ff0000" both reach
            // Color.parseColor as "#ff0000" and give 0xFFFF0000; a null string throws on length()
            // and lands in the catch.
            if (!colorString.startsWith("#")){
                colorString = "#" + colorString;
            }
            return Color.parseColor(colorString);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * Rebuilds a Club from the cursor's current row, passing arguments in the same order as the
     * constructor call in fromJson; the cursor must already be positioned on a row.
     */
    @Override
    public Club fromCursor(Cursor cursor) {
        List<ClubOpeningPeriodJsonModel> hours = new ArrayList<>();
        List<ClubServiceJsonModel> services = new ArrayList<>();
        // Hours and services are held as JSON text in their columns and parsed back into lists; an
        // empty column leaves the empty list, and an IOException is printed and also leaves the
        // empty list instead of aborting the row.
        try {
            String hoursJson = CursorHelper.getString(cursor, "hours");
            if (!TextUtils.isEmpty(hoursJson)) {
                hours = LoganSquare.parseList(hoursJson, ClubOpeningPeriodJsonModel.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            String servicesJson = CursorHelper.getString(cursor, "services");
            if (!TextUtils.isEmpty(servicesJson)) {
                services = LoganSquare.parseList(servicesJson, ClubServiceJsonModel.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Colour columns hold the ints written by toContentValues and are turned back into hex
        // text here.
        String colour = formatHex(CursorHelper.getInt(cursor, "colour"));
        String gradientStart = formatHex(CursorHelper.getInt(cursor, "gradient_start"));
        String gradientEnd = formatHex(CursorHelper.getInt(cursor, "gradient_end"));
        String accentColor = formatHex(CursorHelper.getInt(cursor, "accent_color"));
        return new Club(
                CursorHelper.getLong(cursor, "id"),
                CursorHelper.getLong(cursor, "superclub_id"),
                CursorHelper.getString(cursor, "url_id"),
                CursorHelper.getString(cursor, "name"),
                CursorHelper.getString(cursor, "facebook_page"),
                CursorHelper.getString(cursor, "pro_link"),
                CursorHelper.getString(cursor, "description"),
                CursorHelper.getString(cursor, "logo"),
                CursorHelper.getString(cursor, "print_logo"),
                CursorHelper.getString(cursor, "domain"),
                CursorHelper.getString(cursor, "logobg"),
                colour,
                gradientStart,
                gradientEnd,
                CursorHelper.getString(cursor, "info_link"),
                CursorHelper.getString(cursor, "classes_link"),
                CursorHelper.getString(cursor, "android_application_id"),
                CursorHelper.getString(cursor, "ios_app_id"),
                hours,
                CursorHelper.getString(cursor, "hours_notes"),
                CursorHelper.getString(cursor, "country_code"),
                CursorHelper.getString(cursor, "street_name"),
                CursorHelper.getString(cursor, "zipcode"),
                CursorHelper.getString(cursor, "city"),
                CursorHelper.getString(cursor, "website"),
                CursorHelper.getString(cursor, "email"),
                CursorHelper.getString(cursor, "phone"),
                CursorHelper.getString(cursor, "location"),
                accentColor,
                CursorHelper.getString(cursor, "formatted_address"),
                CursorHelper.getString(cursor, "lang"),
                CursorHelper.getString(cursor, "club_info_cover_image"),
                CursorHelper.getInt(cursor, "portal_group_id"),
                services,
                CursorHelper.getString(cursor, "affiliate_shop_link"));
    }

    /**
     * Keeps only the low 24 bits, dropping alpha, and pads to six upper-case hex digits:
     * 0xFFFF0000 gives "FF0000" and 0xFF00000F gives "00000F"; stored black comes back as
     * "000000".
     */
    private String formatHex(int hex) {

        return String.format("%06X", (0xFFFFFF & hex));
    }
}
