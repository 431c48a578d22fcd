/*
 * Builds the JSON body for creating a body metric: timestamp in seconds, type, unit through
 * putIfNotEmpty, value and the manual flag.
 */
package velrato.android.common.structure.domain.api.bodymetric.body;

import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.SafeJsonObject;

import org.json.JSONException;

public class BodyMetricRequestBody extends SafeJsonObject {

    public BodyMetricRequestBody(Moment timestamp, String type, String unit, float value, boolean manual) {
        try {
            put("timestamp", timestamp.getSeconds());
            put("type", type);
            putIfNotEmpty("unit", unit);
            // The value is sent as text, not as a JSON number: 72.5f is stored as "72.5".
            put("value", String.valueOf(value));
            put("manual", manual);
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so the constructor never throws and any
            // keys after the failing put are missing.
            e.printStackTrace();
        }
    }

}
