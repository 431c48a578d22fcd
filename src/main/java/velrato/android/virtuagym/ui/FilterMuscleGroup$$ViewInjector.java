/*
 * Binds the muscle-group filter: inject finds the highlight image, the touch image and the view
 * animator by id and stores them in the target, then puts a click listener on the rotate button
 * that calls flipView. reset clears the three view fields but leaves the button listener in place.
 */
package velrato.android.virtuagym.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class FilterMuscleGroup$$ViewInjector<T extends velrato.android.virtuagym.ui.FilterMuscleGroup> implements ButterKnife.Injector<T> {
  @SuppressWarnings("ResourceType")
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hilite, "field 'hiliteView'");
    target.hiliteView = finder.castView(view, R.id.hilite, "field 'hiliteView'");
    view = finder.findRequiredView(source, R.id.touch, "field 'touchView'");
    target.touchView = finder.castView(view, R.id.touch, "field 'touchView'");
    view = finder.findRequiredView(source, R.id.animator, "field 'viewAnimator'");
    target.viewAnimator = finder.castView(view, R.id.animator, "field 'viewAnimator'");
    view = finder.findRequiredView(source, R.id.button_rotate, "method 'flipView'");
    // The debouncing listener drops rapid repeated taps, so a quick burst flips the figure only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.flipView();
      }
    });
  }

  @Override public void reset(T target) {
    target.hiliteView = null;
    target.touchView = null;
    target.viewAnimator = null;
  }
}
