package velrato.android.virtuagym.club.ui.clubFinder.clustering.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the cluster icon layout that holds the icon's content. ClusterIconGenerator turns
 * the rendered bitmap itself, so the content is laid out unrotated.
 */
public class RotationLayout extends FrameLayout {

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
