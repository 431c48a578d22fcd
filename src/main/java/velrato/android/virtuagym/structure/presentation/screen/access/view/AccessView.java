/*
 * The set of calls AccessPresenter makes on the login screen. AccessActivity implements it with
 * widget visibility changes, dialogs, resource flags and screen launches. The presenter never
 * touches Android views directly.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.view;

import velrato.android.common.structure.domain.branding.AccentColor;

public interface AccessView {

    void showEmailExistsDialog(AccentColor accentColor);

    void loadLogo(String imageUrl);

    void showLoadingDialog(String message, AccentColor accentColor);

    void showErrorDialog(String title, String message, AccentColor accentColor);

    void hideKeyboard();

    void clearFocus();

    boolean isFacebookEnabled();

    boolean isEmailRegisterEnabled();

    boolean isWebRegisterEnabled();

    void showFacebookButton();

    void hideFacebookButton();

    void showSeparator();

    void hideSeparator();

    void showRegisterButton();

    void hideRegisterButton();

    void openRegisterPage();

    void openPasswordReset();

    void openTermsPage();

    void hideDevSettingsButton();

    void openDevSettings();

    void openOnboarding();

    /**
     * Both return what is currently typed in the field, read at call time.
     */
    String getEmail();

    String getPassword();

    void hideLoadingDialog();

    /**
     * Returns the message the screen was started with, or null when there was none.
     */
    String getLoggedMessage();

    void focusEmailField();

}
