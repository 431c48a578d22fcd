package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepository;

/**
 * Injects ClubDownloader's three fields; the provider named navigationItemRepositoryProvider fills
 * the clubSyncer field.
 */
public final class ClubSyncTaskMembersInjector2 implements MembersInjector<ClubDownloader> {
    private final Provider<ClubApi> clubApiProvider;
    private final Provider<ClubWriter> clubRepositoryProvider;
    private final Provider<ClubFeatureRepository> navigationItemRepositoryProvider;

    public ClubSyncTaskMembersInjector2(Provider<ClubApi> clubApiProvider, Provider<ClubWriter> clubRepositoryProvider, Provider<ClubFeatureRepository> navigationItemRepositoryProvider) {
        // These asserts only run with Java assertions enabled; otherwise a null provider is stored
        // and shows up as a NullPointerException in injectMembers.
        assert clubApiProvider != null;
        this.clubApiProvider = clubApiProvider;
        assert clubRepositoryProvider != null;
        this.clubRepositoryProvider = clubRepositoryProvider;
        assert navigationItemRepositoryProvider != null;
        this.navigationItemRepositoryProvider = navigationItemRepositoryProvider;
    }

    @Override
    public void injectMembers(ClubDownloader clubSyncTask) {
        if(clubSyncTask == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks every provider again, so whether downloaders share instances depends
            // on the providers' scoping.
            clubSyncTask.clubApi = this.clubApiProvider.get();
            clubSyncTask.clubRepository = this.clubRepositoryProvider.get();
            clubSyncTask.clubSyncer = this.navigationItemRepositoryProvider.get();
        }
    }

    public static MembersInjector<ClubDownloader> create(Provider<ClubApi> clubApiProvider, Provider<ClubWriter> clubRepositoryProvider, Provider<ClubFeatureRepository> navigationItemRepositoryProvider) {
        return new ClubSyncTaskMembersInjector2(clubApiProvider, clubRepositoryProvider, navigationItemRepositoryProvider);
    }
}
