/*
 * Fills the injectable members of an ActivityDefinitionQuery. It runs the DatabaseListQuery
 * supertype injector first, then assigns activityDefinitionMapper from its provider, calling get
 * once per injection. The static create method wraps the constructor so the injector can be built
 * from the two dependencies.
 */
package velrato.android.common.structure.domain.db.activitydefinition;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;

import javax.inject.Provider;

public final class ActivityDefinitionQueryMembersInjector implements MembersInjector<ActivityDefinitionQuery> {
    private final MembersInjector<DatabaseListQuery> supertypeInjector;
    private final Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;

    public ActivityDefinitionQueryMembersInjector(MembersInjector<DatabaseListQuery> supertypeInjector, Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider) {  
        // Both asserts run only when assertions are enabled; otherwise null arguments are kept
        // without any check.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert activityDefinitionMapperProvider != null;
        this.activityDefinitionMapperProvider = activityDefinitionMapperProvider;
    }

    @Override
    public void injectMembers(ActivityDefinitionQuery instance) {  
        // A null target is rejected before either dependency is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields come first, so the DatabaseListQuery state is in place before the
        // subclass mapper is set.
        supertypeInjector.injectMembers(instance);
        instance.activityDefinitionMapper = activityDefinitionMapperProvider.get();
    }

    public static MembersInjector<ActivityDefinitionQuery> create(MembersInjector<DatabaseListQuery> supertypeInjector, Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider) {  
        return new ActivityDefinitionQueryMembersInjector(supertypeInjector, activityDefinitionMapperProvider);
    }
}
