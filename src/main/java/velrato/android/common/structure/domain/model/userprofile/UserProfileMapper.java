/*
 * Builds Profile objects from two sources, user JSON and values stored in the app's preferences,
 * and reduces a Profile to the fields sent in an update request. Both readers treat gender the
 * same way: female only on an exact code match, male otherwise. They pick units differently: JSON
 * selects units by label and falls back to metric, while preferences store metric flags. Club id
 * lists in preferences are pipe-separated strings parsed by parseClubIds.
 */
package velrato.android.common.structure.domain.model.userprofile;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.api.user.jsonmodel.UserJsonModel;
import velrato.android.common.structure.domain.api.user.params.UserUpdateParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Builds Profile from API JSON or from stored preferences, and turns a profile into update
 * params.
 */
public class UserProfileMapper extends BaseTable implements BaseTable.JsonMapper2<UserJsonModel, Profile> {

    @Override
    public List<Profile> fromJsonList(List<UserJsonModel> jsonModels) {
        List<Profile> profiles = new ArrayList<>();
        // Every model is mapped; none are skipped, so the output has the same size and order as
        // the input. A null element throws NullPointerException in fromJsonModel when its fields
        // are read.
        for (int i = 0; i < jsonModels.size(); i++) {
            Profile profile = fromJsonModel(jsonModels.get(i));
            profiles.add(profile);
        }
        return profiles;
    }

    public Profile fromJsonModel(UserJsonModel json) {
        // "-" marks the absence of a full name. TextUtils.isEmpty treats null and "" alike, so for
        // example firstname "Ann" with an empty lastname leaves fullName as "-".
        String fullName = "-";
        if (!TextUtils.isEmpty(json.firstname) && !TextUtils.isEmpty(json.lastname)) {
            fullName = String.format(Locale.ENGLISH, "%s %s", json.firstname, json.lastname);
        }

        String displayName = fullName;
        // The formatted name always contains a space, so it can never equal "-" by chance. In the
        // "Ann" example above, the display name falls back to the username.
        if (fullName.equals("-")) {
            // missing first or last name -> use username
            displayName = json.username;
        }

        Gender gender;
        // The comparison starts from the known code, so a null or unknown json.gender gives MALE
        // instead of throwing.
        gender = Gender.FEMALE.getCode().equals(json.gender) ? Gender.FEMALE : Gender.MALE;

        LengthUnit lengthUnit;
        // Only an exact match with the inch label selects INCH; null or any other label gives CM.
        if (LengthUnit.INCH.getLabel().equals(json.lengthUnit)) {
            lengthUnit = LengthUnit.INCH;
        } else {
            lengthUnit = LengthUnit.CM;
        }

        WeightUnit weightUnit;
        // Likewise, only the exact LBS label selects pounds; anything else, including null, gives
        // KG.
        if (WeightUnit.LBS.getLabel().equals(json.weightUnit)) {
            weightUnit = WeightUnit.LBS;
        } else {
            weightUnit = WeightUnit.KG;
        }

        LengthValue length = new LengthValue(json.length, lengthUnit);
        WeightValue weight = new WeightValue(json.weight, weightUnit);
        // JSON carries lastModified in seconds, whereas the preferences path reads it as
        // milliseconds.
        Moment lastModified = new Moment(json.lastModified, TimeUnit.SECONDS);

        // Arguments are positional, and display name comes before full name. proUser and activated
        // become true only when they equal exactly 1, so a 2 gives false.
        return new Profile(
                json.userId,
                json.username,
                json.usernameUrl,
                displayName,
                fullName,
                json.firstname,
                json.lastname,
                gender,
                json.avatar,
                json.coverImage,
                json.birthdate,
                json.proUser == 1,
                json.activated == 1,
                json.language,
                json.contentLanguage,
                length,
                weight,
                lengthUnit,
                weightUnit,
                json.clubs,
                lastModified,
                json.totalKcal,
                json.totalMinutes,
                json.totalKm,
                json.fitnessPoints,
                json.country,
                json.city,
                json.timezone,
                json.coachClubs,
                json.adminClubs,
                json.employeeClubs,
                json.selectedMetrics,
                json.flagged,
                json.nrLikes,
                json.nrFollowers,
                json.nrFollowing
        );
    }

