/*
 * Fills a ClubLoader's four @Inject fields from four providers, one per field type. The providers
 * are fixed when the injector is built, through the constructor or the static create;
 * injectMembers then writes each field directly, which relies on ClubLoader keeping those fields
 * package-private in this same package. The fields must be set before loadClub runs, since
 * combineSources calls three of the queries and the combiner saves through the preferences field.
 */
package velrato.android.common.structure.domain.club;

import javax.inject.Provider;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.clubsettings.PrimaryClubPreferences;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureQuery;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenQuery;

public final class ClubLoaderMembersInjector implements MembersInjector<ClubLoader> {
    private final Provider<ClubFeatureQuery> clubFeatureQueryProvider;
    private final Provider<ClubQuery> clubQueryProvider;
    private final Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider;
    private final Provider<PrimaryClubPreferences> clubSaverProvider;

    /**
     * Each provider must be non-null; the asserts check this only when the JVM runs with
     * assertions enabled.
     */
    public ClubLoaderMembersInjector(Provider<ClubFeatureQuery> clubFeatureQueryProvider, Provider<ClubQuery> clubQueryProvider, Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider, Provider<PrimaryClubPreferences> clubSaverProvider) {
        assert clubFeatureQueryProvider != null;
        this.clubFeatureQueryProvider = clubFeatureQueryProvider;
        assert clubQueryProvider != null;
        this.clubQueryProvider = clubQueryProvider;
        assert customHomeScreenQueryProvider != null;
        this.customHomeScreenQueryProvider = customHomeScreenQueryProvider;
        assert clubSaverProvider != null;
        this.clubSaverProvider = clubSaverProvider;
    }

    /**
     * Each field takes a value from the provider of its own type on every call.
     */
    @Override public void injectMembers(ClubLoader instance) {
        // Checked before any provider is queried, so a null target fails without calling get() on
        // any of them.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.clubFeatureQuery = clubFeatureQueryProvider.get();
        instance.clubQuery = clubQueryProvider.get();
        instance.customHomeScreenQuery = customHomeScreenQueryProvider.get();
        instance.clubSaver = clubSaverProvider.get();
    }

    /**
     * Static form of the constructor, typed as MembersInjector<ClubLoader>.
     */
    public static MembersInjector<ClubLoader> create(Provider<ClubFeatureQuery> clubFeatureQueryProvider, Provider<ClubQuery> clubQueryProvider, Provider<CustomHomeScreenQuery> customHomeScreenQueryProvider, Provider<PrimaryClubPreferences> clubSaverProvider) {
        return new ClubLoaderMembersInjector(clubFeatureQueryProvider, clubQueryProvider, customHomeScreenQueryProvider, clubSaverProvider);
    }
}
