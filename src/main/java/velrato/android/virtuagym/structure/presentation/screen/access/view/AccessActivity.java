/*
 * Runs the login screen as a passive view: user actions go straight to AccessPresenter, and the
 * presenter calls back through AccessView to toggle buttons, show dialogs and open other screens.
 * onCreate follows a fixed order: inflate the layout, bind views, build the dependency graph,
 * which needs two of those views, style and wire the widgets, and only then attach the presenter.
 * onResume and onPause map to the presenter's onStart and onStop. Activity results come back
 * through onActivityResult, where the onboarding request leads to the main screen and anything
 * else goes to the Facebook CallbackManager.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.view;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.ConfirmDeleteDialog;
import velrato.android.common.ui.dialog.LoadingDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.di.module.AccessModule;
import velrato.android.virtuagym.injection.AccessComponentImpl;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.keyboard.KeyboardUtils;
import velrato.android.virtuagym.structure.presentation.screen.access.presenter.AccessPresenter;
import velrato.android.virtuagym.structure.presentation.screen.devsettings.DevSettingsActivity;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.register.WebPageRegisterActivity;
import velrato.android.virtuagym.structure.presentation.widget.password.PasswordView;
import velrato.android.virtuagym.ui.MainActivity;

/**
 * Registers itself as mForm's listener in setupForm.
 */
