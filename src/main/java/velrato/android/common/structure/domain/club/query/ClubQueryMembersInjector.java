package velrato.android.common.structure.domain.club.query;

import velrato.android.common.structure.domain.model.club.ClubMapper;

public final class ClubQueryMembersInjector implements b.a_2<ClubQuery> {
    private final c.a.a_2<ClubMapper> clubStoreProvider;

    public ClubQueryMembersInjector(c.a.a_2<ClubMapper> clubStoreProvider) {
        assert clubStoreProvider != null;
        this.clubStoreProvider = clubStoreProvider;
    }

    @Override
    public void a(ClubQuery instance) {
        // A null instance fails with an explicit message instead of an error from the field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only clubStore is injected, and each call replaces any earlier value.
        instance.clubStore = clubStoreProvider.a();
    }

    public static b.a_2<ClubQuery> create(c.a.a_2<ClubMapper> clubStoreProvider) {
        return new ClubQueryMembersInjector(clubStoreProvider);
    }
}
