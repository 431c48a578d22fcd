/*
 * Loads the signed-in user's profile. A branded build sends a UserClubIdRequest carrying the
 * injected appId and AppConfig.buildId to the inherited fetchUser, and every other build falls
 * back to the inherited getUser. UserProfileInjector sets appId, not a constructor.
 */
package velrato.android.virtuagym.structure.domain.request.user.profile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.model.userprofile.Profile;
import velrato.android.virtuagym.AppConfig;
import velrato.android.virtuagym.structure.domain.request.user.club.UserClubIdRequest;

import javax.inject.Inject;

import rx.Observable;

public class UserProfileUseCase extends UserRepositoryImpl implements UserRepository {

    @Inject StringWrapper appId;

    @Override
    @Nullable
    public Observable<Profile> getUser() {
        // The branded check reads the static flag on each call, so the choice is never cached in
        // this object.
        return isBrandedApp() ? loadBrandedProfile() : super.getUser();
    }

    private boolean isBrandedApp() {
        return AppConfig.brandedApp;
    }

    /**
     * appId must be injected before this runs. It is passed into the request unchecked.
     */
    @NonNull
    private Observable<Profile> loadBrandedProfile() {
        int branding = AppConfig.buildId;
        return fetchUser(new UserClubIdRequest(appId, branding));
    }

}
