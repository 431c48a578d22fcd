/*
 * Builds the JSON body for a profile update from the user's settings. These are the edit time in
 * seconds, the unit labels, the gender code, the birthday, the avatar, the language values and the
 * selected body metrics as a JSON array.
 */
package velrato.android.common.structure.domain.api.user.params;

import android.text.TextUtils;

import velrato.android.common.structure.data.Gender;
import velrato.android.common.structure.data.measure.LengthUnit;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.api.SafeJsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UserUpdateParams extends SafeJsonObject {
    public UserUpdateParams(Gender gender, String birthday, WeightUnit weightUnit, LengthUnit lengthUnit, List<String> selectedBodyMetrics, String language, String contentLanguage, String avatar, Moment timestampEdit) {
        try {
            // A null or empty birthday is sent as an empty string, so the birthday key is always
            // written.
            if (TextUtils.isEmpty(birthday)) {
                birthday = "";
            }

            // timestampEdit, lengthUnit, weightUnit and gender are used directly, so each must be
            // non-null.
            this.put("timestamp_edit", timestampEdit.getSeconds());
            this.put("length_unit", lengthUnit.getLabel());
            this.put("weight_unit", weightUnit.getLabel());
            this.put("gender", gender.getCode());
            this.put("birthday", birthday);
            this.put("user_avatar", avatar);
            this.putIfNotEmpty("language", language);
            this.putIfNotEmpty("content_language", contentLanguage);
            this.put("selected_bodymetrics", new JSONArray(selectedBodyMetrics));
        } catch (JSONException e) {
            // On a JSON error the remaining keys are not added, and the constructor still returns
            // normally with a partial object.
            e.printStackTrace();
        }
    }
}
