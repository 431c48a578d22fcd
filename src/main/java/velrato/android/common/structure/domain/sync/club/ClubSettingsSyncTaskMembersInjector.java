/*
 * Fills the three injected fields of a ClubSettingsSyncTask from javax.inject Providers. Every
 * injectMembers call asks each provider for a value, so whether tasks share instances depends on
 * how those providers are scoped. The task's fields are package-private, and this class assigns
 * them directly, which requires it to be in the same package. A null target throws
 * NullPointerException before any provider is asked.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApi;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriter;
import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractor;

public final class ClubSettingsSyncTaskMembersInjector implements MembersInjector<ClubSettingsSyncTask> {
    private final Provider<ClubSettingsApi> clubSettingsApiProvider;
    private final Provider<CustomHomeScreenWriter> homeScreenSettingsRepositoryProvider;
    private final Provider<NavigationItemInteractor> navigationItemRepositoryProvider;

    /**
     * The asserts reject null providers only when Java assertions are enabled.
     */
    public ClubSettingsSyncTaskMembersInjector(Provider<ClubSettingsApi> clubSettingsApiProvider, Provider<CustomHomeScreenWriter> homeScreenSettingsRepositoryProvider, Provider<NavigationItemInteractor> navigationItemRepositoryProvider) {
        assert clubSettingsApiProvider != null;
        this.clubSettingsApiProvider = clubSettingsApiProvider;
        assert homeScreenSettingsRepositoryProvider != null;
        this.homeScreenSettingsRepositoryProvider = homeScreenSettingsRepositoryProvider;
        assert navigationItemRepositoryProvider != null;
        this.navigationItemRepositoryProvider = navigationItemRepositoryProvider;
    }

    @Override
    public void injectMembers(ClubSettingsSyncTask clubSettingsSyncTask) {
        if(clubSettingsSyncTask == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // clubSettingsApi is filled like the other two fields even though the task's shown
            // methods do not call it.
            clubSettingsSyncTask.clubSettingsApi = this.clubSettingsApiProvider.get();
            clubSettingsSyncTask.homeScreenSettingsRepository = this.homeScreenSettingsRepositoryProvider.get();
            clubSettingsSyncTask.navigationItemRepository = this.navigationItemRepositoryProvider.get();
        }
    }

    public static MembersInjector<ClubSettingsSyncTask> create(Provider<ClubSettingsApi> clubSettingsApiProvider, Provider<CustomHomeScreenWriter> homeScreenSettingsRepositoryProvider, Provider<NavigationItemInteractor> navigationItemRepositoryProvider) {
        // Static shorthand for the constructor, taking the providers in the same order.
        return new ClubSettingsSyncTaskMembersInjector(clubSettingsApiProvider, homeScreenSettingsRepositoryProvider, navigationItemRepositoryProvider);
    }
}
