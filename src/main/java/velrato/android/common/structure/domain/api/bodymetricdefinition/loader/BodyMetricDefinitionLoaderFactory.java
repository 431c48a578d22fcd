package velrato.android.common.structure.domain.api.bodymetricdefinition.loader;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricDefinitionLoaderFactory implements Factory<BodyMetricDefinitionLoader> {

    private final MembersInjector<BodyMetricDefinitionLoader> loaderProvider;

    public BodyMetricDefinitionLoaderFactory(MembersInjector<BodyMetricDefinitionLoader> loaderProvider) {
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public BodyMetricDefinitionLoader get() {
        // Each call builds a fresh loader and runs the injector on it before returning it, so its
        // fields are set before use.
        BodyMetricDefinitionLoader loader = new BodyMetricDefinitionLoader();
        loaderProvider.injectMembers(loader);
        return loader;
    }

    public static Factory<BodyMetricDefinitionLoader> create(MembersInjector<BodyMetricDefinitionLoader> loader) {
        return new BodyMetricDefinitionLoaderFactory(loader);
    }
}
