/*
 * Adds nothing to VideoView; both constructors pass their arguments straight to the platform view.
 */
package velrato.android.virtuagym.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The VideoView of the activity player's layouts.
 */
public class HackedVideoView extends VideoView {

    public HackedVideoView(Context context) {
        super(context);
    }

    public HackedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
