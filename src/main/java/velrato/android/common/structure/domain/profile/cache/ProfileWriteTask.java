/*
 * Writes profiles into the app's preference store under "profile." keys, as a CountQuery whose
 * count() loops over the list and writes each one. writeProfile copies scalar fields, fills empty
 * names with "-", removes and conditionally rewrites optional keys, keeps the primary club
 * consistent with the club list and encodes id lists with pipes. The count returned is always 1.
 */
package velrato.android.common.structure.domain.profile.cache;

import android.text.TextUtils;

import javax.inject.Inject;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.model.userprofile.UserProfileMapper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ProfileWriteTask extends CountQuery {

    @Inject
    UserProfileMapper profileMapper;

    private List<Profile> profiles;

    /**
     * The caller's list is stored as is, not copied, so edits to it before count() runs change
     * what is written.
     */
    public ProfileWriteTask(List<Profile> source) {
        super();
        profiles = source;
        // Injection runs in the constructor after profiles is assigned, so profileMapper is set
        // before count() can run.
        ApiProvider.builder().appComponent(AppComponentProvider.getComponent()).build().inject(this);
    }

    @Override
    protected int count() {
        return writeAll();
    }

    private int writeAll() {
        // The null test is part of the loop condition, so a null list writes nothing and still
        // returns 1; a null element would throw when writeProfile reads its user id.
        for (int i = 0; profiles != null && i < profiles.size(); i++) {
            writeProfile(profiles.get(i));
        }
        return 1;
    }

    private void writeProfile(Profile p) {
        // Ids beyond int range are clamped rather than wrapped: 3,000,000,000 becomes
        // 2,147,483,647, where a plain (int) cast would give -1,294,967,296.
        final int profileId = clampToInt(p.getUserId());
        // Any other length unit, null included, counts as non-metric; weight is judged the same
        // way against KG.
        final boolean metricLength = p.getLengthUnit() == LengthUnit.CM;
        final boolean metricWeight = p.getWeightUnit() == WeightUnit.KG;

        String contentLanguage = p.getLanguage();
        // isEmpty covers both null and "", and either falls back to "en".
        if (TextUtils.isEmpty(contentLanguage)) {
            contentLanguage = "en";
        }

        // These keys are overwritten on every write; lastModified, gender, length and weight are
        // dereferenced, so the profile must supply all four.
        BaseApplication.prefs.setBoolean("profile.prouser", p.isProUser());
        BaseApplication.prefs.setInt("profile.userid", profileId);
        BaseApplication.prefs.setLong("profile.lastmodified", p.getLastModified().getMillis());
        BaseApplication.prefs.setBoolean("profile.length_uses_metric", metricLength);
        BaseApplication.prefs.setBoolean("profile.weight_uses_metric", metricWeight);
        BaseApplication.prefs.setBoolean("profile.activated", p.isActivated());
        BaseApplication.prefs.setString("profile.language", contentLanguage);
        BaseApplication.prefs.setString("profile.gender", p.getGender().getCode());
        BaseApplication.prefs.setFloat("profile.length", p.getLength().getValue());
        BaseApplication.prefs.setFloat("profile.weight", p.getWeight().getValue());
        BaseApplication.prefs.setLong("profile.total_min", p.getTotalMinutes());
        BaseApplication.prefs.setLong("profile.total_km", p.getTotalKm());
        BaseApplication.prefs.setLong("profile.total_kcal", p.getTotalKcal());
        BaseApplication.prefs.setLong("profile.fitnesspoints", p.getFitnessPoints());
        BaseApplication.prefs.setLong("profile.nr_likes", p.getNrLikes());
        BaseApplication.prefs.setLong("profile.nr_followers", p.getNrFollowers());
        BaseApplication.prefs.setLong("profile.nr_following", p.getNrFollowing());

        // Make sure the strings aren't empty.
        writeOrDash("profile.fullname", p.getFullName());
        writeOrDash("profile.firstname", p.getFirstName());
        writeOrDash("profile.lastname", p.getLastName());
        writeOrDash("profile.username", p.getUsername());
        writeOrDash("profile.username_url", p.getUsernameUrl());
        // A missing birthdate stays unset: its readers take "" for none, and "-" is no date.
        BaseApplication.prefs.removePref("profile.birthdate");
        writeIfNotEmpty("profile.birthdate", p.getBirthdate());

        // Unlike birthdate, these keys are not removed first, so an empty value keeps whatever an
        // earlier write stored.
        writeIfNotEmpty("profile.city", p.getCity());
        writeIfNotEmpty("profile.country", p.getCountry());
        writeIfNotEmpty("profile.timezone", p.getTimezone());

        writeContentLanguage(p);

        final List<String> selectedTags = p.getSelectedMetrics();
        // A null list leaves the stored set unchanged, while an empty list stores an empty set.
        if (selectedTags != null) {
            BaseApplication.prefs.setStringSet("profile.selected_metrics", toStringSet(selectedTags));
        }

        // Clubs.
        final List<Integer> clubIds = p.getClubIds();
        // getClubIds must return a list; an empty one clears both the primary club and the club
        // list.
        if (!clubIds.isEmpty()) {
            // Check if there's no default club or if saved default club is invalid
            boolean isNotInClubList = !clubIds.contains((int) BaseApplication.prefs.getPrimaryClubId());
            // The saved id is cast to int above so contains() compares Integer with Integer; a
            // boxed Long would never match. With a saved primary of 7 and clubs [3, 9], 7 is
            // missing, so 3 becomes primary.
            if (!BaseApplication.prefs.hasPrimaryClub() || isNotInClubList) {
                BaseApplication.prefs.setLong("profile.primary_club", (long) clubIds.get(0));
            }
            BaseApplication.prefs.setString("profile.clubs", joinIds(clubIds));
        } else {
            BaseApplication.prefs.removePref("profile.primary_club");
            BaseApplication.prefs.removePref("profile.clubs");
        }

        // Each role list is removed and rewritten only when non-empty, so no key is left holding
        // the bare "|" that joinIds returns for an empty list.
        BaseApplication.prefs.removePref("profile.admin_clubs");
        final List<Integer> adminClubIds = p.getAdminClubIds();
        if (!adminClubIds.isEmpty()) {
            BaseApplication.prefs.setString("profile.admin_clubs", joinIds(adminClubIds));
        }

        BaseApplication.prefs.removePref("profile.coach_clubs");
        final List<Integer> coachClubIds = p.getCoachClubIds();
        if (!coachClubIds.isEmpty()) {
            BaseApplication.prefs.setString("profile.coach_clubs", joinIds(coachClubIds));
        }

        BaseApplication.prefs.removePref("profile.employee_clubs");
        final List<Integer> employeeClubIds = p.getEmployeeClubIds();
        if (!employeeClubIds.isEmpty()) {
            BaseApplication.prefs.setString("profile.employee_clubs", joinIds(employeeClubIds));
        }

        BaseApplication.prefs.removePref("profile.avatar");
        final String avatar = p.getAvatar();
        // isEmpty runs first so getTrimmedLength never sees null; a value of only spaces is
        // dropped and the key stays removed.
        if (!TextUtils.isEmpty(avatar) && TextUtils.getTrimmedLength(avatar) > 0) {
            BaseApplication.prefs.setString("profile.avatar", avatar);
        }

        BaseApplication.prefs.removePref("profile.coverimg");
        final String coverImg = p.getCoverImage();
        if (!TextUtils.isEmpty(coverImg) && TextUtils.getTrimmedLength(coverImg) > 0) {
            BaseApplication.prefs.setString("profile.coverimg", coverImg);
        }

        BaseApplication.prefs.setLong("profile.lastupdate", System.currentTimeMillis());
    }

    private void writeContentLanguage(Profile p) {
        String contentlang = p.getContentLanguage();
        if (TextUtils.isEmpty(contentlang)) {
            // Falls back to the device locale's language code, e.g. "nl" for a Dutch default
            // locale, not to the "en" used for profile.language.
            contentlang = Locale.getDefault().getLanguage();
        }
        BaseApplication.prefs.setString("profile.content_lang", contentlang);
    }

    private int clampToInt(long l) {
        return (int) Math.max(Math.min(Integer.MAX_VALUE, l), Integer.MIN_VALUE);
    }

    /**
     * Null or empty values are skipped without touching the key, so an earlier value survives
     * unless removed first.
     */
    private void writeIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            BaseApplication.prefs.setString(key, value);
        }
    }

    /**
     * Null or empty becomes "-", so these keys always hold a non-empty string after a write.
     */
    private void writeOrDash(String key, String value) {
        String realValue = value;
        if (TextUtils.isEmpty(value)) {
            realValue = "-";
        }
        BaseApplication.prefs.setString(key, realValue);
    }

    private Set<String> toStringSet(List<String> list) {
        Set<String> backport = new HashSet<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            backport.add(list.get(i));
        }
        return backport;
    }

    private String joinIds(List<Integer> ids) {
        // The string starts with a pipe and each id is followed by one, e.g. [3, 9] gives "|3|9|",
        // so every id is enclosed on both sides.
        StringBuilder builder = new StringBuilder();
        builder.append('|');
        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i)).append('|');
        }
        return builder.toString();
    }
}
