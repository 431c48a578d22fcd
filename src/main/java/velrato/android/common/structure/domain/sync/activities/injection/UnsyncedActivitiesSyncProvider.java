/*
 * Supplies UnsyncedActivitiesSync instances to Dagger. Every get() makes a fresh object and
 * injects its fields before handing it out, so callers receive it with its fields set.
 */
package velrato.android.common.structure.domain.sync.activities.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UnsyncedActivitiesSyncProvider implements Factory<UnsyncedActivitiesSync> {
    private final MembersInjector<UnsyncedActivitiesSync> membersInjector;

    @Override
    public UnsyncedActivitiesSync get() {
        return createInstance();
    }

    public UnsyncedActivitiesSyncProvider(MembersInjector<UnsyncedActivitiesSync> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * No caching: each call constructs and injects a separate instance.
     */
    public UnsyncedActivitiesSync createInstance() {
        UnsyncedActivitiesSync instance = new UnsyncedActivitiesSync();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UnsyncedActivitiesSync> create(MembersInjector<UnsyncedActivitiesSync> membersInjector) {
        return new UnsyncedActivitiesSyncProvider(membersInjector);
    }
}
