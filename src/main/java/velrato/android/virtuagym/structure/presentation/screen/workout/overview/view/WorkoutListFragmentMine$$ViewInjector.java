/*
 * Binds WorkoutListFragmentMine's create-workout button with ButterKnife. The parent
 * WorkoutListFragment injector binds the inherited views first. The button is then looked up by
 * R.id.button, stored in mCreateWorkoutButton, and its clicks are routed to onAddButtonClicked.
 * reset undoes the parent binding and then clears the subclass field.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.facebook.R;

public class WorkoutListFragmentMine$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine> extends velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no such view, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.button, "field 'mCreateWorkoutButton' and method 'onAddButtonClicked'");
    target.mCreateWorkoutButton = finder.castView(view, R.id.button, "field 'mCreateWorkoutButton'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // onAddButtonClicked twice in a row.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onAddButtonClicked();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Clearing the reference lets the fragment let go of its old view hierarchy after the view is
    // destroyed.
    target.mCreateWorkoutButton = null;
  }
}
