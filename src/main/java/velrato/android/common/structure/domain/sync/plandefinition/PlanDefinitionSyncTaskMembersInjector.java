/*
 * Fills a PlanDefinitionSyncTask's injected fields. The SyncTask base-class injector runs first,
 * and then the platform plan-definition OnSubscribe and the PlanDefinitionSync are taken from
 * their Providers and assigned. Each injectMembers call asks the providers again. A null target
 * throws NullPointerException before anything is injected.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class PlanDefinitionSyncTaskMembersInjector implements MembersInjector<PlanDefinitionSyncTask> {
    private final MembersInjector<SyncTask> baseSyncTaskInjector;
    private final Provider<PlatformPlanDefinitionsOnSubscribe> platformPlanDefinitionsSyncProvider;
    private final Provider<PlanDefinitionSync> syncTaskProvider;

    public PlanDefinitionSyncTaskMembersInjector(MembersInjector<SyncTask> baseSyncTaskInjector, Provider<PlatformPlanDefinitionsOnSubscribe> platformPlanDefinitionsSyncProvider, Provider<PlanDefinitionSync> syncTaskProvider) {
        // The asserts reject null arguments only when Java assertions are enabled.
        assert baseSyncTaskInjector != null;
        this.baseSyncTaskInjector = baseSyncTaskInjector;
        assert platformPlanDefinitionsSyncProvider != null;
        this.platformPlanDefinitionsSyncProvider = platformPlanDefinitionsSyncProvider;
        assert syncTaskProvider != null;
        this.syncTaskProvider = syncTaskProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionSyncTask planDefinitionSyncTask) {
        if(planDefinitionSyncTask == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected before the subclass's own fields.
            this.baseSyncTaskInjector.injectMembers(planDefinitionSyncTask);
            planDefinitionSyncTask.platformPlanDefinitionsSync = this.platformPlanDefinitionsSyncProvider.get();
            planDefinitionSyncTask.syncTask = this.syncTaskProvider.get();
        }
    }

    public static MembersInjector<PlanDefinitionSyncTask> create(MembersInjector<SyncTask> baseSyncTaskInjector, Provider<PlatformPlanDefinitionsOnSubscribe> platformPlanDefinitionsSyncProvider, Provider<PlanDefinitionSync> syncTaskProvider) {
        // Static shorthand for the constructor, taking the arguments in the same order.
        return new PlanDefinitionSyncTaskMembersInjector(baseSyncTaskInjector, platformPlanDefinitionsSyncProvider, syncTaskProvider);
    }
}
