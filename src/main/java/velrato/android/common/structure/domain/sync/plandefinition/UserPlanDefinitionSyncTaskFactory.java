/*
 * Creates UserPlanDefinitionsOnSubscribe instances for Dagger. get builds a new instance and fills
 * its API and saver fields through the stored MembersInjector, so each call returns a separate
 * object.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserPlanDefinitionSyncTaskFactory implements Factory<UserPlanDefinitionsOnSubscribe> {
    private final MembersInjector<UserPlanDefinitionsOnSubscribe> membersInjector;

    public UserPlanDefinitionSyncTaskFactory(MembersInjector<UserPlanDefinitionsOnSubscribe> membersInjector) {
        // The assert only runs when Java assertions are enabled; otherwise a null injector fails
        // later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public UserPlanDefinitionsOnSubscribe get() {
        UserPlanDefinitionsOnSubscribe instance = new UserPlanDefinitionsOnSubscribe();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserPlanDefinitionsOnSubscribe> create(MembersInjector<UserPlanDefinitionsOnSubscribe> membersInjector) {
        return new UserPlanDefinitionSyncTaskFactory(membersInjector);
    }
}
