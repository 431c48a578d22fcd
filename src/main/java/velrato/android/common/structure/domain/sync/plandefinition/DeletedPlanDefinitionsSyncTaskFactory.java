/*
 * Creates DeletedPlanDefinitionsOnSubscribe instances for Dagger. get builds a new instance with
 * the no-argument constructor and fills its injected fields through the stored MembersInjector, so
 * each call returns a separate, injected object.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DeletedPlanDefinitionsSyncTaskFactory implements Factory<DeletedPlanDefinitionsOnSubscribe> {
    private final MembersInjector<DeletedPlanDefinitionsOnSubscribe> membersInjector;

    public DeletedPlanDefinitionsSyncTaskFactory(MembersInjector<DeletedPlanDefinitionsOnSubscribe> membersInjector) {
        // The assert only runs when Java assertions are enabled; otherwise a null injector fails
        // later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public DeletedPlanDefinitionsOnSubscribe get() {
        DeletedPlanDefinitionsOnSubscribe instance = new DeletedPlanDefinitionsOnSubscribe();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DeletedPlanDefinitionsOnSubscribe> create(MembersInjector<DeletedPlanDefinitionsOnSubscribe> membersInjector) {
        return new DeletedPlanDefinitionsSyncTaskFactory(membersInjector);
    }
}
