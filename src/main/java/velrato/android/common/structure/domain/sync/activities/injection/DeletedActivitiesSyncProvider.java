/*
 * Builds DeletedActivitiesSync instances for Dagger. Each get() constructs a new object and runs
 * the members injector on it before returning, so callers receive it with its fields set.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeletedActivitiesSyncProvider implements Factory<DeletedActivitiesSync> {
    private final MembersInjector<DeletedActivitiesSync> membersInjector;

    @Override
    public DeletedActivitiesSync get() {
        return createInstance();
    }

    public DeletedActivitiesSyncProvider(MembersInjector<DeletedActivitiesSync> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * Nothing is cached, so two calls return two distinct, separately injected objects.
     */
    public DeletedActivitiesSync createInstance() {
        DeletedActivitiesSync instance = new DeletedActivitiesSync();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeletedActivitiesSync> create(MembersInjector<DeletedActivitiesSync> membersInjector) {
        return new DeletedActivitiesSyncProvider(membersInjector);
    }
}
