package velrato.android.common.structure.domain.sync.activities.injection;

/**
 * Builds a DeletedActivitiesSync and sets its fields before returning it.
 */
public final class DeletedActivitiesSyncProvider implements b.a.a_2 {
    private final b.a_2<DeletedActivitiesSync> membersInjector;

    @Override
    public Object a() {
        return createInstance();
    }

    public DeletedActivitiesSyncProvider(b.a_2<DeletedActivitiesSync> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * The no-argument constructor leaves every field null, so the injector call must stay before
     * the return.
     */
    public DeletedActivitiesSync createInstance() {
        DeletedActivitiesSync instance = new DeletedActivitiesSync();
        membersInjector.a(instance);
        return instance;
    }

    public static b.a.a_2<DeletedActivitiesSync> create(b.a_2<DeletedActivitiesSync> membersInjector) {
        return new DeletedActivitiesSyncProvider(membersInjector);
    }
}
