package velrato.android.common.structure.domain.club.query;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubWriterProvider implements Factory<ClubWriter> {
    private final MembersInjector<ClubWriter> writerProvider;

    @Override
    public ClubWriter get() {
        return newInstance();
    }

    public ClubWriterProvider(MembersInjector<ClubWriter> writerProvider) {
        assert writerProvider != null;
        this.writerProvider = writerProvider;
    }

    /**
     * Each call builds a new ClubWriter and runs member injection on it before returning it.
     */
    public ClubWriter newInstance() {
        ClubWriter instance = new ClubWriter();
        writerProvider.injectMembers(instance);
        return instance;
    }

    public static Factory<ClubWriter> create(MembersInjector<ClubWriter> writerProvider) {
        return new ClubWriterProvider(writerProvider);
    }
}
