/*
 * Binds the drawer layout to mRoot and the selected-metric container to
 * mSelectedBodyMetricContainer, throwing if either id is absent from the view; reset sets both
 * fields back to null.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ProgressTrackerFragment$$ViewInjector<T extends ProgressTrackerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.drawer_layout, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.body_metric_selected_container, "field 'mSelectedBodyMetricContainer'");
    target.mSelectedBodyMetricContainer = view;
  }

  @Override public void reset(T target) {
    target.mRoot = null;
    target.mSelectedBodyMetricContainer = null;
  }
}
