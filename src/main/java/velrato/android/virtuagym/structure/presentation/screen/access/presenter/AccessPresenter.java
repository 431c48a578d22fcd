/*
 * Drives the login and registration screen. attachView sets up the view once, and the click
 * handlers check connectivity before routing to email login, Facebook login, email registration or
 * a web registration page. A successful AuthResult only starts a sync; the screen opens onboarding
 * when the sync bus reports that the sync has finished, and a sync error clears the session and
 * then shows the error. attachView must come before any other call, because nearly every method
 * dereferences the view. Each onStart should be paired with onStop, or a second onStart adds a
 * second set of sync listeners.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.presenter;

import android.text.TextUtils;

import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.api.auth.AuthResult;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.tracking.event.ActionEvent;
import velrato.android.virtuagym.structure.tracking.event.AppEvent;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ActionName;
import velrato.android.virtuagym.structure.tracking.name.AppName;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.presentation.screen.access.login.AccessLoginInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessTransition;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AccessPresenter {

    /**
     * These package-private dependencies are written by AccessPresenterMembersInjector and stay
     * null until it runs.
     */
    AccessLoginInteractor accessInteractor;

    AccessTransition viewNavigator;

    AccentColor accentColor;

    ResourceProvider stringProvider;

    SyncEventBus syncEventBus;

    EventLogger eventLogger;

    ProfilePreferences profilePreferences;

    AccountRepository dataSource;

    /**
     * Set in attachView and read by nearly every method, including the asynchronous login, signup
     * and sync callbacks.
     */
    private AccessView view;

    /**
     * Holds the sync-bus subscriptions taken in onStart, so that onStop can cancel them.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    public void attachView(AccessView view) {
        // Assigned first, because every setup step below reads it.
        this.view = view;
        // The preload, if needed, starts before the screen is set up.
        preloadIfNeeded();
        setupSocialButtons();
        setupRegisterButton();
        hideDevSettingsButton();
        loadLogo();
        showLoggedOutMessage();
        trackAccessScreen();
    }

    private void setupSocialButtons() {
        // The Facebook button and its separator are shown or hidden together, so the separator
        // never appears alone.
        if (view.isFacebookEnabled()) {
            view.showFacebookButton();
            view.showSeparator();
        } else {
            view.hideFacebookButton();
            view.hideSeparator();
        }
    }

    private void setupRegisterButton() {
        // Shown if either registration mode is enabled; when both are, submitRegistration picks
        // the web page.
        if (view.isEmailRegisterEnabled() || view.isWebRegisterEnabled()) {
            view.showRegisterButton();
        } else {
            view.hideRegisterButton();
        }
    }

    private void hideDevSettingsButton() {
        view.hideDevSettingsButton();
    }

    private void loadLogo() {
        // The access message is passed on as the logo source, so loadLogo receives whatever
        // getMessage returns, including null.
        String logo = accessInteractor.getAccessMessage();
        view.loadLogo(logo);
    }

    private void showLoggedOutMessage() {
        String loggedMessage = view.getLoggedMessage();
        // TextUtils.isEmpty treats null and "" alike, so the logged-out dialog appears only for a
        // non-empty message.
        if (!TextUtils.isEmpty(loggedMessage)) {
            String title = stringProvider.getString(R.string.logged_out);
            view.showErrorDialog(title, loggedMessage, accentColor);
        }
    }

    private void preloadIfNeeded() {
        accessInteractor.preloadIfNeeded();
    }

    public void onStart() {
        subscribeSyncEvents();
        subscribeSyncErrors();
    }

    /**
     * Returns the screen to its initial layout, then cancels every sync-bus subscription that
     * onStart took.
     */
    public void onStop() {
        clearState();
        unsubscribeAll();
    }

    /**
     * Back is consumed only in the input state, by collapsing to the initial state; otherwise
     * false lets the caller handle it as usual.
     */
    public boolean handleBack() {
        boolean handled;
        if (viewNavigator.isInputState()) {
            clearState();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    private void clearState() {
        // Collapses the input layout, drops focus and hides the keyboard; it runs before login
        // attempts, on back and on stop.
        animateToInitial();
        view.clearFocus();
        view.hideKeyboard();
    }

    private void focusEmailField() {
        view.focusEmailField();
    }

    private void animateToInitial() {
        viewNavigator.animateToInitial();
    }

    private void animateToInput() {
        viewNavigator.animateToInput();
    }

    private void loginWithFacebook() {
        showLoggingIn();
        // The error action hides the loader itself, because LoginSubscriber is never reached on an
        // error.
        accessInteractor.loginWithFacebook().subscribe(new LoginSubscriber(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideLoadingDialog();
                String message = throwable.getMessage();
                // A Throwable whose message is exactly "cancelled" is ignored, so a Facebook login
                // cancelled this way shows no error dialog.
                if (!"cancelled".equals(message)) {
                    showLoginError(message);
                }
            }
        });
        // Logged as soon as the request is subscribed, whatever the outcome of the login.
        trackAuthEvent(ActionName.FACEBOOK_LOGIN, "-");
    }

    private void loginWithEmail() {
        showLoggingIn();
        String email = view.getEmail();
        String password = view.getPassword();
        // The fields are read at call time, so onLoginRetry sends whatever they hold when the
        // retry happens.
        accessInteractor.login(email, password).subscribe(new LoginSubscriber(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideLoadingDialog();
                showLoginError(throwable.getMessage());
            }
        });
        trackAuthEvent(ActionName.EMAIL_LOGIN, "-");
    }

    private void showNetworkError() {
        String title = stringProvider.getString(R.string.signuplogin_error_network);
        String message = stringProvider.getString(R.string.signuplogin_error_network_message);
        view.showErrorDialog(title, message, accentColor);
    }

    private void showLoggingIn() {
        String message = stringProvider.getString(R.string.signuplogin_logging_in);
        view.showLoadingDialog(message, accentColor);
    }

    private void showRegistering() {
        String message = stringProvider.getString(R.string.signuplogin_registering);
        view.showLoadingDialog(message, accentColor);
    }

    private void showLoginError(String message) {
        String title = stringProvider.getString(R.string.signuplogin_login_error);
        view.showErrorDialog(title, message, accentColor);
    }

    private void submitRegistration() {
        // Web registration takes priority whenever it is enabled, even if email registration is
        // enabled too.
        if (view.isWebRegisterEnabled()) {
            clearState();
            openRegisterPage();
        } else {
            registerWithEmail();
        }
        // EMAIL_REGISTER is logged on both paths, even when registerWithEmail rejects empty
        // fields.
        trackAuthEvent(ActionName.EMAIL_REGISTER, "-");
    }

    private void registerWithEmail() {
        String email = view.getEmail();
        String password = view.getPassword();

        boolean validLogin = !TextUtils.isEmpty(email);
        boolean validPassword = !TextUtils.isEmpty(password);

        if (validLogin && validPassword) {
            // The request is subscribed first, then the input is collapsed and the registering
            // loader is shown.
            accessInteractor.register(email, password).subscribe(new SignupSubscriber());
            clearState();
            showRegistering();
        } else {
            focusEmailField();
        }
    }

    private void openRegisterPage() {
        view.openRegisterPage();
    }

    public void onInputFieldClick() {
        animateToInput();
    }

    public void onLoginClick() {
        clearState();

        // Login checks only that the email is non-empty; an empty password is still sent.
        if (accessInteractor.isConnected()) {
            boolean validLogin = !TextUtils.isEmpty(view.getEmail());

            if (validLogin) {
                loginWithEmail();
            } else {
                focusEmailField();
            }
        } else {
            showNetworkError();
        }
    }

    public void onRegisterClick() {
        // Unlike login, this does not collapse the input first; clearState runs later, only on the
        // web path or after a valid email registration.
        if (accessInteractor.isConnected()) {
            submitRegistration();
        } else {
            showNetworkError();
        }
    }

    public void onFacebookLoginClick() {
        clearState();

        if (accessInteractor.isConnected()) {
            loginWithFacebook();
        } else {
            showNetworkError();
        }
    }

    public void onEmailLoginClick() {
        onLoginClick();
    }

    public void onForgotPasswordClick() {
        view.openPasswordReset();
        trackAuthEvent(ActionName.FORGOT_PASSWORD, "-");
    }

    public void onDevSettingsClick() {
        view.openDevSettings();
    }

    public void onTermsClick() {
        view.openTermsPage();
    }

    /**
     * Dismisses the current loader, then repeats the email login, which shows a new one.
     */
    public void onLoginRetry() {
        view.hideLoadingDialog();
        loginWithEmail();
    }

    public void onAlternateLogin() {
        view.hideLoadingDialog();
    }

    /**
     * Handles a login AuthResult: success starts the sync, while any other result hides the
     * loader, logs the server message and shows an error dialog.
     */
    class LoginSubscriber implements Action1<AuthResult> {

        @Override
        public void call(AuthResult authResult) {

            if (authResult.isAuthenticated()) {
                // The loading dialog stays up here; the sync-finished or sync-error listener hides
                // it.
                accessInteractor.sync();
            } else {
                view.hideLoadingDialog();

                String message = authResult.getMessage();
                // Logged before the replacement below, so the log keeps the server's wording.
                logException(message);

                // Upgrade-required and unauthorized results show a local message in place of the server's.
                if (authResult.isUpgradeRequired()) {
                    // Upgrade-required is checked first, so a result flagged as both
                    // upgrade-required and unauthorized gets this text.
                    message = stringProvider.getString(R.string.sync_status_error_too_many_failed_logins);
                } else if (authResult.isUnauthorized()) {
                    message = stringProvider.getString(R.string.signuplogin_login_error_message);
                }
                showLoginError(message);
            }
        }

        private void logException(String message) {
            AppLogger.logException(new LoginException(message));
        }

        /**
         * Exists only to hand the message to AppLogger.logException as a Throwable; the shown code
         * never throws it.
         */
        class LoginException extends Exception {

            public LoginException(String message) {
                super(message);
            }
        }
    }

    /**
     * Handles a registration AuthResult: success starts the sync, an address already in use gets
     * its own dialog, and anything else shows the server message under the signup error title.
     */
    private class SignupSubscriber implements Action1<AuthResult> {

        @Override
        public void call(AuthResult authResult) {

            if (authResult.isAuthenticated()) {
                accessInteractor.sync();
            } else if (authResult.isAlreadyInUse()) {
                view.hideLoadingDialog();
                view.showEmailExistsDialog(accentColor);
            } else {
                view.hideLoadingDialog();
                String title = stringProvider.getString(R.string.signuplogin_signup_error);
                String message = authResult.getMessage();

                // Unlike login, the server message is shown as it is, never replaced with a local
                // string.
                logException(message);

                view.showErrorDialog(title, message, accentColor);
            }
        }

        private void logException(String message) {
            AppLogger.logException(new SignupException(message));
        }

        class SignupException extends Exception {

            public SignupException(String message) {
                super(message);
            }
        }
    }

    private void subscribeSyncEvents() {
        // While subscribed, every sync finish opens onboarding; this covers both login and signup
        // success.
        subscriptions.add(syncEventBus.subscribeSyncListener(new SyncListener() {
            @Override
            public void onSyncFinished() {
                trackAccessGranted();
                view.hideLoadingDialog();
                view.openOnboarding();
            }
        }));
    }

    private void subscribeSyncErrors() {
        // On a sync error, the stored session is cleared first, and the loader is hidden and the
        // error shown only once the clear emits.
        subscriptions.add(syncEventBus.subscribeResults(new Action1<ApiException>() {
            @Override
            public void call(ApiException apiException) {
                // Declared final so that the anonymous callback below can capture it.
                final String message = apiException.getStatusMessage();

                // This subscription is not added to subscriptions, so onStop does not cancel it.
                dataSource.clearSession().subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        view.hideLoadingDialog();
                        showLoginError(message);
                    }
                });
            }
        }));
    }

    private void unsubscribeAll() {
        // Subscriptions already cancelled are skipped; the list is then emptied, so the next
        // onStart begins fresh.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    private void trackAccessScreen() {
        eventLogger.logEvent(new ScreenEvent(ScreenName.ACCESS));
    }

    /**
     * Every caller in this class passes "-" as the display name.
     */
    private void trackAuthEvent(ActionName action, String displayName) {
        eventLogger.logEvent(new ActionEvent(action, displayName));
    }

    private void trackAccessGranted() {
        // The user id and subscription type are added before logging; this runs from the
        // sync-finished listener, just before onboarding opens.
        AppEvent appEvent = new AppEvent(AppName.ACCESS_GRANTED);
        appEvent.putUserId();
        appEvent.putSubscriptionType();
        eventLogger.logEvent(appEvent);
    }
}
