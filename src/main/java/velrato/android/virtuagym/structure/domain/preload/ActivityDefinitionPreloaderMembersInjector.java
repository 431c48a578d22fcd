/*
 * Fills an ActivityDefinitionPreloader's dependencies after it has been constructed. injectMembers
 * first hands the instance to the PreloadBase injector, then sets the storage and mapper fields
 * from their providers. ActivityDefinitionPreloaderFactory calls it right after construction, so a
 * preloader obtained that way has these fields set before preload is used.
 */
package velrato.android.virtuagym.structure.domain.preload;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;

import javax.inject.Provider;

public final class ActivityDefinitionPreloaderMembersInjector implements MembersInjector<ActivityDefinitionPreloader> {

    /**
     * Injector for the PreloadBase part of the instance, run before this class sets its own
     * fields.
     */
    private final MembersInjector<PreloadBase> superMembersInjector;
    private final Provider<ActivityDefinitionDataStore> activityDefinitionStorageProvider;
    private final Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider;

    public ActivityDefinitionPreloaderMembersInjector(MembersInjector<PreloadBase> superMembersInjector,
            Provider<ActivityDefinitionDataStore> activityDefinitionStorageProvider,
            Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider) {
        // Checked only when assertions are enabled; a null provider would otherwise fail later, in
        // injectMembers.
        assert superMembersInjector != null;
        this.superMembersInjector = superMembersInjector;
        assert activityDefinitionStorageProvider != null;
        this.activityDefinitionStorageProvider = activityDefinitionStorageProvider;
        assert activityDefinitionMapperProvider != null;
        this.activityDefinitionMapperProvider = activityDefinitionMapperProvider;
    }

    @Override
    public void injectMembers(ActivityDefinitionPreloader instance) {
        // Fails fast with a clear message instead of a NullPointerException on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class injection runs first, then the subclass fields, following the class
        // hierarchy.
        superMembersInjector.injectMembers(instance);
        // Each injection asks the provider again, so the store and mapper are whatever the binding
        // yields at that moment.
        instance.activityDefinitionStorage = activityDefinitionStorageProvider.get();
        instance.activityDefinitionMapper = activityDefinitionMapperProvider.get();
    }

    public static MembersInjector<ActivityDefinitionPreloader> create(
            MembersInjector<PreloadBase> superMembersInjector,
            Provider<ActivityDefinitionDataStore> activityDefinitionStorageProvider,
            Provider<ActivityDefinitionMapper> activityDefinitionMapperProvider) {
        // Static entry point that only wraps the constructor, passing the three arguments in the
        // same order.
        return new ActivityDefinitionPreloaderMembersInjector(superMembersInjector, activityDefinitionStorageProvider,
                activityDefinitionMapperProvider);
    }
}
