/*
 * Binds the fragment's two view fields from an inflated view. inject looks up R.id.fab and
 * R.id.list, fails with the quoted field name if either is missing, and casts each view to its
 * field's type; reset clears both fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutEditorFragment$$ViewInjector<T extends WorkoutEditorFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mFab = null;
    target.mList = null;
  }
}
