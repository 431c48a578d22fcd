/*
 * Dagger factory for ActivityDefinitionApi. Each get creates a new instance and runs the given
 * members injector on it, so the returned object already has its executor members, response type
 * and model mapper set.
 */
package velrato.android.common.structure.domain.api.activitydefinition.client;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionApiProvider implements Factory<ActivityDefinitionApi> {
    private final MembersInjector<ActivityDefinitionApi> injector;

    public ActivityDefinitionApiProvider(MembersInjector<ActivityDefinitionApi> injector) {
        assert injector != null;
        this.injector = injector;
    }

    /**
     * Nothing is cached here, so each call returns a separate instance.
     */
    public ActivityDefinitionApi get() {
        ActivityDefinitionApi instance = new ActivityDefinitionApi();
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActivityDefinitionApi> create(MembersInjector<ActivityDefinitionApi> injector) {
        return new ActivityDefinitionApiProvider(injector);
    }
}
