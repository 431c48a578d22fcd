/*
 * Dagger members injector that fills a BodyMetricDefinitionLoader. It first runs the ApiExecutor
 * injector for the inherited fields, then assigns the response parser and the definition mapper
 * from their providers. The factory calls it right after constructing a loader, and after that the
 * loader's load can be used.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.loader;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.BodyMetricDefinitionResponseRequest;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

public final class BodyMetricDefinitionLoaderInjector implements MembersInjector<BodyMetricDefinitionLoader> {

    private final MembersInjector<ApiExecutor> baseInjector;
    private final Provider<BodyMetricDefinitionResponseRequest> responseProvider;
    private final Provider<BodyMetricDefinitionMapper> definitionModelProvider;

    public BodyMetricDefinitionLoaderInjector(
            MembersInjector<ApiExecutor> baseInjector,
            Provider<BodyMetricDefinitionResponseRequest> responseProvider,
            Provider<BodyMetricDefinitionMapper> definitionModelProvider) {
        // These asserts are active only when assertions are enabled; without them a null argument
        // is stored as is.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert responseProvider != null;
        this.responseProvider = responseProvider;
        assert definitionModelProvider != null;
        this.definitionModelProvider = definitionModelProvider;
    }

    @Override
    public void injectMembers(BodyMetricDefinitionLoader loader) {
        // A null loader is rejected explicitly with a message, rather than failing inside the base
        // injector.
        if (loader == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The superclass members are injected first, so the executor state that execute needs is
        // ready before the subclass fields are set.
        baseInjector.injectMembers(loader);
        // Each call asks the providers again, so whether loaders share parser or mapper instances
        // depends on how the providers are scoped.
        loader.responseParser = responseProvider.get();
        loader.definitionMapper = definitionModelProvider.get();
    }

    public static MembersInjector<BodyMetricDefinitionLoader> create(
            MembersInjector<ApiExecutor> baseInjector,
            Provider<BodyMetricDefinitionResponseRequest> responseProvider,
            Provider<BodyMetricDefinitionMapper> definitionModelProvider) {
        return new BodyMetricDefinitionLoaderInjector(baseInjector, responseProvider, definitionModelProvider);
    }
}
