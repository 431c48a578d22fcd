/*
 * Produces ProfileLoader objects: get() makes a new loader on every call and runs the supplied
 * members injector on it, so its @Inject fields can be filled before any caller receives it.
 */
package velrato.android.common.structure.domain.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProfileLoaderFactory implements Factory {
    private final MembersInjector<ProfileLoader> membersInjector;

    public ProfileLoaderFactory(MembersInjector<ProfileLoader> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override public ProfileLoader get() {
        ProfileLoader instance = new ProfileLoader();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shortcut that wraps an injector in a new factory.
     */
    public static Factory<ProfileLoader> create(MembersInjector<ProfileLoader> membersInjector) {
        return new ProfileLoaderFactory(membersInjector);
    }
}
