package velrato.android.virtuagym.structure.domain.preload;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a PreloadRunner's three preloader fields from providers; PreloadRunnerFactory calls it on
 * each runner it creates. Unlike the preloader injectors, it has no superclass injector to call
 * first. Every field it sets is one that PreloadRunner.preload dereferences, so injection must
 * finish before preload runs.
 */
public final class PreloadRunnerMembersInjector implements MembersInjector<PreloadRunner> {

    private final Provider<ActivityDefinitionPreloader> activityDefinitionPreloaderProvider;
    private final Provider<BodyMetricDefinitionPreloader> bodyMetricDefinitionPreloaderProvider;
    private final Provider<PlanDefinitionPreloader> planDefinitionPreloaderProvider;
    public PreloadRunnerMembersInjector(
            Provider<ActivityDefinitionPreloader> activityDefinitionPreloaderProvider,
            Provider<BodyMetricDefinitionPreloader> bodyMetricDefinitionPreloaderProvider,
            Provider<PlanDefinitionPreloader> planDefinitionPreloaderProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails later, in
        // injectMembers.
        assert activityDefinitionPreloaderProvider != null;
        this.activityDefinitionPreloaderProvider = activityDefinitionPreloaderProvider;
        assert bodyMetricDefinitionPreloaderProvider != null;
        this.bodyMetricDefinitionPreloaderProvider = bodyMetricDefinitionPreloaderProvider;
        assert planDefinitionPreloaderProvider != null;
        this.planDefinitionPreloaderProvider = planDefinitionPreloaderProvider;
    }

    @Override
    public void injectMembers(PreloadRunner instance) {
        // Explicit null guard, giving a descriptive message instead of a failure on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get asks the provider again. When the binding is a preloader factory, every runner
        // receives its own new, fully injected preloader.
        instance.activityDefinitionPreloader = activityDefinitionPreloaderProvider.get();
        instance.bodyMetricDefinitionPreloader = bodyMetricDefinitionPreloaderProvider.get();
        instance.planDefinitionPreloader = planDefinitionPreloaderProvider.get();
    }

    public static MembersInjector<PreloadRunner> create(
            Provider<ActivityDefinitionPreloader> activityDefinitionPreloaderProvider,
            Provider<BodyMetricDefinitionPreloader> bodyMetricDefinitionPreloaderProvider,
            Provider<PlanDefinitionPreloader> planDefinitionPreloaderProvider) {
        // Static entry point that passes the three providers straight to the constructor.
        return new PreloadRunnerMembersInjector(activityDefinitionPreloaderProvider,
                bodyMetricDefinitionPreloaderProvider, planDefinitionPreloaderProvider);
    }
}
