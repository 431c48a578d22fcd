/*
 * Binds SaveWorkoutDialog's two text fields. inject looks up the views with ids name and
 * description in the source and stores them in mWorkoutNameField and mWorkoutDescriptionField, and
 * ButterKnife fails if either is missing.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class SaveWorkoutDialog$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.dialog.SaveWorkoutDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.name, "field 'mWorkoutNameField'");
    target.mWorkoutNameField = finder.castView(view, R.id.name, "field 'mWorkoutNameField'");
    view = finder.findRequiredView(source, R.id.description, "field 'mWorkoutDescriptionField'");
    target.mWorkoutDescriptionField = finder.castView(view, R.id.description, "field 'mWorkoutDescriptionField'");
  }

  /**
   * Dropping both references leaves the target holding no views.
   */
  @Override public void reset(T target) {
    target.mWorkoutNameField = null;
    target.mWorkoutDescriptionField = null;
  }
}
