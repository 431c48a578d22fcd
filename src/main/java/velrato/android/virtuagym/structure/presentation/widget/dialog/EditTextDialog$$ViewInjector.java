/*
 * Binds EditTextDialog's input field. inject looks up the view with id input in the source and
 * stores it in mEditText, and ButterKnife fails if it is missing or not an EditText. reset nulls
 * the field.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class EditTextDialog$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.dialog.EditTextDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.input, "field 'mEditText'");
  }

  @Override public void reset(T target) {
    target.mEditText = null;
  }
}
