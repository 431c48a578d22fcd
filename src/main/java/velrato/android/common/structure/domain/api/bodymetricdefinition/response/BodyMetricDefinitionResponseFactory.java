package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricDefinitionResponseFactory implements Factory<BodyMetricDefinitionResponseRequest> {

    private final MembersInjector<BodyMetricDefinitionResponseRequest> requestProvider;

    public BodyMetricDefinitionResponseFactory(MembersInjector<BodyMetricDefinitionResponseRequest> requestProvider) {
        assert requestProvider != null;
        this.requestProvider = requestProvider;
    }

    @Override
    public BodyMetricDefinitionResponseRequest get() {
        // Each call creates a new parser and injects it before returning; the injector is checked
        // only by assert.
        BodyMetricDefinitionResponseRequest parser = new BodyMetricDefinitionResponseRequest();
        requestProvider.injectMembers(parser);
        return parser;
    }

    public static Factory<BodyMetricDefinitionResponseRequest> create(MembersInjector<BodyMetricDefinitionResponseRequest> parser) {
        return new BodyMetricDefinitionResponseFactory(parser);
    }
}
