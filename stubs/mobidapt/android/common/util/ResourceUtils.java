// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

import android.content.res.Resources;

import java.util.List;
import java.util.Map;

public class ResourceUtils {

    /**
     * Reads a string array whose items are "key=value" pairs. Each key and each value is added to
     * its list in array order, and each pair to the map. Any of the three may be null.
     */
    public static void readArrayInto(Resources res, int arrayId, List<String> keys, List<String> values, Map<String, String> map) {
        for (String item : res.getStringArray(arrayId)) {
            int separator = item.indexOf('=');
            String key = item.substring(0, separator).trim();
            String value = item.substring(separator + 1).trim();
            if (keys != null) {
                keys.add(key);
            }
            if (values != null) {
                values.add(value);
            }
            if (map != null) {
                map.put(key, value);
            }
        }
    }

    /**
     * Puts the items of the two string arrays into the map as pairs: the item of the keys array
     * to the item at the same index of the values array.
     */
    public static void readKeyValueArrays(Resources res, int keysArrayId, int valuesArrayId, Map<String, String> map) {
        String[] keys = res.getStringArray(keysArrayId);
        String[] values = res.getStringArray(valuesArrayId);
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
    }
}
