/*
 * Dagger factory for ClubWriter. Both get and newInstance construct a new ClubWriter and run the
 * supplied members injector on it before returning it.
 */
package velrato.android.common.structure.domain.club.query;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubWriterProvider implements Factory<ClubWriter> {
    private final MembersInjector<ClubWriter> membersInjector;

    @Override
    public ClubWriter get() {
        return newInstance();
    }

    public ClubWriterProvider(MembersInjector<ClubWriter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public ClubWriter newInstance() {
        ClubWriter instance = new ClubWriter();
        // Injection happens before the instance is handed out, so callers never see a ClubWriter
        // that has not been injected.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ClubWriter> create(MembersInjector<ClubWriter> membersInjector) {
        return new ClubWriterProvider(membersInjector);
    }
}
