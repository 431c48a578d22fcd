/*
 * Declares one void injection method for each of six domain types: the login, club list and user
 * profile requests, full sync, content sync and session reset.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.domain.request.club.list.ClubListUseCase;
import velrato.android.virtuagym.structure.domain.request.login.credentials.CredentialsLogin;
import velrato.android.virtuagym.structure.domain.request.user.profile.UserProfileUseCase;
import velrato.android.virtuagym.structure.domain.session.SessionReset;
import velrato.android.virtuagym.structure.domain.sync.SyncAllUseCase;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncApi;

public interface DomainInjector {
    void injectCredentialsLogin(CredentialsLogin credentialsLogin);
    void injectClubListUseCase(ClubListUseCase clubUseCase);
    void injectUserProfileUseCase(UserProfileUseCase userProfileUseCase);
    void injectSyncAllUseCase(SyncAllUseCase syncAllUseCase);
    /**
     * The method is named for a sync task while its parameter type is ContentSyncApi, so callers
     * find it by the type they pass.
     */
    void injectSyncTask(ContentSyncApi syncTask);
    void injectSessionReset(SessionReset sessionReset);
}
