/*
 * Dagger factory that builds a new PlanDefinitionMapper on each get and runs the members injector
 * on it before returning it. Callers therefore always receive a mapper whose activityMapper field
 * has been filled.
 */
package velrato.android.common.structure.domain.model.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionMapperProvider implements Factory<PlanDefinitionMapper> {

    private final MembersInjector<PlanDefinitionMapper> membersInjector;

    @Override
    public PlanDefinitionMapper get() {
        PlanDefinitionMapper instance = new PlanDefinitionMapper();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public PlanDefinitionMapperProvider(MembersInjector<PlanDefinitionMapper> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<PlanDefinitionMapper> create(MembersInjector<PlanDefinitionMapper> membersInjector) {
        return new PlanDefinitionMapperProvider(membersInjector);
    }
}
