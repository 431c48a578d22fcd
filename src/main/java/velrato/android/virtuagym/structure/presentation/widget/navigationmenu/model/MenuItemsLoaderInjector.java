/*
 * Members injector that fills MenuItemsLoader's four package-private fields, one provider per
 * field; the constructor stores the providers and create is a static shorthand for it. Every
 * injection calls each provider's get again, so whether instances are shared depends on how the
 * providers are bound.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.profile.ProfileLoader;

public final class MenuItemsLoaderInjector implements MembersInjector<MenuItemsLoader> {
    private final Provider<ClubFeatures> clubFeaturesProvider;
    private final Provider<ProfilePreferences> userSettingsProvider;
    private final Provider<ClubQuery> clubRepositoryProvider;
    private final Provider<ProfileLoader> profileRepositoryProvider;

    public MenuItemsLoaderInjector(Provider<ClubFeatures> clubFeaturesProvider,
                                   Provider<ProfilePreferences> userSettingsProvider,
                                   Provider<ClubQuery> clubRepositoryProvider,
                                   Provider<ProfileLoader> profileRepositoryProvider) {
        // The asserts run only with assertions enabled; without them a null provider is stored and
        // surfaces as a NullPointerException on the first injection.
        assert clubFeaturesProvider != null;
        this.clubFeaturesProvider = clubFeaturesProvider;
        assert userSettingsProvider != null;
        this.userSettingsProvider = userSettingsProvider;
        assert clubRepositoryProvider != null;
        this.clubRepositoryProvider = clubRepositoryProvider;
        assert profileRepositoryProvider != null;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override public void injectMembers(MenuItemsLoader instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignment order does not matter to MenuItemsLoader, which reads none of these fields
        // until a method is called after injection.
        instance.clubFeatures = clubFeaturesProvider.get();
        instance.userSettings = userSettingsProvider.get();
        instance.clubRepository = clubRepositoryProvider.get();
        instance.profileRepository = profileRepositoryProvider.get();
    }

    public static MembersInjector<MenuItemsLoader> create(Provider<ClubFeatures> clubFeaturesProvider, Provider<ProfilePreferences> userSettingsProvider, Provider<ClubQuery> clubRepositoryProvider, Provider<ProfileLoader> profileRepositoryProvider) {
        return new MenuItemsLoaderInjector(clubFeaturesProvider, userSettingsProvider, clubRepositoryProvider, profileRepositoryProvider);
    }
}
