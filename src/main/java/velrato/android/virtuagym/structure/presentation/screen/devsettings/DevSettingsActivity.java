/*
 * Shows a screen of developer toggles (two checkboxes and a user-id field) whose values are kept
 * in step with a `DevSettingsPresenter`. `onCreate` sets the layout, binds views, injects the
 * presenter, installs the toolbar and only then attaches itself to the presenter. The presenter
 * drives the screen through the `DevSettingsView` methods. Each user change travels back through
 * the `@OnCheckedChanged`/`@OnTextChanged` handlers to the matching presenter setter. That loop
 * means a presenter-driven `setChecked` or `setText` is echoed back to the presenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.devsettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.ActivityModule;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.structure.presentation.screen.devsettings.presenter.DevSettingsPresenter;
import velrato.android.common.structure.presentation.screen.devsettings.view.DevSettingsView;
import velrato.android.common.structure.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.injection.ActivityComponentImpl;
import velrato.android.virtuagym.pro.informa.R;

public class DevSettingsActivity extends BaseActivity implements DevSettingsView {

    @InjectView(R.id.toolbar)
    BrandAwareToolbar mToolbar;

    @InjectView(R.id.devsettings_use_test)
    CheckBox mTestEnvCheckBox;
    @InjectView(R.id.devsettings_account_act_as_user)
    CheckBox mActAsUserCheckBox;
    @InjectView(R.id.devsettings_act_as_user_id)
    EditText mActAsUserInput;

    /**
     * Filled by `DevSettingsActivityMembersInjector` during `injectDependencies`; it stays null
     * before that call.
     */
    DevSettingsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_settings);

        // Views are bound before injection and attachment, so the widget fields are set by the
        // time the presenter can call any view method.
        injectViews();
        injectDependencies();

        // The toolbar becomes the support action bar here, so showTitle can use
        // getSupportActionBar without it being null.
        setSupportActionBar(mToolbar);
        displayBackArrow(mToolbar);

        // Attaching comes last, after binding, injection and toolbar setup, so whatever view
        // methods the presenter calls find every widget and the action bar ready.
        presenter.attachView(this);
    }

    /**
     * The intent carries no extras; all state comes from the presenter once the screen is
     * attached.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, DevSettingsActivity.class);
    }

    private void injectViews() {
        ButterKnife.inject(this);
    }

    private void injectDependencies() {
        ActivityComponentImpl.builder()
                .appComponent(AppComponentProvider.getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectDevSettingsActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on the four bound fields are null, so a view method called after destruction
        // would dereference null.
        ButterKnife.reset(this);
    }

    @Override
    public void showTitle() {
        getSupportActionBar().setTitle(R.string.dev_settings_title);
    }

    @Override
    public void enableUseTest() {
        // `setChecked` notifies the listener only when the state actually changes. For example,
        // going from unchecked to checked runs `onUseTestServerCheckedChanged`, which sends `true`
        // back to `setUseTest`.
        mTestEnvCheckBox.setChecked(true);
    }

    @Override
    public void disableUseTest() {
        mTestEnvCheckBox.setChecked(false);
    }

    @Override
    public void enableActAsUser() {
        mActAsUserCheckBox.setChecked(true);
    }

    @Override
    public void disableActAsUser() {
        mActAsUserCheckBox.setChecked(false);
    }


    @Override
    public void showActAsUserId(String userId) {
        // `setText` fires the text watcher, so the same id is passed back through
        // `onActAsUserIdChanged` to `setActAsUserId`.
        mActAsUserInput.setText(userId);
    }

    @OnCheckedChanged(R.id.devsettings_use_test)
    public void onUseTestServerCheckedChanged() {
        // The bound listener drops the checked flag, so the current state is read directly from
        // the checkbox.
        presenter.setUseTest(mTestEnvCheckBox.isChecked());
    }

    @OnCheckedChanged(R.id.devsettings_account_act_as_user)
    public void onActAsUserCheckedChanged() {
        presenter.setActAsUser(mActAsUserCheckBox.isChecked());
    }

    @OnTextChanged(value = R.id.devsettings_act_as_user_id, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onActAsUserIdChanged() {
        // An empty field yields an empty string, which is still forwarded to the presenter.
        String actAsUserId = mActAsUserInput.getText().toString();
        presenter.setActAsUserId(actAsUserId);
    }

}
