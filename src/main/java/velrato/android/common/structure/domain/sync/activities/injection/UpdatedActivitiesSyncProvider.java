/*
 * Supplies UpdatedActivitiesSync instances to Dagger. Each get() creates a new object and runs the
 * members injector on it before returning, so callers receive it with its fields set.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UpdatedActivitiesSyncProvider implements Factory<UpdatedActivitiesSync> {
    private final MembersInjector<UpdatedActivitiesSync> membersInjector;

    @Override
    public UpdatedActivitiesSync get() {
        return createInstance();
    }

    public UpdatedActivitiesSyncProvider(MembersInjector<UpdatedActivitiesSync> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * Nothing is cached, so every call yields a separately injected instance.
     */
    public UpdatedActivitiesSync createInstance() {
        UpdatedActivitiesSync instance = new UpdatedActivitiesSync();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UpdatedActivitiesSync> create(MembersInjector<UpdatedActivitiesSync> membersInjector) {
        return new UpdatedActivitiesSyncProvider(membersInjector);
    }
}
