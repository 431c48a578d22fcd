// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.web;

import org.json.JSONObject;

/**
 * Reads values from a JSONObject, falling back to a default when the key is absent.
 */
public class JsonUtils {

    /**
     * The value of the key (a JSONObject, JSONArray, String, number or boolean), or null.
     */
    public static Object get(JSONObject object, String key) {
        return object.opt(key);
    }

    public static int get(JSONObject object, String key, int defaultValue) {
        return object.optInt(key, defaultValue);
    }

    public static long get(JSONObject object, String key, long defaultValue) {
        return object.optLong(key, defaultValue);
    }

    public static String get(JSONObject object, String key, String defaultValue) {
        return object.optString(key, defaultValue);
    }

    /**
     * The object under the key, or null when there is none.
     */
    public static JSONObject getObject(JSONObject object, String key) {
        return object.optJSONObject(key);
    }
}
