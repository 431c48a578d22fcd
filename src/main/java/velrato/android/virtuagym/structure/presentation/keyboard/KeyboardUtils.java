/*
 * Hides the soft keyboard of the window that owns the given token; HIDE_NOT_ALWAYS leaves a
 * keyboard the user opened explicitly on screen.
 */
package velrato.android.virtuagym.structure.presentation.keyboard;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Context context, IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
