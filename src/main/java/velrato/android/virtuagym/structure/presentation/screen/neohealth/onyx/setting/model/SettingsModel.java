/*
 * Exposes the settings screen's values by reading and writing through two injected objects:
 * gender, birthdate, age and height go to ProfilePreferences, and the activity level goes to the
 * OnyxDevice's daily target. It keeps no copies of its own, so both fields must be injected before
 * any method runs, or each call throws NullPointerException.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model;

import android.support.annotation.Nullable;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.LengthValue;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;

import java.util.Calendar;

public class SettingsModel {

    ProfilePreferences profile;
    OnyxDevice neoHealthConnection;

    public Gender getGender() {
        return profile.getGender();
    }

    public void setGender(Gender gender) {
        profile.setGender(gender);
    }

    public Calendar getBirthday() {
        return profile.getBirthdate();
    }

    public void setBirthday(Calendar birthday) {
        profile.setBirthdate(birthday);
    }

    /**
     * Returns the local {@link ProfilePreferences}'s age.
     */
    public int getAge() {
        return profile.getAge();
    }

    /**
     * Sets the local {@link ProfilePreferences}'s length.
     */
    public void setHeight(LengthValue length) {
        profile.setLength(length);
    }


    @Nullable
    public ActivityLevel getActivityLevel() {
        return neoHealthConnection.getDailyTarget();
    }

    public void setActivityLevel(ActivityLevel activityLevel) {
        neoHealthConnection.setDailyTarget(activityLevel);
    }

    /**
     * Each check runs even after an earlier one fails, since &= evaluates both sides; age 30,
     * LEVEL_ONE and 175 cm gives true, while an age of 0, a null level or a length of 0 cm gives
     * false.
     */
    public boolean isComplete() {
        boolean isComplete = true;
        isComplete &= getAge() > 0;
        isComplete &= getActivityLevel() != null;
        isComplete &= profile.getLengthCm() > 0;
        return isComplete;
    }
}
