/*
 * Dagger factory for ClubQuery. Each get call builds a new ClubQuery and runs the members injector
 * on it, so the injected fields are set before the instance is returned.
 */
package velrato.android.common.structure.domain.club.query;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubQueryProvider implements Factory<ClubQuery> {
    private final MembersInjector<ClubQuery> membersInjector;

    @Override
    public ClubQuery get() {
        return newInstance();
    }

    public ClubQueryProvider(MembersInjector<ClubQuery> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ClubQuery newInstance() {
        ClubQuery instance = new ClubQuery();
        // Without this step clubMapper stays null, and queryClubs would build its CursorListMapper
        // with no mapper.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ClubQuery> create(MembersInjector<ClubQuery> membersInjector) {
        return new ClubQueryProvider(membersInjector);
    }
}
