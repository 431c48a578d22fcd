/*
 * A RelativeLayout that OnboardingActivity gives the page count through setAmount and the selected
 * page index through setCurrentPage. It offers the standard constructors for creating it in code
 * and inflating it from XML.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class OnboardingBreadcrumbView extends RelativeLayout {
    public OnboardingBreadcrumbView(Context context) {
        super(context);
    }

    public OnboardingBreadcrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingBreadcrumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrentPage(int position) {

    }

    public void setAmount(int size) {

    }
}
