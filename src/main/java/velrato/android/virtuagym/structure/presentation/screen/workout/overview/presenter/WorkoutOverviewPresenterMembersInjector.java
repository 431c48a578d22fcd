/*
 * Fills the presenter's package-private dependency fields from eight providers. The presenter has
 * a no-argument constructor, so these fields receive their values here. injectMembers calls get on
 * every provider each time it runs. Whether an instance is shared or created per call therefore
 * depends on each provider, not on this class.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.FeatureChecker;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class WorkoutOverviewPresenterMembersInjector implements MembersInjector<WorkoutOverviewPresenter> {
  /**
   * One provider per injected presenter field. Each field is read only inside injectMembers.
   */
  private final Provider<FeatureChecker> featureCheckerProvider;

  private final Provider<AccentColor> accentColorProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<ClubFeatures> clubSettingsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<TooltipController> tooltipManagerProvider;

  private final Provider<SyncEventBus> syncEventBusProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Every provider is checked with an assert. That check runs only when Java assertions are
   * enabled; otherwise a null provider fails later, at its get call in injectMembers.
   */
  public WorkoutOverviewPresenterMembersInjector(Provider<FeatureChecker> featureCheckerProvider, Provider<AccentColor> accentColorProvider, Provider<PrimaryColor> primaryColorProvider, Provider<ClubFeatures> clubSettingsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TooltipController> tooltipManagerProvider, Provider<SyncEventBus> syncEventBusProvider, Provider<EventLogger> eventLoggerProvider) {
    assert featureCheckerProvider != null;
    this.featureCheckerProvider = featureCheckerProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert clubSettingsProvider != null;
    this.clubSettingsProvider = clubSettingsProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
    assert syncEventBusProvider != null;
    this.syncEventBusProvider = syncEventBusProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override 
  public void injectMembers(WorkoutOverviewPresenter instance) {
    // Throws at once with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields do not depend on each other, so the order of these assignments does not matter.
    // Each get may build a new value, depending on the provider.
    instance.featureChecker = featureCheckerProvider.get();
    instance.accentColor = accentColorProvider.get();
    instance.primaryColor = primaryColorProvider.get();
    instance.clubSettings = clubSettingsProvider.get();
    instance.resourceProvider = resourceProviderProvider.get();
    // detachView nulls this field, and only another injectMembers call on the same instance sets
    // it again.
    instance.tooltipManager = tooltipManagerProvider.get();
    instance.syncEventBus = syncEventBusProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
  }

  /**
   * Static entry point that does the same as the constructor, with the providers in the same
   * order.
   */
  public static MembersInjector<WorkoutOverviewPresenter> create(Provider<FeatureChecker> featureCheckerProvider, Provider<AccentColor> accentColorProvider, Provider<PrimaryColor> primaryColorProvider, Provider<ClubFeatures> clubSettingsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<TooltipController> tooltipManagerProvider, Provider<SyncEventBus> syncEventBusProvider, Provider<EventLogger> eventLoggerProvider) {  
      return new WorkoutOverviewPresenterMembersInjector(featureCheckerProvider, accentColorProvider, primaryColorProvider, clubSettingsProvider, resourceProviderProvider, tooltipManagerProvider, syncEventBusProvider, eventLoggerProvider);
  }
}
