/*
 * Supplies ActivityMapper instances for Dagger: each get builds a new mapper and runs the members
 * injector on it, so the unit fields are filled before it is returned.
 */
package velrato.android.common.structure.domain.model.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityMapperFactory implements Factory<ActivityMapper> {
    private final MembersInjector<ActivityMapper> membersInjector;

    public ActivityMapperFactory(MembersInjector<ActivityMapper> membersInjector) {
        // Checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ActivityMapper get() {
        ActivityMapper instance = new ActivityMapper();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActivityMapper> create(MembersInjector<ActivityMapper> membersInjector) {
        return new ActivityMapperFactory(membersInjector);
    }
}
