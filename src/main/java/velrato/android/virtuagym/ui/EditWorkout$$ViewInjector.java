/*
 * Binds the workout editor's floating action button to EditWorkout.mFab, routes its clicks to
 * onFabClicked and clears the field on reset.
 */
package velrato.android.virtuagym.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;

public class EditWorkout$$ViewInjector<T extends velrato.android.virtuagym.ui.EditWorkout> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClicked'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled, so a quick double tap calls onFabClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFabClicked();
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays on the view, which is discarded along with
   * its hierarchy.
   */
  @Override public void reset(T target) {
    target.mFab = null;
  }
}
