package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public enum  MetricItemFactoryProvider implements b.a.a_2 {

    INSTANCE;

    @Override public Object a() {
        return get();
    }

    /**
     * The enum is a single instance, but each call returns a new factory.
     */
    public MetricItemFactory get() {
        return new MetricItemFactory();
    }

    public static b.a.a_2<MetricItemFactory> getInstance() {
        return INSTANCE;  }
}
