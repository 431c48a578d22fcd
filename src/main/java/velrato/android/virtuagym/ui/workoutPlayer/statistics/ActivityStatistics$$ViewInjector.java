/*
 * Binds the four statistics views to an ActivityStatistics target and clears them again. inject
 * looks up each view by id in the source, casts it to the field's type and assigns it; the quoted
 * field name labels the error reported when a required view is absent.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityStatistics$$ViewInjector<T extends ActivityStatistics> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_statistics_filter_spinner, "field 'mStatsSelector'");
        target.mStatsSelector = finder.castView(view, R.id.activity_statistics_filter_spinner, "field 'mStatsSelector'");
        view = finder.findRequiredView(source, R.id.activity_history_horizontal_list, "field 'mGraphList'");
        target.mGraphList = finder.castView(view, R.id.activity_history_horizontal_list, "field 'mGraphList'");
        view = finder.findRequiredView(source, R.id.activity_history_vertical_list, "field 'mList'");
        target.mList = finder.castView(view, R.id.activity_history_vertical_list, "field 'mList'");
        // The no-content view is stored as a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.no_content_found, "field 'mNoContentView'");
        target.mNoContentView = view;
    }

    /**
     * Nulling every field lets the target drop its views once they are destroyed; the fields are
     * unusable until inject runs again.
     */
    @Override public void reset(T target) {
        target.mStatsSelector = null;
        target.mGraphList = null;
        target.mList = null;
        target.mNoContentView = null;
    }
}
