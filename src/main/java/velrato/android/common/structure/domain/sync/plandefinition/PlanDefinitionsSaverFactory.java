/*
 * Creates PlanDefinitionsSaver instances for Dagger. get builds a new saver and injects its
 * database writer through the stored MembersInjector, so each call returns a separate instance.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionsSaverFactory implements Factory<PlanDefinitionsSaver> {
    private final MembersInjector<PlanDefinitionsSaver> membersInjector;

    public PlanDefinitionsSaverFactory(MembersInjector<PlanDefinitionsSaver> membersInjector) {
        // The assert only runs when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PlanDefinitionsSaver get() {
        PlanDefinitionsSaver instance = new PlanDefinitionsSaver();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlanDefinitionsSaver> create(MembersInjector<PlanDefinitionsSaver> membersInjector) {
        return new PlanDefinitionsSaverFactory(membersInjector);
    }
}
