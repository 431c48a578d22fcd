// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.ui;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard of the window that holds the token.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static void showKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_FORCED, 0);
    }
}
