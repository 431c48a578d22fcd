/*
 * Holds a user's identity, body measurements, unit choices, club memberships and activity totals
 * in one object. Setters exist for a small set of preference and body fields and all funnel
 * through touch, while counters, names and location stay fixed for the object's life. The club-id
 * getters carry @NonNull because of the constructor's null handling. Most other reference getters
 * return whatever the caller passed in, null included.
 */
package velrato.android.common.structure.domain.model.userprofile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;

import java.util.ArrayList;
import java.util.List;

/**
 * User profile. Only the fields with setters are editable, and each setter moves lastModified to
 * now. The constructor keeps the lastModified it is given.
 */
public class Profile {

    private final long userId;
    private final String username;
    private final String usernameUrl;
    private final String firstName;
    private final String lastName;
    private final String displayName;
    private final String fullName;
    /**
     * Non-final because setGender rewrites it; the same holds for avatar, birthdate, language,
     * contentLanguage, selectedMetrics, length and the two unit fields.
     */
    private Gender gender;
    private String avatar;
    private final String coverImage;
    /**
     * Kept as a String with no parsing or format check, so whatever form the caller supplies is
     * what getBirthdate returns.
     */
    private String birthdate;
    private final boolean proUser;
    private final boolean activated;
    private String language;
    private String contentLanguage;
    /**
     * Never null: the constructor swaps a null list for an empty one.
     */
    private final List<Integer> clubIds;
    private final List<Integer> coachClubIds;
    private final List<Integer> adminClubIds;
    private final List<Integer> employeeClubIds;
    private List<String> selectedMetrics;
    private LengthValue length;
    /**
     * Final and without a setter, unlike length, so weight can only change by building a new
     * Profile; setWeightUnit leaves this value as it is.
     */
    private final WeightValue weight;
    private LengthUnit lengthUnit;
    private WeightUnit weightUnit;
    private final String country;
    private final String city;
    private final String timezone;
    /**
     * Lifetime totals are held as long and stay fixed after construction; no method here adds to
     * them.
     */
    private final long totalKcal;
    private final long totalMinutes;
    private final long totalKm;
    private final long fitnessPoints;
    private final boolean isFlagged;
    private final long nrLikes;
    private final long nrFollowers;
    private final long nrFollowing;
    /**
     * Not final, because touch() replaces it on every edit.
     */
    private Moment lastModified;

