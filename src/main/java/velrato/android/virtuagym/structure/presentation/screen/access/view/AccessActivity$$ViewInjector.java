/*
 * Binds the access screen's layout views to AccessActivity's fields and routes their click and
 * focus events to the activity's handler methods. AccessActivity's calls to ButterKnife.inject in
 * onCreate and ButterKnife.reset in onDestroy reach inject and reset here. inject looks up each id
 * under source, casts the view to the field's type and stores it on target. It attaches listeners
 * where a handler is declared. reset nulls the same twelve fields again, and the listeners stay on
 * the views.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.view;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.password.PasswordView;

public class AccessActivity$$ViewInjector<T extends AccessActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup is a required one, so a layout without one of these ids fails here. The quoted
   * description names the field and methods in that failure message. castView reports a view whose
   * class does not match the field type.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRoot = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.screen_root, "field 'mRoot'"), R.id.screen_root, "field 'mRoot'");
    target.mAppLogoContainer = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.app_logo_container, "field 'mAppLogoContainer'"), R.id.app_logo_container, "field 'mAppLogoContainer'");
    target.mAppLogo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.app_logo, "field 'mAppLogo'"), R.id.app_logo, "field 'mAppLogo'");
    target.mForm = (AccessForm) finder.castView(finder.findRequiredView(source, R.id.email_access_form, "field 'mForm'"), R.id.email_access_form, "field 'mForm'");
    // The view is kept in a local because it is needed twice, once for the field cast and once to
    // attach the click listener. The local is reused for every later view that has a handler.
    View view = finder.findRequiredView(source, R.id.facebook_access_button, "field 'mFacebookButton' and method 'onFacebookAccessButtonClicked'");
    target.mFacebookButton = (AppCompatButton) finder.castView(view, R.id.facebook_access_button, "field 'mFacebookButton'");
    // DebouncingOnClickListener drops a second click that comes in before the first has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookAccessButtonClicked();
      }
    });
    target.mTextSeparator = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_separator, "field 'mTextSeparator'"), R.id.text_separator, "field 'mTextSeparator'");
    view = finder.findRequiredView(source, R.id.email, "field 'mEmail', method 'onEmailAccessInputFieldClicked', and method 'onEmailAccessInputFieldClicked'");
    target.mEmail = (AppCompatEditText) finder.castView(view, R.id.email, "field 'mEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailAccessInputFieldClicked();
      }
    });
    // The focus flag p1 is ignored, so both gaining and losing focus call the handler, just as a
    // click does.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailAccessInputFieldClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword', method 'onEmailAccessInputFieldClicked', and method 'onEmailAccessInputFieldClicked'");
    target.mPassword = (PasswordView) finder.castView(view, R.id.password, "field 'mPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailAccessInputFieldClicked();
      }
    });
    // Like the email field, the password field calls the same handler on click and on any focus
    // change.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailAccessInputFieldClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLoginButtonClicked'");
    target.mLoginButton = (AppCompatButton) finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onRegisterButtonClicked'");
    target.mRegisterButton = (AppCompatButton) finder.castView(view, R.id.register_button, "field 'mRegisterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.dev_settings_button, "field 'mDevSettingsButton' and method 'onDevSettingsButton'");
    target.mDevSettingsButton = (AppCompatButton) finder.castView(view, R.id.dev_settings_button, "field 'mDevSettingsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDevSettingsButton();
      }
    });
    view = finder.findRequiredView(source, R.id.term_and_conditions, "field 'mTermsAndConditions' and method 'onTermsAndConditions'");
    target.mTermsAndConditions = (TextView) finder.castView(view, R.id.term_and_conditions, "field 'mTermsAndConditions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditions();
      }
    });
    // Only a listener is bound here, with no field, so reset has nothing to clear for this button.
    view = finder.findRequiredView(source, R.id.forgot_password_button, "method 'onForgotPasswordButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordButton();
      }
    });
  }

  /**
   * Clears only the view fields. The views themselves and the listeners attached in inject are
   * left as they are.
   */
  @Override
  public void reset(T target) {
    target.mRoot = null;
    target.mAppLogoContainer = null;
    target.mAppLogo = null;
    target.mForm = null;
    target.mFacebookButton = null;
    target.mTextSeparator = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mLoginButton = null;
    target.mRegisterButton = null;
    target.mDevSettingsButton = null;
    target.mTermsAndConditions = null;
  }
}
