package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import velrato.android.common.structure.domain.UserProfile2;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.profile.ProfileLoader;

/**
 * Fills all four of MenuItemsLoader's dependencies. A null instance throws NullPointerException.
 */
public final class MenuItemsLoaderInjector implements b.a_2<MenuItemsLoader> {
    private final c.a.a_2<ClubFeatures> clubManagerProvider;
    private final c.a.a_2<UserProfile2> settingsProvider;
    private final c.a.a_2<ClubQuery> clubRepositoryProvider;
    private final c.a.a_2<ProfileLoader> profileRepositoryProvider;

    public MenuItemsLoaderInjector(c.a.a_2<ClubFeatures> clubManagerProvider,
                                   c.a.a_2<UserProfile2> settingsProvider,
                                   c.a.a_2<ClubQuery> clubRepositoryProvider,
                                   c.a.a_2<ProfileLoader> profileRepositoryProvider) {
        assert clubManagerProvider != null;
        this.clubManagerProvider = clubManagerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert clubRepositoryProvider != null;
        this.clubRepositoryProvider = clubRepositoryProvider;
        assert profileRepositoryProvider != null;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    @Override public void a(MenuItemsLoader instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // clubManagerProvider supplies the clubFeatures field.
        instance.clubFeatures = clubManagerProvider.a();
        instance.userSettings = settingsProvider.a();
        instance.clubRepository = clubRepositoryProvider.a();
        instance.profileRepository = profileRepositoryProvider.a();
    }

    public static b.a_2<MenuItemsLoader> create(c.a.a_2<ClubFeatures> clubManagerProvider, c.a.a_2<UserProfile2> settingsProvider, c.a.a_2<ClubQuery> clubRepositoryProvider, c.a.a_2<ProfileLoader> profileRepositoryProvider) {
        return new MenuItemsLoaderInjector(clubManagerProvider, settingsProvider, clubRepositoryProvider, profileRepositoryProvider);
    }
}
