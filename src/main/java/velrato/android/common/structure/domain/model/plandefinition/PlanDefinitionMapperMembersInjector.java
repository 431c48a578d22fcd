package velrato.android.common.structure.domain.model.plandefinition;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.model.activity.ActivityMapper;

import javax.inject.Provider;

/**
 * Fills PlanDefinitionMapper's package-private activityDefinitionMapper field, asking the provider
 * again on every injection.
 */
public final class PlanDefinitionMapperMembersInjector implements MembersInjector<PlanDefinitionMapper> {

    private final Provider<ActivityMapper> activityDefinitionMapperProvider;

    public PlanDefinitionMapperMembersInjector(Provider<ActivityMapper> activityDefinitionMapperProvider) {
        assert activityDefinitionMapperProvider != null;
        this.activityDefinitionMapperProvider = activityDefinitionMapperProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionMapper instance) {
        // An explicit check, so a null instance fails with a clear message even when assertions
        // are off.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityDefinitionMapper = activityDefinitionMapperProvider.get();
    }

    public static MembersInjector<PlanDefinitionMapper> create(Provider<ActivityMapper> activityDefinitionMapperProvider) {
        return new PlanDefinitionMapperMembersInjector(activityDefinitionMapperProvider);
    }
}
