/*
 * Fills the clubApi, clubRepository and clubFeatureRepository fields of a ClubDownloader from
 * three providers held since construction. Each injectMembers call asks every provider again and
 * assigns the results; create is a static shortcut for the constructor.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepository;

/**
 * Injects ClubDownloader's three fields.
 */
public final class ClubDownloaderMembersInjector implements MembersInjector<ClubDownloader> {
    private final Provider<ClubApi> clubApiProvider;
    private final Provider<ClubWriter> clubRepositoryProvider;
    private final Provider<ClubFeatureRepository> clubFeatureRepositoryProvider;

    /**
     * The asserts reject a null provider only when Java assertions are enabled; otherwise the null
     * is stored and fails later, with a NullPointerException, on the first injectMembers call.
     */
    public ClubDownloaderMembersInjector(Provider<ClubApi> clubApiProvider, Provider<ClubWriter> clubRepositoryProvider, Provider<ClubFeatureRepository> clubFeatureRepositoryProvider) {
        assert clubApiProvider != null;
        this.clubApiProvider = clubApiProvider;
        assert clubRepositoryProvider != null;
        this.clubRepositoryProvider = clubRepositoryProvider;
        assert clubFeatureRepositoryProvider != null;
        this.clubFeatureRepositoryProvider = clubFeatureRepositoryProvider;
    }

    @Override
    public void injectMembers(ClubDownloader clubDownloader) {
        // A null target is rejected before any provider is asked, so no get call runs for it.
        if(clubDownloader == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether two downloaders share an object is decided by each provider's get, not here.
            clubDownloader.clubApi = this.clubApiProvider.get();
            clubDownloader.clubRepository = this.clubRepositoryProvider.get();
            clubDownloader.clubFeatureRepository = this.clubFeatureRepositoryProvider.get();
        }
    }

    public static MembersInjector<ClubDownloader> create(Provider<ClubApi> clubApiProvider, Provider<ClubWriter> clubRepositoryProvider, Provider<ClubFeatureRepository> clubFeatureRepositoryProvider) {
        return new ClubDownloaderMembersInjector(clubApiProvider, clubRepositoryProvider, clubFeatureRepositoryProvider);
    }
}
