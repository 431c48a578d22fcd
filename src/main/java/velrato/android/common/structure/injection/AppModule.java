/*
 * Supplies application-wide objects to the factories in this package, each drawn from one Context
 * or from an overridable create method. getDataSource, getSessionHandler, getCleaner and
 * getSyncPrioritizer forward to protected create methods whose base versions log a message and
 * return null. A null-checking factory such as DataSourceFactory therefore throws
 * NullPointerException unless a subclass overrides the matching method. getClubApi, getUserApi and
 * getAppApi instead receive an injected default and use it when their create method returns null.
 */
package velrato.android.common.structure.injection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import okhttp3.OkHttpClient;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.StringWrapper;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.api.auth.AuthInteractor;
import velrato.android.common.structure.domain.api.auth.requester.AppApi;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.api.club.requester.ClubApiDefinition;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.api.user.repository.UserRepositoryImpl;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.sync.SyncApi;
import velrato.android.common.structure.presentation.resources.AndroidResourceProvider;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

/**
 * A module that provides application scope services to the dependency graph.
 * Subclasses override the create methods to supply their own implementations.
 */

public class AppModule {

    /**
     * Context passed in at construction; getContext, getAssetManager, getPackageManager and
     * createResourceProvider all read from it.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    AssetManager getAssetManager() {
        return context.getAssets();
    }

    /**
     * Builds a new OkHttpClient with the default config on each call.
     */
    OkHttpClient createHttpClient(){
        return new OkHttpClient();
    }

    AccountType getAppEdition() {
        // Evaluated on every call: isProUser true gives AccountType.PRO and false gives STANDARD.
        return BaseApplication.prefs.isProUser() ? AccountType.PRO : AccountType.STANDARD;
    }

    StringWrapper getDataSource() {
        return createDataSource();
    }

    protected StringWrapper createDataSource() {
        // The base version logs at error level under the runtime class name and returns null,
        // which DataSourceFactory then rejects with NullPointerException.
        Log.e(getClass().getSimpleName(), "Should be overridden");
        return null;
    }

    AccountRepository getSessionHandler() {
        return createApplicationSessionHandler();
    }

    ApplicationCleaner getCleaner() {
        return createApplicationCleaner();
    }

    SyncApi getSyncPrioritizer() {
        return createSyncPrioritizer();
    }

    ResourceProvider createResourceProvider(){
        // A new AndroidResourceProvider is built on each call.
        return new AndroidResourceProvider(context);
    }

    PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    // Falls back to the given definition when no override is supplied.
    ClubApi getClubApi(ClubApiDefinition clubApiDefinition) {
        final ClubApi clubApi = createClubApi();
        return clubApi != null ? clubApi : clubApiDefinition;
    }

    UserRepository getUserApi(UserRepositoryImpl userApiDefinition) {
        final UserRepository userApi = createUserApi();
        // Same fallback as getClubApi: a null from createUserApi selects the injected
        // UserRepositoryImpl.
        return userApi != null ? userApi : userApiDefinition;
    }

    AppApi getAppApi(AuthInteractor appApiDefinition) {
        final AppApi appApi = createAppApi();
        // A null from createAppApi selects the injected AuthInteractor, so the result is null only
        // if both are null.
        return appApi != null ? appApi : appApiDefinition;
    }

    /**
     * Returning null here is what makes getClubApi fall back to the injected ClubApiDefinition; a
     * subclass overrides this to replace it.
     */
    protected ClubApi createClubApi() {
        return null;
    }

    protected UserRepository createUserApi() {
        return null;
    }

    protected AppApi createAppApi() {
        return null;
    }

    protected AccountRepository createApplicationSessionHandler() {
        // These three defaults log through AppLogger.logDebug, unlike createDataSource, which uses
        // Log.e.
        AppLogger.logDebug("createApplicationSessionHandler() should be overridden");
        return null;
    }

    protected ApplicationCleaner createApplicationCleaner() {
        AppLogger.logDebug("createApplicationCleaner() should be overridden");
        return null;
    }

    protected SyncApi createSyncPrioritizer() {
        AppLogger.logDebug("createSyncPrioritizer() should be overridden");
        return null;
    }

}
