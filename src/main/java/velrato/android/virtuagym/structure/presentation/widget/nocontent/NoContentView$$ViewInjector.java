/*
 * Binds NoContentView's message field from a view hierarchy. inject finds the required view with
 * id no_workouts_found_text through the Butter Knife finder and casts it to TextView. reset clears
 * the field again.
 */
package velrato.android.virtuagym.structure.presentation.widget.nocontent;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

// Generated code from Butter Knife. Do not modify!
public class NoContentView$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.nocontent.NoContentView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if source has no view with this id. The string names the field in
    // that error and in any failed-cast error.
    target.mNoContentTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_workouts_found_text, "field 'mNoContentTextView'"), R.id.no_workouts_found_text, "field 'mNoContentTextView'");
  }

  @Override public void reset(T target) {
    target.mNoContentTextView = null;
  }
}
