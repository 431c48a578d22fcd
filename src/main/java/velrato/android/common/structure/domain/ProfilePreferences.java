/*
 * Reads and writes the user's profile fields, such as weight, length, gender, birthdate and social
 * counts, in the app-wide BaseApplication.prefs store, converting between metric and imperial on
 * the way. Weight and length are stored as raw numbers in whichever unit the matching metric flag
 * names. Each getter therefore reads the flag to interpret the raw value, and setDistanceUnit
 * converts the length before it flips the flag. Several setters also stamp profile.lastmodified.
 * The account type, either passed in or taken from the app component, is used only by isPro.
 */
package velrato.android.common.structure.domain;

import android.content.Context;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.data.measure.WeightValue;
import velrato.android.common.structure.domain.account.AccountType;
import mobidapt.android.common.util.DateFormats;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfilePreferences {
    /**
     * Only read by isPro; set once by a constructor.
     */
    private AccountType accountType;

    public ProfilePreferences(AccountType accountType) {
        this.accountType = accountType;
    }

    /**
     * Takes the account type from the app-wide component, so that component must be available
     * before this constructor runs.
     */
    public ProfilePreferences() {
        this.accountType = AppComponentProvider.getComponent().getAccountType();
    }

    /**
     * Returned in whatever unit the metric weight flag currently names, with no conversion.
     */
    public float getRawWeight() {
        return BaseApplication.prefs.getFloat("profile.weight");
    }

    public long getLikes() {
        return BaseApplication.prefs.getLong("profile.nr_likes", 0);
    }

    public long getFollowers() {
        return BaseApplication.prefs.getLong("profile.nr_followers", 0);
    }

    public long getFollowing() {
        return BaseApplication.prefs.getLong("profile.nr_following", 0);
    }

    public float getWeightInKg() {
        // Example: raw 154.3 with the imperial flag goes through lbsToKg, giving 69.99, which
        // rounds to 70.0; with the metric flag the raw value is returned unchanged.
        float weightKg = getRawWeight();

        if (!usesMetricWeight()) {
            weightKg = lbsToKg(weightKg);
        }

        return weightKg;
    }

    public boolean usesMetricWeight() {
        return BaseApplication.prefs.usesMetricWeight();
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        // Only flips the stored flag; the saved weight number is left as it is.
        BaseApplication.prefs.setWeightUsesMetric(weightUnit == WeightUnit.KG);
    }

    public Gender getGender() {
        // Whenever prefs.isMale is false, the result is FEMALE.
        return BaseApplication.prefs.isMale() ? Gender.MALE : Gender.FEMALE;
    }

    public void setGender(Gender gender) {
        BaseApplication.prefs.setString("profile.gender", gender.getCode());
        markModified();
    }

    private float lbsToKg(float lbsValue) {
        // Divides by the pound-to-kilogram factor and rounds to one decimal through an
        // English-locale format, so 10 lbs gives 4.5359 and then 4.5.
        String rounded = String.format(Locale.ENGLISH, "%.1f", lbsValue / 2.2046225f);
        rounded = rounded.replace(",", ".");
        return Float.parseFloat(rounded);
    }

    private int inchesToCm(float inchesValue) {
        // Rounds to whole centimetres: 70 inches is 177.8, returned as 178.
        return Math.round(2.54f * inchesValue);
    }

    private int cmToInches(float cmValue) {
        return Math.round(cmValue / 2.54f);
    }

    public int getAge() {
        return calculateAge(getBirthdateString());
    }

    public Calendar getBirthdate() {
        return BaseApplication.prefs.getBirthdate();
    }

    private String getBirthdateString() {
        return BaseApplication.prefs.getStringOrNull("profile.birthdate");
    }

    public void setBirthdate(Calendar birthdate) {
        Date date = new Date();
        date.setTime(birthdate.getTimeInMillis());
        // Stores the date as day-month-year text, for example "15-06-1990", under
        // profile.birthdate, the key that getAge later reads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String dateString = dateFormat.format(date);
        BaseApplication.prefs.setString("profile.birthdate", dateString);
        markModified();
    }

    public void setWeight(WeightValue weight) {
        // The number is stored exactly as given in its own unit, and then the flag is set to
        // match; neither step stamps profile.lastmodified.
        BaseApplication.prefs.setFloat("profile.weight", weight.getValue());
        setWeightUnit(weight.getUnit());
    }

    public WeightUnit getWeightUnit() {
        return usesMetricWeight() ? WeightUnit.KG : WeightUnit.LBS;
    }

    public void setLength(LengthValue length) {
        // Writes the number first and the unit flag second; saveLength also stamps the modified
        // time and the push flag.
        saveLength(length);
        saveLengthUnit(length);
    }

    private void saveLength(LengthValue length) {
        BaseApplication.prefs.setFloat("profile.length", length.getValue());
        markModified();
        // Marks the height as waiting to be pushed through profile.need_to_push_height.
        BaseApplication.prefs.setBoolean("profile.need_to_push_height", true);
    }

    private void saveLengthUnit(LengthValue length) {
        BaseApplication.prefs.setLengthUsesMetric(length.getUnit().equals(LengthUnit.CM));
    }

    public DistanceUnit getDistanceUnit() {
        // Distance follows the length flag rather than a separate preference, so changing the
        // length unit also changes the distance unit.
        return usesMetricLength() ? DistanceUnit.KM : DistanceUnit.MILES;
    }

    public void setDistanceUnit(DistanceUnit distanceUnit) {
        boolean metric = distanceUnit == DistanceUnit.KM;

        // Computed before the flag changes, because getLengthCm and getLengthInches both read the
        // current flag; for example, 70 stored inches switched to KM become 178 cm.
        int length = metric ? getLengthCm() : getLengthInches();

        // The length is stored as a whole number, so any fraction in the raw length is lost on
        // each switch.
        BaseApplication.prefs.setFloat("profile.length", (float) length);
        BaseApplication.prefs.setLengthUsesMetric(metric);

        markModified();
    }

    public String getLengthText(Context appContext) {
        String lengthText;
        float length = getLengthCm();

        if (usesMetricLength()) { // Metric
            lengthText = Math.round(length) + " " + appContext.getString(R.string.cm);
        } else { // Imperial
            // Example: 180 cm becomes 71 inches, which is 5.92 feet, giving 5 whole feet and
            // round(0.92 * 12) = 11 inches.
            float lengthInFeet = (float) cmToInches(length) / 12f;
            int wholeFeet = (int) lengthInFeet;
            int inchesAfterFeet = Math.round((lengthInFeet - wholeFeet) * 12f);
            lengthText = appContext.getString(R.string.user_length_imperial, wholeFeet, inchesAfterFeet);
        }

        return lengthText;
    }

    public boolean usesMetricLength() {
        return BaseApplication.prefs.usesMetricLength();
    }

    public float getRawLength() {
        return BaseApplication.prefs.getFloat("profile.length");
    }

    public int getLengthCm() {
        // The raw value is rounded to a whole number before any conversion.
        int length = Math.round(BaseApplication.prefs.getFloat("profile.length"));
        return usesMetricLength() ? length : inchesToCm(length);
    }

    public int getLengthInches() {
        int length = Math.round(BaseApplication.prefs.getFloat("profile.length"));
        return usesMetricLength() ? cmToInches(length) : length;
    }

    private int calculateAge(String birthDate) {
        // -1 is returned both for a missing birthdate and for one that can't be parsed.
        if (birthDate == null) {
            return -1;
        }

        int age;

        try {
            Date date = DateFormats.birthdateFormat.parse(birthDate);
            Calendar calndrDob = Calendar.getInstance();
            calndrDob.setTime(date);
            Calendar calndrToday = Calendar.getInstance();
            // Starts from the difference in years, then subtracts one if this year's birthday is
            // still ahead.
            age = calndrToday.get(Calendar.YEAR) - calndrDob.get(Calendar.YEAR);
            int todayMonth = calndrToday.get(Calendar.MONTH);
            int dobMonth = calndrDob.get(Calendar.MONTH);
            // Birthday not reached yet this year.
            if (todayMonth < dobMonth
                    || (todayMonth == dobMonth
                    && calndrToday.get(Calendar.DAY_OF_MONTH) < calndrDob.get(Calendar.DAY_OF_MONTH))) {
                // Example: born 15 June 1990, today 10 March 2024: 34 minus one gives 33, since
                // month 2 comes before month 5 (Calendar months start at 0).
                age--;
            }
        } catch (ParseException ignored) {
            // Unparseable birthdate, just return default value.
            age = -1;
        }

        return age;
    }

    public boolean hasPrimaryClub() {
        return BaseApplication.prefs.hasPrimaryClub();
    }

    public boolean isPro() {
        return accountType == AccountType.PRO;
    }

    private void markModified() {
        // Called by setGender, setBirthdate, saveLength and setDistanceUnit; the weight setters
        // and the unit step of setLength don't call it.
        BaseApplication.prefs.setLong("profile.lastmodified", System.currentTimeMillis());
    }
}
