package velrato.android.common.structure.domain.api.bodymetricdefinition.loader;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.BodyMetricDefinitionResponseRequest;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

public final class BodyMetricDefinitionLoaderInjector implements b.a_2<BodyMetricDefinitionLoader> {

    private final b.a_2<ApiExecutor> baseInjector;
    private final c.a.a_2<BodyMetricDefinitionResponseRequest> responseProvider;
    private final c.a.a_2<BodyMetricDefinitionMapper> definitionModelProvider;

    public BodyMetricDefinitionLoaderInjector(
            b.a_2<ApiExecutor> baseInjector,
            c.a.a_2<BodyMetricDefinitionResponseRequest> responseProvider,
            c.a.a_2<BodyMetricDefinitionMapper> definitionModelProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later during injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert responseProvider != null;
        this.responseProvider = responseProvider;
        assert definitionModelProvider != null;
        this.definitionModelProvider = definitionModelProvider;
    }

    @Override
    public void a(BodyMetricDefinitionLoader loader) {
        // A null loader fails here with a message instead of failing inside the base injector.
        if (loader == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class members are injected first, then this class's own fields.
        baseInjector.a(loader);
        // Each provider is asked on every injection, so each loader gets whatever that call
        // returns at that moment.
        loader.responseProvider = responseProvider.a();
        loader.definitionModelProvider = definitionModelProvider.a();
    }

    public static b.a_2<BodyMetricDefinitionLoader> create(
            b.a_2<ApiExecutor> baseInjector,
            c.a.a_2<BodyMetricDefinitionResponseRequest> responseProvider,
            c.a.a_2<BodyMetricDefinitionMapper> definitionModelProvider) {
        return new BodyMetricDefinitionLoaderInjector(baseInjector, responseProvider, definitionModelProvider);
    }
}
