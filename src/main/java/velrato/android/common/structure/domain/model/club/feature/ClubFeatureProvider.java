package velrato.android.common.structure.domain.model.club.feature;

/**
 * Provider which creates and injects {@link ClubFeatureMapper} instances.
 */
public final class ClubFeatureProvider implements b.a.a_2<ClubFeatureMapper> {
    private final b.a_2<ClubFeatureMapper> membersInjector;

    /**
     * The assert runs only when assertions are enabled.
     */
    public ClubFeatureProvider(b.a_2<ClubFeatureMapper> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ClubFeatureMapper a() {
        // Each call builds a new mapper and hands it to membersInjector before returning it.
        ClubFeatureMapper instance = new ClubFeatureMapper();
        membersInjector.a(instance);
        return instance;
    }

    public static b.a.a_2<ClubFeatureMapper> provide(b.a_2<ClubFeatureMapper> membersInjector) {
        return new ClubFeatureProvider(membersInjector);
    }
}
