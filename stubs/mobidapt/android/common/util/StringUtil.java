// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

public class StringUtil {

    public static boolean isNotEmpty(String text) {
        return StringUtils.isNotEmpty(text);
    }
}
