/*
 * Binds and unbinds the two highlight container views of an ActivityMuscleGroups fragment. inject
 * finds each view by id in the source through the finder, failing if it is absent, and casts it to
 * the field's type; reset sets both fields back to null.
 */
package velrato.android.virtuagym.ui.workoutPlayer;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityMuscleGroups$$ViewInjector<T extends ActivityMuscleGroups> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.highlight_front_container, "field 'highlightFrontContainer'");
    target.highlightFrontContainer = finder.castView(view, R.id.highlight_front_container, "field 'highlightFrontContainer'");
    view = finder.findRequiredView(source, R.id.highlight_back_container, "field 'highlightBackContainer'");
    target.highlightBackContainer = finder.castView(view, R.id.highlight_back_container, "field 'highlightBackContainer'");
  }

  /**
   * ActivityMuscleGroups tests these fields for null to tell whether it still has a view.
   */
  @Override public void reset(T target) {
    target.highlightFrontContainer = null;
    target.highlightBackContainer = null;
  }
}
