package velrato.android.common.structure.domain.club.query;

public final class ClubQueryProvider implements b.a.a_2<ClubQuery> {
    private final b.a_2<ClubQuery> queryProvider;

    @Override
    public ClubQuery a() {
        return newInstance();
    }

    public ClubQueryProvider(b.a_2<ClubQuery> queryProvider) {
        assert queryProvider != null;
        this.queryProvider = queryProvider;
    }

    /**
     * Each call builds a new ClubQuery and injects its members, including clubStore, before
     * returning it.
     */
    public ClubQuery newInstance() {
        ClubQuery instance = new ClubQuery();
        queryProvider.a(instance);
        return instance;
    }

    public static b.a.a_2<ClubQuery> create(b.a_2<ClubQuery> queryProvider) {
        return new ClubQueryProvider(queryProvider);
    }
}
