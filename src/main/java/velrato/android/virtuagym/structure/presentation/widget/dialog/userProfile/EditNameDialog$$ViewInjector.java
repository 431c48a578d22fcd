/*
 * Wires the name dialog's first-name and last-name fields to the input views with those ids, and
 * sets them back to null on reset.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class EditNameDialog$$ViewInjector<T extends EditNameDialog> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // A layout without either id stops injection with an error naming the field.
    target.mInputFirstName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_firstname, "field 'mInputFirstName'"), R.id.input_firstname, "field 'mInputFirstName'");
    target.mInputLastName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_lastname, "field 'mInputLastName'"), R.id.input_lastname, "field 'mInputLastName'");
  }

  @Override
  public void reset(T target) {
    target.mInputFirstName = null;
    target.mInputLastName = null;
  }
}
