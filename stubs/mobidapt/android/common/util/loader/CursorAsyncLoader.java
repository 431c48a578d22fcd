// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.util.loader;

import android.content.Context;

/**
 * The same loader as {@link SimpleCursorLoader}, under the name some callers use.
 */
public class CursorAsyncLoader extends SimpleCursorLoader {

    public CursorAsyncLoader(Context context) {
        super(context);
    }
}
