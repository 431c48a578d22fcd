/*
 * Binds the developer-settings screen's toolbar, two checkboxes and user-id text field by looking
 * each one up in `source` through the finder and casting it into the matching field of `target`,
 * then routes widget events back to the activity. The checkbox listeners call the activity's
 * handlers without passing the new state, so those handlers must read `isChecked` themselves. The
 * text field forwards only its after-change callback. `reset` nulls the same four fields and
 * belongs after `inject`, once the views are no longer needed.
 */
package velrato.android.virtuagym.structure.presentation.screen.devsettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class DevSettingsActivity$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.devsettings.DevSettingsActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // One local is reused for each widget that needs both a field assignment and a listener, so
    // the lookup happens only once per id.
    View view;
    // The description string names both the field and the handler, so a missing or mistyped view
    // reports every member that depends on it.
    view = finder.findRequiredView(source, R.id.devsettings_use_test, "field 'mTestEnvCheckBox' and method 'onUseTestServerCheckedChanged'");
    target.mTestEnvCheckBox = finder.castView(view, R.id.devsettings_use_test, "field 'mTestEnvCheckBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Both the button and the boolean are ignored; `onUseTestServerCheckedChanged` re-reads
        // the checkbox state instead.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onUseTestServerCheckedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.devsettings_account_act_as_user, "field 'mActAsUserCheckBox' and method 'onActAsUserCheckedChanged'");
    target.mActAsUserCheckBox = finder.castView(view, R.id.devsettings_account_act_as_user, "field 'mActAsUserCheckBox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onActAsUserCheckedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.devsettings_act_as_user_id, "field 'mActAsUserInput' and method 'onActAsUserIdChanged'");
    target.mActAsUserInput = finder.castView(view, R.id.devsettings_act_as_user_id, "field 'mActAsUserInput'");
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // The before and on-change callbacks are left empty because only the after-change event is
        // bound to the activity.
        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }

        @Override public void afterTextChanged(Editable p0) {
          target.onActAsUserIdChanged();
        }
      });
  }

  /**
   * Runs through `ButterKnife.reset` in the activity's `onDestroy`, dropping its references to the
   * views.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTestEnvCheckBox = null;
    target.mActAsUserCheckBox = null;
    target.mActAsUserInput = null;
  }
}
