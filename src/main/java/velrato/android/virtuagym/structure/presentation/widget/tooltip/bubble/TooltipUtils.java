/*
 * Static helpers for the tooltip bubble: finding the Activity behind a context, conditional
 * logging, equality that tolerates null, and an inset containment test.
 */
package velrato.android.virtuagym.structure.presentation.widget.tooltip.bubble;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import it.sephiroth.android.library.tooltip.Tooltip;

final class TooltipUtils {

    @Nullable
    static Activity getActivity(@Nullable Context context) {
        if (null == context) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    static void logMessage(String TAG, int level, String message, Object... args) {
        // Logs only when the library's flag is set
        if (Tooltip.dbg) {
            // The format string is applied only in the branch that runs, and only while the flag
            // is on.
            switch (level) {
                case Log.DEBUG:
                    Log.d(TAG, String.format(message, args));
                    break;
                case Log.INFO:
                    Log.i(TAG, String.format(message, args));
                    break;
                case Log.WARN:
                    Log.w(TAG, String.format(message, args));
                    break;
                case Log.ERROR:
                    Log.e(TAG, String.format(message, args));
                    break;
                // Any level other than the four above, including VERBOSE, is logged as verbose.
                default:
                    Log.v(TAG, String.format(message, args));
                    break;
            }
        }
    }

    /**
     * Two nulls are equal; otherwise a's equals decides, e.g. two Points with the same x and y.
     */
    static boolean equalsSafe(@Nullable Object a, @Nullable Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    static boolean containsInset(@NonNull Rect parent, @NonNull Rect child, int inset) {
        // True when the child, shrunk by inset on each side, lies inside parent. A child of
        // 0,0,100,100 with inset 10 tests 10,10,90,90.
        return parent.contains(child.left + inset, child.top + inset, child.right - inset, child.bottom - inset);
    }

}
