/*
 * Creates PlatformPlanDefinitionsOnSubscribe instances for Dagger. get builds a new instance with
 * the no-argument constructor and fills its API and saver fields through the stored
 * MembersInjector, so each call returns a separate object.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlatformPlanDefinitionSyncTaskFactory implements Factory<PlatformPlanDefinitionsOnSubscribe> {
    private final MembersInjector<PlatformPlanDefinitionsOnSubscribe> membersInjector;

    public PlatformPlanDefinitionSyncTaskFactory(MembersInjector<PlatformPlanDefinitionsOnSubscribe> membersInjector) {
        // The assert only runs when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PlatformPlanDefinitionsOnSubscribe get() {
        PlatformPlanDefinitionsOnSubscribe instance = new PlatformPlanDefinitionsOnSubscribe();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PlatformPlanDefinitionsOnSubscribe> create(MembersInjector<PlatformPlanDefinitionsOnSubscribe> membersInjector) {
        return new PlatformPlanDefinitionSyncTaskFactory(membersInjector);
    }
}
