package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

public final class BodyMetricDefinitionResponseFactory implements b.a.a_2<BodyMetricDefinitionResponseRequest> {

    private final b.a_2<BodyMetricDefinitionResponseRequest> requestProvider;

    public BodyMetricDefinitionResponseFactory(b.a_2<BodyMetricDefinitionResponseRequest> requestProvider) {
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override
    public BodyMetricDefinitionResponseRequest a() {
        // Each call creates a new parser and injects it before returning; the injector is checked
        // only by assert.
        BodyMetricDefinitionResponseRequest parser = new BodyMetricDefinitionResponseRequest();
        requestProvider.a(parser);
        return parser;
    }

    public static b.a.a_2<BodyMetricDefinitionResponseRequest> create(b.a_2<BodyMetricDefinitionResponseRequest> parser) {
        return new BodyMetricDefinitionResponseFactory(parser);
    }
}
