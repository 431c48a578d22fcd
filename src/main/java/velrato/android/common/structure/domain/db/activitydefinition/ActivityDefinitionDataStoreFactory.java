/*
 * Creates ActivityDefinitionDataStore instances for Dagger. get calls the no-argument constructor,
 * then runs the supplied members injector on the new object before returning it, so each get call
 * yields a separate store that has already been injected.
 */
package velrato.android.common.structure.domain.db.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionDataStoreFactory implements Factory<ActivityDefinitionDataStore>  {
    private final MembersInjector<ActivityDefinitionDataStore> activityDefinitionDataStoreMembersInjector;

    public ActivityDefinitionDataStoreFactory(MembersInjector<ActivityDefinitionDataStore> activityDefinitionDataStoreMembersInjector) {  
        // Checked only when assertions are enabled; otherwise a null injector is stored and get
        // fails with NullPointerException.
        assert activityDefinitionDataStoreMembersInjector != null;
        this.activityDefinitionDataStoreMembersInjector = activityDefinitionDataStoreMembersInjector;
    }

    @Override
    public ActivityDefinitionDataStore get() {  
        ActivityDefinitionDataStore instance = new ActivityDefinitionDataStore();
        activityDefinitionDataStoreMembersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create only wraps the constructor and returns it typed as Factory.
     */
    public static Factory<ActivityDefinitionDataStore> create(MembersInjector<ActivityDefinitionDataStore> activityDefinitionDataStoreMembersInjector) {  
        return new ActivityDefinitionDataStoreFactory(activityDefinitionDataStoreMembersInjector);
    }
}
