package velrato.android.common.structure.domain.api.plandefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a new PlanDefinitionResponse on every get(), with its fields injected. Nothing is cached.
 */
public final class PlanDefinitionApiResponseFactory implements Factory<PlanDefinitionResponse> {
    private final MembersInjector<PlanDefinitionResponse> provider;

    @Override
    public PlanDefinitionResponse get() {
        return createResponse();
    }

    public PlanDefinitionApiResponseFactory(MembersInjector<PlanDefinitionResponse> provider) {
        // This check only runs when assertions are enabled. Otherwise a null provider fails later,
        // in createResponse.
        assert provider != null;
        this.provider = provider;
    }

    public PlanDefinitionResponse createResponse() {
        PlanDefinitionResponse response = new PlanDefinitionResponse();
        // Fields are injected after construction, so they are not set while the constructor runs.
        provider.injectMembers(response);
        return response;
    }

    public static Factory<PlanDefinitionResponse> create(MembersInjector<PlanDefinitionResponse> provider) {
        return new PlanDefinitionApiResponseFactory(provider);
    }
}
