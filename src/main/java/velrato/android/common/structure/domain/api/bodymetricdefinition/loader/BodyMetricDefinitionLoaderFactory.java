package velrato.android.common.structure.domain.api.bodymetricdefinition.loader;

public final class BodyMetricDefinitionLoaderFactory implements b.a.a_2<BodyMetricDefinitionLoader> {

    private final b.a_2<BodyMetricDefinitionLoader> loaderProvider;

    public BodyMetricDefinitionLoaderFactory(b.a_2<BodyMetricDefinitionLoader> loaderProvider) {
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public BodyMetricDefinitionLoader a() {
        // Each call builds a fresh loader and runs the injector on it before returning it, so its
        // fields are set before use.
        BodyMetricDefinitionLoader loader = new BodyMetricDefinitionLoader();
        loaderProvider.a(loader);
        return loader;
    }

    public static b.a.a_2<BodyMetricDefinitionLoader> create(b.a_2<BodyMetricDefinitionLoader> loader) {
        return new BodyMetricDefinitionLoaderFactory(loader);
    }
}