    /**
     * Takes 36 positional arguments in an order that differs from the field order. For example,
     * displayName and fullName come before firstName and lastName, and lastModified sits between
     * the club ids and the totals. Several neighbouring Strings share a type, so a swapped pair
     * still compiles.
     */
    public Profile(long userId, String username, String usernameUrl, String displayName, String fullName,
            String firstName, String lastName, Gender gender, String avatar, String coverImage, String birthdate,
            boolean proUser, boolean activated, String language, String contentLanguage, LengthValue length,
            WeightValue weight, LengthUnit lengthUnit, WeightUnit weightUnit, List<Integer> clubIds,
            Moment lastModified, long totalKcal, long totalMinutes, long totalKm, long fitnessPoints, String country, String city,
            String timezone, List<Integer> coachClubIds, List<Integer> adminClubIds, List<Integer> employeeClubIds,
            List<String> selectedMetrics, boolean isFlagged, long nrLikes, long nrFollowers, long nrFollowing) {
        this.userId = userId;
        this.username = username;
        this.usernameUrl = usernameUrl;
        this.displayName = displayName;
        this.fullName = fullName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.avatar = avatar;
        this.coverImage = coverImage;
        this.birthdate = birthdate;
        this.proUser = proUser;
        this.activated = activated;
        this.language = language;
        this.contentLanguage = contentLanguage;
        this.length = length;
        this.weight = weight;
        this.lengthUnit = lengthUnit;
        this.weightUnit = weightUnit;
        // The lists are kept as passed, not copied, so later changes made by the caller show up
        // here.
        this.clubIds = clubIds != null ? clubIds : new ArrayList<Integer>();
        // Taken unchanged from the caller; only the setters below move it afterwards, through
        // touch.
        this.lastModified = lastModified;
        this.totalKcal = totalKcal;
        this.totalMinutes = totalMinutes;
        this.totalKm = totalKm;
        this.fitnessPoints = fitnessPoints;
        this.country = country;
        this.city = city;
        this.timezone = timezone;
        // The other three club lists get the same null-to-empty treatment. For example, a null
        // adminClubIds becomes a new ArrayList, so getAdminClubIds().size() is 0 instead of
        // throwing.
        this.coachClubIds = coachClubIds != null ? coachClubIds : new ArrayList<Integer>();
        this.adminClubIds = adminClubIds != null ? adminClubIds : new ArrayList<Integer>();
        this.employeeClubIds = employeeClubIds != null ? employeeClubIds : new ArrayList<Integer>();
        // selectedMetrics gets no empty-list default, so getSelectedMetrics may return null.
        this.selectedMetrics = selectedMetrics;
        this.isFlagged = isFlagged;
        this.nrLikes = nrLikes;
        this.nrFollowers = nrFollowers;
        this.nrFollowing = nrFollowing;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameUrl() {
        return usernameUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * "-" is the mapper's placeholder for a missing name, so it counts as invalid just like null
     * or empty.
     */
    public boolean hasValidFirstName() {
        // TextUtils.isEmpty handles null, and && short-circuits before equals, so a null name
        // never reaches firstName.equals. For example, null, "" and "-" give false, while " -" and
        // "Ann" give true, because only the exact string "-" is rejected.
        return !TextUtils.isEmpty(firstName) && !firstName.equals("-");
    }

    public String getLastName() {
        return lastName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public boolean isProUser() {
        return proUser;
    }

    public boolean isActivated() {
        return activated;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Nullable because both the constructor and setContentLanguage store whatever they receive,
     * null included.
     */
    @Nullable
    public String getContentLanguage() {
        return contentLanguage;
    }

    public LengthValue getLength() {
        return length;
    }

    public WeightValue getWeight() {
        return weight;
    }

    public LengthUnit getLengthUnit() {
        return lengthUnit;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    /**
     * Returns the stored list itself, so any change made through it is seen by this profile and
     * does not call touch.
     */
    @NonNull public List<Integer> getClubIds() {
        return clubIds;
    }

    public Moment getLastModified() {
        return lastModified;
    }

    public long getTotalKcal() {
        return totalKcal;
    }

    public long getTotalMinutes() {
        return totalMinutes;
    }

    public long getTotalKm() {
        return totalKm;
    }

    public long getFitnessPoints() {
        return fitnessPoints;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getTimezone() {
        return timezone;
    }

    @NonNull public List<Integer> getCoachClubIds() {
        return coachClubIds;
    }

    @NonNull public List<Integer> getAdminClubIds() {
        return adminClubIds;
    }

    @NonNull public List<Integer> getEmployeeClubIds() {
        return employeeClubIds;
    }

    public List<String> getSelectedMetrics() {
        return selectedMetrics;
    }

    public long getNrLikes() {
        return nrLikes;
    }

    // marks the profile as modified now
    private Moment touch() {
        // This local time replaces any lastModified from the server. toApiModel then sends it with
        // the update.
        lastModified = Moment.now();
        // The new moment is also returned, but each setter in this class discards it.
        return lastModified;
    }

    /**
     * Each setter stores first and then touches, so lastModified moves even when the value is
     * unchanged.
     */
    public void setLengthUnit(LengthUnit lengthUnit) {
        this.lengthUnit = lengthUnit;
        touch();
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
        touch();
    }

    /**
     * Stores the list reference as given, null included, so later changes the caller makes to that
     * list show up in getSelectedMetrics.
     */
    public void setSelectedMetrics(List<String> selectedMetrics) {
        this.selectedMetrics = selectedMetrics;
        touch();
    }

    public void setGender(Gender gender) {
        this.gender = gender;
        touch();
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
        touch();
    }

    /**
     * Replaces the length value but leaves lengthUnit alone. Changing units is a separate
     * setLengthUnit call, and each call touches on its own.
     */
    public void setLength(LengthValue length) {
        this.length = length;
        touch();
    }

    public void setLanguage(String language) {
        this.language = language;
        touch();
    }

    /**
     * Any string, null included, is stored, with no check that it looks like an image reference.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        touch();
    }

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
        touch();
    }

    public long getNrFollowers() {
        return nrFollowers;
    }

    public long getNrFollowing() {
        return nrFollowing;
    }

}