    /**
     * The suppression covers the raw ArrayList built from the stored metric set below.
     */
    @SuppressWarnings("unchecked")
    public Profile fromPreferences() {
        String genderCode = BaseApplication.prefs.getStringOrNull("profile.gender");
        Gender gender = Gender.FEMALE.getCode().equals(genderCode) ? Gender.FEMALE : Gender.MALE;
        LengthUnit lengthUnit;
        // Here a false metric flag selects inches, whereas in the JSON path an unknown label falls
        // back to metric.
        if (BaseApplication.prefs.getBoolean("profile.length_uses_metric")) {
            lengthUnit = LengthUnit.CM;
        } else {
            lengthUnit = LengthUnit.INCH;
        }

        WeightUnit weightUnit;
        if (BaseApplication.prefs.getBoolean("profile.weight_uses_metric")) {
            weightUnit = WeightUnit.KG;
        } else {
            weightUnit = WeightUnit.LBS;
        }

        float length = BaseApplication.prefs.getFloat("profile.length");
        LengthValue lengthValue = new LengthValue(length, lengthUnit);

        float weight = BaseApplication.prefs.getFloat("profile.weight");
        WeightValue weightValue = new WeightValue(weight, weightUnit);

        // A missing timestamp reads as 0 milliseconds.
        Moment lastModified = Moment.fromMillis(BaseApplication.prefs.getLong("profile.lastmodified", 0L));

        // Each club role is stored as its own pipe-separated string; a missing preference yields
        // an empty list.
        List<Integer> clubIds = parseClubIds(BaseApplication.prefs.getStringOrNull("profile.clubs"));
        List<Integer> coachClubIds = parseClubIds(BaseApplication.prefs.getStringOrNull("profile.coach_clubs"));
        List<Integer> adminClubIds = parseClubIds(BaseApplication.prefs.getStringOrNull("profile.admin_clubs"));
        List<Integer> employeeClubIds = parseClubIds(BaseApplication.prefs.getStringOrNull("profile.employee_clubs"));

        // The list order follows the stored set's iteration order, which a Set does not fix.
        List<String> metrics = new ArrayList(BaseApplication.prefs.getStringSet("profile.selected_metrics", new HashSet<String>()));

        // The display name argument reuses the stored username rather than the full name. flagged
        // is always passed as false because it is not read from preferences.
        return new Profile(
                BaseApplication.prefs.getUserId(),
                BaseApplication.prefs.getStringOrNull("profile.username"),
                BaseApplication.prefs.getStringOrNull("profile.username_url"),
                BaseApplication.prefs.getStringOrNull("profile.username"),
                BaseApplication.prefs.getStringOrNull("profile.fullname"),
                BaseApplication.prefs.getStringOrNull("profile.firstname"),
                BaseApplication.prefs.getStringOrNull("profile.lastname"),
                gender,
                BaseApplication.prefs.getStringOrNull("profile.avatar"),
                BaseApplication.prefs.getStringOrNull("profile.coverimg"),
                BaseApplication.prefs.getStringOrNull("profile.birthdate"),
                BaseApplication.prefs.getBoolean("profile.prouser"),
                BaseApplication.prefs.getBoolean("profile.activated"),
                BaseApplication.prefs.getStringOrNull("profile.language"),
                BaseApplication.prefs.getStringOrNull("profile.content_lang"),
                lengthValue,
                weightValue,
                lengthUnit,
                weightUnit,
                clubIds,
                lastModified,
                BaseApplication.prefs.getLong("profile.total_kcal", 0L),
                BaseApplication.prefs.getLong("profile.total_min", 0L),
                BaseApplication.prefs.getLong("profile.total_km", 0L),
                BaseApplication.prefs.getLong("profile.fitnesspoints", 0L),
                BaseApplication.prefs.getStringOrNull("profile.country"),
                BaseApplication.prefs.getStringOrNull("profile.city"),
                BaseApplication.prefs.getStringOrNull("profile.timezone"),
                coachClubIds,
                adminClubIds,
                employeeClubIds,
                metrics,
                false,
                BaseApplication.prefs.getLong("profile.nr_likes", 0L),
                BaseApplication.prefs.getLong("profile.nr_followers", 0L),
                BaseApplication.prefs.getLong("profile.nr_following", 0L)
        );
    }

    @NonNull
    private List<Integer> parseClubIds(String clubIdStr) {
        List<Integer> clubIds = new ArrayList<>();
        if (!TextUtils.isEmpty(clubIdStr)) {
            for (String clubId : clubIdStr.split("\\|")) {
                try {
                    clubIds.add(Integer.parseInt(clubId));
                } catch (NumberFormatException ignored) {
                    // Ignore club ids that aren't numbers
                }
            }
        }

        return clubIds;
    }

    /**
     * Only these nine profile fields go into the update request; names, clubs and totals are not
     * sent. A null profile throws NullPointerException.
     */
    public UserUpdateParams toApiModel(Profile mProfile) {
        return new UserUpdateParams(mProfile.getGender(),
                mProfile.getBirthdate(),
                mProfile.getWeightUnit(),
                mProfile.getLengthUnit(),
                mProfile.getSelectedMetrics(),
                mProfile.getLanguage(),
                mProfile.getContentLanguage(),
                mProfile.getAvatar(),
                mProfile.getLastModified());
    }

}
