/*
 * Binds four views of a WorkoutDetail fragment from its layout and clears them again. inject looks
 * up each view by its resource id and casts it into the matching field, and reset nulls those same
 * fields after the view is torn down.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutDetail$$ViewInjector<T extends velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here; the quoted field
    // name only labels that failure.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImage'");
    target.mCoverImage = finder.castView(view, R.id.cover_image, "field 'mCoverImage'");
    view = finder.findRequiredView(source, R.id.workout_activity_list, "field 'mActivityList'");
    target.mActivityList = finder.castView(view, R.id.workout_activity_list, "field 'mActivityList'");
  }

  /**
   * Nulling the fields lets code that runs late, such as an image or palette callback, find out
   * that the views are gone.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mCoverImage = null;
    target.mActivityList = null;
  }
}
