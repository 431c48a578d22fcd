/*
 * Base fragment that follows a collapsing app bar's offset, keeping scrollRange plus the current
 * offset in totalOffset and allowing swipe-to-refresh only while the bar is fully expanded.
 * setAppBar registers the offset listener and onPause removes it; swipeRefresh, once assigned, is
 * switched on each offset event.
 */
package velrato.android.virtuagym.ui;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;

import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

public class RefreshAppBarFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
    protected int totalOffset = 0;
    protected SwipeRefreshLayout swipeRefresh;
    protected ControllableAppBarLayout appBar;
    protected int scrollRange = 0;

    @Override
    public void onPause() {
        super.onPause();
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(this);
        }
    }

    public void setAppBar(ControllableAppBarLayout appBarLayout) {
        appBar = appBarLayout;
        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (isAdded()) {
            // Computed once, on the first offset event while attached, as the bar's measured
            // height minus status and action bar heights. Example: a 600 px bar, 72 px status bar
            // and 168 px action bar give 360; an offset of -100 then gives totalOffset 260.
            if (scrollRange == 0) {
                scrollRange = appBarLayout.getMeasuredHeight() - getStatusBarHeight() - getActionBarHeight();
            }
            totalOffset = scrollRange + i;

            if (swipeRefresh != null) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so refresh is allowed only at the top.
                if (i == 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        }
    }

    private int getStatusBarHeight() {
        // Returns 0 below Lollipop or when the system dimension is not found, which getIdentifier
        // signals with 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

            if (resourceId > 0) {
                return getResources().getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    private int getActionBarHeight() {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's actionBarSize attribute to its dimension resource, then converts
        // that to pixels.
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return getResources().getDimensionPixelSize(typedValue.resourceId);
    }
}
