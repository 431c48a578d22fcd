package velrato.android.common.structure.domain.club.query;

public final class ClubWriterProvider implements b.a.a_2<ClubWriter> {
    private final b.a_2<ClubWriter> writerProvider;

    @Override
    public ClubWriter a() {
        return newInstance();
    }

    public ClubWriterProvider(b.a_2<ClubWriter> writerProvider) {
        assert writerProvider != null;
        this.writerProvider = writerProvider;
    }

    /**
     * Each call builds a new ClubWriter and runs member injection on it before returning it.
     */
    public ClubWriter newInstance() {
        ClubWriter instance = new ClubWriter();
        writerProvider.a(instance);
        return instance;
    }

    public static b.a.a_2<ClubWriter> create(b.a_2<ClubWriter> writerProvider) {
        return new ClubWriterProvider(writerProvider);
    }
}
