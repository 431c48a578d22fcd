package velrato.android.common.structure.domain.api;

import android.text.TextUtils;

import velrato.android.common.structure.data.measure.Moment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class extends JSONObject so that instead of putting any value,
 * it only puts values greater than 0 and non-empty strings.
 * Null, 0 and empty values are rejected instead of being put in the JSONObject.
 *
 * To also put 0 values, use the normal "put" method of the super class.
 */
public class SafeJsonObject extends JSONObject {

  public SafeJsonObject() {
    super();
  }

  /**
   * Null, zero and negative values are skipped silently.
   */
  public void putIfPositiveLong(String key, Long value) throws JSONException {
    if (value != null && value > 0) {
      this.put(key, value);
    }
  }

  public void putIfPositiveInt(String key, Integer value) throws JSONException {
    if (value != null && value > 0) {
      this.put(key, value);
    }
  }

  /**
   * NaN fails the comparison and is skipped too.
   */
  public void putIfPositiveFloat(String key, Float value) throws JSONException {
    if (value != null && value > 0) {
      this.put(key, value);
    }
  }

  /**
   * Stores only the Moment's seconds; a null Moment or non-positive seconds are skipped.
   */
  public void putIfPositiveValue(String key, Moment value) throws JSONException {
    if (value != null && value.getSeconds() > 0) {
      this.putIfPositiveLong(key, value.getSeconds());
    }
  }

  /**
   * Only null and "" are rejected; whitespace-only strings are still put.
   */
  public void putIfNotEmpty(String key, String value) throws JSONException {
    if (!TextUtils.isEmpty(value)) {
      this.put(key, value);
    }
  }
}
