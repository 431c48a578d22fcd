/*
 * Creates PlanDefinitionSyncTask instances for Dagger. get builds a new task and injects it
 * through the stored MembersInjector, so each call returns a separate instance with both sync
 * fields set.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionSyncTaskFactory implements Factory<PlanDefinitionSyncTask> {
    private final MembersInjector<PlanDefinitionSyncTask> membersInjector;

    public PlanDefinitionSyncTaskFactory(MembersInjector<PlanDefinitionSyncTask> membersInjector) {
        // The assert only runs when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PlanDefinitionSyncTask get() {
        PlanDefinitionSyncTask instance = new PlanDefinitionSyncTask();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlanDefinitionSyncTask> create(MembersInjector<PlanDefinitionSyncTask> membersInjector) {
        return new PlanDefinitionSyncTaskFactory(membersInjector);
    }
}
