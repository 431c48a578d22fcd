// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util;

/**
 * Debug log, written through {@link Log2}.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log2.log(tag, msg);
    }
}
