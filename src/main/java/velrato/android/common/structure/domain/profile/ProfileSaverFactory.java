/*
 * Creates a new ProfileSaver on every get() call and passes it to the supplied members injector
 * before returning it. ProfileSaver itself declares no @Inject fields.
 */
package velrato.android.common.structure.domain.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProfileSaverFactory implements Factory {
    private final MembersInjector<ProfileSaver> membersInjector;

    public ProfileSaverFactory(MembersInjector<ProfileSaver> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override public ProfileSaver get() {
        ProfileSaver instance = new ProfileSaver();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ProfileSaver> create(MembersInjector<ProfileSaver> membersInjector) {
        return new ProfileSaverFactory(membersInjector);
    }
}
