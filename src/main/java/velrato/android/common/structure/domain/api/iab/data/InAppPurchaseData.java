/*
 * Wraps a purchase-data JSON string as a SafeJsonObject, storing the parsed object under the key
 * "inapp_purchase_data".
 */
package velrato.android.common.structure.domain.api.iab.data;

import android.text.TextUtils;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData extends SafeJsonObject {
    public InAppPurchaseData(String json) {
        // TextUtils.isEmpty is true for null or "", so either leaves the object without the key.
        if (!TextUtils.isEmpty(json)) {
            try {
                put("inapp_purchase_data", new JSONObject(json));
            } catch (JSONException e) {
                // Malformed JSON is logged rather than thrown, and the object is left without the
                // key.
                AppLogger.logException(e);
            }
        }
    }
}
