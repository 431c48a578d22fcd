/*
 * Builds PlanDefinitionResponse instances for Dagger. Each get call creates a new object, runs the
 * given members injector on it and returns it, so no instance is shared between calls.
 */
package velrato.android.common.structure.domain.api.plandefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionApiResponseFactory implements Factory<PlanDefinitionResponse> {
    private final MembersInjector<PlanDefinitionResponse> membersInjector;

    @Override
    public PlanDefinitionResponse get() {
        return createResponse();
    }

    public PlanDefinitionApiResponseFactory(MembersInjector<PlanDefinitionResponse> membersInjector) {
        // This check only runs when assertions are enabled. Otherwise a null membersInjector fails later,
        // in createResponse.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public PlanDefinitionResponse createResponse() {
        PlanDefinitionResponse response = new PlanDefinitionResponse();
        membersInjector.injectMembers(response);
        return response;
    }

    /**
     * Static entry point that wraps the injector in a new factory.
     */
    public static Factory<PlanDefinitionResponse> create(MembersInjector<PlanDefinitionResponse> membersInjector) {
        return new PlanDefinitionApiResponseFactory(membersInjector);
    }
}
