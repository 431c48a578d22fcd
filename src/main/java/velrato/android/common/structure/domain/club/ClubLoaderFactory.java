/*
 * Supplies ClubLoader objects: get() builds a new loader with the no-argument constructor on every
 * call and passes it through the stored members injector, so its @Inject fields can be filled
 * before it is returned.
 */
package velrato.android.common.structure.domain.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubLoaderFactory implements Factory {
    private final MembersInjector<ClubLoader> membersInjector;

    public ClubLoaderFactory(MembersInjector<ClubLoader> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override public ClubLoader get() {
        ClubLoader instance = new ClubLoader();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ClubLoader> create(MembersInjector<ClubLoader> membersInjector) {
        return new ClubLoaderFactory(membersInjector);
    }
}
