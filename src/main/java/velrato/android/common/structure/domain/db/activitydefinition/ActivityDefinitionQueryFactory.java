/*
 * Creates ActivityDefinitionQuery instances for Dagger. get builds a new query with the
 * no-argument constructor and runs the members injector on it, which sets activityDefinitionMapper
 * before the query is returned for use.
 */
package velrato.android.common.structure.domain.db.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionQueryFactory implements Factory<ActivityDefinitionQuery>  {
    private final MembersInjector<ActivityDefinitionQuery> activityDefinitionQueryMembersInjector;

    public ActivityDefinitionQueryFactory(MembersInjector<ActivityDefinitionQuery> activityDefinitionQueryMembersInjector) {  
        // Checked only when assertions are enabled at runtime.
        assert activityDefinitionQueryMembersInjector != null;
        this.activityDefinitionQueryMembersInjector = activityDefinitionQueryMembersInjector;
    }

    @Override
    public ActivityDefinitionQuery get() {  
        ActivityDefinitionQuery instance = new ActivityDefinitionQuery();
        // Injection has to happen here because the constructor leaves activityDefinitionMapper
        // null, and getList needs it.
        activityDefinitionQueryMembersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create only wraps the constructor.
     */
    public static Factory<ActivityDefinitionQuery> create(MembersInjector<ActivityDefinitionQuery> activityDefinitionQueryMembersInjector) {  
        return new ActivityDefinitionQueryFactory(activityDefinitionQueryMembersInjector);
    }
}
