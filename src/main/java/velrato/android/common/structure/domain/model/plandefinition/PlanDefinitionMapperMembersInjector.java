/*
 * Dagger members injector that fills PlanDefinitionMapper's activityMapper field.
 * PlanDefinitionMapperProvider runs it on each new mapper it builds, before handing the mapper
 * out. Because mapSections dereferences that field, a mapper that skipped this step cannot map
 * JSON sections.
 */
package velrato.android.common.structure.domain.model.plandefinition;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.model.activity.ActivityMapper;

import javax.inject.Provider;

/**
 * Fills PlanDefinitionMapper's package-private activityMapper field, asking the provider
 * again on every injection.
 */
public final class PlanDefinitionMapperMembersInjector implements MembersInjector<PlanDefinitionMapper> {

    private final Provider<ActivityMapper> activityMapperProvider;

    public PlanDefinitionMapperMembersInjector(Provider<ActivityMapper> activityMapperProvider) {
        // The assert only checks when assertions are enabled, so a null provider otherwise shows
        // up at the first injection.
        assert activityMapperProvider != null;
        this.activityMapperProvider = activityMapperProvider;
    }

    @Override
    public void injectMembers(PlanDefinitionMapper instance) {
        // A null target fails at once with a clear message, instead of failing on the field write
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityMapper = activityMapperProvider.get();
    }

    public static MembersInjector<PlanDefinitionMapper> create(Provider<ActivityMapper> activityMapperProvider) {
        return new PlanDefinitionMapperMembersInjector(activityMapperProvider);
    }
}
