/*
 * Builds PlanDefinitionQuery instances for Dagger and hands each new one to the supplied members
 * injector, so its mapper and query fields are filled before use.
 */
package velrato.android.common.structure.domain.plan;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each call to get() builds a new PlanDefinitionQuery and fills its fields. Nothing is cached.
 */
public final class PlanDefinitionQueryFactory implements Factory<PlanDefinitionQuery> {

    @Override
    public PlanDefinitionQuery get() {
        return createPlanDefinitionQuery();
    }

    private final MembersInjector<PlanDefinitionQuery> membersInjector;

    public PlanDefinitionQueryFactory(MembersInjector<PlanDefinitionQuery> membersInjector) {
        // Asserts only run when enabled; otherwise a null injector is stored and the first get()
        // fails with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public PlanDefinitionQuery createPlanDefinitionQuery() {
        PlanDefinitionQuery query = new PlanDefinitionQuery();
        membersInjector.injectMembers(query);
        return query;
    }

    public static Factory<PlanDefinitionQuery> create(MembersInjector<PlanDefinitionQuery> membersInjector) {
        return new PlanDefinitionQueryFactory(membersInjector);
    }
}
