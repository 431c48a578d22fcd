/*
 * A Dagger factory for UserProfileMapper. It keeps the injector given at construction, and every
 * get call creates a new mapper and injects its members before handing it out. provide is a static
 * wrapper around the constructor.
 */
package velrato.android.common.structure.domain.model.userprofile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserProfileProvider implements Factory<UserProfileMapper> {
    private final MembersInjector<UserProfileMapper> membersInjector;

    public UserProfileProvider(MembersInjector<UserProfileMapper> membersInjector) {
        // The assert only runs when assertions are enabled. Otherwise a null injector fails later,
        // in createMapper.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public UserProfileMapper get() {
        return createMapper();
    }

    public UserProfileMapper createMapper() {
        UserProfileMapper instance = new UserProfileMapper();
        // Runs before return, so no caller receives a mapper whose injected members are still
        // unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserProfileMapper> provide(MembersInjector<UserProfileMapper> membersInjector) {
        return new UserProfileProvider(membersInjector);
    }
}
