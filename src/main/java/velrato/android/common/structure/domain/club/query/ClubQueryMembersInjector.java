package velrato.android.common.structure.domain.club.query;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.ClubMapper;

public final class ClubQueryMembersInjector implements MembersInjector<ClubQuery> {
    private final Provider<ClubMapper> clubStoreProvider;

    public ClubQueryMembersInjector(Provider<ClubMapper> clubStoreProvider) {
        assert clubStoreProvider != null;
        this.clubStoreProvider = clubStoreProvider;
    }

    @Override
    public void injectMembers(ClubQuery instance) {
        // A null instance fails with an explicit message instead of an error from the field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only clubStore is injected, and each call replaces any earlier value.
        instance.clubStore = clubStoreProvider.get();
    }

    public static MembersInjector<ClubQuery> create(Provider<ClubMapper> clubStoreProvider) {
        return new ClubQueryMembersInjector(clubStoreProvider);
    }
}
