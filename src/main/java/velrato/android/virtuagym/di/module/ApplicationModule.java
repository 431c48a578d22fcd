/*
 * Supplies AppModule's application-wide services. Each hook creates a concrete object, passes it
 * to a fresh domain injector built from the stored context, and returns it typed as the abstract
 * service. A SessionReset is the account repository, SyncAllUseCase the cleaner, ContentSyncApi
 * the sync API, ClubListUseCase the club API, UserProfileUseCase the user repository, and
 * CredentialsLogin the app API. Nothing is cached here, so each hook call returns a new instance.
 * The data source reads its package name from a static field instead of the context.
 */
package velrato.android.virtuagym.di.module;

import android.content.Context;

import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.injection.AppModule;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.injection.ComponentFactory;
import velrato.android.virtuagym.structure.domain.request.club.list.ClubListUseCase;
import velrato.android.virtuagym.structure.domain.request.login.credentials.CredentialsLogin;
import velrato.android.virtuagym.structure.domain.request.user.profile.UserProfileUseCase;
import velrato.android.virtuagym.structure.domain.session.SessionReset;
import velrato.android.virtuagym.structure.domain.sync.SyncAllUseCase;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncApi;

public class ApplicationModule extends AppModule {

    /**
     * Kept only to build a domain injector in each factory hook.
     */
    private Context context;

    public ApplicationModule(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected AccountRepository createApplicationSessionHandler() {
        // The object is created with new and handed to the injector before it is returned, so the
        // caller gets it after injection.
        SessionReset sessionReset = new SessionReset();
        ComponentFactory.createDomainInjector(context).injectSessionReset(sessionReset);
        return sessionReset;
    }

    @Override
    protected StringWrapper createDataSource() {
        // Reads the static Virtuagym.app instead of the constructor's context, so that field
        // must be set before this runs.
        return new StringWrapper(Virtuagym.app.getPackageName());
    }

    @Override
    protected ApplicationCleaner createApplicationCleaner() {
        // Same pattern as the session handler, with a new injector for this call.
        SyncAllUseCase syncAllUseCase = new SyncAllUseCase();
        ComponentFactory.createDomainInjector(context).injectSyncAllUseCase(syncAllUseCase);
        return syncAllUseCase;
    }

    @Override
    protected SyncApi createSyncPrioritizer() {
        // The sync prioritizer is a ContentSyncApi, and every call builds and injects a new
        // one.
        return provideStructureRepository();
    }

    /**
     * Builds and injects a ContentSyncApi; createSyncPrioritizer returns its result unchanged.
     */
    protected ContentSyncApi provideStructureRepository() {
        ContentSyncApi contentSyncApi = new ContentSyncApi();
        ComponentFactory.createDomainInjector(context).injectSyncTask(contentSyncApi);
        return contentSyncApi;
    }

    @Override
    protected ClubApi createClubApi() {
        // The club list use case is injected before it is returned as the ClubApi.
        ClubListUseCase clubListUseCase = new ClubListUseCase();
        ComponentFactory.createDomainInjector(context).injectClubListUseCase(clubListUseCase);
        return clubListUseCase;
    }

    @Override
    protected UserRepository createUserApi() {
        // UserProfileUseCase is returned as the UserRepository after injection.
        UserProfileUseCase userProfileUseCase = new UserProfileUseCase();
        ComponentFactory.createDomainInjector(context).injectUserProfileUseCase(userProfileUseCase);
        return userProfileUseCase;
    }

    @Override
    protected AppApi createAppApi() {
        // CredentialsLogin is returned as the AppApi after injection.
        CredentialsLogin appUseCase = new CredentialsLogin();
        ComponentFactory.createDomainInjector(context).injectCredentialsLogin(appUseCase);
        return appUseCase;
    }
}
