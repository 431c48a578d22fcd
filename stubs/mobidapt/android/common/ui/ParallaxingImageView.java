// Stands in for the mobidapt helper library (the vendor's own, not served).
package mobidapt.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The header image view. Its callers use only the ImageView API, so it draws as a plain
 * ImageView, without the parallax scrolling.
 */
public class ParallaxingImageView extends ImageView {

    public ParallaxingImageView(Context context) {
        super(context);
    }

    public ParallaxingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
