package velrato.android.common.structure.domain.club;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferences;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;

/**
 * ClubLoader extends no class, so unlike the other injectors there is no superclass injector to
 * run first.
 */
public final class ClubLoaderMembersInjector implements MembersInjector<ClubLoader> {
    private final Provider<ClubFeatureQuery> clubRepositoryProvider;
    private final Provider<ClubQuery> settingsRepositoryProvider;
    private final Provider<CustomHomeScreenQuery> memberRepositoryProvider;
    private final Provider<PrimaryClubPreferences> clubSaverProvider;

    /**
     * The asserts only run when assertions are enabled. Otherwise null providers are stored and
     * surface as NullPointerException in injectMembers.
     */
    public ClubLoaderMembersInjector(Provider<ClubFeatureQuery> clubRepositoryProvider, Provider<ClubQuery> settingsRepositoryProvider, Provider<CustomHomeScreenQuery> memberRepositoryProvider, Provider<PrimaryClubPreferences> clubSaverProvider) {
        assert clubRepositoryProvider != null;
        this.clubRepositoryProvider = clubRepositoryProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        assert memberRepositoryProvider != null;
        this.memberRepositoryProvider = memberRepositoryProvider;
        assert clubSaverProvider != null;
        this.clubSaverProvider = clubSaverProvider;
    }

    /**
     * Each field takes a value from the provider of its own type on every call. Note that
     * clubRepository holds ClubFeatureQuery and settingsRepository holds ClubQuery.
     */
    @Override public void injectMembers(ClubLoader instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.clubRepository = clubRepositoryProvider.get();
        instance.settingsRepository = settingsRepositoryProvider.get();
        instance.memberRepository = memberRepositoryProvider.get();
        instance.clubSaver = clubSaverProvider.get();
    }

    public static MembersInjector<ClubLoader> create(Provider<ClubFeatureQuery> clubRepositoryProvider, Provider<ClubQuery> settingsRepositoryProvider, Provider<CustomHomeScreenQuery> memberRepositoryProvider, Provider<PrimaryClubPreferences> clubSaverProvider) {
        return new ClubLoaderMembersInjector(clubRepositoryProvider, settingsRepositoryProvider, memberRepositoryProvider, clubSaverProvider);
    }
}