public class AccessActivity extends BaseActivity
    implements AccessForm.AccessFormListener, AccessView {

    /**
     * Set by injectDependencies through AccessActivityMembersInjector. It is null until that step
     * of onCreate has run.
     */
    AccessPresenter presenter;
    /**
     * Receives every activity result that is not the onboarding request, so Facebook login can
     * finish.
     */
    CallbackManager callbackManager;

    /**
     * Filled by ButterKnife.inject in injectViews and set back to null by ButterKnife.reset in
     * onDestroy.
     */
    @InjectView(R.id.screen_root) RelativeLayout mRoot;
    @InjectView(R.id.app_logo_container) ViewGroup mAppLogoContainer;
    @InjectView(R.id.app_logo) ImageView mAppLogo;
    @InjectView(R.id.email_access_form) AccessForm mForm;
    @InjectView(R.id.facebook_access_button) AppCompatButton mFacebookButton;
    @InjectView(R.id.text_separator) TextView mTextSeparator;
    @InjectView(R.id.email) AppCompatEditText mEmail;
    @InjectView(R.id.password) PasswordView mPassword;
    @InjectView(R.id.login_button) AppCompatButton mLoginButton;
    @InjectView(R.id.register_button) AppCompatButton mRegisterButton;
    @InjectView(R.id.dev_settings_button) AppCompatButton mDevSettingsButton;
    @InjectView(R.id.term_and_conditions) TextView mTermsAndConditions;

    /**
     * onActivityResult sends any result carrying this code to the main screen and not to
     * callbackManager, so no other request started here should use the same value.
     */
    private static final int REQUEST_ONBOARDING = 162;
    /**
     * Holds the loading dialog now showing so that hideLoadingDialog can dismiss it. It is null
     * when no loading dialog is open.
     */
    private LoadingDialog loadingDialog;

    /**
     * Creates an intent to start the AccessActivity, where the user can log in.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AccessActivity.class);
    }

    /**
     * Creates an intent to start the AccessActivity, where the user can log in,
     * together with a message for the login screen.
     *
     * @param message A message passed to the login screen.
     */
    public static Intent createIntentWithMessage(Context context, String message) {

        Intent i = new Intent(context, AccessActivity.class);
        // The key must match the one getLoggedMessage reads. With an intent from createIntent,
        // getLoggedMessage returns null.
        i.putExtra("extra_logged_message", message);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_access);
        // Must come before injectDependencies, because AccessModule is built from
        // mAppLogoContainer and mForm. Run earlier, those fields would still be null.
        injectViews();
        // Sets presenter and callbackManager. Any code that uses the presenter must come after
        // this call.
        injectDependencies();

        // Each setup step below works on views that are already bound, so all of them come after
        // injectViews.
        setupStyling();
        applyWindowInsets();

        setupStatusBar();

        setupForm();
        setupPasswordListener();
        setupTermsText();

        // Comes last, so any call the presenter makes back into the view during attach finds the
        // widgets styled and their listeners set.
        presenter.attachView(this);
    }

    private void injectViews() {
        ButterKnife.inject(this);
    }

    private void injectDependencies() {
        AccessModule accessModule = new AccessModule(this, mAppLogoContainer, mForm);

        // Builds a component from the app-wide component plus this screen's module. inject(this)
        // then fills the presenter and callback manager through AccessActivityMembersInjector.
        AccessComponentImpl.builder()
            .appComponent(AppComponentProvider.getComponent())
            .accessModule(accessModule)
            .build()
            .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the first chance. true means it handled the back press and the
        // activity stays open. false falls through to the default behaviour.
        if (!presenter.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * A click and any focus change, gained or lost, on either field both reach onInputFieldClick, so one
     * tap can call it more than once.
     */
    @OnClick({ R.id.email, R.id.password })
    @OnFocusChange({ R.id.email, R.id.password })
    public void onEmailAccessInputFieldClicked() {
        presenter.onInputFieldClick();
    }

    @OnClick(R.id.login_button)
    public void onLoginButtonClicked() {
        presenter.onLoginClick();
    }

    @OnClick(R.id.register_button)
    public void onRegisterButtonClicked() {
        presenter.onRegisterClick();
    }

    @OnClick(R.id.facebook_access_button)
    public void onFacebookAccessButtonClicked() {
        presenter.onFacebookLoginClick();
    }

    @OnClick(R.id.forgot_password_button)
    public void onForgotPasswordButton() {
        presenter.onForgotPasswordClick();
    }

    @OnClick(R.id.dev_settings_button)
    public void onDevSettingsButton() {
        presenter.onDevSettingsClick();
    }

    @OnClick(R.id.term_and_conditions)
    public void onTermsAndConditions() {
        presenter.onTermsClick();
    }

    @Override
    public void hideKeyboard() {
        // Uses mForm's window token, which hides the keyboard no matter which of the form's fields
        // has focus.
        KeyboardUtils.hideKeyboard(this, mForm.getWindowToken());
    }

    @Override
    public void clearFocus() {
        mEmail.clearFocus();
        mPassword.clearFocus();
    }

    @Override
    public boolean isFacebookEnabled() {
        // The three feature switches below are boolean resources, so they are set per build or
        // resource configuration and not at runtime.
        return getResources().getBoolean(R.bool.facebook_access_enabled);
    }

    @Override
    public boolean isEmailRegisterEnabled() {
        return getResources().getBoolean(R.bool.email_register_enabled);
    }

    @Override
    public boolean isWebRegisterEnabled() {
        return getResources().getBoolean(R.bool.web_page_register_enabled);
    }

    @Override
    public void showFacebookButton() {
        mFacebookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebookButton() {
        mFacebookButton.setVisibility(View.GONE);
    }

    @Override
    public void showSeparator() {
        mTextSeparator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSeparator() {
        mTextSeparator.setVisibility(View.GONE);
    }

    @Override
    public void showRegisterButton() {
        mRegisterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRegisterButton() {
        mRegisterButton.setVisibility(View.GONE);
    }

    @Override
    public void openRegisterPage() {
        // The register URL is formatted with the default_domain resource. Password reset and terms
        // instead use BaseApplication.getDomain(), read each time they are opened.
        String url = getString(R.string.web_page_register_url, getString(R.string.default_domain));
        startActivity(WebPageRegisterActivity.createRegisterIntent(this, url, getString(R.string.register_free_title)));
    }

    @Override
    public void openPasswordReset() {
        // password_reset_url is a format string whose single argument is the current domain. The
        // terms URL below is built the same way.
        String url = getString(R.string.password_reset_url, BaseApplication.getDomain());
        startActivity(WebPageActivity.createIntent(this, url, getString(R.string.password_reset_title)));
    }

    @Override
    public void openTermsPage() {
        String url = getString(R.string.terms_and_conditions_url, BaseApplication.getDomain());
        startActivity(WebPageActivity.createIntent(this, url, getString(R.string.terms_and_conditions_title)));
    }

    @Override
    public void hideDevSettingsButton() {
        mDevSettingsButton.setVisibility(View.GONE);
    }

    @Override
    public void openDevSettings() {
        startActivity(DevSettingsActivity.createIntent(this));
    }

    @Override
    public void openOnboarding() {
        // REQUEST_ONBOARDING is used on both branches, so onActivityResult handles the result the
        // same way. On API 21 and up, mAppLogo is the shared element under the name
        // "club_branding", and the onboarding screen's matching view must use that name. Older
        // versions start without the transition.
        Intent intent = OnboardingActivity.createIntent(this, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                this, mAppLogo, "club_branding");
            startActivityForResult(intent, REQUEST_ONBOARDING, options.toBundle());
        } else {
            startActivityForResult(intent, REQUEST_ONBOARDING);
        }
    }

    /**
     * Not part of AccessView. onActivityResult calls it when onboarding returns. NEW_TASK together
     * with CLEAR_TASK clears the back stack, so back from the main screen does not come back to
     * this screen. finish() also ends this activity.
     */
    public void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever result code onboarding returns, including a cancel, the user goes on to the
        // main screen.
        if (requestCode == REQUEST_ONBOARDING) {
            openMainScreen();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // super runs first, then the Facebook SDK gets its chance to complete a login started
            // from this screen.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getEmail() {
        return mEmail.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPassword.getText().toString();
    }

    @Override
    public void showErrorDialog(String title, String message, AccentColor accentColor) {
        OkDialog.OkListener okListener = new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        };

        // OK only dismisses the dialog. accentColor must be non-null here and in the other
        // dialog methods, because its value is read and stored on the dialog.
        ChoiceDialog errorDialog = new ChoiceDialog(AccessActivity.this, title, message);
        errorDialog.setListener(okListener);
        errorDialog.setTextColor(accentColor.getColor());
        errorDialog.show();
    }

    @Override
    public void showLoadingDialog(String message, AccentColor accentColor) {
        // A dialog that can't be cancelled ignores the back key and touches outside it, so only
        // hideLoadingDialog closes it.
        loadingDialog = new LoadingDialog(AccessActivity.this, message);
        loadingDialog.setTextColor(accentColor.getColor());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void showEmailExistsDialog(AccentColor accentColor) {
        // Both buttons tell the presenter first and close the dialog after. OK calls onLoginRetry
        // and closes with dismiss. Cancel calls onAlternateLogin and closes with cancel, which
        // also fires any cancel listener on the dialog.
        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(this, R.string.signup_already_email_exists_title, R.string.signup_already_email_exists);
        dialog.setListener(new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog clickedDialog) {
                presenter.onLoginRetry();
                clickedDialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog clickedDialog) {
                presenter.onAlternateLogin();
                clickedDialog.cancel();
            }
        });
        dialog.setTextColor(accentColor.getColor());
        dialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // The null check and the reset below make repeated calls, or a call with no dialog shown,
        // do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public String getLoggedMessage() {
        return getIntent().getStringExtra("extra_logged_message");
    }

    @Override
    public void loadLogo(String imageUrl) {
        // The branding drawable is both the placeholder while loading and the image on error, so a
        // failed load leaves the default logo in place.
        Drawable placeholder = getResources().getDrawable(R.drawable.img_branding_logo);
        Glide.with(this)
            .load(imageUrl)
            .placeholder(placeholder)
            .error(placeholder)
            .into(mAppLogo);
    }

    @Override
    public void focusEmailField() {
        // post delays the focus request until the view's queued work on the UI thread has run, so
        // the view is ready to take focus and the soft keyboard before it is asked to.
        mEmail.post(new Runnable() {
            @Override
            public void run() {
                mEmail.requestFocusFromTouch();
                InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.showSoftInput(mEmail, 0);
            }
        });
    }

    private void setupStyling() {
        tintInputFields();
        tintButtons();
    }

    private void applyWindowInsets() {
        // From API 19 the status bar height is added to the root's existing top padding. Each call
        // adds it again, which is why onCreate calls this only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRoot.setPadding(mRoot.getPaddingLeft(), mRoot.getPaddingTop() + getStatusBarHeight(), mRoot.getPaddingRight(), mRoot.getPaddingBottom());
        }
    }

    private void tintInputFields() {
        // Both fields get a plain white background tint through the support tint API, which also
        // works on older platform versions.
        mEmail.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        mPassword.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
    }

    public void tintButtons() {
        mLoginButton.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        mRegisterButton.setSupportBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
    }

    private void setupForm() {
        mForm.setListener(this);
    }

    private void setupPasswordListener() {
        mPassword.setOnActionDoneListener(new PasswordView.ActionDoneListener() {
            @Override
            public void onActionDone() {
                // The keyboard's done action on the password field calls onEmailLoginClick, which
                // is a different presenter entry point from onLoginClick used by the login button.
                presenter.onEmailLoginClick();
            }
        });
    }

    private void setupTermsText() {
        // getText keeps any styling in the string resource, which getString would strip.
        mTermsAndConditions.setText(getText(R.string.terms_and_conditions));
    }
}
