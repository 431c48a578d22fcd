// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.ui;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Sets the text of the TextView with the id inside root.
     */
    public static void setText(View root, int id, CharSequence text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
