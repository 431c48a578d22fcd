/*
 * Wires the username dialog's input field to the view with that id, and sets it back to null on
 * reset.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.userProfile;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class EditUsernameDialog$$ViewInjector<T extends EditUsernameDialog> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mInputUsername = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.input_username, "field 'mInputUsername'"), R.id.input_username, "field 'mInputUsername'");
  }

  @Override
  public void reset(T target) {
    target.mInputUsername = null;
  }
}
