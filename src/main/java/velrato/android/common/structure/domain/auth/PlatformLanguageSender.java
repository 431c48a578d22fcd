/*
 * A map step for an authentication stream. After a successful login, it writes the current
 * locale's language into the user's profile and sends that profile to the user repository. It then
 * returns the AuthResult unchanged. The update runs alongside the login and does not hold it up:
 * successes go to a TimedSubscriber and errors only to ThrowableLogger, so a failed update never
 * fails the login. Nothing is sent when the dev.act_as_user preference is true.
 */
package velrato.android.common.structure.domain.auth;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.LocaleHelper;
import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.api.auth.AuthResult;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.common.structure.domain.sync.TimedSubscriber;

import rx.functions.Func1;

public class PlatformLanguageSender implements Func1<AuthResult, AuthResult> {

    private UserRepositoryImpl userApi;

    public PlatformLanguageSender(UserRepositoryImpl userApi) {
        this.userApi = userApi;
    }

    @Override
    public AuthResult call(AuthResult authResult) {

        if (authResult.isAuthenticated() && !isActingAsUser()) {
            Profile userProfile = authResult.getUser();
            // This changes the profile object held by authResult itself, so later steps also see
            // the new language.
            userProfile.setLanguage(LocaleHelper.getLocale().getLanguage());

            TimedSubscriber subscriber = new TimedSubscriber<>("platform language sent");
            ThrowableLogger throwableLogger = new ThrowableLogger();
            // The update's outcome is not joined back into the returned result.
            userApi.updateUser(userProfile).subscribe(subscriber, throwableLogger);
        }

        return authResult;
    }

    private boolean isActingAsUser() {
        return BaseApplication.prefs.getBooleanOrSetDefault("dev.act_as_user", false);
    }
}
