package velrato.android.common.structure.domain.sync.activities.injection;

/**
 * Builds an UpdatedActivitiesSync and sets its fields before returning it.
 */
public final class UpdatedActivitiesSyncProvider implements b.a.a_2 {
    private final b.a_2<UpdatedActivitiesSync> membersInjector;

    @Override
    public Object a() {
        return createInstance();
    }

    public UpdatedActivitiesSyncProvider(b.a_2<UpdatedActivitiesSync> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * All fields are null after construction, so the injector call must come before the return.
     */
    public UpdatedActivitiesSync createInstance() {
        UpdatedActivitiesSync instance = new UpdatedActivitiesSync();
        membersInjector.a(instance);
        return instance;
    }

    public static b.a.a_2<UpdatedActivitiesSync> create(b.a_2<UpdatedActivitiesSync> membersInjector) {
        return new UpdatedActivitiesSyncProvider(membersInjector);
    }
}
