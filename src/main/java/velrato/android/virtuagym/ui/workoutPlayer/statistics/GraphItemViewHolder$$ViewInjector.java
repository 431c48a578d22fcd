/*
 * Binds the graph item's bar, value label and date views. inject finds each view by id in source
 * as a required view and casts it into the matching holder field. reset sets those fields back to
 * null.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class GraphItemViewHolder$$ViewInjector<T extends GraphItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_progress, "field 'barProgressView'");
    target.barProgressView = finder.castView(view, R.id.bar_progress, "field 'barProgressView'");
    view = finder.findRequiredView(source, R.id.bar_value, "field 'barValueView'");
    target.barValueView = finder.castView(view, R.id.bar_value, "field 'barValueView'");
    view = finder.findRequiredView(source, R.id.date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.date, "field 'dateView'");
  }

  /**
   * Clearing the fields drops the holder's references to the views it was bound to.
   */
  @Override public void reset(T target) {
    target.barProgressView = null;
    target.barValueView = null;
    target.dateView = null;
  }
}
