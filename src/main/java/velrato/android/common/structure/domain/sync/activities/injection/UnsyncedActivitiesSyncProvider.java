package velrato.android.common.structure.domain.sync.activities.injection;

/**
 * Builds an UnsyncedActivitiesSync and sets its fields before returning it.
 */
public final class UnsyncedActivitiesSyncProvider implements b.a.a_2 {
    private final b.a_2<UnsyncedActivitiesSync> membersInjector;

    @Override
    public Object a() {
        return createInstance();
    }

    public UnsyncedActivitiesSyncProvider(b.a_2<UnsyncedActivitiesSync> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * The constructor sets nothing, so the injector call must run before the instance is returned.
     */
    public UnsyncedActivitiesSync createInstance() {
        UnsyncedActivitiesSync instance = new UnsyncedActivitiesSync();
        membersInjector.a(instance);
        return instance;
    }

    public static b.a.a_2<UnsyncedActivitiesSync> create(b.a_2<UnsyncedActivitiesSync> membersInjector) {
        return new UnsyncedActivitiesSyncProvider(membersInjector);
    }
}
